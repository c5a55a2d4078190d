/*
 * Binds a two-wheel picker layout: a title, cancel and confirm texts, and two WheelPickers.
 * inflate creates R.layout.common_wheel_picker_two and hands the root to bind. bind resolves each
 * child by ID in order and throws on the first one absent. The root LinearLayout is exposed a
 * second time as layoutTimePicker.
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

public final class CommonWheelPickerTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout layoutTimePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWheelTitle;

  @NonNull
  public final WheelPicker wheelOne;

  @NonNull
  public final WheelPicker wheelTwo;

  /**
   * Private and reached only from bind after every view was found. wheelOne and wheelTwo share a
   * type, so their argument order must match.
   */
  private CommonWheelPickerTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTimePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvWheelTitle, @NonNull WheelPicker wheelOne,
      @NonNull WheelPicker wheelTwo) {
    this.rootView = rootView;
    this.layoutTimePicker = layoutTimePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvWheelTitle = tvWheelTitle;
    this.wheelOne = wheelOne;
    this.wheelTwo = wheelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWheelPickerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent supplies only layout params, then attaches by hand; attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static CommonWheelPickerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_wheel_picker_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWheelPickerTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type throws ClassCastException before any
      // missing view is reported.
      LinearLayout layoutTimePicker = (LinearLayout) rootView;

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

      // Checked last. If wheel_one is also absent, the earlier check already broke out, so the
      // message names wheel_one.
      id = R.id.wheel_two;
      WheelPicker wheelTwo = ViewBindings.findChildViewById(rootView, id);
      if (wheelTwo == null) {
        break missingId;
      }

      return new CommonWheelPickerTwoBinding((LinearLayout) rootView, layoutTimePicker, tvCancel,
          tvConfirm, tvWheelTitle, wheelOne, wheelTwo);
    }
    // id always holds the ID whose lookup returned null, because each break directly follows that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
