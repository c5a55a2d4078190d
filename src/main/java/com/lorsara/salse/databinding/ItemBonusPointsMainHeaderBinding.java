/*
 * Wraps one inflated bonus-points header layout and exposes its required child views as final
 * fields, so callers do not repeat view lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind can also be called directly on a view inflated elsewhere. It checks the
 * children in a fixed order and builds the binding only when every one is present; otherwise it
 * throws with the first missing id. The root must be a LinearLayout, and layoutHeader holds that
 * same root object rather than a separate child.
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

import com.lorsara.salse.R;

public final class ItemBonusPointsMainHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this object, and the constructor also stores it in layoutHeader, so both refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBonusDetails;

  @NonNull
  public final LinearLayout layoutBonusInformation;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPossessBonus;

  @NonNull
  public final TextView tvBonusPoint;

  @NonNull
  public final TextView tvMaturityPoint;

  /**
   * Private, so instances come only from bind, which passes non-null arguments in every case that
   * reaches this call.
   */
  private ItemBonusPointsMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBonusDetails, @NonNull LinearLayout layoutBonusInformation,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutPossessBonus,
      @NonNull TextView tvBonusPoint, @NonNull TextView tvMaturityPoint) {
    this.rootView = rootView;
    this.layoutBonusDetails = layoutBonusDetails;
    this.layoutBonusInformation = layoutBonusInformation;
    this.layoutHeader = layoutHeader;
    this.layoutPossessBonus = layoutPossessBonus;
    this.tvBonusPoint = tvBonusPoint;
    this.tvMaturityPoint = tvMaturityPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusPointsMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusPointsMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false, so the inflater can derive layout
    // params from it without adding the view. The add happens below only on request. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_bonus_points_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusPointsMainHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if tv_bonus_point is absent, the message names it and tv_maturity_point
    // is never checked.
    missingId: {
      id = R.id.layout_bonus_details;
      LinearLayout layoutBonusDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusDetails == null) {
        break missingId;
      }

      id = R.id.layout_bonus_information;
      LinearLayout layoutBonusInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusInformation == null) {
        break missingId;
      }

      // This view is not searched for, because the root itself serves as layoutHeader. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.layout_possess_bonus;
      LinearLayout layoutPossessBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPossessBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_point;
      TextView tvBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoint == null) {
        break missingId;
      }

      id = R.id.tv_maturity_point;
      TextView tvMaturityPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityPoint == null) {
        break missingId;
      }

      return new ItemBonusPointsMainHeaderBinding((LinearLayout) rootView, layoutBonusDetails,
          layoutBonusInformation, layoutHeader, layoutPossessBonus, tvBonusPoint, tvMaturityPoint);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
