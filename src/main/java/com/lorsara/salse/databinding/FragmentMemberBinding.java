/*
 * Binds fragment_member, a LinearLayout root holding the app's BottomBehaviorRecyclerView and an
 * included toolbar wrapped in a nested ToolbarBaseBinding. bind resolves the list first, then the
 * toolbar view. It then binds the toolbar's own children through ToolbarBaseBinding.bind before
 * building the holder, and throws naming the first id it cannot find.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.BottomBehaviorRecyclerView;

public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBehaviorRecyclerView recyclerView;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  private FragmentMemberBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBehaviorRecyclerView recyclerView, @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by hand below so bind receives the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; a missing one breaks out with its id.
    int id;
    missingId: {
      // The same recycler_view id is bound as SwipeBottomBehaviorRecyclerView in
      // FragmentMemberProductListBinding. The type here comes from this assignment's cast, so each
      // layout must hold the class its own binding expects.
      BottomBehaviorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Called only after the null check, so ToolbarBaseBinding.bind never receives null from
      // here.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      return new FragmentMemberBinding((LinearLayout) rootView, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
