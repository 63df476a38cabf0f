/*
 * Drives the Settings tab and the ad strip through MainActivity. It covers resetting the location
 * with a restart, the website row, and how the stored purchase flag, owned purchases and billing
 * errors decide whether the ad strip and the pay button show. Each test starts with a fresh
 * settings singleton and no owned purchases. The start helpers store a location first, so no
 * location dialog gets in the way, then run the main looper so fragments and callbacks have run
 * before any assert. Purchase state is read straight from the app's shared preferences.
 */
package com.soldatro.moonphaseswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.OwnedPurchases;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAdsTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The settings singleton and the owned-purchase list are both static, so both are emptied
        // before each test.
        FreshStart.reset();
        OwnedPurchases.clear();
    }

    @After
    public void tearDown() {
        // Emptied again afterwards, so a purchase added here cannot reach other test classes that
        // share the static list.
        OwnedPurchases.clear();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppSettingsRuntime.APP_PREFS_PREFIX, Context.MODE_PRIVATE);
    }

    private static int storedPurchase() {
        // -9 comes back only when nothing is stored, which lets a test tell an unwritten flag from
        // a stored 0.
        return prefs().getInt(AppSettingsRuntime.IS_APP_PURCAHSED_INT_MAINAPP, -9);
    }

    // a returning user: location stored (1 = Southern), so no location dialog
    private static ActivityController<MainActivity> startController(int location) {
        // The location must be stored before setup, because the activity decides whether to show
        // the dialog while it starts.
        AppSettingsRuntime.getInstanceAppSettings()
                .saveLocationToSharedMainApp(RuntimeEnvironment.getApplication(), location);
        // The controller is returned so that a test can recreate the same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static MainActivity start(int location) {
        return startController(location).get();
    }

    private static void openSettings(MainActivity activity) {
        // Clicking the bottom-bar item moves to the Settings fragment, and running the looper lets
        // its views exist before they are looked up.
        activity.findViewById(R.id.navigation_notifications).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int guideBegin(MainActivity activity) {
        View guideline = activity.findViewById(R.id.top_guideline);
        // guideBegin is the top guideline's offset in pixels. The tests expect it to equal the ad
        // strip's bottom while ads show, and 0 once they are removed.
        return ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guideBegin;
    }

    @Test
    public void settingsTabShowsTextsAndTurnsGlobeForSouthern() {
        MainActivity activity = start(1);
        openSettings(activity);

        assertEquals("Settings", text(activity, R.id.titleTextView));
        assertEquals("Location", text(activity, R.id.titleSettings));
        assertEquals("Remove ads", text(activity, R.id.removeAdsTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payButton).getVisibility());
        assertEquals("About", text(activity, R.id.aboutTitle));
        // The globe icon is turned half around for the location that start(1) stored.
        assertEquals(180f, activity.findViewById(R.id.iconLocationWorldImageView).getRotation(), 0f);
    }

    @Test
    public void resetLocationRestartsWithLocationDialog() {
        MainActivity activity = start(1);
        openSettings(activity);

        // The settings image sets the location back to -1, which the next start reads as unset,
        // and restarts MainActivity.
        activity.findViewById(R.id.settingsImageView).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(-1, AppSettingsRuntime.getLocationOnEarthMainApp(activity));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the restart replace the task instead of stacking a second
        // MainActivity on top.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The location is now unset, so starting from the restart intent brings back the location
        // dialog, as on a first start.
        Robolectric.buildActivity(MainActivity.class, restart).setup();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, ((ListView) dialog.findViewById(R.id.options_list)).getAdapter().getCount());
    }

    @Test
    public void websiteRowOpensTheSite() {
        MainActivity activity = start(0);
        openSettings(activity);

        // The row sends an ACTION_VIEW intent for the app's web page, and getNextStartedActivity
        // captures it in place of opening a browser.
        activity.findViewById(R.id.goToWebsiteClickConfiguration).performClick();

        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://moonphases.example/Moon%20Phases.html", browse.getDataString());
    }

    @Test
    public void unpaidNewUserStoresZeroAndSeesAdStrip() {
        // a new user: empty settings, the location dialog shows over the Home screen
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();

        // With nothing owned, the start writes 0 instead of leaving the -9 default, so the flag is
        // stored for unpaid users too.
        assertEquals(0, storedPurchase());
        TextView adView = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Ad", adView.getText().toString());
        // The guideline sits at the strip's bottom edge, so the content starts where the strip
        // ends.
        assertTrue(guideBegin(activity) > 0);
        assertEquals(guideBegin(activity), adView.getBottom());
    }

    @Test
    public void payWhenUnpaidBuysNothingAndAdsStay() {
        MainActivity activity = start(0);
        openSettings(activity);

        // Clicking pay with nothing owned must open no error dialog and must not change the flag
        // or the ad state.
        activity.findViewById(R.id.payButton).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, storedPurchase());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payButton).getVisibility());
    }

    @Test
    public void paidStartHidesAdsAndSettingsShowsAdsRemoved() {
        // The purchase is added before the start, so the purchases query made at start finds it
        // and stores 1.
        OwnedPurchases.add("remove_ads", "token");
        MainActivity activity = start(0);

        assertEquals(1, storedPurchase());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        // With ads gone the guideline drops to 0, and the content takes over the strip's space.
        assertEquals(0, guideBegin(activity));

        openSettings(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.payButton).getVisibility());
        assertEquals("Ads removed!", text(activity, R.id.removeAdsTitle));
    }

    @Test
    public void purchaseFromBillingFlowIsAcknowledgedAndRemovesAds() {
        MainActivity activity = start(0);
        openSettings(activity);
        // The purchase is added after the start, so only the billing flow that the pay click runs
        // can find it. This tests that path apart from the query made at start.
        Purchase purchase = OwnedPurchases.add("remove_ads", "token");

        activity.findViewById(R.id.payButton).performClick();
        ShadowLooper.idleMainLooper();

        // The app must acknowledge the purchase it receives from the flow.
        assertTrue(purchase.isAcknowledged());
        assertEquals(1, storedPurchase());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(0, guideBegin(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.payButton).getVisibility());
        assertEquals("Ads removed!", text(activity, R.id.removeAdsTitle));
    }

    @Test
    public void failedQueryWithStoredPaidFlagStartsNoAds() {
        OwnedPurchases.add("remove_ads", "token");
        MainActivity activity = start(0);
        BillingViewModel billing = activity.getBillingViewModel();

        // a client not connected answers the purchases query with an error: -2
        billing.initializeBillingClient(activity);
        billing.showProductsStatus();
        ShadowLooper.idleMainLooper();

        // The live value holds the error -2 while the stored flag keeps its 1, and the ads stay
        // hidden, so a failed query does not override a stored paid state.
        assertEquals(-2, (int) billing.getLiveTempIsAppPurchased().getValue());
        assertEquals(1, storedPurchase());
        TextView adView = activity.findViewById(R.id.adView);
        assertEquals(View.GONE, adView.getVisibility());
        // The strip's text is empty rather than "Ad", so nothing was written into it.
        assertEquals("", adView.getText().toString());
        openSettings(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.payButton).getVisibility());
        assertEquals("Ads removed!", text(activity, R.id.removeAdsTitle));
    }

    @Test
    public void billingErrorShowsItsMessageOnce() {
        // The controller is kept so that this test can recreate the activity after the dialog.
        ActivityController<MainActivity> controller = startController(0);
        MainActivity activity = controller.get();
        openSettings(activity);
        // no connection: the product details query fails
        activity.getBillingViewModel().initializeBillingClient(activity);

        activity.findViewById(R.id.payButton).performClick();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Cannot connect to Google Billing Service."));
        // The error value is emptied once its dialog has been shown. The recreate below depends on
        // this.
        assertEquals("", activity.getBillingViewModel().getLiveTempLastError().getValue());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        dialog.dismiss();
        // The recreated activity observes the error value again, and the shown-dialog count
        // staying at 1 proves the emptied message does not show a second time.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(dialog.isShowing());
    }
}
