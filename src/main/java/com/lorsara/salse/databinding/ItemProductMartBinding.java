/*
 * Binds the item_product_mart layout, whose root is a CardView, into an object whose public final
 * fields hold its required children; the IDs and field types match those of
 * ItemProductMart2Binding, and only the inflated layout resource differs. inflate builds the view
 * tree, optionally adds it to a parent, and passes it to bind. bind looks up each child by ID in a
 * fixed order and either calls the private constructor with all of them or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemProductMartBinding implements ViewBinding {

  /**
   * The card root, exposed only through getRoot as a CardView; it is set from the cast in bind.
   */
  @NonNull

  private final CardView rootView;
  @NonNull

  public final ConstraintLayout clTags;
  @NonNull

  public final ImageView ivCart;
  @NonNull

  public final ImageView ivCycle;
  @NonNull

  public final ImageView ivFavorite;
  @NonNull

  public final ImageView ivPhoto;
  @NonNull

  public final ImageView ivTagBg1;
  @NonNull

  public final ImageView ivTagBg2;
  @NonNull

  public final LinearLayout llIcon;
  @NonNull

  public final TextView tvCoupon;
  @NonNull

  public final TextView tvDiscount;
  @NonNull

  public final TextView tvFreeShipping;
  @NonNull

  public final TextView tvGift;
  @NonNull

  public final TextView tvHamiPoint;
  @NonNull

  public final TextView tvName;
  @NonNull

  public final TextView tvNote;
  @NonNull

  public final TextView tvPrice;
  @NonNull

  public final TextView tvPriceSuggested;
  @NonNull

  public final TextView tvStockAvailable;
  @NonNull

  public final TextView tvTag1;
  @NonNull

  public final TextView tvTag2;
  @NonNull

  public final View vClick;

  /**
   * Only bind calls this, after every lookup returned non-null, so no field of a constructed
   * binding is null.
   */
  private ItemProductMartBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTags,
      @NonNull ImageView ivCart, @NonNull ImageView ivCycle, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivTagBg1, @NonNull ImageView ivTagBg2,
      @NonNull LinearLayout llIcon, @NonNull TextView tvCoupon, @NonNull TextView tvDiscount,
      @NonNull TextView tvFreeShipping, @NonNull TextView tvGift, @NonNull TextView tvHamiPoint,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceSuggested, @NonNull TextView tvStockAvailable,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull View vClick) {
    this.rootView = rootView;
    this.clTags = clTags;
    this.ivCart = ivCart;
    this.ivCycle = ivCycle;
    this.ivFavorite = ivFavorite;
    this.ivPhoto = ivPhoto;
    this.ivTagBg1 = ivTagBg1;
    this.ivTagBg2 = ivTagBg2;
    this.llIcon = llIcon;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvFreeShipping = tvFreeShipping;
    this.tvGift = tvGift;
    this.tvHamiPoint = tvHamiPoint;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvPriceSuggested = tvPriceSuggested;
    this.tvStockAvailable = tvStockAvailable;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.vClick = vClick;
  }

  /**
   * Hands back the one root stored at construction; repeated calls return the same view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, no attaching, so the card has no layout parameters from a
   * container until the caller adds it.
   */
  @NonNull
  public static ItemProductMartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is invoked on it.
   */
  @NonNull
  public static ItemProductMartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself rather than the parent;
    // parent is still passed so the root's layout parameters are generated for that container.
    View root = inflater.inflate(R.layout.item_product_mart, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation means bind always receives the card, whichever way
      // attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be inflated from item_product_mart and be a CardView; the CardView cast is done
   * only after the twenty-one child lookups succeed.
   */
  @NonNull
  public static ItemProductMartBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the ID that failed, and the
    // error message uses it.
    int id;
    // Every break leaves this labelled block and skips the return, falling through to the error
    // path below.
    missingId: {
      id = R.id.clTags;
      // A null result means no view under rootView has this ID; assigning the result to
      // ConstraintLayout also throws ClassCastException if a view with this ID is another class.
      ConstraintLayout clTags = ViewBindings.findChildViewById(rootView, id);
      if (clTags == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivCycle;
      ImageView ivCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivTagBg1;
      ImageView ivTagBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBg1 == null) {
        break missingId;
      }

      id = R.id.ivTagBg2;
      ImageView ivTagBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBg2 == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // Only the first missing ID is reported: with tvCoupon and tvPrice both absent, the message
      // names tvCoupon, since its check runs first.
      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFreeShipping;
      TextView tvFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShipping == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvHamiPoint;
      TextView tvHamiPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPoint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceSuggested;
      TextView tvPriceSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuggested == null) {
        break missingId;
      }

      id = R.id.tvStockAvailable;
      TextView tvStockAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAvailable == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      // Declared as View, so this lookup accepts a view of any class with this ID.
      id = R.id.vClick;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // Runs only when all lookups passed; arguments follow the constructor's parameter order.
      return new ItemProductMartBinding((CardView) rootView, clTags, ivCart, ivCycle, ivFavorite,
          ivPhoto, ivTagBg1, ivTagBg2, llIcon, tvCoupon, tvDiscount, tvFreeShipping, tvGift,
          tvHamiPoint, tvName, tvNote, tvPrice, tvPriceSuggested, tvStockAvailable, tvTag1, tvTag2,
          vClick);
    }
    // Converts the numeric ID to its resource name, such as package:id/entry; this call throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a broken layout surfaces at runtime rather than forcing try blocks on callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
