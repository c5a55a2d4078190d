/*
 * Gives the chat web screen typed access to its progress bar, included toolbar and SafeWebView
 * after inflation. inflate delegates to bind, which finds the three views in order and either
 * builds the binding or throws naming the first absent id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;
import com.lorsara.salse.views.component.SafeWebView;

/** The views of R.layout.activity_chat_web that the code uses, bound as a view binding. */
public final class ActivityChatWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  /**
   * Typed as SafeWebView, so the layout must declare that class for wvChat; a plain WebView found
   * there would fail the implicit cast on assignment in bind.
   */
  @NonNull
  public final SafeWebView wvChat;

  private ActivityChatWebBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull ToolbarBaseBinding toolbar, @NonNull SafeWebView wvChat) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.wvChat = wvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_chat_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id points at the included layout's root. ToolbarBaseBinding.bind then resolves
      // that layout's own children, and it can throw for one of them before wvChat is ever
      // checked.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.wvChat;
      SafeWebView wvChat = ViewBindings.findChildViewById(rootView, id);
      if (wvChat == null) {
        break missingId;
      }

      return new ActivityChatWebBinding((LinearLayout) rootView, progressBar, binding_toolbar, wvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
