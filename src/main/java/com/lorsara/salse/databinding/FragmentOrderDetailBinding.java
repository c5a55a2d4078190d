/*
 * Holds typed references to the twenty views of the fragment_order_detail layout, whose root must
 * be a ScrollView. Both inflate overloads finish in bind. bind looks up each required view under
 * the root in a fixed order and stops at the first one that is missing. Only when all twenty are
 * found does it call the private constructor, so every public field of a returned holder is
 * non-null. Callers read the fields directly, and getRoot supplies the view to install as the
 * screen's content.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Instances never change: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutBankDiscount;

  @NonNull
  public final LinearLayout layoutCreditCard;

  @NonNull
  public final LinearLayout layoutShopInformation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvBankDiscount;

  @NonNull
  public final TextView tvEdenredPoint;

  @NonNull
  public final TextView tvEdenredSerialNumber;

  @NonNull
  public final TextView tvHamiPoint;

  @NonNull
  public final TextView tvPaymentChRemind;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvShipment;

  @NonNull
  public final TextView tvStaging;

  @NonNull
  public final TextView tvTitleAmountPaid;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUsedActivePrice;

  @NonNull
  public final TextView tvUsedBonusPrice;

  @NonNull
  public final TextView tvUsedCouponPrice;

  @NonNull
  public final TextView tvWelfare;

  @NonNull
  public final View viewLine;

  /**
   * Arguments are stored as given, without checks. Their non-null guarantee comes entirely from
   * bind's lookups, and that is why the constructor is private.
   */
  private FragmentOrderDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutBankDiscount, @NonNull LinearLayout layoutCreditCard,
      @NonNull LinearLayout layoutShopInformation, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmountPaid, @NonNull TextView tvBankDiscount,
      @NonNull TextView tvEdenredPoint, @NonNull TextView tvEdenredSerialNumber,
      @NonNull TextView tvHamiPoint, @NonNull TextView tvPaymentChRemind,
      @NonNull TextView tvProductPrice, @NonNull TextView tvShipment, @NonNull TextView tvStaging,
      @NonNull TextView tvTitleAmountPaid, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvUsedActivePrice, @NonNull TextView tvUsedBonusPrice,
      @NonNull TextView tvUsedCouponPrice, @NonNull TextView tvWelfare, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutBankDiscount = layoutBankDiscount;
    this.layoutCreditCard = layoutCreditCard;
    this.layoutShopInformation = layoutShopInformation;
    this.recyclerView = recyclerView;
    this.tvAmountPaid = tvAmountPaid;
    this.tvBankDiscount = tvBankDiscount;
    this.tvEdenredPoint = tvEdenredPoint;
    this.tvEdenredSerialNumber = tvEdenredSerialNumber;
    this.tvHamiPoint = tvHamiPoint;
    this.tvPaymentChRemind = tvPaymentChRemind;
    this.tvProductPrice = tvProductPrice;
    this.tvShipment = tvShipment;
    this.tvStaging = tvStaging;
    this.tvTitleAmountPaid = tvTitleAmountPaid;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUsedActivePrice = tvUsedActivePrice;
    this.tvUsedBonusPrice = tvUsedBonusPrice;
    this.tvUsedCouponPrice = tvUsedCouponPrice;
    this.tvWelfare = tvWelfare;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's layout
   * width and height attributes take effect only once the caller attaches the view to a container.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. attachToRoot is false so that the call
    // returns the inflated root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // Requesting attachment with a null parent fails in addView with a NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, ready to be turned into a resource name.
    int id;
    // Each lookup assigns id first and then searches. A null result breaks out of the block and
    // skips the remaining lookups and the constructor. Example: if tv_shipment is absent, the
    // first eleven lookups succeed, id stays at R.id.tv_shipment, and the exception names that
    // view, even if later views such as tv_welfare are also missing.
    missingId: {
      id = R.id.layout_bank_discount;
      // findChildViewById returns null rather than throwing when nothing under rootView carries
      // the id, and the null checks rely on that.
      LinearLayout layoutBankDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankDiscount == null) {
        break missingId;
      }

      id = R.id.layout_credit_card;
      LinearLayout layoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_shop_information;
      LinearLayout layoutShopInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopInformation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tv_bank_discount;
      TextView tvBankDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDiscount == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case resource names. Each lookup uses the exact name in
      // R, so renaming an id in the layout must be matched here.
      id = R.id.tvEdenredPoint;
      TextView tvEdenredPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEdenredPoint == null) {
        break missingId;
      }

      id = R.id.tvEdenredSerialNumber;
      TextView tvEdenredSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEdenredSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvHamiPoint;
      TextView tvHamiPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPoint == null) {
        break missingId;
      }

      id = R.id.tvPaymentChRemind;
      TextView tvPaymentChRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentChRemind == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_shipment;
      TextView tvShipment = ViewBindings.findChildViewById(rootView, id);
      if (tvShipment == null) {
        break missingId;
      }

      id = R.id.tv_staging;
      TextView tvStaging = ViewBindings.findChildViewById(rootView, id);
      if (tvStaging == null) {
        break missingId;
      }

      id = R.id.tv_title_amount_paid;
      TextView tvTitleAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmountPaid == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_used_active_price;
      TextView tvUsedActivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedActivePrice == null) {
        break missingId;
      }

      id = R.id.tv_used_bonus_price;
      TextView tvUsedBonusPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedBonusPrice == null) {
        break missingId;
      }

      id = R.id.tv_used_coupon_price;
      TextView tvUsedCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so any view class under view_line satisfies it. The
      // other lookups are cast to their declared types and throw ClassCastException if the layout
      // uses an incompatible class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. Casting rootView to ScrollView throws
      // ClassCastException if bind is given a root of another type.
      return new FragmentOrderDetailBinding((ScrollView) rootView, layoutBankDiscount,
          layoutCreditCard, layoutShopInformation, recyclerView, tvAmountPaid, tvBankDiscount,
          tvEdenredPoint, tvEdenredSerialNumber, tvHamiPoint, tvPaymentChRemind, tvProductPrice,
          tvShipment, tvStaging, tvTitleAmountPaid, tvTotalAmount, tvUsedActivePrice,
          tvUsedBonusPrice, tvUsedCouponPrice, tvWelfare, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.lorsara.salse:id/tv_welfare".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
