package com.lorsara.salse.model.notification

/**
 * One row of the notification centre, built from a message, a complaint case or a complaint
 * answer. showType is the tab it belongs to (one of the DEF_*_MODE values) and also the row's
 * view type. isRead is "Y" or "N".
 */
data class Notification(
    var showType: Int = 0,
    var title: String? = "",
    var subtitle: String? = "",
    var question: String? = "",
    var time: String? = "",
    var messageId: String = "",
    var content: String = "",
    var recMName: String? = "",
    var createDate: String? = "",
    var isRead: String = "N"
) {
    companion object {
        /** The tabs of the notification centre, in the order of R.array.notification_show_mode. */
        const val DEF_PUSH_MODE = 0
        const val DEF_RECOMMEND_MODE = 1
        const val DEF_EMAIL_MODE = 2
        const val DEF_CMS_MODE = 3
        const val DEF_TEXT_MODE = 4

        /** Type of an EC_PushMsgUpdate call. */
        const val DEF_PUSH_Type_READ = "read"
        const val DEF_PUSH_Type_DELETE = "delete"
    }
}
