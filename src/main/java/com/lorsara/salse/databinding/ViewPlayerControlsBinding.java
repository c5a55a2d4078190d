/*
 * Binds the controls of a player overlay to final fields, resolved once when the binding is made:
 * a play button, a seek bar inside its own LinearLayout, progress and duration labels, and two
 * further buttons. inflate loads the layout and passes its root to bind. bind looks the children
 * up in a fixed order and throws on the first one that is absent. playerControlLayout is the root
 * view itself, not a child.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ViewPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLiveMartForNoChat;

  @NonNull
  public final AppCompatImageView btnShareForNoChat;

  @NonNull
  public final ImageView playButtonView;

  /**
   * Holds the same object that rootView and getRoot return.
   */
  @NonNull
  public final ConstraintLayout playerControlLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final TextView tvDurationText;

  @NonNull
  public final TextView tvProgressText;

  private ViewPlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLiveMartForNoChat,
      @NonNull AppCompatImageView btnShareForNoChat, @NonNull ImageView playButtonView,
      @NonNull ConstraintLayout playerControlLayout, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekBarLayout, @NonNull TextView tvDurationText,
      @NonNull TextView tvProgressText) {
    this.rootView = rootView;
    this.btnLiveMartForNoChat = btnLiveMartForNoChat;
    this.btnShareForNoChat = btnShareForNoChat;
    this.playButtonView = playButtonView;
    this.playerControlLayout = playerControlLayout;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.tvDurationText = tvDurationText;
    this.tvProgressText = tvProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerControlsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failing lookup breaks to the throw below with id set to that view's id, so the error
    // names the first absent view in this order. If seekBar is missing, the three earlier lookups
    // succeed and the message carries the seekBar resource name.
    missingId: {
      id = R.id.btnLiveMartForNoChat;
      AppCompatTextView btnLiveMartForNoChat = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveMartForNoChat == null) {
        break missingId;
      }

      id = R.id.btnShareForNoChat;
      AppCompatImageView btnShareForNoChat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareForNoChat == null) {
        break missingId;
      }

      id = R.id.playButtonView;
      ImageView playButtonView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no id check applies. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any later lookup.
      ConstraintLayout playerControlLayout = (ConstraintLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.tvDurationText;
      TextView tvDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationText == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      return new ViewPlayerControlsBinding((ConstraintLayout) rootView, btnLiveMartForNoChat,
          btnShareForNoChat, playButtonView, playerControlLayout, seekBar, seekBarLayout,
          tvDurationText, tvProgressText);
    }
    // getResourceName turns the int id back into its package:type/name form for the message. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
