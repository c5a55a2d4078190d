/*
 * Wraps one inflated bonus-list row whose root is a RelativeLayout, exposing its arrow icon, title
 * container and six text views as final fields. Both inflate overloads create the view tree and
 * hand it to bind, which performs eight child lookups in a fixed order and stops at the first one
 * that fails. If every lookup succeeds, bind builds the binding. layoutDetail is not looked up; it
 * is the root itself, so getRoot and layoutDetail return the same object.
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

public final class ItemBonusPointsMainListBinding implements ViewBinding {
  /**
   * Also passed in as layoutDetail, so it shares identity with that public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIconArrow;

  @NonNull
  public final RelativeLayout layoutBonusTitle;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final TextView tvAvailableBonus;

  @NonNull
  public final TextView tvAvailableBonusTitle;

  @NonNull
  public final TextView tvAvailableDate;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * Private; bind is the only caller and reaches this constructor only after all eight lookups
   * succeed.
   */
  private ItemBonusPointsMainListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageIconArrow, @NonNull RelativeLayout layoutBonusTitle,
      @NonNull RelativeLayout layoutDetail, @NonNull TextView tvAvailableBonus,
      @NonNull TextView tvAvailableBonusTitle, @NonNull TextView tvAvailableDate,
      @NonNull TextView tvBonusTitle, @NonNull TextView tvDate, @NonNull TextView tvExpiryDate) {
    this.rootView = rootView;
    this.imageIconArrow = imageIconArrow;
    this.layoutBonusTitle = layoutBonusTitle;
    this.layoutDetail = layoutDetail;
    this.tvAvailableBonus = tvAvailableBonus;
    this.tvAvailableBonusTitle = tvAvailableBonusTitle;
    this.tvAvailableDate = tvAvailableDate;
    this.tvBonusTitle = tvBonusTitle;
    this.tvDate = tvDate;
    this.tvExpiryDate = tvExpiryDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusPointsMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusPointsMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater size the root with that parent's layout params while
    // attach stays false. The manual addView runs only when attachToParent is true, which
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bonus_points_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusPointsMainListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup skip straight to the error path with id still set
    // to the view that failed. For example, if tv_available_date is missing, the arrow, title
    // layout and first two text views are found, then the break reports tv_available_date.
    // tv_bonus_title, tv_date and tv_expiry_date are not searched.
    missingId: {
      id = R.id.image_icon_arrow;
      ImageView imageIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageIconArrow == null) {
        break missingId;
      }

      id = R.id.layout_bonus_title;
      RelativeLayout layoutBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusTitle == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it cannot fail here; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutDetail = (RelativeLayout) rootView;

      id = R.id.tv_available_bonus;
      TextView tvAvailableBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBonus == null) {
        break missingId;
      }

      id = R.id.tv_available_bonus_title;
      TextView tvAvailableBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_available_date;
      TextView tvAvailableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDate == null) {
        break missingId;
      }

      id = R.id.tv_bonus_title;
      TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutDetail, so both fields end up
      // referring to the same RelativeLayout.
      return new ItemBonusPointsMainListBinding((RelativeLayout) rootView, imageIconArrow,
          layoutBonusTitle, layoutDetail, tvAvailableBonus, tvAvailableBonusTitle, tvAvailableDate,
          tvBonusTitle, tvDate, tvExpiryDate);
    }
    // Turns the stored numeric id into its readable resource name so the exception says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
