/*
 * Keeps references to the views of the item_bonus_points_detail_list layout, one row of a list.
 * inflate builds the tree and passes its root to bind. bind looks up five children by ID in order
 * and uses the root RelativeLayout itself as layoutHeader. It builds the instance only when all
 * five are present. Otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemBonusPointsDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBonusTitle;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView tvListBonusTitle;

  @NonNull
  public final TextView tvListDate;

  @NonNull
  public final TextView tvUsedBonus;

  @NonNull
  public final TextView tvUsedBonusTitle;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private ItemBonusPointsDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBonusTitle, @NonNull RelativeLayout layoutHeader,
      @NonNull TextView tvListBonusTitle, @NonNull TextView tvListDate,
      @NonNull TextView tvUsedBonus, @NonNull TextView tvUsedBonusTitle) {
    this.rootView = rootView;
    this.layoutBonusTitle = layoutBonusTitle;
    this.layoutHeader = layoutHeader;
    this.tvListBonusTitle = tvListBonusTitle;
    this.tvListDate = tvListDate;
    this.tvUsedBonus = tvUsedBonus;
    this.tvUsedBonusTitle = tvUsedBonusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusPointsDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusPointsDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is done below, so
    // bind gets the layout's own root.
    View root = inflater.inflate(R.layout.item_bonus_points_detail_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layout_bonus_title, then tv_list_bonus_title, tv_list_date, tv_used_bonus and
   * tv_used_bonus_title. For example, if tv_used_bonus is absent, the first three lookups succeed,
   * id holds R.id.tv_used_bonus at the break, and tv_used_bonus_title is never checked. A root
   * that is not a RelativeLayout throws ClassCastException.
   */
  @NonNull
  public static ItemBonusPointsDetailListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_bonus_title;
      RelativeLayout layoutBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusTitle == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so this step neither touches id nor breaks out
      // of the block.
      RelativeLayout layoutHeader = (RelativeLayout) rootView;

      id = R.id.tv_list_bonus_title;
      TextView tvListBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_date;
      TextView tvListDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListDate == null) {
        break missingId;
      }

      id = R.id.tv_used_bonus;
      TextView tvUsedBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedBonus == null) {
        break missingId;
      }

      id = R.id.tv_used_bonus_title;
      TextView tvUsedBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedBonusTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field is non-null.
      return new ItemBonusPointsDetailListBinding((RelativeLayout) rootView, layoutBonusTitle,
          layoutHeader, tvListBonusTitle, tvListDate, tvUsedBonus, tvUsedBonusTitle);
    }
    // Reached only through a break; it turns the int ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
