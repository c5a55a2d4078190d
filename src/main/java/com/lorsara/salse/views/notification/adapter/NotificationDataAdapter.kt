/*
 * Shows a mixed list of notifications, choosing each row's layout from the item's showType and
 * binding its text, read state and click handlers to match. A row tap on a push, recommend or
 * email item marks it read in the shared list and passes the list to the listener; every row tap
 * then opens a detail screen. The trash icon asks for confirmation and then calls the server. A
 * successful delete reply removes the row, found again by message id, from that same list. The
 * list held in notifications is used by binding, by clicks and by server replies alike; setData
 * swaps it and addData appends to it.
 */
package com.lorsara.salse.views.notification.adapter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.model.RO
import com.lorsara.salse.model.notification.Notification
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.notification.activity.CMSActivity
import com.lorsara.salse.views.notification.activity.EmailActivity
import com.lorsara.salse.views.notification.event.NotificationItemInterface
import java.io.IOException

class NotificationDataAdapter(val context: Context, val activity: Activity, var notifications: ArrayList<Notification>) : RecyclerView.Adapter<NotificationDataAdapter.ViewHolder>() {
    /**
     * May stay null; every call goes through ?., so clicks and replies still work without a
     * listener. When set, it receives the whole list after each local change.
     */
    private var listener: NotificationItemInterface? = null
    private val TAG = "NotificationDataAdapter"

    /**
     * Appends to whatever list the adapter holds now, which may be a list passed in earlier
     * through setData; all rows are then rebound.
     */
    fun addData(data:ArrayList<Notification>) {
        notifications.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Keeps the passed list itself rather than copying it, so the adapter's later edits (marking
     * read, removing) also show in the caller's list.
     */
    fun setData(data:ArrayList<Notification>) {
        notifications = data
        notifyDataSetChanged()
    }

    fun setListener(notification_listener: NotificationItemInterface){
        listener = notification_listener
    }

    /**
     * viewType is the showType from getItemViewType. Push and recommend share one layout, and any
     * value other than the four known types gets the text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == Notification.DEF_PUSH_MODE || viewType == Notification.DEF_RECOMMEND_MODE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_push_list, parent, false)
            holder = ViewHolder(view, viewType)
        } else if (viewType == Notification.DEF_EMAIL_MODE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_email_list, parent, false)
            holder = ViewHolder(view, viewType)
        } else if (viewType == Notification.DEF_CMS_MODE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_cms_list, parent, false)
            holder = ViewHolder(view, viewType)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_text_list, parent, false)
            holder = ViewHolder(view, viewType)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(notifications[position], position)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    /**
     * Because the view type is the showType, a recycled holder only ever receives rows of the type
     * it was built for, so the viewType checks in bind line up with the data.
     */
    override fun getItemViewType(position: Int): Int {
        return notifications[position].showType
    }

