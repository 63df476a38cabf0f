package com.soldatro.moonphaseswidget.widget;

import static android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE;
import static android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE;
import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID;
import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.FreshStart;
import com.soldatro.moonphaseswidget.MainActivity;
import com.soldatro.moonphaseswidget.R;
import com.soldatro.moonphaseswidget.ResourceMoonImageMapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MoonPhasesWidgetTest.PartialUpdateHost.class)
public class MoonPhasesWidgetTest {

    /** A home screen's widget host applies a partial update onto the widget's views; the shadow drops it. */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdateHost extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private Application app;
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() throws ReflectiveOperationException {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(app));
        // onReceive follows each APPWIDGET_UPDATE by an update of INVALID_APPWIDGET_ID (0), which a
        // device's widget service ignores; the shadow throws on an unknown id, so 0 gets a widget.
        host.bindAppWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID, widget());
    }

    private ComponentName widget() {
        return new ComponentName(app, MoonPhasesWidget.class);
    }

    private SharedPreferences prefs(int id) {
        return app.getSharedPreferences(AppSettingsRuntime.APP_PREFS_PREFIX + id, Context.MODE_PRIVATE);
    }

    private Activity configure(Intent intent) {
        Activity screen = Robolectric.buildActivity(MoonPhasesWidgetConfigureActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private Activity configure(int id) {
        return configure(new Intent(ACTION_APPWIDGET_CONFIGURE).putExtra(EXTRA_APPWIDGET_ID, id));
    }

    private static int rowColor(ListView list, int row) {
        return ((ColorDrawable) list.getChildAt(row).getBackground()).getColor();
    }

    private View button(int id) {
        return host.getViewFor(id).findViewById(R.id.refreshWidgetButtonInclude);
    }

    private void sendUpdate(int... ids) {
        app.sendBroadcast(new Intent(ACTION_APPWIDGET_UPDATE).setComponent(widget()).putExtra(EXTRA_APPWIDGET_IDS, ids));
        ShadowLooper.idleMainLooper();
    }

    /** The widget shows today's moon frame in the layout of its rotation, and remembers that layout. */
    private void assertShowsMoon(int id, boolean turned) {
        View root = host.getViewFor(id);
        ImageView image = root.findViewById(turned ? R.id.appwidget_image_180rotation : R.id.appwidget_image);
        assertEquals(turned ? R.id.appwidget_main_xml_180rotation : R.id.appwidget_main_xml, root.getId());
        assertEquals(turned ? 180f : 0f, image.getRotation(), 0f);
        assertEquals(ResourceMoonImageMapper.getResourceId(MoonPhaseCalculator.getCurrentMoonPhaseImage()),
                shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(turned ? R.layout.moon_phases_widget_180rotation : R.layout.moon_phases_widget,
                prefs(id).getInt(AppSettingsRuntime.LAYOUT_VIEW, 0));
    }

    @Test
    public void configureHighlightsLocationSavesTappedRotationAndAdds() {
        AppSettingsRuntime.getInstanceAppSettings().saveLocationToSharedMainApp(app, 0);
        int id = host.createWidget(MoonPhasesWidget.class, R.layout.moon_phases_widget);
        Activity screen = configure(id);
        ListView list = screen.findViewById(R.id.options_list);
        assertEquals(2, list.getChildCount());
        assertEquals(Color.DKGRAY, rowColor(list, 0));
        assertEquals(Color.BLACK, rowColor(list, 1));

        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(Color.BLACK, rowColor(list, 0));
        assertEquals(Color.DKGRAY, rowColor(list, 1));
        assertEquals(180, prefs(id).getInt(AppSettingsRuntime.PREF_WIDGET_ROTATION, 0));

        screen.findViewById(R.id.addButton).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(EXTRA_APPWIDGET_ID, -1));
        assertShowsMoon(id, true);
    }

    @Test
    public void configureWithoutWidgetIdCancels() {
        Activity screen = configure(new Intent(ACTION_APPWIDGET_CONFIGURE));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void updateDrawsTodaysMoonOnEveryWidget() {
        for (int id : host.createWidgets(MoonPhasesWidget.class, R.layout.moon_phases_widget, 2)) {
            assertShowsMoon(id, false);
            assertEquals(View.VISIBLE, button(id).getVisibility());
        }
    }

    @Test
    public void tapOpensMainActivity() {
        int id = host.createWidget(MoonPhasesWidget.class, R.layout.moon_phases_widget);
        host.getViewFor(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void refreshHidesOnlyThatButtonForFiveSeconds() {
        // A Southern user's widget: the saved location's row is highlighted, which saves its rotation.
        AppSettingsRuntime.getInstanceAppSettings().saveLocationToSharedMainApp(app, 1);
        int[] ids = host.createWidgets(MoonPhasesWidget.class, R.layout.moon_phases_widget, 2);
        configure(ids[0]).findViewById(R.id.addButton).performClick();
        assertShowsMoon(ids[0], true);

        button(ids[0]).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, button(ids[0]).getVisibility());
        assertEquals(View.VISIBLE, button(ids[1]).getVisibility());
        assertShowsMoon(ids[0], true);

        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, button(ids[0]).getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, button(ids[0]).getVisibility());
        assertShowsMoon(ids[0], true);
        // A host that rebuilds the widget from its stored views still has the moon.
        host.reconstructWidgetViewAsIfPhoneWasRotated(ids[0]);
        assertShowsMoon(ids[0], true);

        // The tap is forgotten: a later update leaves the button shown.
        sendUpdate(ids);
        assertEquals(View.VISIBLE, button(ids[0]).getVisibility());
    }

    @Test
    public void providerInfoNamesLayoutConfigurationDescriptionAndSizes() throws Exception {
        PackageManager pm = app.getPackageManager();
        int xml = pm.getReceiverInfo(widget(), PackageManager.GET_META_DATA).metaData
                .getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        assertEquals(R.xml.moon_phases_widget_info, xml);
        XmlResourceParser info = app.getResources().getXml(xml);
        while (info.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("appwidget-provider", info.getName());
        assertEquals(R.layout.moon_phases_widget, info.getAttributeResourceValue(ANDROID, "initialLayout", 0));
        assertEquals(R.string.app_widget_description, info.getAttributeResourceValue(ANDROID, "description", 0));
        assertEquals("110.0dip", info.getAttributeValue(ANDROID, "minWidth"));
        assertEquals("110.0dip", info.getAttributeValue(ANDROID, "minHeight"));
        String configure = info.getAttributeValue(ANDROID, "configure");
        assertEquals(MoonPhasesWidgetConfigureActivity.class.getName(), configure);
        // ... which the manifest registers for the host's configure action
        Intent action = new Intent(ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName());
        assertEquals(configure, pm.queryIntentActivities(action, 0).get(0).activityInfo.name);

        for (int layout : new int[] {R.layout.moon_phases_widget, R.layout.moon_phases_widget_180rotation}) {
            View root = LayoutInflater.from(app).inflate(layout, null);
            assertTrue(root.getBackground() instanceof GradientDrawable);
            assertEquals(app.getResources().getDimensionPixelSize(R.dimen.widget_margin), root.getPaddingTop());
        }
    }

    @Test
    public void systemUpdateBroadcastUpdatesEachId() {
        int[] ids = host.createWidgets(MoonPhasesWidget.class, R.layout.moon_phases_widget, 2);
        for (int id : ids) {
            prefs(id).edit().putInt(AppSettingsRuntime.PREF_WIDGET_ROTATION, 180).commit();
        }
        sendUpdate(ids);
        for (int id : ids) {
            assertShowsMoon(id, true);
        }
    }
}
