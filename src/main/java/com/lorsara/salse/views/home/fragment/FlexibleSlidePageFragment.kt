/*
 * Shows one page of a paged ad grid in three columns. The page index, the component data and the
 * page size arrive through fragment arguments, and onActivityCreated slices that page's ads out of
 * adsList. newInstance sets those arguments for onCreate to read; without them componentData stays
 * null and the grid is empty.
 */
package com.lorsara.salse.views.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.lorsara.salse.databinding.FragmentFlexibleSlidePageBinding
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseFragment
import com.lorsara.salse.views.home.adapter.FlexibleMartAdAdapter

class FlexibleSlidePageFragment : BaseFragment<FragmentFlexibleSlidePageBinding>() {
    private var pagePosition = 0
    private var componentData: ResponseECHomeData.ComponentData? = null
    /**
     * Used only if no arguments are set; if arguments exist without this key, getInt gives 0 and
     * the page ends up empty.
     */
    private var pageItems = 6

    override fun initViewBinding(): FragmentFlexibleSlidePageBinding {
        return FragmentFlexibleSlidePageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pagePosition = it.getInt(ARG_PARAM1)
            componentData = it.getParcelable(ARG_PARAM2)
            pageItems = it.getInt(ARG_PARAM3)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.rvAdFlexible.layoutManager = GridLayoutManager(context, 3)
        val itemList: MutableList<ADData> = ArrayList()
        componentData?.let { data ->
            data.adsList?.let { adItems ->
                var startPosition = pagePosition * pageItems

                // Clamping to size makes a page past the end produce an empty list instead of
                // indexing out of range.
                startPosition = if (adItems.size > startPosition) {
                    startPosition
                } else {
                    adItems.size
                }
                Utility.toLog("position:$pagePosition, pageItems:$pageItems size:${adItems.size}, startPosition:$startPosition")
                // Example: page 1, page size 6 and 14 ads give start 6; since 14 > 11, the grid
                // gets ads 6, 8, 10 on its first row and 7, 9, 11 on its second.
                if (pageItems == 6 && adItems.size > (startPosition + 5)) {
                    // Reorder so the 3-column grid lists the ads column by column
                    itemList.add(adItems[startPosition])
                    itemList.add(adItems[startPosition + 2])
                    itemList.add(adItems[startPosition + 4])
                    itemList.add(adItems[startPosition + 1])
                    itemList.add(adItems[startPosition + 3])
                    itemList.add(adItems[startPosition + 5])
                } else if (adItems.size > (startPosition + pageItems)) {
                    for(x in startPosition until startPosition + pageItems) {
                        itemList.add(adItems[x])
                    }
                } else {
                    // Last partial page: with 14 ads, page 2 and size 6, start is 12 and only ads
                    // 12 and 13 are added.
                    for(x in startPosition until adItems.size) {
                        itemList.add(adItems[x])
                    }
                }


            }
        }

        val adapter = FlexibleMartAdAdapter(
            mData = itemList
        )
        binding.rvAdFlexible.adapter = adapter
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

        /**
         * Creates a new instance of this fragment for the given page.
         *
         * @return A new instance of fragment FlexibleSlidePageFragment.
         */
        @JvmStatic
        fun newInstance(position: Int, componentData: ResponseECHomeData.ComponentData?, pageItems: Int) =
            FlexibleSlidePageFragment().apply {
                // The keys match the ones onCreate reads, so the values survive the fragment being
                // recreated from its arguments.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, position)
                    putParcelable(ARG_PARAM2, componentData)
                    putInt(ARG_PARAM3, pageItems)
                }
            }
    }
}
