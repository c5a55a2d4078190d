/*
 * Binds a barcode scanner's three views to fields: a BarcodeView surface, a status TextView and a
 * CustomViewfinderView. There is no standalone inflate. The layout is always inflated straight
 * into a given parent, and that parent becomes the binding's root, so bind searches the parent for
 * the three IDs.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.lorsara.salse.R;
import com.lorsara.salse.views.qrcode.CustomViewfinderView;

public final class BarcodeScannerBinding implements ViewBinding {
  /**
   * A plain View that is never cast, because it is whatever bind received; after inflate it is the
   * parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final CustomViewfinderView zxingViewfinderView;

  private BarcodeScannerBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull TextView zxingStatusView,
      @NonNull CustomViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is checked explicitly and must not be null. The two-argument inflate with a non-null
   * parent attaches the layout's content to it, and bind then resolves the views from that same
   * parent.
   */
  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.barcode_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static BarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, the error names the first one
      // here.
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      CustomViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new BarcodeScannerBinding(rootView, zxingBarcodeSurface, zxingStatusView,
          zxingViewfinderView);
    }
    // Reached only through a break, each of which follows an assignment to id, so the message
    // always names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
