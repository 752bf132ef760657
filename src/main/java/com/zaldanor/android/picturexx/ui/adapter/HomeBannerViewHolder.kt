/*
 * Plain holder for a banner cell; HomeBannerAdapter looks up its child views by id.
 */
package com.zaldanor.android.picturexx.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeBannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
