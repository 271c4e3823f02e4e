/*
 * Builds a lookup from each Android layout resource id to a small integer index, one index per
 * layout, numbered 1 through 401. The table is a SparseIntArray held in a static field and filled
 * by the static initialiser below, so every entry is present as soon as the class is initialised
 * and before any of its members run. Indices are handed out in ascending character order of the
 * layout names, so layouts whose names share a prefix get neighbouring numbers. Each put uses a
 * different layout name, so each resource id is stored once and no later put overwrites an earlier
 * one.
 */
package cn.callerio.news;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Extends the androidx data-binding base mapper. Its only shown state is the static table below,
 * which belongs to the class rather than to any instance, so every instance reads the same 401
 * entries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each bound layout resource id to its internal layout index.
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(401);

  static {
    // The values start at 1 and rise by one per put with no gaps or repeats, ending at 401, which
    // equals the capacity given to the SparseIntArray, so filling it never needs to grow its
    // backing arrays. Because SparseIntArray.get returns 0 for a key that was never put, a lookup
    // of an unlisted layout yields 0, a value no entry here uses. Names beginning with activity_
    // take 1 through 35.
    layoutIdLookup.put(R.layout.activity_bind_phone, 1);
    layoutIdLookup.put(R.layout.activity_browse_billing, 2);
    layoutIdLookup.put(R.layout.activity_browse_earn, 3);
    layoutIdLookup.put(R.layout.activity_browse_media, 4);
    layoutIdLookup.put(R.layout.activity_browse_native_media, 5);
    layoutIdLookup.put(R.layout.activity_browse_profitable, 6);
    layoutIdLookup.put(R.layout.activity_browse_reward, 7);
    layoutIdLookup.put(R.layout.activity_debug, 8);
    layoutIdLookup.put(R.layout.activity_hot_rank, 9);
    layoutIdLookup.put(R.layout.activity_login_by_phone, 10);
    layoutIdLookup.put(R.layout.activity_login_by_wechat, 11);
    layoutIdLookup.put(R.layout.activity_market, 12);
    // activity_market (12) comes first because a name that is a prefix of another sorts before it.
    // activity_market_reward_task_web (13) then precedes activity_market_web (14) because, after
    // "activity_market_", 'r' sorts before 'w'.
    layoutIdLookup.put(R.layout.activity_market_reward_task_web, 13);
    layoutIdLookup.put(R.layout.activity_market_web, 14);
    layoutIdLookup.put(R.layout.activity_media_assist, 15);
    layoutIdLookup.put(R.layout.activity_media_assist_browse, 16);
    layoutIdLookup.put(R.layout.activity_mob_reward_load_prompt, 17);
    layoutIdLookup.put(R.layout.activity_my_readed, 18);
    layoutIdLookup.put(R.layout.activity_privacy_gather_setting, 19);
    layoutIdLookup.put(R.layout.activity_promote_media_value, 20);
    layoutIdLookup.put(R.layout.activity_search, 21);
    // activity_sentence, activity_sentence_item and activity_sentence_share take 22, 23 and 24.
    // The bare name comes before its longer forms, which then follow in the order of their
    // suffixes.
    layoutIdLookup.put(R.layout.activity_sentence, 22);
    layoutIdLookup.put(R.layout.activity_sentence_item, 23);
    layoutIdLookup.put(R.layout.activity_sentence_share, 24);
    layoutIdLookup.put(R.layout.activity_share, 25);
    layoutIdLookup.put(R.layout.activity_splash_ad, 26);
    layoutIdLookup.put(R.layout.activity_user_home, 27);
    layoutIdLookup.put(R.layout.activity_user_manager, 28);
    layoutIdLookup.put(R.layout.activity_user_priveacy_setting, 29);
    layoutIdLookup.put(R.layout.activity_wap, 30);
    layoutIdLookup.put(R.layout.activity_wq_read_task, 31);
    layoutIdLookup.put(R.layout.activity_wq_reward_video_task, 32);
    layoutIdLookup.put(R.layout.activity_wq_web_activity, 33);
    // activity_xh_reward_video_task (34) precedes activity_xian_wan (35) since the names split at
    // the second letter after "activity_x", and 'h' sorts before 'i'. This entry and the next
    // close the activity_ run.
    layoutIdLookup.put(R.layout.activity_xh_reward_video_task, 34);
    layoutIdLookup.put(R.layout.activity_xian_wan, 35);
    // The three article_ layouts take 36 to 38, directly after the last activity_ entry. "act"
    // sorts before "art" because 'c' precedes 'r'.
    layoutIdLookup.put(R.layout.article_comment_item, 36);
    layoutIdLookup.put(R.layout.article_delete_layout, 37);
    layoutIdLookup.put(R.layout.article_info_item, 38);
    // Names beginning with dialog_ form the largest run, 39 through 189, which is 151 layouts.
    // Adding a dialog layout at its place in name order means renumbering every later entry by one
    // so that the values stay contiguous up to the new highest value.
    layoutIdLookup.put(R.layout.dialog_alipay_with_draw_prepare_pay, 39);
    layoutIdLookup.put(R.layout.dialog_article_relate_break_egg, 40);
    layoutIdLookup.put(R.layout.dialog_article_relate_red, 41);
    // dialog_artilce_timer_bottom gets 42, after dialog_article_relate_red at 41. The two names
    // split at "artic" versus "artil", and 'c' sorts before 'l', so the spelling of the name, not
    // its meaning, decides the slot.
    layoutIdLookup.put(R.layout.dialog_artilce_timer_bottom, 42);
    layoutIdLookup.put(R.layout.dialog_artilce_timer_new_user_bottom, 43);
    layoutIdLookup.put(R.layout.dialog_browse_earn_complete, 44);
    layoutIdLookup.put(R.layout.dialog_browse_earn_retain, 45);
    layoutIdLookup.put(R.layout.dialog_browse_earn_reward, 46);
    layoutIdLookup.put(R.layout.dialog_browse_media_prompt, 47);
    layoutIdLookup.put(R.layout.dialog_browse_red_packet, 48);
    layoutIdLookup.put(R.layout.dialog_browse_reward_retain, 49);
    layoutIdLookup.put(R.layout.dialog_center_comm, 50);
    layoutIdLookup.put(R.layout.dialog_check_in, 51);
    layoutIdLookup.put(R.layout.dialog_clone_task_drink_water, 52);
    layoutIdLookup.put(R.layout.dialog_comment, 53);
    layoutIdLookup.put(R.layout.dialog_common_double_reward_result, 54);
    layoutIdLookup.put(R.layout.dialog_common_reward_close_loading, 55);
    layoutIdLookup.put(R.layout.dialog_daily_withdraw_back_intercept, 56);
    layoutIdLookup.put(R.layout.dialog_daily_withdraw_luck_lottery_result, 57);
    // The name ending in _result (57) comes before the same name with _1 appended (58), because
    // the shorter name is a prefix of the longer one.
    layoutIdLookup.put(R.layout.dialog_daily_withdraw_luck_lottery_result_1, 58);
    layoutIdLookup.put(R.layout.dialog_daily_withdraw_luck_pan, 59);
    layoutIdLookup.put(R.layout.dialog_daily_withdraw_plus_one_float, 60);
    layoutIdLookup.put(R.layout.dialog_daily_withdraw_success, 61);
    layoutIdLookup.put(R.layout.dialog_double_reward, 62);
    layoutIdLookup.put(R.layout.dialog_double_reward_with_hint, 63);
    layoutIdLookup.put(R.layout.dialog_drama_play_more_list, 64);
    layoutIdLookup.put(R.layout.dialog_drama_unlock, 65);
    layoutIdLookup.put(R.layout.dialog_fake_uninstall, 66);
    layoutIdLookup.put(R.layout.dialog_first_prompt, 67);
    layoutIdLookup.put(R.layout.dialog_global_ad, 68);
    layoutIdLookup.put(R.layout.dialog_home_amount_changed, 69);
    layoutIdLookup.put(R.layout.dialog_home_exit_draw, 70);
    layoutIdLookup.put(R.layout.dialog_home_exit_draw_reward, 71);
    layoutIdLookup.put(R.layout.dialog_home_notf_permission_req, 72);
    layoutIdLookup.put(R.layout.dialog_home_notification, 73);
    layoutIdLookup.put(R.layout.dialog_home_notification_reward, 74);
    layoutIdLookup.put(R.layout.dialog_home_red_first, 75);
    layoutIdLookup.put(R.layout.dialog_home_red_second, 76);
    // The five dialog_home_task_center_7_day layouts take 77 to 81. The bare name comes first,
    // followed by the _bottom, _delay, _tomorrow and _unlock variants in letter order: b, d, t, u.
    layoutIdLookup.put(R.layout.dialog_home_task_center_7_day, 77);
    layoutIdLookup.put(R.layout.dialog_home_task_center_7_day_bottom, 78);
    layoutIdLookup.put(R.layout.dialog_home_task_center_7_day_delay, 79);
    layoutIdLookup.put(R.layout.dialog_home_task_center_7_day_tomorrow, 80);
    layoutIdLookup.put(R.layout.dialog_home_task_center_7_day_unlock, 81);
    layoutIdLookup.put(R.layout.dialog_human_verify, 82);
    layoutIdLookup.put(R.layout.dialog_id_verification, 83);
    layoutIdLookup.put(R.layout.dialog_item_clone_task_drink_water, 84);
    layoutIdLookup.put(R.layout.dialog_little_comment, 85);
    layoutIdLookup.put(R.layout.dialog_little_product, 86);
    layoutIdLookup.put(R.layout.dialog_little_video_bind_phone, 87);
    layoutIdLookup.put(R.layout.dialog_log_out_cancel, 88);
    layoutIdLookup.put(R.layout.dialog_lottery_red_packet, 89);
    layoutIdLookup.put(R.layout.dialog_lottery_reward, 90);
    layoutIdLookup.put(R.layout.dialog_lottery_reward_completed, 91);
    layoutIdLookup.put(R.layout.dialog_lottery_reward_score, 92);
    layoutIdLookup.put(R.layout.dialog_market_detain_prompt, 93);
    layoutIdLookup.put(R.layout.dialog_market_install_prompt, 94);
    layoutIdLookup.put(R.layout.dialog_market_media_prompt, 95);
    layoutIdLookup.put(R.layout.dialog_market_prompt, 96);
    layoutIdLookup.put(R.layout.dialog_market_reward_task_download, 97);
    layoutIdLookup.put(R.layout.dialog_material_install, 98);
    layoutIdLookup.put(R.layout.dialog_material_trial, 99);
    layoutIdLookup.put(R.layout.dialog_mob_draw_feed, 100);
    layoutIdLookup.put(R.layout.dialog_mob_promote_cvr, 101);
    layoutIdLookup.put(R.layout.dialog_mob_promote_cvr_reward, 102);
    layoutIdLookup.put(R.layout.dialog_mob_promote_ylh_cvr, 103);
    // dialog_new_task_ names (105 to 114) and dialog_new_user_read (115) come before every
    // dialog_newcomer_ name (116 to 128). After "new", the underscore has a lower character code
    // than 'c', so "new_" sorts below "newc".
    layoutIdLookup.put(R.layout.dialog_my_exp, 104);
    layoutIdLookup.put(R.layout.dialog_new_task_browse_task, 105);
    layoutIdLookup.put(R.layout.dialog_new_task_common_reward, 106);
    layoutIdLookup.put(R.layout.dialog_new_task_exchange, 107);
    layoutIdLookup.put(R.layout.dialog_new_task_quicken_withdraw, 108);
    layoutIdLookup.put(R.layout.dialog_new_task_toast1, 109);
    layoutIdLookup.put(R.layout.dialog_new_task_toast2, 110);
    layoutIdLookup.put(R.layout.dialog_new_task_toast3, 111);
    layoutIdLookup.put(R.layout.dialog_new_task_toast4, 112);
    layoutIdLookup.put(R.layout.dialog_new_task_toast5, 113);
    layoutIdLookup.put(R.layout.dialog_new_task_withdraw_tips, 114);
    layoutIdLookup.put(R.layout.dialog_new_user_read, 115);
    layoutIdLookup.put(R.layout.dialog_newcomer_extract, 116);
    layoutIdLookup.put(R.layout.dialog_newcomer_extract_success, 117);
    layoutIdLookup.put(R.layout.dialog_newcomer_guide_reader, 118);
    layoutIdLookup.put(R.layout.dialog_newcomer_invite_friends, 119);
    layoutIdLookup.put(R.layout.dialog_newcomer_login_extract, 120);
    layoutIdLookup.put(R.layout.dialog_newcomer_pay_wait, 121);
    layoutIdLookup.put(R.layout.dialog_newcomer_read_tips, 122);
    layoutIdLookup.put(R.layout.dialog_newcomer_reader_tips, 123);
    layoutIdLookup.put(R.layout.dialog_newcomer_share_extract, 124);
    layoutIdLookup.put(R.layout.dialog_newcomer_share_finish, 125);
    layoutIdLookup.put(R.layout.dialog_newcomer_share_guide_v2, 126);
    layoutIdLookup.put(R.layout.dialog_newcomer_task_income, 127);
    layoutIdLookup.put(R.layout.dialog_newcomer_task_reward, 128);
    layoutIdLookup.put(R.layout.dialog_open_rating, 129);
    layoutIdLookup.put(R.layout.dialog_open_thrid, 130);
    layoutIdLookup.put(R.layout.dialog_quit_force_show_ad_loading, 131);
    // dialog_read_withdraw_award (132) sorts before dialog_red_packet_exit (133) because "rea"
    // precedes "red". The two red_ groups that follow keep the same rule: red_packet_ entries
    // (133, 134) come before red_with_draw_ entries (135, 136).
    layoutIdLookup.put(R.layout.dialog_read_withdraw_award, 132);
    layoutIdLookup.put(R.layout.dialog_red_packet_exit, 133);
    layoutIdLookup.put(R.layout.dialog_red_packet_sign_tomorrow, 134);
    layoutIdLookup.put(R.layout.dialog_red_with_draw_pay_wait, 135);
    layoutIdLookup.put(R.layout.dialog_red_with_draw_result, 136);
    layoutIdLookup.put(R.layout.dialog_reward_clock_in, 137);
    layoutIdLookup.put(R.layout.dialog_reward_common, 138);
    layoutIdLookup.put(R.layout.dialog_reward_double, 139);
    layoutIdLookup.put(R.layout.dialog_reward_douyin_shop, 140);
    layoutIdLookup.put(R.layout.dialog_reward_gold_egg_acquire, 141);
    layoutIdLookup.put(R.layout.dialog_reward_gold_egg_preview, 142);
    layoutIdLookup.put(R.layout.dialog_reward_loading, 143);
    layoutIdLookup.put(R.layout.dialog_reward_lottery_result, 144);
    layoutIdLookup.put(R.layout.dialog_reward_media, 145);
    layoutIdLookup.put(R.layout.dialog_reward_step_exchange_double, 146);
    layoutIdLookup.put(R.layout.dialog_reward_task_box, 147);
    layoutIdLookup.put(R.layout.dialog_reward_video_award, 148);
    layoutIdLookup.put(R.layout.dialog_reward_widget_auto_make_money_double, 149);
    layoutIdLookup.put(R.layout.dialog_score_animation, 150);
    layoutIdLookup.put(R.layout.dialog_sentence_image, 151);
    layoutIdLookup.put(R.layout.dialog_sentence_image_recycler, 152);
    layoutIdLookup.put(R.layout.dialog_setting_auto_play, 153);
    layoutIdLookup.put(R.layout.dialog_share_success, 154);
    layoutIdLookup.put(R.layout.dialog_short_video_reward, 155);
    layoutIdLookup.put(R.layout.dialog_short_video_reward_get, 156);
    layoutIdLookup.put(R.layout.dialog_task_center_amount_changed, 157);
    layoutIdLookup.put(R.layout.dialog_task_center_double_reward, 158);
    layoutIdLookup.put(R.layout.dialog_task_center_extract_desc, 159);
    layoutIdLookup.put(R.layout.dialog_task_center_first_extract, 160);
    layoutIdLookup.put(R.layout.dialog_task_center_high_ecpm_withdraw_task, 161);
    layoutIdLookup.put(R.layout.dialog_task_center_hot_article_share_layout, 162);
    layoutIdLookup.put(R.layout.dialog_task_center_hot_share, 163);
    layoutIdLookup.put(R.layout.dialog_task_center_hot_share_ok_dialog, 164);
    layoutIdLookup.put(R.layout.dialog_task_center_login, 165);
    layoutIdLookup.put(R.layout.dialog_task_center_login_reward, 166);
    layoutIdLookup.put(R.layout.dialog_task_center_middle_eccpm_task, 167);
    layoutIdLookup.put(R.layout.dialog_task_center_progress, 168);
    layoutIdLookup.put(R.layout.dialog_task_center_sign_need_share, 169);
    layoutIdLookup.put(R.layout.dialog_task_center_sign_progress, 170);
    layoutIdLookup.put(R.layout.dialog_task_center_user_return, 171);
    layoutIdLookup.put(R.layout.dialog_task_center_withdraw_notify, 172);
    // The dialog_task_center_ entries end at 172. The remaining dialog_task_ names follow by the
    // letter after "task_": login (173), new (174), then share (175).
    layoutIdLookup.put(R.layout.dialog_task_login_dialog, 173);
    layoutIdLookup.put(R.layout.dialog_task_new_center_login, 174);
    layoutIdLookup.put(R.layout.dialog_task_share_reward, 175);
    layoutIdLookup.put(R.layout.dialog_unlock_drama, 176);
    layoutIdLookup.put(R.layout.dialog_user_exit, 177);
    // dialog_with_draw and its longer forms take 178 to 184. They all precede
    // dialog_withdraw_result (185) and dialog_withdraw_rule (186) because the underscore in
    // "with_" sorts below the 'd' in "withd".
    layoutIdLookup.put(R.layout.dialog_with_draw, 178);
    layoutIdLookup.put(R.layout.dialog_with_draw_change_coin, 179);
    layoutIdLookup.put(R.layout.dialog_with_draw_exp, 180);
    layoutIdLookup.put(R.layout.dialog_with_draw_new_success, 181);
    layoutIdLookup.put(R.layout.dialog_with_draw_new_success_2, 182);
    layoutIdLookup.put(R.layout.dialog_with_draw_new_task, 183);
    layoutIdLookup.put(R.layout.dialog_with_draw_task, 184);
    layoutIdLookup.put(R.layout.dialog_withdraw_result, 185);
    layoutIdLookup.put(R.layout.dialog_withdraw_rule, 186);
    layoutIdLookup.put(R.layout.dialog_wq_reward_task_exit_intercept, 187);
    layoutIdLookup.put(R.layout.dialog_ylh_reward_task_common, 188);
    layoutIdLookup.put(R.layout.dialog_ylh_reward_task_targeted, 189);
    // dinner_task_dialog (190), drama_activity_detail (191) and favorite_activity (192) sit
    // between the dialog_ and fragment_ runs. Ordering uses the whole name from its first
    // character, so a name ending in _dialog or _activity still sorts by its first letters.
    layoutIdLookup.put(R.layout.dinner_task_dialog, 190);
    layoutIdLookup.put(R.layout.drama_activity_detail, 191);
    layoutIdLookup.put(R.layout.favorite_activity, 192);
    // Names beginning with fragment_ take 193 through 252, sixty layouts. Within them, the drama_
    // group (200 to 212) is ordered the same way, with each bare name before its suffixed forms.
    layoutIdLookup.put(R.layout.fragment_article_feed_follow, 193);
    layoutIdLookup.put(R.layout.fragment_channel_edit, 194);
    layoutIdLookup.put(R.layout.fragment_comment_detail, 195);
    layoutIdLookup.put(R.layout.fragment_comment_list, 196);
    layoutIdLookup.put(R.layout.fragment_creative_income_rank, 197);
    layoutIdLookup.put(R.layout.fragment_debug_app_info, 198);
    layoutIdLookup.put(R.layout.fragment_debug_test, 199);
    layoutIdLookup.put(R.layout.fragment_drama_favorite, 200);
    layoutIdLookup.put(R.layout.fragment_drama_history, 201);
    layoutIdLookup.put(R.layout.fragment_drama_history_list, 202);
    layoutIdLookup.put(R.layout.fragment_drama_home, 203);
    layoutIdLookup.put(R.layout.fragment_drama_home_binge_watch, 204);
    layoutIdLookup.put(R.layout.fragment_drama_home_child, 205);
    layoutIdLookup.put(R.layout.fragment_drama_home_new, 206);
    layoutIdLookup.put(R.layout.fragment_drama_home_recommond_child, 207);
    layoutIdLookup.put(R.layout.fragment_drama_pick_series_child, 208);
    layoutIdLookup.put(R.layout.fragment_drama_recommend, 209);
    layoutIdLookup.put(R.layout.fragment_drama_search, 210);
    layoutIdLookup.put(R.layout.fragment_drama_video, 211);
    // fragment_drama_video (211) is followed by fragment_drama_video_2 (212), again because the
    // shorter name is a prefix of the longer one.
    layoutIdLookup.put(R.layout.fragment_drama_video_2, 212);
    layoutIdLookup.put(R.layout.fragment_fake_uninstall, 213);
    layoutIdLookup.put(R.layout.fragment_feedback, 214);
    layoutIdLookup.put(R.layout.fragment_home_tab_drama, 215);
    layoutIdLookup.put(R.layout.fragment_hot_rank_child, 216);
    layoutIdLookup.put(R.layout.fragment_image_pager, 217);
    layoutIdLookup.put(R.layout.fragment_invitecode_new, 218);
    layoutIdLookup.put(R.layout.fragment_main, 219);
    layoutIdLookup.put(R.layout.fragment_message_center, 220);
    layoutIdLookup.put(R.layout.fragment_my_upload_little_video, 221);
    layoutIdLookup.put(R.layout.fragment_new_red_packet_user_img, 222);
    layoutIdLookup.put(R.layout.fragment_red_packet_first, 223);
    layoutIdLookup.put(R.layout.fragment_reduce_push, 224);
    layoutIdLookup.put(R.layout.fragment_search_article, 225);
    layoutIdLookup.put(R.layout.fragment_search_composite, 226);
    layoutIdLookup.put(R.layout.fragment_search_hot_rank_child, 227);
    layoutIdLookup.put(R.layout.fragment_search_result, 228);
    layoutIdLookup.put(R.layout.fragment_search_user, 229);
    layoutIdLookup.put(R.layout.fragment_setting, 230);
    layoutIdLookup.put(R.layout.fragment_setting_font, 231);
    layoutIdLookup.put(R.layout.fragment_short_video, 232);
    layoutIdLookup.put(R.layout.fragment_short_video_api, 233);
    layoutIdLookup.put(R.layout.fragment_simple_mob_roi_10, 234);
    layoutIdLookup.put(R.layout.fragment_simple_mob_roi_12, 235);
    // fragment_simple_web_view_new (236) comes before fragment_simple_webview (237). After "web",
    // one name has an underscore and the other has 'v', and the underscore sorts lower.
    layoutIdLookup.put(R.layout.fragment_simple_web_view_new, 236);
    layoutIdLookup.put(R.layout.fragment_simple_webview, 237);
    layoutIdLookup.put(R.layout.fragment_task_center, 238);
    layoutIdLookup.put(R.layout.fragment_task_center_new, 239);
    layoutIdLookup.put(R.layout.fragment_teen_mode, 240);
    layoutIdLookup.put(R.layout.fragment_topic_layout, 241);
    layoutIdLookup.put(R.layout.fragment_update_dialog, 242);
    layoutIdLookup.put(R.layout.fragment_usercenter, 243);
    layoutIdLookup.put(R.layout.fragment_userinfo, 244);
    layoutIdLookup.put(R.layout.fragment_webview_ad, 245);
    layoutIdLookup.put(R.layout.fragment_webview_pure, 246);
    layoutIdLookup.put(R.layout.fragment_webview_x5_ad, 247);
    layoutIdLookup.put(R.layout.fragment_withdraw_new, 248);
    layoutIdLookup.put(R.layout.fragment_withdraw_record_history, 249);
    layoutIdLookup.put(R.layout.fragment_withdraw_red_packet, 250);
    // fragment_withdrawal (251) comes after fragment_withdraw_red_packet (250) because, after
    // "withdraw", the underscore sorts below 'a'.
    layoutIdLookup.put(R.layout.fragment_withdrawal, 251);
    layoutIdLookup.put(R.layout.fragment_x5_webview, 252);
    // frame_layout (253) follows the whole fragment_ run since "frag" sorts before "fram". The
    // single-name and short groups from here, guide_, header_ and home_, take 254 to 260.
    layoutIdLookup.put(R.layout.frame_layout, 253);
    layoutIdLookup.put(R.layout.guide_user_active_center, 254);
    layoutIdLookup.put(R.layout.guide_with_draw_red_coin, 255);
    layoutIdLookup.put(R.layout.header_drama_home_history, 256);
    layoutIdLookup.put(R.layout.header_drama_home_recommend_card, 257);
    layoutIdLookup.put(R.layout.home_app_widget_entrance_view, 258);
    layoutIdLookup.put(R.layout.home_channel_hot_rank, 259);
    layoutIdLookup.put(R.layout.home_duration_view, 260);
    // The in_ layouts take 261 to 269 and precede every item_ layout, because at the second letter
    // 'n' sorts before 't'.
    layoutIdLookup.put(R.layout.in_article_bottom_type, 261);
    layoutIdLookup.put(R.layout.in_item_user_center_active, 262);
    layoutIdLookup.put(R.layout.in_user_active_center, 263);
    layoutIdLookup.put(R.layout.in_user_line, 264);
    layoutIdLookup.put(R.layout.in_user_line_banner1, 265);
    layoutIdLookup.put(R.layout.in_user_line_banner2, 266);
    layoutIdLookup.put(R.layout.in_user_line_body, 267);
    layoutIdLookup.put(R.layout.in_user_line_foot1_v2, 268);
    layoutIdLookup.put(R.layout.in_user_line_header, 269);
    // Names beginning with item_ take 270 through 318, forty-nine layouts.
    layoutIdLookup.put(R.layout.item_article_hot_rank, 270);
    layoutIdLookup.put(R.layout.item_article_interactive, 271);
    layoutIdLookup.put(R.layout.item_article_topic, 272);
    layoutIdLookup.put(R.layout.item_article_topic_old, 273);
    layoutIdLookup.put(R.layout.item_article_wq_wechat_read_task, 274);
    // item_articlelist (275) comes after the item_article_ names (270 to 274) because "article_"
    // sorts below "articlel".
    layoutIdLookup.put(R.layout.item_articlelist, 275);
    layoutIdLookup.put(R.layout.item_drama_pick, 276);
    layoutIdLookup.put(R.layout.item_drama_reward_video, 277);
    layoutIdLookup.put(R.layout.item_drama_search_result, 278);
    layoutIdLookup.put(R.layout.item_drama_series, 279);
    layoutIdLookup.put(R.layout.item_drama_video, 280);
    layoutIdLookup.put(R.layout.item_drama_video_api_all, 281);
    layoutIdLookup.put(R.layout.item_drama_video_api_history, 282);
    layoutIdLookup.put(R.layout.item_drama_video_favorite, 283);
    layoutIdLookup.put(R.layout.item_drama_video_history, 284);
    layoutIdLookup.put(R.layout.item_drama_video_history_2, 285);
    layoutIdLookup.put(R.layout.item_drama_video_recommend_home, 286);
    layoutIdLookup.put(R.layout.item_list_topic_action_item_layout, 287);
    layoutIdLookup.put(R.layout.item_list_topic_bottom_layout, 288);
    layoutIdLookup.put(R.layout.item_list_topic_hearder, 289);
    layoutIdLookup.put(R.layout.item_list_topic_title_layout, 290);
    layoutIdLookup.put(R.layout.item_market_task, 291);
    layoutIdLookup.put(R.layout.item_media_assist, 292);
    layoutIdLookup.put(R.layout.item_promote_media_value, 293);
    layoutIdLookup.put(R.layout.item_rcy_article_channel, 294);
    layoutIdLookup.put(R.layout.item_rcy_creative_income, 295);
    layoutIdLookup.put(R.layout.item_rcy_dialog_update, 296);
    layoutIdLookup.put(R.layout.item_rcy_my_upload_little_video, 297);
    layoutIdLookup.put(R.layout.item_read_chapter_item_layout, 298);
    layoutIdLookup.put(R.layout.item_sentence_image, 299);
    layoutIdLookup.put(R.layout.item_share, 300);
    layoutIdLookup.put(R.layout.item_simple_mob_roi_10, 301);
    layoutIdLookup.put(R.layout.item_simple_mob_roi_12, 302);
    layoutIdLookup.put(R.layout.item_task_center_daily_read_chapter_task, 303);
    layoutIdLookup.put(R.layout.item_task_center_daily_xh_145_red_task, 304);
    layoutIdLookup.put(R.layout.item_task_center_wq_read_task_layout, 305);
    layoutIdLookup.put(R.layout.item_task_ylh_reward_task_daily, 306);
    // The item_taskcenter_ entries (307 to 315) come after item_task_ylh_reward_task_daily (306)
    // because "task_" sorts below "taskc".
    layoutIdLookup.put(R.layout.item_taskcenter_list_task_child, 307);
    layoutIdLookup.put(R.layout.item_taskcenter_list_task_child_new, 308);
    layoutIdLookup.put(R.layout.item_taskcenter_list_task_child_reward_video, 309);
    layoutIdLookup.put(R.layout.item_taskcenter_list_task_child_video, 310);
    layoutIdLookup.put(R.layout.item_taskcenter_list_task_item, 311);
    layoutIdLookup.put(R.layout.item_taskcenter_list_task_item_new, 312);
    layoutIdLookup.put(R.layout.item_taskcenter_list_task_list_flow, 313);
    layoutIdLookup.put(R.layout.item_taskcenter_newcomer_task_v3, 314);
    layoutIdLookup.put(R.layout.item_taskcenter_sign, 315);
    layoutIdLookup.put(R.layout.item_topic_up_header_layout, 316);
    layoutIdLookup.put(R.layout.item_withdraw_record_history, 317);
    layoutIdLookup.put(R.layout.item_wq_read_task_layout, 318);
    // Names beginning with layout_ take 319 through 350, thirty-two layouts. layout_reward_ forms
    // the largest group inside them, 325 to 335.
    layoutIdLookup.put(R.layout.layout_center_loading, 319);
    layoutIdLookup.put(R.layout.layout_daily_withdraw_float_view, 320);
    layoutIdLookup.put(R.layout.layout_drama_float_reward_view, 321);
    layoutIdLookup.put(R.layout.layout_home_article_read_guide, 322);
    layoutIdLookup.put(R.layout.layout_home_bottom_progress_view, 323);
    layoutIdLookup.put(R.layout.layout_hot_rank_header, 324);
    layoutIdLookup.put(R.layout.layout_reward_ai_agent_float, 325);
    layoutIdLookup.put(R.layout.layout_reward_dy_shop_float, 326);
    layoutIdLookup.put(R.layout.layout_reward_guide2, 327);
    layoutIdLookup.put(R.layout.layout_reward_home_left, 328);
    layoutIdLookup.put(R.layout.layout_reward_progress_view, 329);
    layoutIdLookup.put(R.layout.layout_reward_short_video, 330);
    layoutIdLookup.put(R.layout.layout_reward_upgrade, 331);
    layoutIdLookup.put(R.layout.layout_reward_v2, 332);
    layoutIdLookup.put(R.layout.layout_reward_view, 333);
    layoutIdLookup.put(R.layout.layout_reward_view_for_egg, 334);
    layoutIdLookup.put(R.layout.layout_reward_view_for_new_task, 335);
    layoutIdLookup.put(R.layout.layout_short_video_box, 336);
    layoutIdLookup.put(R.layout.layout_short_video_box_api, 337);
    layoutIdLookup.put(R.layout.layout_task_center_daily_withdraw_guide, 338);
    layoutIdLookup.put(R.layout.layout_task_center_extract_guide, 339);
    layoutIdLookup.put(R.layout.layout_task_center_float_box, 340);
    layoutIdLookup.put(R.layout.layout_task_center_float_shake, 341);
    layoutIdLookup.put(R.layout.layout_task_center_grid_guide, 342);
    layoutIdLookup.put(R.layout.layout_task_center_header, 343);
    layoutIdLookup.put(R.layout.layout_task_center_header_ceiling, 344);
    layoutIdLookup.put(R.layout.layout_task_center_header_new, 345);
    layoutIdLookup.put(R.layout.layout_task_center_home_page_read_guide, 346);
    layoutIdLookup.put(R.layout.layout_task_center_redpack_guide, 347);
    layoutIdLookup.put(R.layout.layout_task_center_sign, 348);
    // layout_taskcenter_7day_sign (349) follows layout_task_center_sign (348) because of the same
    // underscore-before-letter rule seen in the item_ run.
    layoutIdLookup.put(R.layout.layout_taskcenter_7day_sign, 349);
    layoutIdLookup.put(R.layout.layout_wechat_withdraw_window, 350);
    layoutIdLookup.put(R.layout.loading_progress_view, 351);
    // The mob_ layouts take 352 through 367, sixteen entries. Their detail and feed groups follow
    // the same prefix-then-suffix ordering.
    layoutIdLookup.put(R.layout.mob_activity_douyin_shop, 352);
    layoutIdLookup.put(R.layout.mob_activity_online_retailers, 353);
    layoutIdLookup.put(R.layout.mob_article_detail_recommend_header, 354);
    layoutIdLookup.put(R.layout.mob_article_detail_recommend_item, 355);
    layoutIdLookup.put(R.layout.mob_article_feed_item, 356);
    layoutIdLookup.put(R.layout.mob_article_feed_special_item, 357);
    layoutIdLookup.put(R.layout.mob_detail_comment_header, 358);
    layoutIdLookup.put(R.layout.mob_detail_comment_insert, 359);
    layoutIdLookup.put(R.layout.mob_home_bottom_list_flow, 360);
    layoutIdLookup.put(R.layout.mob_material_splash, 361);
    layoutIdLookup.put(R.layout.mob_video_detail_recommend_footer, 362);
    layoutIdLookup.put(R.layout.mob_video_detail_recommend_header, 363);
    layoutIdLookup.put(R.layout.mob_video_detail_recommend_item, 364);
    layoutIdLookup.put(R.layout.mob_video_play_area, 365);
    layoutIdLookup.put(R.layout.mob_view_dialog_list_flow, 366);
    layoutIdLookup.put(R.layout.mob_view_video_feed_media, 367);
    layoutIdLookup.put(R.layout.money_item, 368);
    layoutIdLookup.put(R.layout.money_item_new, 369);
    layoutIdLookup.put(R.layout.phone_identification, 370);
    layoutIdLookup.put(R.layout.popup_article_topic_card, 371);
    layoutIdLookup.put(R.layout.prompt_video_accelerate, 372);
    layoutIdLookup.put(R.layout.review_app_layout, 373);
    layoutIdLookup.put(R.layout.sentence_head_view, 374);
    layoutIdLookup.put(R.layout.simple_bind_phone1_activity, 375);
    layoutIdLookup.put(R.layout.simple_bind_phone2_activity, 376);
    layoutIdLookup.put(R.layout.snack_textfont, 377);
    layoutIdLookup.put(R.layout.subscribe_category_item, 378);
    // The task_center_ names at 379 to 381 are ordered by the word after "task_center_": grid,
    // hot, then sign.
    layoutIdLookup.put(R.layout.task_center_grid_item_view, 379);
    layoutIdLookup.put(R.layout.task_center_hot_share_item_view, 380);
    layoutIdLookup.put(R.layout.task_center_sign_success_red, 381);
    layoutIdLookup.put(R.layout.timed_record_layout, 382);
    layoutIdLookup.put(R.layout.title_bar_binding, 383);
    layoutIdLookup.put(R.layout.user_center_header, 384);
    layoutIdLookup.put(R.layout.view_browse_interstitial_guide, 385);
    layoutIdLookup.put(R.layout.view_browse_profitable_guide, 386);
    layoutIdLookup.put(R.layout.view_float_read_withdraw_window, 387);
    layoutIdLookup.put(R.layout.view_float_task_time_window, 388);
    layoutIdLookup.put(R.layout.view_media_assist, 389);
    layoutIdLookup.put(R.layout.view_short_video_reward_toast, 390);
    layoutIdLookup.put(R.layout.view_task_center_bubble_layout, 391);
    layoutIdLookup.put(R.layout.view_task_center_reward_toast, 392);
    layoutIdLookup.put(R.layout.view_task_center_reward_toast_1, 393);
    // view_task_center_withdarw_hint (394) precedes the two view_task_centerr_ names (395, 396)
    // because, after "center", the underscore sorts below 'r'.
    layoutIdLookup.put(R.layout.view_task_center_withdarw_hint, 394);
    layoutIdLookup.put(R.layout.view_task_centerr_rewad_read_article, 395);
    layoutIdLookup.put(R.layout.view_task_centerr_rewad_read_article_item, 396);
    layoutIdLookup.put(R.layout.view_timer_com_task, 397);
    layoutIdLookup.put(R.layout.web_title_bar_close, 398);
    layoutIdLookup.put(R.layout.with_darw_red_packet_coin_view, 399);
    layoutIdLookup.put(R.layout.with_darw_red_packet_item_view, 400);
    // This is the last put and the highest value, 401. Because values start at 1 and never skip,
    // the highest value equals the number of entries and the initial capacity. Any added entry
    // raises all three together.
    layoutIdLookup.put(R.layout.with_darw_red_packet_welfare_view, 401);
  }
}
