/*
 * Converts SearchReviewData to and from a JSON object with keys "data", "analytics" and
 * "pagination", handing each value to an adapter obtained from the supplied Moshi. Reading accepts
 * the keys in any order, skips unknown keys and builds the object after the closing brace, while
 * writing names the three keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchReviewDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchReviewData>() {
    /**
     * The order here fixes the indices selectName returns: 0 for "data", 1 for "analytics", 2 for
     * "pagination".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "analytics", "pagination")

    /**
     * Types builds the parameterized List of ReviewData so Moshi resolves the element type rather
     * than a raw list.
     */
    private val reviewDataListAdapter: com.squareup.moshi.JsonAdapter<List<ReviewData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReviewData::class.java),
        emptySet(), "data")

    private val reviewAnalyticsAdapter: com.squareup.moshi.JsonAdapter<ReviewAnalytics?> = moshi.adapter(
        ReviewAnalytics::class.java, emptySet(), "analytics")

    private val paginationAdapter: com.squareup.moshi.JsonAdapter<Pagination?> = moshi.adapter(
        Pagination::class.java, emptySet(), "pagination")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SearchReviewData").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchReviewData {
        // A field missing from the JSON stays null, and a repeated key keeps its last value.
        var data: List<ReviewData>? = null
        var analytics: ReviewAnalytics? = null
        var pagination: Pagination? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = reviewDataListAdapter.fromJson(reader)
                1 -> analytics = reviewAnalyticsAdapter.fromJson(reader)
                2 -> pagination = paginationAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key yields -1, and skipping both name and value leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchReviewData(data,analytics,pagination)
    }

    override fun toJson(writer: JsonWriter, value_: SearchReviewData?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        reviewDataListAdapter.toJson(writer, value_.data)
        writer.name("analytics")
        reviewAnalyticsAdapter.toJson(writer, value_.analytics)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
