/*
 * Inflates the fragment_notifications layout, or wraps an already inflated copy, and holds typed
 * references to its ConstraintLayout root and fifteen named descendants. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves every id in a fixed order and
 * either returns a fully populated holder or throws, naming the first id it could not find.
 * Callers show getRoot() and reach children through the public final fields, which are set once
 * and do not follow later changes to the view tree.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatro.moonphaseswidget.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the passed view to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView aboutTitle;

  /**
   * The three divider fields are typed as plain View, so bind accepts any view class carrying
   * these ids.
   */
  @NonNull
  public final View dividerHowAdd;

  @NonNull
  public final View dividerRemoveAds;

  @NonNull
  public final View dividerSettings;

  @NonNull
  public final LinearLayout goToWebsiteClickConfiguration;

  @NonNull
  public final ImageView iconLocationWorldImageView;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView removeAdsText;

  @NonNull
  public final TextView removeAdsTitle;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final TextView titleSettings;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to build an instance, and every view has passed its null
   * check before it is stored.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutText, @NonNull TextView aboutTitle, @NonNull View dividerHowAdd,
      @NonNull View dividerRemoveAds, @NonNull View dividerSettings,
      @NonNull LinearLayout goToWebsiteClickConfiguration,
      @NonNull ImageView iconLocationWorldImageView, @NonNull TextView instructionsTextView,
      @NonNull TextView locationTextView, @NonNull Button payButton,
      @NonNull TextView removeAdsText, @NonNull TextView removeAdsTitle,
      @NonNull ImageView settingsImageView, @NonNull TextView titleSettings,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.aboutTitle = aboutTitle;
    this.dividerHowAdd = dividerHowAdd;
    this.dividerRemoveAds = dividerRemoveAds;
    this.dividerSettings = dividerSettings;
    this.goToWebsiteClickConfiguration = goToWebsiteClickConfiguration;
    this.iconLocationWorldImageView = iconLocationWorldImageView;
    this.instructionsTextView = instructionsTextView;
    this.locationTextView = locationTextView;
    this.payButton = payButton;
    this.removeAdsText = removeAdsText;
    this.removeAdsTitle = removeAdsTitle;
    this.settingsImageView = settingsImageView;
    this.titleSettings = titleSettings;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller must add getRoot() to a container itself,
   * and the root's layout params are not generated from any parent.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand below, because inflating
    // attached would return the parent instead of the layout root that bind expects. A given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among the descendants of rootView with ViewBindings.findChildViewById. The
   * lookup order decides which id the error names when several are missing: a layout lacking both
   * aboutTitle and payButton reports aboutTitle.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.aboutText;
      // The found view is cast to the variable's type on assignment, so a view with this id but of
      // another class throws ClassCastException rather than taking the missing-id path.
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.aboutTitle;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.divider_how_add;
      View dividerHowAdd = ViewBindings.findChildViewById(rootView, id);
      if (dividerHowAdd == null) {
        break missingId;
      }

      id = R.id.divider_remove_ads;
      View dividerRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (dividerRemoveAds == null) {
        break missingId;
      }

      id = R.id.divider_settings;
      View dividerSettings = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettings == null) {
        break missingId;
      }

      id = R.id.goToWebsiteClickConfiguration;
      LinearLayout goToWebsiteClickConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (goToWebsiteClickConfiguration == null) {
        break missingId;
      }

      id = R.id.iconLocationWorldImageView;
      ImageView iconLocationWorldImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconLocationWorldImageView == null) {
        break missingId;
      }

      id = R.id.instructionsTextView;
      TextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.removeAdsText;
      TextView removeAdsText = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsText == null) {
        break missingId;
      }

      id = R.id.removeAdsTitle;
      TextView removeAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsTitle == null) {
        break missingId;
      }

      id = R.id.settingsImageView;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.titleSettings;
      TextView titleSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleSettings == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, aboutText, aboutTitle,
          dividerHowAdd, dividerRemoveAds, dividerSettings, goToWebsiteClickConfiguration,
          iconLocationWorldImageView, instructionsTextView, locationTextView, payButton,
          removeAdsText, removeAdsTitle, settingsImageView, titleSettings, titleTextView);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
