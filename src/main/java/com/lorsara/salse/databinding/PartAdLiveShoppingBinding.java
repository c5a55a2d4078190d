/*
 * Binds the part_ad_live_shopping layout: a CardView root holding a Button, a FrameLayout, an
 * ImageView, three TextViews and a plain View, all exposed as final public fields. Either inflate
 * overload builds the tree and defers to bind. bind looks up the seven children in order and fails
 * fast on the first one not found. The binding keeps direct references, so callers reach these
 * views without further id lookups for as long as they hold it.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdLiveShoppingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDetailLiveShopping;

  @NonNull
  public final FrameLayout flVideoContainerLiveShopping;

  @NonNull
  public final ImageView ivTitleBgLiveShopping;

  @NonNull
  public final TextView tvContentLiveShopping;

  @NonNull
  public final TextView tvMoreLiveShopping;

  @NonNull
  public final TextView tvTitleLiveShopping;

  /**
   * Declared as plain View, so whatever widget carries this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View vCoverLiveShopping;

  private PartAdLiveShoppingBinding(@NonNull CardView rootView,
      @NonNull Button btnDetailLiveShopping, @NonNull FrameLayout flVideoContainerLiveShopping,
      @NonNull ImageView ivTitleBgLiveShopping, @NonNull TextView tvContentLiveShopping,
      @NonNull TextView tvMoreLiveShopping, @NonNull TextView tvTitleLiveShopping,
      @NonNull View vCoverLiveShopping) {
    this.rootView = rootView;
    this.btnDetailLiveShopping = btnDetailLiveShopping;
    this.flVideoContainerLiveShopping = flVideoContainerLiveShopping;
    this.ivTitleBgLiveShopping = ivTitleBgLiveShopping;
    this.tvContentLiveShopping = tvContentLiveShopping;
    this.tvMoreLiveShopping = tvMoreLiveShopping;
    this.tvTitleLiveShopping = tvTitleLiveShopping;
    this.vCoverLiveShopping = vCoverLiveShopping;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdLiveShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdLiveShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is required whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.part_ad_live_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdLiveShoppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in declaration order. The label lets any null skip straight to the throw
    // with id still set to the failing view. For example, a missing tvMoreLiveShopping yields a
    // message naming that id, and tvTitleLiveShopping and vCoverLiveShopping are never searched.
    missingId: {
      id = R.id.btnDetailLiveShopping;
      Button btnDetailLiveShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailLiveShopping == null) {
        break missingId;
      }

      // The layout id is snake_case while the field is camelCase. Renaming the id in the XML
      // changes this R constant's name, and the new name has to be used here.
      id = R.id.fl_video_container_live_shopping;
      // findChildViewById is generic, so the result is cast to FrameLayout at this assignment. A
      // view of another class under this id throws ClassCastException rather than returning null.
      FrameLayout flVideoContainerLiveShopping = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainerLiveShopping == null) {
        break missingId;
      }

      id = R.id.ivTitleBgLiveShopping;
      ImageView ivTitleBgLiveShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBgLiveShopping == null) {
        break missingId;
      }

      id = R.id.tvContentLiveShopping;
      TextView tvContentLiveShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLiveShopping == null) {
        break missingId;
      }

      id = R.id.tvMoreLiveShopping;
      TextView tvMoreLiveShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLiveShopping == null) {
        break missingId;
      }

      id = R.id.tvTitleLiveShopping;
      TextView tvTitleLiveShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiveShopping == null) {
        break missingId;
      }

      id = R.id.vCoverLiveShopping;
      View vCoverLiveShopping = ViewBindings.findChildViewById(rootView, id);
      if (vCoverLiveShopping == null) {
        break missingId;
      }

      return new PartAdLiveShoppingBinding((CardView) rootView, btnDetailLiveShopping,
          flVideoContainerLiveShopping, ivTitleBgLiveShopping, tvContentLiveShopping,
          tvMoreLiveShopping, tvTitleLiveShopping, vCoverLiveShopping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
