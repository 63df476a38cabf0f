/*
 * Builds the location picker dialog, shared by the app and the widget configuration.
 * customizeDialogItemViews inflates the layout and fills a single-choice list from the settings'
 * location names. Every row's moon icons are rotated to that location's angle and the current
 * location is highlighted. It returns a two-element list, root view then ListView, which
 * showOptionsPopup unpacks by position. Choosing a row saves the location, recomputes the location
 * settings and refreshes the home moon image and pager. When a widget id is given, drawing the
 * highlighted row also writes that widget's image rotation.
 */
package com.soldatro.moonphaseswidget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.soldatro.moonphaseswidget.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPopupAndWidgetConfigEarthLocation {
    /**
     * Static reference to the settings singleton, fetched again in each method before use.
     */
    private static AppSettingsRuntime appSettingsRuntime;
    /**
     * Shared by every dialog. It is set from the saved location when the list is built, and
     * getView compares each row against it to decide the highlight and, for widgets, the rotation
     * to save.
     */
    public static int checkedPosition;

    /**
     * Passes -1 as the widget id, so no widget preferences are written from the main app's dialog.
     */
    public void showOptionsPopup(Context context) {
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        //get the views:
        List<Object> dialogList = customizeDialogItemViews(context, -1);
        // Index 0 is the inflated root and index 1 the ListView, matching the order
        // customizeDialogItemViews adds them.
        View view = (View) dialogList.get(0);
        ListView optionsListView = (ListView) dialogList.get(1);
        builder.setView(view);
        //add cancel button
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        // The negative button exists only after show(); calling getButton earlier could return
        // null and make setTextColor fail.
        dialog.show();
        //change the cancel button color
        Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        int textColor = ContextCompat.getColor(context, R.color.white);
        cancelButton.setTextColor(textColor);

        optionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //save the new location chosen to appSettingsRuntime and shared prefs...
                appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
                // The chosen index is stored in memory and in shared prefs, then the derived
                // settings for that location are rebuilt. That rebuild must happen before the
                // refresh below, which reads the new rotation values.
                appSettingsRuntime.locationOnEarthInt = position;
                appSettingsRuntime.saveLocationToSharedMainApp(context, position);
                //save to appSettingsRuntime all the variables for saved location:
                appSettingsRuntime.defineLocationOnEarthSettings(position);
                //refresh the HomeFragment
                HomeFragment homeFragment = new HomeFragment();
                // Re-orients the shared HomeFragment.moonPhaseImage using the last stored phase
                // value, so the main image matches the new location at once.
                homeFragment.setMoonPhaseImageOrientation(appSettingsRuntime.lastMoonPhaseValue, HomeFragment.moonPhaseImage);
                //fill with all the values again:
                homeFragment.initViewPagerGetAdapter(ViewPagerAdapter.wholeCountNumberOfFlips/2);
                //close PopUp:
                dialog.dismiss();
            }
        });

    }

    /**
     * A widgetID above -1 marks widget configuration: the highlighted row's image rotation is then
     * written to that widget's prefs. With -1 nothing is saved. Returns [root view, ListView].
     */
    public static List<Object> customizeDialogItemViews(Context context, int widgetID) {
        //get the views:
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_dialog_item, null);
        //connect with the listView
        ListView optionsListView = view.findViewById(R.id.options_list);
        //get all the icons moon identifiers
        int[] allIconsMoonsIds = {
                R.id.alert_option1_new_moon_start,
                R.id.alert_option2_waxing_crescent,
                R.id.alert_option3_full_moon,
                R.id.alert_option4_waning_crescent,
                R.id.alert_option5_new_moon_end
        };
        //get the current location
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        // Index of the saved location in locationOnEarthNamesArray; it seeds the checked row
        // below.
        int locationOnEarthInt = appSettingsRuntime.locationOnEarthInt;
        //get the list of locations
        String[] locations = appSettingsRuntime.locationOnEarthNamesArray;
        // Set choice mode to single choice to highlight the selected item
        optionsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Set the adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                context,
                R.layout.custom_dialog_item_option,
                R.id.option_text,
                locations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemView = super.getView(position, convertView, parent);
                appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
                // The angle comes from the row's own position, so each row previews its moon icons
                // as seen from that location.
                int rotationAngle = appSettingsRuntime.rotationFromLocationForMiniIcons(position);
                // Rotate the icons to the new location angle in the ListView item:
                rotateIcons(itemView, allIconsMoonsIds, rotationAngle);
                // Highlight the selected item by change background color -
                // by comparing the last selected position
                if (checkedPosition == position) {
                    itemView.setBackgroundColor(Color.DKGRAY);
                    //put the rotation angle from location to the widget
                    if (widgetID>-1) {
                        // This saves while the row is drawn, so it runs whenever the highlighted
                        // row is rendered, not only once. With widgetID 5 the angle goes to prefs
                        // file "MoonWidgetPrefs_5".
                        int rotationAngleForImage = appSettingsRuntime.rotationFromLocationForMoonImage(checkedPosition);
                        saveRotationToShared(context, rotationAngleForImage, widgetID);
                    }
                } else {
                    // Rows are recycled, so every non-selected row has to be reset to black, or it
                    // would keep the grey of an earlier use.
                    itemView.setBackgroundColor(context.getColor(R.color.black));
                }
                return itemView;
            }
        };
        // Set the initial checked position
        optionsListView.setItemChecked(locationOnEarthInt, true);
        // checkedPosition is read back before the adapter is attached, so the first getView calls
        // already compare against the saved location.
        checkedPosition = optionsListView.getCheckedItemPosition();
        optionsListView.setAdapter(adapter);

        //save the two returned views in a list to return. view - the whole xml, optionsListView - the listView.
        List<Object> returnList = new ArrayList<>();
        // Callers cast by index, so this order (root, then list) must not change.
        returnList.add(view);
        returnList.add(optionsListView);
        return returnList;
    }


    /**
     * Applies one angle to every listed icon; each id must exist in the given view, or
     * findViewById returns null and setRotation throws.
     */
    public static void rotateIcons(View view, int[] iconIds, int rotationAngle) {
        for (int iconId : iconIds) {
            ImageView imageView = view.findViewById(iconId);
            imageView.setRotation(rotationAngle);
        }
    }
    //save the rotation values for the relevant widget
    private static void saveRotationToShared(Context context, int rotation, int widgetID) {
        //save the rotation to the widgetID shared:
        // Each widget has its own prefs file, named by appending the widget id to the prefix;
        // apply() writes asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences(AppSettingsRuntime.APP_PREFS_PREFIX + widgetID, Context.MODE_PRIVATE).edit();
        editor.putInt(AppSettingsRuntime.PREF_WIDGET_ROTATION, rotation);
        editor.apply();
    }
    
}
