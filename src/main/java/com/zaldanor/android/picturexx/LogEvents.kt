/*
 * Holds the event-name strings for analytics logging, grouped by screen. Most groups start with a
 * bare page name, followed by that page's "_click", "_show" or "_close" events. The string value
 * is what gets logged, not the Kotlin name, and several names differ from their values, so log
 * queries must search by value. Changing a value makes later events arrive under a different name
 * from earlier ones.
 */
package com.zaldanor.android.picturexx

object LogEvents {
    //Welcome
    const val welcomepage = "welcomepage"
    const val welcomepage_under18_click = "welcomepage_under18_click"
    const val welcomepage_over18_click = "welcomepage_over18_click"

    //home
    const val MAIN = "main"
    /**
     * These use upper-case Kotlin names, unlike most of this object, but their values stay
     * lower-case.
     */
    const val MAIN_TABHOME_CLICK = "main_tabhome_click"
    const val MAIN_TABCREATE_CLICK = "main_tabcreate_click"
    const val homepage = "homepage"
    const val homepage_pro_click = "homepage_pro_click"
    const val homepage_setting_click = "homepage_setting_click"
    const val homepage_selectgroup_click = "homepage_selectgroup_click"
    const val homepage_banner_click = "homepage_banner_click"
    const val homepage_discord_click = "homepage_discord_click"

    //category
    const val homepage_category_click = "homepage_category_click"
    const val homepage_bannergenerate_click = "homepage_bannergenerate_click"
    const val homepage_banneredit_click = "homepage_banneredit_click"
    const val homepage_selectstyle_click = "homepage_selectstyle_click"

    //template
    const val aiphototemplate = "aiphototemplate"
    const val aiphototemplate_close_click = "aiphototemplate_close_click"
    const val aiphototemplate_edit_click = "aiphototemplate_edit_click"
    const val aiphototemplate_checkprompt_click = "aiphototemplate_checkprompt_click"
    /**
     * This value has no page prefix, unlike its neighbours, so filtering logs by
     * "aiphototemplate_" does not catch it.
     */
    const val upload_reference_click = "upload_reference_click"
    const val aiphototemplate_create_click = "aiphototemplate_create_click"
    const val aiphototemplate_process_click = "aiphototemplate_process_click"

    //photo result
    const val aiPhoto = "aiPhoto"
    const val apiphotopreview_nsfw_click = "apiphotopreview_nsfw_click"
    const val apiphotopreview_bemember_click = "apiphotopreview_bemember_click"

    //quick dialog
    const val quick_template_dialog = "quicktemplatedialog"
    const val quick_template_dialog_show = "quicktemplatedialog_show"
    const val quick_template_close_click = "quicktemplatedialog_close_click"
    const val quick_template_dialog_close = "quicktemplatedialog_close"
    const val quick_template_create_click = "quicktemplatedialog_create_click"
    const val quick_template_edit_prompt_click = "quicktemplatedialog_editprompt_click"

    //nsfw
    const val nsfwdialog = "nsfwdialog"
    const val nsfwdialog_yes_click = "nsfwdialog_yes_click"
    const val nsfwdialog_no_click = "nsfwdialog_no_click"
    /**
     * This sits in the nsfw group, but its value has no nsfw prefix.
     */
    const val inappreview_show = "inappreview_show"

    //requst_rating
    const val requst_ratingdialog_click = "requst_ratingdialog_click"
    /**
     * These two carry nsfw prefixes even though they sit under the rating group's header.
     */
    const val nsfw_checked_click = "nsfw_checked_click"
    const val nsfwbannedpage_show = "nsfwbannedpage_show"

    //more ad
    const val ads_alert_show = "adsalert_show"
    const val ads_alert_unlock_pro_click = "adsalert_unlockpro_click"
    const val ads_alert_unlock_free_click = "adsalert_unlockfree_click"
    const val ads_alert_background_click = "adsalert_background_click"
    const val ads_alert_back_click = "adsalert_back_click"
    /**
     * This value starts with "setting_", unlike the rest of its group.
     */
    const val setting_nsfw_click = "setting_nsfw_click"

