/*
 * Wraps the LinearLayout root of the game-history layout, together with two text views, a
 * RecyclerView and a nested toolbar binding, so callers reach these views as fields instead of
 * looking them up by id. Both inflate overloads end in bind. bind looks each child up in turn and
 * builds the instance only when every one is found. Otherwise it throws a NullPointerException
 * that names the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_game_history that the code uses, bound as a view binding. */
public final class ActivityGameHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkBonus;

  @NonNull
  public final TextView checkCoupon;

  @NonNull
  public final RecyclerView gameRecyclerView;

  /**
   * The toolbar include is held as its own binding. bind builds it by passing the child found
   * under R.id.toolbar to ToolbarBaseBinding.bind.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  private ActivityGameHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView checkBonus, @NonNull TextView checkCoupon, @NonNull RecyclerView gameRecyclerView, @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.checkBonus = checkBonus;
    this.checkCoupon = checkCoupon;
    this.gameRecyclerView = gameRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that suit that parent,
    // but attaching is left to the next step. When attachToParent is true the parent must
    // therefore be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labelled block and falls through to the throw. The order
    // of the lookups decides which id is reported when several are absent: with both check_bonus
    // and toolbar missing, only check_bonus is named.
    missingId: {
      id = R.id.check_bonus;
      TextView checkBonus = ViewBindings.findChildViewById(rootView, id);
      if (checkBonus == null) {
        break missingId;
      }

      id = R.id.check_coupon;
      TextView checkCoupon = ViewBindings.findChildViewById(rootView, id);
      if (checkCoupon == null) {
        break missingId;
      }

      id = R.id.game_RecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      return new ActivityGameHistoryBinding((LinearLayout) rootView, checkBonus, checkCoupon, gameRecyclerView, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
