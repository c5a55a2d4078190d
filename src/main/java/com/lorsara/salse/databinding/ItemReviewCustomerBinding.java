/*
 * Holds direct references to the views of the item_review_customer layout, whose root is a
 * ConstraintLayout. An instance comes either from inflate, which builds the layout and then passes
 * its root to bind, or from bind called on a view tree that is already inflated. bind looks up
 * eleven child views by id in a fixed order. It either returns a holder with every field set or
 * throws naming the first id it could not find. The fields are final, so a holder stays tied to
 * the one view tree it was bound to.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemReviewCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dividerBottom;

  @NonNull
  public final LinearLayout llReply;

  /**
   * A ConstraintLayout Group has no content of its own; its visibility is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group reviewSpecGroup;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitleSpec;

  private ItemReviewCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dividerBottom, @NonNull LinearLayout llReply,
      @NonNull Group reviewSpecGroup, @NonNull RecyclerView rvReview,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvReplyContent, @NonNull TextView tvSpec,
      @NonNull TextView tvTitleSpec) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.llReply = llReply;
    this.reviewSpecGroup = reviewSpecGroup;
    this.rvReview = rvReview;
    this.scaleRatingBar = scaleRatingBar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReplyContent = tvReplyContent;
    this.tvSpec = tvSpec;
    this.tvTitleSpec = tvTitleSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than parent. Attaching is done by hand below, so
    // the value given to bind is always that root.
    View root = inflater.inflate(R.layout.item_review_customer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a null result that breaks out of this
    // block leaves id holding the missing id. For example, if tvDate is absent, the first six
    // lookups have passed, id equals R.id.tvDate after the break, and the remaining four lookups
    // are skipped.
    missingId: {
      id = R.id.dividerBottom;
      TextView dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.llReply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.reviewSpecGroup;
      Group reviewSpecGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewSpecGroup == null) {
        break missingId;
      }

      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.id.scaleRatingBar;
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvTitleSpec;
      TextView tvTitleSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpec == null) {
        break missingId;
      }

      // This line is reached only after all lookups succeed. The cast requires the bound view to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemReviewCustomerBinding((ConstraintLayout) rootView, dividerBottom, llReply,
          reviewSpecGroup, rvReview, scaleRatingBar, tvContent, tvDate, tvName, tvReplyContent,
          tvSpec, tvTitleSpec);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
