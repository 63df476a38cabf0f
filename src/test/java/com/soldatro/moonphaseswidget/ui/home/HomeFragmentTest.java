/*
 * Checks the Home screen: the date texts, the ViewPager of moon images around the selected day,
 * the date picker, and the location choice that turns the images. Each test resets the settings
 * singleton and stores a location unless it needs the first-start dialog, then starts MainActivity
 * and runs the main looper. The pager has 351 pages with today at 175. Images come from 234 frames
 * named moon_frames_N, and one day moves 7 or 8 frames. So the tests compare frame numbers, read
 * back from resource names, between neighbouring pages and against the main image.
 */
package com.soldatro.moonphaseswidget.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.FreshStart;
import com.soldatro.moonphaseswidget.MainActivity;
import com.soldatro.moonphaseswidget.MainPopupAndWidgetConfigEarthLocation;
import com.soldatro.moonphaseswidget.R;
import com.soldatro.moonphaseswidget.widget.MoonPhaseCalculator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by start() or by a test itself, and read by the helpers that look up views.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        FreshStart.reset();
    }

    /** Starts with a stored location, so no location dialog shows. */
    private ViewPager start() {
        AppSettingsRuntime.getInstanceAppSettings().saveLocationToSharedMainApp(RuntimeEnvironment.getApplication(), 0);
        activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.viewPagerMainMoonPhaseImages);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String day(int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, daysFromToday);
        // The same format the screen shows, such as 11 Jan 2024, in the default locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(cal.getTime());
    }

    private static int frameOf(ImageView image) {
        int id = shadowOf(image.getDrawable()).getCreatedFromResId();
        // The frame number is the entry name without its moon_frames_ prefix, so moon_frames_42
        // gives 42.
        return Integer.parseInt(image.getResources().getResourceEntryName(id).substring("moon_frames_".length()));
    }

    /** The frame the pager's adapter gives a page. */
    private static int frame(ViewPager pager, int page) {
        // instantiateItem builds the page's view on a scratch parent, so any page can be read, not
        // only the ones the pager has laid out.
        View item = (View) pager.getAdapter().instantiateItem(new FrameLayout(pager.getContext()), page);
        return frameOf(item.findViewById(R.id.moonPhaseImageViewForPager));
    }

    /** Nine pages around the current one, each one day (7 or 8 of 234 frames) after the last. */
    private static void assertNineDaysAround(ViewPager pager) {
        int current = pager.getCurrentItem();
        // Covers pages current−4 to current+4, the nine around the current one, as eight steps
        // between neighbours.
        for (int page = current - 4; page < current + 4; page++) {
            // floorMod keeps a step positive where the frames wrap past the last one, so going
            // from 230 to 4 gives (4 − 230) mod 234 = 8.
            int step = Math.floorMod(frame(pager, page + 1) - frame(pager, page), 234);
            assertTrue("page " + page + " step " + step, step == 7 || step == 8);
        }
    }

    private DatePickerDialog openPicker() {
        activity.findViewById(R.id.showCalendarButton).performClick();
        ShadowLooper.idleMainLooper();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * month is Calendar's zero-based month, the form that DatePicker takes.
     */
    private void pick(int year, int month, int dayOfMonth) {
        DatePickerDialog picker = openPicker();
        picker.updateDate(year, month, dayOfMonth);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void pick(int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, daysFromToday);
        pick(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    private int mainFrame() {
        return frameOf(activity.findViewById(R.id.moonPhaseImage));
    }

    private static void assertPagesTurned(ViewPager pager, float degrees) {
        // At least one attached page must exist, or the loop would pass without checking anything.
        assertTrue(pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals(degrees, pager.getChildAt(i).findViewById(R.id.moonPhaseImageViewForPager).getRotation(), 0f);
        }
    }

    @Test
    public void openShowsTodayAndTheNineDaysAroundIt() {
        ViewPager pager = start();

        assertEquals(activity.getString(R.string.start_text_today, day(0)), text(R.id.text_home));
        assertEquals(day(0), text(R.id.textDateSelected));
        assertEquals(351, pager.getAdapter().getCount());
        // Today sits at the middle page, with 175 pages on each side.
        assertEquals(175, pager.getCurrentItem());
        assertNineDaysAround(pager);
        // The main image and the pager's current page must show the same frame.
        assertEquals(mainFrame(), frame(pager, 175));
    }

    @Test
    public void swipeMovesTheSelectedDayAndRefillsTheFarSlot() {
        ViewPager pager = start();

        // One page to the right selects tomorrow, and lastMoonPhaseValue must then hold tomorrow's
        // phase at midnight.
        pager.setCurrentItem(176);
        ShadowLooper.idleMainLooper();
        assertEquals(day(1), text(R.id.textDateSelected));
        double tomorrow = MoonPhaseCalculator.calculateMoonPhase(LocalDate.now().plusDays(1).atStartOfDay());
        assertEquals(tomorrow, AppSettingsRuntime.getInstanceAppSettings().lastMoonPhaseValue, 1e-9);
        assertNineDaysAround(pager); // page 180 now holds the day 171 held, nine days on

        pager.setCurrentItem(175);
        // Going back through 175 to 174 selects yesterday.
        pager.setCurrentItem(174);
        ShadowLooper.idleMainLooper();
        assertEquals(day(-1), text(R.id.textDateSelected));
        assertNineDaysAround(pager); // page 170 holds the day 179 held, nine days back
    }

    @Test
    public void datePickerFlipsOrRebuildsThePager() {
        ViewPager pager = start();
        View button = activity.findViewById(R.id.showCalendarButton);

        DatePickerDialog picker = openPicker();
        assertTrue(picker.isShowing());
        // The button stays disabled while the picker is open, so a second picker cannot be opened,
        // and Cancel enables it again.
        assertFalse(button.isEnabled());
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        assertEquals(today.get(Calendar.MONTH), picker.getDatePicker().getMonth());
        assertEquals(today.get(Calendar.YEAR), picker.getDatePicker().getYear());
        TypedValue background = new TypedValue();
        picker.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(0xFF202020, background.data); // CustomDatePickerDialogTheme
        picker.getButton(DatePickerDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(button.isEnabled());

        // Tomorrow is one page on, at 176, and picking today goes back to 175.
        pick(1);
        assertEquals(176, pager.getCurrentItem());
        assertEquals(day(1), text(R.id.textDateSelected));
        assertTrue(button.isEnabled());
        pick(0);
        assertEquals(175, pager.getCurrentItem());
        assertEquals(day(0), text(R.id.textDateSelected));

        // A day in 2024 ends up on the middle page 175, with its neighbouring days built around
        // it.
        pick(2024, Calendar.JANUARY, 11);
        assertEquals(175, pager.getCurrentItem());
        assertEquals("11 Jan 2024", text(R.id.textDateSelected));
        assertEquals(mainFrame(), frame(pager, 175));
        assertNineDaysAround(pager);
        assertTrue(button.isEnabled());
    }

    @Test
    public void datePickerCountsCalendarDaysAcrossSummerTime() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // clocks go forward on 30 Mar 2025
        try {
            ViewPager pager = start();
            // This jump crosses the clock change, and the main image and page 175 must still
            // agree.
            pick(2025, Calendar.MARCH, 20);
            pick(2025, Calendar.APRIL, 10);
            assertEquals(mainFrame(), frame(pager, 175));
            // Midnight on 30 Mar to midnight on 31 Mar is only 23 hours in Berlin but one calendar
            // day, so the pager must move one page, to 176.
            pick(2025, Calendar.MARCH, 30);
            pick(2025, Calendar.MARCH, 31);
            assertEquals(176, pager.getCurrentItem());
            assertEquals(mainFrame(), frame(pager, 176));
        } finally {
            // The default zone is restored so that later tests do not run on Berlin time.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void locationChoiceTurnsThePagesAndIsKept() throws ReflectiveOperationException {
        activity = Robolectric.setupActivity(MainActivity.class); // first start: the dialog shows
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing item 1 must close the dialog and turn every attached page 180 degrees.
        shadowOf((ListView) dialog.findViewById(R.id.options_list)).performItemClick(1);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertPagesTurned(activity.findViewById(R.id.viewPagerMainMoonPhaseImages), 180f);

        // Clearing the singleton makes the next start read the choice back from storage, not from
        // memory.
        FreshStart.reset(); // the next start reads the choice back
        activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        // The only dialog ever shown is the first one, so the stored choice kept the second start
        // from asking again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ViewPager pager = activity.findViewById(R.id.viewPagerMainMoonPhaseImages);
        assertPagesTurned(pager, 180f);

        new MainPopupAndWidgetConfigEarthLocation().showOptionsPopup(activity);
        ShadowLooper.idleMainLooper();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.options_list);
        // The row backgrounds are checked while 1 is stored: row 0 is black and row 1 is dark
        // gray.
        assertEquals(Color.BLACK, ((ColorDrawable) options.getChildAt(0).getBackground()).getColor());
        assertEquals(Color.DKGRAY, ((ColorDrawable) options.getChildAt(1).getBackground()).getColor());
        shadowOf(options).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertPagesTurned(pager, 0f);
        assertEquals(0, AppSettingsRuntime.getLocationOnEarthMainApp(activity));
    }
}
