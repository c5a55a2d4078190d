/*
 * Gson fills the reply's nested Serializable data classes: the reply holds a list of SpecGroup,
 * and each group holds its own list of SpecItem rows.
 */
package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

/**
 * The EC_MartSpec response: a product's specification as named groups of code/value rows.
 */
data class EC_MartSpec(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("spec")
    var spec: List<SpecGroup>?
) : Serializable {

    /**
     * One named group; its data stays null when the key is absent.
     */
    data class SpecGroup(
        @SerializedName("name")
        var name: String?,
        @SerializedName("data")
        var data: List<SpecItem>?
    ) : Serializable

    /**
     * One spec row; code or value is null when its key is missing.
     */
    data class SpecItem(
        @SerializedName("code")
        var code: String?,
        @SerializedName("value")
        var value: String?
    ) : Serializable
}
