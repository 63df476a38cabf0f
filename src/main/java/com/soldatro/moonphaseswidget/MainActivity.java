/*
 * The app's main screen: it sets up the shared settings object and the activity-scoped billing
 * view model, inflates the layout and ties the bottom bar to the navigation controller. It then
 * reacts to the live purchase state, either starting ads or removing the ad strip. Billing errors
 * appear in a dialog. The settings singleton is initialised before any observer runs, because the
 * purchase observer reads and writes the stored purchase flag through it.
 */
package com.soldatro.moonphaseswidget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldatro.moonphaseswidget.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    /**
     * Public and static so other classes can reach the same settings singleton; it is only
     * assigned here in onCreate, so it stays null until the activity has been created.
     */
    public static AppSettingsRuntime appSettingsRuntime;
    private ActivityMainBinding binding;
    private BillingViewModel billingViewModel;
    private Context mainActivityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        // Must run before the billing observers are registered below, since they call
        // getUpdateIsAppPurchased and setIsAppPurchased on this object.
        appSettingsRuntime.initializeMainApp(this);

        // The view model is scoped to this activity, so it outlives configuration changes; the
        // client is still initialised and a connection started on every onCreate.
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        billingViewModel.initializeBillingClient(this);
        billingViewModel.startBillingConnection();

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // setContentView has to come before every findViewById below, or those lookups return
        // null.
        setContentView(view);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // The debug text view is kept only in debug mode; writeToTextDebug also checks the flag,
        // so the hidden view is never written to.
        if (!AppSettingsRuntime.debugState ) {
            TextView debugTextView = findViewById(R.id.debug_text_view);
            debugTextView.setVisibility(View.GONE);
        }

        //add our own observer of the BillingViewModel
        billingViewModel.getLiveTempIsAppPurchased().observe(this, integer -> {
            // Codes: -2 means billing has not loaded yet, -1 means the query is pending or failed,
            // 0 means not bought, and 1 means bought. Any other value does nothing.
            writeToTextDebug("live update of isAppPurchased:" + integer.toString());
            // With no billing answer yet, the previously stored flag decides, so a returning buyer
            // gets no ads while billing loads. A stored 0 starts ads and a stored 1 hides them;
            // other stored values change nothing.
            if (integer == -2) {
                //the billingClient not loaded yet...

                int updateIsAppPurchased = appSettingsRuntime.getUpdateIsAppPurchased(MainActivity.this);
                if (updateIsAppPurchased == 0) {
                    startAdmob();
                }
                else if (updateIsAppPurchased == 1) {
                    hideElementsAsBought();
                }

            } else if (integer == -1) {
                //the billingClient tried to load from google play but didn't get it yet, or failed...

            } else if (integer == 0) {
                //the billingClient got the App purchase but turned out not been purchased...
                appSettingsRuntime.setIsAppPurchased(MainActivity.this, 0);
                // The flag is stored before acting, so the next launch's -2 path finds it.
                startAdmob();

            } else if (integer == 1) {
                //the billingClient got confirmation that the app was purchased...
                appSettingsRuntime.setIsAppPurchased(MainActivity.this, 1);
                // Storing 1 here is what lets a later -2 update hide the ads without waiting for
                // billing.
                hideElementsAsBought();
            }
        });

        // An empty string means no pending error.
        billingViewModel.getLiveTempLastError().observe(this, error -> {
            if (!error.equals("")) {
                showMsgPopUp(error);
                // Resetting to "" stops a re-delivered value, for example after a rotation, from
                // showing the dialog again; the "" update this triggers fails the check above and
                // is ignored.
                billingViewModel.updateLiveTempLastError("");
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //nothing to save here.
    }

    //Admob - Start ads engine if the app isn't bought.
    public void startAdmob() {
        // Initialisation runs asynchronously and its listener only logs; the ad request below is
        // sent without waiting for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.i("Admob", "Admob Initialized.");
            }
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Gives callers the activity-scoped instance instead of a new one, so they share the same
     * billing state.
     */
    public BillingViewModel getBillingViewModel() {
        return billingViewModel;
    }

    //store text in debug mode
    private void writeToTextDebug(String text) {
        // Each message is appended on its own line and the text only grows; nothing trims it.
        if (AppSettingsRuntime.debugState) {
            TextView textView = findViewById(R.id.debug_text_view);
            String currentText = textView.getText().toString();
            String updatedText = currentText + text + "\n";
            textView.setText(updatedText);
        }
    }

    //if app is bought, remove all adds.
    private void hideElementsAsBought() {
        //set adView not visible
        AdView adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        //set top_guideline flush to the top
        Guideline guideline = findViewById(R.id.top_guideline);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        // A guideBegin of 0 moves the guideline to the top edge, so the views constrained to it
        // take over the space the hidden ad used.
        params.guideBegin = 0;
        guideline.setLayoutParams(params);
    }

    private void showMsgPopUp(String msg) {
        //create a popup to show message to user...
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);

        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        builder.setMessage(msg);

        AlertDialog alertDialog = builder.create();
        // The dialog must be shown before its message view and button exist; before show() both
        // lookups can return null, hence the null checks that follow.
        alertDialog.show();

        TextView messageView = alertDialog.findViewById(android.R.id.message);
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        if (messageView != null) {
            // White text keeps the message readable on the background set by R.style.DialogStyle.
            messageView.setTextColor(Color.WHITE);
        }
        if (positiveButton != null) {
            positiveButton.setTextColor(Color.WHITE);
        }
    }

}
