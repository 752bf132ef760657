/*
 * Holds the LiveBus key string for chat-back events.
 */
package com.zaldanor.android.picturexx.utils

object AppLiveBus {
    const val ON_CHAT_BACK = "key_on_chat_back"
}
