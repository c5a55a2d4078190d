/*
 * Holds typed references to the views of the fragment_order_information layout, so callers can use
 * them without doing their own id lookups. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind then looks up 76 child ids one after
 * another inside a labelled block and builds the binding only when every one is found. A missing
 * id ends the lookups at once, and the id last tried is turned into its resource name for a
 * NullPointerException. The root given to bind must be a NestedScrollView, because it is cast to
 * that type and returned by getRoot. Every field is final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.fragment_order_information that the code uses, bound as a view binding. */
public final class FragmentOrderInformationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed NestedScrollView because bind casts
   * whatever root it receives to that type before calling the constructor.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only ConstraintLayout and the first view bind looks up. If the layout lacks it, the
   * exception names R.id.clChBottomMsg even when later ids are also missing. Its id is written in
   * camelCase, unlike most ids here, which are snake_case; the field name is camelCase either way.
   */
  @NonNull
  public final ConstraintLayout clChBottomMsg;

  /**
   * The only ImageView. Fields are grouped by view type first and sorted by name within each type,
   * so it sits apart from the TextViews that share its name stem.
   */
  @NonNull
  public final ImageView ivServiceMore;

  /**
   * layoutAddress and layoutStore come from ids with a layout_ prefix rather than ll_. Because
   * they sort by field name, they come before the ll* containers in declarations, constructor
   * parameters and bind lookups, even though all are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutStore;

  /**
   * First of the ll* LinearLayouts, bound from ids with an ll_ prefix. Adding another container
   * means inserting it at the same sorted position in the field list, the constructor parameters,
   * the constructor assignments, the bind lookups and the constructor call in bind.
   */
  @NonNull
  public final LinearLayout llAtm;

  @NonNull
  public final LinearLayout llChPay;

  @NonNull
  public final LinearLayout llCreditCard;

  @NonNull
  public final LinearLayout llCreditCardBonus;

  @NonNull
  public final LinearLayout llCreditCardStaging;

  @NonNull
  public final LinearLayout llDonate;

  @NonNull
  public final LinearLayout llDuplexInvoice;

  @NonNull
  public final LinearLayout llIdentity;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llReceiptMobile;

  @NonNull
  public final LinearLayout llReceiptPhone;

  @NonNull
  public final LinearLayout llStorePay;

  @NonNull
  public final LinearLayout llThirdPartyPay;

  @NonNull
  public final LinearLayout llTriplexInvoice;

  /**
   * TextViews start here and run to the end of the field list, sorted by field name. That is why
   * tvAtmAccount comes before tvChAmount, and why related texts are not kept together by the
   * container that holds them in the layout.
   */
  @NonNull
  public final TextView tvAtmAccount;

  @NonNull
  public final TextView tvAtmCode;

  @NonNull
  public final TextView tvAtmPaymentDeadline;

  /**
   * tvChAmount, tvChNumberPeriod and tvChPaymentType are bound from camelCase ids such as
   * R.id.tvChAmount, not snake_case ones. Renaming such an id in the layout changes the generated
   * field name that callers use.
   */
  @NonNull
  public final TextView tvChAmount;

  @NonNull
  public final TextView tvChNumberPeriod;

  @NonNull
  public final TextView tvChPaymentType;

  @NonNull
  public final TextView tvCreditCardBank;

  @NonNull
  public final TextView tvCreditCardBonusAllAmount;

  @NonNull
  public final TextView tvCreditCardBonusBank;

  @NonNull
  public final TextView tvCreditCardBonusDiscounted;

  @NonNull
  public final TextView tvCreditCardBonusPayment;

  @NonNull
  public final TextView tvCreditCardBonusPaymentAmount;

  @NonNull
  public final TextView tvCreditCardBonusPoint;

  @NonNull
  public final TextView tvCreditCardBonusPointRemaining;

  @NonNull
  public final TextView tvCreditCardPayment;

  @NonNull
  public final TextView tvCreditCardPaymentAmount;

  /**
   * tvCreditCardStaging sorts ahead of its longer-named neighbours because it is a prefix of them.
   * The same rule places tvPayment before tvPaymentAmount and tvPaymentState further down.
   */
  @NonNull
  public final TextView tvCreditCardStaging;

  @NonNull
  public final TextView tvCreditCardStagingAllAmount;

  @NonNull
  public final TextView tvCreditCardStagingBank;

  @NonNull
  public final TextView tvCreditCardStagingPayment;

  @NonNull
  public final TextView tvCreditCardStagingPaymentAmount;

  @NonNull
  public final TextView tvDonateInstitutionsCode;

  @NonNull
  public final TextView tvDonateInstitutionsName;

  @NonNull
  public final TextView tvDonateTypeName;

  @NonNull
  public final TextView tvDuplexInvoiceAddress;

  @NonNull
  public final TextView tvDuplexInvoiceName;

  @NonNull
  public final TextView tvDuplexInvoiceTypeName;

  @NonNull
  public final TextView tvIdentityId;

  @NonNull
  public final TextView tvIdentityTypeName;

  @NonNull
  public final TextView tvMemberTypeName;

  /**
   * tvPayment, tvPaymentAmount and tvPaymentState sort between tvMemberTypeName and tvQrCodeId.
   * They are looked up from the root, not from any ll_ container, so bind does not depend on which
   * container holds them.
   */
  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentState;

  @NonNull
  public final TextView tvQrCodeId;

  @NonNull
  public final TextView tvQrCodeTypeName;

  @NonNull
  public final TextView tvReceiptAddress;

  @NonNull
  public final TextView tvReceiptAddressTitle;

  @NonNull
  public final TextView tvReceiptMobile;

  @NonNull
  public final TextView tvReceiptName;

  @NonNull
  public final TextView tvReceiptPhone;

  /**
   * Declared with the other TextViews rather than beside ivServiceMore, because declarations are
   * grouped by type before name.
   */
  @NonNull
  public final TextView tvServiceHr;

  @NonNull
  public final TextView tvServiceStatus;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePayment;

  @NonNull
  public final TextView tvStorePaymentAmount;

  @NonNull
  public final TextView tvStorePaymentDeadline;

  @NonNull
  public final TextView tvStorePaymentState;

  @NonNull
  public final TextView tvStoreTel;

  @NonNull
  public final TextView tvThirdPartyPayment;

  @NonNull
  public final TextView tvThirdPartyPaymentAmount;

  @NonNull
  public final TextView tvThirdPartyPaymentStatus;

  @NonNull
  public final TextView tvTriplexInvoiceAddress;

  @NonNull
  public final TextView tvTriplexInvoiceName;

  @NonNull
  public final TextView tvTriplexInvoiceTaxId;

  @NonNull
  public final TextView tvTriplexInvoiceTitle;

  /**
   * Last field and last lookup in bind. A missing view here is reported only after all 75 earlier
   * lookups have succeeded.
   */
  @NonNull
  public final TextView tvTriplexInvoiceTypeName;

  /**
   * Only bind calls this constructor, and it passes arguments by position. Most parameters share
   * the type TextView, so swapping two of them in the call compiles without error but binds each
   * field to the wrong view. The parameter order must match the order of the call in bind exactly.
   */
  private FragmentOrderInformationBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clChBottomMsg, @NonNull ImageView ivServiceMore, @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutStore, @NonNull LinearLayout llAtm, @NonNull LinearLayout llChPay, @NonNull LinearLayout llCreditCard, @NonNull LinearLayout llCreditCardBonus, @NonNull LinearLayout llCreditCardStaging, @NonNull LinearLayout llDonate, @NonNull LinearLayout llDuplexInvoice, @NonNull LinearLayout llIdentity, @NonNull LinearLayout llMember, @NonNull LinearLayout llQrCode, @NonNull LinearLayout llReceiptMobile, @NonNull LinearLayout llReceiptPhone, @NonNull LinearLayout llStorePay, @NonNull LinearLayout llThirdPartyPay, @NonNull LinearLayout llTriplexInvoice, @NonNull TextView tvAtmAccount, @NonNull TextView tvAtmCode, @NonNull TextView tvAtmPaymentDeadline, @NonNull TextView tvChAmount, @NonNull TextView tvChNumberPeriod, @NonNull TextView tvChPaymentType, @NonNull TextView tvCreditCardBank, @NonNull TextView tvCreditCardBonusAllAmount, @NonNull TextView tvCreditCardBonusBank, @NonNull TextView tvCreditCardBonusDiscounted, @NonNull TextView tvCreditCardBonusPayment, @NonNull TextView tvCreditCardBonusPaymentAmount, @NonNull TextView tvCreditCardBonusPoint, @NonNull TextView tvCreditCardBonusPointRemaining, @NonNull TextView tvCreditCardPayment, @NonNull TextView tvCreditCardPaymentAmount, @NonNull TextView tvCreditCardStaging, @NonNull TextView tvCreditCardStagingAllAmount, @NonNull TextView tvCreditCardStagingBank, @NonNull TextView tvCreditCardStagingPayment, @NonNull TextView tvCreditCardStagingPaymentAmount, @NonNull TextView tvDonateInstitutionsCode, @NonNull TextView tvDonateInstitutionsName, @NonNull TextView tvDonateTypeName, @NonNull TextView tvDuplexInvoiceAddress, @NonNull TextView tvDuplexInvoiceName, @NonNull TextView tvDuplexInvoiceTypeName, @NonNull TextView tvIdentityId, @NonNull TextView tvIdentityTypeName, @NonNull TextView tvMemberTypeName, @NonNull TextView tvPayment, @NonNull TextView tvPaymentAmount, @NonNull TextView tvPaymentState, @NonNull TextView tvQrCodeId, @NonNull TextView tvQrCodeTypeName, @NonNull TextView tvReceiptAddress, @NonNull TextView tvReceiptAddressTitle, @NonNull TextView tvReceiptMobile, @NonNull TextView tvReceiptName, @NonNull TextView tvReceiptPhone, @NonNull TextView tvServiceHr, @NonNull TextView tvServiceStatus, @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull TextView tvStorePayment, @NonNull TextView tvStorePaymentAmount, @NonNull TextView tvStorePaymentDeadline, @NonNull TextView tvStorePaymentState, @NonNull TextView tvStoreTel, @NonNull TextView tvThirdPartyPayment, @NonNull TextView tvThirdPartyPaymentAmount, @NonNull TextView tvThirdPartyPaymentStatus, @NonNull TextView tvTriplexInvoiceAddress, @NonNull TextView tvTriplexInvoiceName, @NonNull TextView tvTriplexInvoiceTaxId, @NonNull TextView tvTriplexInvoiceTitle, @NonNull TextView tvTriplexInvoiceTypeName) {
    // No null checks are made here; bind returns before this constructor runs if any lookup yields
    // null, which is what keeps the @NonNull annotations true.
    this.rootView = rootView;
    this.clChBottomMsg = clChBottomMsg;
    this.ivServiceMore = ivServiceMore;
    this.layoutAddress = layoutAddress;
    this.layoutStore = layoutStore;
    this.llAtm = llAtm;
    this.llChPay = llChPay;
    this.llCreditCard = llCreditCard;
    this.llCreditCardBonus = llCreditCardBonus;
    this.llCreditCardStaging = llCreditCardStaging;
    this.llDonate = llDonate;
    this.llDuplexInvoice = llDuplexInvoice;
    this.llIdentity = llIdentity;
    this.llMember = llMember;
    this.llQrCode = llQrCode;
    this.llReceiptMobile = llReceiptMobile;
    this.llReceiptPhone = llReceiptPhone;
    this.llStorePay = llStorePay;
    this.llThirdPartyPay = llThirdPartyPay;
    this.llTriplexInvoice = llTriplexInvoice;
    this.tvAtmAccount = tvAtmAccount;
    this.tvAtmCode = tvAtmCode;
    this.tvAtmPaymentDeadline = tvAtmPaymentDeadline;
    this.tvChAmount = tvChAmount;
    this.tvChNumberPeriod = tvChNumberPeriod;
    this.tvChPaymentType = tvChPaymentType;
    this.tvCreditCardBank = tvCreditCardBank;
    this.tvCreditCardBonusAllAmount = tvCreditCardBonusAllAmount;
    this.tvCreditCardBonusBank = tvCreditCardBonusBank;
    this.tvCreditCardBonusDiscounted = tvCreditCardBonusDiscounted;
    this.tvCreditCardBonusPayment = tvCreditCardBonusPayment;
    this.tvCreditCardBonusPaymentAmount = tvCreditCardBonusPaymentAmount;
    this.tvCreditCardBonusPoint = tvCreditCardBonusPoint;
    this.tvCreditCardBonusPointRemaining = tvCreditCardBonusPointRemaining;
    this.tvCreditCardPayment = tvCreditCardPayment;
    this.tvCreditCardPaymentAmount = tvCreditCardPaymentAmount;
    this.tvCreditCardStaging = tvCreditCardStaging;
    this.tvCreditCardStagingAllAmount = tvCreditCardStagingAllAmount;
    this.tvCreditCardStagingBank = tvCreditCardStagingBank;
    this.tvCreditCardStagingPayment = tvCreditCardStagingPayment;
    this.tvCreditCardStagingPaymentAmount = tvCreditCardStagingPaymentAmount;
    this.tvDonateInstitutionsCode = tvDonateInstitutionsCode;
    this.tvDonateInstitutionsName = tvDonateInstitutionsName;
    this.tvDonateTypeName = tvDonateTypeName;
    this.tvDuplexInvoiceAddress = tvDuplexInvoiceAddress;
    this.tvDuplexInvoiceName = tvDuplexInvoiceName;
    this.tvDuplexInvoiceTypeName = tvDuplexInvoiceTypeName;
    this.tvIdentityId = tvIdentityId;
    this.tvIdentityTypeName = tvIdentityTypeName;
    this.tvMemberTypeName = tvMemberTypeName;
    this.tvPayment = tvPayment;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentState = tvPaymentState;
    this.tvQrCodeId = tvQrCodeId;
    this.tvQrCodeTypeName = tvQrCodeTypeName;
    this.tvReceiptAddress = tvReceiptAddress;
    this.tvReceiptAddressTitle = tvReceiptAddressTitle;
    this.tvReceiptMobile = tvReceiptMobile;
    this.tvReceiptName = tvReceiptName;
    this.tvReceiptPhone = tvReceiptPhone;
    this.tvServiceHr = tvServiceHr;
    this.tvServiceStatus = tvServiceStatus;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStorePayment = tvStorePayment;
    this.tvStorePaymentAmount = tvStorePaymentAmount;
    this.tvStorePaymentDeadline = tvStorePaymentDeadline;
    this.tvStorePaymentState = tvStorePaymentState;
    this.tvStoreTel = tvStoreTel;
    this.tvThirdPartyPayment = tvThirdPartyPayment;
    this.tvThirdPartyPaymentAmount = tvThirdPartyPaymentAmount;
    this.tvThirdPartyPaymentStatus = tvThirdPartyPaymentStatus;
    this.tvTriplexInvoiceAddress = tvTriplexInvoiceAddress;
    this.tvTriplexInvoiceName = tvTriplexInvoiceName;
    this.tvTriplexInvoiceTaxId = tvTriplexInvoiceTaxId;
    this.tvTriplexInvoiceTitle = tvTriplexInvoiceTitle;
    this.tvTriplexInvoiceTypeName = tvTriplexInvoiceTypeName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers can use
   * scroll-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. As with any LayoutInflater call without a parent,
   * layout parameters declared on the root element of the XML are not applied, so a caller that
   * needs them should use the three-argument overload.
   */
  @NonNull
  public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent. With a null parent and attachToParent true, the call
   * on parent throws a NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater would return the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view. The
    // parent still supplies layout parameters for the inflated root.
    View root = inflater.inflate(R.layout.fragment_order_information, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's top view, so the same
    // object is both added to the parent and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails in bind during
    // inflation rather than when the view is later used.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, such as a fragment's existing view. The
   * cast to NestedScrollView happens only after all 76 lookups succeed, so a wrong root type with
   * complete ids throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static FragmentOrderInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives a break; after a break it holds
    // the id of the lookup that failed, which the code after the block turns into the error
    // message.
    int id;
    // Every successful path leaves this block through the return statement, so the code after the
    // block runs only after a break caused by a missing view.
    missingId: {
      id = R.id.clChBottomMsg;
      // The search goes downward from rootView through its descendants, so a view can be moved
      // anywhere beneath the root in the layout without any change to this class.
      ConstraintLayout clChBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (clChBottomMsg == null) {
        break missingId;
      }

      id = R.id.iv_service_more;
      ImageView ivServiceMore = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceMore == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_store;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      // Lookups stop at the first null. For example, if both ll_atm and tv_store_tel were missing,
      // only ll_atm would be reported, because it is checked first; the second gap shows up only
      // after the first is fixed.
      id = R.id.ll_atm;
      LinearLayout llAtm = ViewBindings.findChildViewById(rootView, id);
      if (llAtm == null) {
        break missingId;
      }

      id = R.id.ll_ch_pay;
      LinearLayout llChPay = ViewBindings.findChildViewById(rootView, id);
      if (llChPay == null) {
        break missingId;
      }

      id = R.id.ll_credit_card;
      LinearLayout llCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_bonus;
      LinearLayout llCreditCardBonus = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardBonus == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_staging;
      LinearLayout llCreditCardStaging = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardStaging == null) {
        break missingId;
      }

      id = R.id.ll_donate;
      LinearLayout llDonate = ViewBindings.findChildViewById(rootView, id);
      if (llDonate == null) {
        break missingId;
      }

      id = R.id.ll_duplex_invoice;
      LinearLayout llDuplexInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llDuplexInvoice == null) {
        break missingId;
      }

      id = R.id.ll_identity;
      LinearLayout llIdentity = ViewBindings.findChildViewById(rootView, id);
      if (llIdentity == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_receipt_mobile;
      LinearLayout llReceiptMobile = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptMobile == null) {
        break missingId;
      }

      id = R.id.ll_receipt_phone;
      LinearLayout llReceiptPhone = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptPhone == null) {
        break missingId;
      }

      id = R.id.ll_store_pay;
      LinearLayout llStorePay = ViewBindings.findChildViewById(rootView, id);
      if (llStorePay == null) {
        break missingId;
      }

      id = R.id.ll_third_party_pay;
      LinearLayout llThirdPartyPay = ViewBindings.findChildViewById(rootView, id);
      if (llThirdPartyPay == null) {
        break missingId;
      }

      id = R.id.ll_triplex_invoice;
      LinearLayout llTriplexInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llTriplexInvoice == null) {
        break missingId;
      }

      // Each step writes id before the lookup, not after it. That ordering is what lets the break
      // report the id that was just tried instead of the previous one.
      id = R.id.tv_atm_account;
      TextView tvAtmAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmAccount == null) {
        break missingId;
      }

      id = R.id.tv_atm_code;
      TextView tvAtmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmCode == null) {
        break missingId;
      }

      id = R.id.tv_atm_payment_deadline;
      TextView tvAtmPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.tvChAmount;
      TextView tvChAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChAmount == null) {
        break missingId;
      }

      id = R.id.tvChNumberPeriod;
      TextView tvChNumberPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvChNumberPeriod == null) {
        break missingId;
      }

      id = R.id.tvChPaymentType;
      TextView tvChPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvChPaymentType == null) {
        break missingId;
      }

      // Ids are checked in sorted field-name order, not in the order the views appear in the
      // layout. The reported id therefore says nothing about where in the view tree the gap is.
      id = R.id.tv_credit_card_bank;
      TextView tvCreditCardBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardBank == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_bonus_all_amount;
      TextView tvCreditCardBonusAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardBonusAllAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_bonus_bank;
      TextView tvCreditCardBonusBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardBonusBank == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_bonus_discounted;
      TextView tvCreditCardBonusDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardBonusDiscounted == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_bonus_payment;
      TextView tvCreditCardBonusPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardBonusPayment == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_bonus_payment_amount;
      TextView tvCreditCardBonusPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardBonusPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_bonus_point;
      TextView tvCreditCardBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardBonusPoint == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_bonus_point_remaining;
      TextView tvCreditCardBonusPointRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardBonusPointRemaining == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_payment;
      TextView tvCreditCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_payment_amount;
      TextView tvCreditCardPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_staging;
      TextView tvCreditCardStaging = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardStaging == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_staging_all_amount;
      TextView tvCreditCardStagingAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardStagingAllAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_staging_bank;
      TextView tvCreditCardStagingBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardStagingBank == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_staging_payment;
      TextView tvCreditCardStagingPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardStagingPayment == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_staging_payment_amount;
      TextView tvCreditCardStagingPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardStagingPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_donate_institutions_code;
      TextView tvDonateInstitutionsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateInstitutionsCode == null) {
        break missingId;
      }

      id = R.id.tv_donate_institutions_name;
      TextView tvDonateInstitutionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateInstitutionsName == null) {
        break missingId;
      }

      id = R.id.tv_donate_type_name;
      TextView tvDonateTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateTypeName == null) {
        break missingId;
      }

      id = R.id.tv_duplex_invoice_address;
      TextView tvDuplexInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplexInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_duplex_invoice_name;
      TextView tvDuplexInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplexInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_duplex_invoice_type_name;
      TextView tvDuplexInvoiceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplexInvoiceTypeName == null) {
        break missingId;
      }

      id = R.id.tv_identity_id;
      TextView tvIdentityId = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityId == null) {
        break missingId;
      }

      id = R.id.tv_identity_type_name;
      TextView tvIdentityTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTypeName == null) {
        break missingId;
      }

      id = R.id.tv_member_type_name;
      TextView tvMemberTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTypeName == null) {
        break missingId;
      }

      // Any id used here must exist in R for this class to compile, but its presence in this
      // specific layout is checked only at run time, by this lookup.
      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_state;
      TextView tvPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentState == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_id;
      TextView tvQrCodeId = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeId == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_type_name;
      TextView tvQrCodeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTypeName == null) {
        break missingId;
      }

      id = R.id.tv_receipt_address;
      TextView tvReceiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAddress == null) {
        break missingId;
      }

      id = R.id.tv_receipt_address_title;
      TextView tvReceiptAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_mobile;
      TextView tvReceiptMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptMobile == null) {
        break missingId;
      }

      id = R.id.tv_receipt_name;
      TextView tvReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptName == null) {
        break missingId;
      }

      id = R.id.tv_receipt_phone;
      TextView tvReceiptPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptPhone == null) {
        break missingId;
      }

      // Like every other step, a null result here jumps straight to the error path. Views found
      // earlier in this call are discarded, and no partial binding is ever returned.
      id = R.id.tv_service_hr;
      TextView tvServiceHr = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHr == null) {
        break missingId;
      }

      id = R.id.tv_service_status;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_payment;
      TextView tvStorePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePayment == null) {
        break missingId;
      }

      id = R.id.tv_store_payment_amount;
      TextView tvStorePaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_store_payment_deadline;
      TextView tvStorePaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePaymentDeadline == null) {
        break missingId;
      }

      id = R.id.tv_store_payment_state;
      TextView tvStorePaymentState = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePaymentState == null) {
        break missingId;
      }

      // The local variable carries the same name as the field it fills, which keeps the long
      // positional call below readable and makes a parameter slip easier to spot.
      id = R.id.tv_store_tel;
      TextView tvStoreTel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTel == null) {
        break missingId;
      }

      id = R.id.tv_third_party_payment;
      TextView tvThirdPartyPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyPayment == null) {
        break missingId;
      }

      id = R.id.tv_third_party_payment_amount;
      TextView tvThirdPartyPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_third_party_payment_status;
      TextView tvThirdPartyPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_triplex_invoice_address;
      TextView tvTriplexInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTriplexInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_triplex_invoice_name;
      TextView tvTriplexInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTriplexInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_triplex_invoice_tax_id;
      TextView tvTriplexInvoiceTaxId = ViewBindings.findChildViewById(rootView, id);
      if (tvTriplexInvoiceTaxId == null) {
        break missingId;
      }

      id = R.id.tv_triplex_invoice_title;
      TextView tvTriplexInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTriplexInvoiceTitle == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local view is non-null and construction can go ahead.
      id = R.id.tv_triplex_invoice_type_name;
      TextView tvTriplexInvoiceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTriplexInvoiceTypeName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one, with the cast root first.
      // A view added to or removed from the binding must change this call, the parameter list and
      // the assignments together.
      return new FragmentOrderInformationBinding((NestedScrollView) rootView, clChBottomMsg, ivServiceMore, layoutAddress, layoutStore, llAtm, llChPay, llCreditCard, llCreditCardBonus, llCreditCardStaging, llDonate, llDuplexInvoice, llIdentity, llMember, llQrCode, llReceiptMobile, llReceiptPhone, llStorePay, llThirdPartyPay, llTriplexInvoice, tvAtmAccount, tvAtmCode, tvAtmPaymentDeadline, tvChAmount, tvChNumberPeriod, tvChPaymentType, tvCreditCardBank, tvCreditCardBonusAllAmount, tvCreditCardBonusBank, tvCreditCardBonusDiscounted, tvCreditCardBonusPayment, tvCreditCardBonusPaymentAmount, tvCreditCardBonusPoint, tvCreditCardBonusPointRemaining, tvCreditCardPayment, tvCreditCardPaymentAmount, tvCreditCardStaging, tvCreditCardStagingAllAmount, tvCreditCardStagingBank, tvCreditCardStagingPayment, tvCreditCardStagingPaymentAmount, tvDonateInstitutionsCode, tvDonateInstitutionsName, tvDonateTypeName, tvDuplexInvoiceAddress, tvDuplexInvoiceName, tvDuplexInvoiceTypeName, tvIdentityId, tvIdentityTypeName, tvMemberTypeName, tvPayment, tvPaymentAmount, tvPaymentState, tvQrCodeId, tvQrCodeTypeName, tvReceiptAddress, tvReceiptAddressTitle, tvReceiptMobile, tvReceiptName, tvReceiptPhone, tvServiceHr, tvServiceStatus, tvStoreAddress, tvStoreName, tvStorePayment, tvStorePaymentAmount, tvStorePaymentDeadline, tvStorePaymentState, tvStoreTel, tvThirdPartyPayment, tvThirdPartyPaymentAmount, tvThirdPartyPaymentStatus, tvTriplexInvoiceAddress, tvTriplexInvoiceName, tvTriplexInvoiceTaxId, tvTriplexInvoiceTitle, tvTriplexInvoiceTypeName);
    }
    // getResourceName gives the full name in package:type/entry form, for example a name ending in
    // :id/ll_atm, so the message shows the readable id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, so callers that want to catch this case
    // must catch that type. The message is the fixed prefix followed by the resource name from the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
