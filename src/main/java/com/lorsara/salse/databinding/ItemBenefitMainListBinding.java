/*
 * Keeps references to the views of the item_benefit_main_list layout, one row of a list. inflate
 * builds the tree and passes its root to bind. bind looks up eight children by ID in order and
 * uses the root RelativeLayout itself as layoutDetail. The instance is built only when all eight
 * children are found. Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemBenefitMainListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIconArrow;

  /**
   * The same object as rootView: bind assigns the cast root here, so layoutDetail and getRoot
   * return one and the same view.
   */
  @NonNull
  public final RelativeLayout layoutDetail;

  /**
   * Unlike layoutDetail, this RelativeLayout is found by lookup below the root.
   */
  @NonNull
  public final RelativeLayout layoutWelfareTitle;

  @NonNull
  public final TextView tvAvailableBenefit;

  @NonNull
  public final TextView tvAvailableBenefitTitle;

  @NonNull
  public final TextView tvAvailableDate;

  @NonNull
  public final TextView tvBenefitTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * Private, so every instance comes from bind after all its lookups have succeeded.
   */
  private ItemBenefitMainListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageIconArrow, @NonNull RelativeLayout layoutDetail,
      @NonNull RelativeLayout layoutWelfareTitle, @NonNull TextView tvAvailableBenefit,
      @NonNull TextView tvAvailableBenefitTitle, @NonNull TextView tvAvailableDate,
      @NonNull TextView tvBenefitTitle, @NonNull TextView tvDate, @NonNull TextView tvExpiryDate) {
    this.rootView = rootView;
    this.imageIconArrow = imageIconArrow;
    this.layoutDetail = layoutDetail;
    this.layoutWelfareTitle = layoutWelfareTitle;
    this.tvAvailableBenefit = tvAvailableBenefit;
    this.tvAvailableBenefitTitle = tvAvailableBenefitTitle;
    this.tvAvailableDate = tvAvailableDate;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvDate = tvDate;
    this.tvExpiryDate = tvExpiryDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and is not attached by the inflater, so the layout's
    // own root reaches bind.
    View root = inflater.inflate(R.layout.item_benefit_main_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks image_icon_arrow first, then the welfare title layout and the six text views in field
   * order. For example, if tv_available_date is missing, the arrow, the title layout and the two
   * available-benefit views are found, id ends at R.id.tv_available_date, and tv_benefit_title,
   * tv_date and tv_expiry_date are never looked up. A root that is not a RelativeLayout throws
   * ClassCastException.
   */
  @NonNull
  public static ItemBenefitMainListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image_icon_arrow;
      ImageView imageIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageIconArrow == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so this step neither changes id nor breaks out
      // of the block.
      RelativeLayout layoutDetail = (RelativeLayout) rootView;

      id = R.id.layout_welfare_title;
      RelativeLayout layoutWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelfareTitle == null) {
        break missingId;
      }

      id = R.id.tv_available_benefit;
      TextView tvAvailableBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBenefit == null) {
        break missingId;
      }

      id = R.id.tv_available_benefit_title;
      TextView tvAvailableBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tv_available_date;
      TextView tvAvailableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDate == null) {
        break missingId;
      }

      id = R.id.tv_benefit_title;
      TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as layoutDetail.
      return new ItemBenefitMainListBinding((RelativeLayout) rootView, imageIconArrow, layoutDetail,
          layoutWelfareTitle, tvAvailableBenefit, tvAvailableBenefitTitle, tvAvailableDate,
          tvBenefitTitle, tvDate, tvExpiryDate);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
