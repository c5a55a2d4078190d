/*
 * Binds the activity_qrcode_capture layout: a RelativeLayout root holding an included toolbar and
 * a DecoratedBarcodeView scanner from the zxing-android-embedded library. inflate builds the tree
 * and calls bind. bind resolves the two children in order, stops at the first one not found, and
 * otherwise passes them to the private constructor.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorsara.salse.R;

public final class ActivityQrcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityQrcodeCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull ToolbarBaseBinding toolbar,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeCaptureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // layoutMain is the root itself, cast rather than looked up, so it and getRoot() return the
      // same object and no id check is made for it. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      return new ActivityQrcodeCaptureBinding((RelativeLayout) rootView, layoutMain,
          binding_toolbar, zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id naming whichever of the toolbar or the scanner was
    // looked up first and found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
