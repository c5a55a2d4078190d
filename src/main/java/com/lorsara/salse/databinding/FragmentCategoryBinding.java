/*
 * Binds R.layout.fragment_category, a LinearLayout root with nine required children. Among them
 * are a nested ItemCategoryFilterBinding, a BottomBehaviorRecyclerView, a SwipeRefreshLayout and a
 * ProgressBar. inflate builds the tree and calls bind. bind looks each id up in a fixed order,
 * wraps the layoutFilter view in its own binding as soon as it is found, and builds the instance
 * only when nothing is missing. The first absent id ends the chain in a NullPointerException that
 * names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;
import com.lorsara.salse.views.BottomBehaviorRecyclerView;

/** The views of R.layout.fragment_category that the code uses, bound as a view binding. */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed plain View, so whatever class the layout uses under btnFilterCover is accepted.
   */
  @NonNull
  public final View btnFilterCover;

  @NonNull
  public final ConstraintLayout clFilterOption;

  /**
   * A nested binding: bind passes the view found under R.id.layoutFilter to
   * ItemCategoryFilterBinding.bind and stores the result.
   */
  @NonNull
  public final ItemCategoryFilterBinding layoutFilter;

  @NonNull
  public final ProgressBar loadingCover;

  @NonNull
  public final BottomBehaviorRecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFilterConfirm;

  @NonNull
  public final TextView tvMartQuantity;

  /**
   * Private, called only from bind, so all ten fields are non-null on every instance.
   */
  private FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull View btnFilterCover, @NonNull ConstraintLayout clFilterOption, @NonNull ItemCategoryFilterBinding layoutFilter, @NonNull ProgressBar loadingCover, @NonNull BottomBehaviorRecyclerView rvCategory, @NonNull RecyclerView rvFilter, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFilterConfirm, @NonNull TextView tvMartQuantity) {
    this.rootView = rootView;
    this.btnFilterCover = btnFilterCover;
    this.clFilterOption = clFilterOption;
    this.layoutFilter = layoutFilter;
    this.loadingCover = loadingCover;
    this.rvCategory = rvCategory;
    this.rvFilter = rvFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilterConfirm = tvFilterConfirm;
    this.tvMartQuantity = tvMartQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; addView attaches instead, and it throws if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means id still names the failed lookup. A full match returns
    // from inside and never reaches the code after it.
    missingId: {
      id = R.id.btnFilterCover;
      View btnFilterCover = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCover == null) {
        break missingId;
      }

      id = R.id.clFilterOption;
      ConstraintLayout clFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (clFilterOption == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // The nested binding is built before loadingCover and the later ids are checked, so with
      // this order it runs ahead of them.
      ItemCategoryFilterBinding binding_layoutFilter = ItemCategoryFilterBinding.bind(layoutFilter);

      id = R.id.loadingCover;
      ProgressBar loadingCover = ViewBindings.findChildViewById(rootView, id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      // The generic lookup is cast to BottomBehaviorRecyclerView on assignment; a plain
      // RecyclerView under this id would throw ClassCastException instead of breaking out.
      BottomBehaviorRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilterConfirm;
      TextView tvFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterConfirm == null) {
        break missingId;
      }

      id = R.id.tvMartQuantity;
      TextView tvMartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvMartQuantity == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, after all nine lookups.
      return new FragmentCategoryBinding((LinearLayout) rootView, btnFilterCover, clFilterOption, binding_layoutFilter, loadingCover, rvCategory, rvFilter, swipeRefreshLayout, tvFilterConfirm, tvMartQuantity);
    }
    // For example, if tvMartQuantity is missing, id equals R.id.tvMartQuantity, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
