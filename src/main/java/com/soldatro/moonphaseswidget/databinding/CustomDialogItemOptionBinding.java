/*
 * Binds the custom_dialog_item_option layout, giving typed references to the option text, the icon
 * container and five phase icons from new moon start through full moon to new moon end. bind
 * checks the children in a fixed order and throws a NullPointerException naming the first one
 * missing. Callers therefore get either a fully populated binding or none.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatro.moonphaseswidget.R;

public final class CustomDialogItemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five icon fields are numbered 1 to 5 in phase order in their names, and each must be
   * present in the layout.
   */
  @NonNull
  public final ImageView alertOption1NewMoonStart;

  @NonNull
  public final ImageView alertOption2WaxingCrescent;

  @NonNull
  public final ImageView alertOption3FullMoon;

  @NonNull
  public final ImageView alertOption4WaningCrescent;

  @NonNull
  public final ImageView alertOption5NewMoonEnd;

  /**
   * Looked up as a child by ID like the icons, unlike the root view.
   */
  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView optionText;

  /**
   * Private; only bind constructs it, after all seven child lookups succeed.
   */
  private CustomDialogItemOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertOption1NewMoonStart,
      @NonNull ImageView alertOption2WaxingCrescent,
      @NonNull ImageView alertOption3FullMoon,
      @NonNull ImageView alertOption4WaningCrescent,
      @NonNull ImageView alertOption5NewMoonEnd,
      @NonNull LinearLayout iconContainer,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.alertOption1NewMoonStart = alertOption1NewMoonStart;
    this.alertOption2WaxingCrescent = alertOption2WaxingCrescent;
    this.alertOption3FullMoon = alertOption3FullMoon;
    this.alertOption4WaningCrescent = alertOption4WaningCrescent;
    this.alertOption5NewMoonEnd = alertOption5NewMoonEnd;
    this.iconContainer = iconContainer;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogItemOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id first, so on a failed lookup the break carries the ID of exactly that
    // child to the error path.
    missingId: {
      id = R.id.alert_option1_new_moon_start;
      ImageView alertOption1NewMoonStart = ViewBindings.findChildViewById(rootView, id);
      if (alertOption1NewMoonStart == null) {
        break missingId;
      }

      id = R.id.alert_option2_waxing_crescent;
      ImageView alertOption2WaxingCrescent = ViewBindings.findChildViewById(rootView, id);
      if (alertOption2WaxingCrescent == null) {
        break missingId;
      }

      id = R.id.alert_option3_full_moon;
      ImageView alertOption3FullMoon = ViewBindings.findChildViewById(rootView, id);
      if (alertOption3FullMoon == null) {
        break missingId;
      }

      id = R.id.alert_option4_waning_crescent;
      ImageView alertOption4WaningCrescent = ViewBindings.findChildViewById(rootView, id);
      if (alertOption4WaningCrescent == null) {
        break missingId;
      }

      id = R.id.alert_option5_new_moon_end;
      ImageView alertOption5NewMoonEnd = ViewBindings.findChildViewById(rootView, id);
      if (alertOption5NewMoonEnd == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded; a root of another
      // type fails here with ClassCastException.
      return new CustomDialogItemOptionBinding((LinearLayout) rootView, alertOption1NewMoonStart,
          alertOption2WaxingCrescent, alertOption3FullMoon, alertOption4WaningCrescent,
          alertOption5NewMoonEnd, iconContainer, optionText);
    }
    // Resolves the numeric ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
