/*
 * Binds the refresh_button_widget layout, whose root is itself the ImageButton, so no child lookup
 * takes place. bind only casts the given view, and both fields refer to that one object. The
 * widget bindings call bind on their included view to get this holder.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatro.moonphaseswidget.R;

public final class RefreshButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton refreshWidgetButton;

  private RefreshButtonWidgetBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton refreshWidgetButton) {
    this.rootView = rootView;
    this.refreshWidgetButton = refreshWidgetButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshButtonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshButtonWidgetBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps null out of the non-null fields and fails
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button; a root of any other view type throws ClassCastException here.
    ImageButton refreshWidgetButton = (ImageButton) rootView;

    return new RefreshButtonWidgetBinding((ImageButton) rootView, refreshWidgetButton);
  }
}
