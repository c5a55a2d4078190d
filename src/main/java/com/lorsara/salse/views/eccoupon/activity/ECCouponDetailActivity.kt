/*
 * Shows one electronic coupon order passed in through the intent and opens the screens for its QR
 * code, return, product introduction and order information. The ticket detail is loaded through
 * the view model on every resume. The QR and return actions either use the cached detail or set a
 * pending flag, start a load, and let the detail observer continue the action when data arrives.
 * The order-information action is driven the same way by the main order detail observer. The
 * brightness check before the QR screen may detour through the system write-settings screen and
 * come back through onActivityResult.
 */
package com.lorsara.salse.views.eccoupon.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityEccouponDetailBinding
import com.lorsara.salse.model.eccoupon.EticketList
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.network.response.ElectronicTicketsStatusList
import com.lorsara.salse.network.response.MainOrderDetail
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.ProgressDialogActivity
import com.lorsara.salse.views.eccoupon.viewmodel.ElectronicCouponDetailViewModel
import com.lorsara.salse.views.order.activity.OrderInformationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class ECCouponDetailActivity : ProgressDialogActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityEccouponDetailBinding::inflate)
    private val electronicCouponDetailViewModel: ElectronicCouponDetailViewModel by viewModel()

    /**
     * Set only by getIntentData, and only when the "model" extra is an EticketList; onCreate
     * finishes the activity before anything else reads it if it stays unset.
     */
    private lateinit var eTicketList: EticketList
    /**
     * Filled from the latest loaded ticket detail; stays empty until a load succeeds or when no
     * status list has entries, in which case the order screen falls back to eTicketList.orderId.
     */
    private var orderId: String = ""
    /**
     * Cached result of the last successful detail load; null means the QR and return actions must
     * load it first.
     */
    private var electronicTicketDetail: ElectronicTicketsDetail? = null
    // 票券明細讀取完成後是否接著開啟 QR Code 頁
    private var isPendingStartQRCode = false
    // 票券明細讀取完成後是否接著開啟退貨頁
    private var isPendingStartReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()

        // Must run before the observers, setViews and setListeners, since all of them read
        // eTicketList.
        if (!::eTicketList.isInitialized) {
            Toast.makeText(this, "無法讀取票券資料", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        electronicCouponDetailViewModel.electronicTicketsDetailLiveData.observe(this) {
            when (it) {
                is DataResource.Success -> {
                    electronicTicketDetail = it.data
                    orderId = readFirstOrderId(it.data)
                    // If both flags are set, only the QR screen opens and the return flag stays
                    // set for the next successful load.
                    if (isPendingStartQRCode) {
                        isPendingStartQRCode = false
                        startQRCode()
                    } else if (isPendingStartReturn) {
                        isPendingStartReturn = false
                        startReturn()
                    }
                }
                is DataResource.Error -> {
                    // Clearing both flags on failure keeps a later unrelated reload from opening a
                    // screen the user no longer expects.
                    isPendingStartQRCode = false
                    isPendingStartReturn = false
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG).show()
                }
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Empty -> {}
            }
        }

        // Completes the order-detail click: readOrderDetail posts here, and success opens the
        // order information screen.
        electronicCouponDetailViewModel.mainOrderDetailDetailLiveData.observe(this) {
            when (it) {
                is DataResource.Success -> intentOrderInformationActivity(it.data)
                is DataResource.Error -> Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG).show()
                is DataResource.Loading -> startLoading()
                is DataResource.LoadEnd -> stopLoading()
                is DataResource.Empty -> {}
            }
        }

        setViews()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        if (::eTicketList.isInitialized) {
            // Reloads on every resume, including the first, so the cached detail and orderId are
            // refreshed after returning from the QR or return screens.
            electronicCouponDetailViewModel.readElectronicTicketsDetail(eTicketList.orderId, eTicketList.productNo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used when the write-settings screen is opened from the
        // brightness dialog; the QR flow continues whether or not the permission was granted.
        if (requestCode == 7999) {
            checkAndStartQRCode()
        }
    }

    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle?.containsKey("model") == true) {
            val getObject = bundle.getSerializable("model")
            if (getObject is EticketList) {
                eTicketList = getObject
            }
        }
    }

    private fun setViews() {
        setupToolbar(titleRes = R.string.my_e_coupon, toolbar = binding.toolbar)
        binding.tvDate.text = eTicketList.orderDate?.let { Utility.transformDateFormat(it, "yyyy/MM/dd") }
        binding.tvNumber.text = eTicketList.orderId
        Glide.with(this).load(eTicketList.productImage).into(binding.ivPhoto)
        binding.tvProductName.text = eTicketList.productName
        // The period text is set when either end is present; a missing end becomes empty and
        // dashes are removed, so "12-34" shows as "1234".
        if (!eTicketList.promoteStart.isNullOrBlank() || !eTicketList.promoteEnd.isNullOrBlank()) {
            binding.tvOfferPeriod.text = resources.getString(
                R.string.promote_during,
                (eTicketList.promoteStart ?: "").toString().replace("-", ""),
                (eTicketList.promoteEnd ?: "").toString().replace("-", "")
            )
        }
        binding.tvUnused.text = getString(R.string.unused, eTicketList.status1)
        binding.tvUsed.text = getString(R.string.used, eTicketList.status2)
        binding.tvSellReturn.text = getString(R.string.retired, eTicketList.status3)
        // Each count is parsed from its string form; for example "2", "1", "0" and "1" give 4.
        // status4 has no label here but still counts toward the total.
        val sum = eTicketList.status1.toString().toInt() +
                eTicketList.status2.toString().toInt() +
                eTicketList.status3.toString().toInt() +
                eTicketList.status4.toString().toInt()
        binding.tvBarcode.text = getString(R.string.to_qr_code, sum)
        // The return button is hidden when enableReturn is "N" or when the unused count is exactly
        // the string "0".
        if ("N" == eTicketList.enableReturn) {                    // 可否直接退貨(N:需聯絡客服)
            binding.tvReturn.visibility = View.GONE
        } else {
            // 沒有未使用的票券時不顯示退貨
            if(eTicketList.status1 == "0") {
                binding.tvReturn.visibility = View.GONE
            }
        }
    }

    private fun setListeners() {
        binding.tvReturn.setOnClickListener {
            checkAndStartReturn()
        }

        binding.tvBarcode.setOnClickListener {
            // 無修改系統設定權限且螢幕亮度需調整時，先詢問是否前往授權
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this) ||
                (!Utility.isAutoBrightness(this) && Utility.getScreenBrightness(this) == 255)) {
                checkAndStartQRCode()
            } else {
                val title = getString(R.string.brightness_permission_title)
                val message = getString(R.string.brightness_permission_content)
                val yes = getString(R.string.confirm)
                val no = getString(R.string.cancel)

                Utility.showDialogTwoButton(this, 0, title, message, yes, no, { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        // Confirm opens this app's write-settings page; cancel goes straight on to
                        // the QR screen without the permission.
                        startActivityForResult(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")), 7999)
                }, { _, _ ->
                    checkAndStartQRCode()
                }, false)
            }
        }

        binding.rlProductIntro.setOnClickListener {
            val intent = Intent(this, ECCouponWebViewActivity::class.java)
            val bundle = Bundle()
            // The mart code is sent under the key "martId".
            bundle.putString("martId", eTicketList.martCode)
            bundle.putString("productNo", eTicketList.productNo)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        binding.rlOrderDetail.setOnClickListener {
            // No navigation happens here; the result reaches the mainOrderDetail observer.
            electronicCouponDetailViewModel.readOrderDetail(eTicketList.orderId)
        }
    }

    private fun activityResultLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 7999) {
            checkAndStartQRCode()
        }
    }

    private fun checkAndStartQRCode() {
        // With no cached detail, the pending flag makes the detail observer call startQRCode once
        // the load succeeds.
        if (electronicTicketDetail != null) {
            startQRCode()
        } else {
            isPendingStartQRCode = true
            // Shows progress right away; the view model's Loading and LoadEnd states drive the
            // same dialog afterwards.
            startLoading()
            val orderId = eTicketList.orderId
            electronicCouponDetailViewModel.readElectronicTicketsDetail(orderId, eTicketList.productNo)
        }
    }

    private fun checkAndStartReturn() {
        // Same pattern as checkAndStartQRCode, but with the return flag.
        if (electronicTicketDetail != null) {
            startReturn()
        } else {
            isPendingStartReturn = true
            startLoading()
            val orderId = eTicketList.orderId
            electronicCouponDetailViewModel.readElectronicTicketsDetail(orderId, eTicketList.productNo)
        }
    }

    private fun startQRCode() {
        if (electronicTicketDetail == null) {
            Toast.makeText(this, getString(R.string.system_abnormal), Toast.LENGTH_SHORT).show()
            return
        }
        // The return screen gets the whole detail as a Parcelable under "model" and the product
        // name under "title".
        Intent(this, ECCouponBarCodeActivity::class.java).also {
            val bundle = Bundle().also { b ->
                b.putParcelable("model", electronicTicketDetail!!)
                b.putSerializable("title", eTicketList.productName)
            }
            it.putExtras(bundle)
            startActivity(it)
        }
    }

    private fun startReturn() {
        if (electronicTicketDetail == null) {
            Toast.makeText(this, getString(R.string.system_abnormal), Toast.LENGTH_SHORT).show()
            return
        }
        val dataList = ArrayList<ElectronicTicketsStatusList>()

        // A detail without a data list shows the same error as a missing detail, and no screen
        // opens.
        val data = electronicTicketDetail!!.data
        if(data == null) {
            Toast.makeText(this, getString(R.string.system_abnormal), Toast.LENGTH_SHORT).show()
            return
        }

        // All status lists from every data entry are joined into one list, in order; entries with
        // a null list add nothing.
        data.forEach {
            val array = it.statusList
            if (array != null) {
                dataList.addAll(array)
            }
        }

        Intent(this, ECCouponReturnActivity::class.java).also {
            val bundle = Bundle().also { b ->
                b.putString("createDay", binding.tvDate.text.toString())
                b.putString("orderId", eTicketList.orderId)
                b.putParcelableArrayList("model", dataList)
                b.putSerializable("data", eTicketList)
            }
            it.putExtras(bundle)
            startActivity(it)
        }
    }

    /**
     * Each non-empty status list overwrites the result, so the returned id comes from the first
     * item of the last non-empty list. With lists [A, B] and [C], the result is C's orderId. Empty
     * or null lists are skipped, and "" is returned when none has items.
     */
    private fun readFirstOrderId(electronicTicketsDetail: ElectronicTicketsDetail): String {
        var orderId = ""

        val data = electronicTicketsDetail.data
        if(data == null) {
            return orderId
        }

        data.forEach {
            val getStatusList = it.statusList
            if (getStatusList != null) {
                if (getStatusList.isNotEmpty()) {
                    orderId = getStatusList[0].orderId.toString()
                }
            }
        }
        return orderId
    }

    private fun intentOrderInformationActivity(mainOrderDetail: MainOrderDetail) {
        val intent = Intent(this, OrderInformationActivity::class.java)
        val bundle = Bundle()
        // Uses the id from the loaded ticket detail when there is one, otherwise the coupon's own
        // order id.
        bundle.putString("orderId", orderId.ifEmpty { eTicketList.orderId })
        bundle.putParcelable("header", mainOrderDetail.orderDetail?.orderHeader)
        // The "Detail" list is put in only when the order detail and its detail list are non-null;
        // the header may be put in as null.
        mainOrderDetail.orderDetail?.orderDetails?.let { bundle.putParcelableArrayList("Detail", ArrayList(it)) }
        bundle.putString("cancelStoreNote", mainOrderDetail.orderCancelStoreNote)
        bundle.putString("returnStoreNote", mainOrderDetail.orderReturnStoreNote)
        bundle.putString("returnAtmNote", mainOrderDetail.orderReturnAtmNote)
        bundle.putSerializable("model", eTicketList)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
