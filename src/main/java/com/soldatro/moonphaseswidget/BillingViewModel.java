/*
 * Connects to the Play Billing client, reports whether the single in-app product "remove_ads" is
 * owned, and launches its purchase flow. initializeBillingClient must run before any other billing
 * method, since they all use the client it builds. A successful connection from
 * startBillingConnection leads to showProductsStatus, which checks existing purchases, while new
 * purchases reach the listener and are acknowledged. Results are posted to two LiveData fields
 * read through getters: a purchase state (-1 initial, -2 query failed, 0 not owned, 1 owned) and a
 * last error message.
 */
package com.soldatro.moonphaseswidget;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class BillingViewModel extends ViewModel {

    /**
     * Static, and reassigned to the same settings singleton each time a view model is constructed.
     */
    public static AppSettingsRuntime appSettingsRuntime;
    private BillingClient billingClient;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * -1 means no result has been posted yet; later values are 0, 1 or -2.
     */
    private MutableLiveData<Integer> liveTempIsAppPurchased = new MutableLiveData<>(-1); // Initialize LiveData
    private MutableLiveData<String> liveTempLastError = new MutableLiveData<>("");
    public boolean isHomeInitialized = false;

    public BillingViewModel() {
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
    }

    public void initializeBillingClient(Context context) {
        // Initialize purchasesUpdatedListener
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // Only an OK result with a non-null list is handled; a user cancel or any other
                // code posts nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                } else {
                }
            }
        };

        // Build the billing client with the purchases listener
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

    }


    public void startBillingConnection() {
        // Returns at once, and the outcome arrives later in one of the two callbacks below.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Log.d("This is the billing result:", String.valueOf(billingResult.getResponseCode()));

                // OK goes on to query owned purchases; any other code hands over to the retry
                // routine.
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    showProductsStatus();
                } else {
                    retryBillingServiceConnection();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Connection lost, try to reconnect
                retryBillingServiceConnection();
            }
        });
    }


    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are handled, and the
     * product counts as owned (1) only after the acknowledgement returns OK. Pending or already
     * acknowledged purchases post nothing here.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                                    updateLiveTempIsAppPurchased(1);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Looks up the details of "remove_ads" as an in-app product, then starts a purchase flow for
     * each detail returned. The activity is needed because the flow is launched on it.
     */
    public void startPurchaseFlow(final MainActivity mainActivity) {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("remove_ads")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         @NonNull List<ProductDetails> productDetailsList) {
                        Log.e("This is the billing result:", String.valueOf(billingResult.getResponseCode()));
                        // check billingResult
                        // process returned productDetailsList

                        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                            // An empty list posts neither a state nor an error, so nothing visible
                            // happens.
                            if (productDetailsList != null && productDetailsList.size() > 0) {
                                for (ProductDetails productDetails : productDetailsList) {
                                    initiatePurchaseNewer(mainActivity, productDetails);
                                }
                            }

                        } else {
                            // Any non-OK result from the detail query becomes the last error for
                            // observers to show.
                            updateLiveTempLastError("Cannot connect to Google Billing Service. Check your internet connection and that your Google Play Services and Google Play Store are updated. Please try again (later) ... ");
                        }
                    }
                });

    }

    /**
     * Asks the client which in-app purchases the user owns and posts the state. Each purchase in
     * the list posts a value in turn, so the last one decides the final state, and only the first
     * product id of each purchase is compared. For example, a PURCHASED "remove_ads" followed by
     * another purchase posts 1 and then 0, ending at 0.
     */
    public void showProductsStatus() {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        // check billingResult
                        // process returned purchase list
                        if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                            // A failed query posts -2, kept apart from 0 so observers can tell
                            // "unknown" from "not owned".
                            updateLiveTempIsAppPurchased(-2);
                        } else if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                            if (purchases != null && purchases.size() > 0) {
                                for (Purchase purchase : purchases) {
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                            && purchase.getProducts().get(0).equals("remove_ads")) {
                                        updateLiveTempIsAppPurchased(1);
                                    } else {
                                        updateLiveTempIsAppPurchased(0);
                                    }
                                }
                            } else {
                                // A null or empty list means nothing is owned.
                                updateLiveTempIsAppPurchased(0);
                            }
                        }
                    }
                }
        );
    }

    public void initiatePurchaseNewer(MainActivity mainActivity, ProductDetails product) {
        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(product)
                                .build()
                );
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();

        // The response code is read but not stored; the purchase outcome arrives through
        // purchasesUpdatedListener.
        billingClient.launchBillingFlow(mainActivity, billingFlowParams).getResponseCode();

    }


    // Method to get LiveData
    public LiveData<Integer> getLiveTempIsAppPurchased() {
        return liveTempIsAppPurchased;
    }

    public void updateLiveTempIsAppPurchased(Integer newValue) {
        // postValue may be called from billing callback threads and delivers to observers on the
        // main thread; posts made close together may reach observers only as the latest value.
        liveTempIsAppPurchased.postValue(newValue); // Post value to notify observers
    }

    // Method to get LiveData
    public LiveData<String> getLiveTempLastError() {
        return liveTempLastError;
    }

    public void updateLiveTempLastError(String newValue) {
        liveTempLastError.postValue(newValue); // Post value to notify observers
    }

    // Method to retry billing service connection
    private void retryBillingServiceConnection() {
        // Limits the loop to five startConnection calls.
        final int MAX_RETRIES = 5;
        int retryCount = 1;

        // Create a final array to hold isConnectionEstablished

        final boolean[] isConnectionEstablished = {false}; // Initialize isConnectionEstablished
        do{
            try{
                // Each attempt registers a new state listener.
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {

                    }

                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        // On OK the flag is set so the loop stops, and owned purchases are queried
                        // as after a normal connection.
                        if(billingResult.getResponseCode() == BillingResponseCode.OK){
                            isConnectionEstablished[0] = true;
                            showProductsStatus(); // Proceed with processing purchases you might have already made.
                        }else{
                            throw null; // Throw NullPointerException if billing result is not OK
                        }
                    }
                });
            }catch(Exception e){

                final String message = e.getMessage();

            }
            // Count every attempt, the connection result only arrives asynchronously
            retryCount++;
        }while(retryCount <= MAX_RETRIES && !isConnectionEstablished[0]);

    }


}
