/*
 * Binds R.layout.dialog_giveaway. inflate builds the LinearLayout tree, bind finds two ImageViews
 * and two TextViews by id, and the private constructor stores them in final fields. Lookups run in
 * a fixed order, and the first missing id ends in a NullPointerException carrying that id's
 * resource name, so no returned binding has a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.dialog_giveaway that the code uses, bound as a view binding. */
public final class DialogGiveawayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productNameTitle;

  @NonNull
  public final TextView specTitle;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private DialogGiveawayBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton, @NonNull ImageView productImg, @NonNull TextView productNameTitle, @NonNull TextView specTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.productImg = productImg;
    this.productNameTitle = productNameTitle;
    this.specTitle = specTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_giveaway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveawayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the lookup that failed. If cancelButton and specTitle are both
    // absent, only cancelButton is reported, since it is checked first.
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productNameTitle;
      TextView productNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (productNameTitle == null) {
        break missingId;
      }

      id = R.id.specTitle;
      TextView specTitle = ViewBindings.findChildViewById(rootView, id);
      if (specTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another class gives a ClassCastException
      // after the lookups instead of the missing-view error.
      return new DialogGiveawayBinding((LinearLayout) rootView, cancelButton, productImg, productNameTitle, specTitle);
    }
    // Converts the failed id into its resource name for the message; reached only when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
