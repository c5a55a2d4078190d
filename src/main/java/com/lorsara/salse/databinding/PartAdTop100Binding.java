/*
 * Binds the part_ad_top_100 layout: a ConstraintLayout root holding a RecyclerView and a title
 * TextView. Both inflate overloads funnel into bind, which resolves the RecyclerView and then the
 * TextView and returns a holder with typed references. A missing child stops bind with a
 * NullPointerException naming that id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdTop100Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAdTop100;

  @NonNull
  public final TextView tvTitleTop100;

  private PartAdTop100Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAdTop100,
      @NonNull TextView tvTitleTop100) {
    this.rootView = rootView;
    this.rvAdTop100 = rvAdTop100;
    this.tvTitleTop100 = tvTitleTop100;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdTop100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so it only borrows parent for layout params;
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.part_ad_top_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdTop100Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvAdTop100;
      RecyclerView rvAdTop100 = ViewBindings.findChildViewById(rootView, id);
      if (rvAdTop100 == null) {
        break missingId;
      }

      // Only reached after the RecyclerView was found, so id here identifies the TextView if it is
      // missing.
      id = R.id.tvTitleTop100;
      TextView tvTitleTop100 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop100 == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout.
      return new PartAdTop100Binding((ConstraintLayout) rootView, rvAdTop100, tvTitleTop100);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
