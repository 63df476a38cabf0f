/*
 * Binds the item_page_viewer layout, whose LinearLayout root must contain one ImageView with id
 * moonPhaseImageViewForPager. inflate builds the tree and hands the root to bind, which returns
 * the holder or throws naming the id when the image view is absent.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatro.moonphaseswidget.R;

public final class ItemPageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moonPhaseImageViewForPager;

  private ItemPageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moonPhaseImageViewForPager) {
    this.rootView = rootView;
    this.moonPhaseImageViewForPager = moonPhaseImageViewForPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so that bind receives the layout root, not the parent.
    // A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_page_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageViewerBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.moonPhaseImageViewForPager;
      ImageView moonPhaseImageViewForPager = ViewBindings.findChildViewById(rootView, id);
      if (moonPhaseImageViewForPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemPageViewerBinding((LinearLayout) rootView, moonPhaseImageViewForPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
