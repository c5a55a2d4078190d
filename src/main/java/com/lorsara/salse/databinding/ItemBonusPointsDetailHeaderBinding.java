/*
 * Keeps references to the views of the item_bonus_points_detail_header layout. inflate builds the
 * tree and passes its root to bind. bind looks up three children by ID and uses the root
 * LinearLayout itself as layoutHeader. If any child is missing, binding stops with a
 * NullPointerException that names its ID.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemBonusPointsDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBonusDetails;

  /**
   * The same object as rootView, assigned by bind without a lookup, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPossessBonus;

  @NonNull
  public final TextView tvBonusPoint;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ItemBonusPointsDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBonusDetails, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPossessBonus, @NonNull TextView tvBonusPoint) {
    this.rootView = rootView;
    this.layoutBonusDetails = layoutBonusDetails;
    this.layoutHeader = layoutHeader;
    this.layoutPossessBonus = layoutPossessBonus;
    this.tvBonusPoint = tvBonusPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusPointsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusPointsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_bonus_points_detail_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layout_bonus_details, then layout_possess_bonus, then tv_bonus_point. If the first one
   * is missing, id is R.id.layout_bonus_details at the break and neither of the others is looked
   * up. The root must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemBonusPointsDetailHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_bonus_details;
      LinearLayout layoutBonusDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusDetails == null) {
        break missingId;
      }

      // Taken from the root, so this step leaves id unchanged and cannot break out of the block.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.layout_possess_bonus;
      LinearLayout layoutPossessBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPossessBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_point;
      TextView tvBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoint == null) {
        break missingId;
      }

      return new ItemBonusPointsDetailHeaderBinding((LinearLayout) rootView, layoutBonusDetails,
          layoutHeader, layoutPossessBonus, tvBonusPoint);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
