/*
 * Parses and reformats date and time strings using patterns from DatePattern, and builds a new
 * SimpleDateFormat on every call. The private transformDate parser feeds compareDate and
 * transformInt. couponDateFormat compares the current time from getCurrentTime with the coupon
 * start through compareDate, then reformats a date for display. Parse failures are absorbed rather
 * than thrown: reformatters return the ERROR pattern or an empty string, comparisons fall back to
 * the epoch, and withinTime returns false. Text that parses to null falls back to the current
 * time.
 */
package com.lorsara.salse.utilities

import android.content.Context
import com.lorsara.salse.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtility {

    /**
     * Maps a Date.compareTo result to a constant; from uses first, so any value other than 0, 1 or
     * -1 throws NoSuchElementException.
     */
    enum class DateCompare(private val compare: Int) {
        SAME(0),
        AFTER(1),
        BEFORE(-1);

        companion object {
            fun from(findValue: Int): DateCompare = values().first { it.compare == findValue }
        }
    }

    /**
     * Calendar fields of a parsed date, with month counted from 1 rather than from Calendar's 0.
     */
    data class DateInt(
        val year: Int,
        val month: Int,
        val day: Int,
        val hour: Int,
        val minute: Int
    )

    enum class DatePattern(val pattern: String) {
        DATE("yyyy-MM-dd"),
        DATE_INT("yyyyMMdd"),
        DATE_COUPON("yyyyMMddHHmm"),
        DATE_COUPON_SS("yyyyMMddHHmmss"),
        DATE_COUPON_FORMAT("yyyy/MM/dd HH:mm"),
        DATE_TIME("yyyy-MM-dd HH:mm:ss"),
        STORE_TIME("HHmm"),
        STORE_TIME_OUT("HH:mm"),
        ERROR("")
    }

    /**
     * 轉換時間格式
     * @param date date
     * @param datePattern 原始時間格式
     */
    fun transformDateFormat(
        date: String,
        datePattern: DatePattern
    ): String {
        val sdfBefore = SimpleDateFormat(datePattern.pattern, Locale.getDefault())
        // Output is always in the DATE pattern; unparseable text returns the ERROR pattern, and a
        // null parse result formats the current date.
        return try {
            val d = sdfBefore.parse(date) ?: Date()
            val sdfAfter = SimpleDateFormat(DatePattern.DATE.pattern, Locale.getDefault())
            sdfAfter.format(d)
        } catch (e: ParseException) {
            DatePattern.ERROR.pattern
        }
    }

    /**
     * 轉換時間格式
     * @param date date
     * @param datePatternBefore 原始時間格式
     * @param datePatternAfter 欲轉換時間格式
     */
    fun transformDateFormat(
        date: String,
        datePatternBefore: DatePattern,
        datePatternAfter: DatePattern
    ): String {
        val sdfBefore = SimpleDateFormat(datePatternBefore.pattern, Locale.getDefault())
        // Same fallbacks as the single-pattern overload, but the caller picks the output pattern,
        // as couponDateFormat does to go from DATE_COUPON_SS to DATE_COUPON_FORMAT.
        return try {
            val d = sdfBefore.parse(date) ?: Date()
            val sdfAfter = SimpleDateFormat(datePatternAfter.pattern, Locale.getDefault())
            sdfAfter.format(d)
        } catch (e: ParseException) {
            DatePattern.ERROR.pattern
        }
    }

    /**
     * 轉換優惠券時間格式
     * @param ctx Context
     * @param startDate 開始時間
     * @param endDate 結束時間
     * @return 優惠券轉換時間格式
     */
    fun couponDateFormat(ctx: Context, startDate: String?, endDate: String?): String {
        var msg = ""
        // Without a start date nothing is shown, even if an end date exists.
        if (startDate.isNullOrEmpty()) return msg
        val date = getCurrentTime(DatePattern.DATE_COUPON_SS.pattern)
        // Current time goes first, so BEFORE means the coupon has not started yet, and SAME or
        // AFTER means it has started.
        val source = compareDate(date, startDate, DatePattern.DATE_COUPON_SS)
        // Not started: show the start time. Started: show the end time if one is given, otherwise
        // an empty string.
        msg = if (source == DateCompare.BEFORE) {
            ctx.getString(
                R.string.coupon_start_time,
                transformDateFormat(
                    startDate,
                    DatePattern.DATE_COUPON_SS,
                    DatePattern.DATE_COUPON_FORMAT
                )
            )
        } else if (!endDate.isNullOrEmpty()) {
            ctx.getString(
                R.string.coupon_available_time,
                transformDateFormat(endDate, DatePattern.DATE_COUPON_SS, DatePattern.DATE_COUPON_FORMAT)
            )
        } else {
            ""
        }
        return msg
    }

    /**
     * 比較日期先後
     * @param old 原始日期
     * @param new 比較日期
     * @return [DateCompare] 0:相同, 1:原始日期在比較日期之後, -1:原始日期在比較日期之前
     */
    fun compareDate(
        old: String,
        new: String,
        datePattern: DatePattern = DatePattern.DATE
    ): DateCompare {
        val sdf = SimpleDateFormat(datePattern.pattern, Locale.getDefault())
        // Unparseable strings become the epoch, so they sort before any real date instead of
        // failing.
        val d0 = transformDate(old, sdf)
        val d1 = transformDate(new, sdf)
        return DateCompare.from(d0.compareTo(d1))
    }

    /**
     * 轉換時間格式為Int
     * @param date 日期
     * @return [DateInt]
     */
    fun transformInt(date: String, datePattern: DatePattern = DatePattern.DATE): DateInt {
        val sdf = SimpleDateFormat(datePattern.pattern, Locale.getDefault())
        // An unparseable date yields the epoch, whose fields depend on the device time zone.
        val d = transformDate(date, sdf)
        val c = Calendar.getInstance()
        c.time = d
        val year = c[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so January reads 0 and is stored as 1.
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DAY_OF_MONTH]
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        return DateInt(year, month, day, hour, minute)
    }

    private fun transformDate(date: String, sdf: SimpleDateFormat): Date {
        return try {
            sdf.parse(date) ?: Date()
        } catch (e: ParseException) {
            Date(0)
        }
    }

    /**
     * 取得當前時間
     * @param pattern 時間格式
     * @return 依時間格式時間字串
     */
    fun getCurrentTime(pattern: String): String {
        // Formats with Locale.TAIWAN, while the parsers elsewhere use the default locale.
        val sdf = SimpleDateFormat(pattern, Locale.TAIWAN)
        return sdf.format(Calendar.getInstance().time)
    }

    fun withinTime(startTime: String?, endTime: String?): Boolean {
        try {
            val pattern = DatePattern.STORE_TIME.pattern
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            // The current time is formatted to HHmm and parsed again, so it lands on the same base
            // day as start and end and only the time of day is compared.
            val currentTime: String =
                SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

            val start = simpleDateFormat.parse(startTime).time
            val end = simpleDateFormat.parse(endTime).time
            val current = simpleDateFormat.parse(currentTime).time
            // Start is inclusive and end exclusive: with 0900 and 1800, a current time of 1800
            // gives false. A range past midnight, such as 2200 to 0200, has its end before its
            // start and always gives false.
            val isWithinTime = start <= current && current < end
            println("start: $startTime($start), end: $endTime($end), current: $currentTime($current), isWithinTime: $isWithinTime")
            return isWithinTime
        } catch (e: Exception) {
            println(e)
        }
        return false
    }

    fun transformStoreTime(time: String?): String {
        // Converts HHmm to HH:mm, for example 0930 to 09:30; any failure, including null input,
        // returns an empty string.
        try {
            val pattern = DatePattern.STORE_TIME.pattern
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            val dateFormat = SimpleDateFormat(DatePattern.STORE_TIME_OUT.pattern, Locale.getDefault())
            return dateFormat.format(simpleDateFormat.parse(time))
        } catch (e: Exception) {
            println(e)
        }
        return ""
    }
}
