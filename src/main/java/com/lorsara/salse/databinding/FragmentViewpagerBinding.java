/*
 * Turns the fragment_viewpager layout, rooted in a RelativeLayout, into a holder with two
 * TextViews, a BottomBehaviorRecyclerView and a nested RelativeLayout. Both inflate overloads hand
 * the inflated root to bind. bind looks up no_message, recycler_view, warning and warning_layout
 * in that order. It returns the holder only if all four are present, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import com.lorsara.salse.views.BottomBehaviorRecyclerView;

public final class FragmentViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noMessage;

  @NonNull
  public final BottomBehaviorRecyclerView recyclerView;

  @NonNull
  public final TextView warning;

  @NonNull
  public final RelativeLayout warningLayout;

  private FragmentViewpagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView noMessage,
      @NonNull BottomBehaviorRecyclerView recyclerView, @NonNull TextView warning,
      @NonNull RelativeLayout warningLayout) {
    this.rootView = rootView;
    this.noMessage = noMessage;
    this.recyclerView = recyclerView;
    this.warning = warning;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is returned as is and added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. For example, if warning is
    // absent, no_message and recycler_view are found, and the exception names warning.
    missingId: {
      id = R.id.no_message;
      TextView noMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result is cast to BottomBehaviorRecyclerView on assignment. If the layout declares a
      // plain RecyclerView under this id, ClassCastException is thrown here rather than the break
      // being taken.
      BottomBehaviorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      RelativeLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // warningLayout is a separate RelativeLayout found by id and is distinct from the root.
      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new FragmentViewpagerBinding((RelativeLayout) rootView, noMessage, recyclerView,
          warning, warningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
