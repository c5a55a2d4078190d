package com.lorsara.salse.utilities

import android.app.Application
import android.content.Context
import com.lorsara.salse.model.mart.MartDetail
import com.lorsara.salse.model.member.MemberProfile
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderIdentifiers
import com.pelteno.insider.InsiderProduct
import timber.log.Timber

/**
 * The app's way into the marketing SDK (com.pelteno.insider): page views, products, cart and
 * wishlist, the member's login and profile, and the home page's recommendation, each handed to
 * Insider.Instance. What is recorded reaches the marketing server with the session's stop payload.
 */
class InsiderHelper private constructor() {
    companion object {
        private val TAG = InsiderHelper::class.java.simpleName
        private const val PARTNER_NAME = "lorsarasalse"
        private const val CURRENCY = "TWD"
        private const val RECOMMENDATION_SIZE = "10"

        @get:JvmName("instances")
        val instances = InsiderHelper()

        fun getInstances() = instances
    }

    /** Once, from Application.onCreate, before any other call. */
    fun initSDK(application: Application) {
        Insider.Instance.init(application, PARTNER_NAME)
        Insider.Instance.registerInsiderCallback { data, type -> Timber.tag(TAG).d("Insider %s: %s", type, data) }
    }

    fun visitPageView(pageName: String) {
        Insider.Instance.tagEvent("page_view").addParameters(mapOf("page_name" to pageName)).build()
    }

    fun visitHomePage() {
        Insider.Instance.visitHomePage()
    }

    /**
     * The product as Insider knows it: martId, name, its category names, first image and final
     * price.
     */
    private fun MartDetail.toInsiderProduct(): InsiderProduct = Insider.Instance.createNewProduct(
        id.orEmpty(),
        name.orEmpty(),
        listOfNotNull(categoryName1, categoryName2, categoryName3).filter { it.isNotEmpty() }.toTypedArray(),
        martImages.firstOrNull()?.imageUrl.orEmpty(),
        (finalPrice ?: 0).toDouble(),
        CURRENCY
    )

    fun visitProductDetailPage(martDetail: MartDetail?) {
        martDetail ?: return
        Insider.Instance.visitProductDetailPage(martDetail.toInsiderProduct())
    }

    fun clickRecommenderProduct(martDetail: MartDetail) {
        Insider.Instance.itemClickedFromRecommendation(martDetail.toInsiderProduct())
    }

    /**
     * productNos is the JSON array text of the product numbers put in the cart (the product, its
     * gifts and combinations), kept with the product.
     */
    fun addedToCart(martDetail: MartDetail, productNos: String) {
        Insider.Instance.itemAddedToCart(martDetail.toInsiderProduct().setCustomAttribute("product_nos", productNos))
    }

    fun addedToWishlist(martDetail: MartDetail) {
        Insider.Instance.itemAddedToWishlist(martDetail.toInsiderProduct())
    }

    fun removedFromWishlist(martId: String) {
        Insider.Instance.tagEvent("item_removed_from_wishlist").addParameters(mapOf("product_id" to martId)).build()
    }

    /** Logs the member in with their member number, e-mail and phone, and sets their profile as user attributes. */
    fun setLoginAndUserProfile(context: Context, profile: MemberProfile?) {
        profile ?: return
        val identifiers = InsiderIdentifiers()
        profile.no?.takeIf { it.isNotEmpty() }?.let { identifiers.addUserID(it) }
        profile.email?.takeIf { it.isNotEmpty() }?.let { identifiers.addEmail(it) }
        // Mobile numbers are stored as 09xxxxxxxx; the identifier takes the international form.
        profile.phoneNumber?.takeIf { it.isNotEmpty() }?.let { identifiers.addPhoneNumber(if (it.startsWith("0")) "+886" + it.substring(1) else it) }
        Insider.Instance.login(identifiers)
        Insider.Instance.setUserAttributes(
            mapOf("name" to profile.name, "gender" to profile.sex, "birthday" to profile.birthday, "email_optin" to profile.isAcceptEmail)
                .filterValues { it != null }
        )
    }

    fun signUpConfirmation(context: Context, profile: MemberProfile) {
        setLoginAndUserProfile(context, profile)
        Insider.Instance.tagEvent("sign_up_confirmation").build()
    }

    fun logout() {
        Insider.Instance.logout()
    }

    /**
     * Asks for the home page's recommendation (InsiderParams.VALUE_POSITION_ONE). The success
     * handler gets its products as a JSON array, which is also kept in the preferences for the
     * screens that reuse it; with no products, or no answer, the fail handler runs. Both run on the
     * main thread.
     */
    fun getInsiderRecommendation(context: Context, dataProcessSusHandler: (String) -> Unit, dataProcessFailHandler: () -> Unit) {
        Insider.Instance.getSmartRecommendation(InsiderParams.VALUE_POSITION_ONE, null, RECOMMENDATION_SIZE) { reply ->
            val products = reply?.optJSONArray("data")
            if (products != null && products.length() > 0) {
                SharedPreferencesUtil(context).setEcHomeRecommenderFromInsider(products.toString())
                dataProcessSusHandler(products.toString())
            } else {
                dataProcessFailHandler()
            }
        }
    }
}
