/*
 * Holds the string keys under which the app persists small pieces of state: the home page index,
 * the AI photo feedback counts and last result, a one-time auto-scroll flag for the result page,
 * the NSFW warning shown count and first-shown timestamp, the NPS timestamp and result, and the
 * reward ad last-shown timestamp and shown count. Each key is a compile-time string constant, so
 * changing a value leaves data stored under the old string unread.
 */
package com.zaldanor.android.picturexx.constants

object PersistKey {
    /**
     * app主页index
     */
    const val CURRENT_HOME_PAGE_INDEX = "current_home_page_index"

    /**
     * AI修图稿反馈-满意次数
     */
    const val AI_PHOTO_RESULT_FEEDBACK_GOOD_TIMES =
        "ai_photo_result_feedback_good_times"

    /**
     * AI修图稿反馈-不满意次数
     */
    const val AI_PHOTO_RESULT_FEEDBACK_BAD_TIMES =
        "ai_photo_result_feedback_bad_times"

    /**
     * AI修图稿反馈-最后一次反馈结果
     */
    const val AI_PHOTO_RESULT_FEEDBACK_LAST_RESULT =
        "ai_photo_result_feedback_last_result"

    /**
     * 已触发过“结果页面自动往下滑动”
     */
    const val HAS_AUTO_SCROLL_RECOMMEND_IN_RESULT_PAGE =
        "has_auto_scroll_recommend_in_result_page"

    /**
     * NSFW图片警告弹窗展示时间几次
     */
    const val NSFW_IMAGE_WARNING_SHOWN_COUNT = "nsfw_image_warning_shown_count"

    /**
     * NSFW图片警告弹窗第一次展示时间
     */
    const val NSFW_IMAGE_WARNING_FIRST_SHOWN_TS =
        "nsfw_image_warning_first_shown_ts"

    /**
     * NPS反馈最后一次提交时间戳
     */
    const val KEY_NPS_SHOWN_TS = "key_nps_shown_ts"

    /**
     * NPS反馈最后一次提交结果
     */
    const val KEY_NPS_RESULT = "key_nps_result"

    /**
     * 广告看到时间戳
     */
    const val REWARD_AD_LAST_SHOWN_TS = "reward_ad_last_shown_ts"

    /**
     * 广告看到次数
     */
    const val REWARD_AD_TODAY_SHOWN_COUNT = "reward_ad_today_shown_count"
}
