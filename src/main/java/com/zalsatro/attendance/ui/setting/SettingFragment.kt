/*
 * Inflates the settings screen and gives each of its six menu entries its own click listener,
 * passing this fragment as both constructor arguments. The binding reference is only valid between
 * onCreateView and onDestroyView.
 */
package com.zalsatro.attendance.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.attendance.handlers.MultiActionClickListener
import com.zalsatro.attendance.databinding.FragmentSettingBinding
import setting.AboutClickListener
import setting.AccountInfoClickListener
import setting.ChangePasswordClickListener
import setting.PermissionManageClickListener
import setting.ProjectInfoClickListener

class SettingFragment : Fragment() {
    companion object {
        const val defaultTab = 0
    }

    private var binding: FragmentSettingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)

        // The non-null assertions hold because binding was assigned just above. They would throw
        // only if this code ran after onDestroyView.
        binding!!.lmvAccountInfo.setOnClickListener(AccountInfoClickListener(this, this))
        binding!!.lmvProjectInfo.setOnClickListener(ProjectInfoClickListener(this, this))
        binding!!.lmvAbout.setOnClickListener(AboutClickListener(this, this))
        binding!!.lmvPermissionManage.setOnClickListener(PermissionManageClickListener(this, this))
        binding!!.lmvChangePassword.setOnClickListener(ChangePasswordClickListener(this, this))
        // Account management uses a shared listener class with an extra argument of 1, unlike the
        // dedicated listener classes used for the other entries.
        binding!!.lmvAccountManage.setOnClickListener(MultiActionClickListener(this, this, 1))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding releases the destroyed view tree while the fragment instance lives
        // on.
        binding = null
    }
}
