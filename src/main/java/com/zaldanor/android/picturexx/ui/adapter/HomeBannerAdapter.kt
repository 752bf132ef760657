/*
 * Backs a looping banner carousel in which getItemCount reports MAX_ITEMS while data holds the
 * real banners. Every adapter position is folded back onto a banner index by taking it modulo
 * pageSize. setNewData replaces the list and updates pageSize. getOriginalPosition gives a start
 * position near the middle of the range that maps to the first banner, and taps report the folded
 * index to itemClickListener.
 */
package com.zaldanor.android.picturexx.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.generatedAPI.kotlinAPI.banner.Banner
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.base.ext.load

class HomeBannerAdapter() :
    RecyclerView.Adapter<HomeBannerViewHolder>() {
    var itemClickListener: ((index: Int) -> Unit)? = null
    var MAX_ITEMS = 100
    private val data = mutableListOf<Banner>()

    var pageSize: Int = 0
        private set

    fun setNewData(data: List<Banner>) {
        this.data.clear()
        this.data.addAll(data)
        pageSize = this.data.size
    }

    fun getItem(position: Int): Banner? {
        return data.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        return HomeBannerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_home_banner_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: HomeBannerViewHolder, position: Int) {
        val realPosition = getRealPosition(position)
        val banner: Banner? = data.getOrNull(realPosition)
        if (banner != null) {
            holder.itemView.findViewById<ImageView>(R.id.banner_iv)?.load(banner.picUrl)
            holder.itemView.findViewById<TextView>(R.id.title_tv)?.text = banner.title
            holder.itemView.findViewById<TextView>(R.id.desc_tv)?.text = banner.summary
            holder.itemView.setSingleClickListener {
                itemClickListener?.invoke(realPosition)
            }
            holder.itemView.findViewById<ImageView>(R.id.next_iv)?.let {
                it.visibility = if (banner.extraInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }

    }

    override fun getItemCount(): Int {
        return MAX_ITEMS
    }

    fun getRealPosition(position: Int): Int {
        // With pageSize 3, position 7 gives (7 + 3) % 3 = 1. An empty list maps every position to
        // 0, where getOrNull returns null and nothing is bound.
        return if (pageSize == 0) 0 else (position + pageSize) % pageSize
    }

    /**
     * 取中位的位置
     * @return Int
     */
    fun getOriginalPosition(): Int {
        // With MAX_ITEMS 100 and pageSize 3, this gives 50 - 50 % 3 = 48, and 48 % 3 = 0, so the
        // start position lands on banner 0.
        return if (pageSize == 0) 0 else MAX_ITEMS / 2 - MAX_ITEMS / 2 % pageSize
    }
}
