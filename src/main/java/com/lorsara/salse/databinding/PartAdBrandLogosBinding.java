/*
 * Binds the part_ad_brand_logos layout to final fields; its root is a CardView with a title image,
 * a title text and two RecyclerViews. The inflate overloads build the tree and hand the root to
 * bind. bind looks up four children in order and calls the private constructor only when all are
 * present.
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

public final class PartAdBrandLogosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTitleBgBrandLogos;

  @NonNull
  public final RecyclerView rvAdBrand;

  /**
   * A second list next to rvAdBrand. The two share a type, so mixing them up still compiles and
   * only the field names tell them apart.
   */
  @NonNull
  public final RecyclerView rvAdBrandActivation;

  @NonNull
  public final TextView tvTitleBrandLogos;

  private PartAdBrandLogosBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTitleBgBrandLogos, @NonNull RecyclerView rvAdBrand,
      @NonNull RecyclerView rvAdBrandActivation, @NonNull TextView tvTitleBrandLogos) {
    this.rootView = rootView;
    this.ivTitleBgBrandLogos = ivTitleBgBrandLogos;
    this.rvAdBrand = rvAdBrand;
    this.rvAdBrandActivation = rvAdBrandActivation;
    this.tvTitleBrandLogos = tvTitleBrandLogos;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdBrandLogosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the CardView root, not parent, comes back, then
   * attaches it by addView only if attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static PartAdBrandLogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_ad_brand_logos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block with id still holding that lookup's id.
   * For example, with rvAdBrandActivation absent, the first two lookups pass and id becomes
   * R.id.rvAdBrandActivation. The break then skips the constructor, and the message carries that
   * id's resource name.
   */
  @NonNull
  public static PartAdBrandLogosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTitleBgBrandLogos;
      ImageView ivTitleBgBrandLogos = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBgBrandLogos == null) {
        break missingId;
      }

      id = R.id.rvAdBrand;
      RecyclerView rvAdBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvAdBrand == null) {
        break missingId;
      }

      id = R.id.rvAdBrandActivation;
      RecyclerView rvAdBrandActivation = ViewBindings.findChildViewById(rootView, id);
      if (rvAdBrandActivation == null) {
        break missingId;
      }

      id = R.id.tvTitleBrandLogos;
      TextView tvTitleBrandLogos = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBrandLogos == null) {
        break missingId;
      }

      return new PartAdBrandLogosBinding((CardView) rootView, ivTitleBgBrandLogos, rvAdBrand,
          rvAdBrandActivation, tvTitleBrandLogos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
