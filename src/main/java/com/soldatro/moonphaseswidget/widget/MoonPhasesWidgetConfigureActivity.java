package com.soldatro.moonphaseswidget.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.MainPopupAndWidgetConfigEarthLocation;
import com.soldatro.moonphaseswidget.R;
import com.soldatro.moonphaseswidget.databinding.MoonPhasesWidgetConfigurationBinding;

import java.util.List;

/**
 * Configuration screen for a newly placed widget: the user picks an Earth location, and the host
 * only keeps the widget if this activity ends with RESULT_OK for the same widget id.
 */
public class MoonPhasesWidgetConfigureActivity extends Activity {

    /**
     * Static and shared with the item listener, which fetches the instance again before using it.
     */
    private static AppSettingsRuntime appSettingsRuntime;
    EditText mAppWidgetText;
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    private static String selectedOption;
    private MoonPhasesWidgetConfigurationBinding binding;

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Context context = MoonPhasesWidgetConfigureActivity.this;

            // Push widget update with the chosen location
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            MoonPhasesWidget.updateAppWidget(context, appWidgetManager, mAppWidgetId);

            // Make sure we pass back the original appWidgetId
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
            setResult(RESULT_OK, resultValue);
            finish();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Stays INVALID_APPWIDGET_ID when the intent has no extras; that case is handled by
            // the early finish at the end of onCreate.
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        // This runs before the id check, so it also runs with INVALID_APPWIDGET_ID.
        appSettingsRuntime.initializeWidgetApp(this, mAppWidgetId);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        // Set the view layout resource to use.
        binding = MoonPhasesWidgetConfigurationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.addButton.setOnClickListener(mOnClickListener);

        Context context = getBaseContext();
        // Item 0 is the view to embed and item 1 is its ListView; the casts depend on this order.
        List<Object> dialogList = MainPopupAndWidgetConfigEarthLocation.customizeDialogItemViews(context, mAppWidgetId);

        final View chooseLocationDialogView = (View)dialogList.get(0);
        final ListView locationListView = (ListView)dialogList.get(1);

        chooseLocationDialogView.setPadding(0,16,0,16);

        final LinearLayout locationsLayout = findViewById(R.id.main_layout_widget_configuration_locations);
        // Clears the container so that only the location view is shown.
        locationsLayout.removeAllViews();
        locationsLayout.addView(chooseLocationDialogView);

        locationListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        //set up behavior on each of the items of the location list
        locationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();

                // check the Item to highlight it.
                MainPopupAndWidgetConfigEarthLocation.checkedPosition = position;

                // set the parent var to selection
                selectedOption = appSettingsRuntime.locationOnEarthNamesArray[position];
                appSettingsRuntime.locationOnEarthInt = position;
                // The runtime settings must be updated before saving, because the stored rotation
                // is read back from them.
                appSettingsRuntime.defineLocationOnEarthSettings(position);
                // Preferences are stored per widget ("MoonWidgetPrefs_" + id), so several widgets
                // can keep different rotations.
                saveRotationToShared(getBaseContext(), mAppWidgetId);

                // Clear all checks, then check only the selected item
                if (locationListView.getAdapter() != null) {
                    int itemCount = parent.getCount();
                    for (int i = 0; i < itemCount; i++) {
                        locationListView.setItemChecked(i, false);
                    }
                }

                locationListView.setItemChecked(position, true);

            }
        });




        // If this activity was started with an intent without an app widget ID, finish.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // This runs after the layout and listeners are set, so the screen is built and then
            // closed at once; the result stays RESULT_CANCELED.
            finish();
            return;
        }
    }

    private void saveRotationToShared(Context context, int appWidgetId) {
        // Accessing the Shared Preferences
        SharedPreferences sharedPref = context.getSharedPreferences(
                AppSettingsRuntime.APP_PREFS_PREFIX + appWidgetId, Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = sharedPref.edit();

        // The value is whatever rotation the runtime holds for the current location, so a later
        // location pick overwrites it.
        editor.putInt(AppSettingsRuntime.PREF_WIDGET_ROTATION, appSettingsRuntime.getLocationOnEarthStartingImageRotation());
        editor.apply();
    }

}
