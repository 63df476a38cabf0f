/*
 * Computes the moon's age in its synodic cycle from local date-times and turns it into widget
 * frame names and a list of upcoming phases. Each calculation converts local time to UTC through
 * the system zone, derives a Julian Day and counts lunations from a fixed reference. The fraction
 * of a lunation is scaled either to a frame index 0-234 or to days 0-29.53. getListOfMoonPhases
 * chains the helpers: it snaps to the start of the current phase, labels it by the nearest entry
 * of an eight-value table of cycle days, steps forward by a fixed gap and repeats eight times. It
 * leaves the following start date in the shared AppSettingsRuntime singleton.
 */
package com.soldatro.moonphaseswidget.widget;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.PhaseItem;
import com.soldatro.moonphaseswidget.R;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MoonPhaseCalculator {

    /**
     * Set by refreshAppSettingsRuntime just before getListOfMoonPhases writes to it.
     */
    private static AppSettingsRuntime appSettingsRuntime;

    public static String getCurrentMoonPhaseImage() {

        Calendar c = Calendar.getInstance();
        LocalDateTime date = calendarToLocalDateTimeFormat(c);

        double moonPhase = calculateMoonPhase(date);
        String moonPhaseImageNumber = moonPhaseToImageNumber3digits(moonPhase);

        Log.d(TAG, "The current moon phase is: " + moonPhase);

        // The three-digit number yields names from moon_frames_000 to moon_frames_234; callers map
        // the name to a drawable resource.
        return "moon_frames_" + moonPhaseImageNumber;
    }

    /**
     * Gregorian Julian Day with integer division: months are renumbered from March (m = 0 for
     * March) so the leap day falls at the end of the year, and (hour - 12)/24 applies the
     * convention of days starting at noon. Example: 2000-01-01 12:00 gives a = 1, y = 6799, m =
     * 10, then 1 + 306 + 2481635 + 1699 - 67 + 16 - 32045 = 2451545.0.
     */
    public static double calculateJulianDay(int year, int month, int day, int hour, int minute) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045 + (hour - 12) / 24.0 + minute / 1440.0;
    }

    /**
     * January and February count as months 13 and 14 of the previous year, b applies the Gregorian
     * century correction and -1524.5 sets the base at midnight; the time term has no -12 hour
     * shift. Example: 2000-01-01 00:00 gives year 1999, month 13, a = 19, b = -13, then 2452653 +
     * 428 + 1 - 13 - 1524.5 = 2451544.5.
     */
    public static double calculateJulianDay2(int year, int month, int day, int hour, int minute) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;

        return (int)(365.25 * (year + 4716)) + (int)(30.6001 * (month + 1)) + day + b - 1524.5 + (hour + minute / 60.0) / 24.0;
    }

    public static double calculateMoonPhase(LocalDateTime date) {
        // Convert to UTC
        ZonedDateTime utcDate = date.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC);

        // Get UTC time values
        int year = utcDate.getYear();
        int month = utcDate.getMonthValue();
        int day = utcDate.getDayOfMonth();
        int hour = utcDate.getHour();
        int minute = utcDate.getMinute();

        // Calculate Julian Day for UTC time
        double jd = calculateJulianDay(year, month, day, hour, minute);

        // Calculate moon phase relative to the reference new moon of 2000-01-06 18:14
        double lunationsSinceNewMoon = (jd - 2451550.1) / 29.53058867;
        // The epoch 2000-01-06 18:14 in the same lunation units; subtracting it cancels the shared
        // 2451550.1 offset and leaves lunations counted from that epoch.
        double referenceNewMoon = (calculateJulianDay(2000, 1, 6, 18, 14) - 2451550.1) / 29.53058867;
        // Java's % keeps the sign of the dividend, so dates before the epoch give values in (-1,
        // 0]; the next step adds 1, turning -0.25 into 0.75.
        double moonPhase = (lunationsSinceNewMoon - referenceNewMoon) % 1.0;

        // Wrap negative values into the 0..1 range
        return (moonPhase < 0) ? moonPhase + 1.0 : moonPhase;
    }

    /**
     * Scales the 0..1 cycle fraction onto frames 0..234; 0.5 gives 117, and a fraction just under
     * 1 rounds to 234.
     */
    public static int moonPhaseToImageNumber(double moonPhase) {
        return (int) Math.round(moonPhase * 234.0);
    }

    public static String moonPhaseToImageNumber3digits(double moonPhase) {
        int imageNumber = (int) Math.round(moonPhase * 234.0);
        // Locale.US keeps the zero-padded digits ASCII, so 7 becomes "007" whatever the device
        // locale.
        return String.format(Locale.US, "%03d", imageNumber);
    }

    // Convert Calendar date to LocalDateTime
    public static LocalDateTime calendarToLocalDateTimeFormat(Calendar calendar) {
        // Calendar months are 0-based while LocalDateTime expects 1-12, hence the +1; seconds and
        // milliseconds are dropped.
        return LocalDateTime.of(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        );
    }

    /**
     * Logs the frame number for each day of a 59-day window, 29 days either side of the given
     * date; it returns nothing.
     */
    public static void logMoonPhasesForDatesAroundCurrent(Calendar currentDate) {

        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH) + 1;
        int day = currentDate.get(Calendar.DAY_OF_MONTH);

        // set(year, month, day) leaves the hour and minute from getInstance, so every day in the
        // window is evaluated at the present clock time, not at midnight.
        Calendar formattedDate = Calendar.getInstance();
        formattedDate.set(year, month - 1, day);

        // Start 29 days before the given date
        formattedDate.add(Calendar.DAY_OF_MONTH, -29);

        // Iterate through 59 days
        for (int i = 0; i < 59; i++) {

            LocalDateTime dateTime = calendarToLocalDateTimeFormat(formattedDate);
            double moonPhase = calculateMoonPhase(dateTime);
            String moonPhaseImageNumber = moonPhaseToImageNumber3digits(moonPhase);

            Log.d(TAG, "Date: " + formattedDate.get(Calendar.YEAR) + "-" +
                    (formattedDate.get(Calendar.MONTH) + 1) + "-" +
                    formattedDate.get(Calendar.DAY_OF_MONTH) + " Local time " +
                    formattedDate.get(Calendar.HOUR_OF_DAY) + ":" +
                    formattedDate.get(Calendar.MINUTE) +
                    ", Moon Phase: " + moonPhaseImageNumber);

            // Increment the date by one day for the next iteration
            formattedDate.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Same window logic over 9 days, 4 before to 4 after the given date, returning each day as its
     * own Calendar.
     */
    public static List<Calendar> moonPhasesFor9DaysAroundCurrent(Calendar currentDate) {
        List<Calendar> moonPhaseDays = new ArrayList<>();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH) + 1;
        int day = currentDate.get(Calendar.DAY_OF_MONTH);

        Calendar formattedDate = Calendar.getInstance();
        formattedDate.set(year, month - 1, day);

        // Start 4 days before the given date
        formattedDate.add(Calendar.DAY_OF_MONTH, -4);

        // Iterate through 9 days
        for (int i = 0; i < 9; i++) {

            LocalDateTime dateTime = calendarToLocalDateTimeFormat(formattedDate);
            double moonPhase = calculateMoonPhase(dateTime);
            String moonPhaseImageNumber = moonPhaseToImageNumber3digits(moonPhase);

            Log.d(TAG, "Date: " + formattedDate.get(Calendar.YEAR) + "-" +
                    (formattedDate.get(Calendar.MONTH) + 1) + "-" +
                    formattedDate.get(Calendar.DAY_OF_MONTH) + " Local time " +
                    formattedDate.get(Calendar.HOUR_OF_DAY) + ":" +
                    formattedDate.get(Calendar.MINUTE) +
                    ", Moon Phase: " + moonPhaseImageNumber);
            // The clone is needed because add on the next line mutates formattedDate; without it
            // every entry would be one shared object ending one day past the window.
            moonPhaseDays.add((Calendar) formattedDate.clone());
            // Increment the date by one day for the next iteration
            formattedDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        return moonPhaseDays;
    }

    /**
     * When useCurrent is false, nextStartDate must already be a phase start; the value this method
     * stores at the end can be passed back to continue the list. When true, the argument is
     * replaced by the start of the phase now in progress.
     */
    public static List<PhaseItem> getListOfMoonPhases(boolean useCurrent, LocalDateTime nextStartDate) {
        List<PhaseItem> moonPhases = new ArrayList<>();

        if (useCurrent) {
            // Is today
            LocalDateTime phaseDate = calendarToLocalDateTimeFormat(Calendar.getInstance());

            double moonPhaseNumber = calculateMoonPhase29number(phaseDate);
            // The difference is the days already spent in the current phase; calculateNewStartTime
            // subtracts it, so the first item is dated at the phase start rather than now.
            double phaseTimeDifference = calculatePhaseStartTimeDifference(moonPhaseNumber);
            nextStartDate = calculateNewStartTime(phaseDate, phaseTimeDifference);
        }

        // Iterate through 8 moon phases
        for (int i = 0; i < 8; i++) {

            // The phase is measured at its own start date and snapped to the nearest table day, so
            // the name, icon and gap lookups below all see one value.
            double phaseClosest = getClosestMoonPhase(calculateMoonPhase29number(nextStartDate));
            String phaseNameClosest = getClosestMoonPhaseString(phaseClosest);
            int phaseIcon = getClosestMoonPhaseResourceIcon(phaseClosest);

            moonPhases.add(new PhaseItem(phaseNameClosest, dateTimeToLocaleString(nextStartDate), phaseIcon));

            // Find differences between phase days
            double phaseDiff = getDiffToNextPhase(phaseClosest);
            // Calculate days, hours, minutes, seconds
            long days = (long) phaseDiff;
            // The gap is split into whole units: 6.5 becomes 6 days 12 hours, and 1.1 becomes 1
            // day 2 hours 24 minutes 0 seconds.
            double remainingHours = (phaseDiff - days) * 24;
            long hours = (long) remainingHours;
            double remainingMinutes = (remainingHours - hours) * 60;
            long minutes = (long) remainingMinutes;
            double remainingSeconds = (remainingMinutes - minutes) * 60;
            long seconds = Math.round(remainingSeconds);

            // Add difference to the formatter datetime (add gives new object)
            LocalDateTime newDateTime = nextStartDate
                    .plusDays(days)
                    .plusHours(hours)
                    .plusMinutes(minutes)
                    .plusSeconds(seconds);

            double moonPhaseNumber = calculateMoonPhase29number(newDateTime);
            // The jump lands inside the next phase; measuring the cycle there and stepping back to
            // that phase's start dates each item from a computed boundary rather than from summed
            // fixed gaps.
            double phaseTimeDifference = calculatePhaseStartTimeDifference(moonPhaseNumber);
            nextStartDate = calculateNewStartTime(newDateTime, phaseTimeDifference);
        }

        // Store the start date that follows the last listed phase
        refreshAppSettingsRuntime();
        // After the loop this is the start of the ninth phase, the one after the last listed item.
        appSettingsRuntime.nextStartDate = nextStartDate;

        return moonPhases;
    }


    /**
     * Same steps as calculateMoonPhase with reference offset 2451550.09306, and the 0..1 fraction
     * multiplied by 29.53059 to give days into the cycle.
     */
    public static double calculateMoonPhase29number2(LocalDateTime date) {
        // Convert to UTC
        ZonedDateTime utcDate = date.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"));

        // Get UTC time values
        int year = utcDate.getYear();
        int month = utcDate.getMonthValue();
        int day = utcDate.getDayOfMonth();
        int hour = utcDate.getHour();
        int minute = utcDate.getMinute();

        // Calculate Julian Day for UTC time
        double jd = calculateJulianDay(year, month, day, hour, minute);

        // Calculate moon phase relative to the reference new moon of 2000-01-06 18:14
        double lunationsSinceNewMoon = (jd - 2451550.09306) / 29.53058867;
        double referenceNewMoon = (calculateJulianDay(2000, 1, 6, 18, 14) - 2451550.09306) / 29.53058867;
        double moonPhase = (lunationsSinceNewMoon - referenceNewMoon) % 1.0;

        moonPhase = (moonPhase < 0) ? moonPhase + 1.0 : moonPhase;

        return moonPhase * 29.53059;
    }

    public static double calculateMoonPhase29number(LocalDateTime date) {
        // Convert to UTC
        ZonedDateTime utcDate = date.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"));

        // Get UTC time values
        int year = utcDate.getYear();
        int month = utcDate.getMonthValue();
        int day = utcDate.getDayOfMonth();
        int hour = utcDate.getHour();
        int minute = utcDate.getMinute();

        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        // Julian Day written inline with the month shift and century correction of
        // calculateJulianDay2 plus the (hour - 12) term of calculateJulianDay; subtracting
        // 2451550.09306 counts days from that fixed point.
        double daysSinceNewMoon = Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5 + (((hour - 12) / 24.0) + (minute / 1440.0)) - 2451550.09306;
        double lunationsSinceNewMoon = daysSinceNewMoon / 29.53058867;
        // Math.floor keeps the fraction in [0, 1) for negative counts too: -0.25 lunations gives
        // 0.75, about 22.15 days.
        double moonCycle = lunationsSinceNewMoon - Math.floor(lunationsSinceNewMoon);

        moonCycle = (moonCycle < 0) ? moonCycle + 1.0 : moonCycle;

        return moonCycle * 29.53058867;
    }

    /**
     * Returns the days elapsed since the boundary at or below the input: the loop keeps the last
     * of the ascending table values smaller than moonPhaseNumber. Example: 10.0 keeps 7.88567 and
     * returns 2.11433. Inputs below 0.50302 return 0.50302 plus the input, so 0.2 gives 0.70302.
     */
    public static double calculatePhaseStartTimeDifference(double moonPhaseNumber) {

        double[] phases = {0.50302, 6.88163, 7.88567, 14.26427, 15.26831, 21.64692, 22.65096, 29.02957};
        if (moonPhaseNumber < 0.50302) {
            return 0.50302 + moonPhaseNumber;
        }

        double differenceToStartDay = phases[0];

        for (int i = 1; i < 8; i++) {
            if (phases[i] < moonPhaseNumber) {
                differenceToStartDay = phases[i];
            }
        }

        return moonPhaseNumber - differenceToStartDay;
    }

    /**
     * Truncates to whole minutes: 2.11433 days is 2 days plus 0.11433 × 1440 = 164.6, so 164
     * minutes.
     */
    public static LocalDateTime calculateNewStartTime(LocalDateTime date, double timeDifference) {
        int days = (int) timeDifference;
        int minutes = (int) ((timeDifference - days) * 24 * 60);

        return date
                .minusDays(days)
                .minusMinutes(minutes);
    }

    /**
     * Snaps a cycle day to the nearest table value by absolute distance; the strict comparison
     * keeps the earlier entry on ties. Inputs below 0.25 return 29.02957 instead of the nearer
     * 0.50302. Example: 10.0 is 2.11 from 7.88567 and 4.26 from 14.26427, so 7.88567 is returned.
     */
    public static double getClosestMoonPhase(double moonPhaseNumber) {
        double[] phases = {0.50302, 6.88163, 7.88567, 14.26427, 15.26831, 21.64692, 22.65096, 29.02957};
        if (moonPhaseNumber < 0.25) {
            return 29.02957;
        }

        double closestPhase = phases[0];
        double minDifference = Math.abs(moonPhaseNumber - closestPhase);

        for (int i = 1; i < 8; i++) {
            double difference = Math.abs(moonPhaseNumber - phases[i]);
            if (difference < minDifference) {
                minDifference = difference;
                closestPhase = phases[i];
            }
        }

        return closestPhase;
    }

    public static String getClosestMoonPhaseString(double moonPhaseNumber) {
        // Rounded copies of the table days, paired by index with the names; every snapped value
        // from getClosestMoonPhase is within 0.01 of its rounded copy, so the index matches the
        // icon and gap lookups.
        double[] phases = {0.5, 6.88, 7.88, 14.26, 15.26, 21.64, 22.65, 29.02};
        String[] moonPhases = {"Waxing Crescent", "First Quarter", "Waxing Gibbous", "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent", "New Moon"};

        if (moonPhaseNumber < 0.25) {
            return "New Moon"; // Handle special case if moonPhaseNumber is below 0.25
        }

        String closestPhase = moonPhases[0];
        double minDifference = Math.abs(moonPhaseNumber - phases[0]);

        for (int i = 1; i < 8; i++) {
            double difference = Math.abs(moonPhaseNumber - phases[i]);
            if (difference < minDifference) {
                minDifference = difference;
                closestPhase = moonPhases[i];
            }
        }

        return closestPhase;
    }

    public static double getDiffToNextPhase(double moonPhaseNumber) {
        double[] phases = {0.5, 6.88, 7.88, 14.26, 15.26, 21.64, 22.65, 29.02};
        // Gap from each entry to the next, by index: 6.5 where the following entry is about 6.4
        // days away, 1.1 where it is about 1 day away. Each gap slightly overshoots, so from 0.5 a
        // 6.5-day step reaches about 7.0, inside 6.88-7.88, and the caller snaps back to 6.88163;
        // from 29.02, 1.1 days wraps to about 0.59.
        double[] diffsFirstAndSecondPhase = {6.5, 1.1, 6.5, 1.1, 6.5, 1.1, 6.5, 1.1};

        if (moonPhaseNumber < 0.25) {
            // Small difference as below 0.25 gives the New Moon
            return 1.1;
        }

        double closestPhase = phases[0];
        double closestPhaseDiff = diffsFirstAndSecondPhase[0];
        double minDifference = Math.abs(moonPhaseNumber - closestPhase);

        for (int i = 1; i < 8; i++) {
            double difference = Math.abs(moonPhaseNumber - phases[i]);
            if (difference < minDifference) {
                minDifference = difference;
                closestPhaseDiff = diffsFirstAndSecondPhase[i];
            }
        }

        return closestPhaseDiff;
    }

    /**
     * Same nearest-entry search as getClosestMoonPhase, returning the drawable at the matching
     * index; the array order matches the names in getClosestMoonPhaseString.
     */
    public static int getClosestMoonPhaseResourceIcon(double moonPhaseNumber) {
        double[] phases = {0.50302, 6.88163, 7.88567, 14.26427, 15.26831, 21.64692, 22.65096, 29.02957};
        int[] moonIcons = {
                R.drawable.mooniconborder02waxingcrescent, // Waxing Crescent
                R.drawable.mooniconborder03firstquarter,    // First Quarter
                R.drawable.mooniconborder04waxinggibbous,  // Waxing Gibbous
                R.drawable.mooniconborder05full,           // Full Moon
                R.drawable.mooniconborder06waninggibbous,  // Waning Gibbous
                R.drawable.mooniconborder07lastquarter,     // Last Quarter
                R.drawable.mooniconborder08waningcrescent,  // Waning Crescent
                R.drawable.mooniconborder01newmoon          // New Moon
        };

        if (moonPhaseNumber < 0.25) {
            return R.drawable.mooniconborder01newmoon; // Handle special case if moonPhaseNumber is below 0.25
        }

        double closestPhase = phases[0];
        int closestIcon = moonIcons[0];
        double minDifference = Math.abs(moonPhaseNumber - closestPhase);

        for (int i = 1; i < 8; i++) {
            double difference = Math.abs(moonPhaseNumber - phases[i]);
            if (difference < minDifference) {
                minDifference = difference;
                closestIcon = moonIcons[i];
            }
        }

        return closestIcon;
    }

    public static String dateTimeToLocaleString(LocalDateTime dateTimeFormatted) {

        // Minute precision, so the seconds added while stepping between phases do not show in the
        // listed text.
        String pattern = "yyyy-MM-dd HH:mm";

        // Create the formatter with the specified pattern
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault());

        // Format the date using the formatter
        return dateTimeFormatted.format(formatter);
    }

    private static void refreshAppSettingsRuntime() {
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
    }
}
