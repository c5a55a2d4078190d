/*
 * Binds activity_member_verify_employee: a ConstraintLayout root with two Buttons, two EditTexts,
 * a CardView, two ConstraintLayout Groups, an ImageView, four TextViews and a nested toolbar
 * binding held as toolBar. inflate creates the tree and passes its root to bind. bind resolves the
 * ids one by one in the order written and returns an instance only when all are found; otherwise
 * it throws, naming the first missing one. Unlike some sibling layouts, the root is not also
 * exposed as a named field, only through getRoot.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberVerifyEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSent;

  @NonNull
  public final CardView cvSent;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etUniform;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing
   * groupSend's visibility shows or hides all of them at once.
   */
  @NonNull
  public final Group groupSend;

  @NonNull
  public final Group groupSent;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The field and its id keep the spelling toolBar with a capital B, so code written against the
   * other layouts' toolbar field does not carry over unchanged.
   */
  @NonNull
  public final ToolbarBaseBinding toolBar;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteSent;

  @NonNull
  public final TextView tvTitleMail;

  @NonNull
  public final TextView tvTitleUniform;

  private ActivityMemberVerifyEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSend, @NonNull Button btnSent, @NonNull CardView cvSent,
      @NonNull EditText etMail, @NonNull EditText etUniform, @NonNull Group groupSend,
      @NonNull Group groupSent, @NonNull ImageView ivIcon, @NonNull ToolbarBaseBinding toolBar,
      @NonNull TextView tvNote, @NonNull TextView tvNoteSent, @NonNull TextView tvTitleMail,
      @NonNull TextView tvTitleUniform) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSent = btnSent;
    this.cvSent = cvSent;
    this.etMail = etMail;
    this.etUniform = etUniform;
    this.groupSend = groupSend;
    this.groupSent = groupSent;
    this.ivIcon = ivIcon;
    this.toolBar = toolBar;
    this.tvNote = tvNote;
    this.tvNoteSent = tvNoteSent;
    this.tvTitleMail = tvTitleMail;
    this.tvTitleUniform = tvTitleUniform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberVerifyEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberVerifyEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_member_verify_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberVerifyEmployeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Order is btnSend, btnSent, cvSent, etMail, etUniform, groupSend, groupSent, ivIcon, toolBar,
    // then the four TextViews. For example, with etMail and tvNote both absent, id stops at
    // R.id.etMail and only that id is reported.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSent;
      Button btnSent = ViewBindings.findChildViewById(rootView, id);
      if (btnSent == null) {
        break missingId;
      }

      id = R.id.cvSent;
      CardView cvSent = ViewBindings.findChildViewById(rootView, id);
      if (cvSent == null) {
        break missingId;
      }

      id = R.id.etMail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etUniform;
      EditText etUniform = ViewBindings.findChildViewById(rootView, id);
      if (etUniform == null) {
        break missingId;
      }

      id = R.id.groupSend;
      // Groups are found by id like ordinary widgets, so a Group missing from the layout fails
      // here just as a missing Button would.
      Group groupSend = ViewBindings.findChildViewById(rootView, id);
      if (groupSend == null) {
        break missingId;
      }

      id = R.id.groupSent;
      Group groupSent = ViewBindings.findChildViewById(rootView, id);
      if (groupSent == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by ToolbarBaseBinding.bind, not here.
      ToolbarBaseBinding binding_toolBar = ToolbarBaseBinding.bind(toolBar);

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteSent;
      TextView tvNoteSent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSent == null) {
        break missingId;
      }

      id = R.id.tvTitleMail;
      TextView tvTitleMail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMail == null) {
        break missingId;
      }

      id = R.id.tvTitleUniform;
      TextView tvTitleUniform = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUniform == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityMemberVerifyEmployeeBinding((ConstraintLayout) rootView, btnSend, btnSent,
          cvSent, etMail, etUniform, groupSend, groupSent, ivIcon, binding_toolBar, tvNote,
          tvNoteSent, tvTitleMail, tvTitleUniform);
    }
    // id holds the lookup that failed, and getResourceName gives its readable name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
