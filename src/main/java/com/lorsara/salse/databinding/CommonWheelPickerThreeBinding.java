/*
 * Binds a three-wheel picker layout: a title, cancel and confirm texts, and three WheelPickers.
 * inflate creates R.layout.common_wheel_picker_three and passes the result to bind. bind resolves
 * every view by ID and throws if any is missing. Unlike the one- and two-wheel pickers, it has no
 * separate field for the root LinearLayout; only getRoot returns it.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorsara.salse.R;

public final class CommonWheelPickerThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWheelTitle;

  @NonNull
  public final WheelPicker wheelOne;

  @NonNull
  public final WheelPicker wheelThree;

  @NonNull
  public final WheelPicker wheelTwo;

  /**
   * The parameters put wheelThree ahead of wheelTwo, and bind passes them in that order. Both are
   * WheelPicker, so swapping the arguments would compile but cross the two wheels.
   */
  private CommonWheelPickerThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvWheelTitle, @NonNull WheelPicker wheelOne,
      @NonNull WheelPicker wheelThree, @NonNull WheelPicker wheelTwo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvWheelTitle = tvWheelTitle;
    this.wheelOne = wheelOne;
    this.wheelThree = wheelThree;
    this.wheelTwo = wheelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWheelPickerThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand only when attachToParent is true; a null parent
   * with true cannot be handled.
   */
  @NonNull
  public static CommonWheelPickerThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_wheel_picker_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the six children in a fixed order; the id local tracks the current lookup so the
   * failure message can name it.
   */
  @NonNull
  public static CommonWheelPickerThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_wheel_title;
      TextView tvWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      id = R.id.wheel_one;
      WheelPicker wheelOne = ViewBindings.findChildViewById(rootView, id);
      if (wheelOne == null) {
        break missingId;
      }

      // wheel_three is checked before wheel_two, so if both are absent, the error names
      // wheel_three.
      id = R.id.wheel_three;
      WheelPicker wheelThree = ViewBindings.findChildViewById(rootView, id);
      if (wheelThree == null) {
        break missingId;
      }

      id = R.id.wheel_two;
      WheelPicker wheelTwo = ViewBindings.findChildViewById(rootView, id);
      if (wheelTwo == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException.
      return new CommonWheelPickerThreeBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvWheelTitle, wheelOne, wheelThree, wheelTwo);
    }
    // Example: with only tv_confirm missing, id holds R.id.tv_confirm here, and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
