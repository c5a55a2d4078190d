/*
 * Binds the part_ad_top_20 layout, a ConstraintLayout root with a RecyclerView and a title
 * TextView. inflate produces the tree, and bind collects the two children, in that order, into one
 * holder that callers read through public fields. If either id is absent from the tree, bind
 * throws instead of returning a partial holder.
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

public final class PartAdTop20Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids recyclerViewTop20 and titleTop20, unlike the rv and tv
   * prefixes of the Top100 binding.
   */
  @NonNull
  public final RecyclerView recyclerViewTop20;

  @NonNull
  public final TextView titleTop20;

  private PartAdTop20Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTop20, @NonNull TextView titleTop20) {
    this.rootView = rootView;
    this.recyclerViewTop20 = recyclerViewTop20;
    this.titleTop20 = titleTop20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdTop20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdTop20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView below is called on it.
    View root = inflater.inflate(R.layout.part_ad_top_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdTop20Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerViewTop20;
      RecyclerView recyclerViewTop20 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop20 == null) {
        break missingId;
      }

      id = R.id.titleTop20;
      TextView titleTop20 = ViewBindings.findChildViewById(rootView, id);
      if (titleTop20 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new PartAdTop20Binding((ConstraintLayout) rootView, recyclerViewTop20, titleTop20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
