package com.lorsara.salse.extension

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

private val COLOR_CODE = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

/**
 * Whether the text is a color Color.parseColor takes in the server's form: #RRGGBB or #AARRGGBB.
 */
fun String?.regexColorCode(): Boolean = this != null && COLOR_CODE.matches(this)

@JvmName("regexColorCodeOf")
fun regexColorCode(colorCode: String?): Boolean = colorCode.regexColorCode()

/**
 * null reads as "".
 */
fun String?.nullToEmpty(): String = this ?: ""

@JvmName("nullToEmptyOf")
fun nullToEmpty(value: String?): String = value.nullToEmpty()

/**
 * The text without its line breaks.
 */
fun removeNewline(text: String): String = text.replace("\r", "").replace("\n", "")

/**
 * The server's "Y" flag, in either case.
 */
fun String?.isY(): Boolean = this.equals("Y", true)

/**
 * A quantity that is missing or 0.
 */
fun Int?.isIntNullOrEmpty(): Boolean = this == null || this == 0

/**
 * The date part (yyyy-MM-dd) of a "yyyy-MM-dd HH:mm:ss" text; a shorter text is returned as it is
 * and null as "".
 */
fun String?.safeSubstring(): String = this?.take(10) ?: ""

/**
 * The number cut, not rounded, to one decimal: "4.37" gives "4.3", "4" gives "4.0".
 */
fun truncateDecimal1Simple(value: String): String =
    BigDecimal(value).setScale(1, RoundingMode.DOWN).toPlainString()

/**
 * The rating on the nearest half star: 4.2 gives 4.0, 4.3 gives 4.5.
 */
fun Float.toHalfStar(): Float = (this * 2).roundToInt() / 2f
