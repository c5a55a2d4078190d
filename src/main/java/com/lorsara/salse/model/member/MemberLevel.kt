/*
 * Holds a member's level record as deserialized from JSON, with Gson mapping each PascalCase key
 * to the camelCase property beside it. Day values stay as unparsed strings, and the two
 * last-12-months figures are whole-number Ints. The DiffLevel, content, greeting and image fields
 * are all kept as plain strings.
 */
package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every one of the twenty-two properties is nullable and mutable, so a JSON object lacking a key
 * leaves that property null rather than failing. None has a default, so Kotlin callers must pass
 * all of them.
 */
data class MemberLevel(
    @SerializedName("Level")
    var level: String?,
    @SerializedName("LevelName")
    var levelName: String?,
    @SerializedName("StartDay")
    var startDay: String?,
    @SerializedName("EndDay")
    var endDay: String?,
    @SerializedName("ExpiryNotification")
    var expiryNotification: String?,
    @SerializedName("Last12MonthsBuyTimes")
    var last12MonthsBuyTimes: Int?,
    @SerializedName("Last12MonthsBuyAmount")
    var last12MonthsBuyAmount: Int?,
    @SerializedName("NextLevelChangeDay")
    var nextLevelChangeDay: String?,
    @SerializedName("CalculatedStartDay")
    var calculatedStartDay: String?,
    @SerializedName("CalculatedEndDay")
    var calculatedEndDay: String?,
    @SerializedName("DiffLevel2")
    var diffLevel2: String?,
    @SerializedName("DiffLevel2Content")
    var diffLevel2Content: String?,
    @SerializedName("DiffLevel3")
    var diffLevel3: String?,
    @SerializedName("DiffLevel3Content")
    var diffLevel3Content: String?,
    @SerializedName("DiffLevel4")
    var diffLevel4: String?,
    @SerializedName("DiffLevel4Content")
    var diffLevel4Content: String?,
    @SerializedName("Level4Greeting")
    var level4Greeting: String?,
    @SerializedName("Level4Content")
    var level4Content: String?,
    @SerializedName("CardImg")
    var cardImg: String?,
    @SerializedName("Level2Img")
    var level2Img: String?,
    @SerializedName("Level3Img")
    var level3Img: String?,
    @SerializedName("Level4Img")
    var level4Img: String?
) : Serializable
