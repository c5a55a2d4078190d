/*
 * Binds the second product detail screen layout, a ConstraintLayout root with nineteen required
 * children, to typed fields. The children are tab strips, action controls, grouping containers,
 * two lists, an included toolbar, text views, a covering view and two SafeWebView instances.
 * inflate builds the tree and calls bind, which performs the nineteen lookups in a fixed order and
 * builds the binding only if every one succeeds. The first missing view stops the search and
 * raises an exception naming its ID, so a partly bound instance never exists. Fields are final and
 * public, so callers reach the views directly once an instance exists.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;
import com.lorsara.salse.views.component.SafeWebView;

public final class ActivityProductDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  /**
   * Typed as TextView, unlike btnFavList and btnHistory, which are Button; bind casts whatever
   * view carries this ID to the declared type.
   */
  @NonNull
  public final TextView btnAddCart;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final Button btnFavList;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final ConstraintLayout clSideToolbar;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final ImageView ivWebBack;

  /**
   * Both RecyclerView fields are found by different IDs, so each refers to whichever list the
   * layout gives its ID.
   */
  @NonNull
  public final RecyclerView productDetailContentRecyclerView;

  @NonNull
  public final TabLayout productDetailTabsLayout;

  @NonNull
  public final RecyclerView rvReview;

  /**
   * A nested binding built from the included toolbar's root view, not the view itself.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvViewFavList;

  @NonNull
  public final TextView tvViewHistory;

  @NonNull
  public final TextView tvWebTitle;

  /**
   * Declared as plain View, so any widget class with this ID passes the type check in bind.
   */
  @NonNull
  public final View vWebHeightCover;

  /**
   * wvHeight and wvProduct share the SafeWebView type but are separate views resolved from
   * different IDs.
   */
  @NonNull
  public final SafeWebView wvHeight;

  @NonNull
  public final SafeWebView wvProduct;

  /**
   * Private; bind is the only caller and passes only views it has already confirmed are present.
   */
  private ActivityProductDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull TextView btnAddCart,
      @NonNull TextView btnConfirm, @NonNull Button btnFavList, @NonNull Button btnHistory,
      @NonNull ConstraintLayout clBottomMenu, @NonNull ConstraintLayout clSideToolbar,
      @NonNull ConstraintLayout clWebView, @NonNull ImageView ivWebBack,
      @NonNull RecyclerView productDetailContentRecyclerView,
      @NonNull TabLayout productDetailTabsLayout, @NonNull RecyclerView rvReview,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvViewFavList,
      @NonNull TextView tvViewHistory, @NonNull TextView tvWebTitle, @NonNull View vWebHeightCover,
      @NonNull SafeWebView wvHeight, @NonNull SafeWebView wvProduct) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.btnAddCart = btnAddCart;
    this.btnConfirm = btnConfirm;
    this.btnFavList = btnFavList;
    this.btnHistory = btnHistory;
    this.clBottomMenu = clBottomMenu;
    this.clSideToolbar = clSideToolbar;
    this.clWebView = clWebView;
    this.ivWebBack = ivWebBack;
    this.productDetailContentRecyclerView = productDetailContentRecyclerView;
    this.productDetailTabsLayout = productDetailTabsLayout;
    this.rvReview = rvReview;
    this.toolbar = toolbar;
    this.tvViewFavList = tvViewFavList;
    this.tvViewHistory = tvViewHistory;
    this.tvWebTitle = tvWebTitle;
    this.vWebHeightCover = vWebHeightCover;
    this.wvHeight = wvHeight;
    this.wvProduct = wvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached and with no parent-derived layout params; adding it to a
    // container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout params; the addView below performs
    // the attachment when asked, and bind then reads the same root either way.
    View root = inflater.inflate(R.layout.activity_product_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetail2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, naming its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a break happens id identifies exactly
      // the view that was missing.
      id = R.id.bottom_tab_layout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.btnAddCart;
      TextView btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnFavList;
      Button btnFavList = ViewBindings.findChildViewById(rootView, id);
      if (btnFavList == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.clBottomMenu;
      ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenu == null) {
        break missingId;
      }

      id = R.id.clSideToolbar;
      ConstraintLayout clSideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clSideToolbar == null) {
        break missingId;
      }

      id = R.id.clWebView;
      ConstraintLayout clWebView = ViewBindings.findChildViewById(rootView, id);
      if (clWebView == null) {
        break missingId;
      }

      id = R.id.ivWebBack;
      ImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.productDetailContentRecyclerView;
      // Like every lookup here, the generic call casts to the assigned type, so a view of the
      // wrong class with this ID throws ClassCastException before the null check.
      RecyclerView productDetailContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.productDetailTabsLayout;
      TabLayout productDetailTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailTabsLayout == null) {
        break missingId;
      }

      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as plain View because ToolbarBaseBinding.bind needs the include's root; an
      // exception from that call stops the remaining lookups.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tvViewFavList;
      TextView tvViewFavList = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFavList == null) {
        break missingId;
      }

      id = R.id.tvViewHistory;
      TextView tvViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHistory == null) {
        break missingId;
      }

      id = R.id.tvWebTitle;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.vWebHeightCover;
      View vWebHeightCover = ViewBindings.findChildViewById(rootView, id);
      if (vWebHeightCover == null) {
        break missingId;
      }

      id = R.id.wvHeight;
      // A view with this ID that is not a SafeWebView fails the cast here instead of being
      // reported as missing.
      SafeWebView wvHeight = ViewBindings.findChildViewById(rootView, id);
      if (wvHeight == null) {
        break missingId;
      }

      id = R.id.wvProduct;
      SafeWebView wvProduct = ViewBindings.findChildViewById(rootView, id);
      if (wvProduct == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes bind was given the layout's root; all nineteen found
      // views are passed in the constructor's parameter order.
      return new ActivityProductDetail2Binding((ConstraintLayout) rootView, bottomTabLayout,
          btnAddCart, btnConfirm, btnFavList, btnHistory, clBottomMenu, clSideToolbar, clWebView,
          ivWebBack, productDetailContentRecyclerView, productDetailTabsLayout, rvReview,
          binding_toolbar, tvViewFavList, tvViewHistory, tvWebTitle, vWebHeightCover, wvHeight,
          wvProduct);
    }
    // For example, if the layout lacks tvWebTitle, id holds R.id.tvWebTitle and the message names
    // it; lookups after that point, such as wvHeight and wvProduct, are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
