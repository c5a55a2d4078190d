/*
 * Binds a one-wheel picker layout: a title, cancel and confirm texts, and one WheelPicker. inflate
 * creates R.layout.common_wheel_picker_one and hands its root to bind. bind resolves each child by
 * ID and throws on the first one missing, so every field is set once an instance exists. The root
 * LinearLayout is also exposed as layoutTimePicker.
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

public final class CommonWheelPickerOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind never looks it up by ID.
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

  private CommonWheelPickerOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTimePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvWheelTitle,
      @NonNull WheelPicker wheelOne) {
    this.rootView = rootView;
    this.layoutTimePicker = layoutTimePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvWheelTitle = tvWheelTitle;
    this.wheelOne = wheelOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWheelPickerOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so parent only supplies layout params. It is then added by
   * hand, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CommonWheelPickerOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_wheel_picker_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWheelPickerOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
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

      // Last required view. If it alone is absent, the break leaves id equal to R.id.wheel_one for
      // the message below.
      id = R.id.wheel_one;
      WheelPicker wheelOne = ViewBindings.findChildViewById(rootView, id);
      if (wheelOne == null) {
        break missingId;
      }

      return new CommonWheelPickerOneBinding((LinearLayout) rootView, layoutTimePicker, tvCancel,
          tvConfirm, tvWheelTitle, wheelOne);
    }
    // id is always set here, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
