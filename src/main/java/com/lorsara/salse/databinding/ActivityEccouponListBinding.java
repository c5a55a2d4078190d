/*
 * Holds the coupon list screen's views after inflation: sort icon, empty-state container, list,
 * included toolbar, and the calendar and search texts. inflate passes the tree to bind, which
 * finds them in a fixed order. All six must exist or bind throws with the resource name of the
 * first one missing, so a returned binding never holds a null field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_eccoupon_list that the code uses, bound as a view binding. */
public final class ActivityEccouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included toolbar, so its inner views are reached as toolbar fields, not
   * directly on this class.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvSearch;

  private ActivityEccouponListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort, @NonNull LinearLayout llNoContent, @NonNull RecyclerView recyclerView, @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvCalendar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.llNoContent = llNoContent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCalendar = tvCalendar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEccouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attachment; the root's layout_ attributes then
    // have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEccouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so inflate returns the layout root itself, not parent;
    // attaching happens through addView only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_eccoupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEccouponListBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump past the constructor to the shared error path,
    // with id still set to the failed lookup. For example, a missing tv_calendar yields "Missing
    // required view with ID: " followed by its full resource name, ending in id/tv_calendar.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityEccouponListBinding((LinearLayout) rootView, ivSort, llNoContent, recyclerView, binding_toolbar, tvCalendar, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
