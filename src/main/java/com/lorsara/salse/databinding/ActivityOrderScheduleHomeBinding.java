/*
 * Inflates the activity_order_schedule_home layout and keeps typed references to its views, so
 * callers never repeat id lookups. Both inflate overloads lead into bind. bind finds each required
 * descendant by id, wraps the toolbar view in its own ToolbarBaseBinding, and passes everything to
 * the private constructor. An instance exists only after every lookup has succeeded, so each
 * public field is non-null. A missing view aborts bind with a NullPointerException that names the
 * missing id. The fields are final and set once, so they keep pointing at the views that bind
 * found.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private.
 */
public final class ActivityOrderScheduleHomeBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, handed back by getRoot; rlMain holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final LinearLayout llLogistic;

  @NonNull
  public final LinearLayout llPreOrderDate;

  /**
   * rlMain is not looked up by id. bind casts the root into it, because
   * ViewBindings.findChildViewById searches only below the given view and would never match the
   * root itself.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ScrollView sv;

  /**
   * This holds a nested binding rather than a View. It is built by ToolbarBaseBinding.bind from
   * the view found under R.id.toolbar, so toolbar widgets are reached through that object's
   * fields.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPreOrderDate;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Time;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Time;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Time;

  @NonNull
  public final TextView tvStepTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToLogistic;

  /**
   * These connector fields are typed as plain View, so without a cast callers get only View
   * methods such as setVisibility.
   */
  @NonNull
  public final View vStep1;

  @NonNull
  public final View vStep2Down;

  @NonNull
  public final View vStep2Up;

  @NonNull
  public final View vStep3Down;

  @NonNull
  public final View vStep3Up;

  /**
   * The constructor only stores references and does no lookups. It can rely on non-null arguments
   * because bind checks each one before calling it.
   */
  private ActivityOrderScheduleHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBox, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull LinearLayout llLogistic,
      @NonNull LinearLayout llPreOrderDate, @NonNull RelativeLayout rlMain, @NonNull ScrollView sv,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvCopy, @NonNull TextView tvOrderId,
      @NonNull TextView tvPreOrderDate, @NonNull TextView tvStep1, @NonNull TextView tvStep1Time,
      @NonNull TextView tvStep2, @NonNull TextView tvStep2Time, @NonNull TextView tvStep3,
      @NonNull TextView tvStep3Time, @NonNull TextView tvStepTip, @NonNull TextView tvTitle,
      @NonNull TextView tvToLogistic, @NonNull View vStep1, @NonNull View vStep2Down,
      @NonNull View vStep2Up, @NonNull View vStep3Down, @NonNull View vStep3Up) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.llLogistic = llLogistic;
    this.llPreOrderDate = llPreOrderDate;
    this.rlMain = rlMain;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvOrderId = tvOrderId;
    this.tvPreOrderDate = tvPreOrderDate;
    this.tvStep1 = tvStep1;
    this.tvStep1Time = tvStep1Time;
    this.tvStep2 = tvStep2;
    this.tvStep2Time = tvStep2Time;
    this.tvStep3 = tvStep3;
    this.tvStep3Time = tvStep3Time;
    this.tvStepTip = tvStepTip;
    this.tvTitle = tvTitle;
    this.tvToLogistic = tvToLogistic;
    this.vStep1 = vStep1;
    this.vStep2Down = vStep2Down;
    this.vStep2Up = vStep2Up;
    this.vStep3Down = vStep3Down;
    this.vStep3Up = vStep3Up;
  }

  /**
   * getRoot narrows the View return type of ViewBinding to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderScheduleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root from a container, and
    // nothing is attached. The caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderScheduleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, while parent still supplies
    // LayoutParams for the root. Attaching by hand below makes root, not parent, the view that
    // bind receives; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_order_schedule_home, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderScheduleHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On success the block returns from inside itself. Only a failed lookup falls through to the
    // error code after the block, and id still holds the id that was just tried.
    missingId: {
      id = R.id.iv_box;
      // findChildViewById is generic and returns null when no descendant has the id. A view of
      // another class under this id is not reported as missing; it fails with ClassCastException
      // at this assignment.
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.ll_logistic;
      LinearLayout llLogistic = ViewBindings.findChildViewById(rootView, id);
      if (llLogistic == null) {
        break missingId;
      }

      id = R.id.llPreOrderDate;
      LinearLayout llPreOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llPreOrderDate == null) {
        break missingId;
      }

      // The cast runs before the lookups that follow it. If the root is not a RelativeLayout, bind
      // fails here with ClassCastException, not with the missing-view message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is stored only through
      // ToolbarBaseBinding, which resolves the toolbar's own children relative to this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPreOrderDate;
      TextView tvPreOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOrderDate == null) {
        break missingId;
      }

      // Lookups run in the order written, so only the first absence is reported. If tv_step1 and
      // tv_step3 are both missing, the break here fires first and the message names id/tv_step1.
      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1_time;
      TextView tvStep1Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Time == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_time;
      TextView tvStep2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Time == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3_time;
      TextView tvStep3Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Time == null) {
        break missingId;
      }

      id = R.id.tv_step_tip;
      TextView tvStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_logistic;
      TextView tvToLogistic = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogistic == null) {
        break missingId;
      }

      id = R.id.v_step1;
      View vStep1 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1 == null) {
        break missingId;
      }

      id = R.id.v_step2_down;
      View vStep2Down = ViewBindings.findChildViewById(rootView, id);
      if (vStep2Down == null) {
        break missingId;
      }

      id = R.id.v_step2_up;
      View vStep2Up = ViewBindings.findChildViewById(rootView, id);
      if (vStep2Up == null) {
        break missingId;
      }

      id = R.id.v_step3_down;
      View vStep3Down = ViewBindings.findChildViewById(rootView, id);
      if (vStep3Down == null) {
        break missingId;
      }

      id = R.id.v_step3_up;
      View vStep3Up = ViewBindings.findChildViewById(rootView, id);
      if (vStep3Up == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as rlMain.
      return new ActivityOrderScheduleHomeBinding((RelativeLayout) rootView, ivBox, ivStep1, ivStep2,
          ivStep3, llLogistic, llPreOrderDate, rlMain, sv, binding_toolbar, tvCopy, tvOrderId,
          tvPreOrderDate, tvStep1, tvStep1Time, tvStep2, tvStep2Time, tvStep3, tvStep3Time,
          tvStepTip, tvTitle, tvToLogistic, vStep1, vStep2Down, vStep2Up, vStep3Down, vStep3Up);
    }
    // The name comes back in package:type/entry form, for example "com.lorsara.salse:id/tv_copy".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so no caller of bind or inflate ever holds a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
