/*
 * Binds the views of the layout activity_order_return_apply to typed final fields, so callers
 * reach them without repeated ID lookups. A caller gets an instance from one of the two inflate
 * methods, which inflate that layout and pass its root to bind, or by calling bind directly on a
 * root that is already inflated. bind resolves every required child by ID in a fixed order and
 * wraps the toolbar child in its own nested binding. It calls the private constructor only after
 * all lookups succeed, so every field of a built instance is set. If any ID is absent, no instance
 * is created and a NullPointerException naming that ID is thrown.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Instances do not change after construction: every field is final and assigned once, and the
 * private constructor means bind is the only way to create one.
 */
public final class ActivityOrderReturnApplyBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind passes this same object as rlMain, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final ImageView ivIconSenao;

  @NonNull
  public final ImageView ivServiceMore;

  @NonNull
  public final LinearLayout layoutAtm;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llMemberInformation;

  @NonNull
  public final LinearLayout llOrderQuestion;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llRefundInfo;

  @NonNull
  public final LinearLayout llTitleMember;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlBranch;

  /**
   * The same object as the root. bind does not look it up among the children; it casts the root
   * view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Spinner spRefund;

  /**
   * Holds a nested binding, not a view. bind finds the child with ID toolbar and passes it to
   * ToolbarBaseBinding.bind, so the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvMainQuestion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvServiceHr;

  @NonNull
  public final TextView tvServiceStatus;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTel;

  @NonNull
  public final TextView tvSubQuestion;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSeparateLine;

  /**
   * Only stores views that are already resolved and does no lookups or checks of its own. The
   * non-null promise of the annotations therefore rests on bind having checked each argument
   * first.
   */
  private ActivityOrderReturnApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etAccountName, @NonNull EditText etAddress,
      @NonNull EditText etName, @NonNull EditText etPhoneNumber, @NonNull EditText etQuestion,
      @NonNull EditText etTelephone, @NonNull ImageView ivIconSenao,
      @NonNull ImageView ivServiceMore, @NonNull LinearLayout layoutAtm,
      @NonNull LinearLayout layoutStore, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llMemberInformation, @NonNull LinearLayout llOrderQuestion,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llRefundInfo,
      @NonNull LinearLayout llTitleMember, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBank, @NonNull RelativeLayout rlBranch,
      @NonNull RelativeLayout rlMain, @NonNull Spinner spRefund, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvBank, @NonNull TextView tvBranch,
      @NonNull TextView tvCity, @NonNull TextView tvDistrict, @NonNull TextView tvDot,
      @NonNull TextView tvMainQuestion, @NonNull TextView tvName, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderId, @NonNull TextView tvServiceHr,
      @NonNull TextView tvServiceStatus, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreTel, @NonNull TextView tvSubQuestion,
      @NonNull TextView tvSubmit, @NonNull TextView tvTips, @NonNull View vLine,
      @NonNull View vSeparateLine) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAccountName = etAccountName;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etQuestion = etQuestion;
    this.etTelephone = etTelephone;
    this.ivIconSenao = ivIconSenao;
    this.ivServiceMore = ivServiceMore;
    this.layoutAtm = layoutAtm;
    this.layoutStore = layoutStore;
    this.llCity = llCity;
    this.llMemberInformation = llMemberInformation;
    this.llOrderQuestion = llOrderQuestion;
    this.llQuestion = llQuestion;
    this.llRefundInfo = llRefundInfo;
    this.llTitleMember = llTitleMember;
    this.recyclerView = recyclerView;
    this.rlBank = rlBank;
    this.rlBranch = rlBranch;
    this.rlMain = rlMain;
    this.spRefund = spRefund;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvBranch = tvBranch;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvDot = tvDot;
    this.tvMainQuestion = tvMainQuestion;
    this.tvName = tvName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvServiceHr = tvServiceHr;
    this.tvServiceStatus = tvServiceStatus;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStoreTel = tvStoreTel;
    this.tvSubQuestion = tvSubQuestion;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.vLine = vLine;
    this.vSeparateLine = vSeparateLine;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container
   * from which to derive layout parameters for the root.
   */
  @NonNull
  public static ActivityOrderReturnApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that it can build layout parameters for the root, and
   * always with attachment off. When attachment is requested, it is done afterwards with addView.
   */
  @NonNull
  public static ActivityOrderReturnApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_return_apply, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Resolves each required descendant of rootView with ViewBindings.findChildViewById, one ID at a
   * time in field order. The local id always holds the ID currently being looked up. When a lookup
   * returns null, the break leaves the labeled block with id naming the view that was not found.
   * For example, if et_account and et_account_name resolve but et_address does not, id equals
   * R.id.et_address at the break, and that resource name goes into the exception.
   */
  @NonNull
  public static ActivityOrderReturnApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block is the single failure exit. Every null check breaks out of it, and only
    // the final return inside it leaves the method normally.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      // Each null check sits directly after its own lookup, so id still points at the failed view.
      // A check placed later would let the next assignment overwrite id before the break.
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_name;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.iv_icon_senao;
      ImageView ivIconSenao = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSenao == null) {
        break missingId;
      }

      id = R.id.iv_service_more;
      ImageView ivServiceMore = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceMore == null) {
        break missingId;
      }

      id = R.id.layout_atm;
      LinearLayout layoutAtm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAtm == null) {
        break missingId;
      }

      id = R.id.layout_store;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_member_information;
      LinearLayout llMemberInformation = ViewBindings.findChildViewById(rootView, id);
      if (llMemberInformation == null) {
        break missingId;
      }

      id = R.id.ll_order_question;
      LinearLayout llOrderQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQuestion == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_refund_info;
      LinearLayout llRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRefundInfo == null) {
        break missingId;
      }

      id = R.id.ll_title_member;
      LinearLayout llTitleMember = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMember == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bank;
      RelativeLayout rlBank = ViewBindings.findChildViewById(rootView, id);
      if (rlBank == null) {
        break missingId;
      }

      id = R.id.rl_branch;
      RelativeLayout rlBranch = ViewBindings.findChildViewById(rootView, id);
      if (rlBranch == null) {
        break missingId;
      }

      // The root itself serves as rlMain. The cast throws ClassCastException if rootView is not a
      // RelativeLayout, and that failure bypasses the missing-ID message because it never reaches
      // the break.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.sp_refund;
      Spinner spRefund = ViewBindings.findChildViewById(rootView, id);
      if (spRefund == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrap happens only after the null check above, so the nested binding never receives
      // null.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_main_question;
      TextView tvMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMainQuestion == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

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

      id = R.id.tv_store_tel;
      TextView tvStoreTel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTel == null) {
        break missingId;
      }

      id = R.id.tv_sub_question;
      TextView tvSubQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQuestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_separate_line;
      View vSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, which
      // gives rootView and rlMain the same reference.
      return new ActivityOrderReturnApplyBinding((RelativeLayout) rootView, etAccount, etAccountName,
          etAddress, etName, etPhoneNumber, etQuestion, etTelephone, ivIconSenao, ivServiceMore,
          layoutAtm, layoutStore, llCity, llMemberInformation, llOrderQuestion, llQuestion,
          llRefundInfo, llTitleMember, recyclerView, rlBank, rlBranch, rlMain, spRefund,
          binding_toolbar, tvAddress, tvBank, tvBranch, tvCity, tvDistrict, tvDot, tvMainQuestion,
          tvName, tvOrderDate, tvOrderId, tvServiceHr, tvServiceStatus, tvStoreAddress, tvStoreName,
          tvStoreTel, tvSubQuestion, tvSubmit, tvTips, vLine, vSeparateLine);
    }
    // Turns the numeric ID left in id into its full resource name, in package:id/entry form, for
    // example com.lorsara.salse:id/et_address.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so the stack trace shows exactly
    // which required view the inflated layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
