package com.zaldanor.network

/** How often, and after how long, a request that failed for want of network is sent again. */
enum class RetryPolicy(private val delaysMillis: List<Long>) {
    NONE(emptyList()),
    INCREASE(listOf(500L, 1000L));

    /** The wait before retry number [attempt] (from 0), or null when no retry is left. */
    fun delayBefore(attempt: Int): Long? = delaysMillis.getOrNull(attempt)
}
