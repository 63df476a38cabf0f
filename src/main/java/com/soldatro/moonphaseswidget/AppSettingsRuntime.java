/*
 * Holds the app's runtime settings, backed by SharedPreferences: the chosen hemisphere, the
 * display name and image rotation derived from it, and the purchase flag. A single lazily created
 * instance is shared through getInstanceAppSettings. The main-app path reads the stored
 * hemisphere, may show a chooser popup when it is unset (-1), falls back to 0, derives the name
 * and rotations, then reloads the purchase flag. Per-widget values live in a preferences file
 * whose name adds the widget id to the common prefix, while app-wide values use the bare prefix as
 * the file name.
 */
package com.soldatro.moonphaseswidget;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Calendar;

public class AppSettingsRuntime implements Serializable {

    // Debug option
    public static boolean debugState = false;
    /**
     * Static, so it is shared by every instance; it is filled from preferences by
     * getUpdateIsAppPurchased and changed by setIsAppPurchased.
     */
    public static int isAppPurchased;
    /**
     * Created on the first getInstanceAppSettings call and reused after that.
     */
    private static AppSettingsRuntime instance;

    // Display names of the hemispheres, indexed by location value
    public final String[] locationOnEarthNamesArray = {
            "Northern Hemisphere", "Southern Hemisphere"};

    /**
     * The bare prefix is the name of the app-wide preferences file, and per-widget files append
     * the widget id, for example "MoonWidgetPrefs_" + 42.
     */
    public static final String APP_PREFS_PREFIX = "MoonWidgetPrefs_";
    public static final String PREF_WIDGET_ROTATION = "_ImageRotationForImage";
    public static final String PREF_IS_ON_CREATION = "_IsOnCreation";

    // Shared preferences for user settings
    public static final String LOCATION_ON_EARTH_INT_MAINAPP = "_LocationOnEarthMainApp";
    public static final String IS_APP_PURCAHSED_INT_MAINAPP = "_IsAppPurchased";
    // Settings for disabling the widget refresh button and for the layout view
    public static final String LAYOUT_VIEW = "_WidgetLayoutViewUsed";
    /**
     * Read and written in the app-wide file, not in a per-widget file.
     */
    public static final String DISABLE_REFRESH_FOR_WIDGET = "_WidgetLayoutViewUsed";

    /**
     * Assigned only when doPopupForUndefined shows the popup, so it is null until then.
     */
    public MainPopupAndWidgetConfigEarthLocation popupUtils;

    // INT - active hemisphere
    public int locationOnEarthInt;

    /**
     * Set only by defineLocationOnEarthSettings: 180 for hemisphere 1 and 0 for every other value.
     */
    private int locationOnEarthStartingImageRotation;
    private int locationOnEarthEndingImageRotateFor;
    private String locationOnEarthName;

    /* PUBLIC VARIABLES */

    public boolean initListOfPhases = true;

    // calendar currentlySelectedDate
    public Calendar currentlySelectedDate;

    public LocalDateTime nextStartDate;
    public double lastMoonPhaseValue;

    // *************Methods and functions for the SHARED PREFERENCES****************
    public void initializeMainApp(Context context) {

        // Gives -1 when no hemisphere was ever saved.
        this.locationOnEarthInt = getLocationOnEarthMainApp(context);

        // Replaces -1 with 0, so the next step always gets a hemisphere index even while the popup
        // is still open.
        locationOnEarthInt = doPopupForUndefined(context, locationOnEarthInt);

        defineLocationOnEarthSettings(locationOnEarthInt);
        // Refreshes the static purchase flag from preferences; the returned value is not used
        // here.
        getUpdateIsAppPurchased(context);
    }

    // Apply the given hemisphere, showing the popup only if it is undefined
    public void initializeMainAppSettingsOverride(Context context, int locationOnEarthInt) {

        this.locationOnEarthInt = doPopupForUndefined(context, locationOnEarthInt);

        defineLocationOnEarthSettings(this.locationOnEarthInt);
    }

    /**
     * The widget path never shows the popup, so an unsaved value stays -1 and maps to "Location
     * undefined".
     */
    public void initializeWidgetApp(Context context, int widgetId) {
        this.locationOnEarthInt = getLocationOnEarthMainApp(context);

        defineLocationOnEarthSettings(locationOnEarthInt);
    }

    public static int getLocationOnEarthMainApp(Context context) {
        return context.getSharedPreferences(APP_PREFS_PREFIX, Context.MODE_PRIVATE).getInt(LOCATION_ON_EARTH_INT_MAINAPP, -1);
    }

    /**
     * Shows a new popup when the value is -1, or on every call in debug mode. Returns 0 for -1 and
     * any other input unchanged, so 1 stays 1.
     */
    public int doPopupForUndefined(Context context, int locationOnEarthInt) {
        if (locationOnEarthInt == -1 || debugState) {
            popupUtils = new MainPopupAndWidgetConfigEarthLocation();
            popupUtils.showOptionsPopup(context);
        }

        return locationOnEarthInt == -1 ? 0 : locationOnEarthInt;
    }

