/*
 * Keeps references to the views of the item_benefit_detail_list layout, one row of a list. inflate
 * builds the tree and passes its root to bind. bind uses the root RelativeLayout as layoutHeader
 * and looks up five children by ID in order. It builds the instance only if all five exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemBenefitDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutWelfareTitle;

  @NonNull
  public final TextView tvBenefitTitle;

  @NonNull
  public final TextView tvListDate;

  @NonNull
  public final TextView tvListWelfareTitle;

  @NonNull
  public final TextView tvWelfare;

  /**
   * Private, so an instance exists only after bind has checked every child.
   */
  private ItemBenefitDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutWelfareTitle,
      @NonNull TextView tvBenefitTitle, @NonNull TextView tvListDate,
      @NonNull TextView tvListWelfareTitle, @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutWelfareTitle = layoutWelfareTitle;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvListDate = tvListDate;
    this.tvListWelfareTitle = tvListWelfareTitle;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params; the root is attached separately below, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.item_benefit_detail_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first step is the root cast, which does not assign id, but id is assigned before every
   * break, so the error path always has a value. For example, if tv_list_date is missing,
   * layout_welfare_title and tv_benefit_title are found, id equals R.id.tv_list_date, and the last
   * two lookups never run.
   */
  @NonNull
  public static ItemBenefitDetailListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException at once if the root is not a RelativeLayout, before any lookup
      // is made.
      RelativeLayout layoutHeader = (RelativeLayout) rootView;

      id = R.id.layout_welfare_title;
      RelativeLayout layoutWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelfareTitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_title;
      TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_date;
      TextView tvListDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListDate == null) {
        break missingId;
      }

      id = R.id.tv_list_welfare_title;
      TextView tvListWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListWelfareTitle == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so no field is null.
      return new ItemBenefitDetailListBinding((RelativeLayout) rootView, layoutHeader,
          layoutWelfareTitle, tvBenefitTitle, tvListDate, tvListWelfareTitle, tvWelfare);
    }
    // Reached only through a break; it converts the int ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
