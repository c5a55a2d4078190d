/*
 * Binds the item_category_pa layout. inflate builds the tree, and bind looks up eleven required
 * children in declaration order and passes them, with the ConstraintLayout root, to the private
 * constructor. The children include image and text views, a Space, a plain View, a
 * ConstraintLayout Group and a YouTubePlayerView, and each is checked against its declared class
 * when assigned. A missing id stops bind at that id and throws, so every public field of a
 * returned binding is non-null.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.lorsara.salse.R;

public final class ItemCategoryPaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references. It
   * is still a View under rootView, so bind requires it like any other child.
   */
  @NonNull
  public final Group groupAdMart;

  @NonNull
  public final ImageView ivAdBanner;

  @NonNull
  public final ImageView ivAdMart;

  /**
   * Space draws nothing but is still required: removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvAdMartIcon;

  @NonNull
  public final TextView tvAdMartName;

  @NonNull
  public final TextView tvAdMartPrice;

  @NonNull
  public final TextView tvAdMartPriceSuggested;

  @NonNull
  public final TextView tvHamiPoint;

  /**
   * Typed as plain View, so any widget class under this id passes the assignment in bind.
   */
  @NonNull
  public final View vPaClick;

  /**
   * Typed as the library's YouTubePlayerView. If the layout puts another class under yvVideo, bind
   * throws ClassCastException.
   */
  @NonNull
  public final YouTubePlayerView yvVideo;

  /**
   * Private, so only bind creates instances. The four adjacent TextView parameters share a type,
   * so bind must pass them in exactly this order; a swap compiles but binds the wrong view.
   */
  private ItemCategoryPaBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAdMart,
      @NonNull ImageView ivAdBanner, @NonNull ImageView ivAdMart, @NonNull Space spaceTop,
      @NonNull TextView tvAdMartIcon, @NonNull TextView tvAdMartName,
      @NonNull TextView tvAdMartPrice, @NonNull TextView tvAdMartPriceSuggested,
      @NonNull TextView tvHamiPoint, @NonNull View vPaClick, @NonNull YouTubePlayerView yvVideo) {
    this.rootView = rootView;
    this.groupAdMart = groupAdMart;
    this.ivAdBanner = ivAdBanner;
    this.ivAdMart = ivAdMart;
    this.spaceTop = spaceTop;
    this.tvAdMartIcon = tvAdMartIcon;
    this.tvAdMartName = tvAdMartName;
    this.tvAdMartPrice = tvAdMartPrice;
    this.tvAdMartPriceSuggested = tvAdMartPriceSuggested;
    this.tvHamiPoint = tvHamiPoint;
    this.vPaClick = vPaClick;
    this.yvVideo = yvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root. The parent only lends layout
    // params, and attaching happens next.
    View root = inflater.inflate(R.layout.item_category_pa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryPaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first of eleven checks. For example, if only yvVideo is missing, the ten earlier
      // lookups succeed and the break leaves id = R.id.yvVideo.
      id = R.id.groupAdMart;
      Group groupAdMart = ViewBindings.findChildViewById(rootView, id);
      if (groupAdMart == null) {
        break missingId;
      }

      id = R.id.ivAdBanner;
      ImageView ivAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBanner == null) {
        break missingId;
      }

      id = R.id.ivAdMart;
      ImageView ivAdMart = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMart == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvAdMartIcon;
      TextView tvAdMartIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMartIcon == null) {
        break missingId;
      }

      id = R.id.tvAdMartName;
      TextView tvAdMartName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMartName == null) {
        break missingId;
      }

      id = R.id.tvAdMartPrice;
      TextView tvAdMartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMartPrice == null) {
        break missingId;
      }

      id = R.id.tvAdMartPriceSuggested;
      TextView tvAdMartPriceSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMartPriceSuggested == null) {
        break missingId;
      }

      id = R.id.tvHamiPoint;
      TextView tvHamiPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPoint == null) {
        break missingId;
      }

      id = R.id.vPaClick;
      View vPaClick = ViewBindings.findChildViewById(rootView, id);
      if (vPaClick == null) {
        break missingId;
      }

      id = R.id.yvVideo;
      YouTubePlayerView yvVideo = ViewBindings.findChildViewById(rootView, id);
      if (yvVideo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast comes last and
      // throws ClassCastException for a root of another type.
      return new ItemCategoryPaBinding((ConstraintLayout) rootView, groupAdMart, ivAdBanner,
          ivAdMart, spaceTop, tvAdMartIcon, tvAdMartName, tvAdMartPrice, tvAdMartPriceSuggested,
          tvHamiPoint, vPaClick, yvVideo);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