    public void saveLocationToSharedMainApp(Context context, int inputInt) {
        SharedPreferences.Editor editor;

        // Use the Context to get the SharedPreferences instance
        editor = context.getSharedPreferences(APP_PREFS_PREFIX, Context.MODE_PRIVATE).edit();

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate read sees the new value.
        editor.putInt(LOCATION_ON_EARTH_INT_MAINAPP, inputInt);

        // Apply the changes
        editor.apply();
    }

    public static void saveViewUsedToSharedWidget(Context context, int appWidgetId, int inputInt) {
        SharedPreferences.Editor editor;

        // Use the Context to get the SharedPreferences instance
        editor = context.getSharedPreferences(APP_PREFS_PREFIX + appWidgetId, Context.MODE_PRIVATE).edit();

        editor.putInt(LAYOUT_VIEW, inputInt);

        // Apply the changes
        editor.apply();
    }

    public static int getViewUsedFromSharedWidget(Context context, int appWidgetId) {
        // Falls back to the standard widget layout id when nothing was saved for this widget.
        return context.getSharedPreferences(APP_PREFS_PREFIX + appWidgetId, Context.MODE_PRIVATE).getInt(LAYOUT_VIEW, R.layout.moon_phases_widget);
    }

    public static void saveRefreshButtonDisableToSharedWidget(Context context, int inputInt) {
        SharedPreferences.Editor editor;

        // Use the Context to get the SharedPreferences instance
        editor = context.getSharedPreferences(APP_PREFS_PREFIX, Context.MODE_PRIVATE).edit();

        editor.putInt(DISABLE_REFRESH_FOR_WIDGET, inputInt);

        // Apply the changes
        editor.apply();
    }

    public static int getRefreshButtonDisableToSharedWidget(Context context, int appWidgetId) {
        // Returns -1 when never saved; the widget id argument does not change which file is read.
        return context.getSharedPreferences(APP_PREFS_PREFIX, Context.MODE_PRIVATE).getInt(DISABLE_REFRESH_FOR_WIDGET, -1);
    }

    /**
     * Maps 0 to the northern name with start rotation 0, 1 to the southern name with rotation 180,
     * -1 to "Location undefined" and any other value to "Location invalid"; the ending rotation is
     * 0 in every case.
     */
    public void defineLocationOnEarthSettings(int locationOnEarthInt) {
        switch (locationOnEarthInt) {
            case 0:
                // The name array is indexed only for 0 and 1, its two positions.
                locationOnEarthName = locationOnEarthNamesArray[locationOnEarthInt];
                locationOnEarthStartingImageRotation = 0;
                locationOnEarthEndingImageRotateFor = 0;
                break;

            case 1:
                locationOnEarthName = locationOnEarthNamesArray[locationOnEarthInt];
                locationOnEarthStartingImageRotation = 180;
                locationOnEarthEndingImageRotateFor = 0;
                break;

            case -1:
                locationOnEarthName = "Location undefined";
                locationOnEarthStartingImageRotation = 0;
                locationOnEarthEndingImageRotateFor = 0;
                break;

            default:
                locationOnEarthName = "Location invalid";
                locationOnEarthStartingImageRotation = 0;
                locationOnEarthEndingImageRotateFor = 0;
                break;

        }


    }

    public String getLocationOnEarthName() {
        return locationOnEarthName;
    }

    public int getLocationOnEarthStartingImageRotation() {
        return locationOnEarthStartingImageRotation;
    }

    public int getLocationOnEarthEndingImageRotateFor() {
        return locationOnEarthEndingImageRotateFor;
    }



    // Public static method to get the AppSettingsRuntime instance
    public static synchronized AppSettingsRuntime getInstanceAppSettings() {
        // The method is synchronized, so two first calls running at once still create one
        // instance.
        if (instance == null) {
            instance = new AppSettingsRuntime();
        }
        return instance;
    }

    public int getUpdateIsAppPurchased(Context context) {
        // Defaults to 0 when no purchase state has been stored.
        isAppPurchased = context.getSharedPreferences(APP_PREFS_PREFIX, Context.MODE_PRIVATE).getInt(IS_APP_PURCAHSED_INT_MAINAPP, 0);
        return isAppPurchased;
    }

    public void setIsAppPurchased(Context context, int isPurchase) {
        // Stores the value first and then updates the static field that other code reads.
        context.getSharedPreferences(APP_PREFS_PREFIX, Context.MODE_PRIVATE).edit().putInt(IS_APP_PURCAHSED_INT_MAINAPP, isPurchase).apply();
        this.isAppPurchased = isPurchase;
    }

    // Northern Hemisphere has image in proper heading
    // Southern Hemisphere has image headed downward
    public int rotationFromLocationForMiniIcons(int locationOnEarth) {
        // Every value other than 0, including -1 and out-of-range values, gives 180.
        if (locationOnEarth == 0) {
            return 0;
        }
        return 180;
    }

    public int rotationFromLocationForMoonImage(int locationOnEarth) {
        if (locationOnEarth == 0) {
            return 0;
        }
        return 180;
    }
}
