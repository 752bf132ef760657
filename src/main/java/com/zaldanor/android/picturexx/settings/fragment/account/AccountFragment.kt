/*
 * Shows the signed-in user's nickname, email and avatar, and closes the screen from the back
 * button or system back. The data comes from the app-wide AppViewModel singleton, and the view is
 * redrawn whenever its VIP info changes.
 */
package com.zaldanor.android.picturexx.settings.fragment.account

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.android.picturexx.settings.databinding.FragmentAccountBinding
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User

class AccountFragment : BaseFragment<FragmentAccountBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_account

    override fun getLogPageName(): String = "account"

    override fun doCreateView(savedInstanceState: Bundle?) {
        initListener()

        // The user is read afresh on each VIP change, and the update is skipped if the value is
        // not a User.
        AppViewModel.instance.vipInfo.observe(viewLifecycleOwner) {
            (AppViewModel.instance.user.value as? User)?.let { user ->
                binding.apply {
                    tvNick.text = user.nickname
                    tvAccountName.text = user.email

                    // INVISIBLE rather than GONE keeps the badge's space reserved.
                    userPortrait.vBackground.visibility =
                        if (it?.isVip == true) View.VISIBLE else View.INVISIBLE
                    // The avatar is center-cropped, then clipped to a circle.
                    Glide.with(this@AccountFragment)
                        .load(user.avatarUrl)
                        .centerCrop()
                        .circleCrop()
                        .into(userPortrait.ivAvatar)
                }
            }
        }
    }

    private fun initListener() {
        binding.btnBack.setOnClickListener {
            activity?.finish()
        }
        binding.tvLogout.setOnClickListener {
        }

        activity?.let {
            // With this fragment as owner, the callback lives only as long as the fragment's
            // lifecycle.
            it.onBackPressedDispatcher?.addCallback(this) {
                finish()
            }
        }

    }
}
