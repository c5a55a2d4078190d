package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * ComplainTypes
 */
data class ComplainTypes(
    /**
     * ComplainType_Code	客訴類型代碼
     */
    @SerializedName("ComplainType_Code")
    var complainTypesCode: String,

    /**
     * ComplainType_Desc	客訴類型描述
     */
    @SerializedName("ComplainType_Desc")
    var complainTypesDesc: String,

    /**
     * 客訴代碼及客訴描述
     */
    @SerializedName("ComplainTypeInfoDetail")
    var complainTypeInfoDetail: ArrayList<ComplainTypeInfoDetail>,

) : Serializable
