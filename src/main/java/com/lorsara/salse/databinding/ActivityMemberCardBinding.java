/*
 * Binds the activity_member_card layout to typed fields. Either inflate overload builds the tree
 * and forwards its root to bind. bind resolves eight children by id, wraps the toolbar child in a
 * nested ToolbarBaseBinding and passes everything to the private constructor. A missing child
 * stops bind with a NullPointerException naming that id, so a partly filled binding is never
 * returned. The root must be a LinearLayout, because bind casts it.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdBanner;

  @NonNull
  public final ImageView ivMemberCard;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds the nested binding built in bind from the view found under R.id.toolbar, not that View
   * itself.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvCountDownTimer;

  @NonNull
  public final TextView tvMemberTerm;

  @NonNull
  public final TextView tvRefresh;

  private ActivityMemberCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdBanner,
      @NonNull ImageView ivMemberCard, @NonNull ImageView ivQrCode, @NonNull ScrollView scrollview,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvCountDownTimer,
      @NonNull TextView tvMemberTerm, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivAdBanner = ivAdBanner;
    this.ivMemberCard = ivMemberCard;
    this.ivQrCode = ivQrCode;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvMemberTerm = tvMemberTerm;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind
    // requires; attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_member_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.iv_ad_banner;
      ImageView ivAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBanner == null) {
        break missingId;
      }

      id = R.id.iv_member_card;
      ImageView ivMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCard == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only its presence is checked here, as a plain View. The field keeps the nested binding
      // made from it on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called before the last three lookups, so any exception it throws comes before
      // tv_countDownTimer, tv_member_term and tv_refresh are checked.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_countDownTimer;
      TextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tv_member_term;
      TextView tvMemberTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTerm == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new ActivityMemberCardBinding((LinearLayout) rootView, ivAdBanner, ivMemberCard,
          ivQrCode, scrollview, binding_toolbar, tvCountDownTimer, tvMemberTerm, tvRefresh);
    }
    // Example: if iv_qr_code and tv_refresh are both absent, the message names only iv_qr_code,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
