/*
 * Inflates the activity_order_schedule_store layout and keeps typed references to its views. The
 * inflate overloads hand the inflated root to bind, which resolves every required view by id and
 * builds the instance only when all lookups succeed. Compared with
 * ActivityOrderScheduleHomeBinding, this binding has five numbered step groups instead of three,
 * uses view_ ids for the connector views, and has no iv_box, tv_copy, tv_step_tip, tv_title or
 * tv_to_logistic lookups. A missing view ends bind with a NullPointerException that names its id.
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
 * The constructor is private, so bind is the only place where instances are assembled, and every
 * public field it fills is non-null.
 */
public final class ActivityOrderScheduleStoreBinding implements ViewBinding {
  /**
   * getRoot returns this view, and rlMain refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final ImageView ivStep5;

  @NonNull
  public final LinearLayout llLogistic;

  @NonNull
  public final LinearLayout llPreOrderDate;

  /**
   * bind fills rlMain by casting the root, because ViewBindings.findChildViewById looks only at
   * descendants and cannot match the root itself.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ScrollView sv;

  /**
   * This is a nested binding built from the view under R.id.toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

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
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep4Time;

  @NonNull
  public final TextView tvStep5;

  @NonNull
  public final TextView tvStep5Time;

  /**
   * The viewStep fields are plain View references. step1 and step5 each have a single connector
   * view, while steps 2 to 4 each have a down and an up view.
   */
  @NonNull
  public final View viewStep1;

  @NonNull
  public final View viewStep2Down;

  @NonNull
  public final View viewStep2Up;

  @NonNull
  public final View viewStep3Down;

  @NonNull
  public final View viewStep3Up;

  @NonNull
  public final View viewStep4Down;

  @NonNull
  public final View viewStep4Up;

  @NonNull
  public final View viewStep5;

