/*
 * Keeps references to the views of the item_benefit_detail_header layout for code that fills in
 * the header. inflate builds the tree and passes its root to bind. bind looks up three children by
 * ID and uses the root LinearLayout itself as layoutHeader. If any child is missing, binding stops
 * with a NullPointerException that names its ID.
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

public final class ItemBenefitDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBonusDetails;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for it, so this
   * field can never cause a failed lookup.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPossessBonus;

  @NonNull
  public final TextView tvWelfarePoint;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private ItemBenefitDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBonusDetails, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPossessBonus, @NonNull TextView tvWelfarePoint) {
    this.rootView = rootView;
    this.layoutBonusDetails = layoutBonusDetails;
    this.layoutHeader = layoutHeader;
    this.layoutPossessBonus = layoutPossessBonus;
    this.tvWelfarePoint = tvWelfarePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params only; attaching happens separately below, so bind receives
    // the layout's own root and not parent.
    View root = inflater.inflate(R.layout.item_benefit_detail_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layout_bonus_details, then layout_possess_bonus, then tv_welfare_point. If
   * layout_possess_bonus is absent, id holds that ID at the break and tv_welfare_point is never
   * looked up. A root that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public static ItemBenefitDetailHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_bonus_details;
      LinearLayout layoutBonusDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusDetails == null) {
        break missingId;
      }

      // Taken straight from the root, so this is the one step that neither updates id nor can
      // break out of the block.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.layout_possess_bonus;
      LinearLayout layoutPossessBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPossessBonus == null) {
        break missingId;
      }

      id = R.id.tv_welfare_point;
      TextView tvWelfarePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfarePoint == null) {
        break missingId;
      }

      return new ItemBenefitDetailHeaderBinding((LinearLayout) rootView, layoutBonusDetails,
          layoutHeader, layoutPossessBonus, tvWelfarePoint);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
