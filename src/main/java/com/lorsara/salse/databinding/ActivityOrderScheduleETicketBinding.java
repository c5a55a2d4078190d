/*
 * Binds the order e-ticket progress layout: a LinearLayout root holding three step icons, two
 * LinearLayout groups, a nested toolbar binding, seven text views and four plain Views. bind
 * searches seventeen ids in field order and builds the instance only if all of them are found. It
 * wraps the toolbar child in a ToolbarBaseBinding as it goes. The first missing id ends the search
 * and is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_order_schedule_e_ticket that the code uses, bound as a view binding. */
public final class ActivityOrderScheduleETicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final LinearLayout layoutLogistic;

  @NonNull
  public final LinearLayout llPreOrderDate;

  /**
   * Nested binding made by ToolbarBaseBinding.bind from the child found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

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

  /**
   * The four view_step fields are typed as plain View, so only generic View calls are available on
   * them without a cast.
   */
  @NonNull
  public final View viewStep1;

  @NonNull
  public final View viewStep2Down;

  @NonNull
  public final View viewStep2Up;

  @NonNull
  public final View viewStep3;

  /**
   * Private; only bind creates instances, after confirming that every view is present.
   */
  private ActivityOrderScheduleETicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull LinearLayout layoutLogistic, @NonNull LinearLayout llPreOrderDate, @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvPreOrderDate, @NonNull TextView tvStep1, @NonNull TextView tvStep1Time, @NonNull TextView tvStep2, @NonNull TextView tvStep2Time, @NonNull TextView tvStep3, @NonNull TextView tvStep3Time, @NonNull View viewStep1, @NonNull View viewStep2Down, @NonNull View viewStep2Up, @NonNull View viewStep3) {
    this.rootView = rootView;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.layoutLogistic = layoutLogistic;
    this.llPreOrderDate = llPreOrderDate;
    this.toolbar = toolbar;
    this.tvPreOrderDate = tvPreOrderDate;
    this.tvStep1 = tvStep1;
    this.tvStep1Time = tvStep1Time;
    this.tvStep2 = tvStep2;
    this.tvStep2Time = tvStep2Time;
    this.tvStep3 = tvStep3;
    this.tvStep3Time = tvStep3Time;
    this.viewStep1 = viewStep1;
    this.viewStep2Down = viewStep2Down;
    this.viewStep2Up = viewStep2Up;
    this.viewStep3 = viewStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderScheduleETicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderScheduleETicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below attaches the root when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_order_schedule_e_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderScheduleETicketBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    // Breaking out skips the constructor call entirely, so callers get either a complete binding
    // or an exception.
    missingId: {
      // Search order follows the fields: with iv_step2 and view_step3 both missing, iv_step2 is
      // the one reported.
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

      id = R.id.layout_logistic;
      LinearLayout layoutLogistic = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistic == null) {
        break missingId;
      }

      // Ids mix styles, R.id.llPreOrderDate beside R.id.layout_logistic; each lookup uses the id
      // exactly as it is declared in R.id.
      id = R.id.llPreOrderDate;
      LinearLayout llPreOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llPreOrderDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from ToolbarBaseBinding.bind pass out of this method, and the later text views
      // and step views are then not searched.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tvPreOrderDate;
      TextView tvPreOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOrderDate == null) {
        break missingId;
      }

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

      id = R.id.view_step3;
      View viewStep3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; the other
      // sixteen found views and the toolbar binding are passed in field order.
      return new ActivityOrderScheduleETicketBinding((LinearLayout) rootView, ivStep1, ivStep2, ivStep3, layoutLogistic, llPreOrderDate, binding_toolbar, tvPreOrderDate, tvStep1, tvStep1Time, tvStep2, tvStep2Time, tvStep3, tvStep3Time, viewStep1, viewStep2Down, viewStep2Up, viewStep3);
    }
    // Converts the stored id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
