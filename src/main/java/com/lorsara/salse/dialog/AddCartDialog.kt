/*
 * Shows a bottom sheet where the shopper picks a product variant, a quantity, optional add-on
 * items and, for cycle sales, a delivery interval and count, then posts that choice to the cart
 * API. show() stores the mart detail and caller options, and onActivityCreated wires the listeners
 * before it builds the views. Selection state lives in shared fields such as productNo,
 * purchaseQuantity, additionalList and the two cycle positions. Both action buttons run
 * checkProductSelection first, which can send the user to login, a terms reminder or a web page
 * instead. Only when that check passes does cartInsert send the item; success logs events, may
 * open the cart screen and closes the dialog, while failure keeps it open with a toast.
 */
package com.lorsara.salse.dialog

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.GsonBuilder
import com.lorsara.salse.R
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.DialogAddCartBinding
import com.lorsara.salse.dialog.adapter.AddCartCategoryAdapter
import com.lorsara.salse.dialog.adapter.AddCartSelectAdapter
import com.lorsara.salse.extension.getEmployeePrice
import com.lorsara.salse.extension.getMMdd
import com.lorsara.salse.extension.is2RMart
import com.lorsara.salse.extension.nullTo0
import com.lorsara.salse.extension.setMultiQuantity
import com.lorsara.salse.extension.startCommonWebActivity
import com.lorsara.salse.model.mart.AddCartSelectItem
import com.lorsara.salse.model.mart.EC_MartDetail
import com.lorsara.salse.model.mart.MartAdditional
import com.lorsara.salse.model.mart.MartDetail
import com.lorsara.salse.model.product.ProductDetail
import com.lorsara.salse.model.shoppingCart.EC_CartInsert
import com.lorsara.salse.model.shoppingCart.ShoppingCartItem
import com.lorsara.salse.model.shoppingCart.ShoppingCartItem2
import com.lorsara.salse.utilities.Constants.BuyType
import com.lorsara.salse.utilities.Constants.SalesType
import com.lorsara.salse.utilities.GaData
import com.lorsara.salse.utilities.GaItem
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.utilities.MartHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.ShoppingCartHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.UtmHelper
import com.lorsara.salse.utilities.logEventAddToCart
import com.lorsara.salse.views.benefit.activity.BenefitStatementActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.product.adapter.ProductAdditionalAdapter
import com.lorsara.salse.views.shoppingcart.ShoppingCartActivity
import java.io.IOException
import timber.log.Timber

