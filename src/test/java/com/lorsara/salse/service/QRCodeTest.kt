/*
 * Drives the profile-edit scan flow under Robolectric. The test walks from the member centre to
 * the editable profile and checks that the first tap on the scan row only asks for the camera
 * permission. It then grants that permission and uses scan to feed decoded text straight into the
 * scanner view's result handler. Each scan must return to the same edit activity with the
 * recommend field filled before submit is tapped. The member record in the backend then shows
 * whether a store id was saved.
 */
package com.lorsara.salse.service

import android.Manifest
import android.os.Handler
import android.widget.EditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.lorsara.salse.R
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.views.member.activity.MemberProfileActivity
import com.lorsara.salse.views.member.activity.MemberProfileEditableActivity
import com.lorsara.salse.views.qrcode.QRCodeCaptureActivity
import com.lorsara.salse.views.qrcode.ScanBindActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.zxing.client.android.R as ZxingR

/** A store's recommend code scanned from the profile edit, with the camera permission asked first. */
class QRCodeTest : MemberTests() {
    /**
     * The camera is a device Robolectric lacks: the scanner's decoder hands its result to the scanner view as it does
     * for a decoded camera frame, a message to the view's result handler.
     */
    private fun scan(edit: MemberProfileEditableActivity, text: String) {
        app.tap(edit.findViewById(R.id.ll_scan_bind))
        assertTrue(app.runUntil { app.current is QRCodeCaptureActivity })
        val view = app.current.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        // The handler is read by reflection from BarcodeView's private field resultHandler, so
        // getDeclaredField throws if the zxing library names that field differently.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        // A zxing_decode_succeeded message carrying a BarcodeResult is what a decoded frame
        // produces; the null raw bytes, points and source image leave only the text and format.
        handler.obtainMessage(ZxingR.id.zxing_decode_succeeded, BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
        assertTrue(app.runUntil { app.current === edit && edit.findViewById<EditText>(R.id.et_recommend).text.toString() == text })
    }

    @Test
    fun scanAsksForTheCameraThenAStoreCodeFillsTheRecommendCodeAndAnyOtherTextIsRefused() {
        tapText(memberCentre(), "Profile")
        assertTrue(app.runUntil { app.current is MemberProfileActivity })
        tapText(app.current, "Edit")
        assertTrue(app.runUntil { app.current is MemberProfileEditableActivity })
        val edit = app.current as MemberProfileEditableActivity

        app.tap(edit.findViewById(R.id.ll_scan_bind))
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(edit).lastRequestedPermission.requestedPermissions.toList())
        // Within a one-step limit no ScanBindActivity appears, which shows that without the
        // permission the tap stops at the request.
        assertFalse(app.runUntil(1) { app.current is ScanBindActivity })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        scan(edit, "HELLO")
        app.tap(edit.findViewById(R.id.tv_submit))
        assertTrue(app.runUntil { ShadowToast.getTextOfLatestToast() == "Unknown recommend code." })
        // An empty StoreId shows that the refused code "HELLO" was not saved for member M0001.
        assertEquals("", member("M0001")!!["StoreId"].asString)

        scan(edit, "S002")
        app.tap(edit.findViewById(R.id.tv_submit))
        assertTrue(app.runUntil { member("M0001")!!["StoreId"].asString == "S002" })
    }
}
