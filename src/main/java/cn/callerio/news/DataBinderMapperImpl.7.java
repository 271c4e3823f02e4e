/*
 * Turns a root view inflated from one of fifty data-binding layouts into a freshly built binding
 * object for that layout. The caller supplies a layout id from the private constants below and the
 * tag stored on the layout's root view. The switch in createBindingForLayout first picks a case by
 * id, then checks the tag against that case's one accepted string, and only then calls the binding
 * constructor. A known id with the wrong tag throws IllegalArgumentException, while an unknown id
 * yields null, so callers can tell "not one of these layouts" apart from "this layout, but
 * mis-tagged". No state is kept between calls.
 */
package cn.callerio.news;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.databinding.FragmentWithdrawalBindingImpl;
import cn.callerio.news.databinding.FragmentX5WebviewBindingImpl;
import cn.callerio.news.databinding.FrameLayoutBindingImpl;
import cn.callerio.news.databinding.GuideUserActiveCenterBindingImpl;
import cn.callerio.news.databinding.GuideWithDrawRedCoinBindingImpl;
import cn.callerio.news.databinding.HeaderDramaHomeHistoryBindingImpl;
import cn.callerio.news.databinding.HeaderDramaHomeRecommendCardBindingImpl;
import cn.callerio.news.databinding.HomeAppWidgetEntranceViewBindingImpl;
import cn.callerio.news.databinding.HomeChannelHotRankBindingImpl;
import cn.callerio.news.databinding.HomeDurationViewBindingImpl;
import cn.callerio.news.databinding.InArticleBottomTypeBindingImpl;
import cn.callerio.news.databinding.InItemUserCenterActiveBindingImpl;
import cn.callerio.news.databinding.InUserActiveCenterBindingImpl;
import cn.callerio.news.databinding.InUserLineBanner1BindingImpl;
import cn.callerio.news.databinding.InUserLineBanner2BindingImpl;
import cn.callerio.news.databinding.InUserLineBindingImpl;
import cn.callerio.news.databinding.InUserLineBodyBindingImpl;
import cn.callerio.news.databinding.InUserLineFoot1V2BindingImpl;
import cn.callerio.news.databinding.InUserLineHeaderBindingImpl;
import cn.callerio.news.databinding.ItemArticleHotRankBindingImpl;
import cn.callerio.news.databinding.ItemArticleInteractiveBindingImpl;
import cn.callerio.news.databinding.ItemArticleTopicBindingImpl;
import cn.callerio.news.databinding.ItemArticleTopicOldBindingImpl;
import cn.callerio.news.databinding.ItemArticleWqWechatReadTaskBindingImpl;
import cn.callerio.news.databinding.ItemArticlelistBindingImpl;
import cn.callerio.news.databinding.ItemDramaPickBindingImpl;
import cn.callerio.news.databinding.ItemDramaRewardVideoBindingImpl;
import cn.callerio.news.databinding.ItemDramaSearchResultBindingImpl;
import cn.callerio.news.databinding.ItemDramaSeriesBindingImpl;
import cn.callerio.news.databinding.ItemDramaVideoApiAllBindingImpl;
import cn.callerio.news.databinding.ItemDramaVideoApiHistoryBindingImpl;
import cn.callerio.news.databinding.ItemDramaVideoBindingImpl;
import cn.callerio.news.databinding.ItemDramaVideoFavoriteBindingImpl;
import cn.callerio.news.databinding.ItemDramaVideoHistory2BindingImpl;
import cn.callerio.news.databinding.ItemDramaVideoHistoryBindingImpl;
import cn.callerio.news.databinding.ItemDramaVideoRecommendHomeBindingImpl;
import cn.callerio.news.databinding.ItemListTopicActionItemLayoutBindingImpl;
import cn.callerio.news.databinding.ItemListTopicBottomLayoutBindingImpl;
import cn.callerio.news.databinding.ItemListTopicHearderBindingImpl;
import cn.callerio.news.databinding.ItemListTopicTitleLayoutBindingImpl;
import cn.callerio.news.databinding.ItemMarketTaskBindingImpl;
import cn.callerio.news.databinding.ItemMediaAssistBindingImpl;
import cn.callerio.news.databinding.ItemPromoteMediaValueBindingImpl;
import cn.callerio.news.databinding.ItemRcyArticleChannelBindingImpl;
import cn.callerio.news.databinding.ItemRcyCreativeIncomeBindingImpl;
import cn.callerio.news.databinding.ItemRcyDialogUpdateBindingImpl;
import cn.callerio.news.databinding.ItemRcyMyUploadLittleVideoBindingImpl;
import cn.callerio.news.databinding.ItemReadChapterItemLayoutBindingImpl;
import cn.callerio.news.databinding.ItemSentenceImageBindingImpl;
import cn.callerio.news.databinding.ItemShareBindingImpl;

