/*
 * Shows a bottom sheet listing products, either at half height or full height. The caller passes
 * the products, a parallel list of mart strings and an item callback through show, and
 * onActivityCreated sizes the sheet and builds the list. A row tap dismisses the sheet and reports
 * the product to the caller. A favorite tap fetches the mart's details, saves the favorite and
 * then refreshes that row's icon.
 */
package com.lorsara.salse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.databinding.DialogPromoteBinding
import com.lorsara.salse.extension.setDivider
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.utilities.FavoriteHelper
import com.lorsara.salse.utilities.GaData
import com.lorsara.salse.utilities.GaItem
import com.lorsara.salse.utilities.MartHelper
import com.lorsara.salse.views.home.adapter.LiveProdItemAdapter
import timber.log.Timber

class LivePromoteDialog : BottomDialog<DialogPromoteBinding>() {

    /**
     * Any value other than TYPE_NORMAL, including null, gives the full-height layout.
     */
    private var type: String? = TYPE_NORMAL

    var onDialogItemClick = { data: MartDetailData -> }

    private var liveProdItems: List<MartDetailData>? = null
    private var marts: List<String>? = null
    private var liveProdItemAdapter: LiveProdItemAdapter? = null

    companion object {
        const val TYPE_NORMAL = "TYPE_NORMAL"
        const val TYPE_FULL = "TYPE_FULL"

        private const val TAG = "LivePromoteDialog"
    }

    /**
     * The dialog is dismissed before the caller's callback runs, and the callback is skipped when
     * there is no context. The index and link are only logged.
     */
    private val onLiveProdItemClick = fun(_: Int, selectliveProdData: MartDetailData, linkWeb: String): Unit {
        Timber.tag(TAG).d("Promote Dialog Click Link: $linkWeb")
        dismiss()
        context?.let {
            onDialogItemClick(selectliveProdData)
        }
    }

    private val onFavoriteClick: (Int, MartDetailData) -> Unit = { position: Int, data: MartDetailData ->
        Timber.tag(TAG).d("Promote Dialog onFavoriteClick: $data, $position")
        context?.let {
            // Nothing happens when the product has no productNo. Otherwise the flow runs in two
            // steps: first the mart detail is fetched, then it is passed on to editFavorite.
            data.productNo?.let { prodNo ->
                MartHelper.instance.fetchMartDetail(
                    context = it,
                    martId = data.martId.toString(),
                    onSuccess = { martDetail ->
                        FavoriteHelper().editFavorite(
                            mContext = it,
                            martId = data.martId.toString(),
                            productNo = prodNo,
                            gaData = GaData(
                                gaValue = data.finalPrice,
                                gaItem = GaItem(
                                    gaItemId = data.martId.toString(),
                                    gaItemName = data.martName,
                                    gaPrice = data.finalPrice
                                ),
                            ),
                            onEditResponse = { isSave ->
                                Timber.tag(TAG)
                                    .d("Promote Dialog onFavorite Save success: $data")
                                if (isSave) {
                                    // Only a successful save updates the icon at the tapped
                                    // position. A fetch failure is only logged.
                                    liveProdItemAdapter?.updateFavIcon(position)
                                }
                            },
                            martDetail = martDetail
                        )
                    },
                    onFailure = {
                        Timber.tag(TAG).e("fetchMartDetail failure: $it")
                    })
            }
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogPromoteBinding {
        return DialogPromoteBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The guideline percent sets where the sheet starts: 0.5 leaves the top half empty, and
        // 0.0 uses the whole height.
        if (TYPE_NORMAL == type) {
            Timber.tag(TAG).d("TYPE_NORMAL")
            binding.guideline1.setGuidelinePercent(0.5f)
        } else {
            Timber.tag(TAG).d("TYPE_FULL")
            binding.guideline1.setGuidelinePercent(0.0f)
        }

        // With no products, neither the list nor the title is set up.
        liveProdItems?.let {
            initLiveListView(it)

            // Fills the title string resource with the product count; for example, 3 products pass
            // "3".
            binding.promoteItemTitle.text = context?.getString(
                R.string.dialog_product_title,
                it.size.toString()
            )
        }

        binding.cancelButton.setOnClickListener {
            onCancel()
            dismiss()
        }
    }

    private fun initLiveListView(
        liveProdItems: List<MartDetailData>
    ) {

        // keep the part of each entry after its first space
        val picUrl = ArrayList<String>()
        // picUrl gets one entry per mart string in the same order, so the adapter can pair it by
        // position with liveProdItems. If marts is null, the list stays empty.
        marts?.forEach { url ->
            val position = url.indexOf(" ", 0, true)
            // For "Shop pic.png" the first space is at index 4, which gives "pic.png". With no
            // space, indexOf returns -1, so substring(0) keeps the whole string.
            val subString = url.substring(position + 1, url.length)
            Timber.tag(TAG).d("position: $position, subString: $subString")
            if (subString.isBlank() && subString.length <= 0) {
                picUrl.add("")
            } else {
                picUrl.add(subString)
            }
        }

        Timber.tag(TAG).d(picUrl.toString())
        binding.promoteProductView.apply {

            this.itemAnimator = DefaultItemAnimator()
            val lm = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            this.layoutManager = lm
            setDivider(R.drawable.recycler_view_divider)

            // The adapter is kept in a field so that the favorite callback can refresh a single
            // row later.
            LiveProdItemAdapter(liveProdItems, picUrl).apply {
                onItemClick = onLiveProdItemClick
                onFavoriteClick = this@LivePromoteDialog.onFavoriteClick
                liveProdItemAdapter = this
            }.run {
                this@apply.adapter = this
            }
        }
    }

    fun show(
        type: String? = TYPE_NORMAL,
        manager: FragmentManager,
        marts: List<String>?,
        liveProdItems: List<MartDetailData>? = null,
        onItemClick: (data: MartDetailData) -> Unit = {},
    ) {
        super.show(manager)

        this.type = type
        this.onDialogItemClick = onItemClick
        this.liveProdItems = liveProdItems
        // Stores a new list built from the caller's marts rather than the caller's own list.
        this.marts = marts?.toMutableList()
    }
}
