/*
 * Stateless helpers, all in a companion object, so callers use Utility.method() and no instance is
 * needed. They cover window and view sizing from display metrics, grouped number formatting of
 * prices, date string conversion, regex checks that warn with a toast, alert dialogs that are
 * skipped once the activity is finishing, ZXing barcode rendering to a bitmap, and reads and
 * writes of the system brightness settings. The only outside state read is
 * SenaoApplication.deviceWidth, in setSizeByAspectRatio. setYTiframe builds its HTML from
 * extractYTId, and getRealThousandthsPrice passes its result through setThousandthsPrice.
 */
package com.lorsara.salse.utilities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.format.DateFormat
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.extension.getPrice

import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class Utility {

    companion object {
        //Transparent status bar with the layout drawn behind it
        fun setStatusBar(window: Window) {
            // The translucent flag would override statusBarColor, so it is cleared before the
            // colour is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the reported insets steady while system bars change.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // statusBarColor only takes effect while the window draws its own system bar
            // backgrounds, so this flag must be added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

            //Pan the window when the soft keyboard opens
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        //Custom button selector
        fun setDrawableSelector(context: Context, normal: Int, selected: Int): Drawable {
            //Load from resources to drawable
            val normalDrawable = ContextCompat.getDrawable(context, normal)
            // Either drawable may be null if the resource cannot be loaded, and StateListDrawable
            // accepts that.
            val selectedDrawable = ContextCompat.getDrawable(context, selected)
            val bg = StateListDrawable().apply {
                // A StateListDrawable uses the first state that matches, so the selected state is
                // added before enabled. A selected view is also enabled, so with the order
                // reversed the selected drawable would never show.
                addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                addState(intArrayOf(android.R.attr.state_enabled), normalDrawable)
            }
            return bg
        }

        //Scales the height from an 800px wide design to the device width
        fun setSizeByAspectRatio(view: View, width: Int, height: Int) {
            // Example: with deviceWidth 1080 the ratio is about 0.7407, so a height of 400 becomes
            // 540. The width argument is applied unchanged.
            val transformRatio = 800f / SenaoApplication.deviceWidth
            val ratioHeight = height / transformRatio
            val params = view.layoutParams
            params.width = width
            params.height = ratioHeight.toInt()
            // The params are assigned back so the view requests a new layout, which editing the
            // fields alone would not do.
            view.layoutParams = params
        }

        fun getDeviceWidthInPX(context: Context): Int {
            val metrics = context.resources.displayMetrics
            return metrics.widthPixels
        }

        fun getDeviceHeightInPX(context: Context): Int {
            val metrics = context.resources.displayMetrics
            return metrics.heightPixels
        }

        /**
         * applyDimension multiplies by the display density, and toInt truncates: 10dp at density
         * 2.75 gives 27.5, which becomes 27.
         */
        fun dp2px(context: Context, dpValue: Float): Int {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics
            ).toInt()
        }

        /**
         * The view must already have layout params, as it does after inflation into a parent.
         * Otherwise params is null here.
         */
        fun setSize(view: View, requestWidth: Int, requestHeight: Int) {
            val params = view.layoutParams
            params.width = requestWidth
            params.height = requestHeight
            view.layoutParams = params
        }

        /**
         * Uses the default locale's grouping. In an English locale, "1234567" parses as Long and
         * gives "$1,234,567", and "12.5" falls back to Double and gives "$12.5". Unparsable text
         * and null (whose toString is "null") become 0, giving "$0".
         */
        fun setThousandthsPrice(price: Any?): String {
            val nf = NumberFormat.getNumberInstance()
            val cleanString = when (price) {
                is Number -> price
                is String -> price.toLongOrNull() ?: price.toDoubleOrNull() ?: 0L
                else -> price.toString().toLongOrNull() ?: price.toString().toDoubleOrNull() ?: 0L
            }
            return "$" + nf.format(cleanString)
        }

        /**
         * Same parsing and fallbacks as setThousandthsPrice, only without the dollar prefix.
         */
        fun setThousandths(price: Any?): String {
            val nf = NumberFormat.getNumberInstance()
            val cleanString = when (price) {
                is Number -> price
                is String -> price.toLongOrNull() ?: price.toDoubleOrNull() ?: 0L
                else -> price.toString().toLongOrNull() ?: price.toString().toDoubleOrNull() ?: 0L
            }
            return nf.format(cleanString)
        }

        fun toLog(content: String) {
            toLog("", content, false)
        }

        fun toLog(tag: String, content: String, success: Boolean) {
        }

        /**
         * Parses date with the formats pattern, then re-renders it with format. With the defaults
         * this keeps only the date part of a date-time string. Text that fails to parse returns an
         * empty string, not an exception.
         */
        fun transformDateFormat(date: String, format: String = "yyyy-MM-dd", formats: String = "yyyy-MM-dd HH:mm:ss"): String {
            val simpleDateFormat = SimpleDateFormat(formats, Locale.getDefault())
            return try {
                val stringToDate = simpleDateFormat.parse(date)
                SimpleDateFormat(format, Locale.getDefault()).format(stringToDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        fun transformDateFormats(
            date: String, format: String = "yyyy-MM-dd HH:mm:ss"
        ): Date {
            // Starts as the current time, so a string that cannot be parsed yields now instead of
            // failing.
            var dateString = Date()
            val simpleDateFormat =
                SimpleDateFormat(format, Locale.getDefault())
            try {
                val date1: Date = simpleDateFormat.parse(date)
                val simpleDateFormat2 =
                    SimpleDateFormat(format, Locale.getDefault())

                // Formats and re-parses with the same pattern, so fields the pattern lacks are
                // reset to their defaults in the returned Date.
                dateString = simpleDateFormat2.parse(simpleDateFormat2.format(date1))

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return dateString

        }

        fun transformLongDateFormat(date: Long): String {
            // date is epoch milliseconds. Zero or negative values give an empty string rather than
            // a formatted epoch.
            return if (date > 0) DateFormat.format("yyyy/MM/dd", Date(date)).toString() else ""
        }

        fun isRegular(patternString: String, matchString: String, context: Context, warningsString: String): Boolean {
            val r = Pattern.compile(patternString)
            // matches() requires the whole string to fit the pattern, not just a substring.
            val m = r.matcher(matchString)
            var isFilter = false

            // A mismatch shows warningsString as a short toast and returns false, so callers need
            // not show their own message.
            if (!m.matches()) {
                Toast.makeText(context, warningsString, Toast.LENGTH_SHORT).show()
            } else {
                isFilter = true
            }

            return isFilter
        }

        fun transformationMethod(isIgnore: Boolean, iv: ImageView, et: EditText) {
            // true masks the text and shows the closed-eye icon. false reveals it with the
            // open-eye icon.
            if (isIgnore) {
                iv.setImageResource(R.drawable.icon_pw_peek_close)
                et.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                iv.setImageResource(R.drawable.icon_pw_peek_open)
                et.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }

        fun isAppInstalled(context: Context, pkgName: String): Boolean {
            var pi: PackageInfo? = null
            try {
                // getPackageInfo throws NameNotFoundException for a package it cannot see, which
                // is reported as not installed.
                pi = context.packageManager.getPackageInfo(pkgName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return false
            }
            return pi != null
        }

        fun showDialogOneButton(
            activity: Activity, icon: Int, dialogTitle: String, message: String,
            res: String, left_listener: DialogInterface.OnClickListener, isCancelable: Boolean
        ) {
            // A dialog shown from a finishing activity can fail because its window is going away,
            // so nothing is shown then.
            if (!activity.isFinishing) {
                val builder =
                    AlertDialog.Builder(activity).setIcon(icon).setTitle(dialogTitle)
                        .setMessage(message).setCancelable(false).setNegativeButton(
                            res, left_listener
                        )
                val dialog = builder.create()
                // These calls on the created dialog override the builder's setCancelable(false),
                // so isCancelable decides both back-press and outside-touch dismissal.
                dialog.setCanceledOnTouchOutside(isCancelable)
                dialog.setCancelable(isCancelable)
                dialog.show()
            }
        }

        /**
         * Same as the String overload, but takes styled text, such as the output of fromHtml.
         */
        fun showDialogOneButton(
            activity: Activity, icon: Int, dialogTitle: String, message: Spanned,
            res: String, left_listener: DialogInterface.OnClickListener, isCancelable: Boolean
        ) {
            if (!activity.isFinishing) {
                val builder =
                    AlertDialog.Builder(activity).setIcon(icon).setTitle(dialogTitle)
                        .setMessage(message).setCancelable(false).setNegativeButton(
                            res, left_listener
                        )
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(isCancelable)
                dialog.setCancelable(isCancelable)
                dialog.show()
            }
        }

        fun showDialogOneButton(
            activity: Activity, dialogTitle: Int, message: Int
        ) {
            // Title and message are string resource ids, and the single confirm button just
            // dismisses. The dialog cannot be cancelled by back press or outside touch.
            if (!activity.isFinishing) {
                val builder =
                    AlertDialog.Builder(activity).setTitle(dialogTitle).setMessage(message).setCancelable(
                        false
                    ).setNegativeButton(
                        R.string.confirm
                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                builder.create().show()
            }
        }

        fun showDialogOneButton(
            activity: Activity, message: String?
        ) {
            // A null message shows nothing. This variant can be cancelled, and its confirm button
            // only dismisses.
            if (message != null && !activity.isFinishing) {
                val builder =
                    AlertDialog.Builder(activity).setMessage(message).setCancelable(true).setNegativeButton(
                        R.string.confirm
                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                builder.create().show()
            }
        }

        fun showDialogOneButton(
                activity: Activity, message: String?,
                left_listener: DialogInterface.OnClickListener
        ) {
            // The caller's listener handles confirm. The dialog is made fully non-cancelable, so
            // that button is the only way out.
            if (message != null && !activity.isFinishing) {
                val builder =
                        AlertDialog.Builder(activity).setMessage(message).setCancelable(false).setNegativeButton(
                                R.string.confirm, left_listener
                        )
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            }
        }

        fun showDialogTwoButton(
            activity: Activity, icon: Int, dialogTitle: String, message: String,
            left_res: String, right_res: String, left_listener: DialogInterface.OnClickListener,
            right_listener: DialogInterface.OnClickListener, isCancelable: Boolean
        ) {
            if (!activity.isFinishing) {
                // The right label goes on the positive button and the left label on the negative
                // one. The listeners are passed in the same pairing.
                val builder =
                    AlertDialog.Builder(activity).setIcon(icon).setTitle(dialogTitle)
                        .setMessage(message).setCancelable(false)
                        .setPositiveButton(right_res, right_listener)
                        .setNegativeButton(left_res, left_listener)
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(isCancelable)
                dialog.setCancelable(isCancelable)
                dialog.show()
            }
        }

        @Throws(WriterException::class)
        fun encodeAsBitmap(
            contents: String,
            format: BarcodeFormat,
            desiredWidth: Int,
            desiredHeight: Int
        ): Bitmap? {
            var hints: MutableMap<EncodeHintType, Any>? = null
            var encoding: String? = null
            // Empty contents return null instead of calling the writer, so callers must handle a
            // null bitmap.
            if (contents.isEmpty()) {
                return null
            }
            //Characters beyond Latin-1 need UTF-8 encoding
            for (element: Char in contents) {
                if (element.code > 0xFF) {
                    encoding = "UTF-8"
                    break
                }
            }
            // hints stay null when every character is at most 0xFF, so the writer then uses its
            // default character set.
            if (encoding != null) {
                hints = HashMap(2)
                hints[EncodeHintType.CHARACTER_SET] = encoding
            }
            // May throw WriterException, which is declared on this method rather than caught.
            val result: BitMatrix =
                MultiFormatWriter().encode(contents, format, desiredWidth, desiredHeight, hints)
            // The bitmap size comes from the matrix, not from desiredWidth and desiredHeight,
            // since the writer can return other dimensions.
            val width = result.width
            val height = result.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                // Pixels are stored row by row, so row y starts at index y * width, the layout
                // setPixels expects with stride width.
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (result[x, y]) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        }

        fun isAutoBrightness(activity: Activity): Boolean {
            var autoBrightness = false
            try {
                // If the mode setting is missing, the exception is caught and the method reports
                // false (manual).
                autoBrightness = (Settings.System.getInt(
                    activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE
                )
                        == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            return autoBrightness
        }

        fun switchBrightnessModeAuto(activity: Activity, isSwitchOn: Boolean) {
            val mode: Int = if (isSwitchOn) Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC else
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            val cResolver = activity.contentResolver
            // Writing Settings.System values needs the write-settings permission. Without it,
            // putInt throws a SecurityException, which is not caught here.
            Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mode)
            // Notifies observers of the brightness URI so listeners react to the mode change.
            cResolver.notifyChange(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                null
            )
        }

        fun getScreenBrightness(activity: Activity): Int {
            return try {
                // Any failure, not only a missing setting, returns 0.
                Settings.System.getInt(
                    activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS
                )
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        fun setBrightness(activity: Activity, brightness: Int) {
            val cResolver = activity.contentResolver
            // The value is written as given, with no clamping to the system brightness range.
            Settings.System.putInt(
                cResolver, Settings.System.SCREEN_BRIGHTNESS, brightness
            )
        }

        fun setMaxBrightness(activity: Activity) {
            val cResolver = activity.contentResolver
            Settings.System.putInt(
                cResolver, Settings.System.SCREEN_BRIGHTNESS, 255
            )
        }

        /**
         * Turns null into an empty string and returns any other value unchanged.
         */
        fun isNull(value: String?): String = if (value == null) "" else value

        fun setYTiframe(url: String): String {
            // The same extracted id fills both the embed path and the playlist parameter. The
            // script mutes the player and starts playback once the iframe API reports it ready.
            return """<html><body style='margin:0px;padding:0px;'>
        <script type='text/javascript' src='https://www.youtube.com/iframe_api'></script><script type='text/javascript'>
                var player;
        function onYouTubeIframeAPIReady()
        {player=new YT.Player('playerId',{events:{onReady:onPlayerReady}})}
        function onPlayerReady(event){player.mute();player.playVideo();}
        function stopVideo() {player.stopVideo();}        </script>
        <iframe class='embed-responsive-item' id='playerId' type='text/html' width='100%' height='100%' src='https://www.youtube.com/embed/${extractYTId(
                url
            )}?enablejsapi=1&autoplay=1&loop=1&rel=0&showinfo=0&color=white&iv_load_policy=3&playlist=${extractYTId(
                url
            )}' frameborder='0' allowfullscreen></iframe>
        </body></html>"""
        }

        fun extractYTId(ytUrl: String): String {
            // "error" is returned when nothing matches, and setYTiframe then puts it into the
            // embed URL.
            var vId: String? = "error"
            val pattern: Pattern = Pattern.compile("(?<=live/|youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
            val matcher: Matcher = pattern.matcher(ytUrl)
            if (matcher.find()) {
                vId = matcher.group()
            }
            return vId.toString()
        }

        fun getRealThousandthsPrice(ctx: Context, finalPrice: Int?, empFinalPrice: Int?, staffFinalPrice: Int? = null): String {
            val price = getPrice(ctx, finalPrice, empFinalPrice, staffFinalPrice)
            // A null price gives an empty string. Otherwise toInt drops any fractional part before
            // the value is formatted with the dollar prefix.
            return price?.let {
                Utility.setThousandthsPrice(
                    it.toInt()
                )
            } ?: ""
        }

        fun fromHtml(source: String): Spanned {
            // API 24 and later need a flag, and FROM_HTML_MODE_LEGACY matches what the older
            // one-argument call does on earlier versions.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(source)
            }
        }
    }
}
