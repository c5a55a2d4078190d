/*
 * Holds typed references to the views of the item_order_product layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and pass its root to bind. bind looks up
 * every required child by id, in declaration order, and builds the binding through the private
 * constructor. getRoot returns the view that was passed to bind. When a lookup fails, bind throws
 * a NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Field names are camel-case forms of the layout ids; ivCheck, for example, comes from the id
 * iv_check. A renamed id in the layout must still match the R.id constant used in bind.
 */
public final class ItemOrderProductBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; it is not part of the lookups below.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Note that the field name comes from the id layout_product, not from an ll_ prefix like the
     * other LinearLayout fields.
     */
    @NonNull
    public final LinearLayout layoutProduct;

    @NonNull
    public final LinearLayout llDelivery;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final LinearLayout llReceipt;

    @NonNull
    public final LinearLayout llSpec;

    @NonNull
    public final TextView tvCombinationTag;

    @NonNull
    public final TextView tvDeliveryNumber;

    @NonNull
    public final TextView tvDeliveryNumberTitle;

    @NonNull
    public final TextView tvGiftTag;

    @NonNull
    public final TextView tvHamiPointTag;

    @NonNull
    public final TextView tvMultiQuantity;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvProductAmount;

    @NonNull
    public final TextView tvProductColor;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductNumber;

    @NonNull
    public final TextView tvProductSpec;

    @NonNull
    public final TextView tvPurchaseTag;

    @NonNull
    public final TextView tvReceipt;

    @NonNull
    public final TextView tvReceiptTitle;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final View vSubLine;

    /**
     * Takes the already-found views in the same order bind passes them. Adding a view means adding
     * a field, a parameter, an assignment, a lookup and an argument together.
     */
    private ItemOrderProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
                                    @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutProduct,
                                    @NonNull LinearLayout llDelivery, @NonNull LinearLayout llImage,
                                    @NonNull LinearLayout llReceipt, @NonNull LinearLayout llSpec,
                                    @NonNull TextView tvCombinationTag,
                                    @NonNull TextView tvDeliveryNumber,
                                    @NonNull TextView tvDeliveryNumberTitle,
                                    @NonNull TextView tvGiftTag, @NonNull TextView tvHamiPointTag,
                                    @NonNull TextView tvMultiQuantity, @NonNull TextView tvOrderStatus,
                                    @NonNull TextView tvProductAmount, @NonNull TextView tvProductColor,
                                    @NonNull TextView tvProductName, @NonNull TextView tvProductNumber,
                                    @NonNull TextView tvProductSpec, @NonNull TextView tvPurchaseTag,
                                    @NonNull TextView tvReceipt, @NonNull TextView tvReceiptTitle,
                                    @NonNull View vLine, @NonNull View vSubLine) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivPhoto = ivPhoto;
        this.layoutProduct = layoutProduct;
        this.llDelivery = llDelivery;
        this.llImage = llImage;
        this.llReceipt = llReceipt;
        this.llSpec = llSpec;
        this.tvCombinationTag = tvCombinationTag;
        this.tvDeliveryNumber = tvDeliveryNumber;
        this.tvDeliveryNumberTitle = tvDeliveryNumberTitle;
        this.tvGiftTag = tvGiftTag;
        this.tvHamiPointTag = tvHamiPointTag;
        this.tvMultiQuantity = tvMultiQuantity;
        this.tvOrderStatus = tvOrderStatus;
        this.tvProductAmount = tvProductAmount;
        this.tvProductColor = tvProductColor;
        this.tvProductName = tvProductName;
        this.tvProductNumber = tvProductNumber;
        this.tvProductSpec = tvProductSpec;
        this.tvPurchaseTag = tvPurchaseTag;
        this.tvReceipt = tvReceipt;
        this.tvReceiptTitle = tvReceiptTitle;
        this.vLine = vLine;
        this.vSubLine = vSubLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received, typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards, so bind receives the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.item_order_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root that was attached stays in parent.
        return bind(root);
    }

    @NonNull
    public static ItemOrderProductBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block with id set to the failed lookup's id. For
        // instance, if iv_check and iv_photo are found but layout_product is missing, the message
        // names layout_product, and ll_delivery onward are never searched.
        missingId: {
            // The search covers the root's descendants only. A matching view in another part of
            // the hierarchy is not considered.
            id = R.id.iv_check;
            // The result is cast to ImageView on assignment. If the view with this id has another
            // class, ClassCastException is thrown rather than the missing-id exception.
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.layout_product;
            LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
            if (layoutProduct == null) {
                break missingId;
            }

            id = R.id.ll_delivery;
            LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llDelivery == null) {
                break missingId;
            }

            id = R.id.ll_image;
            LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) {
                break missingId;
            }

            id = R.id.ll_receipt;
            LinearLayout llReceipt = ViewBindings.findChildViewById(rootView, id);
            if (llReceipt == null) {
                break missingId;
            }

            id = R.id.ll_spec;
            LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
            if (llSpec == null) {
                break missingId;
            }

            id = R.id.tv_combination_tag;
            TextView tvCombinationTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCombinationTag == null) {
                break missingId;
            }

            id = R.id.tv_delivery_number;
            TextView tvDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryNumber == null) {
                break missingId;
            }

            id = R.id.tv_delivery_number_title;
            TextView tvDeliveryNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_gift_tag;
            TextView tvGiftTag = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTag == null) {
                break missingId;
            }

            id = R.id.tv_hami_point_tag;
            TextView tvHamiPointTag = ViewBindings.findChildViewById(rootView, id);
            if (tvHamiPointTag == null) {
                break missingId;
            }

            // Unlike the other ids here, this one is written in camel case, so the layout must
            // declare it exactly as tvMultiQuantity.
            id = R.id.tvMultiQuantity;
            TextView tvMultiQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiQuantity == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_product_amount;
            TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductAmount == null) {
                break missingId;
            }

            id = R.id.tv_product_color;
            TextView tvProductColor = ViewBindings.findChildViewById(rootView, id);
            if (tvProductColor == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_number;
            TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvProductNumber == null) {
                break missingId;
            }

            id = R.id.tv_product_spec;
            TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
            if (tvProductSpec == null) {
                break missingId;
            }

            id = R.id.tv_purchase_tag;
            TextView tvPurchaseTag = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseTag == null) {
                break missingId;
            }

            id = R.id.tv_receipt;
            TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvReceipt == null) {
                break missingId;
            }

            id = R.id.tv_receipt_title;
            TextView tvReceiptTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The last of twenty-four lookups; success here means every field is available.
            id = R.id.v_sub_line;
            View vSubLine = ViewBindings.findChildViewById(rootView, id);
            if (vSubLine == null) {
                break missingId;
            }

            // Unlike some layouts, the root cast happens only after every lookup. A root that is
            // not a RelativeLayout is therefore detected last, as a ClassCastException, and only
            // if no child is missing.
            return new ItemOrderProductBinding((RelativeLayout) rootView, ivCheck, ivPhoto,
                    layoutProduct, llDelivery, llImage, llReceipt, llSpec, tvCombinationTag,
                    tvDeliveryNumber, tvDeliveryNumberTitle, tvGiftTag, tvHamiPointTag,
                    tvMultiQuantity, tvOrderStatus, tvProductAmount, tvProductColor, tvProductName,
                    tvProductNumber, tvProductSpec, tvPurchaseTag, tvReceipt, tvReceiptTitle,
                    vLine, vSubLine);
        }
        // Converts the numeric id of the first missing view into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException, so callers that want to catch a missing-view
        // failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
