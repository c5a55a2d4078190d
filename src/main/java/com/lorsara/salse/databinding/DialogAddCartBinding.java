/*
 * Gives typed access to the views inside the dialog_add_cart layout, so callers need no lookups of
 * their own. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each required view under the root in a fixed order and builds the holder only after every lookup
 * succeeds. A missing view stops the lookups at the first gap and ends in a NullPointerException
 * that names the missing resource, while a view of the wrong class fails with a cast error. A
 * holder keeps nothing beyond the final references captured at bind time, so each instance belongs
 * to one inflated view tree.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * The constructor is private and is reached only from bind, so every public field is already
 * non-null when a caller receives an instance.
 */
public final class DialogAddCartBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object to this field and to the public rootView
   * field, so the two differ only by name.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnAdd;

  /**
   * Declared as TextView, so any TextView subclass at this ID is accepted; a view of an unrelated
   * class fails with a ClassCastException during bind instead.
   */
  @NonNull
  public final TextView btnAddCart;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final CheckBox cbCycleTerms;

  /**
   * Container groups are held as ConstraintLayout references, so changing the visibility of one
   * affects every view nested inside it.
   */
  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clCycle;

  @NonNull
  public final ConstraintLayout clHamiPointCardDialog;

  @NonNull
  public final ConstraintLayout clNumber;

  /**
   * The guidelines draw nothing, but bind still treats them as required, so removing one from the
   * layout makes binding throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEnd2;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStart2;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivCycleIcon;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout layoutCount;

  /**
   * The four line views are typed as plain View, so whatever widget sits at these IDs passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is not a child view: it is the layout root itself, cast to ConstraintLayout in
   * bind, and it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This class sets no adapter on any of the bound RecyclerView fields, so callers must attach
   * adapters before any rows appear.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvCycleInterval;

  @NonNull
  public final RecyclerView rvCycleTimes;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvAdditionalAmount;

  @NonNull
  public final TextView tvAdditionalProduct;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCycleInterval;

  @NonNull
  public final TextView tvCycleTerms;

  @NonNull
  public final TextView tvCycleText;

  @NonNull
  public final TextView tvCycleTimes;

  @NonNull
  public final TextView tvHamiPointLabelDialog;

  @NonNull
  public final TextView tvHamiPointPriceDialog;

  @NonNull
  public final TextView tvHamiPointPriceUnitDialog;

  @NonNull
  public final TextView tvHamiPointTagDialog;

  @NonNull
  public final TextView tvHamiPointUnitDialog;

  @NonNull
  public final TextView tvHamiPointValueDialog;

  @NonNull
  public final TextView tvMultiQuantity;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceEmp;

  @NonNull
  public final TextView tvPriceEmpTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReservationDes;

  @NonNull
  public final TextView tvReturnDes;

  /**
   * The constructor only stores references and does no lookup or null check of its own, relying on
   * bind to reject missing views first. Its parameter order must match the argument list in bind
   * exactly, because many neighbouring parameters share a type; a swap would still compile but
   * would wire the wrong view to a field.
   */
  private DialogAddCartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView btnAddCart, @NonNull TextView btnConfirm, @NonNull Button btnMinus,
      @NonNull ImageView cancelButton, @NonNull CheckBox cbCycleTerms,
      @NonNull ConstraintLayout clCart, @NonNull ConstraintLayout clCategory,
      @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout clCycle,
      @NonNull ConstraintLayout clHamiPointCardDialog, @NonNull ConstraintLayout clNumber,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEnd2,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStart2,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivCycleIcon, @NonNull ImageView ivProduct,
      @NonNull LinearLayout layoutCount, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull LinearLayout llAdditional,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView2,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvCycleInterval,
      @NonNull RecyclerView rvCycleTimes, @NonNull TextView tvAdditional,
      @NonNull TextView tvAdditionalAmount, @NonNull TextView tvAdditionalProduct,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvCycleInterval,
      @NonNull TextView tvCycleTerms, @NonNull TextView tvCycleText,
      @NonNull TextView tvCycleTimes, @NonNull TextView tvHamiPointLabelDialog,
      @NonNull TextView tvHamiPointPriceDialog, @NonNull TextView tvHamiPointPriceUnitDialog,
      @NonNull TextView tvHamiPointTagDialog, @NonNull TextView tvHamiPointUnitDialog,
      @NonNull TextView tvHamiPointValueDialog, @NonNull TextView tvMultiQuantity,
      @NonNull TextView tvNumber, @NonNull TextView tvPrice, @NonNull TextView tvPriceEmp,
      @NonNull TextView tvPriceEmpTitle, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvProductTitle, @NonNull TextView tvReservationDes,
      @NonNull TextView tvReturnDes) {
    this.rootView_ = rootView;
    this.btnAdd = btnAdd;
    this.btnAddCart = btnAddCart;
    this.btnConfirm = btnConfirm;
    this.btnMinus = btnMinus;
    this.cancelButton = cancelButton;
    this.cbCycleTerms = cbCycleTerms;
    this.clCart = clCart;
    this.clCategory = clCategory;
    this.clConfirm = clConfirm;
    this.clCycle = clCycle;
    this.clHamiPointCardDialog = clHamiPointCardDialog;
    this.clNumber = clNumber;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEnd2 = guidelineEnd2;
    this.guidelineStart = guidelineStart;
    this.guidelineStart2 = guidelineStart2;
    this.guidelineTop = guidelineTop;
    this.ivCycleIcon = ivCycleIcon;
    this.ivProduct = ivProduct;
    this.layoutCount = layoutCount;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llAdditional = llAdditional;
    this.recyclerView = recyclerView;
    this.rootView = rootView2;
    this.rvCategory = rvCategory;
    this.rvCycleInterval = rvCycleInterval;
    this.rvCycleTimes = rvCycleTimes;
    this.tvAdditional = tvAdditional;
    this.tvAdditionalAmount = tvAdditionalAmount;
    this.tvAdditionalProduct = tvAdditionalProduct;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCycleInterval = tvCycleInterval;
    this.tvCycleTerms = tvCycleTerms;
    this.tvCycleText = tvCycleText;
    this.tvCycleTimes = tvCycleTimes;
    this.tvHamiPointLabelDialog = tvHamiPointLabelDialog;
    this.tvHamiPointPriceDialog = tvHamiPointPriceDialog;
    this.tvHamiPointPriceUnitDialog = tvHamiPointPriceUnitDialog;
    this.tvHamiPointTagDialog = tvHamiPointTagDialog;
    this.tvHamiPointUnitDialog = tvHamiPointUnitDialog;
    this.tvHamiPointValueDialog = tvHamiPointValueDialog;
    this.tvMultiQuantity = tvMultiQuantity;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPriceEmp = tvPriceEmp;
    this.tvPriceEmpTitle = tvPriceEmpTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductTitle = tvProductTitle;
    this.tvReservationDes = tvReservationDes;
    this.tvReturnDes = tvReturnDes;
  }

  /**
   * Satisfies ViewBinding and returns the root typed as ConstraintLayout rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the inflater builds no
   * LayoutParams from a container; the caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static DialogAddCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly. Passing a parent with attachToParent false still lets the inflater create
   * LayoutParams for the root without attaching it.
   */
  @NonNull
  public static DialogAddCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the layout root rather than parent.
    // bind needs that root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_add_cart, parent, false);
    if (attachToParent) {
      // Adds the root with the LayoutParams the inflater already set on it from the parent's type.
      parent.addView(root);
    }
    // Any missing view makes bind throw, and that exception propagates out of both inflate
    // overloads unchanged.
    return bind(root);
  }

  /**
   * Each step stores the resource ID in id before searching, so when a search returns null the
   * break leaves id holding the missing view's ID. For example, if btnAdd is found but btnAddCart
   * is not, the break comes at the second step and the message names the btnAddCart resource. Only
   * the first missing view in this order is ever reported.
   */
  @NonNull
  public static DialogAddCartBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and reaches the
    // error message after the block.
    int id;
    // The labelled block acts as a single exit: every break jumps past the return to the throw,
    // while the success path returns from inside the block.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // The generic result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException here rather than yielding null.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddCart;
      TextView btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cbCycleTerms;
      CheckBox cbCycleTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbCycleTerms == null) {
        break missingId;
      }

      id = R.id.clCart;
      ConstraintLayout clCart = ViewBindings.findChildViewById(rootView, id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.clCategory;
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.clConfirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.clCycle;
      ConstraintLayout clCycle = ViewBindings.findChildViewById(rootView, id);
      if (clCycle == null) {
        break missingId;
      }

      id = R.id.clHamiPointCardDialog;
      ConstraintLayout clHamiPointCardDialog = ViewBindings.findChildViewById(rootView, id);
      if (clHamiPointCardDialog == null) {
        break missingId;
      }

      id = R.id.clNumber;
      ConstraintLayout clNumber = ViewBindings.findChildViewById(rootView, id);
      if (clNumber == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEnd2;
      Guideline guidelineEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd2 == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineStart2;
      Guideline guidelineStart2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart2 == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivCycleIcon;
      ImageView ivCycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleIcon == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The resource ID is in snake_case while the local name is camel case, so search the layout
      // for ll_additional, not llAdditional; recycler_view and the three tv_additional IDs follow
      // the same pattern.
      id = R.id.ll_additional;
      LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
      if (llAdditional == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below the
      // root and could never return the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, even though the earlier lookups have already succeeded.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // A missing view from this point on is reported by ID only if the root cast above has
      // succeeded.
      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvCycleInterval;
      RecyclerView rvCycleInterval = ViewBindings.findChildViewById(rootView, id);
      if (rvCycleInterval == null) {
        break missingId;
      }

      id = R.id.rvCycleTimes;
      RecyclerView rvCycleTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvCycleTimes == null) {
        break missingId;
      }

      id = R.id.tv_additional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tv_additional_amount;
      TextView tvAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.tv_additional_product;
      TextView tvAdditionalProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalProduct == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvCycleInterval;
      TextView tvCycleInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleInterval == null) {
        break missingId;
      }

      id = R.id.tvCycleTerms;
      TextView tvCycleTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTerms == null) {
        break missingId;
      }

      id = R.id.tvCycleText;
      TextView tvCycleText = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleText == null) {
        break missingId;
      }

      id = R.id.tvCycleTimes;
      TextView tvCycleTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTimes == null) {
        break missingId;
      }

      // Each of the six point-card text views is required on its own, so hiding the group in code
      // is fine but deleting any one of them from the layout breaks bind.
      id = R.id.tvHamiPointLabelDialog;
      TextView tvHamiPointLabelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointLabelDialog == null) {
        break missingId;
      }

      id = R.id.tvHamiPointPriceDialog;
      TextView tvHamiPointPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointPriceDialog == null) {
        break missingId;
      }

      id = R.id.tvHamiPointPriceUnitDialog;
      TextView tvHamiPointPriceUnitDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointPriceUnitDialog == null) {
        break missingId;
      }

      id = R.id.tvHamiPointTagDialog;
      TextView tvHamiPointTagDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointTagDialog == null) {
        break missingId;
      }

      id = R.id.tvHamiPointUnitDialog;
      TextView tvHamiPointUnitDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointUnitDialog == null) {
        break missingId;
      }

      id = R.id.tvHamiPointValueDialog;
      TextView tvHamiPointValueDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointValueDialog == null) {
        break missingId;
      }

      id = R.id.tvMultiQuantity;
      TextView tvMultiQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiQuantity == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceEmp;
      TextView tvPriceEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEmp == null) {
        break missingId;
      }

      id = R.id.tvPriceEmpTitle;
      TextView tvPriceEmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEmpTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvReservationDes;
      TextView tvReservationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDes == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every search above returned a
      // view.
      id = R.id.tvReturnDes;
      TextView tvReturnDes = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDes == null) {
        break missingId;
      }

      // The root is passed twice: once as the cast rootView for getRoot and once as rootView2 for
      // the public field. The argument order must mirror the constructor's parameter list.
      return new DialogAddCartBinding((ConstraintLayout) rootView, btnAdd, btnAddCart, btnConfirm,
          btnMinus, cancelButton, cbCycleTerms, clCart, clCategory, clConfirm, clCycle,
          clHamiPointCardDialog, clNumber, guidelineEnd, guidelineEnd2, guidelineStart,
          guidelineStart2, guidelineTop, ivCycleIcon, ivProduct, layoutCount, line1, line2, line3,
          line4, llAdditional, recyclerView, rootView2, rvCategory, rvCycleInterval, rvCycleTimes,
          tvAdditional, tvAdditionalAmount, tvAdditionalProduct, tvCategoryTitle, tvCycleInterval,
          tvCycleTerms, tvCycleText, tvCycleTimes, tvHamiPointLabelDialog, tvHamiPointPriceDialog,
          tvHamiPointPriceUnitDialog, tvHamiPointTagDialog, tvHamiPointUnitDialog,
          tvHamiPointValueDialog, tvMultiQuantity, tvNumber, tvPrice, tvPriceEmp, tvPriceEmpTitle,
          tvPriceTitle, tvProductTitle, tvReservationDes, tvReturnDes);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message reads like "Missing required view with ID:
    // <package>:id/btnAddCart".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the missing view's resource name; bind has no fallback, so
    // this exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
