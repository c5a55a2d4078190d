package com.lorsara.salse.utilities

/** Values the app shares with the marketing SDK (InsiderHelper). */
object InsiderParams {
    /** Recommendation ID of the home page's "for you" floor; the home request sends it as recommendationID. */
    const val VALUE_POSITION_ONE = 1

    /** fromWhere of a product page opened from an Insider recommendation. */
    const val FROM_INSIDER_RECOMMENDER = "insider_recommender"
}
