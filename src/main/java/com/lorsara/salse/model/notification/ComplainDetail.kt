package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A complaint case: id, filing time, order number, item name, the complaint text and the answers
 * given so far.
 */
data class ComplainDetail(
    @SerializedName("Complain_Id")
    var Complain_Id: String? = null,
    @SerializedName("Complain_Ins_Date")
    var Complain_Ins_Date: String? = null,
    @SerializedName("Complain_OrderNo")
    var Complain_OrderNo: String? = null,
    @SerializedName("Complain_ItemName")
    var Complain_ItemName: String? = null,
    @SerializedName("Complain_Complain")
    var Complain_Complain: String? = null,
    @SerializedName("ComplainDetailListInfo")
    var complainDetailListInfos: List<ComplainDetailListInfo> = emptyList()
) : Serializable
