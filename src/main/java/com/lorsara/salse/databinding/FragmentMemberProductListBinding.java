/*
 * Binds fragment_member_product_list, a ConstraintLayout root with a swipe list, a second
 * RecyclerView, a button, three text views, a constraint Group and an included toolbar. bind
 * checks eight ids in a fixed order and wraps the toolbar view in a nested ToolbarBaseBinding. It
 * then constructs the holder, or throws a NullPointerException naming the first id not found.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.SwipeBottomBehaviorRecyclerView;

public final class FragmentMemberProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMore;

  /**
   * A ConstraintLayout helper whose visibility is applied to the views it references in the
   * layout, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * The same recycler_view id as in fragment_member, but bound here as
   * SwipeBottomBehaviorRecyclerView; a view of another class under that id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final SwipeBottomBehaviorRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvRecommendMart;

  /**
   * A nested binding for the included toolbar layout, not a view; callers reach the toolbar's
   * children through it.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmpty2;

  @NonNull
  public final TextView tvEmpty3;

  /**
   * Private and called only from bind, which has already checked every argument for null. The
   * three TextView parameters share a type, so swapping them would still compile.
   */
  private FragmentMemberProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMore, @NonNull Group groupEmpty,
      @NonNull SwipeBottomBehaviorRecyclerView recyclerView,
      @NonNull RecyclerView rvRecommendMart, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvEmpty, @NonNull TextView tvEmpty2, @NonNull TextView tvEmpty3) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.groupEmpty = groupEmpty;
    this.recyclerView = recyclerView;
    this.rvRecommendMart = rvRecommendMart;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvEmpty2 = tvEmpty2;
    this.tvEmpty3 = tvEmpty3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot is false so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_member_product_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberProductListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; a missing one breaks out with its id.
    int id;
    missingId: {
      Button btnMore = ViewBindings.findChildViewById(rootView, R.id.btnMore);
      if (btnMore == null) {
        id = R.id.btnMore;
        break missingId;
      }

      Group groupEmpty = ViewBindings.findChildViewById(rootView, R.id.groupEmpty);
      if (groupEmpty == null) {
        id = R.id.groupEmpty;
        break missingId;
      }

      SwipeBottomBehaviorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      RecyclerView rvRecommendMart = ViewBindings.findChildViewById(rootView, R.id.rvRecommendMart);
      if (rvRecommendMart == null) {
        id = R.id.rvRecommendMart;
        break missingId;
      }

      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The toolbar is bound before tvEmpty is checked, so an exception thrown inside
      // ToolbarBaseBinding.bind surfaces even when the text views are also absent.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        id = R.id.tvEmpty;
        break missingId;
      }

      TextView tvEmpty2 = ViewBindings.findChildViewById(rootView, R.id.tvEmpty2);
      if (tvEmpty2 == null) {
        id = R.id.tvEmpty2;
        break missingId;
      }

      TextView tvEmpty3 = ViewBindings.findChildViewById(rootView, R.id.tvEmpty3);
      if (tvEmpty3 == null) {
        id = R.id.tvEmpty3;
        break missingId;
      }

      // The root cast runs only after all eight lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentMemberProductListBinding((ConstraintLayout) rootView, btnMore, groupEmpty,
          recyclerView, rvRecommendMart, binding_toolbar, tvEmpty, tvEmpty2, tvEmpty3);
    }
    // id holds the first absent view in lookup order. For example, with only tvEmpty2 absent, the
    // message ends in id/tvEmpty2 after the resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
