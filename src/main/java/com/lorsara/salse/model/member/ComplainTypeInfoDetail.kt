package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * ComplainTypeInfoDetail : 客訴代碼詳細資料
 * 客訴代碼及客訴描述
 */
data class ComplainTypeInfoDetail(

    @SerializedName("ComplainTypeDetail_Code")
    val complainTypeDetailCode: String,

    @SerializedName("ComplainTypeDetail_Desc")
    val complainTypeDetailDesc: String,
) : Serializable
