/*
 * Shows one ActivityArea as a vertical list. newInstance stores the area in the arguments bundle,
 * onCreate reads it back, and onViewCreated builds an ActivityAreaAdapter from the area's group
 * name and detail list. The area must be set through newInstance, because nothing else fills the
 * arguments.
 */
package com.lorsara.salse.views.home.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorsara.salse.databinding.FragmentViewpagerBinding
import com.lorsara.salse.model.home.ActivityArea
import com.lorsara.salse.views.component.BaseFragment
import com.lorsara.salse.views.home.adapter.ActivityAreaAdapter

import java.util.ArrayList

/**
 * One page of the activity area: the entries of one group.
 */
class ActivityAreaFragment : BaseFragment<FragmentViewpagerBinding>() {

    private var area: ActivityArea? = null

    companion object {
        private const val ARG_AREA = "area"

        fun newInstance(area: ActivityArea): ActivityAreaFragment {
            val fragment = ActivityAreaFragment()
            // Read back in onCreate, so the page survives fragment recreation.
            fragment.arguments = Bundle().apply { putSerializable(ARG_AREA, area) }
            return fragment
        }
    }

    override fun initViewBinding(): FragmentViewpagerBinding {
        return FragmentViewpagerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves area null when the argument is missing or of another type.
        // onViewCreated then passes an empty name and an empty list, so the page shows no rows
        // instead of failing.
        area = arguments?.getSerializable(ARG_AREA) as? ActivityArea
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // onCreate runs before onViewCreated, so area is already read by the time the adapter is
        // built.
        binding.recyclerView.adapter = ActivityAreaAdapter(
            requireActivity(),
            mContext,
            area?.groupName ?: "",
            area?.groupDetailList ?: ArrayList()
        )
    }
}