    //ad page
    const val ad_page_open = "adspage_open"
    const val ad_page_reward_click = "adspage_reward_click"
    const val ad_page_initialize_click = "adspage_initialize_click"
    const val ad_page_close = "adspage_close"

    //aiphotogroup
    const val aiphotogroup = "aiphotogroup"
    /**
     * The aiphotogroup and aiphotostyle groups each have exactly one click event.
     */
    const val aiphotogroup_select_click = "aiphotogroup_select_click"
    //aiphotostyle
    const val aiphotostyle = "aiphotostyle"
    const val aiphotostyle_generate_click = "aiphotostyle_generate_click"

    //removeadpopup
    const val removeadpopup = "removeadpopup"
    const val removeadpopup_back_click = "removeadpopup_back_click"
    const val removeadpopup_removead_click = "removeadpopup_removead_click"
    const val removeadpopup_watchad_click = "removeadpopup_watchad_click"

    //Avatar
    const val avatarpage = "avatarpage"
    const val avatarpage_create_click = "avatarpage_create_click"
    const val avatarpage_style_click = "avatarpage_style_click"
    const val avatarpage_ratio_click = "avatarpage_ratio_click"
    const val avatarpage_checkprompt_click = "avatarpage_checkprompt_click"
    const val avatarpage_referenceimage_click = "avatarpage_referenceimage_click"
    /**
     * This value is split across two lines, but it is still a single string constant.
     */
    const val avatarpage_uploadreferenceimageprocess_click =
        "avatarpage_uploadreferenceimageprocess_click"
    const val avatarpage_removereferenceimage_click = "avatarpage_removereferenceimage_click"
    const val avatarpage_controlnetitem_click = "avatarpage_controlnetitem_click"
    const val avatarpage_process_click = "avatarpage_process_click"
    const val avatarpage_promptcancel_click = "avatarpage_promptcancel_click"
    /**
     * The result-page events start here inside the Avatar group, and all of them are prefixed
     * "avatarresultpage_".
     */
    const val avatarresultpage = "avatarresultpage"
    const val avatarresultpage_process_click = "avatarresultpage_process_click"
    const val avatarresultpage_back_click = "avatarresultpage_back_click"
    const val avatarresultpage_home_click = "avatarresultpage_home_click"
    const val avatarresultpage_resultfeedback_click = "avatarresultpage_resultfeedback_click"
    const val avatarresultpage_recommenditem_click = "avatarresultpage_recommenditem_click"
    const val avatarresultpage_regenerate_click = "avatarresultpage_regenerate_click"
    const val avatarresultpage_share_click = "avatarresultpage_share_click"
    const val avatarresultpage_savewithoutwater_click = "avatarresultpage_savewithoutwater_click"
    const val avatarresultpage_save_click = "avatarresultpage_save_click"

    //Survey
    const val surveyalert = "surveyalert"
    const val surveyalert_optionbad_click = "surveyalert_optionbad_click"
    const val surveyalert_optiongood_click = "surveyalert_optiongood_click"
    const val surveyalert_close_click = "surveyalert_close_click"

    //NSFWDescPage
    const val nsfwdescpage = "nsfwdescpage"
    const val nsfwdescpage_ok_click = "nsfwdescpage_ok_click"
    const val nsfwdescpage_bemember_click = "nsfwdescpage_bemember_click"
    const val nsfwdescpage_contactus_click = "nsfwdescpage_contactus_click"
    const val nsfwdescpage_report_click = "nsfwdescpage_report_click"

    //pickDialog
    const val pickimagedialog = "pickimagedialog"
    const val pickimagedialog_camera_click = "pickimagedialog_camera_click"
    const val pickimagedialog_album_click = "pickimagedialog_album_click"
}
