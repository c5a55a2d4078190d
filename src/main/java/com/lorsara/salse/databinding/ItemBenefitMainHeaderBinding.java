/*
 * Keeps references to the views of the item_benefit_main_header layout. inflate builds the tree
 * and passes its root to bind. bind looks up six children by ID and uses the root LinearLayout as
 * layoutHeader. The instance is built only when every child is found. Otherwise bind throws a
 * NullPointerException that names the first ID it could not find.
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

public final class ItemBenefitMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBonusInformation;

  /**
   * The same object as rootView: bind assigns the root instead of looking it up, so it cannot be
   * the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPossessWelfare;

  @NonNull
  public final LinearLayout layoutWelfareDetails;

  @NonNull
  public final TextView tvBenefitPay;

  @NonNull
  public final TextView tvBenefitPoint;

  @NonNull
  public final TextView tvEffectBenefit;

  /**
   * Private, so callers go through bind and never get an instance with a null view.
   */
  private ItemBenefitMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBonusInformation, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPossessWelfare, @NonNull LinearLayout layoutWelfareDetails,
      @NonNull TextView tvBenefitPay, @NonNull TextView tvBenefitPoint,
      @NonNull TextView tvEffectBenefit) {
    this.rootView = rootView;
    this.layoutBonusInformation = layoutBonusInformation;
    this.layoutHeader = layoutHeader;
    this.layoutPossessWelfare = layoutPossessWelfare;
    this.layoutWelfareDetails = layoutWelfareDetails;
    this.tvBenefitPay = tvBenefitPay;
    this.tvBenefitPoint = tvBenefitPoint;
    this.tvEffectBenefit = tvEffectBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the layout root itself; with parent
    // non-null, layout params still come from it.
    View root = inflater.inflate(R.layout.item_benefit_main_header, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: layout_bonus_information, layout_possess_welfare,
   * layout_welfare_details, tv_benefit_pay, tv_benefit_point, tv_effect_benefit. For example, if
   * tv_benefit_pay is absent, the three layouts before it are found, id is R.id.tv_benefit_pay at
   * the break, and the two point and effect text views are never checked. The root must be a
   * LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemBenefitMainHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_bonus_information;
      LinearLayout layoutBonusInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusInformation == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is left as it was and no break can happen
      // here.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.layout_possess_welfare;
      LinearLayout layoutPossessWelfare = ViewBindings.findChildViewById(rootView, id);
      if (layoutPossessWelfare == null) {
        break missingId;
      }

      id = R.id.layout_welfare_details;
      LinearLayout layoutWelfareDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelfareDetails == null) {
        break missingId;
      }

      id = R.id.tv_benefit_pay;
      TextView tvBenefitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitPay == null) {
        break missingId;
      }

      id = R.id.tv_benefit_point;
      TextView tvBenefitPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitPoint == null) {
        break missingId;
      }

      id = R.id.tv_effect_benefit;
      TextView tvEffectBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectBenefit == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every field is non-null.
      return new ItemBenefitMainHeaderBinding((LinearLayout) rootView, layoutBonusInformation,
          layoutHeader, layoutPossessWelfare, layoutWelfareDetails, tvBenefitPay, tvBenefitPoint,
          tvEffectBenefit);
    }
    // Reached only through a break; getResourceName turns the int ID into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
