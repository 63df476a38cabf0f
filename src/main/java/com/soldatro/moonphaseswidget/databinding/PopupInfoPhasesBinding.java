/*
 * Binds the popup_info_phases layout: a LinearLayout root containing a LinearLayout with id
 * goToWebsiteClick. inflate builds the tree and hands its root to bind. bind returns the holder or
 * throws a NullPointerException naming goToWebsiteClick.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatro.moonphaseswidget.R;

public final class PopupInfoPhasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind's assignment fails with ClassCastException if this id is given
   * to another view class.
   */
  @NonNull
  public final LinearLayout goToWebsiteClick;

  private PopupInfoPhasesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goToWebsiteClick) {
    this.rootView = rootView;
    this.goToWebsiteClick = goToWebsiteClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoPhasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoPhasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand after inflating, so bind gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.popup_info_phases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoPhasesBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.goToWebsiteClick;
      LinearLayout goToWebsiteClick = ViewBindings.findChildViewById(rootView, id);
      if (goToWebsiteClick == null) {
        break missingId;
      }

      return new PopupInfoPhasesBinding((LinearLayout) rootView, goToWebsiteClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
