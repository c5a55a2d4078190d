/*
 * Wraps the inflated activity_product_review layout and exposes each of its id'd child views as a
 * typed public field, so callers avoid repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child under the root in a fixed order and passes
 * them to the private constructor. bind can also be called directly on a tree inflated elsewhere.
 * The included toolbar is wrapped in its own ToolbarBaseBinding rather than kept as a raw View.
 * Lookups happen once, at construction, so the fields keep pointing at the same view objects for
 * the life of the binding.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityProductReviewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProductImage;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final Group reviewSpecGroup;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  /**
   * A nested binding for the included toolbar layout, built by ToolbarBaseBinding.bind from the
   * view found under R.id.toolbar, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvNotice3;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleNumber;

  @NonNull
  public final TextView tvTitleSpec1;

  @NonNull
  public final TextView tvTitleSpec2;

  @NonNull
  public final View vBottomLine;

  /**
   * Private so that instances come only from bind, which supplies the views after its null checks;
   * the constructor just stores them.
   */
  private ActivityProductReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProductImage, @NonNull EditText etContent, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llReply, @NonNull Group reviewSpecGroup,
      @NonNull RecyclerView rvReview, @NonNull ScaleRatingBar scaleRatingBar,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvDel, @NonNull TextView tvName, @NonNull TextView tvNotice1,
      @NonNull TextView tvNotice2, @NonNull TextView tvNotice3, @NonNull TextView tvNumber,
      @NonNull TextView tvReminder, @NonNull TextView tvReplyContent, @NonNull TextView tvSend,
      @NonNull TextView tvSpec, @NonNull TextView tvTitleName, @NonNull TextView tvTitleNumber,
      @NonNull TextView tvTitleSpec1, @NonNull TextView tvTitleSpec2, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.cvProductImage = cvProductImage;
    this.etContent = etContent;
    this.ivProduct = ivProduct;
    this.llReply = llReply;
    this.reviewSpecGroup = reviewSpecGroup;
    this.rvReview = rvReview;
    this.scaleRatingBar = scaleRatingBar;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvNotice1 = tvNotice1;
    this.tvNotice2 = tvNotice2;
    this.tvNotice3 = tvNotice3;
    this.tvNumber = tvNumber;
    this.tvReminder = tvReminder;
    this.tvReplyContent = tvReplyContent;
    this.tvSend = tvSend;
    this.tvSpec = tvSpec;
    this.tvTitleName = tvTitleName;
    this.tvTitleNumber = tvTitleNumber;
    this.tvTitleSpec1 = tvTitleSpec1;
    this.tvTitleSpec2 = tvTitleSpec2;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout's real type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, which leaves the caller
   * to place getRoot() somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the returned view is the layout root
    // itself; a non-null parent still lets the inflater build layout params from it. Attaching,
    // when asked for, is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, and every later lookup is skipped. For example, if tvDel and tvSend were both absent,
    // id would hold R.id.tvDel when the block exits, and only that name would appear in the
    // exception.
    missingId: {
      id = R.id.cvProductImage;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. The assignment to a typed local needs the found view to have that class, otherwise
      // a ClassCastException is thrown here.
      CardView cvProductImage = ViewBindings.findChildViewById(rootView, id);
      if (cvProductImage == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is null-checked first and then handed to ToolbarBaseBinding.bind. Any
      // exception from that call propagates straight out of this method instead of going through
      // the missing-id report below.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotice1;
      TextView tvNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      id = R.id.tvNotice2;
      TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice2 == null) {
        break missingId;
      }

      id = R.id.tvNotice3;
      TextView tvNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice3 == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitleNumber;
      TextView tvTitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNumber == null) {
        break missingId;
      }

      id = R.id.tvTitleSpec1;
      TextView tvTitleSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpec1 == null) {
        break missingId;
      }

      id = R.id.tvTitleSpec2;
      TextView tvTitleSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpec2 == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast needs the inflated root to be a
      // ConstraintLayout, and the views are passed in the constructor's parameter order.
      return new ActivityProductReviewBinding((ConstraintLayout) rootView, cvProductImage,
          etContent, ivProduct, llReply, reviewSpecGroup, rvReview, scaleRatingBar, binding_toolbar,
          tvCancel, tvContent, tvDel, tvName, tvNotice1, tvNotice2, tvNotice3, tvNumber, tvReminder,
          tvReplyContent, tvSend, tvSpec, tvTitleName, tvTitleNumber, tvTitleSpec1, tvTitleSpec2,
          vBottomLine);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view, e.g. com.lorsara.salse:id/tvSend.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException that carries the resource name, so a layout without an
    // expected id fails at bind time instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
