package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One picture of a product's gallery. The app reads only imageUrl; review pictures are wrapped
 * into this type with imageUrl alone so they can open in the same gallery.
 */
data class MartImages(
    @SerializedName("imageAlt")
    var imageAlt: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("seq")
    var seq: Int? = null,
    @SerializedName("link")
    var link: String? = null
) : Serializable
