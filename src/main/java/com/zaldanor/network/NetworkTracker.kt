package com.zaldanor.network

/** The app's network policy: once started, ApiServer retries requests that fail for want of network by its RetryPolicy. */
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
