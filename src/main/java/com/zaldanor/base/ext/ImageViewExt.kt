package com.zaldanor.base.ext

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows an image (a url, a uri or a drawable id) in this view. */
fun ImageView.load(model: Any?) {
    Glide.with(this).load(model).into(this)
}
