/*
 * Builds static lookup tables for an AndroidX data binding mapper. One table maps string tags of
 * the form "layout/<name>_0" to layout resource ids, another maps binding id 0 to a property name,
 * and a third is an int-to-int table sized for the same 401 layouts. The two filled tables live in
 * private static nested classes whose static blocks run on first reference to each class. The JVM
 * runs each block once per class loader under its class-initialization lock, so any reader sees a
 * fully populated table. Every field is static, so all instances of the mapper share the same
 * data.
 */
package cn.callerio.news;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Creating or loading this class runs only its own static initializer, which creates
 * layoutIdLookup. The nested holder classes stay uninitialized until one of their fields is first
 * read, so the 401 string keys are not built just because the mapper class is loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created eagerly with room for 401 int pairs before its backing arrays must grow.
   * SparseIntArray keeps its keys in a sorted array and finds them by binary search, so a lookup
   * costs O(log n) with no boxing. The single-argument get returns 0 for a key that was never put,
   * so it cannot tell an absent key from a stored 0; get(key, valueIfKeyNotFound) returns the
   * given fallback instead.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(401);

  // Maps layout tag keys ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdLookup {
    /**
     * The map is built only when LayoutIdLookup is first touched, and initialization of that class
     * finishes before any thread can read the field. The argument 401 is a capacity, not a size:
     * HashMap rounds it up to a 512-slot table whose 0.75 load factor gives a threshold of 384, so
     * the block below resizes the map once. final fixes only the reference; the map itself is an
     * ordinary, unsynchronized HashMap.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(401);

    static {
      // Each put autoboxes the int layout constant into an Integer. The key is "layout/" plus the
      // resource name plus "_0", so activity_bind_phone becomes "layout/activity_bind_phone_0",
      // and get("activity_bind_phone") or get("layout/activity_bind_phone") returns null. Unboxing
      // that null straight into an int throws NullPointerException, so a result for an unknown tag
      // has to be null-checked before use.
      layoutIdMap.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      layoutIdMap.put("layout/activity_browse_billing_0", R.layout.activity_browse_billing);
      layoutIdMap.put("layout/activity_browse_earn_0", R.layout.activity_browse_earn);
      layoutIdMap.put("layout/activity_browse_media_0", R.layout.activity_browse_media);
      layoutIdMap.put("layout/activity_browse_native_media_0", R.layout.activity_browse_native_media);
      layoutIdMap.put("layout/activity_browse_profitable_0", R.layout.activity_browse_profitable);
      layoutIdMap.put("layout/activity_browse_reward_0", R.layout.activity_browse_reward);
      // HashMap.put replaces the value of an equal key and returns the old one. If two lines here
      // ever shared a key, the later line would win without any error, and the map would hold
      // fewer entries than there are puts.
      layoutIdMap.put("layout/activity_debug_0", R.layout.activity_debug);
      layoutIdMap.put("layout/activity_hot_rank_0", R.layout.activity_hot_rank);
      layoutIdMap.put("layout/activity_login_by_phone_0", R.layout.activity_login_by_phone);
      layoutIdMap.put("layout/activity_login_by_wechat_0", R.layout.activity_login_by_wechat);
      layoutIdMap.put("layout/activity_market_0", R.layout.activity_market);
      layoutIdMap.put("layout/activity_market_reward_task_web_0", R.layout.activity_market_reward_task_web);
      layoutIdMap.put("layout/activity_market_web_0", R.layout.activity_market_web);
      layoutIdMap.put("layout/activity_media_assist_0", R.layout.activity_media_assist);
      // "layout/activity_media_assist_0" and "layout/activity_media_assist_browse_0" share a long
      // prefix but are different strings. HashMap matches by hash and then String.equals on the
      // whole key, so prefix overlap never makes one entry shadow the other.
      layoutIdMap.put("layout/activity_media_assist_browse_0", R.layout.activity_media_assist_browse);
      layoutIdMap.put("layout/activity_mob_reward_load_prompt_0", R.layout.activity_mob_reward_load_prompt);
      layoutIdMap.put("layout/activity_my_readed_0", R.layout.activity_my_readed);
      layoutIdMap.put("layout/activity_privacy_gather_setting_0", R.layout.activity_privacy_gather_setting);
      layoutIdMap.put("layout/activity_promote_media_value_0", R.layout.activity_promote_media_value);
      layoutIdMap.put("layout/activity_search_0", R.layout.activity_search);
      layoutIdMap.put("layout/activity_sentence_0", R.layout.activity_sentence);
      // The same whole-key rule keeps activity_sentence and activity_sentence_item apart. A tag
      // built from either name finds only its own constant.
      layoutIdMap.put("layout/activity_sentence_item_0", R.layout.activity_sentence_item);
      layoutIdMap.put("layout/activity_sentence_share_0", R.layout.activity_sentence_share);
      layoutIdMap.put("layout/activity_share_0", R.layout.activity_share);
      layoutIdMap.put("layout/activity_splash_ad_0", R.layout.activity_splash_ad);
      layoutIdMap.put("layout/activity_user_home_0", R.layout.activity_user_home);
      layoutIdMap.put("layout/activity_user_manager_0", R.layout.activity_user_manager);
      layoutIdMap.put("layout/activity_user_priveacy_setting_0", R.layout.activity_user_priveacy_setting);
      layoutIdMap.put("layout/activity_wap_0", R.layout.activity_wap);
      layoutIdMap.put("layout/activity_wq_read_task_0", R.layout.activity_wq_read_task);
      layoutIdMap.put("layout/activity_wq_reward_video_task_0", R.layout.activity_wq_reward_video_task);
      layoutIdMap.put("layout/activity_wq_web_activity_0", R.layout.activity_wq_web_activity);
      layoutIdMap.put("layout/activity_xh_reward_video_task_0", R.layout.activity_xh_reward_video_task);
      layoutIdMap.put("layout/activity_xian_wan_0", R.layout.activity_xian_wan);
      // Insertion order carries no meaning. HashMap iteration follows hash buckets, not the
      // alphabetical order of these lines, so reordering or regrouping the puts changes neither
      // the lookups nor which entries exist.
      layoutIdMap.put("layout/article_comment_item_0", R.layout.article_comment_item);
      layoutIdMap.put("layout/article_delete_layout_0", R.layout.article_delete_layout);
      layoutIdMap.put("layout/article_info_item_0", R.layout.article_info_item);
      // Long keys such as this one still cost a single hash lookup. String.hashCode covers the
      // whole key and is cached in each String instance after its first computation, so repeated
      // lookups with the same tag object do not rehash its characters.
      layoutIdMap.put("layout/dialog_alipay_with_draw_prepare_pay_0", R.layout.dialog_alipay_with_draw_prepare_pay);
      layoutIdMap.put("layout/dialog_article_relate_break_egg_0", R.layout.dialog_article_relate_break_egg);
      layoutIdMap.put("layout/dialog_article_relate_red_0", R.layout.dialog_article_relate_red);
      layoutIdMap.put("layout/dialog_artilce_timer_bottom_0", R.layout.dialog_artilce_timer_bottom);
      layoutIdMap.put("layout/dialog_artilce_timer_new_user_bottom_0", R.layout.dialog_artilce_timer_new_user_bottom);
      layoutIdMap.put("layout/dialog_browse_earn_complete_0", R.layout.dialog_browse_earn_complete);
      layoutIdMap.put("layout/dialog_browse_earn_retain_0", R.layout.dialog_browse_earn_retain);
      layoutIdMap.put("layout/dialog_browse_earn_reward_0", R.layout.dialog_browse_earn_reward);
      layoutIdMap.put("layout/dialog_browse_media_prompt_0", R.layout.dialog_browse_media_prompt);
      layoutIdMap.put("layout/dialog_browse_red_packet_0", R.layout.dialog_browse_red_packet);
      layoutIdMap.put("layout/dialog_browse_reward_retain_0", R.layout.dialog_browse_reward_retain);
      layoutIdMap.put("layout/dialog_center_comm_0", R.layout.dialog_center_comm);
      layoutIdMap.put("layout/dialog_check_in_0", R.layout.dialog_check_in);
      layoutIdMap.put("layout/dialog_clone_task_drink_water_0", R.layout.dialog_clone_task_drink_water);
      layoutIdMap.put("layout/dialog_comment_0", R.layout.dialog_comment);
      layoutIdMap.put("layout/dialog_common_double_reward_result_0", R.layout.dialog_common_double_reward_result);
      layoutIdMap.put("layout/dialog_common_reward_close_loading_0", R.layout.dialog_common_reward_close_loading);
      layoutIdMap.put("layout/dialog_daily_withdraw_back_intercept_0", R.layout.dialog_daily_withdraw_back_intercept);
      layoutIdMap.put("layout/dialog_daily_withdraw_luck_lottery_result_0", R.layout.dialog_daily_withdraw_luck_lottery_result);
      // This layout name itself ends in _1, so its tag carries two numeric parts,
      // "..._result_1_0", and differs from the tag on the line above. Only the final "_0" is the
      // added suffix. Cutting a tag at the first underscore-digit would merge the two names, while
      // removing just the trailing "_0" recovers dialog_daily_withdraw_luck_lottery_result_1.
      layoutIdMap.put("layout/dialog_daily_withdraw_luck_lottery_result_1_0", R.layout.dialog_daily_withdraw_luck_lottery_result_1);
      layoutIdMap.put("layout/dialog_daily_withdraw_luck_pan_0", R.layout.dialog_daily_withdraw_luck_pan);
      layoutIdMap.put("layout/dialog_daily_withdraw_plus_one_float_0", R.layout.dialog_daily_withdraw_plus_one_float);
      layoutIdMap.put("layout/dialog_daily_withdraw_success_0", R.layout.dialog_daily_withdraw_success);
      layoutIdMap.put("layout/dialog_double_reward_0", R.layout.dialog_double_reward);
      layoutIdMap.put("layout/dialog_double_reward_with_hint_0", R.layout.dialog_double_reward_with_hint);
      layoutIdMap.put("layout/dialog_drama_play_more_list_0", R.layout.dialog_drama_play_more_list);
      layoutIdMap.put("layout/dialog_drama_unlock_0", R.layout.dialog_drama_unlock);
      layoutIdMap.put("layout/dialog_fake_uninstall_0", R.layout.dialog_fake_uninstall);
      layoutIdMap.put("layout/dialog_first_prompt_0", R.layout.dialog_first_prompt);
      layoutIdMap.put("layout/dialog_global_ad_0", R.layout.dialog_global_ad);
      layoutIdMap.put("layout/dialog_home_amount_changed_0", R.layout.dialog_home_amount_changed);
      layoutIdMap.put("layout/dialog_home_exit_draw_0", R.layout.dialog_home_exit_draw);
      layoutIdMap.put("layout/dialog_home_exit_draw_reward_0", R.layout.dialog_home_exit_draw_reward);
      layoutIdMap.put("layout/dialog_home_notf_permission_req_0", R.layout.dialog_home_notf_permission_req);
      layoutIdMap.put("layout/dialog_home_notification_0", R.layout.dialog_home_notification);
      layoutIdMap.put("layout/dialog_home_notification_reward_0", R.layout.dialog_home_notification_reward);
      layoutIdMap.put("layout/dialog_home_red_first_0", R.layout.dialog_home_red_first);
      layoutIdMap.put("layout/dialog_home_red_second_0", R.layout.dialog_home_red_second);
      // In the 7_day layouts the digit is part of the resource name, not a suffix. These five keys
      // differ only in the text after "7_day", and each resolves to the constant named on its own
      // line.
      layoutIdMap.put("layout/dialog_home_task_center_7_day_0", R.layout.dialog_home_task_center_7_day);
      layoutIdMap.put("layout/dialog_home_task_center_7_day_bottom_0", R.layout.dialog_home_task_center_7_day_bottom);
      layoutIdMap.put("layout/dialog_home_task_center_7_day_delay_0", R.layout.dialog_home_task_center_7_day_delay);
      layoutIdMap.put("layout/dialog_home_task_center_7_day_tomorrow_0", R.layout.dialog_home_task_center_7_day_tomorrow);
      layoutIdMap.put("layout/dialog_home_task_center_7_day_unlock_0", R.layout.dialog_home_task_center_7_day_unlock);
      layoutIdMap.put("layout/dialog_human_verify_0", R.layout.dialog_human_verify);
      layoutIdMap.put("layout/dialog_id_verification_0", R.layout.dialog_id_verification);
      layoutIdMap.put("layout/dialog_item_clone_task_drink_water_0", R.layout.dialog_item_clone_task_drink_water);
      layoutIdMap.put("layout/dialog_little_comment_0", R.layout.dialog_little_comment);
      layoutIdMap.put("layout/dialog_little_product_0", R.layout.dialog_little_product);
      layoutIdMap.put("layout/dialog_little_video_bind_phone_0", R.layout.dialog_little_video_bind_phone);
      layoutIdMap.put("layout/dialog_log_out_cancel_0", R.layout.dialog_log_out_cancel);
      layoutIdMap.put("layout/dialog_lottery_red_packet_0", R.layout.dialog_lottery_red_packet);
      layoutIdMap.put("layout/dialog_lottery_reward_0", R.layout.dialog_lottery_reward);
      layoutIdMap.put("layout/dialog_lottery_reward_completed_0", R.layout.dialog_lottery_reward_completed);
      layoutIdMap.put("layout/dialog_lottery_reward_score_0", R.layout.dialog_lottery_reward_score);
      layoutIdMap.put("layout/dialog_market_detain_prompt_0", R.layout.dialog_market_detain_prompt);
      layoutIdMap.put("layout/dialog_market_install_prompt_0", R.layout.dialog_market_install_prompt);
      layoutIdMap.put("layout/dialog_market_media_prompt_0", R.layout.dialog_market_media_prompt);
      layoutIdMap.put("layout/dialog_market_prompt_0", R.layout.dialog_market_prompt);
      layoutIdMap.put("layout/dialog_market_reward_task_download_0", R.layout.dialog_market_reward_task_download);
      layoutIdMap.put("layout/dialog_material_install_0", R.layout.dialog_material_install);
      layoutIdMap.put("layout/dialog_material_trial_0", R.layout.dialog_material_trial);
      layoutIdMap.put("layout/dialog_mob_draw_feed_0", R.layout.dialog_mob_draw_feed);
      layoutIdMap.put("layout/dialog_mob_promote_cvr_0", R.layout.dialog_mob_promote_cvr);
      layoutIdMap.put("layout/dialog_mob_promote_cvr_reward_0", R.layout.dialog_mob_promote_cvr_reward);
      layoutIdMap.put("layout/dialog_mob_promote_ylh_cvr_0", R.layout.dialog_mob_promote_ylh_cvr);
      layoutIdMap.put("layout/dialog_my_exp_0", R.layout.dialog_my_exp);
      layoutIdMap.put("layout/dialog_new_task_browse_task_0", R.layout.dialog_new_task_browse_task);
      layoutIdMap.put("layout/dialog_new_task_common_reward_0", R.layout.dialog_new_task_common_reward);
      layoutIdMap.put("layout/dialog_new_task_exchange_0", R.layout.dialog_new_task_exchange);
      layoutIdMap.put("layout/dialog_new_task_quicken_withdraw_0", R.layout.dialog_new_task_quicken_withdraw);
      // Five keys, toast1 to toast5, differ only in the digit before "_0". For example
      // "layout/dialog_new_task_toast3_0" is toast3's tag. The digit is joined to "toast" with no
      // underscore, so it cannot be read as an added suffix.
      layoutIdMap.put("layout/dialog_new_task_toast1_0", R.layout.dialog_new_task_toast1);
      layoutIdMap.put("layout/dialog_new_task_toast2_0", R.layout.dialog_new_task_toast2);
      layoutIdMap.put("layout/dialog_new_task_toast3_0", R.layout.dialog_new_task_toast3);
      layoutIdMap.put("layout/dialog_new_task_toast4_0", R.layout.dialog_new_task_toast4);
      layoutIdMap.put("layout/dialog_new_task_toast5_0", R.layout.dialog_new_task_toast5);
      layoutIdMap.put("layout/dialog_new_task_withdraw_tips_0", R.layout.dialog_new_task_withdraw_tips);
      layoutIdMap.put("layout/dialog_new_user_read_0", R.layout.dialog_new_user_read);
      layoutIdMap.put("layout/dialog_newcomer_extract_0", R.layout.dialog_newcomer_extract);
      layoutIdMap.put("layout/dialog_newcomer_extract_success_0", R.layout.dialog_newcomer_extract_success);
      layoutIdMap.put("layout/dialog_newcomer_guide_reader_0", R.layout.dialog_newcomer_guide_reader);
      layoutIdMap.put("layout/dialog_newcomer_invite_friends_0", R.layout.dialog_newcomer_invite_friends);
      layoutIdMap.put("layout/dialog_newcomer_login_extract_0", R.layout.dialog_newcomer_login_extract);
      layoutIdMap.put("layout/dialog_newcomer_pay_wait_0", R.layout.dialog_newcomer_pay_wait);
      layoutIdMap.put("layout/dialog_newcomer_read_tips_0", R.layout.dialog_newcomer_read_tips);
      layoutIdMap.put("layout/dialog_newcomer_reader_tips_0", R.layout.dialog_newcomer_reader_tips);
      layoutIdMap.put("layout/dialog_newcomer_share_extract_0", R.layout.dialog_newcomer_share_extract);
      layoutIdMap.put("layout/dialog_newcomer_share_finish_0", R.layout.dialog_newcomer_share_finish);
      // A trailing "_v2" in the layout name stays inside the key ahead of the added suffix, giving
      // "layout/dialog_newcomer_share_guide_v2_0".
      layoutIdMap.put("layout/dialog_newcomer_share_guide_v2_0", R.layout.dialog_newcomer_share_guide_v2);
      layoutIdMap.put("layout/dialog_newcomer_task_income_0", R.layout.dialog_newcomer_task_income);
      layoutIdMap.put("layout/dialog_newcomer_task_reward_0", R.layout.dialog_newcomer_task_reward);
      layoutIdMap.put("layout/dialog_open_rating_0", R.layout.dialog_open_rating);
      layoutIdMap.put("layout/dialog_open_thrid_0", R.layout.dialog_open_thrid);
      layoutIdMap.put("layout/dialog_quit_force_show_ad_loading_0", R.layout.dialog_quit_force_show_ad_loading);
      layoutIdMap.put("layout/dialog_read_withdraw_award_0", R.layout.dialog_read_withdraw_award);
      layoutIdMap.put("layout/dialog_red_packet_exit_0", R.layout.dialog_red_packet_exit);
      layoutIdMap.put("layout/dialog_red_packet_sign_tomorrow_0", R.layout.dialog_red_packet_sign_tomorrow);
      layoutIdMap.put("layout/dialog_red_with_draw_pay_wait_0", R.layout.dialog_red_with_draw_pay_wait);
      layoutIdMap.put("layout/dialog_red_with_draw_result_0", R.layout.dialog_red_with_draw_result);
      layoutIdMap.put("layout/dialog_reward_clock_in_0", R.layout.dialog_reward_clock_in);
      layoutIdMap.put("layout/dialog_reward_common_0", R.layout.dialog_reward_common);
      layoutIdMap.put("layout/dialog_reward_double_0", R.layout.dialog_reward_double);
      layoutIdMap.put("layout/dialog_reward_douyin_shop_0", R.layout.dialog_reward_douyin_shop);
      layoutIdMap.put("layout/dialog_reward_gold_egg_acquire_0", R.layout.dialog_reward_gold_egg_acquire);
      layoutIdMap.put("layout/dialog_reward_gold_egg_preview_0", R.layout.dialog_reward_gold_egg_preview);
      layoutIdMap.put("layout/dialog_reward_loading_0", R.layout.dialog_reward_loading);
      layoutIdMap.put("layout/dialog_reward_lottery_result_0", R.layout.dialog_reward_lottery_result);
      layoutIdMap.put("layout/dialog_reward_media_0", R.layout.dialog_reward_media);
      layoutIdMap.put("layout/dialog_reward_step_exchange_double_0", R.layout.dialog_reward_step_exchange_double);
      layoutIdMap.put("layout/dialog_reward_task_box_0", R.layout.dialog_reward_task_box);
      layoutIdMap.put("layout/dialog_reward_video_award_0", R.layout.dialog_reward_video_award);
      layoutIdMap.put("layout/dialog_reward_widget_auto_make_money_double_0", R.layout.dialog_reward_widget_auto_make_money_double);
      layoutIdMap.put("layout/dialog_score_animation_0", R.layout.dialog_score_animation);
      layoutIdMap.put("layout/dialog_sentence_image_0", R.layout.dialog_sentence_image);
      layoutIdMap.put("layout/dialog_sentence_image_recycler_0", R.layout.dialog_sentence_image_recycler);
      layoutIdMap.put("layout/dialog_setting_auto_play_0", R.layout.dialog_setting_auto_play);
      layoutIdMap.put("layout/dialog_share_success_0", R.layout.dialog_share_success);
      layoutIdMap.put("layout/dialog_short_video_reward_0", R.layout.dialog_short_video_reward);
      layoutIdMap.put("layout/dialog_short_video_reward_get_0", R.layout.dialog_short_video_reward_get);
      layoutIdMap.put("layout/dialog_task_center_amount_changed_0", R.layout.dialog_task_center_amount_changed);
      layoutIdMap.put("layout/dialog_task_center_double_reward_0", R.layout.dialog_task_center_double_reward);
      layoutIdMap.put("layout/dialog_task_center_extract_desc_0", R.layout.dialog_task_center_extract_desc);
      layoutIdMap.put("layout/dialog_task_center_first_extract_0", R.layout.dialog_task_center_first_extract);
      // Key text and value are written separately on every line. Renaming a layout resource
      // changes the name of its R.layout constant, but the string literal does not follow it. Both
      // sides of the put must be edited together, or the tag for the new name finds nothing.
      layoutIdMap.put("layout/dialog_task_center_high_ecpm_withdraw_task_0", R.layout.dialog_task_center_high_ecpm_withdraw_task);
      layoutIdMap.put("layout/dialog_task_center_hot_article_share_layout_0", R.layout.dialog_task_center_hot_article_share_layout);
      layoutIdMap.put("layout/dialog_task_center_hot_share_0", R.layout.dialog_task_center_hot_share);
      layoutIdMap.put("layout/dialog_task_center_hot_share_ok_dialog_0", R.layout.dialog_task_center_hot_share_ok_dialog);
      layoutIdMap.put("layout/dialog_task_center_login_0", R.layout.dialog_task_center_login);
      layoutIdMap.put("layout/dialog_task_center_login_reward_0", R.layout.dialog_task_center_login_reward);
      layoutIdMap.put("layout/dialog_task_center_middle_eccpm_task_0", R.layout.dialog_task_center_middle_eccpm_task);
      layoutIdMap.put("layout/dialog_task_center_progress_0", R.layout.dialog_task_center_progress);
      layoutIdMap.put("layout/dialog_task_center_sign_need_share_0", R.layout.dialog_task_center_sign_need_share);
      layoutIdMap.put("layout/dialog_task_center_sign_progress_0", R.layout.dialog_task_center_sign_progress);
      layoutIdMap.put("layout/dialog_task_center_user_return_0", R.layout.dialog_task_center_user_return);
      layoutIdMap.put("layout/dialog_task_center_withdraw_notify_0", R.layout.dialog_task_center_withdraw_notify);
      layoutIdMap.put("layout/dialog_task_login_dialog_0", R.layout.dialog_task_login_dialog);
      layoutIdMap.put("layout/dialog_task_new_center_login_0", R.layout.dialog_task_new_center_login);
      layoutIdMap.put("layout/dialog_task_share_reward_0", R.layout.dialog_task_share_reward);
      layoutIdMap.put("layout/dialog_unlock_drama_0", R.layout.dialog_unlock_drama);
      layoutIdMap.put("layout/dialog_user_exit_0", R.layout.dialog_user_exit);
      layoutIdMap.put("layout/dialog_with_draw_0", R.layout.dialog_with_draw);
      layoutIdMap.put("layout/dialog_with_draw_change_coin_0", R.layout.dialog_with_draw_change_coin);
      layoutIdMap.put("layout/dialog_with_draw_exp_0", R.layout.dialog_with_draw_exp);
      layoutIdMap.put("layout/dialog_with_draw_new_success_0", R.layout.dialog_with_draw_new_success);
      // The "_2" belongs to the layout name, so this key and the one for
      // dialog_with_draw_new_success above are distinct. Each maps to the constant named on its
      // own line.
      layoutIdMap.put("layout/dialog_with_draw_new_success_2_0", R.layout.dialog_with_draw_new_success_2);
      layoutIdMap.put("layout/dialog_with_draw_new_task_0", R.layout.dialog_with_draw_new_task);
      layoutIdMap.put("layout/dialog_with_draw_task_0", R.layout.dialog_with_draw_task);
      layoutIdMap.put("layout/dialog_withdraw_result_0", R.layout.dialog_withdraw_result);
      layoutIdMap.put("layout/dialog_withdraw_rule_0", R.layout.dialog_withdraw_rule);
      layoutIdMap.put("layout/dialog_wq_reward_task_exit_intercept_0", R.layout.dialog_wq_reward_task_exit_intercept);
      layoutIdMap.put("layout/dialog_ylh_reward_task_common_0", R.layout.dialog_ylh_reward_task_common);
      layoutIdMap.put("layout/dialog_ylh_reward_task_targeted_0", R.layout.dialog_ylh_reward_task_targeted);
      // Keys are case-sensitive because String.equals compares exact characters.
      // "layout/Dinner_task_dialog_0" would not find this entry.
      layoutIdMap.put("layout/dinner_task_dialog_0", R.layout.dinner_task_dialog);
      layoutIdMap.put("layout/drama_activity_detail_0", R.layout.drama_activity_detail);
      layoutIdMap.put("layout/favorite_activity_0", R.layout.favorite_activity);
      layoutIdMap.put("layout/fragment_article_feed_follow_0", R.layout.fragment_article_feed_follow);
      layoutIdMap.put("layout/fragment_channel_edit_0", R.layout.fragment_channel_edit);
      layoutIdMap.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      layoutIdMap.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      layoutIdMap.put("layout/fragment_creative_income_rank_0", R.layout.fragment_creative_income_rank);
      layoutIdMap.put("layout/fragment_debug_app_info_0", R.layout.fragment_debug_app_info);
      layoutIdMap.put("layout/fragment_debug_test_0", R.layout.fragment_debug_test);
      layoutIdMap.put("layout/fragment_drama_favorite_0", R.layout.fragment_drama_favorite);
      layoutIdMap.put("layout/fragment_drama_history_0", R.layout.fragment_drama_history);
      layoutIdMap.put("layout/fragment_drama_history_list_0", R.layout.fragment_drama_history_list);
      layoutIdMap.put("layout/fragment_drama_home_0", R.layout.fragment_drama_home);
      layoutIdMap.put("layout/fragment_drama_home_binge_watch_0", R.layout.fragment_drama_home_binge_watch);
      layoutIdMap.put("layout/fragment_drama_home_child_0", R.layout.fragment_drama_home_child);
      layoutIdMap.put("layout/fragment_drama_home_new_0", R.layout.fragment_drama_home_new);
      layoutIdMap.put("layout/fragment_drama_home_recommond_child_0", R.layout.fragment_drama_home_recommond_child);
      layoutIdMap.put("layout/fragment_drama_pick_series_child_0", R.layout.fragment_drama_pick_series_child);
      layoutIdMap.put("layout/fragment_drama_recommend_0", R.layout.fragment_drama_recommend);
      layoutIdMap.put("layout/fragment_drama_search_0", R.layout.fragment_drama_search);
      layoutIdMap.put("layout/fragment_drama_video_0", R.layout.fragment_drama_video);
      // fragment_drama_video_2 has the tag "layout/fragment_drama_video_2_0", one "_2" longer than
      // the tag of fragment_drama_video on the line above. Lookups never confuse the two.
      layoutIdMap.put("layout/fragment_drama_video_2_0", R.layout.fragment_drama_video_2);
      layoutIdMap.put("layout/fragment_fake_uninstall_0", R.layout.fragment_fake_uninstall);
      layoutIdMap.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      layoutIdMap.put("layout/fragment_home_tab_drama_0", R.layout.fragment_home_tab_drama);
      layoutIdMap.put("layout/fragment_hot_rank_child_0", R.layout.fragment_hot_rank_child);
      layoutIdMap.put("layout/fragment_image_pager_0", R.layout.fragment_image_pager);
      layoutIdMap.put("layout/fragment_invitecode_new_0", R.layout.fragment_invitecode_new);
      layoutIdMap.put("layout/fragment_main_0", R.layout.fragment_main);
      layoutIdMap.put("layout/fragment_message_center_0", R.layout.fragment_message_center);
      layoutIdMap.put("layout/fragment_my_upload_little_video_0", R.layout.fragment_my_upload_little_video);
      layoutIdMap.put("layout/fragment_new_red_packet_user_img_0", R.layout.fragment_new_red_packet_user_img);
      layoutIdMap.put("layout/fragment_red_packet_first_0", R.layout.fragment_red_packet_first);
      layoutIdMap.put("layout/fragment_reduce_push_0", R.layout.fragment_reduce_push);
      layoutIdMap.put("layout/fragment_search_article_0", R.layout.fragment_search_article);
      layoutIdMap.put("layout/fragment_search_composite_0", R.layout.fragment_search_composite);
      layoutIdMap.put("layout/fragment_search_hot_rank_child_0", R.layout.fragment_search_hot_rank_child);
      layoutIdMap.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      layoutIdMap.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      layoutIdMap.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutIdMap.put("layout/fragment_setting_font_0", R.layout.fragment_setting_font);
      layoutIdMap.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      layoutIdMap.put("layout/fragment_short_video_api_0", R.layout.fragment_short_video_api);
      layoutIdMap.put("layout/fragment_simple_mob_roi_10_0", R.layout.fragment_simple_mob_roi_10);
      layoutIdMap.put("layout/fragment_simple_mob_roi_12_0", R.layout.fragment_simple_mob_roi_12);
      layoutIdMap.put("layout/fragment_simple_web_view_new_0", R.layout.fragment_simple_web_view_new);
      layoutIdMap.put("layout/fragment_simple_webview_0", R.layout.fragment_simple_webview);
      layoutIdMap.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      layoutIdMap.put("layout/fragment_task_center_new_0", R.layout.fragment_task_center_new);
      layoutIdMap.put("layout/fragment_teen_mode_0", R.layout.fragment_teen_mode);
      layoutIdMap.put("layout/fragment_topic_layout_0", R.layout.fragment_topic_layout);
      layoutIdMap.put("layout/fragment_update_dialog_0", R.layout.fragment_update_dialog);
      layoutIdMap.put("layout/fragment_usercenter_0", R.layout.fragment_usercenter);
      layoutIdMap.put("layout/fragment_userinfo_0", R.layout.fragment_userinfo);
      layoutIdMap.put("layout/fragment_webview_ad_0", R.layout.fragment_webview_ad);
      layoutIdMap.put("layout/fragment_webview_pure_0", R.layout.fragment_webview_pure);
      layoutIdMap.put("layout/fragment_webview_x5_ad_0", R.layout.fragment_webview_x5_ad);
      layoutIdMap.put("layout/fragment_withdraw_new_0", R.layout.fragment_withdraw_new);
      layoutIdMap.put("layout/fragment_withdraw_record_history_0", R.layout.fragment_withdraw_record_history);
      layoutIdMap.put("layout/fragment_withdraw_red_packet_0", R.layout.fragment_withdraw_red_packet);
      layoutIdMap.put("layout/fragment_withdrawal_0", R.layout.fragment_withdrawal);
      layoutIdMap.put("layout/fragment_x5_webview_0", R.layout.fragment_x5_webview);
      // A short, generic name still follows the full pattern. Its tag is "layout/frame_layout_0",
      // and neither "frame_layout" nor "frame_layout_0" alone matches.
      layoutIdMap.put("layout/frame_layout_0", R.layout.frame_layout);
      layoutIdMap.put("layout/guide_user_active_center_0", R.layout.guide_user_active_center);
      layoutIdMap.put("layout/guide_with_draw_red_coin_0", R.layout.guide_with_draw_red_coin);
      layoutIdMap.put("layout/header_drama_home_history_0", R.layout.header_drama_home_history);
      layoutIdMap.put("layout/header_drama_home_recommend_card_0", R.layout.header_drama_home_recommend_card);
      layoutIdMap.put("layout/home_app_widget_entrance_view_0", R.layout.home_app_widget_entrance_view);
      layoutIdMap.put("layout/home_channel_hot_rank_0", R.layout.home_channel_hot_rank);
      layoutIdMap.put("layout/home_duration_view_0", R.layout.home_duration_view);
      layoutIdMap.put("layout/in_article_bottom_type_0", R.layout.in_article_bottom_type);
      layoutIdMap.put("layout/in_item_user_center_active_0", R.layout.in_item_user_center_active);
      layoutIdMap.put("layout/in_user_active_center_0", R.layout.in_user_active_center);
      layoutIdMap.put("layout/in_user_line_0", R.layout.in_user_line);
      layoutIdMap.put("layout/in_user_line_banner1_0", R.layout.in_user_line_banner1);
      layoutIdMap.put("layout/in_user_line_banner2_0", R.layout.in_user_line_banner2);
      layoutIdMap.put("layout/in_user_line_body_0", R.layout.in_user_line_body);
      layoutIdMap.put("layout/in_user_line_foot1_v2_0", R.layout.in_user_line_foot1_v2);
      layoutIdMap.put("layout/in_user_line_header_0", R.layout.in_user_line_header);
      layoutIdMap.put("layout/item_article_hot_rank_0", R.layout.item_article_hot_rank);
      layoutIdMap.put("layout/item_article_interactive_0", R.layout.item_article_interactive);
      layoutIdMap.put("layout/item_article_topic_0", R.layout.item_article_topic);
      // item_article_topic_old extends item_article_topic's name. Whole-string matching gives each
      // tag exactly one entry, so the older-named layout is reached only through its own full tag.
      layoutIdMap.put("layout/item_article_topic_old_0", R.layout.item_article_topic_old);
      layoutIdMap.put("layout/item_article_wq_wechat_read_task_0", R.layout.item_article_wq_wechat_read_task);
      layoutIdMap.put("layout/item_articlelist_0", R.layout.item_articlelist);
      layoutIdMap.put("layout/item_drama_pick_0", R.layout.item_drama_pick);
      layoutIdMap.put("layout/item_drama_reward_video_0", R.layout.item_drama_reward_video);
      layoutIdMap.put("layout/item_drama_search_result_0", R.layout.item_drama_search_result);
      layoutIdMap.put("layout/item_drama_series_0", R.layout.item_drama_series);
      layoutIdMap.put("layout/item_drama_video_0", R.layout.item_drama_video);
      layoutIdMap.put("layout/item_drama_video_api_all_0", R.layout.item_drama_video_api_all);
      layoutIdMap.put("layout/item_drama_video_api_history_0", R.layout.item_drama_video_api_history);
      layoutIdMap.put("layout/item_drama_video_favorite_0", R.layout.item_drama_video_favorite);
      layoutIdMap.put("layout/item_drama_video_history_0", R.layout.item_drama_video_history);
      // As with the other numbered names, "_2" here is part of item_drama_video_history_2. Its tag
      // ends in "_2_0", and the tag for item_drama_video_history ends in "history_0".
      layoutIdMap.put("layout/item_drama_video_history_2_0", R.layout.item_drama_video_history_2);
      layoutIdMap.put("layout/item_drama_video_recommend_home_0", R.layout.item_drama_video_recommend_home);
      layoutIdMap.put("layout/item_list_topic_action_item_layout_0", R.layout.item_list_topic_action_item_layout);
      layoutIdMap.put("layout/item_list_topic_bottom_layout_0", R.layout.item_list_topic_bottom_layout);
      layoutIdMap.put("layout/item_list_topic_hearder_0", R.layout.item_list_topic_hearder);
      layoutIdMap.put("layout/item_list_topic_title_layout_0", R.layout.item_list_topic_title_layout);
      layoutIdMap.put("layout/item_market_task_0", R.layout.item_market_task);
      layoutIdMap.put("layout/item_media_assist_0", R.layout.item_media_assist);
      layoutIdMap.put("layout/item_promote_media_value_0", R.layout.item_promote_media_value);
      layoutIdMap.put("layout/item_rcy_article_channel_0", R.layout.item_rcy_article_channel);
      layoutIdMap.put("layout/item_rcy_creative_income_0", R.layout.item_rcy_creative_income);
      layoutIdMap.put("layout/item_rcy_dialog_update_0", R.layout.item_rcy_dialog_update);
      layoutIdMap.put("layout/item_rcy_my_upload_little_video_0", R.layout.item_rcy_my_upload_little_video);
      layoutIdMap.put("layout/item_read_chapter_item_layout_0", R.layout.item_read_chapter_item_layout);
      layoutIdMap.put("layout/item_sentence_image_0", R.layout.item_sentence_image);
      layoutIdMap.put("layout/item_share_0", R.layout.item_share);
      layoutIdMap.put("layout/item_simple_mob_roi_10_0", R.layout.item_simple_mob_roi_10);
      layoutIdMap.put("layout/item_simple_mob_roi_12_0", R.layout.item_simple_mob_roi_12);
      layoutIdMap.put("layout/item_task_center_daily_read_chapter_task_0", R.layout.item_task_center_daily_read_chapter_task);
      layoutIdMap.put("layout/item_task_center_daily_xh_145_red_task_0", R.layout.item_task_center_daily_xh_145_red_task);
      layoutIdMap.put("layout/item_task_center_wq_read_task_layout_0", R.layout.item_task_center_wq_read_task_layout);
      layoutIdMap.put("layout/item_task_ylh_reward_task_daily_0", R.layout.item_task_ylh_reward_task_daily);
      layoutIdMap.put("layout/item_taskcenter_list_task_child_0", R.layout.item_taskcenter_list_task_child);
      layoutIdMap.put("layout/item_taskcenter_list_task_child_new_0", R.layout.item_taskcenter_list_task_child_new);
      layoutIdMap.put("layout/item_taskcenter_list_task_child_reward_video_0", R.layout.item_taskcenter_list_task_child_reward_video);
      layoutIdMap.put("layout/item_taskcenter_list_task_child_video_0", R.layout.item_taskcenter_list_task_child_video);
      layoutIdMap.put("layout/item_taskcenter_list_task_item_0", R.layout.item_taskcenter_list_task_item);
      layoutIdMap.put("layout/item_taskcenter_list_task_item_new_0", R.layout.item_taskcenter_list_task_item_new);
      layoutIdMap.put("layout/item_taskcenter_list_task_list_flow_0", R.layout.item_taskcenter_list_task_list_flow);
      layoutIdMap.put("layout/item_taskcenter_newcomer_task_v3_0", R.layout.item_taskcenter_newcomer_task_v3);
      layoutIdMap.put("layout/item_taskcenter_sign_0", R.layout.item_taskcenter_sign);
      layoutIdMap.put("layout/item_topic_up_header_layout_0", R.layout.item_topic_up_header_layout);
      layoutIdMap.put("layout/item_withdraw_record_history_0", R.layout.item_withdraw_record_history);
      layoutIdMap.put("layout/item_wq_read_task_layout_0", R.layout.item_wq_read_task_layout);
      // When the resource name itself starts with layout_, the word appears twice, as in
      // "layout/layout_center_loading_0". Removing the "layout/" prefix once and the "_0" suffix
      // once gives back layout_center_loading; removing every occurrence of "layout" would not.
      layoutIdMap.put("layout/layout_center_loading_0", R.layout.layout_center_loading);
      layoutIdMap.put("layout/layout_daily_withdraw_float_view_0", R.layout.layout_daily_withdraw_float_view);
      layoutIdMap.put("layout/layout_drama_float_reward_view_0", R.layout.layout_drama_float_reward_view);
      layoutIdMap.put("layout/layout_home_article_read_guide_0", R.layout.layout_home_article_read_guide);
      layoutIdMap.put("layout/layout_home_bottom_progress_view_0", R.layout.layout_home_bottom_progress_view);
      layoutIdMap.put("layout/layout_hot_rank_header_0", R.layout.layout_hot_rank_header);
      layoutIdMap.put("layout/layout_reward_ai_agent_float_0", R.layout.layout_reward_ai_agent_float);
      layoutIdMap.put("layout/layout_reward_dy_shop_float_0", R.layout.layout_reward_dy_shop_float);
      layoutIdMap.put("layout/layout_reward_guide2_0", R.layout.layout_reward_guide2);
      layoutIdMap.put("layout/layout_reward_home_left_0", R.layout.layout_reward_home_left);
      layoutIdMap.put("layout/layout_reward_progress_view_0", R.layout.layout_reward_progress_view);
      layoutIdMap.put("layout/layout_reward_short_video_0", R.layout.layout_reward_short_video);
      layoutIdMap.put("layout/layout_reward_upgrade_0", R.layout.layout_reward_upgrade);
      layoutIdMap.put("layout/layout_reward_v2_0", R.layout.layout_reward_v2);
      layoutIdMap.put("layout/layout_reward_view_0", R.layout.layout_reward_view);
      layoutIdMap.put("layout/layout_reward_view_for_egg_0", R.layout.layout_reward_view_for_egg);
      layoutIdMap.put("layout/layout_reward_view_for_new_task_0", R.layout.layout_reward_view_for_new_task);
      layoutIdMap.put("layout/layout_short_video_box_0", R.layout.layout_short_video_box);
      layoutIdMap.put("layout/layout_short_video_box_api_0", R.layout.layout_short_video_box_api);
      layoutIdMap.put("layout/layout_task_center_daily_withdraw_guide_0", R.layout.layout_task_center_daily_withdraw_guide);
      layoutIdMap.put("layout/layout_task_center_extract_guide_0", R.layout.layout_task_center_extract_guide);
      layoutIdMap.put("layout/layout_task_center_float_box_0", R.layout.layout_task_center_float_box);
      layoutIdMap.put("layout/layout_task_center_float_shake_0", R.layout.layout_task_center_float_shake);
      layoutIdMap.put("layout/layout_task_center_grid_guide_0", R.layout.layout_task_center_grid_guide);
      layoutIdMap.put("layout/layout_task_center_header_0", R.layout.layout_task_center_header);
      layoutIdMap.put("layout/layout_task_center_header_ceiling_0", R.layout.layout_task_center_header_ceiling);
      layoutIdMap.put("layout/layout_task_center_header_new_0", R.layout.layout_task_center_header_new);
      layoutIdMap.put("layout/layout_task_center_home_page_read_guide_0", R.layout.layout_task_center_home_page_read_guide);
      layoutIdMap.put("layout/layout_task_center_redpack_guide_0", R.layout.layout_task_center_redpack_guide);
      layoutIdMap.put("layout/layout_task_center_sign_0", R.layout.layout_task_center_sign);
      layoutIdMap.put("layout/layout_taskcenter_7day_sign_0", R.layout.layout_taskcenter_7day_sign);
      layoutIdMap.put("layout/layout_wechat_withdraw_window_0", R.layout.layout_wechat_withdraw_window);
      layoutIdMap.put("layout/loading_progress_view_0", R.layout.loading_progress_view);
      // The "mob_" layouts are keyed like every other group. The folder prefix "layout/" comes
      // first and the name follows unchanged, as in "layout/mob_activity_douyin_shop_0".
      layoutIdMap.put("layout/mob_activity_douyin_shop_0", R.layout.mob_activity_douyin_shop);
      layoutIdMap.put("layout/mob_activity_online_retailers_0", R.layout.mob_activity_online_retailers);
      layoutIdMap.put("layout/mob_article_detail_recommend_header_0", R.layout.mob_article_detail_recommend_header);
      layoutIdMap.put("layout/mob_article_detail_recommend_item_0", R.layout.mob_article_detail_recommend_item);
      layoutIdMap.put("layout/mob_article_feed_item_0", R.layout.mob_article_feed_item);
      layoutIdMap.put("layout/mob_article_feed_special_item_0", R.layout.mob_article_feed_special_item);
      layoutIdMap.put("layout/mob_detail_comment_header_0", R.layout.mob_detail_comment_header);
      layoutIdMap.put("layout/mob_detail_comment_insert_0", R.layout.mob_detail_comment_insert);
      layoutIdMap.put("layout/mob_home_bottom_list_flow_0", R.layout.mob_home_bottom_list_flow);
      layoutIdMap.put("layout/mob_material_splash_0", R.layout.mob_material_splash);
      layoutIdMap.put("layout/mob_video_detail_recommend_footer_0", R.layout.mob_video_detail_recommend_footer);
      layoutIdMap.put("layout/mob_video_detail_recommend_header_0", R.layout.mob_video_detail_recommend_header);
      layoutIdMap.put("layout/mob_video_detail_recommend_item_0", R.layout.mob_video_detail_recommend_item);
      layoutIdMap.put("layout/mob_video_play_area_0", R.layout.mob_video_play_area);
      layoutIdMap.put("layout/mob_view_dialog_list_flow_0", R.layout.mob_view_dialog_list_flow);
      layoutIdMap.put("layout/mob_view_video_feed_media_0", R.layout.mob_view_video_feed_media);
      layoutIdMap.put("layout/money_item_0", R.layout.money_item);
      // money_item and money_item_new differ by the trailing "_new" before "_0". Their tags are
      // distinct strings and resolve separately.
      layoutIdMap.put("layout/money_item_new_0", R.layout.money_item_new);
      layoutIdMap.put("layout/phone_identification_0", R.layout.phone_identification);
      layoutIdMap.put("layout/popup_article_topic_card_0", R.layout.popup_article_topic_card);
      layoutIdMap.put("layout/prompt_video_accelerate_0", R.layout.prompt_video_accelerate);
      layoutIdMap.put("layout/review_app_layout_0", R.layout.review_app_layout);
      layoutIdMap.put("layout/sentence_head_view_0", R.layout.sentence_head_view);
      layoutIdMap.put("layout/simple_bind_phone1_activity_0", R.layout.simple_bind_phone1_activity);
      layoutIdMap.put("layout/simple_bind_phone2_activity_0", R.layout.simple_bind_phone2_activity);
      layoutIdMap.put("layout/snack_textfont_0", R.layout.snack_textfont);
      layoutIdMap.put("layout/subscribe_category_item_0", R.layout.subscribe_category_item);
      layoutIdMap.put("layout/task_center_grid_item_view_0", R.layout.task_center_grid_item_view);
      layoutIdMap.put("layout/task_center_hot_share_item_view_0", R.layout.task_center_hot_share_item_view);
      layoutIdMap.put("layout/task_center_sign_success_red_0", R.layout.task_center_sign_success_red);
      layoutIdMap.put("layout/timed_record_layout_0", R.layout.timed_record_layout);
      layoutIdMap.put("layout/title_bar_binding_0", R.layout.title_bar_binding);
      layoutIdMap.put("layout/user_center_header_0", R.layout.user_center_header);
      // This put is the 385th in the block, counting activity_bind_phone as the first. After it
      // inserts, the size of 385 exceeds the 512-slot table's threshold of 384, so HashMap doubles
      // the table to 1024 slots and redistributes all 385 entries. The 16 puts that follow go into
      // the larger table, whose threshold of 768 is never reached here.
      layoutIdMap.put("layout/view_browse_interstitial_guide_0", R.layout.view_browse_interstitial_guide);
      layoutIdMap.put("layout/view_browse_profitable_guide_0", R.layout.view_browse_profitable_guide);
      layoutIdMap.put("layout/view_float_read_withdraw_window_0", R.layout.view_float_read_withdraw_window);
      layoutIdMap.put("layout/view_float_task_time_window_0", R.layout.view_float_task_time_window);
      layoutIdMap.put("layout/view_media_assist_0", R.layout.view_media_assist);
      layoutIdMap.put("layout/view_short_video_reward_toast_0", R.layout.view_short_video_reward_toast);
      layoutIdMap.put("layout/view_task_center_bubble_layout_0", R.layout.view_task_center_bubble_layout);
      layoutIdMap.put("layout/view_task_center_reward_toast_0", R.layout.view_task_center_reward_toast);
      // view_task_center_reward_toast_1 ends in _1, so its tag "..._toast_1_0" differs from
      // "..._toast_0" on the line above. As elsewhere, only the last "_0" is added to the name.
      layoutIdMap.put("layout/view_task_center_reward_toast_1_0", R.layout.view_task_center_reward_toast_1);
      layoutIdMap.put("layout/view_task_center_withdarw_hint_0", R.layout.view_task_center_withdarw_hint);
      layoutIdMap.put("layout/view_task_centerr_rewad_read_article_0", R.layout.view_task_centerr_rewad_read_article);
      layoutIdMap.put("layout/view_task_centerr_rewad_read_article_item_0", R.layout.view_task_centerr_rewad_read_article_item);
      layoutIdMap.put("layout/view_timer_com_task_0", R.layout.view_timer_com_task);
      layoutIdMap.put("layout/web_title_bar_close_0", R.layout.web_title_bar_close);
      layoutIdMap.put("layout/with_darw_red_packet_coin_view_0", R.layout.with_darw_red_packet_coin_view);
      layoutIdMap.put("layout/with_darw_red_packet_item_view_0", R.layout.with_darw_red_packet_item_view);
      // This last put brings the count to 401, the same figure passed as the capacity here and to
      // layoutIdLookup. When the static block ends, initialization of LayoutIdLookup completes,
      // and any thread that was waiting to read layoutIdMap proceeds with the full map.
      layoutIdMap.put("layout/with_darw_red_packet_welfare_view_0", R.layout.with_darw_red_packet_welfare_view);
    }
  }

  // Maps binding ids to their property names.
  private static class ViewIdNameTable {
    /**
     * Kept in its own holder class, so this table is built on first access independently of
     * LayoutIdLookup. Reading an id name does not force the 401-entry map to be built, and the
     * reverse holds too. A capacity of 1 fits the single entry below without growth.
     */
    static final SparseArray<String> idNames = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". SparseArray.get returns null for any id that was never put, so a
      // lookup for any other id yields null rather than throwing. A later put on key 0 would
      // replace this name rather than add a second one.
      idNames.put(0, "_all");
    }
  }
}
