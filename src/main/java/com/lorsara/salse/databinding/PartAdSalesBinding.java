/*
 * Binds the part_ad_sales layout: a CardView holding a CountdownView, a background ImageView, a
 * RecyclerView and a title TextView. inflate builds the tree and passes its root to bind, which
 * checks the four children in declaration order and returns them in one holder. If any child is
 * absent, bind throws a NullPointerException naming the first absent id, so later ids are not
 * checked.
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

import cn.iwgang.countdownview.CountdownView;

import com.lorsara.salse.R;

public final class PartAdSalesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CountdownView cvSales;

  @NonNull
  public final ImageView ivBgSales;

  @NonNull
  public final RecyclerView rvAdSales;

  @NonNull
  public final TextView tvTitleSales;

  private PartAdSalesBinding(@NonNull CardView rootView, @NonNull CountdownView cvSales,
      @NonNull ImageView ivBgSales, @NonNull RecyclerView rvAdSales,
      @NonNull TextView tvTitleSales) {
    this.rootView = rootView;
    this.cvSales = cvSales;
    this.ivBgSales = ivBgSales;
    this.rvAdSales = rvAdSales;
    this.tvTitleSales = tvTitleSales;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.part_ad_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so a layout missing both this id and a later one reports this one.
      id = R.id.cvSales;
      CountdownView cvSales = ViewBindings.findChildViewById(rootView, id);
      if (cvSales == null) {
        break missingId;
      }

      id = R.id.ivBgSales;
      ImageView ivBgSales = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSales == null) {
        break missingId;
      }

      id = R.id.rvAdSales;
      RecyclerView rvAdSales = ViewBindings.findChildViewById(rootView, id);
      if (rvAdSales == null) {
        break missingId;
      }

      id = R.id.tvTitleSales;
      TextView tvTitleSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSales == null) {
        break missingId;
      }

      return new PartAdSalesBinding((CardView) rootView, cvSales, ivBgSales, rvAdSales,
          tvTitleSales);
    }
    // Reached only via break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
