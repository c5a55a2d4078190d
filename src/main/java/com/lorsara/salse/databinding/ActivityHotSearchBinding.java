/*
 * Binds the hot-search layout: a LinearLayout root holding a RecyclerView, back and voice image
 * views, a SearchView, a toolbar LinearLayout and a cancel text view. inflate builds the view tree
 * and hands it to bind. bind finds each child by id in a fixed order and either returns a fully
 * populated binding or throws for the first id it cannot find. The root itself is exposed twice,
 * through getRoot and through the mainLayout field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_hot_search that the code uses, bound as a view binding. */
public final class ActivityHotSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotSearchRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both; it is never
   * looked up by id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SearchView searchView;

  /**
   * Found as a plain LinearLayout rather than wrapped in a nested binding, so its children are
   * reached through ordinary view calls.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCancel;

  private ActivityHotSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hotSearchRecyclerView, @NonNull ImageView ivBack, @NonNull ImageView ivVoice, @NonNull LinearLayout mainLayout, @NonNull SearchView searchView, @NonNull LinearLayout toolbar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.hotSearchRecyclerView = hotSearchRecyclerView;
    this.ivBack = ivBack;
    this.ivVoice = ivVoice;
    this.mainLayout = mainLayout;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below reports the id that failed, not the last one
    // that succeeded.
    int id;
    missingId: {
      // Lookups stop at the first null, so with ivVoice and tvCancel both absent only ivVoice is
      // reported. The root's own id is not searched, because findChildViewById looks only below
      // the root.
      id = R.id.hotSearchRecyclerView;
      RecyclerView hotSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast root is passed twice, filling both rootView and mainLayout. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHotSearchBinding((LinearLayout) rootView, hotSearchRecyclerView, ivBack, ivVoice, (LinearLayout) rootView, searchView, toolbar, tvCancel);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
