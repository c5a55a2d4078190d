/*
 * Binds a game history row whose RelativeLayout root holds name, record and time texts. inflate
 * builds R.layout.item_game_hitsory and passes it to bind. bind takes the root as gameHistoryItem,
 * then requires the three child TextViews and throws a NullPointerException naming the first one
 * absent.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemGameHitsoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final RelativeLayout gameHistoryItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTime;

  private ItemGameHitsoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gameHistoryItem, @NonNull TextView tvName, @NonNull TextView tvRecord,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gameHistoryItem = gameHistoryItem;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameHitsoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameHitsoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false. The addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_game_hitsory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameHitsoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any id is set, and a root that is not a RelativeLayout
      // throws ClassCastException. Every break below happens only after id has been assigned.
      RelativeLayout gameHistoryItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGameHitsoryBinding((RelativeLayout) rootView, gameHistoryItem, tvName,
          tvRecord, tvTime);
    }
    // Names the missing view. For example, a tree without tv_record yields a message ending in
    // ":id/tv_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
