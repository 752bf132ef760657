/*
 * Groups compile-time feature switches, a capture limit and two lazily chosen strings in the
 * interface's companion object.
 */
package com.zaldanor.android.xx

interface BaseConstants {
    companion object {
        const val ENABLE_MEMBER = true
        const val ENABLE_LOGIN = false
        const val ENABLE_SURVEY = false
        const val ENABLE_OFFLINE = true
        const val SHOW_LOGIN_POLICY = false
        const val SHOW_GOOGLE_LOGIN_BUTTON = false
        const val MULTI_CAPTURE_COUNT = 9

        /**
         * Computed from BuildConfig.DEBUG on first read, then cached for the rest of the process.
         */
        val PUBLIC_FILE_DIR: String by lazy {
            if (BuildConfig.DEBUG) {
                "zaldanor/memo"
            } else {
                "zaldanor/memo"
            }
        }

        /**
         * Encoded value chosen by build type on first access.
         */
        val GMAIL: String by lazy {
            if (BuildConfig.DEBUG) {
                "ZW5oMTIzNDU2QGdtYWlsLmNvbQ"
            } else {
                "bGVvd2FuZzEwODY_MTE_KSt7J6v"
            }
        }
    }
}
