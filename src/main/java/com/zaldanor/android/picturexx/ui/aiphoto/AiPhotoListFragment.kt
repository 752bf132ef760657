/*
 * Shows the styles of one AI photo group in a grid and opens the template screen for a tapped
 * style. open launches this fragment inside ContainerActivity with the group and a source tag as
 * arguments. onCreate reads them back, and doCreateView builds the grid from the group's styles
 * and sets the title and back button. A tap logs the choice, remembers the style and passes the
 * group and style id on to AiPhotoTemplateFragment.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.app.generatedAPI.kotlinAPI.group.AiPhotoStyle
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.databinding.FragmentAiPhotoListBinding
import com.zaldanor.android.picturexx.ui.adapter.AiPhotoListAdapter
import com.zaldanor.android.picturexx.ui.dialog.AiPhotoTemplateFragment
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.v2.BaseFragment
import com.zaldanor.base.utils.SystemUtil

class AiPhotoListFragment : BaseFragment<FragmentAiPhotoListBinding>() {
    companion object {
        private const val ARGS_AI_PHOTO_GROUP = "arg_ai_photo_group"
        private const val ARGS_FROM = "arg_from"
        fun open(
            activity: Activity,
            from: String,
            aiPhotoGroup: AiPhotoGroup
        ) {
            val builder = ContainerActivity.open(AiPhotoListFragment::class.java)
                .put(ARGS_FROM, from)
                .put(ARGS_AI_PHOTO_GROUP, aiPhotoGroup)
            builder.launch(activity)
        }
    }

    override fun getLogPageName(): String = "aiphotogroup"
    private var aiPhotoGroup: AiPhotoGroup? = null
    private var selectedStyle: AiPhotoStyle? = null
    private val adapter = AiPhotoListAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one that is not an AiPhotoGroup, leaves this null, and
        // doCreateView then returns before setting up any view.
        aiPhotoGroup = arguments?.getSerializable(ARGS_AI_PHOTO_GROUP) as? AiPhotoGroup
        // An absent source tag becomes an empty string, so the from event argument is still set.
        val from = arguments?.getString(ARGS_FROM) ?: ""
        updateCommonEventArgs("from" to from)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiPhotoListBinding {
        return FragmentAiPhotoListBinding.inflate(layoutInflater)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        val aiPhotoGroup = aiPhotoGroup ?: return
        // Tablets get four columns and other devices two, so a phone grid shows styles in pairs.
        val spanCount = if (SystemUtil.isTablet(requireContext())) 4 else 2
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.rv.layoutManager = layoutManager
        adapter.setNewData(aiPhotoGroup.styles)
        binding.rv.adapter = adapter
        binding.titleTv.text = aiPhotoGroup.groupName
        binding.backIv.setSingleClickListener {
            activity?.onBackPressed()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val style = adapter.getItem(position) ?: return@setOnItemClickListener
            logEvent(
                "aiphotogroup_select_click",
                bundleOf(
                    "group" to aiPhotoGroup.groupId.toString(),
                    "value" to style.name
                )
            )
            // The style is stored before the isAdded check, so it records the last tap even when
            // the template screen is not opened.
            selectedStyle = style
            // A detached fragment has no activity to launch from, so the tap ends after logging.
            if (!isAdded) {
                return@setOnItemClickListener
            }
            // This page's log name is handed on as the template screen's source.
            AiPhotoTemplateFragment.open(
                activity ?: return@setOnItemClickListener,
                logPageName,
                aiPhotoGroup,
                style.styleId
            )
        }
    }
}
