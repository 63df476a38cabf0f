/*
 * Binds the moon_phases_widget_configuration layout: a LinearLayout root holding one required
 * Button with id addButton. inflate builds the tree and delegates to bind. bind returns the
 * holder, or throws a NullPointerException naming addButton when it is absent.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatro.moonphaseswidget.R;

public final class MoonPhasesWidgetConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  /**
   * Same object as rootView, filled in bind by casting the root, so both fields refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayoutWidgetConfiguration;

  private MoonPhasesWidgetConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull LinearLayout mainLayoutWidgetConfiguration) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.mainLayoutWidgetConfiguration = mainLayoutWidgetConfiguration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonPhasesWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonPhasesWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout root. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.moon_phases_widget_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonPhasesWidgetConfigurationBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.addButton;
      // Cast to Button on assignment; a non-Button view with this id throws ClassCastException.
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      LinearLayout mainLayoutWidgetConfiguration = (LinearLayout) rootView;

      return new MoonPhasesWidgetConfigurationBinding((LinearLayout) rootView, addButton,
          mainLayoutWidgetConfiguration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
