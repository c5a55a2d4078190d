/*
 * Binds fragment_member_top, a ConstraintLayout root with twelve typed children: one image view,
 * three linear and two relative layouts, and six text views. The inflate overloads create the tree
 * and delegate to bind. bind resolves the ids one by one in field order and builds the holder
 * through the private constructor. If an id is absent, it throws a NullPointerException naming the
 * first one it could not find.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class FragmentMemberTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberInfor;

  /**
   * Container fields are resolved by their own ids rather than through their children, so each one
   * adds a separate lookup and null check in bind.
   */
  @NonNull
  public final LinearLayout llEcMemberInfor;

  @NonNull
  public final LinearLayout llMemberInforLeft;

  @NonNull
  public final LinearLayout llMemberInforRight;

  @NonNull
  public final RelativeLayout rlMemberInforLeft;

  @NonNull
  public final RelativeLayout rlMemberInforRight;

  @NonNull
  public final TextView tvBonusPoint;

  @NonNull
  public final TextView tvCouponNm;

  @NonNull
  public final TextView tvEcMemberInfor;

  @NonNull
  public final TextView tvEmp;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Private and reached only from bind, which passes the twelve children in field order. Many
   * parameters share a type, such as the six TextViews, so swapping two of them would still
   * compile and bind the wrong views.
   */
  private FragmentMemberTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberInfor, @NonNull LinearLayout llEcMemberInfor,
      @NonNull LinearLayout llMemberInforLeft, @NonNull LinearLayout llMemberInforRight,
      @NonNull RelativeLayout rlMemberInforLeft, @NonNull RelativeLayout rlMemberInforRight,
      @NonNull TextView tvBonusPoint, @NonNull TextView tvCouponNm,
      @NonNull TextView tvEcMemberInfor, @NonNull TextView tvEmp, @NonNull TextView tvEmpName,
      @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivMemberInfor = ivMemberInfor;
    this.llEcMemberInfor = llEcMemberInfor;
    this.llMemberInforLeft = llMemberInforLeft;
    this.llMemberInforRight = llMemberInforRight;
    this.rlMemberInforLeft = rlMemberInforLeft;
    this.rlMemberInforRight = rlMemberInforRight;
    this.tvBonusPoint = tvBonusPoint;
    this.tvCouponNm = tvCouponNm;
    this.tvEcMemberInfor = tvEcMemberInfor;
    this.tvEmp = tvEmp;
    this.tvEmpName = tvEmpName;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot stays false so the returned view is the
    // layout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.fragment_member_top, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; a missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById is generic, so this assignment casts to ImageView; a view of another
      // class under iv_member_infor throws ClassCastException instead of taking the missingId
      // path.
      ImageView ivMemberInfor = ViewBindings.findChildViewById(rootView, R.id.iv_member_infor);
      if (ivMemberInfor == null) {
        id = R.id.iv_member_infor;
        break missingId;
      }

      LinearLayout llEcMemberInfor = ViewBindings.findChildViewById(rootView, R.id.ll_ec_member_infor);
      if (llEcMemberInfor == null) {
        id = R.id.ll_ec_member_infor;
        break missingId;
      }

      LinearLayout llMemberInforLeft = ViewBindings.findChildViewById(rootView, R.id.ll_member_infor_left);
      if (llMemberInforLeft == null) {
        id = R.id.ll_member_infor_left;
        break missingId;
      }

      LinearLayout llMemberInforRight = ViewBindings.findChildViewById(rootView, R.id.ll_member_infor_right);
      if (llMemberInforRight == null) {
        id = R.id.ll_member_infor_right;
        break missingId;
      }

      // Each field's declared type must match the widget class in the layout. A LinearLayout
      // placed under rl_member_infor_left would fail this cast rather than return null.
      RelativeLayout rlMemberInforLeft = ViewBindings.findChildViewById(rootView, R.id.rl_member_infor_left);
      if (rlMemberInforLeft == null) {
        id = R.id.rl_member_infor_left;
        break missingId;
      }

      RelativeLayout rlMemberInforRight = ViewBindings.findChildViewById(rootView, R.id.rl_member_infor_right);
      if (rlMemberInforRight == null) {
        id = R.id.rl_member_infor_right;
        break missingId;
      }

      TextView tvBonusPoint = ViewBindings.findChildViewById(rootView, R.id.tv_bonus_point);
      if (tvBonusPoint == null) {
        id = R.id.tv_bonus_point;
        break missingId;
      }

      TextView tvCouponNm = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_nm);
      if (tvCouponNm == null) {
        id = R.id.tv_coupon_nm;
        break missingId;
      }

      TextView tvEcMemberInfor = ViewBindings.findChildViewById(rootView, R.id.tv_ec_member_infor);
      if (tvEcMemberInfor == null) {
        id = R.id.tv_ec_member_infor;
        break missingId;
      }

      // Unlike most ids here, tvEmp and tvEmpName are camelCase in R.id, so the lookup names must
      // match the layout ids exactly, not the snake_case pattern of the others.
      TextView tvEmp = ViewBindings.findChildViewById(rootView, R.id.tvEmp);
      if (tvEmp == null) {
        id = R.id.tvEmp;
        break missingId;
      }

      TextView tvEmpName = ViewBindings.findChildViewById(rootView, R.id.tvEmpName);
      if (tvEmpName == null) {
        id = R.id.tvEmpName;
        break missingId;
      }

      TextView tvMemberName = ViewBindings.findChildViewById(rootView, R.id.tv_member_name);
      if (tvMemberName == null) {
        id = R.id.tv_member_name;
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twelve lookups succeed.
      return new FragmentMemberTopBinding((ConstraintLayout) rootView, ivMemberInfor,
          llEcMemberInfor, llMemberInforLeft, llMemberInforRight, rlMemberInforLeft,
          rlMemberInforRight, tvBonusPoint, tvCouponNm, tvEcMemberInfor, tvEmp, tvEmpName,
          tvMemberName);
    }
    // Reached only through a break. For example, if tvCouponNm and tvMemberName are both absent,
    // the message names tv_coupon_nm because it is checked first. getResourceName throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
