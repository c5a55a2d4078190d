/*
 * Holds the news search screen's views: a clickable overlay, empty-state text, loading indicator,
 * results list, AppCompat search view, and the included toolbar under the id toolbar_news_search.
 * inflate hands the new tree to bind. bind resolves the ids in a fixed order and returns a binding
 * only when all six are present; otherwise it throws with the first missing resource name.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_ecnews_search that the code uses, bound as a view binding. */
public final class ActivityEcnewsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clickFind;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerViewNewsSearch;

  @NonNull
  public final SearchView searchViewEcnews;

  /**
   * Binding of the included toolbar, whose id here is toolbar_news_search rather than toolbar; its
   * inner views are reached through this object.
   */
  @NonNull
  public final ToolbarBaseBinding toolbarNewsSearch;

  private ActivityEcnewsSearchBinding(@NonNull LinearLayout rootView, @NonNull View clickFind, @NonNull TextView emptyContent, @NonNull ProgressBar loadingView, @NonNull RecyclerView recyclerViewNewsSearch, @NonNull SearchView searchViewEcnews, @NonNull ToolbarBaseBinding toolbarNewsSearch) {
    this.rootView = rootView;
    this.clickFind = clickFind;
    this.emptyContent = emptyContent;
    this.loadingView = loadingView;
    this.recyclerViewNewsSearch = recyclerViewNewsSearch;
    this.searchViewEcnews = searchViewEcnews;
    this.toolbarNewsSearch = toolbarNewsSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcnewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached tree whose root layout_ attributes
    // have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcnewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params even though attachment is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ecnews_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcnewsSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path after the block can name whichever
    // view was absent. For example, a layout lacking empty_content leaves id at
    // R.id.empty_content, and the thrown message ends in id/empty_content.
    missingId: {
      id = R.id.click_find;
      View clickFind = ViewBindings.findChildViewById(rootView, id);
      if (clickFind == null) {
        break missingId;
      }

      id = R.id.empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view_news_search;
      RecyclerView recyclerViewNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewsSearch == null) {
        break missingId;
      }

      id = R.id.search_view_ecnews;
      SearchView searchViewEcnews = ViewBindings.findChildViewById(rootView, id);
      if (searchViewEcnews == null) {
        break missingId;
      }

      id = R.id.toolbar_news_search;
      View toolbarNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewsSearch == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbarNewsSearch = ToolbarBaseBinding.bind(toolbarNewsSearch);

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // instead of the missing-view message.
      return new ActivityEcnewsSearchBinding((LinearLayout) rootView, clickFind, emptyContent, loadingView, recyclerViewNewsSearch, searchViewEcnews, binding_toolbarNewsSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
