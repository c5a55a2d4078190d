/*
 * Wraps the item_search_history layout, a ConstraintLayout with two image views, a text view and a
 * separator view, in a holder of final references. inflate creates the views and delegates to
 * bind, which resolves the four ids in order. bind returns the holder only when all four exist;
 * otherwise it throws with the resource name of the first absent one. getRoot exposes the root so
 * callers can insert it into a list or container.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLine is typed as a plain View, so any widget class with that id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final AppCompatImageView searchImageCancel;

  @NonNull
  public final AppCompatTextView searchImageTextView;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView searchImage, @NonNull AppCompatImageView searchImageCancel,
      @NonNull AppCompatTextView searchImageTextView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.searchImage = searchImage;
    this.searchImageCancel = searchImageCancel;
    this.searchImageTextView = searchImageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater does not add the view itself; parent only supplies layout
    // params. The manual addView that follows requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a lookup fails, it breaks out with id still set to that lookup's id. For example, a
    // missing searchImageCancel skips the searchImageTextView check and reports
    // R.id.searchImageCancel.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.searchImage;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchImageCancel;
      AppCompatImageView searchImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchImageCancel == null) {
        break missingId;
      }

      id = R.id.searchImageTextView;
      AppCompatTextView searchImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageTextView == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, bottomLine, searchImage,
          searchImageCancel, searchImageTextView);
    }
    // getResourceName gives the readable id name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
