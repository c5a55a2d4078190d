/*
 * Binds the part_ad_bank layout to final fields; its root is a CardView holding a title image, a
 * title text and a RecyclerView. The inflate overloads build the tree and hand it to bind. bind
 * finds each child, stops with a named error at the first missing one, and otherwise calls the
 * private constructor.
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

public final class PartAdBankBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTitleBgBank;

  @NonNull
  public final RecyclerView rvAdBank;

  @NonNull
  public final TextView tvTitleBank;

  private PartAdBankBinding(@NonNull CardView rootView, @NonNull ImageView ivTitleBgBank,
      @NonNull RecyclerView rvAdBank, @NonNull TextView tvTitleBank) {
    this.rootView = rootView;
    this.ivTitleBgBank = ivTitleBgBank;
    this.rvAdBank = rvAdBank;
    this.tvTitleBank = tvTitleBank;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params, and attaches with addView when asked, so
   * bind always receives the CardView root. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static PartAdBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_ad_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTitleBgBank;
      ImageView ivTitleBgBank = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBgBank == null) {
        break missingId;
      }

      id = R.id.rvAdBank;
      RecyclerView rvAdBank = ViewBindings.findChildViewById(rootView, id);
      if (rvAdBank == null) {
        break missingId;
      }

      id = R.id.tvTitleBank;
      TextView tvTitleBank = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBank == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // CardView.
      return new PartAdBankBinding((CardView) rootView, ivTitleBgBank, rvAdBank, tvTitleBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
