package com.zaldanor.mediaplayer.exo

import android.content.Context
import com.google.android.exoplayer2.ui.StyledPlayerView

/** A player view with no controls, for background videos. */
class BaseExoPlayerView(context: Context) : StyledPlayerView(context) {
    init {
        useController = false
    }
}
