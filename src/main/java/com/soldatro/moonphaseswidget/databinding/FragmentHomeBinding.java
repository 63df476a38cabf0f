/*
 * Binds the fragment_home layout under a RelativeLayout root, giving typed references to the
 * moon-phase ViewPager, the image, the date texts, and the calendar button with its wrapper
 * layouts. inflate builds the view tree and hands it to bind, which looks up each required child
 * by ID in a fixed order. The first child not found stops binding with a NullPointerException
 * naming its ID. A caller therefore never gets a partly filled binding.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.soldatro.moonphaseswidget.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateWithCalendarButton;

  /**
   * Same view as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout fragmentHomeId;

  @NonNull
  public final ImageView moonPhaseImage;

  @NonNull
  public final MaterialButton showCalendarButton;

  @NonNull
  public final RelativeLayout showCalendarButtonOuter;

  @NonNull
  public final TextView textCurrentDate;

  @NonNull
  public final TextView textDateSelected;

  @NonNull
  public final RelativeLayout textDateSelectedOuter;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final ViewPager viewPagerMainMoonPhaseImages;

  /**
   * Private; instances come only from bind, after all nine child lookups succeed.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateWithCalendarButton, @NonNull RelativeLayout fragmentHomeId,
      @NonNull ImageView moonPhaseImage, @NonNull MaterialButton showCalendarButton,
      @NonNull RelativeLayout showCalendarButtonOuter, @NonNull TextView textCurrentDate,
      @NonNull TextView textDateSelected, @NonNull RelativeLayout textDateSelectedOuter,
      @NonNull TextView textHome, @NonNull ViewPager viewPagerMainMoonPhaseImages) {
    this.rootView = rootView;
    this.dateWithCalendarButton = dateWithCalendarButton;
    this.fragmentHomeId = fragmentHomeId;
    this.moonPhaseImage = moonPhaseImage;
    this.showCalendarButton = showCalendarButton;
    this.showCalendarButtonOuter = showCalendarButtonOuter;
    this.textCurrentDate = textCurrentDate;
    this.textDateSelected = textDateSelected;
    this.textDateSelectedOuter = textDateSelectedOuter;
    this.textHome = textHome;
    this.viewPagerMainMoonPhaseImages = viewPagerMainMoonPhaseImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false during inflation; the root is added by hand only when attachToParent
    // is true, and then parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; a null result breaks to the error path below with id
    // still naming that child.
    missingId: {
      id = R.id.date_with_calendar_button;
      LinearLayout dateWithCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (dateWithCalendarButton == null) {
        break missingId;
      }

      // Taken from the root itself between lookups; a root that is not a RelativeLayout throws
      // ClassCastException here, after the first lookup has already passed.
      RelativeLayout fragmentHomeId = (RelativeLayout) rootView;

      id = R.id.moonPhaseImage;
      ImageView moonPhaseImage = ViewBindings.findChildViewById(rootView, id);
      if (moonPhaseImage == null) {
        break missingId;
      }

      id = R.id.showCalendarButton;
      MaterialButton showCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (showCalendarButton == null) {
        break missingId;
      }

      id = R.id.show_calendar_button_outer;
      RelativeLayout showCalendarButtonOuter = ViewBindings.findChildViewById(rootView, id);
      if (showCalendarButtonOuter == null) {
        break missingId;
      }

      id = R.id.text_current_date;
      TextView textCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDate == null) {
        break missingId;
      }

      id = R.id.textDateSelected;
      TextView textDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (textDateSelected == null) {
        break missingId;
      }

      id = R.id.text_date_selected_outer;
      RelativeLayout textDateSelectedOuter = ViewBindings.findChildViewById(rootView, id);
      if (textDateSelectedOuter == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.viewPagerMainMoonPhaseImages;
      ViewPager viewPagerMainMoonPhaseImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMainMoonPhaseImages == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through fragmentHomeId, as a field, so the two
      // refer to one view.
      return new FragmentHomeBinding((RelativeLayout) rootView, dateWithCalendarButton,
          fragmentHomeId, moonPhaseImage, showCalendarButton, showCalendarButtonOuter,
          textCurrentDate, textDateSelected, textDateSelectedOuter, textHome,
          viewPagerMainMoonPhaseImages);
    }
    // getResourceName maps the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
