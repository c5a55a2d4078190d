/*
 * Gives typed access to the views of the activity_order_main layout: a condition bar, a list, a
 * spinner, a reminder label and an included toolbar, under a RelativeLayout root. inflate builds
 * the tree and hands it to bind, which looks up each view in a fixed order and constructs the
 * binding only after all of them are found.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityOrderMainBinding implements ViewBinding {
  /**
   * Same object as layoutMain; both come from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout llCondition;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spInterval;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvRemind;

  private ActivityOrderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout llCondition,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spInterval,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.llCondition = llCondition;
    this.recyclerView = recyclerView;
    this.spInterval = spInterval;
    this.toolbar = toolbar;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends layout params; the root is added by hand
    // below, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_order_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken straight from the root by cast, with no id lookup, so a root that is not a
      // RelativeLayout fails here with ClassCastException before any other view is checked.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.ll_condition;
      RelativeLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sp_interval;
      Spinner spInterval = ViewBindings.findChildViewById(rootView, id);
      if (spInterval == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is made only after the toolbar view itself is found, so a
      // missing toolbar is reported under R.id.toolbar.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      return new ActivityOrderMainBinding((RelativeLayout) rootView, layoutMain, llCondition,
          recyclerView, spInterval, binding_toolbar, tvRemind);
    }
    // id holds the last id assigned before the break, which is the first missing view, e.g.
    // tv_remind if only that one is absent; its resource name completes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
