/*
 * Wraps one SimpleExoPlayer given at construction and hands it out unchanged; the reference cannot
 * be replaced.
 */
package com.zaldanor.mediaplayer.exo;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** Holds the app's ExoPlayer instance. */
public class ExoPlayer {
    private final SimpleExoPlayer player;

    public ExoPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
