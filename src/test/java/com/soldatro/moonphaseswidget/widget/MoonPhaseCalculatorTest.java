package com.soldatro.moonphaseswidget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soldatro.moonphaseswidget.R;
import com.soldatro.moonphaseswidget.ResourceMoonImageMapper;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Locale;

public class MoonPhaseCalculatorTest {

    /** Distance of a 0..1 phase from the wanted one, around the cycle. */
    private static double off(LocalDateTime utc, double wanted) {
        double phase = MoonPhaseCalculator.calculateMoonPhase(local(utc));
        assertTrue(phase >= 0 && phase < 1);
        double d = Math.abs(phase - wanted);
        return Math.min(d, 1 - d);
    }

    /** The device's clock time at a UTC time, as the callers pass it. */
    private static LocalDateTime local(LocalDateTime utc) {
        return utc.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
    }

    @Test
    public void phaseIsZeroAtNewMoonAndHalfAtFullMoon() {
        assertEquals(0, MoonPhaseCalculator.calculateMoonPhase(local(LocalDateTime.of(2000, 1, 6, 18, 14))), 1e-9);
        assertEquals(0, off(LocalDateTime.of(2024, 1, 11, 11, 57), 0), 0.02); // new moon
        assertEquals(0, off(LocalDateTime.of(2024, 1, 25, 17, 54), 0.5), 0.02); // full moon
        // before the reference new moon
        assertEquals(0, off(LocalDateTime.of(1999, 12, 7, 22, 32), 0), 0.02);
        assertEquals(0, off(LocalDateTime.of(1999, 12, 22, 17, 31), 0.5), 0.02);
        assertEquals(0, off(LocalDateTime.of(1990, 1, 26, 19, 20), 0), 0.02);
    }

    @Test
    public void frameNumberIsRoundedAndPaddedToThreeDigits() {
        assertEquals("000", MoonPhaseCalculator.moonPhaseToImageNumber3digits(0));
        assertEquals("001", MoonPhaseCalculator.moonPhaseToImageNumber3digits(1.4 / 234));
        assertEquals("002", MoonPhaseCalculator.moonPhaseToImageNumber3digits(1.5 / 234));
        assertEquals("117", MoonPhaseCalculator.moonPhaseToImageNumber3digits(0.5));
        assertEquals("234", MoonPhaseCalculator.moonPhaseToImageNumber3digits(0.9999));
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG")); // a device in Arabic writes digits as ١١٧
        try {
            assertEquals("117", MoonPhaseCalculator.moonPhaseToImageNumber3digits(0.5));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(2, MoonPhaseCalculator.moonPhaseToImageNumber(1.5 / 234));
        assertEquals(234, MoonPhaseCalculator.moonPhaseToImageNumber(0.9999));
    }

    @Test
    public void mapperFindsEveryFrameAndFallsBackToFrame128() {
        for (int i = 0; i <= 234; i++) {
            String name = "moon_frames_" + MoonPhaseCalculator.moonPhaseToImageNumber3digits(i / 234.0);
            assertEquals(name, ResourceMoonImageMapper.resourceIdsArray[i], ResourceMoonImageMapper.getResourceId(name));
        }
        assertEquals(R.drawable.moon_frames_007, ResourceMoonImageMapper.getResourceId("moon_frames_007"));
        assertEquals(R.drawable.moon_frames_128, ResourceMoonImageMapper.getResourceId("moon_frames_7"));
        assertEquals(R.drawable.moon_frames_128, ResourceMoonImageMapper.getResourceId("moon_frames_235"));
        assertEquals(R.drawable.moon_frames_128, ResourceMoonImageMapper.getResourceId(""));
    }
}
