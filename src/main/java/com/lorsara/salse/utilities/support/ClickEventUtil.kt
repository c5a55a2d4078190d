/*
 * Turns a click on a home layout item, an ad or a raw click-event payload into navigation. A
 * numeric type picks a ClickType by its position in the enum, and a string param supplies the
 * product number, mart id, URL or page key. The public event entry point logs a promotion
 * selection for layout items and ads, then sends all three inputs into one private dispatcher.
 * That dispatcher reads the stored member number to decide whether an account-only page opens
 * directly or goes through the login screen, which is given the target page's name. Screens
 * launched directly here add FLAG_ACTIVITY_NEW_TASK, so the caller's context need not be an
 * activity.
 */
package com.lorsara.salse.utilities.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.extension.goHomeTab
import com.lorsara.salse.extension.intentUrl
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.model.home.LayoutItem
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.ClickEventData
import com.lorsara.salse.utilities.logEventSelectPromotion
import com.lorsara.salse.utilities.toParcelable
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.benefit.activity.BenefitMainActivity
import com.lorsara.salse.views.bonuspoints.activity.BonusPointsMainActivity
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.common.activity.CommonWebPostViewActivity
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import com.lorsara.salse.views.coupon.activity.CouponActivity
import com.lorsara.salse.views.customerservice.CustomerServiceMainActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponActivity
import com.lorsara.salse.views.ecnews.activity.EcNewsMainActivity
import com.lorsara.salse.views.game.Activity.GameActivity
import com.lorsara.salse.views.home.activity.ActivityAreaActivity
import com.lorsara.salse.views.member.activity.MemberCardActivity
import com.lorsara.salse.views.member.activity.MemberChangeEmailActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberModifyPasswordActivity
import com.lorsara.salse.views.member.activity.MemberProductListActivity
import com.lorsara.salse.views.member.activity.MemberProfileActivity
import com.lorsara.salse.views.member.activity.MemberSettingActivity
import com.lorsara.salse.views.notification.activity.NotificationActivity
import com.lorsara.salse.views.order.activity.OrderMainActivity
import com.lorsara.salse.views.shoppingcart.ShoppingCartActivity
import com.lorsara.salse.views.store.activity.StoreListActivity

import timber.log.Timber

/**
 * Holds no instance state: all behaviour lives in the companion object, so callers use
 * ClickEventUtil.event(...) without creating an instance.
 */
class ClickEventUtil {

    /**
     * The server's numeric type is read as an index into entries, so 0 is NO_ACTION, 6 is
     * INTERNAL_PAGE and 9 is MART_DETAIL. Reordering or inserting entries changes what every
     * incoming code means. Codes outside 0..9 resolve to NO_ACTION.
     */
    enum class ClickType {
        NO_ACTION,
        PRODUCT_DETAIL,
        PRODUCT_CHANNEL,
        YOUTUBE_LINK,
        EXTERNAL_LINK,
        INTERNAL_LINK,
        INTERNAL_PAGE,
        ACTIVITY_INFO,
        INTERNAL_LINK_POST,
        MART_DETAIL,
    }

