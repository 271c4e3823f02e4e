/*
 * Turns a numeric layout id and the tag found on a layout's root view into a new instance of the
 * matching generated binding class, for fifty layouts numbered 351 through 400. A single switch
 * picks the case by id. Each case accepts exactly one tag string, built as "layout/" plus the
 * layout name plus "_0", and then builds the binding from the component and the view. Any other
 * tag throws an IllegalArgumentException that names the layout and echoes the tag it received. Ids
 * outside the range produce null instead of an exception, so an id this class does not handle is
 * told apart from a handled id whose tag is wrong.
 */
package cn.callerio.news;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.databinding.LoadingProgressViewBindingImpl;
import cn.callerio.news.databinding.MobActivityDouyinShopBindingImpl;
import cn.callerio.news.databinding.MobActivityOnlineRetailersBindingImpl;
import cn.callerio.news.databinding.MobArticleDetailRecommendHeaderBindingImpl;
import cn.callerio.news.databinding.MobArticleDetailRecommendItemBindingImpl;
import cn.callerio.news.databinding.MobArticleFeedItemBindingImpl;
import cn.callerio.news.databinding.MobArticleFeedSpecialItemBindingImpl;
import cn.callerio.news.databinding.MobDetailCommentHeaderBindingImpl;
import cn.callerio.news.databinding.MobDetailCommentInsertBindingImpl;
import cn.callerio.news.databinding.MobHomeBottomListFlowBindingImpl;
import cn.callerio.news.databinding.MobMaterialSplashBindingImpl;
import cn.callerio.news.databinding.MobVideoDetailRecommendFooterBindingImpl;
import cn.callerio.news.databinding.MobVideoDetailRecommendHeaderBindingImpl;
import cn.callerio.news.databinding.MobVideoDetailRecommendItemBindingImpl;
import cn.callerio.news.databinding.MobVideoPlayAreaBindingImpl;
import cn.callerio.news.databinding.MobViewDialogListFlowBindingImpl;
import cn.callerio.news.databinding.MobViewVideoFeedMediaBindingImpl;
import cn.callerio.news.databinding.MoneyItemBindingImpl;
import cn.callerio.news.databinding.MoneyItemNewBindingImpl;
import cn.callerio.news.databinding.PhoneIdentificationBindingImpl;
import cn.callerio.news.databinding.PopupArticleTopicCardBindingImpl;
import cn.callerio.news.databinding.PromptVideoAccelerateBindingImpl;
import cn.callerio.news.databinding.ReviewAppLayoutBindingImpl;
import cn.callerio.news.databinding.SentenceHeadViewBindingImpl;
import cn.callerio.news.databinding.SimpleBindPhone1ActivityBindingImpl;
import cn.callerio.news.databinding.SimpleBindPhone2ActivityBindingImpl;
import cn.callerio.news.databinding.SnackTextfontBindingImpl;
import cn.callerio.news.databinding.SubscribeCategoryItemBindingImpl;
import cn.callerio.news.databinding.TaskCenterGridItemViewBindingImpl;
import cn.callerio.news.databinding.TaskCenterHotShareItemViewBindingImpl;
import cn.callerio.news.databinding.TaskCenterSignSuccessRedBindingImpl;
import cn.callerio.news.databinding.TimedRecordLayoutBindingImpl;
import cn.callerio.news.databinding.TitleBarBindingBindingImpl;
import cn.callerio.news.databinding.UserCenterHeaderBindingImpl;
import cn.callerio.news.databinding.ViewBrowseInterstitialGuideBindingImpl;
import cn.callerio.news.databinding.ViewBrowseProfitableGuideBindingImpl;
import cn.callerio.news.databinding.ViewFloatReadWithdrawWindowBindingImpl;
import cn.callerio.news.databinding.ViewFloatTaskTimeWindowBindingImpl;
import cn.callerio.news.databinding.ViewMediaAssistBindingImpl;
import cn.callerio.news.databinding.ViewShortVideoRewardToastBindingImpl;
import cn.callerio.news.databinding.ViewTaskCenterBubbleLayoutBindingImpl;
import cn.callerio.news.databinding.ViewTaskCenterRewardToast1BindingImpl;
import cn.callerio.news.databinding.ViewTaskCenterRewardToastBindingImpl;
import cn.callerio.news.databinding.ViewTaskCenterWithdarwHintBindingImpl;
import cn.callerio.news.databinding.ViewTaskCenterrRewadReadArticleBindingImpl;
import cn.callerio.news.databinding.ViewTaskCenterrRewadReadArticleItemBindingImpl;
import cn.callerio.news.databinding.ViewTimerComTaskBindingImpl;
import cn.callerio.news.databinding.WebTitleBarCloseBindingImpl;
import cn.callerio.news.databinding.WithDarwRedPacketCoinViewBindingImpl;
import cn.callerio.news.databinding.WithDarwRedPacketItemViewBindingImpl;

