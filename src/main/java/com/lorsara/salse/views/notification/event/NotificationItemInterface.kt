package com.lorsara.salse.views.notification.event

import com.lorsara.salse.model.notification.Notification

/**
 * Told by NotificationDataAdapter when a row was read or deleted; data is the adapter's whole list
 * after the change.
 */
interface NotificationItemInterface {
    fun onClick(data: ArrayList<Notification>)
}