    companion object {
        /**
         * Page keys for INTERNAL_PAGE clicks, compared to the param exactly and case-sensitively;
         * a key with no matching branch below opens nothing.
         */
        private const val HOME = "home"
        private const val CUSTOMER = "customer"
        private const val ACTIVITY_AREA = "activityArea"
        private const val ORDER = "order"
        private const val CARD = "card"
        private const val COUPON = "coupon"
        private const val E_TICKET = "eticket"
        private const val V_CASH = "vcash"
        private const val POINT = "point"
        private const val PROFILE = "profile"
        private const val SWORD = "sword"
        private const val GAME = "game"
        private const val INBOX = "inbox"
        private const val NEWS = "news"
        private const val HISTORY = "history"
        private const val FAVORITE = "favorite"
        private const val PUSH_SETTING = "pushSetting"
        private const val SUPPLEMENT = "supplement"
        private const val CHANGE_PAS = "changePas"
        private const val CHANGE_EMAIL = "changeEmail"
        private const val STORE = "store"
        private const val BIRTHDAY = "birthday"
        private const val CART = "cart"
        private const val SEARCH = "search"

        /**
         * Reassigned with a fresh SharedPreferencesUtil on every dispatch and read only after that
         * assignment, so the stored login state is re-read on each click.
         */
        private lateinit var spUtils: SharedPreferencesUtil

        /**
         * Dispatches on the runtime type of item. Only LayoutItem, ADData and ClickEventData do
         * anything; any other type is ignored without error. The id argument is not read here.
         */
        fun <T> event(context: Context, item: T, id: String? = null) {
            // ClickEventData goes straight to the dispatcher with no promotion logging, unlike the
            // two wrapper types.
            when (item) {
                is LayoutItem -> {
                    // A layout item or ad without a clickEvent does nothing at all, not even
                    // analytics.
                    item.clickEvent?.let {
                        // The layout item's ga4 data is converted with toParcelable before
                        // logging, while an ad's ga4 is passed as is.
                        logEventSelectPromotion(item.ga4.toParcelable())
                        // A non-numeric type falls back to NO_ACTION
                        val type = try {
                            // A null type stays null here, and the dispatcher then does nothing
                            // for it.
                            it.type?.toInt()
                        } catch (e: NumberFormatException) {
                            0
                        }
                        // param and layer go through Kotlin's toString, so a null value arrives as
                        // the text "null". A null layer then fails toIntOrNull in
                        // eventProductCatalog and becomes null.
                        event(context, type, it.param.toString(), it.layer.toString())
                    }
                }

                is ADData -> {
                    item.clickEvent?.let {
                        logEventSelectPromotion(item.ga4)
                        // The ad's type is already an Int?, so no string parsing is needed on this
                        // path.
                        event(context, it.type, it.param.toString(), it.layer.toString())
                    }
                }

                is ClickEventData -> event(context, item.type, item.param.toString(), item.layer.toString())
            }

        }

        /**
         * Maps type to a ClickType and carries out the matching navigation. Every branch returns
         * after at most one launch, and unmatched cases fall through silently.
         */
        private fun event(context: Context, type: Int?, param: String, layer: String) {
            // Logged at error level so every click's raw values show up in logs.
            Timber.e("event: type=$type, param=$param, layer=$layer")
            spUtils = SharedPreferencesUtil(context)

            // The user counts as logged in when the stored memberNo differs from the empty string;
            // only the account-only page keys consult this.
            val isLogin = "" != spUtils.getMemberProfile("memberNo")
            type?.let {
                // getOrElse guards the index: for example, type 3 selects YOUTUBE_LINK, while 12
                // or -1 selects NO_ACTION through the default lambda.
                when (ClickType.entries.getOrElse(
                    try {
                        it.toString().toInt()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        0
                    }
                ) { ClickType.NO_ACTION }) {

                    // ACTIVITY_INFO is accepted but, like NO_ACTION, triggers nothing.
                    ClickType.NO_ACTION, ClickType.ACTIVITY_INFO -> {
                    }

                    ClickType.PRODUCT_DETAIL -> {
                        // The same param feeds productNo here and martNo for MART_DETAIL, so the
                        // type alone decides how the identifier is read.
                        startProductDetail(context, productNo = param)
                    }

                    ClickType.PRODUCT_CHANNEL -> {
                        // For catalog clicks param is the mart id and layer the category layer.
                        eventProductCatalog(context = context, martId = param, layer = layer)
                    }

                    ClickType.YOUTUBE_LINK -> {
                        // Hands param straight to intentUrl without the no-browser toast that
                        // openBrowser adds.
                        context.intentUrl(param)
                    }

                    ClickType.EXTERNAL_LINK -> {
                        openBrowser(context, param)
                    }

                    ClickType.INTERNAL_LINK -> {
                        // Both INTERNAL_LINK and INTERNAL_LINK_POST go through openWeb and differ
                        // only in which web activity receives the url.
                        openWeb(context, CommonWebViewActivity::class.java, param)
                    }

                    ClickType.MART_DETAIL -> {
                        startProductDetail(context, martNo = param)
                    }

                    ClickType.INTERNAL_LINK_POST -> {
                        openWeb(context, CommonWebPostViewActivity::class.java, param)
                    }

                    ClickType.INTERNAL_PAGE -> {
                        // Any param beginning with "search" is a search. For "search?shoes" the
                        // keyword is "shoes", while "search" alone has no "?", so substringAfter
                        // returns the whole string and "search" becomes the keyword.
                        if (param.startsWith(SEARCH)) {
                            val keyword = param.substringAfter("?")
                            goSearch(context, keyword)
                        } else {
                            // A when without else: an unknown page key leaves the click with no
                            // effect.
                            when (param) {
                                HOME -> {
                                    // Opens home tab 0 and tags the call with "clickEvent_Home".
                                    goHomeTab(context, 0, null, "clickEvent_Home")
                                }

                                CUSTOMER -> {
                                    gotoNext(context, CustomerServiceMainActivity::class.java)
                                }

                                ACTIVITY_AREA -> {
                                    gotoNext(context, ActivityAreaActivity::class.java)
                                }

                                CART -> {
                                    gotoNext(context, ShoppingCartActivity::class.java)
                                }

                                // Account-only pattern used by several keys below: open the page
                                // when logged in, otherwise open login and pass the page's simple
                                // class name so login knows the target.
                                ORDER -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            OrderMainActivity::class.java
                                        )
                                    } else {
                                        gotoLogin(context, OrderMainActivity::class.java.simpleName)
                                    }
                                }

                                CARD -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            MemberCardActivity::class.java
                                        )
                                    } else {
                                        gotoLogin(context, MemberCardActivity::class.java.simpleName)
                                    }
                                }

                                COUPON -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            CouponActivity::class.java
                                        )
                                    } else {
                                        gotoLogin(context, CouponActivity::class.java.simpleName)
                                    }
                                }

                                E_TICKET -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            ECCouponActivity::class.java
                                        )
                                    } else {
                                        gotoLogin(context, ECCouponActivity::class.java.simpleName)
                                    }
                                }
                                V_CASH -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            BenefitMainActivity::class.java
                                        )
                                    } else {
                                        gotoLogin(context, BenefitMainActivity::class.java.simpleName)
                                    }
                                }

                                POINT -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            BonusPointsMainActivity::class.java
                                        )
                                    } else {
                                        gotoLogin(context, BonusPointsMainActivity::class.java.simpleName)
                                    }
                                }

                                PROFILE -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            MemberProfileActivity::class.java
                                        )
                                    } else {
                                        // The profile key opens MemberProfileActivity, but on the
                                        // login path it passes the fixed name
                                        // "MemberProfileEditableActivity" instead of a class's
                                        // simple name.
                                        gotoLogin(context, "MemberProfileEditableActivity")
                                    }
                                }

                                GAME -> {
                                    gotoNext(context, GameActivity::class.java)
                                }

                                INBOX -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            NotificationActivity::class.java
                                        )
                                    } else {
                                        gotoLogin(context, NotificationActivity::class.java.simpleName)
                                    }
                                }

                                NEWS -> {
                                    // The news screen receives a "title" extra set here.
                                    val bundle = Bundle().apply { putString("title", "") }
                                    gotoNext(context, EcNewsMainActivity::class.java, bundle)
                                }

                                HISTORY -> {
                                    // History opens without a login check, whereas favorites below
                                    // open the same MemberProductListActivity only for logged-in
                                    // users. The "mode" extra selects which list is shown.
                                    val bundle = Bundle().apply { putInt("mode", SimpleProductList.HISTORY_MODE) }
                                    gotoNext(
                                        context,
                                        MemberProductListActivity::class.java,
                                        bundle
                                    )
                                }

                                FAVORITE -> {
                                    if (isLogin) {
                                        val bundle = Bundle().apply { putInt("mode", SimpleProductList.FAVORITE_MODE) }
                                        gotoNext(
                                            context,
                                            MemberProductListActivity::class.java,
                                            bundle
                                        )
                                    } else {
                                        gotoLogin(context, MemberProductListActivity::class.java.simpleName)
                                    }
                                }

                                SUPPLEMENT -> {
                                    // Supplement and birthday open server-configured URLs,
                                    // resolved through InitialKey with the context, in the
                                    // external browser.
                                    openBrowser(context, InitialKey.MobileWebMemberWelfareUrl.getUrl(context))
                                }

                                BIRTHDAY -> {
                                    openBrowser(context, InitialKey.MemberBirthdayUrl.getUrl(context))
                                }

                                STORE -> {
                                    gotoNext(context, StoreListActivity::class.java)
                                }

                                PUSH_SETTING -> {
                                    if (isLogin) {
                                        gotoNext(
                                            context,
                                            MemberSettingActivity::class.java
                                        )
                                    } else {
                                        gotoLogin(context, MemberSettingActivity::class.java.simpleName)
                                    }
                                }

                                "changePassword" -> {
                                    if (isLogin) {
                                        gotoNext(context, MemberModifyPasswordActivity::class.java)
                                    } else {
                                        gotoLogin(context, MemberModifyPasswordActivity::class.java.simpleName)
                                    }
                                }

                                CHANGE_EMAIL -> {
                                    if (isLogin) {
                                        gotoNext(context, MemberChangeEmailActivity::class.java)
                                    } else {
                                        gotoLogin(context, MemberChangeEmailActivity::class.java.simpleName)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Public so catalog navigation can also be triggered directly. A layer that is not a
         * number, such as "null", is passed on as null.
         */
        fun eventProductCatalog(context: Context,martId: String,layer: String, isShowBottomTab: Boolean = true) {
            CategoryActivity.start(context, martId, layer.toIntOrNull())
        }

        /**
         * Facebook and "youtu" links, matched case-insensitively anywhere in the URL, go to
         * intentUrl. Every other URL, including a null one, opens cls with the URL under the "url"
         * extra.
         */
        private fun openWeb(context: Context, cls: Class<*>, url: String?) {
            if (url?.contains("facebook.com", true) == true ||
                url?.contains("youtu", true) == true) {
                context.intentUrl(url)
            } else {
                val intent = Intent(context, cls)
                // Required because the context may be an application or service context, from
                // which Android refuses a plain startActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(
                    Bundle().apply {
                        putString("url", url)
                    }
                )
                context.startActivity(intent)
            }
        }

        /**
         * Shared launcher for the plain page keys. Extras default to an empty bundle, and NEW_TASK
         * is set for the same reason as in openWeb.
         */
        private fun gotoNext(context: Context, cls: Class<*>, bundle: Bundle = Bundle()) {
            val intent = Intent(context, cls)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * The lambda passed to intentUrl shows the no_browser string as a short toast.
         */
        private fun openBrowser(context: Context, url: String) {
            context.intentUrl(url) {
                Toast.makeText(
                    context,
                   context. getString(R.string.no_browser),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Replaces the direct launch on the logged-out path, so the target screen itself is not
         * started here. clsName is wrapped by MemberLoginActivity.bundle for the login screen.
         */
        private fun gotoLogin(context: Context, clsName: String) {
            // isNewTask = true is always passed for logins triggered from a click event, whose
            // context may not be an activity (see gotoNext).
            MemberLoginActivity.start(
                context,
                MemberLoginActivity.bundle(clsName = clsName),
                isNewTask = true
            )
        }

        /**
         * Search reuses CategoryActivity, the same screen that handles catalog clicks, entered
         * through its keyword starter.
         */
        private fun goSearch(context: Context, keyword: String) {
            CategoryActivity.startSearchKeyword(context, keyword)
        }

    }
}
