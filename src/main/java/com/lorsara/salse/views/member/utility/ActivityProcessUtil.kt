/*
 * Turns a screen name string into the Activity class to open and into the label for the button
 * that leads there. Both lookups are exact string matches inside a companion object, so they are
 * called on the class without an instance. The two tables overlap but differ: getBtnTitle also
 * knows product-page names and keys such as "notice", "intro" and "spec", for which getActivity
 * has no class.
 */
package com.lorsara.salse.views.member.utility

import com.lorsara.salse.views.benefit.activity.BenefitMainActivity
import com.lorsara.salse.views.bonuspoints.activity.BonusPointsMainActivity
import com.lorsara.salse.views.coupon.activity.CouponActivity
import com.lorsara.salse.views.customerservice.ContactCustomerServiceActivity
import com.lorsara.salse.views.customerservice.MemberServiceActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponActivity
import com.lorsara.salse.views.member.activity.MemberChangeEmailActivity
import com.lorsara.salse.views.member.activity.MemberModifyPasswordActivity
import com.lorsara.salse.views.member.activity.MemberProductListActivity
import com.lorsara.salse.views.member.activity.MemberProfileEditableActivity
import com.lorsara.salse.views.member.activity.MemberSettingActivity
import com.lorsara.salse.views.notification.activity.NotificationActivity
import com.lorsara.salse.views.order.activity.OrderMainActivity

class ActivityProcessUtil {
    companion object{
        /**
         * Null, "Card" and any unmatched name all return null, so callers must handle a missing
         * destination; thirteen names resolve to a class.
         */
        fun getActivity(clsName: String?): Class<*>? {
            clsName ?: return null
            var nextProcess: Class<*>? = null
            // Matching is exact and case-sensitive on the simple class name, e.g.
            // "OrderMainActivity" gives OrderMainActivity::class.java while "orderMainActivity"
            // gives null.
            when (clsName) {
                "BenefitMainActivity" -> nextProcess = BenefitMainActivity::class.java
                "OrderMainActivity" -> nextProcess = OrderMainActivity::class.java
                "NotificationActivity" -> nextProcess = NotificationActivity::class.java
                "MemberServiceActivity" -> nextProcess = MemberServiceActivity::class.java
                "ContactCustomerServiceActivity" -> nextProcess = ContactCustomerServiceActivity::class.java
                "MemberProductListActivity" -> nextProcess = MemberProductListActivity::class.java
                "MemberProfileEditableActivity" -> nextProcess = MemberProfileEditableActivity::class.java
                "MemberSettingActivity" -> nextProcess = MemberSettingActivity::class.java
                "MemberModifyPasswordActivity" -> nextProcess = MemberModifyPasswordActivity::class.java
                "MemberChangeEmailActivity" -> nextProcess = MemberChangeEmailActivity::class.java
                "BonusPointsMainActivity" -> nextProcess = BonusPointsMainActivity::class.java
                "ECCouponActivity" -> nextProcess = ECCouponActivity::class.java
                "CouponActivity" -> nextProcess = CouponActivity::class.java
                "Card" -> {
                }
                else -> {
                }
            }
            return nextProcess
        }

        /**
         * Unlike getActivity, the name here cannot be null; "Card" and unmatched names leave the
         * initial empty title unchanged. MemberProductListActivity resolves to a class in
         * getActivity but gets no title here.
         */
        fun getBtnTitle(clsName: String): String {
            var btnTitle = ""
            // "spec" and "ProductSpecActivity" share the same label; every other matched key has
            // its own.
            when (clsName) {
                "BonusPointsMainActivity" -> btnTitle = "前往神腦幣"
                "CouponActivity" -> btnTitle = "前往優惠券"
                "BenefitMainActivity" -> btnTitle = "前往福利金"
                "OrderMainActivity" -> btnTitle = "前往訂單"
                "NotificationActivity" -> btnTitle = "前往通知中心"
                "MemberServiceActivity" -> btnTitle = "前往會員服務"
                "ContactCustomerServiceActivity" -> btnTitle = "前往聯絡客服"
                "MemberProfileEditableActivity" -> btnTitle = "前往個人資料"
                "MemberModifyPasswordActivity" -> btnTitle = "前往修改密碼"
                "MemberChangeEmailActivity" -> btnTitle = "前往修改Email"
                "MemberSettingActivity" -> btnTitle = "前往設定"
                "Card" -> {
                }
                "ECCouponActivity" -> btnTitle = "前往電子票券"
                "notice" -> btnTitle = "前往購物須知"
                "ProductGiftActivity" -> btnTitle = "前往附送贈品"
                "intro" -> btnTitle = "前往商品介紹"
                "spec" -> btnTitle = "前往商品規格"
                "ProductPickActivity" -> btnTitle = "前往商品選項"
                "ProductSpecActivity" -> btnTitle = "前往商品規格"
                "ProductCreditActivity" -> btnTitle = "前往信用卡分期/紅利"
                "ProductDetailActivity" -> btnTitle = "前往商品"
                else -> {
                }
            }
            return btnTitle
        }
    }

}
