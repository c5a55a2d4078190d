/*
 * Binds the item_product_spec_title layout, rooted in a RelativeLayout, into an object holding its
 * single title text view. inflate creates the view and may add it to a parent before calling bind,
 * which looks up tv_spec_title and throws a NullPointerException naming that ID if it is absent.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemProductSpecTitleBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;
  @NonNull

  public final TextView tvSpecTitle;

  private ItemProductSpecTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by LayoutInflater here, so the returned view is the RelativeLayout
    // root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_product_spec_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpecTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so it is also the only ID the error below can report.
      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout only after the title is found; a root of another type throws
      // ClassCastException.
      return new ItemProductSpecTitleBinding((RelativeLayout) rootView, tvSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
