/*
 * Inflates the maintenance screen through view binding and attaches click listeners to its two
 * menu entries, handing each this fragment and its host activity. The binding reference is only
 * valid between onCreateView and onDestroyView.
 */
package com.zalsatro.attendance.ui.maintain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.attendance.handlers.ActionClickListener2
import app.core.ClickThrottle
import com.zalsatro.attendance.databinding.FragmentMaintainBinding
import maintain.WorkerManageClickListener

class MaintainFragment : Fragment() {
    companion object {
        const val defaultTab = 0
    }

    @JvmField val attendanceClickHandler = ClickThrottle()
    @JvmField val workerClickHandler = ClickThrottle()

    private var binding: FragmentMaintainBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMaintainBinding.inflate(inflater, container, false)
        // 获取当前Activity引用
        val activity = requireActivity()

        binding!!.lmvAttendanceList.setOnClickListener(ActionClickListener2(this, activity, 1))
        binding!!.lmvWorkerManage.setOnClickListener(WorkerManageClickListener(this, activity))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment, which can outlive its view, from holding the
        // old view tree.
        binding = null
    }
}