class AddCartDialog : BottomDialog<DialogAddCartBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogAddCartBinding {
        return DialogAddCartBinding.inflate(inflater, container, false)
    }

    /**
     * Set by the caller; decides whether the confirm button opens the cart after inserting and
     * whether pre-order sales ask for confirmation first.
     */
    private var isOpenCart = false
    /**
     * Number of the chosen product variant, set by setCategoryView or a category chip tap;
     * checkProductSelection blocks a null or empty value and cartInsert adds no item while it is
     * null.
     */
    private var productNo: String? = null
    private var martDetail: MartDetail? = null // 商品資訊
    private var ecMartDetail: EC_MartDetail? = null
    private var recommendCode: String? = null
    private var liveUtmUrl: String? = null
    private lateinit var ctx: Context
    private var isFromProductDetail = false
    private var gaItemListId: String? = null
    private var gaItemListName: String? = null
    private var ga4PromotionId: String? = null
    private var ga4PromotionName: String? = null
    /**
     * Part numbers of ticked add-on items in tick order; created in setViews, and both the add-on
     * listener and cartInsert read it afterwards.
     */
    private lateinit var additionalList: ArrayList<String>//加購品project 清單
    private var spUtils: SharedPreferencesUtil? = null

    /**
     * Starts at 1; calculateProduct keeps it between 1 and the chosen variant's maxPurchaseQty,
     * and a category change resets it to 1.
     */
    private var purchaseQuantity: Int = 1  // 商品數量
    /**
     * Running sum of the prices of ticked add-ons, raised or lowered by the add-on listener.
     */
    private var isAdditionalAmount = 0// 加購品價格計算
    /**
     * Count of ticked add-ons, shown in tvAdditionalProduct.
     */
    private var isAdditionalQuantity = 0// 加購品選的數量

    private lateinit var productAdditionalAdapter: ProductAdditionalAdapter
    private lateinit var productAdditionalListener: ProductAdditionalAdapter.OnItemClickListener
    private var onSuccess: () -> Unit = {}

    private val realProducts = ArrayList<ProductDetail>()
    private lateinit var categoriesAdapter: AddCartCategoryAdapter
    /**
     * Index into cycleIntervalType as delivered, with no filtering; 0 is the first entry, which
     * setCycleViews marks selected.
     */
    private var cycleIntervalPosition = 0
    /**
     * Index into cycleTimesType after entries with a null code are dropped, so it matches the list
     * the times adapter shows.
     */
    private var cycleTimesPosition = 0
    /**
     * Becomes true only when the terms link is tapped; until then the terms checkbox will not stay
     * checked.
     */
    private var isReadCycleTerms = false
    /**
     * Cycle times code that gets its own label and a different sentence ending instead of the
     * count-based wording.
     */
    private val cycleTimesCode0 = 0

    private var loadingDialog: ProgressDialog? = null

    /**
     * Recomputed from martDetail on every read, so it is false while martDetail is null.
     */
    private val isCycleType get() = martDetail?.salesType == SalesType.t8_CYCLE

    private val buyType: String? get() = martDetail?.buyType
    private val salesType: Int? get() = martDetail?.salesType

    /**
     * True only when hamiCash exists and its hasValue() returns true; checkProductSelection then
     * requires a login.
     */
    private val isHamiCash get() = martDetail?.hamiCash?.hasValue() == true

    fun show(
        manager: FragmentManager,
        ecMartDetail: EC_MartDetail,
        isOpenCart: Boolean,
        isFromProductDetail: Boolean,
        liveUtmUrl: String? = null,
        recommendCode: String? = null,
        gaItemListId: String? = null,
        gaItemListName: String? = null,
        ga4PromotionId: String? = null,
        ga4PromotionName: String? = null,
        onSuccess: () -> Unit = {}
    ) {
        // Nothing is shown and no field is set when the detail carries no data.
        ecMartDetail.data?.let {
            // Fields are assigned right after super.show; setViews reads them later, once the
            // views exist.
            super.show(manager)
            martDetail = it
            this.ecMartDetail = ecMartDetail
            this.liveUtmUrl = liveUtmUrl
            this.isOpenCart = isOpenCart
            this.isFromProductDetail = isFromProductDetail
            this.gaItemListId = gaItemListId
            this.gaItemListName = gaItemListName
            this.ga4PromotionId = ga4PromotionId
            this.ga4PromotionName = ga4PromotionName
            this.onSuccess = onSuccess
            // A null code leaves any earlier recommendCode in place instead of clearing it.
            recommendCode?.let {
                this.recommendCode = recommendCode // 內部推薦碼
            }
        }
    }

    /**
     * Built lazily by cartInsert on its first run; the back key can cancel it but a tap outside
     * cannot.
     */
    private fun initLoadingDialog() {
        loadingDialog = ProgressDialog(ctx)
        loadingDialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            setMessage(ctx.getString(R.string.please_wait))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ctx stays unassigned if no context is attached yet, and every later read of ctx would
        // then throw.
        context?.let {
            ctx = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        spUtils = SharedPreferencesUtil(ctx)
        // setListeners must run first, because setViews hands productAdditionalListener, a
        // lateinit, to the add-on adapter and would throw if it were still unset.
        setListeners()
        setViews()
    }

    private fun setViews() {
        MartHelper.instance.setupCartButtonView(ecMartDetail, binding.btnAddCart, binding.btnConfirm, isFromProductDetail,
            recommendCode)

        // Loads the first mart image; the loading drawable covers the loading, error and null-URL
        // cases.
        Glide.with(ctx).load(martDetail?.martImages?.get(0)?.imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_loading)
                    .fallback(R.drawable.image_loading)
            )
            .into(binding.ivProduct)
        binding.tvProductTitle.text = martDetail?.name
        binding.tvPrice.text = martDetail?.finalPrice?.let { Utility.setThousandthsPrice(it) }
        // The price title is shown whenever a discount price is present.
        martDetail?.discountPrice?.let {
            binding.tvPriceTitle.visibility = View.VISIBLE
        }

        // INVISIBLE rather than GONE keeps the row's space when there is no employee price, so the
        // layout does not shift.
        val employeePriceStr = getEmployeePrice(ctx, martDetail?.employeePrice, martDetail?.actualStaffPrice, binding.tvPriceEmpTitle)
        if (employeePriceStr != null) {
            binding.tvPriceEmp.text = Utility.setThousandthsPrice(employeePriceStr)
            binding.tvPriceEmp.visibility = VISIBLE
            binding.tvPriceEmpTitle.visibility = VISIBLE
        } else {
            binding.tvPriceEmp.text = ""
            binding.tvPriceEmp.visibility = INVISIBLE
            binding.tvPriceEmpTitle.visibility = INVISIBLE
        }

        // Shows zero selected at first; the add-on listener rewrites this text on every tick.
        binding.tvAdditionalProduct.text =
            ctx.getString(R.string.select_additional, isAdditionalQuantity)
        // The add-on list and its adapter are created only when the promotion list has items, so
        // the listener can fire only in that case.
        martDetail?.promotions?.additionalPurchase?.let { additionalPurchaseList ->
            if (additionalPurchaseList.isNotEmpty()) {
                binding.llAdditional.visibility = View.VISIBLE
                productAdditionalAdapter =
                    ProductAdditionalAdapter(
                        ctx,
                        additionalPurchaseList,
                        productAdditionalListener
                    )
                binding.recyclerView.layoutManager = LinearLayoutManager(ctx).apply {
                    orientation = RecyclerView.VERTICAL
                }
                binding.recyclerView.adapter = productAdditionalAdapter
            }
        }

        //預約商品顯示文字
        if (martDetail?.isReservation == true) {
            binding.tvReservationDes.visibility = View.VISIBLE
        }
        //不可退貨商品顯示文字
        if (martDetail?.isShowDisableReturnDescribe == "Y") {
            binding.tvReturnDes.visibility = View.VISIBLE
        }

        // tansition hamicash
        val hamiCash = martDetail?.hamiCash
        // Points and cash price are checked separately; a card with positive points but no
        // positive price shows $0 for the price, and the reverse shows 0 for the points.
        val showHamiPoint = hamiCash?.point != null && hamiCash.point!! > 0
        val showCashPrice =
            hamiCash?.price != null && hamiCash.price!! > 0
        if (hamiCash != null && (showHamiPoint || showCashPrice)) {
            binding.clHamiPointCardDialog.visibility = View.VISIBLE
            binding.tvHamiPointTagDialog.visibility = View.VISIBLE
            binding.tvHamiPointValueDialog.text =
                if (showHamiPoint) Utility.setThousandths(hamiCash.point!!) else "0"
            binding.tvHamiPointPriceDialog.text =
                if (showCashPrice) Utility.setThousandthsPrice(hamiCash.price!!) else "$0"
        } else {
            binding.clHamiPointCardDialog.visibility = View.GONE
            binding.tvHamiPointTagDialog.visibility = View.GONE
        }

        // The add-on list starts empty each time the views are built.
        additionalList = ArrayList()
        setCategoryView()
        setCycleViews()
        binding.tvMultiQuantity.setMultiQuantity(ctx, martDetail?.multiQuantity)
    }

    /**
     * Only products with a non-blank colorKey and colorValue become chips, and chips appear only
     * when at least two remain; three products where one lacks colorValue give two chips. With
     * fewer, the first raw product's number is picked automatically, even if it was filtered out,
     * and the category row stays hidden.
     */
    private fun setCategoryView() {
        martDetail?.products?.let { products ->
            realProducts.apply {
                clear()
                for (product in products) {
                    product ?: continue
                    if (product.colorKey.isNullOrBlank() || product.colorValue.isNullOrBlank())
                        continue

                    add(product)
                }
            }
            if (realProducts.size >= 2) {
                binding.tvCategoryTitle.text = realProducts[0].colorKey
                categoriesAdapter = AddCartCategoryAdapter(realProducts)
                // A chip tap is ignored unless that variant has a positive maxPurchaseQty;
                // otherwise it becomes productNo, is highlighted, and the quantity returns to 1
                // because each variant can have its own limit.
                categoriesAdapter.setItemClick = { index: Int ->
                    Timber.e("categoriesAdapter.setItemClick = $index")
                    if (realProducts[index].maxPurchaseQty != null && realProducts[index].maxPurchaseQty!! > 0) {
                        productNo = realProducts[index].no
                        categoriesAdapter.selectedProductNo(productNo)
                        categoriesAdapter.notifyDataSetChanged()
                        clearQuantity()
                    }
                }
                // Chips wrap onto new rows instead of scrolling in one line.
                binding.rvCategory.layoutManager = ChipsLayoutManager.newBuilder(context).build()
                binding.rvCategory.adapter = categoriesAdapter
                binding.clCategory.visibility = VISIBLE
            } else if (products.isNotEmpty()) {
                productNo = products[0]?.no
            }
        }
    }

    private fun setCycleViews() {
        // Non-cycle sales leave the cycle section hidden and unbuilt. Both grids use three
        // columns, and the first entry added to each list is marked selected because isEmpty() is
        // true only while that first item is added.
        if (!isCycleType) return
        binding.clCycle.visibility = VISIBLE

        martDetail?.cycleTimesType?.let { times ->
            val timesAdapterList = ArrayList<AddCartSelectItem>().apply {
                for (timesBean in times) {
                    // Entries with a null code are skipped so the adapter indices match the
                    // filtered list that setCycleText and getCycleTimesCode read.
                    if (timesBean.code == null) continue
                    add(
                        AddCartSelectItem(
                            timesBean.code,
                            if (timesBean.code == cycleTimesCode0) {
                                // Code 0 uses the server's display text when present and otherwise
                                // the cycle_times_0 string; other codes format their number into
                                // cycle_times.
                                if (timesBean.display.isNullOrEmpty()) ctx.getString(R.string.cycle_times_0) else timesBean.display
                            } else ctx.getString(R.string.cycle_times, timesBean.code),
                            isEmpty()
                        )
                    )
                }
            }
            val cycleTimesAdapter = AddCartSelectAdapter(timesAdapterList)
            // Single selection: the previously selected entry is cleared, the tapped one set, its
            // index stored, and the sentence rebuilt.
            cycleTimesAdapter.setItemClick = {
                Timber.e("cycleTimesAdapter.setItemClick = $it")
                timesAdapterList.find { it1 -> it1.selected }?.selected = false
                timesAdapterList[it].selected = true
                cycleTimesPosition = it
                cycleTimesAdapter.notifyDataSetChanged()
                setCycleText()
            }
            binding.rvCycleTimes.layoutManager = GridLayoutManager(context, 3)
            binding.rvCycleTimes.adapter = cycleTimesAdapter
        }

        // Intervals are not filtered, so cycleIntervalPosition indexes the raw list, as
        // getCycleIntervalCode also does.
        martDetail?.cycleIntervalType?.let { intervals ->
            val intervalAdapterList = ArrayList<AddCartSelectItem>().apply {
                for (intervalBean in intervals) {
                    add(
                        AddCartSelectItem(
                            intervalBean.code,
                            ctx.getString(R.string.cycle_interval, intervalBean.code),
                            isEmpty()
                        )
                    )
                }
            }
            val cycleIntervalAdapter = AddCartSelectAdapter(intervalAdapterList)
            cycleIntervalAdapter.setItemClick = {
                Timber.e("cycleIntervalAdapter.setItemClick = $it")
                intervalAdapterList.find { it1 -> it1.selected }?.selected =
                    false
                intervalAdapterList[it].selected =
                    true
                cycleIntervalPosition = it
                cycleIntervalAdapter.notifyDataSetChanged()
                setCycleText()
            }
            binding.rvCycleInterval.layoutManager = GridLayoutManager(context, 3)
            binding.rvCycleInterval.adapter = cycleIntervalAdapter
        }

        // Draws the sentence once with both positions at their default 0.
        setCycleText()
    }

    private fun setCycleText() {
        if (!isCycleType) return
        Utility.toLog("setCycleText")
        // Builds the summary from the start date, chosen interval code, purchaseQuantity and
        // either the code-0 label or the count wording; an index past the end of a list falls back
        // to code 0.
        val cycleIntervalCode =
            martDetail?.cycleIntervalType?.run { if (size > cycleIntervalPosition) this[cycleIntervalPosition].code else 0 }
        val cycleTimesCode =
            martDetail?.cycleTimesType?.filter { it.code != null }?.run { if (size > cycleTimesPosition) this[cycleTimesPosition].code else 0 }

        val startDate = getMMdd()
        val noLimitTimesText = if (cycleTimesCode == cycleTimesCode0)
            martDetail?.cycleTimesType?.firstOrNull { it.code == cycleTimesCode0 }?.display.run { if (this.isNullOrEmpty()) ctx.getString(R.string.cycle_times_0) else this }
        else ""
        val footerText = if (cycleTimesCode != cycleTimesCode0)
            ctx.getString(R.string.cycle_copywriting_times, cycleTimesCode)
        else ""
        val strRes = R.string.cycle_copywriting
        val strTxt = ctx.getString(strRes, startDate, cycleIntervalCode, purchaseQuantity, if (cycleTimesCode == cycleTimesCode0) noLimitTimesText else footerText)
        val ss = SpannableString(strTxt)
        val red = ForegroundColorSpan(Color.RED)
        val red2 = ForegroundColorSpan(Color.RED)
        val red3 = ForegroundColorSpan(Color.RED)
        // 標紅間隔、數量與次數文字
        var red1Start = startDate.length + 15
        var red1End = red1Start + cycleIntervalCode.toString().length
        ss.setSpan(red, red1Start, red1End + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second span begins four characters after the first value and covers the quantity's
        // digits plus one character; quantity 12 with red1End 21 gives 25 to 28.
        red1Start = red1End + 4
        red1End = red1Start + purchaseQuantity.toString().length + 1
        ss.setSpan(red2, red1Start, red1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The third span starts 3 characters further on for code 0 and 7 otherwise, and runs to
        // one before the end of the text; with red1End 28 and a non-zero code it starts at 35.
        red1Start = red1End + if (cycleTimesCode == cycleTimesCode0) 3 else 7
        ss.setSpan(red3, red1Start, strTxt.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCycleText.setText(ss)
    }

    private fun setListeners() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // onStart makes the root fill the whole window, so taps around the card land here and
        // close the dialog.
        binding.rootView.setOnClickListener {
            dismiss() // 點擊空白處關閉
        }
        // An empty listener consumes taps on the card so they do not reach rootView and close the
        // dialog.
        binding.clCart.setOnClickListener {
            // 點擊商品資訊卡， keep alive
        }
        binding.tvCycleTerms.setOnClickListener {
            // The flag is set before the terms screen opens, so opening it is enough to count as
            // read.
            isReadCycleTerms = true
            startActivity(
                Intent(
                    ctx,
                    BenefitStatementActivity::class.java
                ).putExtra("cycleTerms", true)
            )
        }
        binding.cbCycleTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            Utility.toLog("check box:$isChecked")
            // Checking the box before the terms were opened undoes the check and shows the
            // reminder.
            if (!isReadCycleTerms) {
                buttonView.isChecked = false
                dlgUnreadCycleTerms()
            }
        }
        binding.btnConfirm.setOnClickListener {
            // 直接結帳
            if (!checkProductSelection()) return@setOnClickListener
            // Pre-order sales that would open the cart ask for confirmation first; confirming
            // inserts the item and opens the cart, while cancelling leaves the dialog as it was.
            if (salesType == SalesType.t2_PRE_ORDER || salesType == SalesType.t13_PRE_ORDER) {
                if (isOpenCart) {
                    AlertDialog.Builder(ctx)
                        .setCancelable(false)
                        .setMessage(R.string.dialog_pre_order_title)
                        .setPositiveButton(R.string.confirm) { _, _ ->
                            cartInsert(true)
                        }
                        .setNegativeButton(R.string.cancel) { d, _ ->
                            d.dismiss()
                        }.show()
                    return@setOnClickListener
                }
            }
            // All other sales insert the item and open the cart only if the caller asked for it.
            cartInsert(isOpenCart)
        }
        binding.btnAddCart.setOnClickListener {
            if (!checkProductSelection()) return@setOnClickListener
            // This button passes false, so it does not open the cart screen.
            cartInsert(false)
        }

        binding.btnAdd.setOnClickListener {
            calculateProduct(true)
        }

        binding.btnMinus.setOnClickListener {
            calculateProduct(false)
        }

        productAdditionalListener = object : ProductAdditionalAdapter.OnItemClickListener {
            override fun onItemClick(model: MartAdditional) {
                // isClick true counts as a new tick and grows the count, amount and list; false
                // undoes them. Ticking add-ons priced 100 and 250 gives a count of 2 and 350;
                // unticking the 100 one leaves 1 and 250. remove drops only the first matching
                // part number.
                if (model.isClick) {
                    isAdditionalQuantity += 1
                    model.price?.let { isAdditionalAmount += it }
                    model.partNumber?.let { additionalList.add(it) }
                } else {
                    isAdditionalQuantity -= 1
                    model.price?.let { isAdditionalAmount -= it }
                    model.partNumber?.let { additionalList.remove(it) }

                }
                binding.tvAdditionalProduct.text =
                    ctx.getString(R.string.select_additional, isAdditionalQuantity)
                binding.tvAdditionalAmount.text =
                    ctx.getString(
                        R.string.select_additional_amount,
                        Utility.setThousandthsPrice(isAdditionalAmount)
                    )
                // With isAddAdditional true, calculateProduct leaves purchaseQuantity alone and
                // only redraws the number and the cycle sentence.
                calculateProduct(true, true)
                productAdditionalAdapter.notifyDataSetChanged()

            }
        }

    }

    private fun checkProductSelection(): Boolean {
        // Returns true only when a variant is chosen, the sale is not a contract, cycle sales have
        // the terms checked, and a login exists where the buy type or hamiCash needs one. Each
        // false path already shows something: a toast, the terms reminder, the login screen or the
        // contract web page.
        if (productNo.isNullOrEmpty()) {
            // The toast text ends with the category title so the user knows which choice is
            // missing.
            Toast.makeText(
                context,
                ctx.getString(R.string.dlg_category_unselected) + binding.tvCategoryTitle.text,
                Toast.LENGTH_SHORT
            ).show()
            return false
        } else {
            if (salesType != SalesType.t6_CONTRACT) {
                if (isCycleType && !binding.cbCycleTerms.isChecked) {
                    dlgUnreadCycleTerms()
                    return false
                }
                if (buyType == BuyType.presale || buyType == BuyType.directbuy || isHamiCash) {
                    if (!SharedPreferencesUtil(ctx).isLogin()) {
                        MemberLoginActivity.start(ctx)
                        return false
                    }
                }
            } else {
                // Contract sales never reach the cart: the b2cMartActivity URL opens in a web
                // screen and the dialog closes. The mart id, name and code are added as query
                // parameters only when a recommend code exists.
                var url = martDetail?.b2cMartActivity.toString()
                if (recommendCode != null) {
                    url = Uri.parse(url).buildUpon()
                        .appendQueryParameter("MartId", martDetail?.id)
                        .appendQueryParameter("MartName", martDetail?.name)
                        .appendQueryParameter("RecommandCode", recommendCode).build().toString()
                }
                Timber.e("AddCartDialog: CONTRACT URL = $url")
                startCommonWebActivity(ctx, url)
                dismiss()
                return false
            }
            return true
        }
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog or no window yet.
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        // Full-screen size, bottom gravity and a transparent background make the sheet slide up
        // from the bottom while rootView covers the rest of the screen.
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.windowAnimations = R.style.dialogAnimFromBottom
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        isCancelable = true

    }


    private fun dlgUnreadCycleTerms() {
        // Skipped when the fragment has no activity.
        activity?.let {
            Utility.showDialogOneButton(
                it,
                R.string.cycle_terms_remind,
                R.string.cycle_terms_remind_message
            )
        }
    }

    /**
     * 計算購買數量並更新顯示
     */
    private fun calculateProduct(isAdd: Boolean, isAddAdditional: Boolean = false) {
        // With isAddAdditional true the count is not changed, only redrawn.
        if (!isAddAdditional) {
            if (isAdd) {
                // The quantity grows only when the chosen variant is found and its maxPurchaseQty
                // exceeds the current count; with a limit of 3, counts 1 and 2 can grow and 3
                // stays. A null productNo, an unknown variant or a null limit blocks the increase.
                if (productNo?.let {
                        martDetail?.products?.firstOrNull { product ->
                            product?.no == it
                        }?.maxPurchaseQty
                    }?.let {
                        it > purchaseQuantity
                    } == true) {
                    purchaseQuantity += 1
                }
            } else {
                // Decreasing stops at 1.
                if (purchaseQuantity > 1) purchaseQuantity -= 1
            }
        }
        binding.tvNumber.text = purchaseQuantity.toString()
        setCycleText()
    }

    private fun clearQuantity() {
        // Used after a category change so a new variant starts from one unit.
        purchaseQuantity = 1
        binding.tvNumber.text = purchaseQuantity.toString()
    }

    private fun getCycleTimesCode(): Int {
        // Uses the same null-code filter and position as setCycleText, but falls back to -1 rather
        // than 0 when the list or position is missing.
        return martDetail?.cycleTimesType?.filter { it.code != null }?.run { if (size > cycleTimesPosition) this[cycleTimesPosition].code else -1 }
            ?: -1
    }

    private fun getCycleIntervalCode(): Int {
        // Reads the raw interval list at cycleIntervalPosition, falling back to -1 when the list
        // or position is missing.
        return martDetail?.cycleIntervalType?.run { if (size > cycleIntervalPosition) this[cycleIntervalPosition].code else -1 }
            ?: -1
    }

    /**
     * 加入購物車商品 初始化
     */
    private fun cartInsert(openCart: Boolean) {
        // The loading dialog is created once and reused for later attempts.
        if (loadingDialog == null) initLoadingDialog()
        loadingDialog?.show()

        val martUtm = UtmHelper(ctx)
            .getMartUtm(martDetail?.id, liveUtmUrl, is2RMart(martDetail?.salesType))

        // At most one item is added; when the mart id or productNo is null the list stays empty
        // and the request is still sent with an empty JSON array.
        val carts = ArrayList<Any>()
        martDetail?.id?.let { martId ->
            val productNo = this.productNo

            val cart =
                if (productNo != null) {
                    if (isCycleType) {
                        // 週期購商品使用 ShoppingCartItem2，帶入週期間隔與次數
                        ShoppingCartItem2(
                            martId,
                            productNo,
                            purchaseQuantity,
                            martUtm,
                            additionalList,
                            getCycleIntervalCode(),
                            getCycleTimesCode()
                        )
                    } else {
                        ShoppingCartItem(
                            martId,
                            productNo,
                            purchaseQuantity,
                            martUtm,
                            additionalList
                        )
                    }
                } else {
                    null
                }

            if (cart != null) {
                carts.add(cart)
            }
        }

        val param = HashMap<String, String>()
        param["channel"] = ctx.getString(R.string.user_for)
        // HTML escaping is turned off so characters such as <, >, & and = in UTM values are
        // written literally rather than as unicode escapes.
        param["main"] = GsonBuilder().disableHtmlEscaping().create().toJson(carts)
        param["productUtm"] = UtmHelper(ctx).getUtmCookie()
        // The result is handled only in the callback; nothing after this call waits for it.
        ApiHandler.callApi(
            "",
            ctx,
            InitialKey.EC_ShopCartAddMartAndGetTotal,
            param,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    Timber.e(
                        ctx.getString(
                            R.string.on_response,
                            InitialKey.EC_ShopCartAddMartAndGetTotal,
                            response
                        )
                    )
                    val ecCartInsert = OkHttpUtils.covertObj(
                        response, EC_CartInsert::class.java
                    )
                    val resObj = ecCartInsert.responseObject
                    if (resObj != null) {
                        if (ApiCode.SUCCESS == resObj.code) {

                            // Insider Event
                            val prodList = ArrayList<String>()
                            // Event product list order: add-on part numbers, then gift part
                            // numbers, then combination part numbers, then the chosen variant.
                            prodList.addAll(additionalList)
                            martDetail?.let { detail ->
                                detail.promotions?.let { promotions ->
                                    promotions.gifts?.let {
                                        for (gift in it) {
                                            gift.partNumber?.let {
                                                prodList.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                            martDetail?.let { detail ->
                                detail.promotions?.let { promotions ->
                                    promotions.combinations?.let {
                                        for (combination in it) {
                                            combination.partNumber?.let {
                                                prodList.add(it)
                                            }
                                        }
                                    }
                                }
                            }

                            productNo?.let {
                                prodList.add(it)
                            }

                            // Items are joined without quotes, so add-on A1, gift G1 and variant
                            // P1 give [A1,G1,P1].
                            val joinedText =
                                prodList.joinToString(prefix = "[", postfix = "]", separator = ",")
                            Timber.tag("AddToCart").d("size: ${prodList.size},totalProdList: $prodList")
                            martDetail?.let { detail ->
                                InsiderHelper.getInstances().addedToCart(detail, joinedText)
                            }

                            val finalPrice = martDetail?.finalPrice

                            // The logged value is price times quantity, so finalPrice 500 with
                            // quantity 2 logs 1000 and gaPrice 500.
                            logEventAddToCart(
                                GaData(
                                    gaValue = finalPrice.nullTo0() * purchaseQuantity,
                                    gaItem = GaItem(
                                        gaItemId = martDetail?.id,
                                        gaItemName = martDetail?.name,
                                        gaItemVariant = productNo,
                                        gaItemListId = gaItemListId,
                                        gaItemListName = gaItemListName,
                                        gaPromotionId = ga4PromotionId,
                                        gaPromotionName = ga4PromotionName,
                                        gaPrice = finalPrice.nullTo0(),
                                        gaQuantity = purchaseQuantity
                                    )
                                )
                            )


                            Toast.makeText(
                                ctx,
                                resObj.desc,
                                Toast.LENGTH_LONG
                            ).show()
                            // Refreshes the cart badge count after a successful insert.
                            ShoppingCartHelper(ctx).getShoppingCartNumber()

                            // Only the open-cart path starts ShoppingCartActivity and calls
                            // onSuccess; the cart type comes from the first returned cart, or null
                            // when none is returned.
                            if (openCart) {
                                var cartType: String? = null
                                ecCartInsert.result.cart?.getOrNull(0)?.run { cartType = this.cartType }
                                ShoppingCartActivity.start(ctx, cartType)
                                onSuccess()
                            }
                            if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
                            // dismissAllowingStateLoss lets the dialog close even if the host has
                            // already saved its state by the time the response arrives.
                            dismissAllowingStateLoss()
                        } else {
                            // A non-success code keeps the dialog open with the server's desc, so
                            // the shopper can change the selection and try again.
                            loadingDialog?.dismiss()
                            Toast.makeText(
                                ctx,
                                resObj.desc,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // A response without a responseObject gets the generic connection message
                        // and leaves the dialog open.
                        Timber.e("Response is null!")
                        loadingDialog?.dismiss()
                        Toast.makeText(ctx, ctx.getString(R.string.abnormal_connect), Toast.LENGTH_LONG)
                            .show()
                    }

                }

                override fun onFailure(e: IOException) {
                    // Network failures log the API key and exception, hide the loading dialog and
                    // leave this dialog open.
                    val info = ctx.getString(
                        R.string.on_failure,
                        InitialKey.EC_ShopCartAddMartAndGetTotal,
                        e
                    )
                    Utility.toLog("", info, false)
                    loadingDialog?.dismiss()
                    Toast.makeText(ctx, ctx.getString(R.string.abnormal_connect), Toast.LENGTH_LONG)
                        .show()
                }
            }
        )
    }

}