  /**
   * The constructor copies references only; bind has already checked each argument against null.
   */
  private ActivityOrderScheduleStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
      @NonNull ImageView ivStep4, @NonNull ImageView ivStep5, @NonNull LinearLayout llLogistic,
      @NonNull LinearLayout llPreOrderDate, @NonNull RelativeLayout rlMain, @NonNull ScrollView sv,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvOrderId,
      @NonNull TextView tvPreOrderDate, @NonNull TextView tvStep1, @NonNull TextView tvStep1Time,
      @NonNull TextView tvStep2, @NonNull TextView tvStep2Time, @NonNull TextView tvStep3,
      @NonNull TextView tvStep3Time, @NonNull TextView tvStep4, @NonNull TextView tvStep4Time,
      @NonNull TextView tvStep5, @NonNull TextView tvStep5Time, @NonNull View viewStep1,
      @NonNull View viewStep2Down, @NonNull View viewStep2Up, @NonNull View viewStep3Down,
      @NonNull View viewStep3Up, @NonNull View viewStep4Down, @NonNull View viewStep4Up,
      @NonNull View viewStep5) {
    this.rootView = rootView;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
    this.llLogistic = llLogistic;
    this.llPreOrderDate = llPreOrderDate;
    this.rlMain = rlMain;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvOrderId = tvOrderId;
    this.tvPreOrderDate = tvPreOrderDate;
    this.tvStep1 = tvStep1;
    this.tvStep1Time = tvStep1Time;
    this.tvStep2 = tvStep2;
    this.tvStep2Time = tvStep2Time;
    this.tvStep3 = tvStep3;
    this.tvStep3Time = tvStep3Time;
    this.tvStep4 = tvStep4;
    this.tvStep4Time = tvStep4Time;
    this.tvStep5 = tvStep5;
    this.tvStep5Time = tvStep5Time;
    this.viewStep1 = viewStep1;
    this.viewStep2Down = viewStep2Down;
    this.viewStep2Up = viewStep2Up;
    this.viewStep3Down = viewStep3Down;
    this.viewStep3Up = viewStep3Up;
    this.viewStep4Down = viewStep4Down;
    this.viewStep4Up = viewStep4Up;
    this.viewStep5 = viewStep5;
  }

  /**
   * getRoot narrows the View type declared by ViewBinding, so callers get the RelativeLayout
   * directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderScheduleStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root receives no container LayoutParams
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderScheduleStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, when given, only shapes the root's
    // LayoutParams, and the returned view is the inflated root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_order_schedule_store, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderScheduleStoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // After a break, id holds the id that failed, and the code after the block turns it into a
    // resource name. A successful run leaves through the return inside the block instead.
    missingId: {
      id = R.id.iv_step1;
      // findChildViewById returns null for an absent id. A present view of the wrong class is not
      // treated as absent; it raises ClassCastException at this assignment.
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

      id = R.id.iv_step4;
      ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.iv_step5;
      ImageView ivStep5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep5 == null) {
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

      // If the root handed to bind is not a RelativeLayout, this cast throws ClassCastException.
      // That happens after the ImageView and LinearLayout checks above but before the lookups
      // below.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is taken as a plain View and given to ToolbarBaseBinding.bind, which binds its
      // children against this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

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

      // The step text lookups go in pairs of label and time, 1 through 5. A gap in the layout
      // reports the first missing id in that order; for instance, with tv_step2_time and tv_step4
      // both absent, the message names id/tv_step2_time.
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

      id = R.id.tv_step4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tv_step4_time;
      TextView tvStep4Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4Time == null) {
        break missingId;
      }

      id = R.id.tv_step5;
      TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5 == null) {
        break missingId;
      }

      id = R.id.tv_step5_time;
      TextView tvStep5Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5Time == null) {
        break missingId;
      }

      // The connector lookups come last, so a layout missing only connectors still runs every
      // earlier lookup before failing.
      id = R.id.view_step1;
      View viewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1 == null) {
        break missingId;
      }

      id = R.id.view_step2_down;
      View viewStep2Down = ViewBindings.findChildViewById(rootView, id);
      if (viewStep2Down == null) {
        break missingId;
      }

      id = R.id.view_step2_up;
      View viewStep2Up = ViewBindings.findChildViewById(rootView, id);
      if (viewStep2Up == null) {
        break missingId;
      }

      id = R.id.view_step3_down;
      View viewStep3Down = ViewBindings.findChildViewById(rootView, id);
      if (viewStep3Down == null) {
        break missingId;
      }

      id = R.id.view_step3_up;
      View viewStep3Up = ViewBindings.findChildViewById(rootView, id);
      if (viewStep3Up == null) {
        break missingId;
      }

      id = R.id.view_step4_down;
      View viewStep4Down = ViewBindings.findChildViewById(rootView, id);
      if (viewStep4Down == null) {
        break missingId;
      }

      id = R.id.view_step4_up;
      View viewStep4Up = ViewBindings.findChildViewById(rootView, id);
      if (viewStep4Up == null) {
        break missingId;
      }

      id = R.id.view_step5;
      View viewStep5 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep5 == null) {
        break missingId;
      }

      // The root appears twice in the call, as rootView and as rlMain.
      return new ActivityOrderScheduleStoreBinding((RelativeLayout) rootView, ivStep1, ivStep2,
          ivStep3, ivStep4, ivStep5, llLogistic, llPreOrderDate, rlMain, sv, binding_toolbar,
          tvOrderId, tvPreOrderDate, tvStep1, tvStep1Time, tvStep2, tvStep2Time, tvStep3, tvStep3Time,
          tvStep4, tvStep4Time, tvStep5, tvStep5Time, viewStep1, viewStep2Down, viewStep2Up,
          viewStep3Down, viewStep3Up, viewStep4Down, viewStep4Up, viewStep5);
    }
    // For example, a missing view_step5 reports "com.lorsara.salse:id/view_step5".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding ever reaches a caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
