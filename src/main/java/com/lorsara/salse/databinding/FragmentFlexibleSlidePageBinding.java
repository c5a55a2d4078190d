/*
 * Binds the fragment_flexible_slide_page layout to a typed holder whose single public child is a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks the child up and throws if it is absent; otherwise it calls the
 * private constructor, so bind is the only way to get an instance.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class FragmentFlexibleSlidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAdFlexible;

  private FragmentFlexibleSlidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAdFlexible) {
    this.rootView = rootView;
    this.rvAdFlexible = rvAdFlexible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexibleSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexibleSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attachToRoot stays
    // false so the call returns the layout's own root rather than parent; attaching is done by
    // hand below so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_flexible_slide_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexibleSlidePageBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; a missing one breaks out with its id.
    int id;
    missingId: {
      RecyclerView rvAdFlexible = ViewBindings.findChildViewById(rootView, R.id.rvAdFlexible);
      if (rvAdFlexible == null) {
        id = R.id.rvAdFlexible;
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentFlexibleSlidePageBinding((ConstraintLayout) rootView, rvAdFlexible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
