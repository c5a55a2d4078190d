/*
 * Binds the activity_order_cancel layout, a RelativeLayout root holding twenty-nine required
 * children, to typed public fields. inflate builds the root and passes it to bind, or a caller can
 * give bind an already inflated root. bind looks up every child by id in the alphabetical order of
 * the field names, records each id before its lookup, and on the first absent view leaves the
 * labelled block to throw NullPointerException with that id's resource name. The toolbar child is
 * wrapped in a ToolbarBaseBinding; every other child is stored as found, so a returned binding
 * never holds a null field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityOrderCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cbNoRemittance and cbRemittance are the first two views bind checks, so a layout missing
   * either one reports that id before any other.
   */
  @NonNull
  public final CheckBox cbNoRemittance;

  @NonNull
  public final CheckBox cbRemittance;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final ImageView ivIconSenao;

  @NonNull
  public final ImageView ivLockAccount;

  @NonNull
  public final ImageView ivLockAccountName;

  @NonNull
  public final ImageView ivServiceMore;

  /**
   * layoutAtm and llAtm are looked up under different ids, layout_atm and ll_atm, so they are two
   * separate views even though their names are alike.
   */
  @NonNull
  public final LinearLayout layoutAtm;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final LinearLayout llAtm;

  @NonNull
  public final LinearLayout llNoRemittance;

  @NonNull
  public final LinearLayout llRemittance;

  /**
   * rlBank and rlBranch come from ids rl_bank and rl_branch and are separate views from tvBank and
   * tvBranch, which use tv_bank and tv_branch.
   */
  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlBranch;

  @NonNull
  public final ScrollView sv;

  /**
   * Holds a nested binding made from the toolbar child, not the child view itself.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDot;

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
  public final TextView tvStoreTips;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as plain View, so the child under v_line may be of any view class without a cast
   * failing.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind; since many parameters share a type, a change to
   * their order must be matched in the call at the end of bind, or views would land in the wrong
   * fields without a compile error.
   */
  private ActivityOrderCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbNoRemittance, @NonNull CheckBox cbRemittance, @NonNull EditText etAccount,
      @NonNull EditText etAccountName, @NonNull ImageView ivIconSenao,
      @NonNull ImageView ivLockAccount, @NonNull ImageView ivLockAccountName,
      @NonNull ImageView ivServiceMore, @NonNull LinearLayout layoutAtm,
      @NonNull LinearLayout layoutStore, @NonNull LinearLayout llAtm,
      @NonNull LinearLayout llNoRemittance, @NonNull LinearLayout llRemittance,
      @NonNull RelativeLayout rlBank, @NonNull RelativeLayout rlBranch, @NonNull ScrollView sv,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvBank, @NonNull TextView tvBranch,
      @NonNull TextView tvDot, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvServiceHr, @NonNull TextView tvServiceStatus,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull TextView tvStoreTel,
      @NonNull TextView tvStoreTips, @NonNull TextView tvSubmit, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbNoRemittance = cbNoRemittance;
    this.cbRemittance = cbRemittance;
    this.etAccount = etAccount;
    this.etAccountName = etAccountName;
    this.ivIconSenao = ivIconSenao;
    this.ivLockAccount = ivLockAccount;
    this.ivLockAccountName = ivLockAccountName;
    this.ivServiceMore = ivServiceMore;
    this.layoutAtm = layoutAtm;
    this.layoutStore = layoutStore;
    this.llAtm = llAtm;
    this.llNoRemittance = llNoRemittance;
    this.llRemittance = llRemittance;
    this.rlBank = rlBank;
    this.rlBranch = rlBranch;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvBank = tvBank;
    this.tvBranch = tvBranch;
    this.tvDot = tvDot;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvServiceHr = tvServiceHr;
    this.tvServiceStatus = tvServiceStatus;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStoreTel = tvStoreTel;
    this.tvStoreTips = tvStoreTips;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done by addView below, so the inflater uses parent only for
    // layout params; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field-name order; if et_account and tv_submit were both absent, the
      // exception would name et_account, because the break happens at the earlier check.
      id = R.id.cb_no_remittance;
      CheckBox cbNoRemittance = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemittance == null) {
        break missingId;
      }

      id = R.id.cb_remittance;
      CheckBox cbRemittance = ViewBindings.findChildViewById(rootView, id);
      if (cbRemittance == null) {
        break missingId;
      }

      id = R.id.et_account;
      // The local's declared type makes the generic lookup cast its result, so a view of a
      // different class under et_account throws ClassCastException rather than the missing-view
      // exception.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_name;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.iv_icon_senao;
      ImageView ivIconSenao = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSenao == null) {
        break missingId;
      }

      id = R.id.iv_lock_account;
      ImageView ivLockAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAccount == null) {
        break missingId;
      }

      id = R.id.iv_lock_account_name;
      ImageView ivLockAccountName = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAccountName == null) {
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

      id = R.id.ll_atm;
      LinearLayout llAtm = ViewBindings.findChildViewById(rootView, id);
      if (llAtm == null) {
        break missingId;
      }

      id = R.id.ll_no_remittance;
      LinearLayout llNoRemittance = ViewBindings.findChildViewById(rootView, id);
      if (llNoRemittance == null) {
        break missingId;
      }

      id = R.id.ll_remittance;
      LinearLayout llRemittance = ViewBindings.findChildViewById(rootView, id);
      if (llRemittance == null) {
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

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and wrapped at once, so lookup goes on to tv_bank only after the
      // nested binding exists.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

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

      // This id is written tvDot, unlike its snake_case neighbours, so the layout must declare
      // exactly that name for the lookup to match.
      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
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

      id = R.id.tv_store_tips;
      TextView tvStoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Last check; reaching it means the other twenty-eight children were all found.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The thirty-one arguments follow the constructor's parameter order, and the cast needs the
      // layout's root to be a RelativeLayout.
      return new ActivityOrderCancelBinding((RelativeLayout) rootView, cbNoRemittance, cbRemittance,
          etAccount, etAccountName, ivIconSenao, ivLockAccount, ivLockAccountName, ivServiceMore,
          layoutAtm, layoutStore, llAtm, llNoRemittance, llRemittance, rlBank, rlBranch, sv,
          binding_toolbar, tvBank, tvBranch, tvDot, tvOrderDate, tvOrderId, tvServiceHr,
          tvServiceStatus, tvStoreAddress, tvStoreName, tvStoreTel, tvStoreTips, tvSubmit, vLine);
    }
    // id still holds the value saved just before the failed lookup, so getResourceName yields the
    // full resource name of that missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
