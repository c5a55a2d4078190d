/*
 * Shows a member's product list for the given mode (history or favorites) with swipe-to-delete
 * rows, and falls back to a horizontal list of recommended items when the list is empty. onCreate
 * reads the mode and host flag from the arguments. onActivityCreated builds the toolbar, list and
 * button, then subscribes to three view model streams. onResume asks the view model to reload for
 * the mode. Success results replace the list adapter. Empty results reveal the empty group and
 * request recommendations, whose arrival fills the recommendation list and logs promotion events.
 */
package com.lorsara.salse.views.member.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.databinding.FragmentMemberProductListBinding
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.extension.goSearchPage
import com.lorsara.salse.extension.setToolBtn
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.network.response.Ga4Data
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.network.response.ResponseSimpleProductList
import com.lorsara.salse.utilities.DBAndHttpResource
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.logEventPageViewHistoryFavorite
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.views.base.BaseMainFragment
import com.lorsara.salse.views.index.IndexActivity
import com.lorsara.salse.views.member.activity.MemberProductListActivity
import com.lorsara.salse.views.member.adapter.MemberProductListAdapter
import com.lorsara.salse.views.member.adapter.RecommendMartAdapter
import com.lorsara.salse.views.member.viewmodel.MemberViewModel
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MemberProductListFragment :
    BaseMainFragment<FragmentMemberProductListBinding>() {
    /**
     * Both the store owner and the saved-state owner are this fragment, so each fragment instance
     * gets its own view model.
     */
    private val memberViewModel: MemberViewModel by viewModel(owner = { ViewModelOwner.from(this, this) })
    /**
     * Assigned only in showProductList. The swipe listener reads it, and swipe rows only exist
     * once an adapter has been set there.
     */
    private lateinit var productListAdapter: MemberProductListAdapter
    /**
     * Read from the arguments, and stays 0 if none were supplied. Passed to the view model and
     * adapter, and compared with SimpleProductList.HISTORY_MODE when tagging analytics.
     */
    private var mode = 0
    /**
     * When true, the toolbar and bottom tab are hidden, and the "more" button goes home through
     * the hosting MemberProductListActivity.
     */
    private var isFromAct = false

    override fun isShowingBottomTab(): Boolean = !isFromAct

    override fun initViewBinding() = FragmentMemberProductListBinding.inflate(layoutInflater)

    companion object {
        private const val MODE = "mode"
        private const val PARAM_FROM_ACT = "param_from_act"

        @JvmStatic
        fun newInstance(mode: Int, fromAct: Boolean = false): MemberProductListFragment {
            return MemberProductListFragment().apply {
                arguments = Bundle().apply {
                    putInt(MODE, mode)
                    putBoolean(PARAM_FROM_ACT, fromAct)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, mode stays 0, isFromAct stays false, and no page view event is
        // logged.
        arguments?.let {
            mode = it.getInt(MODE)
            isFromAct = it.getBoolean(PARAM_FROM_ACT, false)
            logEventPageViewHistoryFavorite(mode)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views and listeners are set up before the observers are attached, so any emission
        // arriving on attach finds the binding configured. The observers use viewLifecycleOwner,
        // so they detach with the view.
        setToolbar()
        setViews()
        setListeners()
        // The view model emits a string resource id, not text.
        memberViewModel.titleTextLiveData.observe(viewLifecycleOwner) { it ->
            binding.toolbar.tvToolTitle.text = resources.getString(it)
        }
        // This stream and the history stream below handle the same outcomes with different
        // resource types. Data goes to showProductList, while Empty or DBEmpty switches to the
        // recommendation view.
        memberViewModel.favoriteProductListLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DataResource.Success -> showProductList(it.data)
                is DataResource.Error -> {
                    Toast.makeText(activity, it.errorMessage, Toast.LENGTH_LONG).show()
                }
                is DataResource.Loading -> {
                    startLoading()
                }
                is DataResource.LoadEnd -> {
                    stopLoading()
                }
                is DataResource.Empty -> {
                    showRecommendList()
                }
            }
        }
        memberViewModel.historyProductList.observe(viewLifecycleOwner) {
            when (it) {
                is DBAndHttpResource.HttpSuccess -> showProductList(it.data)
                is DBAndHttpResource.Error -> {
                    Toast.makeText(activity, it.errorMessage, Toast.LENGTH_LONG).show()
                }
                is DBAndHttpResource.DBEmpty -> {
                    showRecommendList()
                }
                is DBAndHttpResource.Loading -> {
                    startLoading()
                }
                is DBAndHttpResource.LoadEnd -> {
                    stopLoading()
                }
            }
        }

        // An Empty result is ignored, so the recommendation list keeps whatever it showed before.
        memberViewModel.martDetailDataList.observe(viewLifecycleOwner) {
            when (it) {
                is DataResource.Success -> {
                    showRecommendData(it.data)
                }
                is DataResource.Error -> {
                    Toast.makeText(activity, it.errorMessage, Toast.LENGTH_LONG).show()
                }
                is DataResource.Loading -> {
                    startLoading()
                }
                is DataResource.LoadEnd -> {
                    stopLoading()
                }
                is DataResource.Empty -> {
                }
            }
        }
    }

    override fun onResume() {
        // Any loading indicator left from a previous visit is cleared before reloading. Reading on
        // every resume refreshes the list when the user comes back to this screen.
        stopLoading()
        super.onResume()
        memberViewModel.readViewData(mode)
    }

    /**
     * Adds a single delete item to the right swipe menu of every row, using the delete_width
     * dimension and full row height.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        val width = this@MemberProductListFragment.resources.getDimensionPixelSize(R.dimen.delete_width)
        val deleteItem = SwipeMenuItem(requireContext())
            .setBackground(R.color.product_price)
            .setImage(R.drawable.icon_delete)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRightMenu.addMenuItem(deleteItem)
    }

    private fun setToolbar() {
        if (isFromAct) {
            binding.toolbar.root.visibility = View.GONE
        } else {
            binding.toolbar.rlToolbar.addStatusBarPadding(mContext)
            binding.toolbar.ivToolBack.setToolBtn(R.drawable.icon_menu) {
                IndexActivity.start(requireContext())
            }
            binding.toolbar.ivToolBtn1.setToolBtn(R.drawable.icon_search) {
                goSearchPage(mContext)
            }
        }
    }

    private fun setViews() {
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        binding.recyclerView.setOnItemMenuClickListener(mMenuItemClickListener)
    }

    /**
     * The menu is closed first. The adapter's current list, the mode, the row position and the
     * swipe direction then go to the view model's removeData.
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()
        memberViewModel.removeData(productListAdapter.getProductList(), mode, position, menuBridge.direction)
    }

    /**
     * Hides the empty group and shows the list.
     */
    private fun showProductList(simpleProductList: List<ResponseSimpleProductList>) {
        binding.groupEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // A new adapter is built on every success, first from one copy of the list and then given
        // a second copy through setProductList. Neither copy is the list that was passed in.
        productListAdapter = MemberProductListAdapter(simpleProductList.toMutableList(), mode)
        binding.recyclerView.adapter = productListAdapter
        productListAdapter.setProductList(simpleProductList.toMutableList(), false)
        // Scrolling the list hides or shows the bottom tab.
        binding.recyclerView.setOnBottomTabHide { hideBottomTab() }
        binding.recyclerView.setOnBottomTabShow{ showBottomTab() }
    }

    /**
     * Shows the empty group and requests recommendations. The result arrives through the
     * martDetailDataList observer.
     */
    private fun showRecommendList() {
        binding.groupEmpty.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        memberViewModel.getResponseRecommendList()
    }

    /**
     * Lays the items out horizontally, and a click opens the product detail for that item.
     */
    private fun showRecommendData(data: List<MartDetailData>) {
        binding.rvRecommendMart.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = RecommendMartAdapter(data)
        adapter.itemClick = {
            startProductDetail(it, mContext)
        }
        binding.rvRecommendMart.adapter = adapter

        // Only items with a non-null ga4 are collected, and the list is logged even when empty.
        // For example, three items where one lacks ga4 log two entries, each with locationId
        // "HISTORY" in history mode and "FAVORITE" otherwise.
        ArrayList<Ga4Data>().let { ga4DataList ->
            //data 送出 view promotion
            data.forEach {
                // The ga4 object inside the item is modified in place, not copied.
                it.ga4?.apply {
                    locationId = if (mode == SimpleProductList.HISTORY_MODE) "HISTORY" else "FAVORITE"
                    ga4DataList.add(this)
                }
            }
            logEventViewPromotion(ga4DataList)
        }

    }

    private fun setListeners() {
        // When hosted by an activity, the "more" button casts the host to
        // MemberProductListActivity to go home, and a failed cast is only logged. Otherwise it
        // uses switchToHome from the base fragment.
        binding.btnMore.setOnClickListener {
            if (isFromAct) {
                try {
                    (activity as MemberProductListActivity).backToHome()
                } catch (e: ClassCastException) {
                    Timber.e(e.toString())
                }
            } else {
                switchToHome()
            }
        }
    }
}
