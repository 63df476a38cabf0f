/*
 * Checks MoonPhaseCalculator's phase slots, its steps to the next phase and its lunar ages against
 * a table of phase start ages, and checks DashboardFragment's Julian dates against known days.
 * Ages are days into the MONTH-long cycle, which wraps back to 0.
 */
package com.soldatro.moonphaseswidget.ui.dashboard;

import static com.soldatro.moonphaseswidget.ui.dashboard.DashboardFragmentTest.ICONS;
import static com.soldatro.moonphaseswidget.ui.dashboard.DashboardFragmentTest.NAMES;
import static org.junit.Assert.assertEquals;

import com.soldatro.moonphaseswidget.FreshStart;
import com.soldatro.moonphaseswidget.widget.MoonPhaseCalculator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;

@RunWith(RobolectricTestRunner.class)
public class PhaseRulesTest {

    /**
     * Length of the cycle in days, and the modulus for every age below.
     */
    private static final double MONTH = 29.53058867;
    // lunar age at which each phase of NAMES starts
    private static final double[] STARTS = {29.02957, 0.50302, 6.88163, 7.88567, 14.26427, 15.26831, 21.64692, 22.65096};

    @Before
    public void setUp() throws ReflectiveOperationException {
        FreshStart.reset();
    }

    @Test
    public void nameIconAndStepToTheNextPhaseAgreeForEachSlot() {
        for (int i = 0; i < 8; i++) {
            // An age 0.01 past each start lies inside that phase, so the slot found there must
            // carry its name and icon.
            double slot = MoonPhaseCalculator.getClosestMoonPhase(STARTS[i] + 0.01);
            assertEquals(NAMES.get(i), MoonPhaseCalculator.getClosestMoonPhaseString(slot));
            assertEquals(NAMES.get(i), ICONS[i], MoonPhaseCalculator.getClosestMoonPhaseResourceIcon(slot));
            // Stepping from the slot by the distance to the next phase (wrapped by MONTH), then
            // back to that phase's start, must land on the next entry of STARTS. For i = 7 this
            // wraps to STARTS[0].
            double reached = (slot + MoonPhaseCalculator.getDiffToNextPhase(slot)) % MONTH;
            double start = reached - MoonPhaseCalculator.calculatePhaseStartTimeDifference(reached);
            assertEquals(NAMES.get(i), STARTS[(i + 1) % 8], start, 0.0001);
        }
        // the first hours of a cycle still belong to the new moon that began in the cycle before
        assertEquals(STARTS[0], MoonPhaseCalculator.getClosestMoonPhase(0.1), 0);
    }

    @Test
    public void startOfPhaseBelow050302ReachesBackIntoTheCycleBefore() {
        // Below 0.50302 the difference is age + 0.50302, so 0.2 gives 0.70302, reaching into the
        // previous cycle. Above it the difference is age − 0.50302, so 0.6 gives 0.09698.
        assertEquals(0.70302, MoonPhaseCalculator.calculatePhaseStartTimeDifference(0.2), 1e-9);
        assertEquals(0.09698, MoonPhaseCalculator.calculatePhaseStartTimeDifference(0.6), 1e-9);
    }

    @Test
    public void julianDateOfKnownDaysAndLunarAgeGoingOnOverNewYearAndMarch() {
        // Both days are taken at midnight, hence the .5, since a Julian day begins at noon.
        assertEquals(2451544.5, DashboardFragment.getJulianDate(2000, 1, 1), 0);
        assertEquals(2446965.5, DashboardFragment.getJulianDate(1987, 6, 19), 0);

        LocalDateTime[] days = {LocalDateTime.of(2026, 12, 31, 12, 0), LocalDateTime.of(2027, 2, 28, 12, 0)};
        for (LocalDateTime day : days) {
            double age = MoonPhaseCalculator.calculateMoonPhase29number(day);
            double nextAge = MoonPhaseCalculator.calculateMoonPhase29number(day.plusDays(1));
            // Over one day the age must grow by 1. The modulo MONTH counts a wrap near the cycle's
            // end as that same step. The two days cross a year end and the end of February.
            assertEquals(day.toString(), 1.0, (nextAge - age + MONTH) % MONTH, 0.001);
        }
    }
}
