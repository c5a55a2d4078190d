/*
 * Shows the member center screen as a list of MemberCenterFunction rows, each drawn as one of four
 * row types. The type comes from the row's position and its marquee data: the first row is the
 * header, the last is the bottom row and the rows between are lists. Any row whose marquee list is
 * non-empty becomes a marquee row instead. onCreateViewHolder inflates the layout for the type,
 * ViewHolder looks up that layout's views, and bind fills them in. Header clicks open the member
 * card screen or web pages, while bottom-row clicks are handed to the onLogoutClick and
 * onChtBindingClick callbacks that the owner assigns.
 */
package com.lorsara.salse.views.member.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.anim.VerticalViewPager
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.extension.gone
import com.lorsara.salse.extension.setVersion
import com.lorsara.salse.extension.visible
import com.lorsara.salse.model.member.Cht
import com.lorsara.salse.model.member.MemberCenterFunction
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.member.activity.MemberCardActivity

/**
 * Holds the activity for the nested title adapter and a separate context for starting screens,
 * reading preferences and loading strings.
 */
class MemberCenterFunctionAdapter(
    private val activity: Activity,
    context: Context,
    var memberCenterFunctions: ArrayList<MemberCenterFunction>?
) : RecyclerView.Adapter<MemberCenterFunctionAdapter.ViewHolder>() {

    companion object {
        /**
         * Tag used when bind logs the view type of each row it binds.
         */
        const val TAG = "MemberCeterFunctionAdapter"
    }

    /**
     * Used throughout bind. Because ViewHolder is an inner class, it reads this field directly.
     */
    var mContext: Context = context

    /**
     * View type ids, shared by getItemViewType, onCreateViewHolder, onBindViewHolder and the
     * ViewHolder. They only need to differ from one another.
     */
    private val HEADER = 1
    private val MARQUEE = 2
    private val LIST = 3
    private val BOTTOM = 4

    /**
     * Both callbacks start as no-ops, so the bottom-row buttons do nothing until the owner
     * replaces them.
     */
    var onChtBindingClick: (Cht?) -> Unit = {}
    var onLogoutClick: () -> Unit = {}

    /**
     * Only the fields that belong to its viewType are filled in; the rest stay null. bind must
     * therefore get the same type the holder was created with, or its !! look-ups throw.
     */
    inner class ViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {

        //首頁header view
        var tv_bonus_point: TextView? = null            //消費紅利string
        var tv_coupon_nm: TextView? = null              //優惠券數量
        var tv_member_name: TextView? = null            //名子
        var tv_ec_member_infor: TextView? = null        //數位會員證
        var ll_ec_member_infor: LinearLayout? = null    //數位會員證 and 會員資訊 layout
        var ll_member_infor_left: LinearLayout? = null  //會員資訊 layout
        var ll_member_infor_right: LinearLayout? = null //數位優惠券 layout
        var iv_member_infor: ImageView? = null          //會員資訊 ImageView
        var tvEmp: TextView? = null
        var tvEmpName: TextView? = null

        //首頁marquee
        var ad_word_item: RelativeLayout? = null       //跑馬燈背景
        var varticalViewPager: VerticalViewPager? = null  //跑馬燈垂直輪播

        //首頁列表
        var recycler_view: RecyclerView? = null

        //底部 登出
        var logout: TextView? = null
        var version: TextView? = null
        //底部，中華電信綁定
        var clCht: ConstraintLayout? = null
        var tvChtPhone: TextView? = null

        /**
         * Each branch matches the layout that onCreateViewHolder inflates for the same type.
         */
        init {
            when (viewType) {
                HEADER -> {
                    tv_bonus_point = itemView.findViewById(R.id.tv_bonus_point)
                    tv_coupon_nm = itemView.findViewById(R.id.tv_coupon_nm)
                    tv_member_name = itemView.findViewById(R.id.tv_member_name)
                    tv_ec_member_infor = itemView.findViewById(R.id.tv_ec_member_infor)
                    ll_ec_member_infor = itemView.findViewById(R.id.ll_ec_member_infor)
                    ll_member_infor_left = itemView.findViewById(R.id.ll_member_infor_left)
                    ll_member_infor_right = itemView.findViewById(R.id.ll_member_infor_right)
                    iv_member_infor = itemView.findViewById(R.id.iv_member_infor)
                    tvEmp = itemView.findViewById(R.id.tvEmp)
                    tvEmpName = itemView.findViewById(R.id.tvEmpName)
                }
                MARQUEE -> {
                    ad_word_item = itemView.findViewById(R.id.ad_word_item)
                    varticalViewPager = itemView.findViewById(R.id.broadcast_view_pager)
                }
                LIST -> {
                    recycler_view = itemView.findViewById(R.id.recycler_view)
                }
                BOTTOM -> {
                    logout = itemView.findViewById(R.id.logout)
                    version = itemView.findViewById(R.id.version)
                    clCht = itemView.findViewById(R.id.clCht)
                    tvChtPhone = itemView.findViewById(R.id.tvChtPhone)
                }
            }
        }

        /**
         * Sets texts, visibility and click listeners for one row. Each call replaces the listeners
         * set on the holder's views by earlier calls.
         */
        fun bind(memberCenterFunction: MemberCenterFunction, viewType: Int) {
            Utility.toLog(TAG, "viewType =" + viewType, true)
            when (viewType) {
                HEADER -> {
                    // The header is filled only when memberCenterInfo is present; otherwise its
                    // views keep whatever they showed before.
                    memberCenterFunction?.memberCenterInfo?.let { memCenterInfor ->
                        tv_bonus_point!!.text = Utility.setThousandths(memCenterInfor.memberPoint)
                        // The coupon count is shown as a plain number, while the points are
                        // formatted with thousands separators by Utility.setThousandths.
                        tv_coupon_nm!!.text = memCenterInfor.memberCoupon.toString()
                        tv_member_name?.text = memCenterInfor.memberName

                        //會員設定
                        val sharedPreferencesUtil = SharedPreferencesUtil(mContext!!)
                        // The regular-employee check runs first, so a member who passes both
                        // checks sees the active label. A null partnerName shows as an empty
                        // string.
                        if (sharedPreferencesUtil.isRegularEmployee()) {
                            tvEmp?.visibility = View.VISIBLE
                            tvEmp?.text = mContext!!.getString(R.string.employee_member_active)
                            tvEmpName?.text = memCenterInfor.partnerName ?: ""
                        } else {
                            if (sharedPreferencesUtil.isEmployee()) {
                                tvEmp?.visibility = View.VISIBLE
                                tvEmp?.text = mContext!!.getString(R.string.employee_member)
                                tvEmpName?.text = memCenterInfor.partnerName ?: ""

                            } else {
                                // Members who are not employees get the label hidden and the name
                                // cleared, so a recycled header shows no stale name.
                                tvEmp?.visibility = View.GONE
                                tvEmpName?.text = ""
                            }
                        }

                        // View畫面顯示
                        if (memberCenterFunction!!.memberCenterInfo!!.displayMemberCard.equals("Y")) {
                            //layout 顯示
                            ll_ec_member_infor!!.visibility = View.VISIBLE
                        }
                        // Opens MemberCardActivity from the stored context.
                        tv_ec_member_infor!!.setOnClickListener {
                            //跳轉到電子會員證
                            mContext.startActivity(
                                Intent(mContext, MemberCardActivity::class.java)
                            )
                        }
                        // This handler and the next two each send a page under the mobile web home
                        // URL to SchemaHelper.pushMessage with an empty second argument:
                        // "/member/profile" here, "/point" for points and "/coupon" for coupons.
                        iv_member_infor!!.setOnClickListener {
                            //會員資訊
                            SchemaHelper(mContext).pushMessage(
                                InitialKey.MobileWebHomeUrl.getUrl(mContext) + "/member/profile", ""
                            )
                        }
                        // Points area.
                        ll_member_infor_left!!.setOnClickListener {
                            //消費紅利
                            SchemaHelper(mContext).pushMessage(
                                InitialKey.MobileWebHomeUrl.getUrl(mContext) + "/point", ""
                            )
                        }
                        // Coupons area.
                        ll_member_infor_right!!.setOnClickListener {
                            //優惠券
                            SchemaHelper(mContext).pushMessage(
                                InitialKey.MobileWebHomeUrl.getUrl(mContext) + "/coupon", ""
                            )
                        }
                    }
                }
                // Every bind builds a new MarqueePagerAdapter. It is attached to the pager before
                // its data is set, and auto-sliding starts last.
                MARQUEE -> {
                    memberCenterFunction.marquee?.let {
                        val marqueePagerAdapter = MarqueePagerAdapter(mContext!!)
                        varticalViewPager!!.setAdapter(marqueePagerAdapter)
                        marqueePagerAdapter.setData(memberCenterFunction?.marquee!!)
                        varticalViewPager!!.startAutoSlid()
                    }
                }
                // The row's functionsList is shown in a nested RecyclerView, using a fresh
                // MemberCeterTitleAdapter and a vertical LinearLayoutManager on each bind.
                LIST -> {
                    memberCenterFunction?.functionsList?.let { list ->
                        val adapter = MemberCeterTitleAdapter(activity, mContext, list)
                        recycler_view!!.adapter = adapter
                        // The layout manager is built from the application-wide context held in
                        // SenaoApplication, not from mContext.
                        val linearLayoutManager = LinearLayoutManager(SenaoApplication.mContext)
                        recycler_view!!.layoutManager = linearLayoutManager
                    }
                }
                // The logout tap is forwarded to onLogoutClick, and the version text is set
                // through the setVersion extension.
                BOTTOM -> {
                    //登出
                    logout?.setOnClickListener { onLogoutClick.invoke() }
                    //版本號
                    version?.let {
                        it.setVersion(mContext)
                    }
                    //中華電信綁定
                    val cht = memberCenterFunction?.memberCenterInfo?.cht?.chtIdentity
                    // When there is no identity (null or empty), the binding entry clCht is shown
                    // and the phone line is hidden. Otherwise the phone line shows the cht_bind
                    // string, a space and the identity, and the entry is hidden.
                    if (cht.isNullOrEmpty()) {
                        tvChtPhone?.visibility = View.GONE
                        clCht?.visible()
                    } else {
                        tvChtPhone?.visibility = View.VISIBLE
                        clCht?.gone()
                        tvChtPhone?.text = mContext.getString(R.string.cht_bind) + " " + cht
                    }
                    // Passes the row's current Cht object, which may be null, to the owner's
                    // callback.
                    clCht?.setOnClickListener {
                        onChtBindingClick.invoke(memberCenterFunction?.memberCenterInfo?.cht)
                    }
                }
            }
        }
    }

    /**
     * viewType must be one of the four constants. Any other value leaves view null, and the !! on
     * the return line throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View? = null
        view = when (viewType) {
            HEADER -> {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.fragment_member_top, parent, false
                )
            }
            MARQUEE -> {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_member_marquee_list, parent, false
                )
            }
            LIST -> {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.part_member_center, parent, false
                )
            }
            BOTTOM -> {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_member_ceter_logout, parent, false
                )
            }
            else -> null
        }
        return ViewHolder(view!!, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is worked out again here with the same rules as getItemViewType, so bind reads
        // the views the holder actually has. With 4 rows, position 0 is HEADER, 1 and 2 are LIST
        // and 3 is BOTTOM. Since 0 is checked first, a single row is a HEADER.
        var type = when (position) {
            0 -> HEADER
            memberCenterFunctions!!.size - 1 -> BOTTOM
            else -> LIST
        }
        //有跑馬燈資料的項目改用跑馬燈樣式
        memberCenterFunctions?.let {
            // A non-empty marquee list overrides the position type, even for the first or last
            // row. Example: if row 2 of 4 has marquee entries, it is bound as MARQUEE.
            if (it[position].marquee.size > 0) {
                type = MARQUEE
            }
        }
        // Requires the list to be non-null and position to be within it.
        val id = memberCenterFunctions!![position]
        holder.bind(id, type)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return memberCenterFunctions?.size ?: 0
    }

    /**
     * Checks marquee first, then position. This is the same result onBindViewHolder computes,
     * reached in the opposite order.
     */
    override fun getItemViewType(position: Int): Int {
        //是否有跑馬燈
        memberCenterFunctions?.let {
            if (it[position].marquee.size > 0) {
                return MARQUEE
            }
        }
        return when (position) {
            0 -> HEADER
            memberCenterFunctions!!.size - 1 -> BOTTOM
            else -> LIST
        }
    }

    /**
     * Replaces the whole list and redraws every row. Row types are recomputed from the new
     * positions and marquee data.
     */
    fun setMemberCenterFunction(memberCenterFunctions: ArrayList<MemberCenterFunction>) {
        this.memberCenterFunctions = memberCenterFunctions
        notifyDataSetChanged()
    }

}
