/*
 * Starts the app in Robolectric, its host here, as a user's first start would: with empty
 * settings it launches MainActivity and writes what shows (the location dialog over the Home
 * screen) to target/start.png. Then it places a widget as a launcher would (configuration screen,
 * a location tapped, Add) and writes the widget to target/widget.png.
 * Run it with: mvn -q test -Dtest=StartApp
 */
package com.soldatro.moonphaseswidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.soldatro.moonphaseswidget.widget.MoonPhasesWidget;
import com.soldatro.moonphaseswidget.widget.MoonPhasesWidgetConfigureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        // a user's first start: empty settings
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog.getWindow().getDecorView();
        canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
        dialogView.draw(canvas);
        write(bitmap, "target/start.png");

        // a widget placed as a launcher would: an id, the configuration screen, a location, Add
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(activity));
        // a device's widget service ignores the provider's update of INVALID_APPWIDGET_ID that
        // follows each APPWIDGET_UPDATE; the shadow needs a widget there
        host.bindAppWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID, new ComponentName(activity, MoonPhasesWidget.class));
        int id = host.createWidget(MoonPhasesWidget.class, R.layout.moon_phases_widget);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        MoonPhasesWidgetConfigureActivity configureScreen = Robolectric.buildActivity(MoonPhasesWidgetConfigureActivity.class, configure).setup().get();
        ShadowLooper.idleMainLooper();
        ListView locations = configureScreen.findViewById(R.id.options_list);
        locations.performItemClick(locations.getChildAt(0), 0, 0);
        configureScreen.findViewById(R.id.addButton).performClick();
        // drawn at the provider's minimum size, 110dp square
        View widget = host.getViewFor(id);
        int size = (int) (110 * widget.getResources().getDisplayMetrics().density);
        widget.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, size, size);
        Bitmap widgetBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        widget.draw(new Canvas(widgetBitmap));
        write(widgetBitmap, "target/widget.png");
    }

    private static void write(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