    /**
     * Looks the views up once per holder. bind uses title, time and the row view for every type;
     * the other views are used only in the branches that need them.
     */
    inner class ViewHolder(v: View, val viewType: Int) : RecyclerView.ViewHolder(v) {
        private val view = v
        private val title = v.findViewById<TextView>(R.id.title)
        private val subtitle = v.findViewById<TextView>(R.id.subtitle)
        private val questionContent = v.findViewById<TextView>(R.id.questionContent)
        private val time = v.findViewById<TextView>(R.id.time)
        private val read = v.findViewById<TextView>(R.id.read)
        private val circle = v.findViewById<TextView>(R.id.circle)
        private val trash = v.findViewById<ImageView>(R.id.item_trashcan)

        /**
         * An isRead value other than "Y" or "N" sets neither label, dot nor background, so a
         * recycled holder keeps what its previous row showed.
         */
        fun bind(notification:Notification, position:Int) {
            if (viewType == Notification.DEF_PUSH_MODE || viewType == Notification.DEF_RECOMMEND_MODE) {

                subtitle.text = notification.subtitle
                when (notification.isRead) {
                    "Y" -> {
                        this.read.text = context.getString(R.string.read)
                        this.circle.visibility = View.GONE
                        this.view.setBackgroundColor(Color.WHITE)
                    }
                    "N" -> {
                        this.read.text = context.getString(R.string.unread)
                        this.circle.visibility = View.VISIBLE
                        this.view.setBackgroundColor(context.resources.getColor(R.color.bg_unread))
                    }
                }
                // Set again on each bind, so the handler closes over this row's notification and
                // the position it had at bind time.
                trash.setOnClickListener{
                    Utility.toLog(this@NotificationDataAdapter.TAG, "trash", true)
                    clickEvent(trash, notification, position)
                }
            } else if (viewType == Notification.DEF_EMAIL_MODE) {
                when (notification.isRead) {
                    "Y" -> {
                        this.read.text = context.getString(R.string.read)
                        this.circle.visibility = View.GONE
                        this.view.setBackgroundColor(Color.WHITE)
                    }
                    "N" -> {
                        this.read.text = context.getString(R.string.unread)
                        this.circle.visibility = View.VISIBLE
                        this.view.setBackgroundColor(context.resources.getColor(R.color.bg_unread))
                    }
                }
                trash.setOnClickListener{
                    Utility.toLog(this@NotificationDataAdapter.TAG, "trash", true)
                    clickEvent(trash, notification, position)
                }
            } else if (viewType == Notification.DEF_CMS_MODE) {
                subtitle.text = notification.subtitle
                questionContent.text = notification.question
            }
            title.text = notification.title

            // Only CMS rows prefix the time with the warning text; the other types show the time
            // as given.
            if (notification.showType == Notification.DEF_CMS_MODE) {
                time.text = context.resources.getString(R.string.update_time_warning) + " " + notification.time
            } else {
                time.text = notification.time
            }

            // The row view is passed in so clickEvent can tell a row tap from a trash tap by
            // comparing against trash.
            view.setOnClickListener{
                Utility.toLog(this@NotificationDataAdapter.TAG, "view", true)
                clickEvent(view, notification, position)
            }
        }

        /**
         * Trash taps only open a dialog; nothing is sent until the positive button is pressed, and
         * cancel or dismissal leaves the list as it was. Any other tap updates read state where
         * the type allows it, then opens the detail screen.
         */
        private fun clickEvent(view: View, notification: Notification, position: Int) {
            if (view == trash) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.confirm_del_title)
                builder.setMessage(R.string.confirm_del_content)
                builder.setCancelable(true)
                builder.setNegativeButton(R.string.cancel, null)
                // Push and recommend rows use the push update call with the delete type, and email
                // rows use the email delete call with an empty type. The reply handler tells these
                // apart by appUri first, then by type. A CMS row sends nothing.
                builder.setPositiveButton(R.string.confirm_del) { _: DialogInterface, _: Int ->
                    if (notification.showType == Notification.DEF_PUSH_MODE || notification.showType == Notification.DEF_RECOMMEND_MODE) {
                        setNotificationFunction(InitialKey.EC_PushMsgUpdate, notification.messageId, Notification.DEF_PUSH_Type_DELETE, position)
                    } else if (notification.showType == Notification.DEF_EMAIL_MODE) {
                        setNotificationFunction(InitialKey.EC_MemberEmailDelete, notification.messageId, "", position)
                    }
                }
                builder.create().show()
            } else {
                if(notification.showType == Notification.DEF_PUSH_MODE || notification.showType == Notification.DEF_RECOMMEND_MODE ){
                    // Sent without waiting for the reply: the row is marked read locally right
                    // away, whatever the server later answers.
                    setNotificationFunction(InitialKey.EC_PushMsgUpdate, notification.messageId, Notification.DEF_PUSH_Type_READ, position)
                    // Reads the stored row before isRead is set to "Y" below, so the count drops
                    // at most once per row; a second tap finds "Y" and leaves it alone.
                    if(notifications[position].isRead == "N")
                        // Counts down only for a row that was unread, and stops at 0: a count of 3
                        // becomes 2, a count of 1 becomes 0.
                        if (SenaoApplication.notificationNumber > 0)
                            SenaoApplication.notificationNumber--
                    notification.isRead = "Y"
                    // Writes the updated item back at the bound position, then hands the whole
                    // list to the listener.
                    notifications[position] = notification
                    listener?.onClick(notifications)
                }else if(notification.showType == Notification.DEF_EMAIL_MODE)
                {
                    // Email rows are marked read only locally. No server call is made here, and
                    // the unread count is not changed.
                    notification.isRead = "Y"
                    notifications[position] = notification
                    listener?.onClick(notifications)
                }
                // Go to detail
                NotificationDetail(notification)
            }
        }

        /**
         * Push and recommend rows pass their content to SchemaHelper.pushMessage with an empty
         * second argument. Email and CMS rows each start their own activity with extras. Any other
         * showType opens nothing.
         */
        fun NotificationDetail(notification:Notification){
            val helper = SchemaHelper(context)
            if(notification.showType == Notification.DEF_PUSH_MODE){
                helper.pushMessage(notification.content, "")
            }
            else if(notification.showType == Notification.DEF_RECOMMEND_MODE){
                helper.pushMessage(notification.content, "")
            }
            else if(notification.showType == Notification.DEF_EMAIL_MODE){
                val intent = Intent(context, EmailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", notification.title)
                bundle.putString("time", notification.time)
                // Stored under "MessageId" as a serializable String.
                bundle.putSerializable("MessageId", notification.messageId)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            else if(notification.showType == Notification.DEF_CMS_MODE){
                val intent = Intent(context, CMSActivity::class.java)
                val bundle = Bundle()
                // For CMS rows the title goes under the key "MessageId" and the subtitle under
                // "type".
                bundle.putString("MessageId", notification.title)
                bundle.putString("type", notification.subtitle)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }

        /**
         * Builds the request from the stored user profile, the message id and the type, then sends
         * it through ApiHandler. The result is handled only in the callback below.
         */
        private fun setNotificationFunction(appUri: InitialKey, messageId:String, type:String, position: Int) {
            val params = HashMap<String, Any?>()
            params["userProfile"] = Config.getUserProfile(context)
            params["MessageId"] = messageId
            params["Type"] = type

            ApiHandler.callApi(this@NotificationDataAdapter.TAG, context, appUri, params, object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    Utility.toLog(TAG, context.getString(R.string.on_response, appUri, response), true)
                    // A reply without a responseObject ends handling here, with nothing shown and
                    // nothing removed.
                    val ro = OkHttpUtils.covertObj(response, RO::class.java)
                    if (ro.responseObject == null) { return }
                    // A non-success code does nothing. Read updates match neither delete branch,
                    // so their successful reply is only logged.
                    if (ApiCode.SUCCESS != ro.responseObject!!.code) {

                    }
                    else if(appUri == InitialKey.EC_MemberEmailDelete) {
                        // The list may have shrunk between the click and this reply. The row is
                        // found again by its message id.
                        val index = notifications.indexOfFirst { it.showType == Notification.DEF_EMAIL_MODE && it.messageId == messageId }
                        if(index >= 0) {
                            Toast.makeText(context, ro.responseObject!!.desc, Toast.LENGTH_LONG).show()
                            notifications.removeAt(index)
                            listener?.onClick(notifications)
                        }
                    }
                    else if(type == Notification.DEF_PUSH_Type_DELETE ) {
                        // Matches any non-email row with this id, so push and recommend rows are
                        // both covered. With [email id 7, push id 7], an email delete removes
                        // index 0 and a push delete removes index 1.
                        val index = notifications.indexOfFirst { it.showType != Notification.DEF_EMAIL_MODE && it.messageId == messageId }
                        if (index >= 0) {
                            // Any exception from the toast, the removal or the listener is caught
                            // and logged, so the reply handler does not throw.
                            try {
                                Toast.makeText(context, ro.responseObject!!.desc, Toast.LENGTH_LONG).show()
                                notifications.removeAt(index)
                                listener?.onClick(notifications)
                            } catch (e: Exception) {
                                Utility.toLog(TAG, "錯誤訊息：" + e.message, true)
                            }
                        } else
                            Utility.toLog(TAG, "錯誤訊息： position >= notifications.size()", true)
                    }
                }

                // A network failure is only logged. The row stays in the list and no message is
                // shown to the user.
                override fun onFailure(e: IOException) {
                    val error = context.getString(R.string.on_failure, appUri, e)
                    Utility.toLog(TAG, error, false)
                }
            }
            )
        }
    }
}
