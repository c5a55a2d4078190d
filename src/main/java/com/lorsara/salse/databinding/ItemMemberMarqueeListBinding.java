/*
 * Binds the item_member_marquee_list layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind then looks up the broadcast_view_pager and image children by id
 * and returns an immutable holder, or throws naming the first id not found. The root
 * RelativeLayout is exposed twice, through getRoot and as adWordItem.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.anim.VerticalViewPager;

public final class ItemMemberMarqueeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adWordItem;

  @NonNull
  public final VerticalViewPager broadcastViewPager;

  @NonNull
  public final ImageView image;

  private ItemMemberMarqueeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adWordItem, @NonNull VerticalViewPager broadcastViewPager,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.adWordItem = adWordItem;
    this.broadcastViewPager = broadcastViewPager;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberMarqueeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberMarqueeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, and false keeps the returned
    // view the layout's own root. Attaching is then done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_marquee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberMarqueeListBinding bind(@NonNull View rootView) {
    // Each missing required view jumps to the error below.
    RelativeLayout rootId = (RelativeLayout) rootView;

    // The root was cast to RelativeLayout above, before any child lookup, so a root of another
    // type fails with ClassCastException first; findChildViewById searches only below the root,
    // which is why the root is cast rather than looked up.
    int id;
    missingId: {
      id = R.id.broadcast_view_pager;
      VerticalViewPager broadcastViewPager = ViewBindings.findChildViewById(rootView, id);
      if (broadcastViewPager == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemMemberMarqueeListBinding((RelativeLayout) rootView, rootId,
          broadcastViewPager, image);
    }
    // id still holds the lookup that failed, for example broadcast_view_pager when the pager is
    // absent, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
