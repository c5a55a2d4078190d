/*
 * Binds the item_notification_cms_detail_top layout to sixteen typed fields: the root
 * RelativeLayout, exposed also as detailTopLayout, plus fifteen children found by id. inflate
 * builds the tree and passes its root to bind. bind casts the root first, then runs each lookup in
 * field order, stopping at the first id not found with an exception naming it. Only bind calls the
 * private constructor, so every field of a returned holder is non-null.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemNotificationCmsDetailTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailTopLayout;

  @NonNull
  public final ImageView itemLine;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderNoTag;

  @NonNull
  public final TextView orderTag;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionTag;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView questionTypeTag;

  @NonNull
  public final TextView serialNo;

  @NonNull
  public final TextView serialNoTag;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTag;

  /**
   * Private so instances come only from bind, which has found every view before calling it.
   */
  private ItemNotificationCmsDetailTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailTopLayout, @NonNull ImageView itemLine, @NonNull TextView order,
      @NonNull TextView orderNo, @NonNull TextView orderNoTag, @NonNull TextView orderTag,
      @NonNull TextView questionContent, @NonNull TextView questionTag,
      @NonNull TextView questionType, @NonNull TextView questionTypeTag, @NonNull TextView serialNo,
      @NonNull TextView serialNoTag, @NonNull RelativeLayout tagLayout,
      @NonNull RelativeLayout textLayout, @NonNull TextView time, @NonNull TextView timeTag) {
    this.rootView = rootView;
    this.detailTopLayout = detailTopLayout;
    this.itemLine = itemLine;
    this.order = order;
    this.orderNo = orderNo;
    this.orderNoTag = orderNoTag;
    this.orderTag = orderTag;
    this.questionContent = questionContent;
    this.questionTag = questionTag;
    this.questionType = questionType;
    this.questionTypeTag = questionTypeTag;
    this.serialNo = serialNo;
    this.serialNoTag = serialNoTag;
    this.tagLayout = tagLayout;
    this.textLayout = textLayout;
    this.time = time;
    this.timeTag = timeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCmsDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCmsDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the layout root as the result. With
    // attachToParent true the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_cms_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCmsDetailTopBinding bind(@NonNull View rootView) {
    // Each missing required view jumps to the error below.
    RelativeLayout detailTopLayout = (RelativeLayout) rootView;

    // detailTopLayout was cast from the root above, before any lookup, so a root that is not a
    // RelativeLayout fails with ClassCastException first. The same object is also passed as the
    // rootView argument.
    int id;
    missingId: {
      // Fifteen children are looked up one by one, each by its own id, in the order their fields
      // are declared after detailTopLayout.
      id = R.id.item_line;
      ImageView itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // order and orderNo are separate ids, each with its own tag view, and all four must exist in
      // the layout.
      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderNoTag;
      TextView orderNoTag = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTag == null) {
        break missingId;
      }

      id = R.id.orderTag;
      TextView orderTag = ViewBindings.findChildViewById(rootView, id);
      if (orderTag == null) {
        break missingId;
      }

      id = R.id.questionContent;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.questionTag;
      TextView questionTag = ViewBindings.findChildViewById(rootView, id);
      if (questionTag == null) {
        break missingId;
      }

      id = R.id.questionType;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.questionTypeTag;
      TextView questionTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeTag == null) {
        break missingId;
      }

      // This resource id is written serial_no while its tag is serialNoTag; both Java fields are
      // camelCase, so search the layout by resource name, not field name.
      id = R.id.serial_no;
      TextView serialNo = ViewBindings.findChildViewById(rootView, id);
      if (serialNo == null) {
        break missingId;
      }

      id = R.id.serialNoTag;
      TextView serialNoTag = ViewBindings.findChildViewById(rootView, id);
      if (serialNoTag == null) {
        break missingId;
      }

      // tag_layout and text_layout are containers below the root, not the root itself, so they are
      // searched like the text views.
      id = R.id.tag_layout;
      RelativeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeTag;
      TextView timeTag = ViewBindings.findChildViewById(rootView, id);
      if (timeTag == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many adjacent parameters
      // share the TextView type, so a swapped pair still compiles and binds the wrong view.
      return new ItemNotificationCmsDetailTopBinding((RelativeLayout) rootView, detailTopLayout,
          itemLine, order, orderNo, orderNoTag, orderTag, questionContent, questionTag, questionType,
          questionTypeTag, serialNo, serialNoTag, tagLayout, textLayout, time, timeTag);
    }
    // id still holds the failing lookup, for example timeTag when only the last view is absent,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
