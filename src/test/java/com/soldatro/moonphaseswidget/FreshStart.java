/*
 * Test helper: the app keeps its settings in a static singleton, which outlives one Robolectric
 * test; each test starts from a fresh one, as a new process would.
 */
package com.soldatro.moonphaseswidget;

import java.lang.reflect.Field;

public final class FreshStart {

    private FreshStart() {
    }

    public static void reset() throws ReflectiveOperationException {
        Field instance = AppSettingsRuntime.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