/**
 * Declares no fields, so the result of createBinding depends only on its arguments, and calls
 * share no state held by this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Creates the binding for layout ids 351 to 400, checking the view's tag first.
     * Returns null for any other id.
     */
    private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // The case labels run from 351 to 400 with no gaps, so all 50 ids in that range are
        // handled here. Every case ends in a return or a throw, so no case falls into the next one
        // and no break is needed. An id with no label skips the whole switch and reaches the final
        // return.
        switch (layoutId) {
            // The lowest id in this block; 350 or anything below it has no label and ends in the
            // null return.
            case 351:
                // equals is called on the string literal rather than on the tag. A null tag
                // therefore gives false instead of a NullPointerException and goes on to the throw
                // below.
                if ("layout/loading_progress_view_0".equals(tag)) {
                    // The binding gets the component and the root view exactly as passed in, and
                    // the method hands back the newly built object.
                    return new LoadingProgressViewBindingImpl(bindingComponent, view);
                }
                // A wrong tag for a known id is an error, not a null result. For example, id 351
                // with the tag "layout/mob_activity_douyin_shop_0" throws here, even though that
                // tag is the right one for id 352; a tag is only accepted under its own id. A null
                // tag gives the message ending "Received: null", because string concatenation
                // turns null into that text.
                throw new IllegalArgumentException("The tag for loading_progress_view is invalid. Received: " + tag);
            case 352:
                if ("layout/mob_activity_douyin_shop_0".equals(tag)) {
                    return new MobActivityDouyinShopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_activity_douyin_shop is invalid. Received: " + tag);
            case 353:
                if ("layout/mob_activity_online_retailers_0".equals(tag)) {
                    return new MobActivityOnlineRetailersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_activity_online_retailers is invalid. Received: " + tag);
            // Ids 354 and 355 have tags that share the long prefix
            // "layout/mob_article_detail_recommend_", but the check is a full equals, so neither
            // tag is accepted for the other id.
            case 354:
                if ("layout/mob_article_detail_recommend_header_0".equals(tag)) {
                    return new MobArticleDetailRecommendHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_article_detail_recommend_header is invalid. Received: " + tag);
            case 355:
                if ("layout/mob_article_detail_recommend_item_0".equals(tag)) {
                    return new MobArticleDetailRecommendItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_article_detail_recommend_item is invalid. Received: " + tag);
            case 356:
                if ("layout/mob_article_feed_item_0".equals(tag)) {
                    return new MobArticleFeedItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_article_feed_item is invalid. Received: " + tag);
            // The tag here differs from case 356 only by "_special" inside the name. Passing
            // "layout/mob_article_feed_item_0" with id 357 throws, because there is no partial or
            // prefix matching.
            case 357:
                if ("layout/mob_article_feed_special_item_0".equals(tag)) {
                    return new MobArticleFeedSpecialItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_article_feed_special_item is invalid. Received: " + tag);
            case 358:
                if ("layout/mob_detail_comment_header_0".equals(tag)) {
                    return new MobDetailCommentHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_detail_comment_header is invalid. Received: " + tag);
            case 359:
                if ("layout/mob_detail_comment_insert_0".equals(tag)) {
                    return new MobDetailCommentInsertBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_detail_comment_insert is invalid. Received: " + tag);
            case 360:
                if ("layout/mob_home_bottom_list_flow_0".equals(tag)) {
                    return new MobHomeBottomListFlowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_home_bottom_list_flow is invalid. Received: " + tag);
            case 361:
                if ("layout/mob_material_splash_0".equals(tag)) {
                    return new MobMaterialSplashBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_material_splash is invalid. Received: " + tag);
            // Ids 362, 363 and 364 are the footer, header and item of one family of names. Each
            // accepts only its own tag, so swapping two ids in a caller gives an exception rather
            // than the wrong binding class.
            case 362:
                if ("layout/mob_video_detail_recommend_footer_0".equals(tag)) {
                    return new MobVideoDetailRecommendFooterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_video_detail_recommend_footer is invalid. Received: " + tag);
            case 363:
                if ("layout/mob_video_detail_recommend_header_0".equals(tag)) {
                    return new MobVideoDetailRecommendHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_video_detail_recommend_header is invalid. Received: " + tag);
            case 364:
                if ("layout/mob_video_detail_recommend_item_0".equals(tag)) {
                    return new MobVideoDetailRecommendItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_video_detail_recommend_item is invalid. Received: " + tag);
            case 365:
                if ("layout/mob_video_play_area_0".equals(tag)) {
                    return new MobVideoPlayAreaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_video_play_area is invalid. Received: " + tag);
            case 366:
                if ("layout/mob_view_dialog_list_flow_0".equals(tag)) {
                    return new MobViewDialogListFlowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_view_dialog_list_flow is invalid. Received: " + tag);
            case 367:
                if ("layout/mob_view_video_feed_media_0".equals(tag)) {
                    return new MobViewVideoFeedMediaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mob_view_video_feed_media is invalid. Received: " + tag);
            // Ids 368 and 369 show that matching is exact. Id 368 with "layout/money_item_0"
            // returns a MoneyItemBindingImpl. Id 368 with "layout/money_item_new_0" throws,
            // because that string belongs to id 369.
            case 368:
                if ("layout/money_item_0".equals(tag)) {
                    return new MoneyItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for money_item is invalid. Received: " + tag);
            case 369:
                if ("layout/money_item_new_0".equals(tag)) {
                    return new MoneyItemNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for money_item_new is invalid. Received: " + tag);
            case 370:
                if ("layout/phone_identification_0".equals(tag)) {
                    return new PhoneIdentificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for phone_identification is invalid. Received: " + tag);
            case 371:
                if ("layout/popup_article_topic_card_0".equals(tag)) {
                    return new PopupArticleTopicCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popup_article_topic_card is invalid. Received: " + tag);
            case 372:
                if ("layout/prompt_video_accelerate_0".equals(tag)) {
                    return new PromptVideoAccelerateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for prompt_video_accelerate is invalid. Received: " + tag);
            case 373:
                if ("layout/review_app_layout_0".equals(tag)) {
                    return new ReviewAppLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for review_app_layout is invalid. Received: " + tag);
            case 374:
                if ("layout/sentence_head_view_0".equals(tag)) {
                    return new SentenceHeadViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sentence_head_view is invalid. Received: " + tag);
            // The tags for 375 and 376 differ only in the digit after "phone", so the id and the
            // tag must agree on that one character.
            case 375:
                if ("layout/simple_bind_phone1_activity_0".equals(tag)) {
                    return new SimpleBindPhone1ActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for simple_bind_phone1_activity is invalid. Received: " + tag);
            case 376:
                if ("layout/simple_bind_phone2_activity_0".equals(tag)) {
                    return new SimpleBindPhone2ActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for simple_bind_phone2_activity is invalid. Received: " + tag);
            case 377:
                if ("layout/snack_textfont_0".equals(tag)) {
                    return new SnackTextfontBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for snack_textfont is invalid. Received: " + tag);
            case 378:
                if ("layout/subscribe_category_item_0".equals(tag)) {
                    return new SubscribeCategoryItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for subscribe_category_item is invalid. Received: " + tag);
            case 379:
                if ("layout/task_center_grid_item_view_0".equals(tag)) {
                    return new TaskCenterGridItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for task_center_grid_item_view is invalid. Received: " + tag);
            case 380:
                if ("layout/task_center_hot_share_item_view_0".equals(tag)) {
                    return new TaskCenterHotShareItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for task_center_hot_share_item_view is invalid. Received: " + tag);
            case 381:
                if ("layout/task_center_sign_success_red_0".equals(tag)) {
                    return new TaskCenterSignSuccessRedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for task_center_sign_success_red is invalid. Received: " + tag);
            case 382:
                if ("layout/timed_record_layout_0".equals(tag)) {
                    return new TimedRecordLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timed_record_layout is invalid. Received: " + tag);
            // Each class name here is the layout name in camel case with "BindingImpl" added. A
            // layout whose own name ends in "binding", like title_bar_binding, therefore gives the
            // doubled word in TitleBarBindingBindingImpl.
            case 383:
                if ("layout/title_bar_binding_0".equals(tag)) {
                    return new TitleBarBindingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for title_bar_binding is invalid. Received: " + tag);
            case 384:
                if ("layout/user_center_header_0".equals(tag)) {
                    return new UserCenterHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for user_center_header is invalid. Received: " + tag);
            case 385:
                if ("layout/view_browse_interstitial_guide_0".equals(tag)) {
                    return new ViewBrowseInterstitialGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_browse_interstitial_guide is invalid. Received: " + tag);
            case 386:
                if ("layout/view_browse_profitable_guide_0".equals(tag)) {
                    return new ViewBrowseProfitableGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_browse_profitable_guide is invalid. Received: " + tag);
            case 387:
                if ("layout/view_float_read_withdraw_window_0".equals(tag)) {
                    return new ViewFloatReadWithdrawWindowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_float_read_withdraw_window is invalid. Received: " + tag);
            case 388:
                if ("layout/view_float_task_time_window_0".equals(tag)) {
                    return new ViewFloatTaskTimeWindowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_float_task_time_window is invalid. Received: " + tag);
            case 389:
                if ("layout/view_media_assist_0".equals(tag)) {
                    return new ViewMediaAssistBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_media_assist is invalid. Received: " + tag);
            case 390:
                if ("layout/view_short_video_reward_toast_0".equals(tag)) {
                    return new ViewShortVideoRewardToastBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_short_video_reward_toast is invalid. Received: " + tag);
            case 391:
                if ("layout/view_task_center_bubble_layout_0".equals(tag)) {
                    return new ViewTaskCenterBubbleLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_task_center_bubble_layout is invalid. Received: " + tag);
            // The "_0" suffix always comes after the full layout name. Here the tag is
            // "layout/view_task_center_reward_toast_0", while id 393 expects
            // "layout/view_task_center_reward_toast_1_0", where "_1" is part of the name.
            case 392:
                if ("layout/view_task_center_reward_toast_0".equals(tag)) {
                    return new ViewTaskCenterRewardToastBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_task_center_reward_toast is invalid. Received: " + tag);
            // If this id is given the tag of id 392, "layout/view_task_center_reward_toast_0", it
            // throws. The message names view_task_center_reward_toast_1, the layout this id
            // expects, not the layout the tag came from.
            case 393:
                if ("layout/view_task_center_reward_toast_1_0".equals(tag)) {
                    return new ViewTaskCenterRewardToast1BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_task_center_reward_toast_1 is invalid. Received: " + tag);
            case 394:
                if ("layout/view_task_center_withdarw_hint_0".equals(tag)) {
                    return new ViewTaskCenterWithdarwHintBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_task_center_withdarw_hint is invalid. Received: " + tag);
            // The tag and class names in this case and the next are spelled exactly as they stand.
            // The equals check compares character by character, so the literal must stay identical
            // to the tag on the view.
            case 395:
                if ("layout/view_task_centerr_rewad_read_article_0".equals(tag)) {
                    return new ViewTaskCenterrRewadReadArticleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_task_centerr_rewad_read_article is invalid. Received: " + tag);
            // Id 396 adds "_item" to the name used by id 395. The two are kept apart by the
            // full-string comparison, just like the other pairs that share a prefix.
            case 396:
                if ("layout/view_task_centerr_rewad_read_article_item_0".equals(tag)) {
                    return new ViewTaskCenterrRewadReadArticleItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_task_centerr_rewad_read_article_item is invalid. Received: " + tag);
            // Id 397 matches its tag the same way as every other case; only the constructor call
            // below is different.
            case 397:
                if ("layout/view_timer_com_task_0".equals(tag)) {
                    // This is the only case that wraps the root view in a one-element View array.
                    // The other 49 cases pass the View itself. When a case is added or changed,
                    // the argument's shape has to match the constructor the binding class
                    // declares, or the code will not compile.
                    return new ViewTimerComTaskBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_timer_com_task is invalid. Received: " + tag);
            case 398:
                if ("layout/web_title_bar_close_0".equals(tag)) {
                    return new WebTitleBarCloseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for web_title_bar_close is invalid. Received: " + tag);
            // Ids 399 and 400 share the prefix "layout/with_darw_red_packet_" and differ only in
            // coin_view versus item_view.
            case 399:
                if ("layout/with_darw_red_packet_coin_view_0".equals(tag)) {
                    return new WithDarwRedPacketCoinViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for with_darw_red_packet_coin_view is invalid. Received: " + tag);
            // The highest id in this block; 401 or above, like 350 or below, falls past the switch
            // to the null return.
            case 400:
                if ("layout/with_darw_red_packet_item_view_0".equals(tag)) {
                    return new WithDarwRedPacketItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for with_darw_red_packet_item_view is invalid. Received: " + tag);
        }
        // Reached only when layoutId is outside 351 to 400, because every labelled case returns or
        // throws first. For example, id 350 with any tag, even null, returns null. Id 400 with the
        // wrong tag throws and never gets here.
        return null;
    }
}
