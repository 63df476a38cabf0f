/*
 * Binds the moon_phases_widget layout: a RelativeLayout root, an ImageView found by
 * appwidget_image, and an included refresh button. The include's root is found by
 * refreshWidgetButtonInclude and wrapped in its own RefreshButtonWidgetBinding. bind checks the
 * image first, then the include, and throws naming whichever is missing first.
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

public final class MoonPhasesWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appwidgetImage;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout appwidgetMainXml;

  @NonNull
  public final RefreshButtonWidgetBinding refreshWidgetButtonInclude;

  private MoonPhasesWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appwidgetImage, @NonNull RelativeLayout appwidgetMainXml,
      @NonNull RefreshButtonWidgetBinding refreshWidgetButtonInclude) {
    this.rootView = rootView;
    this.appwidgetImage = appwidgetImage;
    this.appwidgetMainXml = appwidgetMainXml;
    this.refreshWidgetButtonInclude = refreshWidgetButtonInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonPhasesWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonPhasesWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached then added by hand, so bind receives the layout root. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.moon_phases_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonPhasesWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.appwidget_image;
      ImageView appwidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage == null) {
        break missingId;
      }

      RelativeLayout appwidgetMainXml = (RelativeLayout) rootView;

      id = R.id.refreshWidgetButtonInclude;
      View refreshWidgetButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (refreshWidgetButtonInclude == null) {
        break missingId;
      }
      // Delegates to the nested binding, which casts the included view to ImageButton; an include
      // whose root is another view type fails there with ClassCastException.
      RefreshButtonWidgetBinding binding_refreshWidgetButtonInclude = RefreshButtonWidgetBinding.bind(refreshWidgetButtonInclude);

      return new MoonPhasesWidgetBinding((RelativeLayout) rootView, appwidgetImage,
          appwidgetMainXml, binding_refreshWidgetButtonInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
