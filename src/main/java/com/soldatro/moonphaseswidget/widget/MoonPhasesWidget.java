/*
 * Drives a home-screen widget that shows the current moon frame. updateAppWidget is the one
 * rendering path: it picks one of two layouts by a per-widget rotation preference, sets the frame
 * drawable resolved from MoonPhaseCalculator's name, attaches broadcasts for tapping the image and
 * the refresh button, and pushes the views. onReceive handles those broadcasts and explicit update
 * requests. A refresh click records the widget id so the next render hides the button for five
 * seconds. Per-widget state lives in SharedPreferences files suffixed with the widget id and in
 * AppSettingsRuntime helpers.
 */
package com.soldatro.moonphaseswidget.widget;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.MainActivity;
import com.soldatro.moonphaseswidget.R;
import com.soldatro.moonphaseswidget.ResourceMoonImageMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MoonPhasesWidget extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // Runs before the views are rebuilt and reads the refresh-click marker that onReceive
        // stored; if it equals this id, the button is hidden and a re-show is scheduled.
        hideShowRefreshButtonIfNeeded(context, appWidgetId);

        // Using shared preferences to see if it's the first oncreation
        boolean isOnCreate = true;
        // Each widget id has its own preferences file, so rotation and first-creation flags are
        // separate per widget instance.
        SharedPreferences prefs = context.getSharedPreferences(AppSettingsRuntime.APP_PREFS_PREFIX + appWidgetId, Context.MODE_PRIVATE);
        isOnCreate = prefs.getBoolean(AppSettingsRuntime.PREF_IS_ON_CREATION, isOnCreate);
        // The first render stores false, so only the first call for a given id reads true.
        if (isOnCreate) {
            prefs.edit().putBoolean(AppSettingsRuntime.PREF_IS_ON_CREATION, false).apply();
        }

        String moonPhaseImage = MoonPhaseCalculator.getCurrentMoonPhaseImage();

        Log.d(TAG, "moonPhaseImage is: " + moonPhaseImage);

        int imageResId = ResourceMoonImageMapper.getResourceId(moonPhaseImage);
        Log.d(TAG, "image Res ID is: " + imageResId);

        // Any non-zero stored rotation selects the 180-degree layout; 0 or a missing key keeps the
        // upright one.
        int rotationDegrees = prefs.getInt(AppSettingsRuntime.PREF_WIDGET_ROTATION, 0);

        // Only images here right now

        RemoteViews views;

        if (rotationDegrees == 0) {
            views = new RemoteViews(context.getPackageName(), R.layout.moon_phases_widget);
            views.setImageViewResource(R.id.appwidget_image, imageResId);
            onClickOpenMainApp(context, views, appWidgetId, R.id.appwidget_main_xml);
            // The chosen layout is saved so updateButtonRefreshEnabled can build RemoteViews on
            // the same layout for a partial update.
            AppSettingsRuntime.saveViewUsedToSharedWidget(context, appWidgetId, R.layout.moon_phases_widget);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.moon_phases_widget_180rotation);
            views.setImageViewResource(R.id.appwidget_image_180rotation, imageResId);
            onClickOpenMainApp(context, views, appWidgetId, R.id.appwidget_main_xml_180rotation);
            AppSettingsRuntime.saveViewUsedToSharedWidget(context, appWidgetId, R.layout.moon_phases_widget_180rotation);
        }

        // Both layouts use the same refresh button id, so one call covers either choice.
        defineRefreshButtonClick(context, views, appWidgetId, R.id.refreshWidgetButtonInclude);

        updateDebugTextOrRemove(views);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Called when widgets are removed
        for (int appWidgetId : appWidgetIds) {
        }
    }

    /**
     * A tap sends a broadcast back to this provider rather than starting the activity directly;
     * onReceive turns it into the MainActivity launch.
     */
    private static void onClickOpenMainApp(Context context, RemoteViews views, int appWidgetId, int viewId) {
        // Broadcast to this provider when the widget is clicked
        Intent intent = new Intent(context, MoonPhasesWidget.class);
        intent.setAction("com.soldatro.moonphaseswidget.OPEN_MAIN_APP"); // Custom action
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});


        // Using the widget id as request code gives each widget its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one, and FLAG_IMMUTABLE stops the
        // sender from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId, // Using appWidgetId to ensure uniqueness
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    private static void defineRefreshButtonClick(Context context, RemoteViews views, int appWidgetId, int viewId) {
        // Broadcast to this provider when the refresh button is clicked
        Intent intentRefreshButton = new Intent(context, MoonPhasesWidget.class);
        intentRefreshButton.setAction("REFRESH_BUTTON_CLICKED"); // Custom action
        // Carries the single-id extra that onReceive reads back; the open-app intent uses the
        // array extra instead.
        intentRefreshButton.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // The request code matches the open-app intent, but the different action makes the intents
        // unequal, so the two PendingIntents remain separate.
        PendingIntent pendingIntentButton = PendingIntent.getBroadcast(
                context,
                appWidgetId, // Using appWidgetId to ensure uniqueness
                intentRefreshButton,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        views.setOnClickPendingIntent(viewId, pendingIntentButton);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches standard widget broadcasts, so an ACTION_APPWIDGET_UPDATE with
        // an id array also reaches onUpdate besides the branch below.
        super.onReceive(context, intent);

        // Handle custom intent action to open activity
        if (intent.getAction() != null && intent.getAction().equals("com.soldatro.moonphaseswidget.OPEN_MAIN_APP")) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP
            // reuses an existing MainActivity by finishing the activities above it.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        }

        if (intent.getAction() != null && intent.getAction().equals("REFRESH_BUTTON_CLICKED")) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // The clicked id is stored first so that hideShowRefreshButtonIfNeeded, inside the
            // updateAppWidget call below, finds it and hides the button.
            AppSettingsRuntime.saveRefreshButtonDisableToSharedWidget(context, appWidgetId);
            updateAppWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
        }

        // Handle widget update action
        if (intent.getAction() != null && intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // Reads the single-id extra and falls back to INVALID_APPWIDGET_ID when the broadcast
            // carries only the array extra.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // Update the widget view
            updateAppWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
        }

    }

    /**
     * Builds RemoteViews on the layout saved for this widget and sends only the button's enabled
     * and visibility state through partiallyUpdateAppWidget, leaving the image and click handlers
     * untouched. INVISIBLE keeps the button's space, so the layout does not shift.
     */
    private static void updateButtonRefreshEnabled(Context context, int appWidgetId, boolean isEnabled) {
        int viewUsed = AppSettingsRuntime.getViewUsedFromSharedWidget(context, appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), viewUsed);
        views.setBoolean(R.id.refreshWidgetButtonInclude, "setEnabled", isEnabled);
        if (isEnabled) {
            views.setViewVisibility(R.id.refreshWidgetButtonInclude, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.refreshWidgetButtonInclude, View.INVISIBLE);
        }
        AppWidgetManager appWidgetManager  = AppWidgetManager.getInstance(context);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views); // Update the widget
    }

    private static void hideShowRefreshButtonIfNeeded(Context context, int appWidgetId) {
        int clickedButton = AppSettingsRuntime.getRefreshButtonDisableToSharedWidget(context, appWidgetId);
        if (appWidgetId == clickedButton) {
            // Resetting the marker to -1 limits the hide to one render per click. The Handler
            // below binds to the calling thread's Looper, and its 5000 ms callback only runs if
            // the process is still alive then.
            AppSettingsRuntime.saveRefreshButtonDisableToSharedWidget(context, -1); // Reset -1 to not have always the button press

            // Hide the button
            updateButtonRefreshEnabled(context, appWidgetId, false);

            // Show again the button after 5 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateButtonRefreshEnabled(context, appWidgetId, true);
                }
            }, 5000);
        }
    }

    /**
     * Works only while AppSettingsRuntime.debugState is set, formatting the current time as a
     * compact yyMMdd HHmmss stamp.
     */
    private static void updateDebugTextOrRemove(RemoteViews views) {

        if (AppSettingsRuntime.debugState) {
            // Get the current time
            long currentTimeMillis = System.currentTimeMillis();

            // Create a SimpleDateFormat object with the desired format
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd HHmmss", Locale.getDefault());

            // Format the current time
            String formattedTime = sdf.format(new Date(currentTimeMillis));
        }
    }

    // Method to rotate a Bitmap by a given angle
    private static Bitmap rotateBitmap(Bitmap source, float angle) {
        // createBitmap sizes the result to the bounds of the rotated content, so rotating about
        // the origin works here; filter = true smooths the resampling.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


}
