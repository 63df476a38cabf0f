/*
 * Binds the debug_text_widget layout, whose root is itself a TextView, so the binding holds that
 * one view twice: as the root and as debugWidgetText.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatro.moonphaseswidget.R;

public final class DebugTextWidgetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView debugWidgetText;

  private DebugTextWidgetBinding(@NonNull TextView rootView, @NonNull TextView debugWidgetText) {
    this.rootView = rootView;
    this.debugWidgetText = debugWidgetText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugTextWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugTextWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_text_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugTextWidgetBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard; a null root
    // gives a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the root view is cast and used directly, so a root that is not a TextView
    // throws ClassCastException.
    TextView debugWidgetText = (TextView) rootView;

    return new DebugTextWidgetBinding((TextView) rootView, debugWidgetText);
  }
}
