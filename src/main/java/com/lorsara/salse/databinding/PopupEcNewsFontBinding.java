/*
 * Binds the popup_ec_news_font layout, a LinearLayout root holding a radio group, three radio
 * buttons and a mask view, to typed fields. inflate builds the tree and passes it to bind. bind
 * looks up five child IDs in a fixed order and returns a binding in which popupMain and rootView
 * are the same LinearLayout. The first absent ID stops the lookups and is named in a
 * NullPointerException.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PopupEcNewsFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupText;

  @NonNull
  public final LinearLayout popupMain;

  @NonNull
  public final RadioButton radioLarge;

  @NonNull
  public final RadioButton radioMiddle;

  @NonNull
  public final RadioButton radioSmall;

  @NonNull
  public final View viewMask;

  private PopupEcNewsFontBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupText,
      @NonNull LinearLayout popupMain, @NonNull RadioButton radioLarge,
      @NonNull RadioButton radioMiddle, @NonNull RadioButton radioSmall, @NonNull View viewMask) {
    this.rootView = rootView;
    this.groupText = groupText;
    this.popupMain = popupMain;
    this.radioLarge = radioLarge;
    this.radioMiddle = radioMiddle;
    this.radioSmall = radioSmall;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEcNewsFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEcNewsFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_ec_news_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEcNewsFontBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that lookup's ID. Only the first absent ID in
    // the order group_text, radio_large, radio_middle, radio_small, view_mask is reported.
    missingId: {
      id = R.id.group_text;
      RadioGroup groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      // popupMain is the root cast to LinearLayout. The cast sits after the group lookup, so a
      // wrong root type shows up as ClassCastException only once group_text has been found.
      LinearLayout popupMain = (LinearLayout) rootView;

      id = R.id.radio_large;
      // The buttons are looked up under the root rather than under groupText, so each is found
      // wherever it sits below the root.
      RadioButton radioLarge = ViewBindings.findChildViewById(rootView, id);
      if (radioLarge == null) {
        break missingId;
      }

      id = R.id.radio_middle;
      RadioButton radioMiddle = ViewBindings.findChildViewById(rootView, id);
      if (radioMiddle == null) {
        break missingId;
      }

      id = R.id.radio_small;
      RadioButton radioSmall = ViewBindings.findChildViewById(rootView, id);
      if (radioSmall == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // viewMask is typed as View, so the check accepts any view class carrying that ID.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new PopupEcNewsFontBinding((LinearLayout) rootView, groupText, popupMain, radioLarge,
          radioMiddle, radioSmall, viewMask);
    }
    // For example "com.lorsara.salse:id/view_mask" when only the mask is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
