/*
 * Checks the Phases tab: the list of coming moon phases, the further batches it loads on scroll,
 * the info dialog behind the note text, and DashboardFragment's static phase helpers. NAMES and
 * ICONS hold the eight phases in cycle order with their icons, indexed alike, and PhaseRulesTest
 * reuses both. Each test stores a location, starts MainActivity and switches the bottom bar to the
 * dashboard item. It then reads rows from the RecyclerView, or reads the phase list straight from
 * the fragment's view model.
 */
package com.soldatro.moonphaseswidget.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.FreshStart;
import com.soldatro.moonphaseswidget.MainActivity;
import com.soldatro.moonphaseswidget.PhaseItem;
import com.soldatro.moonphaseswidget.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    /**
     * The order matters: the scrolling test finds each expected next name at (index + 1) % 8, and
     * ICONS uses the same positions.
     */
    static final List<String> NAMES = Arrays.asList("New Moon", "Waxing Crescent", "First Quarter",
            "Waxing Gibbous", "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent");
    static final int[] ICONS = {R.drawable.mooniconborder01newmoon, R.drawable.mooniconborder02waxingcrescent,
            R.drawable.mooniconborder03firstquarter, R.drawable.mooniconborder04waxinggibbous,
            R.drawable.mooniconborder05full, R.drawable.mooniconborder06waninggibbous,
            R.drawable.mooniconborder07lastquarter, R.drawable.mooniconborder08waningcrescent};

    @Before
    public void setUp() throws ReflectiveOperationException {
        FreshStart.reset();
    }

    private MainActivity openPhases(int location) {
        // The location is stored before setup so that no location dialog covers the tab.
        AppSettingsRuntime.getInstanceAppSettings().saveLocationToSharedMainApp(RuntimeEnvironment.getApplication(), location);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<PhaseItem> phases(MainActivity activity) {
        // The dashboard is the primary navigation fragment inside the nav host. A
        // ViewModelProvider built on it returns the fragment's own DashboardViewModel, and the
        // scrolling test relies on this list growing as batches load.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment dashboard = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return new ViewModelProvider(dashboard).get(DashboardViewModel.class).getPhaseList().getValue();
    }

    private static LocalDateTime time(String text) {
        // Rows show times to the minute in this pattern, and parsing them back makes the order
        // checks possible.
        return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    @Test
    public void openShowsTheComingPhasesFromTheStartOfTheCurrentOneTurnedForTheSouth() {
        MainActivity activity = openPhases(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        int count = list.getAdapter().getItemCount();
        // Phases come in whole batches of eight, one per phase, so the count is a nonzero multiple
        // of 8.
        assertTrue(count >= 8 && count % 8 == 0);
        assertTrue(list.getChildCount() >= 2);
        String[] times = new String[2];
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.nameTextView)).getText().toString();
            String dateTime = ((TextView) row.findViewById(R.id.dateTimeTextView)).getText().toString();
            ImageView icon = row.findViewById(R.id.iconImageView);
            assertTrue(dateTime.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
            // The icon must match the row's name through the shared index of NAMES and ICONS.
            // getCreatedFromResId gives the resource the drawable was loaded from.
            assertEquals(ICONS[NAMES.indexOf(name)], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Each row's icon is turned 180 degrees for location 1.
            assertEquals(180f, icon.getRotation(), 0f);
            if (i < 2) {
                times[i] = dateTime;
            }
        }
        // the first row is the start of the phase we are in: now lies between it and the next one
        LocalDateTime now = LocalDateTime.now();
        assertFalse(time(times[0]).isAfter(now));
        // Shown times drop the seconds, so a next phase due at 12:30:40 reads 12:30 and can look
        // earlier than a now of 12:30:20. The one minute of slack allows for that.
        assertTrue(time(times[1]).isAfter(now.minusMinutes(1)));
    }

    @Test
    public void scrollingToTheEndLoadsFurtherBatchesWithNoPhaseRepeatedOrMissing() {
        MainActivity activity = openPhases(0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<PhaseItem> phases = phases(activity);

        // a year of batches, so that the list passes a new year and a 1 March
        LocalDateTime yearOn = time(phases.get(0).getDateTime()).plusYears(1);
        // Each pass scrolls to the last row, which makes the list load another batch, and the loop
        // stops once the last phase is a year past the first.
        while (time(phases.get(phases.size() - 1).getDateTime()).isBefore(yearOn)) {
            int size = phases.size();
            list.scrollToPosition(size - 1);
            ShadowLooper.idleMainLooper();
            // Each scroll must add whole batches, so a list that stops growing fails here and does
            // not loop forever.
            assertTrue(phases.size() > size && phases.size() % 8 == 0);
        }
        for (int i = 1; i < phases.size(); i++) {
            PhaseItem before = phases.get(i - 1);
            PhaseItem item = phases.get(i);
            // Names must follow the cycle. For example, Full Moon at index 4 must be followed by
            // NAMES[5], Waning Gibbous, so a repeated or skipped phase fails here. The message is
            // the earlier row's time, which shows where it failed.
            assertEquals(before.getDateTime(), NAMES.get((NAMES.indexOf(before.getName()) + 1) % 8), item.getName());
            assertTrue(time(item.getDateTime()).isAfter(time(before.getDateTime())));
            // By the start ages in PhaseRulesTest the longest gap between two phase starts is
            // about 6.4 days (0.50302 to 6.88163), so a gap of seven days or more means a phase is
            // missing.
            assertTrue(time(item.getDateTime()).isBefore(time(before.getDateTime()).plusDays(7)));
        }
    }

    @Test
    public void noteOpensTheInfoDialogWhoseCloseAndWebsiteRowCloseIt() {
        MainActivity activity = openPhases(0);

        // The note text opens the info dialog, and each of the two ways out is tried in turn, so
        // the dialog is opened twice.
        activity.findViewById(R.id.noteTextView).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.noteTextView).performClick();
        ShadowLooper.idleMainLooper();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The website row inside the dialog starts the view intent and also dismisses the dialog.
        dialog.findViewById(R.id.goToWebsiteClick).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://moonphases.example/Moon%20Phases.html", intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void phaseHelpersNameTheDayAndStepOnWithRealDates() {
        // Calendar.set leaves seconds and milliseconds at their current values, which does not
        // matter for checks made to the day.
        Calendar fullMoonDay = Calendar.getInstance();
        fullMoonDay.set(2024, Calendar.APRIL, 24, 12, 0); // full moon at 23:49 UTC the day before
        // Noon of the following day must still be named Full Moon, so a phase's name covers time
        // after its exact instant.
        assertEquals("Full Moon", DashboardFragment.calculateMoonPhase(fullMoonDay.getTime()).getName());
        Calendar eclipseDay = Calendar.getInstance();
        eclipseDay.set(2024, Calendar.APRIL, 9, 12, 0); // new moon at 18:21 UTC the day before
        DashboardFragment.MoonPhase phase = DashboardFragment.calculateMoonPhase(eclipseDay.getTime());
        assertEquals("New Moon", phase.getName());
        // 86400000 is the number of milliseconds in a day. The 60-day bound in either direction
        // checks only that the returned date is near the day asked, not its exact time.
        long days = (phase.getDate().getTime() - eclipseDay.getTimeInMillis()) / 86400000L;
        assertTrue(days + " days", Math.abs(days) < 60);

        // The next phase must have a known name, come later, and start less than 60 days after
        // this one.
        DashboardFragment.MoonPhase next = DashboardFragment.calculateNextMoonPhase(phase);
        assertTrue(NAMES.contains(next.getName()));
        assertTrue(next.getDate().after(phase.getDate()));
        assertTrue(next.getDate().getTime() - phase.getDate().getTime() < 60 * 86400000L);
    }
}