/**
 * Every field below is a static final int, so dispatching on them needs no instance state, and the
 * method returns a new binding object on each successful call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids run from 251 upward, one per layout, in the alphabetical order of the layout names used in
   * the tag strings. The values must stay distinct, because Java rejects duplicate case labels in
   * the switch, and a caller passing a number outside them gets null back.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAWAL = 251;

  private static final int LAYOUT_FRAGMENTX5WEBVIEW = 252;

  /**
   * 253 is one of three ids whose binding constructor is given a View array instead of a single
   * View; the others are 258 and 260.
   */
  private static final int LAYOUT_FRAMELAYOUT = 253;

  private static final int LAYOUT_GUIDEUSERACTIVECENTER = 254;

  private static final int LAYOUT_GUIDEWITHDRAWREDCOIN = 255;

  private static final int LAYOUT_HEADERDRAMAHOMEHISTORY = 256;

  private static final int LAYOUT_HEADERDRAMAHOMERECOMMENDCARD = 257;

  private static final int LAYOUT_HOMEAPPWIDGETENTRANCEVIEW = 258;

  private static final int LAYOUT_HOMECHANNELHOTRANK = 259;

  private static final int LAYOUT_HOMEDURATIONVIEW = 260;

  private static final int LAYOUT_INARTICLEBOTTOMTYPE = 261;

  private static final int LAYOUT_INITEMUSERCENTERACTIVE = 262;

  private static final int LAYOUT_INUSERACTIVECENTER = 263;

  /**
   * in_user_line sorts ahead of in_user_line_banner1 and the other longer names that share its
   * prefix, which is why it gets the lower id, 264.
   */
  private static final int LAYOUT_INUSERLINE = 264;

  private static final int LAYOUT_INUSERLINEBANNER1 = 265;

  private static final int LAYOUT_INUSERLINEBANNER2 = 266;

  private static final int LAYOUT_INUSERLINEBODY = 267;

  private static final int LAYOUT_INUSERLINEFOOT1V2 = 268;

  private static final int LAYOUT_INUSERLINEHEADER = 269;

  private static final int LAYOUT_ITEMARTICLEHOTRANK = 270;

  private static final int LAYOUT_ITEMARTICLEINTERACTIVE = 271;

  private static final int LAYOUT_ITEMARTICLETOPIC = 272;

  private static final int LAYOUT_ITEMARTICLETOPICOLD = 273;

  private static final int LAYOUT_ITEMARTICLEWQWECHATREADTASK = 274;

  private static final int LAYOUT_ITEMARTICLELIST = 275;

  /**
   * Ids 276 to 286 cover the eleven layouts whose names begin with item_drama. Ids 280 to 286 all
   * start with item_drama_video, so each depends entirely on its own exact tag string to be told
   * apart.
   */
  private static final int LAYOUT_ITEMDRAMAPICK = 276;

  private static final int LAYOUT_ITEMDRAMAREWARDVIDEO = 277;

  private static final int LAYOUT_ITEMDRAMASEARCHRESULT = 278;

  private static final int LAYOUT_ITEMDRAMASERIES = 279;

  private static final int LAYOUT_ITEMDRAMAVIDEO = 280;

  private static final int LAYOUT_ITEMDRAMAVIDEOAPIALL = 281;

  private static final int LAYOUT_ITEMDRAMAVIDEOAPIHISTORY = 282;

  private static final int LAYOUT_ITEMDRAMAVIDEOFAVORITE = 283;

  private static final int LAYOUT_ITEMDRAMAVIDEOHISTORY = 284;

  /**
   * The constant drops the underscore, but the layout name is item_drama_video_history_2, so the
   * tag that case 285 accepts is item_drama_video_history_2_0.
   */
  private static final int LAYOUT_ITEMDRAMAVIDEOHISTORY2 = 285;

  private static final int LAYOUT_ITEMDRAMAVIDEORECOMMENDHOME = 286;

  /**
   * Ids 287 to 290 are the four item_list_topic layouts, and 294 to 297 below are the four
   * item_rcy layouts; each group is contiguous because of the alphabetical ordering.
   */
  private static final int LAYOUT_ITEMLISTTOPICACTIONITEMLAYOUT = 287;

  private static final int LAYOUT_ITEMLISTTOPICBOTTOMLAYOUT = 288;

  private static final int LAYOUT_ITEMLISTTOPICHEARDER = 289;

  private static final int LAYOUT_ITEMLISTTOPICTITLELAYOUT = 290;

  private static final int LAYOUT_ITEMMARKETTASK = 291;

  private static final int LAYOUT_ITEMMEDIAASSIST = 292;

  private static final int LAYOUT_ITEMPROMOTEMEDIAVALUE = 293;

  private static final int LAYOUT_ITEMRCYARTICLECHANNEL = 294;

  private static final int LAYOUT_ITEMRCYCREATIVEINCOME = 295;

  private static final int LAYOUT_ITEMRCYDIALOGUPDATE = 296;

  private static final int LAYOUT_ITEMRCYMYUPLOADLITTLEVIDEO = 297;

  private static final int LAYOUT_ITEMREADCHAPTERITEMLAYOUT = 298;

  private static final int LAYOUT_ITEMSENTENCEIMAGE = 299;

  /**
   * 300 closes the range: from 251 to 300 there are fifty consecutive values with no gaps, and
   * there is one case in the switch for each of them.
   */
  private static final int LAYOUT_ITEMSHARE = 300;

  // Maps internal layout ids 251 to 300 to their binding classes, checking the layout tag
  // before creating each binding.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id alone chooses the case, and the tag is examined only inside that case. A valid tag
    // paired with the wrong id therefore still fails: id 251 with tag "layout/item_share_0" lands
    // in the fragment_withdrawal case and throws that layout's exception, rather than building an
    // ItemShareBindingImpl.
    switch (internalId) {
      // Each case compares with the string literal on the left, so a null tag makes equals return
      // false instead of raising NullPointerException. Control then reaches the throw, and the
      // message ends in "Received: null".
      case  LAYOUT_FRAGMENTWITHDRAWAL: {
        // Only an exact match succeeds. "layout/fragment_withdrawal_1" fails, and so does a tag
        // object that is not a String, since String.equals returns false for any non-String
        // argument.
        if ("layout/fragment_withdrawal_0".equals(tag)) {
          return new FragmentWithdrawalBindingImpl(component, view);
        }
        // Throwing here rather than falling through to the final return keeps a known id with a
        // bad tag from looking like an unknown id. The message names the expected layout and
        // appends the received tag through string concatenation.
        throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTX5WEBVIEW: {
        if ("layout/fragment_x5_webview_0".equals(tag)) {
          // As in every single-view case, the component and the view pass to the constructor
          // unchanged, and this method keeps no reference to either after returning.
          return new FragmentX5WebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x5_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMELAYOUT: {
        if ("layout/frame_layout_0".equals(tag)) {
          // This constructor takes an array of root views, so the single view is wrapped in a new
          // one-element array before construction. For example, id 253 with tag
          // "layout/frame_layout_0" builds FrameLayoutBindingImpl over {view}.
          return new FrameLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for frame_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDEUSERACTIVECENTER: {
        if ("layout/guide_user_active_center_0".equals(tag)) {
          return new GuideUserActiveCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_user_active_center is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDEWITHDRAWREDCOIN: {
        if ("layout/guide_with_draw_red_coin_0".equals(tag)) {
          return new GuideWithDrawRedCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_with_draw_red_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERDRAMAHOMEHISTORY: {
        if ("layout/header_drama_home_history_0".equals(tag)) {
          return new HeaderDramaHomeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_drama_home_history is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERDRAMAHOMERECOMMENDCARD: {
        if ("layout/header_drama_home_recommend_card_0".equals(tag)) {
          return new HeaderDramaHomeRecommendCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_drama_home_recommend_card is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEAPPWIDGETENTRANCEVIEW: {
        if ("layout/home_app_widget_entrance_view_0".equals(tag)) {
          // The view is wrapped in a one-element array for the same reason as in the frame_layout
          // case, because this constructor also takes a View array.
          return new HomeAppWidgetEntranceViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for home_app_widget_entrance_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECHANNELHOTRANK: {
        if ("layout/home_channel_hot_rank_0".equals(tag)) {
          return new HomeChannelHotRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_channel_hot_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDURATIONVIEW: {
        if ("layout/home_duration_view_0".equals(tag)) {
          // home_duration_view is the third and last of the array-taking constructors. Every other
          // case passes the bare view.
          return new HomeDurationViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for home_duration_view is invalid. Received: " + tag);
      }
      case  LAYOUT_INARTICLEBOTTOMTYPE: {
        if ("layout/in_article_bottom_type_0".equals(tag)) {
          return new InArticleBottomTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_article_bottom_type is invalid. Received: " + tag);
      }
      case  LAYOUT_INITEMUSERCENTERACTIVE: {
        if ("layout/in_item_user_center_active_0".equals(tag)) {
          return new InItemUserCenterActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_item_user_center_active is invalid. Received: " + tag);
      }
      case  LAYOUT_INUSERACTIVECENTER: {
        if ("layout/in_user_active_center_0".equals(tag)) {
          return new InUserActiveCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_user_active_center is invalid. Received: " + tag);
      }
      case  LAYOUT_INUSERLINE: {
        // The match is whole-string, so a shared prefix does not help. Id 264 with tag
        // "layout/in_user_line_banner1_0" fails this check and throws, even though that tag is
        // valid for id 265.
        if ("layout/in_user_line_0".equals(tag)) {
          return new InUserLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_user_line is invalid. Received: " + tag);
      }
      case  LAYOUT_INUSERLINEBANNER1: {
        if ("layout/in_user_line_banner1_0".equals(tag)) {
          return new InUserLineBanner1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_user_line_banner1 is invalid. Received: " + tag);
      }
      case  LAYOUT_INUSERLINEBANNER2: {
        if ("layout/in_user_line_banner2_0".equals(tag)) {
          return new InUserLineBanner2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_user_line_banner2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INUSERLINEBODY: {
        if ("layout/in_user_line_body_0".equals(tag)) {
          return new InUserLineBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_user_line_body is invalid. Received: " + tag);
      }
      case  LAYOUT_INUSERLINEFOOT1V2: {
        // The constant name drops the underscores of in_user_line_foot1_v2, so this literal is the
        // place to read the exact layout name that the root tag must carry.
        if ("layout/in_user_line_foot1_v2_0".equals(tag)) {
          return new InUserLineFoot1V2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_user_line_foot1_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INUSERLINEHEADER: {
        if ("layout/in_user_line_header_0".equals(tag)) {
          return new InUserLineHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_user_line_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLEHOTRANK: {
        if ("layout/item_article_hot_rank_0".equals(tag)) {
          return new ItemArticleHotRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_hot_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLEINTERACTIVE: {
        if ("layout/item_article_interactive_0".equals(tag)) {
          return new ItemArticleInteractiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_interactive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLETOPIC: {
        if ("layout/item_article_topic_0".equals(tag)) {
          return new ItemArticleTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLETOPICOLD: {
        if ("layout/item_article_topic_old_0".equals(tag)) {
          return new ItemArticleTopicOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_topic_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLEWQWECHATREADTASK: {
        if ("layout/item_article_wq_wechat_read_task_0".equals(tag)) {
          return new ItemArticleWqWechatReadTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_wq_wechat_read_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLELIST: {
        if ("layout/item_articlelist_0".equals(tag)) {
          return new ItemArticlelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_articlelist is invalid. Received: " + tag);
      }
      // This is the first of the eleven item_drama cases. Each builds a different binding class,
      // so swapping two of their ids would create the wrong binding type for the inflated view.
      case  LAYOUT_ITEMDRAMAPICK: {
        if ("layout/item_drama_pick_0".equals(tag)) {
          return new ItemDramaPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMAREWARDVIDEO: {
        if ("layout/item_drama_reward_video_0".equals(tag)) {
          return new ItemDramaRewardVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_reward_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMASEARCHRESULT: {
        if ("layout/item_drama_search_result_0".equals(tag)) {
          return new ItemDramaSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMASERIES: {
        if ("layout/item_drama_series_0".equals(tag)) {
          return new ItemDramaSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_series is invalid. Received: " + tag);
      }
      // item_drama_video_0 is the shortest of the item_drama_video tags. Exact equality keeps tags
      // like item_drama_video_favorite_0 from being accepted here.
      case  LAYOUT_ITEMDRAMAVIDEO: {
        if ("layout/item_drama_video_0".equals(tag)) {
          return new ItemDramaVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMAVIDEOAPIALL: {
        if ("layout/item_drama_video_api_all_0".equals(tag)) {
          return new ItemDramaVideoApiAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_video_api_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMAVIDEOAPIHISTORY: {
        if ("layout/item_drama_video_api_history_0".equals(tag)) {
          return new ItemDramaVideoApiHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_video_api_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMAVIDEOFAVORITE: {
        if ("layout/item_drama_video_favorite_0".equals(tag)) {
          return new ItemDramaVideoFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_video_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMAVIDEOHISTORY: {
        if ("layout/item_drama_video_history_0".equals(tag)) {
          return new ItemDramaVideoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_video_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMAVIDEOHISTORY2: {
        // In this literal the _2 belongs to the layout name, and the trailing _0 is the suffix
        // that every tag in this method carries.
        if ("layout/item_drama_video_history_2_0".equals(tag)) {
          return new ItemDramaVideoHistory2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_video_history_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMAVIDEORECOMMENDHOME: {
        if ("layout/item_drama_video_recommend_home_0".equals(tag)) {
          return new ItemDramaVideoRecommendHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_video_recommend_home is invalid. Received: " + tag);
      }
      // This is the first of the four item_list_topic cases; their tags differ only in the word
      // after topic_, so each id must be paired with its own layout.
      case  LAYOUT_ITEMLISTTOPICACTIONITEMLAYOUT: {
        if ("layout/item_list_topic_action_item_layout_0".equals(tag)) {
          return new ItemListTopicActionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_topic_action_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTOPICBOTTOMLAYOUT: {
        if ("layout/item_list_topic_bottom_layout_0".equals(tag)) {
          return new ItemListTopicBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_topic_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTOPICHEARDER: {
        if ("layout/item_list_topic_hearder_0".equals(tag)) {
          return new ItemListTopicHearderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_topic_hearder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTOPICTITLELAYOUT: {
        if ("layout/item_list_topic_title_layout_0".equals(tag)) {
          return new ItemListTopicTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_topic_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKETTASK: {
        if ("layout/item_market_task_0".equals(tag)) {
          return new ItemMarketTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIAASSIST: {
        if ("layout/item_media_assist_0".equals(tag)) {
          return new ItemMediaAssistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_assist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTEMEDIAVALUE: {
        if ("layout/item_promote_media_value_0".equals(tag)) {
          return new ItemPromoteMediaValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promote_media_value is invalid. Received: " + tag);
      }
      // This is the first of the four item_rcy cases, ids 294 to 297, each with its own binding
      // class and tag.
      case  LAYOUT_ITEMRCYARTICLECHANNEL: {
        if ("layout/item_rcy_article_channel_0".equals(tag)) {
          return new ItemRcyArticleChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcy_article_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCYCREATIVEINCOME: {
        if ("layout/item_rcy_creative_income_0".equals(tag)) {
          return new ItemRcyCreativeIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcy_creative_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCYDIALOGUPDATE: {
        if ("layout/item_rcy_dialog_update_0".equals(tag)) {
          return new ItemRcyDialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcy_dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRCYMYUPLOADLITTLEVIDEO: {
        if ("layout/item_rcy_my_upload_little_video_0".equals(tag)) {
          return new ItemRcyMyUploadLittleVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcy_my_upload_little_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADCHAPTERITEMLAYOUT: {
        if ("layout/item_read_chapter_item_layout_0".equals(tag)) {
          return new ItemReadChapterItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_chapter_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSENTENCEIMAGE: {
        if ("layout/item_sentence_image_0".equals(tag)) {
          return new ItemSentenceImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sentence_image is invalid. Received: " + tag);
      }
      // The last case is id 300. After it the switch ends, and every case above either returns a
      // binding or throws, so none falls through.
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId equals none of the fifty constants, for example 250 or
    // 301. The tag is never inspected on this path, and the caller receives null rather than an
    // exception.
    return null;
  }
}
