package com.zaldanor.offlineserver

/**
 * The region of the maker's offline-config servers the app reads from. This app's config ships in
 * its BuildConfig, so the server chosen is only recorded.
 */
object OfflineServer {
    @JvmStatic
    val defaultServerList: List<String> = listOf("us", "eu", "jp", "kr", "sg", "in", "br", "de", "global")

    var server: String? = null
        private set

    fun initWithoutDefault(server: String) {
        this.server = server
    }
}
