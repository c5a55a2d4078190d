/*
 * Binds the part_ad_topic layout: a CardView holding a background ImageView, a RecyclerView and a
 * title TextView. inflate builds the tree and hands its root to bind, which looks up the three
 * children one by one. When all are found they are returned together with the root. Otherwise bind
 * throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdTopicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBgTopic;

  @NonNull
  public final RecyclerView rvAdTopic;

  @NonNull
  public final TextView tvTitleTopic;

  private PartAdTopicBinding(@NonNull CardView rootView, @NonNull ImageView ivBgTopic,
      @NonNull RecyclerView rvAdTopic, @NonNull TextView tvTitleTopic) {
    this.rootView = rootView;
    this.ivBgTopic = ivBgTopic;
    this.rvAdTopic = rvAdTopic;
    this.tvTitleTopic = tvTitleTopic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it; addView then adds it when attachToParent is set.
    View root = inflater.inflate(R.layout.part_ad_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on a break id names the view just tried.
      id = R.id.ivBgTopic;
      ImageView ivBgTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTopic == null) {
        break missingId;
      }

      id = R.id.rvAdTopic;
      RecyclerView rvAdTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvAdTopic == null) {
        break missingId;
      }

      id = R.id.tvTitleTopic;
      TextView tvTitleTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopic == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new PartAdTopicBinding((CardView) rootView, ivBgTopic, rvAdTopic, tvTitleTopic);
    }
    // For example, a missing rvAdTopic yields a message ending in its full resource name, of the
    // form package:id/rvAdTopic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
