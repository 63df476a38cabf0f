/*
 * Shows the moon for a chosen day. The date stored in the shared AppSettingsRuntime, today by
 * default, drives the phase image, its rotation, the date labels and a ViewPager of nearby days.
 * Picking a date recomputes the image. The pager then either flips one page, when the day is
 * adjacent and far from the ends, or the stored date is shifted and the pager rebuilt around it.
 * firstCreate makes the first onCreateView create the ViewModel, binding and pager, and later
 * calls reuse them. The image view and pager are static and shared by every instance.
 */
package com.soldatro.moonphaseswidget.ui.home;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.R;
import com.soldatro.moonphaseswidget.ResourceMoonImageMapper;
import com.soldatro.moonphaseswidget.ViewPagerAdapter;
import com.soldatro.moonphaseswidget.databinding.FragmentHomeBinding;
import com.soldatro.moonphaseswidget.widget.MoonPhaseCalculator;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private HomeViewModel homeViewModel;
    /**
     * Static, and reassigned from the singleton in several methods before use.
     */
    private static AppSettingsRuntime appSettingsRuntime;
    /**
     * Public and static so setMoonPhaseImageOrientation and changeMoonImageGeneralImageView reach
     * it through the class name; it points into the view tree of the most recent onCreateView.
     */
    public static ImageView moonPhaseImage;
    private static ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * True only until the first onCreateView finishes; later calls skip creating the ViewModel,
     * binding and pager.
     */
    public boolean firstCreate = true; // to recognise first run

    private Button showCalendarButton;
    private TextView textViewDate;
    private TextView textDateSelected;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        // On later calls the binding from the first inflation is used again, so the same view tree
        // is returned instead of a newly inflated one.
        if (firstCreate) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            binding = FragmentHomeBinding.inflate(inflater, container, false);
        }
        root = binding.getRoot();

        final TextView textView = binding.textHome;
        // The same TextView is later held as textViewDate, so both this observer and
        // writeDateToTextView write into it.
        homeViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);

        textViewDate = binding.textHome;
        showCalendarButton = binding.showCalendarButton;
        textDateSelected = binding.textDateSelected;

        moonPhaseImage = root.findViewById(R.id.moonPhaseImage);
        mViewPager = root.findViewById(R.id.viewPagerMainMoonPhaseImages);

        // Get the app settings
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();

        // show the image only in debug mode
        if (!AppSettingsRuntime.debugState) {
            moonPhaseImage.setVisibility(View.GONE);
        }

        // If they haven't chosen any date yet, make it today
        if (appSettingsRuntime.currentlySelectedDate == null) {
            // Stored back into the shared settings so later calls and the date picker start from
            // this day.
            appSettingsRuntime.currentlySelectedDate = Calendar.getInstance();
        }

        // Change the image + the image orientation to the right
        changeMoonImageGeneralImageView(appSettingsRuntime.currentlySelectedDate); // Change the moon phase image

        if (firstCreate) {
            // init viewPager
            initViewPager(ViewPagerAdapter.wholeCountNumberOfFlips / 2);
        }

        writeDateToTextView(textDateSelected); // write date to textview

        // Set the date in the "Date: " text view
        writeDateToTextView();

        // Handle calendar button click
        showCalendarButton.setOnClickListener(v -> {
            // Disable the button
            showCalendarButton.setEnabled(false);

            // Call function to open date picker
            openDatePicker();
        });

        firstCreate = false;

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("test", "test");
    }

    @Override
    public void onDestroyView() {
        // The binding is not cleared here; onCreateView returns the kept binding's root when
        // firstCreate is false.
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private void setMoonPhaseImage(String imageName) {
        // This will hold the resource ID of the image
        int resourceId = ResourceMoonImageMapper.getResourceId(imageName);

        // If a valid resource ID is found, set the image to the moonPhaseImage view
        // otherwise, use a placeholder.
        if (resourceId != 0) {
            moonPhaseImage.setImageResource(resourceId);
        } else {
            // Fallback frame used when the mapper returns 0 for the built name.
            moonPhaseImage.setImageResource(R.drawable.moon_frames_118);
        }
    }

    /**
     * The phase value is treated as days into the cycle. Before half a month, the image gets the
     * location's starting rotation; from then on it gets that rotation plus the extra turn.
     * Example: 20.0 gives start + end rotation. The static image view is the one rotated.
     */
    public void setMoonPhaseImageOrientation(double currentSelectedMoonPhase, ImageView moonPhaseImage) {
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();

        // 14.765294335 days is half a synodic month
        if (currentSelectedMoonPhase < 14.765294335) {
            HomeFragment.moonPhaseImage.setRotation(appSettingsRuntime.getLocationOnEarthStartingImageRotation());
        } else {
            HomeFragment.moonPhaseImage.setRotation((appSettingsRuntime.getLocationOnEarthStartingImageRotation() + appSettingsRuntime.getLocationOnEarthEndingImageRotateFor()));
        }
    }

    private void writeDateToButton(Button showCalendarButton) {
        // Set the dynamically updated text on the button
        showCalendarButton.setText(getDateString(appSettingsRuntime.currentlySelectedDate));
    }

    private void writeDateToTextView() {
        // Get the string resource with today's date

        String todaysDateString = getTodaysDateString();

        String startText = getString(R.string.start_text_today, todaysDateString);

        // Update the TextViewDate with the text
        textViewDate.setText(startText);
    }

    private void writeDateToTextView(TextView textDateSelected) {
        // Set the selected date on the text view
        textDateSelected.setText(getDateString(appSettingsRuntime.currentlySelectedDate));
    }

    private String getTodaysDateString() {
        // Get today's date and format it for display
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(new Date());
    }

    private String getDateString(Calendar cal) {
        // Format the given date for display
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(cal.getTime());
    }

    private void openDatePicker() {
        // Initialize a new instance of DatePickerDialog

        int year = appSettingsRuntime.currentlySelectedDate.get(Calendar.YEAR);
        int month = appSettingsRuntime.currentlySelectedDate.get(Calendar.MONTH);
        int day = appSettingsRuntime.currentlySelectedDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireContext(),
                R.style.CustomDatePickerDialogTheme,
                dateSetListener,
                year, month, day
        );
                // Re-enable the button when the date picker is dismissed
                datePickerDialog.setOnDismissListener(dialog -> showCalendarButton.setEnabled(true));
        // Show the DatePickerDialog
        datePickerDialog.show();

        // Change the colors
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);

    }

    // DateSetListener, to handle date selection from the date picker
    private final DatePickerDialog.OnDateSetListener dateSetListener =
            (view, year, monthOfYear, dayOfMonth) -> {
                // Create a calendar instance to hold the selected date
                Calendar selectedDate = Calendar.getInstance();
                // Only year, month and day are replaced, so the current time of day remains;
                // changeViewPagerFromCalendar clears it before comparing.
                selectedDate.set(year, monthOfYear, dayOfMonth);

                // Update the selected date text with the selected date
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                String selectedDateString = sdf.format(selectedDate.getTime());
                textDateSelected.setText(selectedDateString);

                // Change the moon phase image based on the selected date
                changeMoonImageGeneralImageView(selectedDate);

                // Update the viewPager by 1 (if possible). Otherwise, get new image.
                showCalendarButton.setEnabled(true);
                // Must run before the stored date is updated below, because it measures the day
                // difference against the old currentlySelectedDate; a clone is passed because
                // clearTime changes its argument.
                changeViewPagerFromCalendar((Calendar) selectedDate.clone());

                // Set here in both cases. After a one-page flip it moves the stored date to the
                // picked day. After a rebuild, changeCalendarDate has already shifted it by the
                // difference, so this sets the same day again.
                appSettingsRuntime.currentlySelectedDate.set(year, monthOfYear, dayOfMonth);

            };

    /**
     * Computes the phase value for the day and stores it as lastMoonPhaseValue in the shared
     * settings. It then maps the value to a three-digit frame number, loads the moon_frames_
     * drawable of that number, and rotates the image for the half of the cycle the value falls in.
     */
    public void changeMoonImageGeneralImageView(Calendar selectedDate) {
        // General Big ImageView moon
        LocalDateTime formattedDateTime = MoonPhaseCalculator.calendarToLocalDateTimeFormat(selectedDate);
        double selectedDatePhaseValue = MoonPhaseCalculator.calculateMoonPhase(formattedDateTime);

        // Get Instance
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();

        appSettingsRuntime.lastMoonPhaseValue = selectedDatePhaseValue;

        // Map the phase value to an image number
        String imageNumber = MoonPhaseCalculator.moonPhaseToImageNumber3digits(selectedDatePhaseValue);

        // Set image:
        String imageName = "moon_frames_" + imageNumber;
        setMoonPhaseImage(imageName);

        // set image orientation
        setMoonPhaseImageOrientation(selectedDatePhaseValue, HomeFragment.moonPhaseImage);
    }

    /**
     * Zeroes the time fields in place and returns the same instance, so callers pass a clone when
     * the original must keep its time.
     */
    private static Calendar clearTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private void changeViewPagerFromCalendar(Calendar selectedDate) {
        // Both dates are cut to midnight so the difference counts calendar days; rounding keeps a
        // 23- or 25-hour day (summer time) whole.
        selectedDate = clearTime(selectedDate);

        Calendar currentDate = (Calendar) appSettingsRuntime.currentlySelectedDate.clone();
        currentDate = clearTime(currentDate);

        long millisDifference = selectedDate.getTimeInMillis() - currentDate.getTimeInMillis();

        long MILLIS_IN_A_DAY = 1000 * 60 * 60 * 24;
        int dayDifference = (int) Math.round((double) millisDifference / MILLIS_IN_A_DAY);

        // If difference is 1, only flip when the new position stays at least 9 pages away from either end.
        int newPosition = mViewPagerAdapter.lastPositionAbsolute + dayDifference;

        // Example: with lastPositionAbsolute 40 and a difference of -1, newPosition is 39. That
        // passes if it lies between 9 and wholeCountNumberOfFlips - 10, so the pager just animates
        // one page back. A jump of two or more days, or one landing within 9 pages of either end,
        // rebuilds instead.
        if (Math.abs(dayDifference) == 1 && newPosition >= 9 && newPosition <= ((ViewPagerAdapter.wholeCountNumberOfFlips - 1) - 9)) {
            mViewPagerAdapter.notifyDataSetChanged();
            // Moves relative to the pager's current item, not to newPosition.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + dayDifference, true);
        } else {
            // otherwise, get whole new array of images
            changeCalendarDate(dayDifference);
            mViewPagerAdapter.saveCurrentPhase();
            initViewPager(ViewPagerAdapter.wholeCountNumberOfFlips / 2);
        }
    }

    /**
     * Builds the pages from the days returned for the stored date and shows
     * startingPageInitialized. The first call creates the adapter; later calls take the one
     * already set on the shared pager and run customCreate on it again.
     */
    public void initViewPager(int startingPageInitialized) {
        List<Calendar> calendarList = MoonPhaseCalculator.moonPhasesFor9DaysAroundCurrent(appSettingsRuntime.currentlySelectedDate);

        if (mViewPagerAdapter == null) {
            mViewPagerAdapter = new ViewPagerAdapter();
        } else {
            mViewPagerAdapter = (ViewPagerAdapter) mViewPager.getAdapter();
        }

        mViewPagerAdapter.customCreate(calendarList, mViewPager, startingPageInitialized, textDateSelected);

        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(startingPageInitialized);

    }

    /**
     * Like initViewPager, but always takes the pager's existing adapter; if none has been set, the
     * cast yields null and customCreate throws NullPointerException.
     */
    public void initViewPagerGetAdapter(int startingPageInitialized) {
        List<Calendar> calendarList = MoonPhaseCalculator.moonPhasesFor9DaysAroundCurrent(appSettingsRuntime.currentlySelectedDate);

        mViewPagerAdapter = (ViewPagerAdapter) mViewPager.getAdapter();

        mViewPagerAdapter.customCreate(calendarList, mViewPager, startingPageInitialized, textDateSelected);

        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(startingPageInitialized);

    }

    /**
     * Shifts the shared stored date in place by the signed day count; negative values move it
     * back, and Calendar carries over month and year boundaries.
     */
    private void changeCalendarDate(int differenceInDays) {
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();

        appSettingsRuntime.currentlySelectedDate.add(Calendar.DAY_OF_MONTH, differenceInDays);

    }
}
