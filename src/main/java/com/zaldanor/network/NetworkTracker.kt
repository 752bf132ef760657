package com.zaldanor.network

/** Tracks the requests that fail for want of network, and retries them by its policy once started. */
class NetworkTracker private constructor(val retryPolicy: RetryPolicy) {

    fun start() {
        current = this
    }

    class Builder {
        private var retryPolicy = RetryPolicy.NONE

        fun retryPolicy(policy: RetryPolicy) = apply { retryPolicy = policy }

        fun build() = NetworkTracker(retryPolicy)
    }

    companion object {
        @Volatile
        internal var current: NetworkTracker? = null
    }
}
