/*
 * Binds the custom_dialog_item layout to typed fields for its title text and options list. The
 * LinearLayout root is exposed both as the root and as mainLayoutWidgetConfigurationLocations.
 * bind throws a NullPointerException naming the first required child it cannot find.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatro.moonphaseswidget.R;

public final class CustomDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayoutWidgetConfigurationLocations;

  @NonNull
  public final ListView optionsList;

  @NonNull
  public final TextView titleText;

  private CustomDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayoutWidgetConfigurationLocations,
      @NonNull ListView optionsList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mainLayoutWidgetConfigurationLocations = mainLayoutWidgetConfigurationLocations;
    this.optionsList = optionsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-ID error.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    // id is updated before each lookup so the error path below names the child that was not found.
    missingId: {
      id = R.id.options_list;
      ListView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // root fills both the root slot and the mainLayoutWidgetConfigurationLocations slot, so the
      // two fields refer to one view.
      return new CustomDialogItemBinding(root, root, optionsList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
