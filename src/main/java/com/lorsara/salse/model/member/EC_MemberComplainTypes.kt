/*
 * Maps a response whose "RO" result object comes with a list of complaint types, each of which
 * holds its own list of detail codes.
 */
package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable
import java.util.ArrayList

data class EC_MemberComplainTypes( //EC_MemberComplainTypes
    @SerializedName("RO")
    var responseObject: ResponseObject,

    /*
     * ComplainTypes	客訴類型
     */
    @SerializedName("ComplainTypes")
    var type: ArrayList<ComplainTypes>

) : Serializable
