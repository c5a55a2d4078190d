/*
 * Binds the activity_member_register_final layout, a RelativeLayout root holding a result
 * ImageView, a LinearLayout, three TextViews and a nested toolbar binding. inflate creates the
 * tree and forwards its root to bind. bind resolves each id in turn and builds the instance only
 * when all are present; otherwise it throws, naming the first missing id. rlMain is the root
 * itself, not a looked-up child.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberRegisterFinalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llInformation;

  /**
   * Same object as getRoot(); bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRightPage;

  @NonNull
  public final TextView tvTitle;

  private ActivityMemberRegisterFinalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResult, @NonNull LinearLayout llInformation,
      @NonNull RelativeLayout rlMain, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvContent, @NonNull TextView tvRightPage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.llInformation = llInformation;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvRightPage = tvRightPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRegisterFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRegisterFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_member_register_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRegisterFinalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Lookup order is iv_result, ll_information, toolbar, tv_content, tv_right_page, tv_title. If
    // tv_content and tv_title are both absent, id stops at R.id.tv_content and only that id is
    // reported.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_information;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      // The root doubles as rlMain, so it needs no null check. A root that is not a RelativeLayout
      // throws ClassCastException here, after the first two lookups and before the rest.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by ToolbarBaseBinding.bind, not by this method.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_right_page;
      TextView tvRightPage = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMemberRegisterFinalBinding((RelativeLayout) rootView, ivResult,
          llInformation, rlMain, binding_toolbar, tvContent, tvRightPage, tvTitle);
    }
    // id still holds the lookup that failed, and its resource name goes into the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
