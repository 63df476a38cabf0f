/*
 * Binds the fragment_dashboard layout to typed references for its two guidelines, note text and
 * RecyclerView, under a ConstraintLayout root. inflate creates the view tree and hands it to bind.
 * bind looks up each child by ID in a fixed order and throws on the first one missing.
 */
package com.soldatro.moonphaseswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatro.moonphaseswidget.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBarBottomCca;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; reached only through bind once all four children are found.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineBarBottomCca,
      @NonNull TextView noteTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineBarBottomCca = guidelineBarBottomCca;
    this.noteTextView = noteTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent afterwards only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it pointing at the
    // missing child.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineBarBottomCca;
      Guideline guidelineBarBottomCca = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBarBottomCca == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after every child lookup has succeeded.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, guideline,
          guidelineBarBottomCca, noteTextView, recyclerView);
    }
    // The numeric id becomes its resource name for the NullPointerException message, e.g. the name
    // of guidelineBarBottomCca if that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
