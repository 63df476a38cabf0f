/*
 * Shows a scrolling list of moon phases that grows as the user scrolls. The first batch loads when
 * the view is created. After that, any scroll that brings the last visible row within
 * visibleThreshold rows of the end loads another batch from MoonPhaseCalculator, starting at the
 * next start date held by the shared AppSettingsRuntime. Each batch is appended through
 * DashboardViewModel, whose LiveData pushes the whole list back into PhaseAdapter. The note text
 * opens an info dialog with a link to a website. Static Julian-date and lunation helpers turn a
 * calendar day into a named phase with an approximate time, and can step from one phase to the
 * next.
 */
package com.soldatro.moonphaseswidget.ui.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.PhaseAdapter;
import com.soldatro.moonphaseswidget.PhaseItem;
import com.soldatro.moonphaseswidget.R;
import com.soldatro.moonphaseswidget.databinding.FragmentDashboardBinding;
import com.soldatro.moonphaseswidget.widget.MoonPhaseCalculator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DashboardFragment extends Fragment {

    private PhaseAdapter phaseAdapter;

    private FragmentDashboardBinding binding;
    private DashboardViewModel dashboardViewModel;
    private LinearLayoutManager layoutManager;

    /**
     * Keeps the scroll listener from starting a load while one is running; loadMoreItems sets and
     * clears it within one synchronous call on the main thread.
     */
    private boolean isLoading = false;

    /**
     * Static, so every instance of this fragment shares it; it is re-read from the singleton
     * before each load rather than cached once.
     */
    private static AppSettingsRuntime appSettingsRuntime;

    // Load more once the last visible item is this close to the end of the list
    private int visibleThreshold = 5;

    private int currentPage = 0;

    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = binding.recyclerView;
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        phaseAdapter = new PhaseAdapter();
        recyclerView.setAdapter(phaseAdapter);

        // Scoped to this fragment, so the ViewModel and its accumulated list outlive a recreated
        // view; each new view still calls loadMoreItems(true), which appends to whatever list is
        // already held.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and never touches a dead adapter; every change hands the whole list, not only
        // the new rows, to the adapter.
        dashboardViewModel.getPhaseList().observe(getViewLifecycleOwner(), new Observer<List<PhaseItem>>() {
            @Override
            public void onChanged(List<PhaseItem> phaseItems) {
                phaseAdapter.setPhaseItems(phaseItems);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Example: with 20 items and row 15 as the last visible, 20 <= 15 + 5 holds and a
                // batch loads; with row 14 last visible it does not. The check runs on every
                // scroll callback, so loading repeats as long as the user stays near the end.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached, load more items
                    currentPage++;
                    loadMoreItems(false);
                }
            }
        });

        //====================== 1st Load ======================
        // Load initial data
        loadMoreItems(true);

        binding.noteTextView.setOnClickListener(v -> {
            showPopupDialogForPhasesInfo();
        });
    }

    private void loadMoreItems(boolean firstTime) {
        isLoading = true;
        // Re-read on every load so that nextStartDate reflects whatever was last stored in the
        // singleton.
        refreshAppSettingsRuntime();

        // Get the next batch of moon phases starting from the stored start date
        List<PhaseItem> moreItems = MoonPhaseCalculator.getListOfMoonPhases(firstTime, appSettingsRuntime.nextStartDate);

        // Append the loaded items to the list
        dashboardViewModel.addPhaseItems(moreItems);
        isLoading = false;
    }

    private List<PhaseItem> generateAdditionalPhaseItems() {

        // calculate the moon phase for the current date
        Date date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime();
        MoonPhase lastPhaseCalculated = calculateMoonPhase(date);

        String lastPhaseName = lastPhaseCalculated.getName();
        Date dateTime = lastPhaseCalculated.getDate();

        System.out.println("Last Moon Phase: " + lastPhaseName + " (" + convertToLocalDateTime(dateTime)  + ")");

        for (int i = 0; i < 15; i++ ) {
            MoonPhase nextPhaseCalculated = calculateNextMoonPhase(lastPhaseCalculated);
            lastPhaseCalculated = nextPhaseCalculated;

            String phaseName = nextPhaseCalculated.getName();
            Date nextPhaseDate = nextPhaseCalculated.getDate();

            System.out.println("Moon Phase: " + phaseName + " (" + convertToLocalDateTime(nextPhaseDate)  + ")");
        }

        return new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held by the fragment, which can
        // outlive its view.
        binding = null;
    }

    /**
     * Immutable pair of a phase name and a moment, returned by calculateMoonPhase and fed back
     * into calculateNextMoonPhase.
     */
    static class MoonPhase {
        private String name;
        private Date date;

        public MoonPhase(String name, Date date) {
            this.name = name;
            this.date = date;
        }

        public String getName() {
            return name;
        }

        public Date getDate() {
            return date;
        }
    }

    /**
     * Converts a Gregorian year, month (1-12) and day into a Julian day ending in .5, which is
     * midnight. January and February count as months 13 and 14 of the previous year, B applies the
     * century leap-year correction, and the int casts truncate. Example for year 2000, month 1,
     * day 1: year becomes 1999 and month 13, A = 19, B = -13, and the result is 2452653 + 428 + 1
     * - 13 - 1524.5 = 2451544.5.
     */
    public static double getJulianDate(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int A = year / 100;
        int B = 2 - A + A / 4;

        return (int) (365.25 * (year + 4716)) + (int) (30.6001 * (month + 1)) + day + B - 1524.5;
    }
    /**
     * Counts lunations since a reference day by dividing the elapsed days by the mean month
     * length. K is then moved down by one when the estimate E lies after the given day, or up by
     * one when E lies more than a day before it. The fraction is kept, and calculateMoonPhase uses
     * it as the position in the cycle.
     */
    public static double getLunationNumber(double julianDate) {
        double T = (julianDate - 2451545.0) / 36525;
        double E = 2451550.09766 + 29.530588861 * getAdjustedPhase(julianDate) + 0.00015437 * Math.pow(T, 2) - 0.000000150 * Math.pow(T, 3) + 0.00000000073 * Math.pow(T, 4);
        double K = (julianDate - 2451550.0) / 29.530588861;

        if (E > julianDate) {
            K -= 1;
        } else if (E + 1 < julianDate) {
            K += 1;
        }

        return K;
    }

    /**
     * Evaluates a polynomial in the lunation count and returns only its fractional part, always in
     * [0, 1); getLunationNumber uses that fraction as the lunation index inside E.
     */
    public static double getAdjustedPhase(double julianDate) {
        double K = (julianDate - 2451550.10) / 29.53058867;
        double T = K / 1236.85;

        double phase = 2451550.10 + 29.53058867 * K + 0.0001337 * Math.pow(T, 2) + (-0.00000015) * Math.pow(T, 3) + 0.00000000073 * T * Math.pow(T, 3);

        return phase - Math.floor(phase);
    }

    /**
     * Evaluates the same mean-month polynomial as getAdjustedPhase, but at lunationNumber + 0.5,
     * giving a Julian-day value half a lunation after the given count.
     */
    public static double getApproximatePhaseTime(double lunationNumber) {
        double T = (lunationNumber + 0.5) / 1236.85;

        return 2451550.10 + 29.53058867 * (lunationNumber + 0.5) + 0.0001337 * Math.pow(T, 2) + (-0.00000015) * Math.pow(T, 3) + 0.00000000073 * T * Math.pow(T, 3);
    }

    /**
     * Builds 1970-01-01 00:00 UTC, which is 0 ms; clear() runs first so no fields of the current
     * time leak into the result.
     */
    public static long getUnixEpoch() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(1970, Calendar.JANUARY, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Picks the locale's preferred order of day, month, year and 12-hour time from the skeleton,
     * and formats in the device's default time zone rather than UTC.
     */
    public static String convertToLocalDateTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MMM yyyy hh:mm aa"));
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Reads year, month and day in the device's default time zone and ignores the time of day. It
     * turns them into a Julian day and a lunation count, then uses the fraction of that count to
     * pick one of eight named slots.
     */
    public static MoonPhase calculateMoonPhase(Date targetDate) {
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(targetDate);

        int year = targetCalendar.get(Calendar.YEAR);
        int month = targetCalendar.get(Calendar.MONTH) + 1; // Calendar.MONTH is zero-based
        int day = targetCalendar.get(Calendar.DAY_OF_MONTH);

        double julianDay = getJulianDate(year, month, day);
        double K = getLunationNumber(julianDay);
        double phaseFraction = K - Math.floor(K);

        // A fraction in [0, 1) times 8 gives 0..7, so phaseNumber is 1..8. Example: a fraction of
        // 0.5 gives floor(4.0) + 1 = 5, which is Full Moon.
        int phaseNumber = (int) Math.floor(phaseFraction * 8) + 1;
        // The Julian-day value computed for K, less the Julian day of 1970-01-01 (2440587.5), is
        // scaled from days to milliseconds and offset by getUnixEpoch(), which is 0, before it
        // becomes a Date.
        long millisecondsSinceEpoch = (long) ((getApproximatePhaseTime(K) - 2440587.5) * 24 * 60 * 60 * 1000 + getUnixEpoch());

        Date phaseDate = new Date(millisecondsSinceEpoch);
        String phaseName;

        switch (phaseNumber) {
            case 1:
                phaseName = "New Moon";
                break;
            case 2:
                phaseName = "Waxing Crescent";
                break;
            case 3:
                phaseName = "First Quarter";
                break;
            case 4:
                phaseName = "Waxing Gibbous";
                break;
            case 5:
                phaseName = "Full Moon";
                break;
            case 6:
                phaseName = "Waning Gibbous";
                break;
            case 7:
                phaseName = "Last Quarter";
                break;
            case 8:
                phaseName = "Waning Crescent";
                break;
            default:
                phaseName = "Unknown";
                break;
        }

        return new MoonPhase(phaseName, phaseDate);
    }

    /**
     * Moves one calendar day past the given phase's date and recomputes; since calculateMoonPhase
     * only reads the day, successive calls step one default-time-zone day at a time from each
     * returned date.
     */
    public static MoonPhase calculateNextMoonPhase(MoonPhase currentPhase) {
        Date currentPhaseDate = currentPhase.getDate();

        Calendar currentPhaseCalendar = Calendar.getInstance();
        currentPhaseCalendar.setTime(currentPhaseDate);

        // Add one day to the current phase date
        currentPhaseCalendar.add(Calendar.DATE, 1);

        // Calculate the next moon phase
        return calculateMoonPhase(currentPhaseCalendar.getTime());
    }

    // ====================================================================================================================
    // ============================================ Getting the settings ==================================================
    // ====================================================================================================================

    private void refreshAppSettingsRuntime() {
        // Stores the singleton in the static field shared by all DashboardFragment instances.
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
    }

    private void showPopupDialogForPhasesInfo() {
        // Inflated with a null parent because AlertDialog supplies its own container through
        // setView.
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_info_phases, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.DialogStyle);

        builder.setView(dialogView);

        // Add the "Close" button
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Locate the LinearLayout within the dialog layout
        LinearLayout goToWebsiteClick = dialogView.findViewById(R.id.goToWebsiteClick);

        // Set an OnClickListener for the LinearLayout
        goToWebsiteClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open a web browser to the specified URL
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://moonphases.example/Moon%20Phases.html"));
                // If no app handles ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException before the dismiss below runs.
                startActivity(intent);
                dialog.dismiss();
            }
        });

        int colorWhite = ContextCompat.getColor(requireContext(), R.color.white);

        // Change the color of the "Close" button to white
        Button closeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        closeButton.setTextColor(colorWhite);
    }

}
