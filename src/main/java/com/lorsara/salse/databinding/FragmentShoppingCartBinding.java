/*
 * Turns the fragment_shopping_cart layout, rooted in a ConstraintLayout, into a holder with four
 * typed child views: an ImageView, a LinearLayout, a ProgressBar and a SafeWebView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds the four views in a fixed
 * order and either returns the holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.component.SafeWebView;

public final class FragmentShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SafeWebView webView;

  private FragmentShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolBack, @NonNull LinearLayout llToolbar,
      @NonNull ProgressBar progressBar, @NonNull SafeWebView webView) {
    this.rootView = rootView;
    this.ivToolBack = ivToolBack;
    this.llToolbar = llToolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind, and adding
    // it to parent is done separately. That step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the failing view. For example, if
    // webView is missing, the three earlier lookups succeed, id is left at R.id.webView, and the
    // exception reports that id.
    missingId: {
      id = R.id.ivToolBack;
      ImageView ivToolBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBack == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic result is cast to SafeWebView on assignment. If the layout declares another
      // class under webView, the cast throws ClassCastException instead of leading to the break.
      SafeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind receives a root of
      // another type.
      return new FragmentShoppingCartBinding((ConstraintLayout) rootView, ivToolBack, llToolbar,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
