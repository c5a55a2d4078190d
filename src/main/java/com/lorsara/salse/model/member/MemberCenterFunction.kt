package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable
import java.util.ArrayList

/**
 * Both the MemberCenterFunction response (RO and the function groups) and one row of the member
 * centre list, which carries either the header info, the marquee lines or the function groups.
 */
class MemberCenterFunction : Serializable {
    @SerializedName("RO")
    var responseObject: ResponseObject? = null

    @SerializedName("FunctionsList")
    var functionsList: ArrayList<Functions>? = null

    /**
     * Set on the header and footer rows only.
     */
    @Transient
    var memberCenterInfo: MemberCenterInfo? = null
        private set

    /**
     * Empty on every row but the marquee row; the adapter picks the marquee view type by its size.
     */
    @Transient
    var marquee: List<Marquee> = ArrayList()
        private set

    fun setMemberCenterInfo(memberCenterInfo: MemberCenterInfo) {
        this.memberCenterInfo = memberCenterInfo
    }

    fun setMarquee(marquee: List<Marquee>) {
        this.marquee = marquee
    }
}
