/*
 * Binds the item_news layout's root and its eight searched children to typed fields. inflate
 * builds the tree and hands the root to bind. bind looks up each child by id in a fixed order and
 * stops at the first absent one with an exception naming it. rlNews is not searched; it is the
 * root RelativeLayout, so getRoot and rlNews return the same view.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlNews;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ItemNewsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView ivClock, @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlNews,
      @NonNull TextView summary, @NonNull TextView tagName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivClock = ivClock;
    this.ivPhoto = ivPhoto;
    this.rlNews = rlNews;
    this.summary = summary;
    this.tagName = tagName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand so the result is
    // always the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each missing required view jumps to the error below.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported, for
    // example bottom ahead of iv_clock.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root itself plays this role, so it is cast rather than searched. The cast runs only
      // after bottom, iv_clock and iv_photo were found, so a missing one of those is reported
      // before any cast failure.
      RelativeLayout rlNews = (RelativeLayout) rootView;

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so a widget of any class carrying this id satisfies the
      // lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemNewsBinding((RelativeLayout) rootView, bottom, ivClock, ivPhoto, rlNews,
          summary, tagName, tvTime, tvTitle, vLine);
    }
    // The message ends with the resource name of the last id tried, for example the v_line name
    // when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
