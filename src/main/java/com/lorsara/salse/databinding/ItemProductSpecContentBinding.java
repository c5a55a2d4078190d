/*
 * Binds the item_product_spec_content layout, rooted in a ConstraintLayout, into an object holding
 * two text views and two plain views as final fields. inflate creates the view tree, optionally
 * adds it to a parent, and then hands it to bind. bind looks up the four children by ID in order
 * and either builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemProductSpecContentBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;
  @NonNull

  public final TextView tvContent;
  @NonNull

  public final TextView tvContentTitle;
  @NonNull

  public final View vBaseline;
  @NonNull

  public final View vSeparateLine;

  /**
   * Reached only from bind, after each argument was checked for null.
   */
  private ItemProductSpecContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull View vBaseline, @NonNull View vSeparateLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.vBaseline = vBaseline;
    this.vSeparateLine = vSeparateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root that bind expects;
    // attaching, when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_spec_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpecContentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a failed lookup leaves it naming the missing view.
    int id;
    missingId: {
      // Resource IDs use underscores; the field names join the same words in camel case, so
      // tv_content is stored as tvContent.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.v_baseline;
      // vBaseline and vSeparateLine are plain Views, so any widget with these IDs satisfies the
      // lookup.
      View vBaseline = ViewBindings.findChildViewById(rootView, id);
      if (vBaseline == null) {
        break missingId;
      }

      id = R.id.v_separate_line;
      View vSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateLine == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all four lookups, so a root of another type
      // throws ClassCastException only once its children are found.
      return new ItemProductSpecContentBinding((ConstraintLayout) rootView, tvContent,
          tvContentTitle, vBaseline, vSeparateLine);
    }
    // Turns the int ID into a readable resource name for the message; this lookup throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
