/*
 * Holds the game list screen's views after inflation: count text, list, refresh layout and
 * included toolbar. bind looks up four ids in order and throws on the first missing one. The fifth
 * field, layoutActivityGame, is the root itself, so the same LinearLayout fills both rootView and
 * that field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_game that the code uses, bound as a view binding. */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameCount;

  @NonNull
  public final RecyclerView gameRecyclerView;

  /**
   * Same object as the root returned by getRoot(), not a separate child; no lookup guards it.
   */
  @NonNull
  public final LinearLayout layoutActivityGame;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  private ActivityGameBinding(@NonNull LinearLayout rootView, @NonNull TextView gameCount, @NonNull RecyclerView gameRecyclerView, @NonNull LinearLayout layoutActivityGame, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.gameCount = gameCount;
    this.gameRecyclerView = gameRecyclerView;
    this.layoutActivityGame = layoutActivityGame;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; addView below attaches the root when asked
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so the error path can report it. With game_RecyclerView missing,
    // id stays R.id.game_RecyclerView and the message names that id.
    missingId: {
      id = R.id.game_count;
      TextView gameCount = ViewBindings.findChildViewById(rootView, id);
      if (gameCount == null) {
        break missingId;
      }

      id = R.id.game_RecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      // The refresh layout is checked before the toolbar, so if both are missing the exception
      // names refresh_layout.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      // rootView is cast and passed twice, once as the root and once as layoutActivityGame; a root
      // that is not a LinearLayout fails here with ClassCastException.
      return new ActivityGameBinding((LinearLayout) rootView, gameCount, gameRecyclerView, (LinearLayout) rootView, refreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
