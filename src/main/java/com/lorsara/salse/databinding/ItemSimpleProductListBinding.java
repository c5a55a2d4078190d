/*
 * Holds references to the twelve child views of the item_simple_product_list layout, whose root is
 * a RelativeLayout rather than a ConstraintLayout. inflate builds the layout and hands its root to
 * bind. bind looks up each view by id in a fixed order and either returns a fully populated holder
 * or throws naming the first absent id. Several ids are snake_case, such as image_photo and
 * tv_product_name, while the fields are camelCase; bind is where each id is paired with its field.
 * The fields are final, so the holder stays tied to the tree it was bound with.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemSimpleProductListBinding implements ViewBinding {
  /**
   * getRoot returns this field as a RelativeLayout, which matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * layoutInfor is itself a RelativeLayout nested inside the root.
   */
  @NonNull
  public final RelativeLayout layoutInfor;

  @NonNull
  public final LinearLayout layoutPhoto;

  /**
   * Space is an android.widget.Space, which takes part in layout but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCycleIcon;

  @NonNull
  public final TextView tvHamiPoint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductUnitPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor is private, so it is only reached from bind after every lookup has returned
   * non-null.
   */
  private ItemSimpleProductListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imagePhoto, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutInfor,
      @NonNull LinearLayout layoutPhoto, @NonNull Space space, @NonNull TextView tvCycleIcon,
      @NonNull TextView tvHamiPoint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductUnitPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imagePhoto = imagePhoto;
    this.layoutCheck = layoutCheck;
    this.layoutContent = layoutContent;
    this.layoutInfor = layoutInfor;
    this.layoutPhoto = layoutPhoto;
    this.space = space;
    this.tvCycleIcon = tvCycleIcon;
    this.tvHamiPoint = tvHamiPoint;
    this.tvProductName = tvProductName;
    this.tvProductUnitPrice = tvProductUnitPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so root is the layout's root view and parent only
    // provides layout params. A true attachToParent then calls addView on parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.item_simple_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search and read only after a break, so it always names the
    // first view that was not found. For example, if tv_cycle_icon is absent, the seven lookups
    // before it have succeeded, the break leaves id equal to R.id.tv_cycle_icon, and tvHamiPoint
    // through tv_status are never searched.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_infor;
      RelativeLayout layoutInfor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfor == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cycle_icon;
      TextView tvCycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleIcon == null) {
        break missingId;
      }

      id = R.id.tvHamiPoint;
      TextView tvHamiPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPoint == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_unit_price;
      TextView tvProductUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This point is reached only when all twelve lookups succeed. The root must be a
      // RelativeLayout, or the cast throws ClassCastException before any holder is built.
      return new ItemSimpleProductListBinding((RelativeLayout) rootView, checkbox, imagePhoto,
          layoutCheck, layoutContent, layoutInfor, layoutPhoto, space, tvCycleIcon, tvHamiPoint,
          tvProductName, tvProductUnitPrice, tvStatus);
    }
    // getResourceName turns the numeric id into its readable resource name, so the
    // NullPointerException message states which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
