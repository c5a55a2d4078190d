/*
 * Formats amounts, masks strings and converts timestamps for display. Each method builds its own
 * DecimalFormat or SimpleDateFormat on every call, and the object holds no state. The amount
 * formatters round with RoundingMode.FLOOR, so extra digits are cut toward negative infinity
 * rather than rounded. Most date helpers parse a UTC ISO-8601 string and print it in the device's
 * default time zone. On ParseException they log and return "", 0 or false. calculateDayStatus
 * feeds dateFormatYMD's output back into a local parse to count calendar days.
 */
package com.lorsara.salse.utilities

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

object NumberFormatUtil {

    // 遮蔽第幾位到第幾位
    fun secretFormat(str: String, startPos: Int, endPos: Int): String {
        // Strings of six characters or fewer, including empty ones, return "" instead of a masked
        // copy.
        if (str.isEmpty() || str.length <= 6) {
            return ""
        }

        val sb = StringBuilder()
        for (i in str.indices) {
            val c = str[i]
            // Both bounds are inclusive, and positions past the end of the string are never
            // reached; for example "0912345678" with 4 and 6 gives "0912***678".
            if (i in startPos..endPos) {
                sb.append('*')
            } else {
                sb.append(c)
            }
        }

        return sb.toString()
    }

    fun amountFormatNonZero(balance: Double): String {
        val dfAmount = DecimalFormat("#,###,###,##0.###")
        // With period and comma symbols, 1234.5678 becomes "1,234.567": at most three decimals,
        // and trailing zeros are dropped.
        dfAmount.roundingMode = RoundingMode.FLOOR
        return dfAmount.format(balance)
    }

    fun amountFormat(balance: Double): String {
        val dfAmount = DecimalFormat("#.#")
        // There is no grouping and at most one decimal, so 3.99 gives "3.9" and 5.0 gives "5".
        dfAmount.roundingMode = RoundingMode.FLOOR
        return dfAmount.format(balance)
    }

    fun amountFormat(content: CharSequence, size: Int): SpannableString {
        val dfAmount = DecimalFormat("#,###,###,##0.000")
        dfAmount.roundingMode = RoundingMode.FLOOR
        val money = dfAmount.format(content.toString().toDouble())
        val strMoney: CharSequence = money
        val spannableString = SpannableString(strMoney)

        val sizeSpan = AbsoluteSizeSpan(size, true)
        // The pattern always prints a decimal separator, so the span runs from it to the end and
        // resizes only the fractional part, such as ".500", to size in dp.
        spannableString.setSpan(
            sizeSpan, strMoney.indexOf(dfAmount.decimalFormatSymbols.decimalSeparator), money.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    fun amountFormatNoDecimal(value: Double): String {
        val dfAmount = DecimalFormat("#,###,###,##0")
        dfAmount.roundingMode = RoundingMode.FLOOR
        // FLOOR drops the fraction, so 9999.9 becomes "9,999".
        return dfAmount.format(value)
    }

    fun dateFormatYMD(value: String): String {
        return try {
            val date: Date?
            val strFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val formatter = SimpleDateFormat(strFormat, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC") // TimeZone need be set to UTC

            date = formatter.parse(value)
            // The output uses the default time zone, so an input at 20:00 UTC shows as the next
            // calendar day on a UTC+8 device.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
            Timber.e(e.localizedMessage)
            ""
        }
    }

    fun dateFormatYM(value: Long): String {
        return try {
            val date: Date?
            date = Date(value)
            // The epoch-millisecond value is shown as year and month in the default time zone.
            SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
            Timber.e(e.localizedMessage)
            ""
        }
    }

    fun dateFormatYMD_HM(value: String): String {
        return try {
            val date: Date?
            val strFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val formatter = SimpleDateFormat(strFormat, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC") // TimeZone need be set to UTC

            date = formatter.parse(value)
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
            Timber.e(e.localizedMessage)
            ""
        }
    }

    fun dateFormatYMD_HMS(value: String): String {
        return try {
            val date: Date?
            val strFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val formatter = SimpleDateFormat(strFormat, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC") // TimeZone need be set to UTC

            date = formatter.parse(value)
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
            Timber.e(e.localizedMessage)
            ""
        }
    }

    fun dateFormatMD(value: String): String {
        return try {
            val date: Date?
            val strFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val formatter = SimpleDateFormat(strFormat, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC") // TimeZone need be set to UTC

            date = formatter.parse(value)
            // Only the hour and minute in the default time zone are kept, and the date part is
            // dropped.
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
            Timber.e(e.localizedMessage)
            ""
        }
    }

    // ex, yyyy-mm-dd to Date()
    @Throws(ParseException::class)
    fun dateFormatToDate(value: String): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The text is read as midnight UTC, and a malformed value throws ParseException to the
        // caller.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.parse(value)
    }

    fun toISO8601UTC(date: Long): String {
        val tz = TimeZone.getTimeZone("UTC")
        // Milliseconds are dropped, and the output always ends in a literal Z.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'") // Quoted "Z" to indicate UTC, no timezone offset
        df.timeZone = tz
        return df.format(date)
    }

    fun getTimeZoneId(): String {
        val tz = TimeZone.getDefault()
        Timber.d("TimeZone: ${tz.id},TimeZone: ${tz.displayName}")
        return tz.id
    }

    @Suppress("SameParameterValue")
    private fun dateToStamp(value: String): Long {
        return try {
            val date: Date?
            val strFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val formatter = SimpleDateFormat(strFormat, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC") // TimeZone need be set to UTC

            date = formatter.parse(value)
            // Returns epoch milliseconds, or 0 when the text cannot be parsed.
            date!!.time

        } catch (e: ParseException) {
            e.printStackTrace()
            Timber.e(e.localizedMessage)
            0
        }
    }

    fun calculateDayStatus(targetTime: String): Int {
        var expire = 0
        try {
            // On bad input dateFormatYMD returns "", which makes the parse below throw, so expire
            // stays 0.
            val ymdFormat = dateFormatYMD(targetTime)
            val myFormat = "yyyy-MM-dd"

            val formatter = SimpleDateFormat(myFormat, Locale.getDefault())
            // Parsing the yyyy-MM-dd text in the default zone gives local midnight of the target
            // day, which matches how today is computed.
            val startDate = formatter.parse(ymdFormat)

            val currentDate = Date(System.currentTimeMillis())
            val calStart: Calendar = Calendar.getInstance()
            calStart.time = startDate
            val fromDay: Int = localEpochDay(calStart)
            val calNow: Calendar = Calendar.getInstance()
            calNow.time = currentDate
            val today: Int = localEpochDay(calNow)

            // Positive means days still ahead, 0 means today and negative means past; a target of
            // tomorrow gives 1.
            expire = fromDay - today
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return expire
    }

    private fun localEpochDay(cal: Calendar): Int {
        // Adding the zone and DST offsets to UTC millis makes the division count local calendar
        // days. At UTC+8, local midnight is 16:00 UTC of the previous day, and adding eight hours
        // lands exactly on the day boundary.
        val localMillis = cal.timeInMillis + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)
        return (localMillis / 86_400_000L).toInt()
    }

    // true: event close
    fun getEventClose(closeAt: String): Boolean {
        var eventClose = false
        try {
            val myFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

            val formatter = SimpleDateFormat(myFormat, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC") // TimeZone need be set to UTC
            val deadline = formatter.parse(closeAt)

            // A null parse result counts as epoch 0 and so reads as closed; otherwise the event is
            // closed only once the current time is strictly past the deadline.
            if (System.currentTimeMillis() > (deadline?.time?:0)) {
                eventClose = true
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return eventClose
    }
}
