/*
 * Gives typed, final references to the member login screen, whose root is a NestedScrollView. The
 * fields cover its inputs, login button, remember checkbox, underline cards, constraint groups and
 * guidelines, icons, labels and spacer views. Callers either inflate the activity_member_login
 * layout, which passes its root to bind, or call bind on a view that already holds that layout.
 * bind resolves every child by id in field order and builds the binding only if all of them
 * resolve. The first missing id aborts with an exception that names it.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberLoginBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind casts to it. llMain is a
   * separate ConstraintLayout found by id beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbRemember;

  /**
   * Typed as CardView, so the view under this id must be a CardView or bind fails with
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final CardView employeeUnderline;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etEmployee;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final CardView generalUnderline;

  /**
   * A ConstraintLayout Group sets visibility and elevation on the views it references. Which views
   * those are is decided by the layout, not here.
   */
  @NonNull
  public final Group groupEmployee;

  @NonNull
  public final Group groupFromPush;

  /**
   * Guidelines are invisible anchors, but binding them makes each one required: removing any
   * guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineH06;

  @NonNull
  public final Guideline guidelineH22;

  @NonNull
  public final Guideline guidelineH78;

  @NonNull
  public final Guideline guidelineH94;

  @NonNull
  public final Guideline guidelineLogoBottom;

  @NonNull
  public final Guideline guidelineLogoEnd;

  @NonNull
  public final Guideline guidelineLogoStart;

  @NonNull
  public final Guideline guidelineMedium;

  @NonNull
  public final Guideline guidelineV03;

  @NonNull
  public final ImageView ivIconEmployee;

  @NonNull
  public final ImageView ivIconPhone;

  @NonNull
  public final ImageView ivPasswordStatus;

  @NonNull
  public final ImageView ivViewLogo;

  @NonNull
  public final ImageView ivViewOmi;

  /**
   * Found under R.id.ll_main, the one snake_case id in this layout. Unlike layoutMain on the
   * forget-password screens, it is a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvEmployeeMember;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGeneralMember;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTaxIdNumber;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvViewNotMember;

  /**
   * Named view but typed ImageView, so R.id.view must belong to an ImageView in this layout.
   */
  @NonNull
  public final ImageView view;

  /**
   * Typed as plain View, so any widget class under these ids satisfies bind.
   */
  @NonNull
  public final View viewEmployee;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewPhone;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share a type, so swapping two in the call inside bind would still compile and
   * silently cross-wire fields.
   */
  private ActivityMemberLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnLogin, @NonNull CheckBox cbRemember,
      @NonNull CardView employeeUnderline, @NonNull EditText etAccount,
      @NonNull EditText etEmployee, @NonNull EditText etPassword,
      @NonNull CardView generalUnderline, @NonNull Group groupEmployee,
      @NonNull Group groupFromPush, @NonNull Guideline guidelineH06,
      @NonNull Guideline guidelineH22, @NonNull Guideline guidelineH78,
      @NonNull Guideline guidelineH94, @NonNull Guideline guidelineLogoBottom,
      @NonNull Guideline guidelineLogoEnd, @NonNull Guideline guidelineLogoStart,
      @NonNull Guideline guidelineMedium, @NonNull Guideline guidelineV03,
      @NonNull ImageView ivIconEmployee, @NonNull ImageView ivIconPhone,
      @NonNull ImageView ivPasswordStatus, @NonNull ImageView ivViewLogo,
      @NonNull ImageView ivViewOmi, @NonNull ConstraintLayout llMain,
      @NonNull TextView tvEmployeeMember, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGeneralMember, @NonNull TextView tvRegister,
      @NonNull TextView tvRemember, @NonNull TextView tvSkip, @NonNull TextView tvTaxIdNumber,
      @NonNull TextView tvVersion, @NonNull TextView tvViewNotMember, @NonNull ImageView view,
      @NonNull View viewEmployee, @NonNull View viewPassword, @NonNull View viewPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.employeeUnderline = employeeUnderline;
    this.etAccount = etAccount;
    this.etEmployee = etEmployee;
    this.etPassword = etPassword;
    this.generalUnderline = generalUnderline;
    this.groupEmployee = groupEmployee;
    this.groupFromPush = groupFromPush;
    this.guidelineH06 = guidelineH06;
    this.guidelineH22 = guidelineH22;
    this.guidelineH78 = guidelineH78;
    this.guidelineH94 = guidelineH94;
    this.guidelineLogoBottom = guidelineLogoBottom;
    this.guidelineLogoEnd = guidelineLogoEnd;
    this.guidelineLogoStart = guidelineLogoStart;
    this.guidelineMedium = guidelineMedium;
    this.guidelineV03 = guidelineV03;
    this.ivIconEmployee = ivIconEmployee;
    this.ivIconPhone = ivIconPhone;
    this.ivPasswordStatus = ivPasswordStatus;
    this.ivViewLogo = ivViewLogo;
    this.ivViewOmi = ivViewOmi;
    this.llMain = llMain;
    this.tvEmployeeMember = tvEmployeeMember;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGeneralMember = tvGeneralMember;
    this.tvRegister = tvRegister;
    this.tvRemember = tvRemember;
    this.tvSkip = tvSkip;
    this.tvTaxIdNumber = tvTaxIdNumber;
    this.tvVersion = tvVersion;
    this.tvViewNotMember = tvViewNotMember;
    this.view = view;
    this.viewEmployee = viewEmployee;
    this.viewPassword = viewPassword;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent resolve layout params while attaching stays under the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_member_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Thirty-seven lookups run in field order inside this labeled block. Any null breaks out with
    // id still set to the id that failed, so the return is skipped and the later lookups never
    // run.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById is generic, so assigning its result to a typed local casts the found
      // view. A view of another class under this id throws ClassCastException instead of taking
      // the break.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbRemember;
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.employeeUnderline;
      CardView employeeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (employeeUnderline == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etEmployee;
      EditText etEmployee = ViewBindings.findChildViewById(rootView, id);
      if (etEmployee == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.generalUnderline;
      CardView generalUnderline = ViewBindings.findChildViewById(rootView, id);
      if (generalUnderline == null) {
        break missingId;
      }

      id = R.id.groupEmployee;
      // Groups and guidelines are checked exactly like visible widgets, so each must exist in the
      // layout for bind to succeed.
      Group groupEmployee = ViewBindings.findChildViewById(rootView, id);
      if (groupEmployee == null) {
        break missingId;
      }

      id = R.id.groupFromPush;
      Group groupFromPush = ViewBindings.findChildViewById(rootView, id);
      if (groupFromPush == null) {
        break missingId;
      }

      id = R.id.guidelineH06;
      Guideline guidelineH06 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH06 == null) {
        break missingId;
      }

      id = R.id.guidelineH22;
      Guideline guidelineH22 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH22 == null) {
        break missingId;
      }

      id = R.id.guidelineH78;
      Guideline guidelineH78 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH78 == null) {
        break missingId;
      }

      id = R.id.guidelineH94;
      Guideline guidelineH94 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH94 == null) {
        break missingId;
      }

      id = R.id.guidelineLogoBottom;
      Guideline guidelineLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLogoEnd;
      Guideline guidelineLogoEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoEnd == null) {
        break missingId;
      }

      id = R.id.guidelineLogoStart;
      Guideline guidelineLogoStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoStart == null) {
        break missingId;
      }

      id = R.id.guidelineMedium;
      Guideline guidelineMedium = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMedium == null) {
        break missingId;
      }

      id = R.id.guidelineV03;
      Guideline guidelineV03 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV03 == null) {
        break missingId;
      }

      id = R.id.ivIconEmployee;
      ImageView ivIconEmployee = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEmployee == null) {
        break missingId;
      }

      id = R.id.ivIconPhone;
      ImageView ivIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPhone == null) {
        break missingId;
      }

      id = R.id.ivPasswordStatus;
      ImageView ivPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordStatus == null) {
        break missingId;
      }

      id = R.id.ivViewLogo;
      ImageView ivViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivViewLogo == null) {
        break missingId;
      }

      id = R.id.ivViewOmi;
      ImageView ivViewOmi = ViewBindings.findChildViewById(rootView, id);
      if (ivViewOmi == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // The id is ll_main while the field is llMain. Renaming either side in the layout changes
      // which constant this lookup needs.
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvEmployeeMember;
      TextView tvEmployeeMember = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeMember == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvGeneralMember;
      TextView tvGeneralMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralMember == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvRemember;
      TextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTaxIdNumber;
      TextView tvTaxIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxIdNumber == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvViewNotMember;
      TextView tvViewNotMember = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNotMember == null) {
        break missingId;
      }

      id = R.id.view;
      // The local shares its name with the android.view.View type only in lower case, so it does
      // not shadow the type used for the other locals.
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewEmployee;
      View viewEmployee = ViewBindings.findChildViewById(rootView, id);
      if (viewEmployee == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      View viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a
      // NestedScrollView, and that happens only after every child lookup has succeeded.
      return new ActivityMemberLoginBinding((NestedScrollView) rootView, btnLogin, cbRemember,
          employeeUnderline, etAccount, etEmployee, etPassword, generalUnderline, groupEmployee,
          groupFromPush, guidelineH06, guidelineH22, guidelineH78, guidelineH94, guidelineLogoBottom,
          guidelineLogoEnd, guidelineLogoStart, guidelineMedium, guidelineV03, ivIconEmployee,
          ivIconPhone, ivPasswordStatus, ivViewLogo, ivViewOmi, llMain, tvEmployeeMember,
          tvForgetPassword, tvGeneralMember, tvRegister, tvRemember, tvSkip, tvTaxIdNumber,
          tvVersion, tvViewNotMember, view, viewEmployee, viewPassword, viewPhone);
    }
    // Example: if tvSkip is absent, id still holds R.id.tvSkip, so the message ends with
    // com.lorsara.salse:id/tvSkip and none of the checks after tvSkip run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
