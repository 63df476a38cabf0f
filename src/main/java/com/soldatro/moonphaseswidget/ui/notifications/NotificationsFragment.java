/*
 * Builds the settings and purchase screen: it inflates the view binding, wires click handlers on
 * the settings icon, pay button and website row, and rotates the earth icon from the shared
 * AppSettingsRuntime singleton. Purchase state arrives through the host activity's
 * BillingViewModel LiveData, observed for the view's lifetime. A value of 1, or -2 with a stored
 * flag of 1, switches the ad-removal section to its thank-you state. The settings icon clears the
 * stored location and relaunches MainActivity in a fresh task.
 */
package com.soldatro.moonphaseswidget.ui.notifications;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.soldatro.moonphaseswidget.AppSettingsRuntime;
import com.soldatro.moonphaseswidget.BillingViewModel;
import com.soldatro.moonphaseswidget.MainActivity;
import com.soldatro.moonphaseswidget.R;
import com.soldatro.moonphaseswidget.databinding.FragmentNotificationsBinding;

public class NotificationsFragment extends Fragment {

    private FragmentNotificationsBinding binding;
    /**
     * Static, so it holds the singleton across fragment instances; it is assigned in the settings
     * click handler and when the earth icon exists, and the purchase observer reads it.
     */
    private static AppSettingsRuntime appSettingsRuntime;

    private BillingViewModel billingViewModel;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        ImageView settingsButton = root.findViewById(R.id.settingsImageView);

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset the saved location
                appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
                // -1 is the value passed to reset the saved location; restartApp then relaunches
                // MainActivity so the app starts over with that cleared value.
                appSettingsRuntime.saveLocationToSharedMainApp(getContext(), -1);

                restartApp(); // Restart the app
            }
        });

        ImageView earthImageView = root.findViewById(R.id.iconLocationWorldImageView);
        if (earthImageView != null) {
            appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
            // The angle comes from the shared settings object, so the icon shows whatever rotation
            // that object currently holds.
            earthImageView.setRotation(appSettingsRuntime.getLocationOnEarthStartingImageRotation());
        }

        Button btnPay = root.findViewById(R.id.payButton);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is cast to MainActivity on each click, so this fragment must be
                // hosted by MainActivity or the cast throws ClassCastException.
                billingViewModel = ((MainActivity) requireActivity()).getBillingViewModel();
                MainActivity mActivity = (MainActivity) getActivity();
                billingViewModel.startPurchaseFlow(mActivity);
            }
        });

        billingViewModel = ((MainActivity) requireActivity()).getBillingViewModel();
        // Observing with getViewLifecycleOwner ties the callback to this view, so it stops after
        // onDestroyView and root stays the live hierarchy. -2 defers to the stored purchase flag,
        // -1 and 0 leave the screen unchanged, and 1 stores the purchase as 1 and then updates the
        // view.
        billingViewModel.getLiveTempIsAppPurchased().observe(getViewLifecycleOwner(), isPurchased -> {
            if (isPurchased == -2) {
                int isShared = appSettingsRuntime.getUpdateIsAppPurchased(getContext());
                if (isShared == 0) {
                    // Is not purchased on app, so do nothing
                } else if (isShared == 1) {
                    hideElementsAsBought(root);
                }
            } else if (isPurchased == -1) {
                // Is not purchased on app, so do nothing
            } else if (isPurchased == 0) {
                // Is not purchased on app, so do nothing
            } else if (isPurchased == 1) {
                appSettingsRuntime.setIsAppPurchased(getContext(), 1);
                hideElementsAsBought(root);
            }
        });

        LinearLayout layoutWebsite = root.findViewById(R.id.goToWebsiteClickConfiguration);
        layoutWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open browser
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://moonphases.example/Moon%20Phases.html"));
                startActivity(browse);
            }
        });

        return root;
    }

    /**
     * Puts the ad-removal section in its purchased state: the pay button becomes GONE so it takes
     * no layout space, and the title and body get fixed English strings.
     */
    private void hideElementsAsBought(View root) {
        Button btnPay = root.findViewById(R.id.payButton);
        btnPay.setVisibility(View.GONE);
        TextView textViewTitle = root.findViewById(R.id.removeAdsTitle);
        TextView textViewText = root.findViewById(R.id.removeAdsText);
        String resultTitle = "Ads removed!";

        String resultText = "Thank you for chipping in and your support! Ads should NOT be rolling, rolling, rolling, rolling (uh) ....";
        textViewTitle.setText(resultTitle);
        textViewText.setText(resultText);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed lets the old view hierarchy be
        // collected while the fragment instance lives on.
        binding = null;
    }

    private void restartApp() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task before
        // MainActivity starts, so the app restarts from one fresh activity instead of stacking on
        // the old ones.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
