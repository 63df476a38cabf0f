/*
 * Binds the moon_phases_widget_180rotation layout: a RelativeLayout root, an ImageView, and an
 * included refresh button layout. bind finds the image and reuses the root for the root-level
 * field. It then looks up the include's root by id and wraps it with
 * RefreshButtonWidgetBinding.bind, so the nested holder is reached through
 * refreshWidgetButtonInclude. A missing image or include makes bind throw, naming the missing id.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatro.moonphaseswidget.R;

public final class MoonPhasesWidget180rotationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appwidgetImage180rotation;

  /**
   * The same object as rootView; bind takes it from the cast root with no lookup.
   */
  @NonNull
  public final RelativeLayout appwidgetMainXml180rotation;

  /**
   * Nested holder for the included layout; its button is reached as
   * refreshWidgetButtonInclude.refreshWidgetButton.
   */
  @NonNull
  public final RefreshButtonWidgetBinding refreshWidgetButtonInclude;

  private MoonPhasesWidget180rotationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appwidgetImage180rotation,
      @NonNull RelativeLayout appwidgetMainXml180rotation,
      @NonNull RefreshButtonWidgetBinding refreshWidgetButtonInclude) {
    this.rootView = rootView;
    this.appwidgetImage180rotation = appwidgetImage180rotation;
    this.appwidgetMainXml180rotation = appwidgetMainXml180rotation;
    this.refreshWidgetButtonInclude = refreshWidgetButtonInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonPhasesWidget180rotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonPhasesWidget180rotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moon_phases_widget_180rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonPhasesWidget180rotationBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.appwidget_image_180rotation;
      ImageView appwidgetImage180rotation = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage180rotation == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the include is
      // looked up.
      RelativeLayout appwidgetMainXml180rotation = (RelativeLayout) rootView;

      id = R.id.refreshWidgetButtonInclude;
      // Found as a plain View because its type is checked by RefreshButtonWidgetBinding.bind,
      // which casts it to ImageButton.
      View refreshWidgetButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (refreshWidgetButtonInclude == null) {
        break missingId;
      }
      RefreshButtonWidgetBinding binding_refreshWidgetButtonInclude = RefreshButtonWidgetBinding.bind(refreshWidgetButtonInclude);

      return new MoonPhasesWidget180rotationBinding((RelativeLayout) rootView,
          appwidgetImage180rotation, appwidgetMainXml180rotation, binding_refreshWidgetButtonInclude
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
