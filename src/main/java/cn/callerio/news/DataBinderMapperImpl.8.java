/*
 * Turns an integer layout id and the tag of an inflated root view into a new generated
 * ViewDataBinding, covering ids 301 through 350 with one binding class per id. The private method
 * switches on the id and compares the tag with the one string that id accepts. It then constructs
 * the binding around the view, throws IllegalArgumentException, or returns null when the id
 * matches no case. The DataBindingComponent is handed unchanged to every constructor, and nothing
 * is stored between calls, so each result depends only on the arguments.
 */
package cn.callerio.news;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.databinding.ItemSimpleMobRoi10BindingImpl;
import cn.callerio.news.databinding.ItemSimpleMobRoi12BindingImpl;
import cn.callerio.news.databinding.ItemTaskCenterDailyReadChapterTaskBindingImpl;
import cn.callerio.news.databinding.ItemTaskCenterDailyXh145RedTaskBindingImpl;
import cn.callerio.news.databinding.ItemTaskCenterWqReadTaskLayoutBindingImpl;
import cn.callerio.news.databinding.ItemTaskYlhRewardTaskDailyBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskChildBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskChildNewBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskChildRewardVideoBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskChildVideoBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskItemBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskItemNewBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskListFlowBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterNewcomerTaskV3BindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterSignBindingImpl;
import cn.callerio.news.databinding.ItemTopicUpHeaderLayoutBindingImpl;
import cn.callerio.news.databinding.ItemWithdrawRecordHistoryBindingImpl;
import cn.callerio.news.databinding.ItemWqReadTaskLayoutBindingImpl;
import cn.callerio.news.databinding.LayoutCenterLoadingBindingImpl;
import cn.callerio.news.databinding.LayoutDailyWithdrawFloatViewBindingImpl;
import cn.callerio.news.databinding.LayoutDramaFloatRewardViewBindingImpl;
import cn.callerio.news.databinding.LayoutHomeArticleReadGuideBindingImpl;
import cn.callerio.news.databinding.LayoutHomeBottomProgressViewBindingImpl;
import cn.callerio.news.databinding.LayoutHotRankHeaderBindingImpl;
import cn.callerio.news.databinding.LayoutRewardAiAgentFloatBindingImpl;
import cn.callerio.news.databinding.LayoutRewardDyShopFloatBindingImpl;
import cn.callerio.news.databinding.LayoutRewardGuide2BindingImpl;
import cn.callerio.news.databinding.LayoutRewardHomeLeftBindingImpl;
import cn.callerio.news.databinding.LayoutRewardProgressViewBindingImpl;
import cn.callerio.news.databinding.LayoutRewardShortVideoBindingImpl;
import cn.callerio.news.databinding.LayoutRewardUpgradeBindingImpl;
import cn.callerio.news.databinding.LayoutRewardV2BindingImpl;
import cn.callerio.news.databinding.LayoutRewardViewBindingImpl;
import cn.callerio.news.databinding.LayoutRewardViewForEggBindingImpl;
import cn.callerio.news.databinding.LayoutRewardViewForNewTaskBindingImpl;
import cn.callerio.news.databinding.LayoutShortVideoBoxApiBindingImpl;
import cn.callerio.news.databinding.LayoutShortVideoBoxBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterDailyWithdrawGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterExtractGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterFloatBoxBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterFloatShakeBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterGridGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterHeaderBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterHeaderCeilingBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterHeaderNewBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterHomePageReadGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterRedpackGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterSignBindingImpl;
import cn.callerio.news.databinding.LayoutTaskcenter7daySignBindingImpl;
import cn.callerio.news.databinding.LayoutWechatWithdrawWindowBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper; no fields are declared here, so the lookup
 * below works purely from its parameters and keeps no state between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 301-350 to their generated bindings; a tag that does not match the layout throws.
  private final ViewDataBinding getBindingByLayoutId(DataBindingComponent dataBindingComponent,
        View view, int localizedLayoutId, Object tag) {
    // Every case ends in either a return or a throw, so control never falls from one case into the
    // next. Only an id that matches no case leaves the switch and reaches the null return at the
    // end.
    switch(localizedLayoutId) {
      // Worked example: id 301 with tag "layout/item_simple_mob_roi_10_0" builds
      // ItemSimpleMobRoi10BindingImpl around the given view. Any other tag goes to the throw
      // below, even one that another id would accept.
      case 301: {
        // equals is called on the literal, not on tag, so a null tag raises no
        // NullPointerException here. It just fails the match, and the exception message then shows
        // "null". A tag that is not a String also fails, because String.equals only matches
        // another String with the same characters.
        if ("layout/item_simple_mob_roi_10_0".equals(tag)) {
          return new ItemSimpleMobRoi10BindingImpl(dataBindingComponent, view);
        }
        // The message drops the "layout/" prefix and "_0" suffix from the expected tag and appends
        // the received tag. This lets a mismatched view be told apart from a mismatched id when
        // reading the stack trace.
        throw new IllegalArgumentException("The tag for item_simple_mob_roi_10 is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_simple_mob_roi_12_0".equals(tag)) {
          return new ItemSimpleMobRoi12BindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_mob_roi_12 is invalid. Received: " + tag);
      }
      // Each case pairs three things that must stay consistent: the id, the exact tag literal, and
      // the binding class constructed. Changing one without the others makes valid views throw or
      // builds the wrong binding.
      case 303: {
        if ("layout/item_task_center_daily_read_chapter_task_0".equals(tag)) {
          return new ItemTaskCenterDailyReadChapterTaskBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_center_daily_read_chapter_task is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_task_center_daily_xh_145_red_task_0".equals(tag)) {
          return new ItemTaskCenterDailyXh145RedTaskBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_center_daily_xh_145_red_task is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_task_center_wq_read_task_layout_0".equals(tag)) {
          return new ItemTaskCenterWqReadTaskLayoutBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_center_wq_read_task_layout is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_task_ylh_reward_task_daily_0".equals(tag)) {
          return new ItemTaskYlhRewardTaskDailyBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_ylh_reward_task_daily is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_taskcenter_list_task_child_0".equals(tag)) {
          return new ItemTaskcenterListTaskChildBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_list_task_child is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_taskcenter_list_task_child_new_0".equals(tag)) {
          return new ItemTaskcenterListTaskChildNewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_list_task_child_new is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/item_taskcenter_list_task_child_reward_video_0".equals(tag)) {
          return new ItemTaskcenterListTaskChildRewardVideoBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_list_task_child_reward_video is invalid. Received: " + tag);
      }
      // The tag match is exact and case sensitive. For example,
      // "layout/item_taskcenter_list_task_child_video_0" is accepted here, while the same text
      // without the trailing "_0" is rejected.
      case 310: {
        if ("layout/item_taskcenter_list_task_child_video_0".equals(tag)) {
          return new ItemTaskcenterListTaskChildVideoBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_list_task_child_video is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/item_taskcenter_list_task_item_0".equals(tag)) {
          return new ItemTaskcenterListTaskItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_list_task_item is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/item_taskcenter_list_task_item_new_0".equals(tag)) {
          return new ItemTaskcenterListTaskItemNewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_list_task_item_new is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/item_taskcenter_list_task_list_flow_0".equals(tag)) {
          return new ItemTaskcenterListTaskListFlowBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_list_task_list_flow is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/item_taskcenter_newcomer_task_v3_0".equals(tag)) {
          return new ItemTaskcenterNewcomerTaskV3BindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_newcomer_task_v3 is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/item_taskcenter_sign_0".equals(tag)) {
          return new ItemTaskcenterSignBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_taskcenter_sign is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/item_topic_up_header_layout_0".equals(tag)) {
          return new ItemTopicUpHeaderLayoutBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_up_header_layout is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/item_withdraw_record_history_0".equals(tag)) {
          // Worked example: id 317 with tag "layout/item_wq_read_task_layout_0" throws, even
          // though that exact tag is accepted under id 318. A tag is only checked against the one
          // string belonging to the id passed in.
          return new ItemWithdrawRecordHistoryBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_record_history is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/item_wq_read_task_layout_0".equals(tag)) {
          return new ItemWqReadTaskLayoutBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wq_read_task_layout is invalid. Received: " + tag);
      }
      // From this id on, the tags use the "layout/layout_" pattern instead of "layout/item_". The
      // check treats both the same way, as plain string literals.
      case 319: {
        if ("layout/layout_center_loading_0".equals(tag)) {
          return new LayoutCenterLoadingBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_center_loading is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/layout_daily_withdraw_float_view_0".equals(tag)) {
          // This binding is built from a one-element View array holding the root view instead of
          // the bare view, so its constructor takes the array form. Ids 325, 330, 336, 340 and 341
          // use the same wrapping; every other case passes the view directly.
          return new LayoutDailyWithdrawFloatViewBindingImpl(dataBindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_daily_withdraw_float_view is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/layout_drama_float_reward_view_0".equals(tag)) {
          return new LayoutDramaFloatRewardViewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_drama_float_reward_view is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/layout_home_article_read_guide_0".equals(tag)) {
          return new LayoutHomeArticleReadGuideBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_article_read_guide is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/layout_home_bottom_progress_view_0".equals(tag)) {
          return new LayoutHomeBottomProgressViewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_bottom_progress_view is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/layout_hot_rank_header_0".equals(tag)) {
          return new LayoutHotRankHeaderBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_rank_header is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/layout_reward_ai_agent_float_0".equals(tag)) {
          // This case also wraps the view in a new one-element array. Passing the bare view would
          // not match this constructor's array form.
          return new LayoutRewardAiAgentFloatBindingImpl(dataBindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_reward_ai_agent_float is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/layout_reward_dy_shop_float_0".equals(tag)) {
          return new LayoutRewardDyShopFloatBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_dy_shop_float is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/layout_reward_guide2_0".equals(tag)) {
          return new LayoutRewardGuide2BindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_guide2 is invalid. Received: " + tag);
      }
      // Worked example: id 327 with tag "layout/layout_reward_guide2_0" returns
      // LayoutRewardGuide2BindingImpl. A null tag here throws with "Received: null" at the end of
      // the message.
      case 328: {
        if ("layout/layout_reward_home_left_0".equals(tag)) {
          return new LayoutRewardHomeLeftBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_home_left is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/layout_reward_progress_view_0".equals(tag)) {
          return new LayoutRewardProgressViewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_progress_view is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/layout_reward_short_video_0".equals(tag)) {
          // This case uses the array-wrapped form again; the array is created fresh on each call
          // and holds only the given view.
          return new LayoutRewardShortVideoBindingImpl(dataBindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_reward_short_video is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/layout_reward_upgrade_0".equals(tag)) {
          return new LayoutRewardUpgradeBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_upgrade is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/layout_reward_v2_0".equals(tag)) {
          return new LayoutRewardV2BindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_v2 is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/layout_reward_view_0".equals(tag)) {
          return new LayoutRewardViewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_view is invalid. Received: " + tag);
      }
      // Ids 333, 334 and 335 share the "layout_reward_view" prefix, but each accepts only its own
      // full tag. Prefix matches are not enough.
      case 334: {
        if ("layout/layout_reward_view_for_egg_0".equals(tag)) {
          return new LayoutRewardViewForEggBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_view_for_egg is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/layout_reward_view_for_new_task_0".equals(tag)) {
          return new LayoutRewardViewForNewTaskBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_view_for_new_task is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_short_video_box_0".equals(tag)) {
          // This case takes the array form, while the next id, 337, passes its view directly. The
          // two constructor calls are independent, and changing one does not affect the other.
          return new LayoutShortVideoBoxBindingImpl(dataBindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_short_video_box is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_short_video_box_api_0".equals(tag)) {
          // Worked example: id 337 with tag "layout/layout_short_video_box_0" throws, because that
          // tag belongs to 336. Only "layout/layout_short_video_box_api_0" is accepted here.
          return new LayoutShortVideoBoxApiBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_box_api is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_task_center_daily_withdraw_guide_0".equals(tag)) {
          return new LayoutTaskCenterDailyWithdrawGuideBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_daily_withdraw_guide is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_task_center_extract_guide_0".equals(tag)) {
          return new LayoutTaskCenterExtractGuideBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_extract_guide is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_task_center_float_box_0".equals(tag)) {
          // Ids 340 and 341 are the last cases that wrap the view in a one-element array before
          // construction.
          return new LayoutTaskCenterFloatBoxBindingImpl(dataBindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_task_center_float_box is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/layout_task_center_float_shake_0".equals(tag)) {
          // As with the other array cases, the binding receives exactly one view in the array. No
          // other views are gathered by this method.
          return new LayoutTaskCenterFloatShakeBindingImpl(dataBindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_task_center_float_shake is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_task_center_grid_guide_0".equals(tag)) {
          return new LayoutTaskCenterGridGuideBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_grid_guide is invalid. Received: " + tag);
      }
      // Ids 343, 344 and 345 all map to task-center header layouts, but each has a distinct tag
      // and binding class. A view inflated from one layout is rejected under the others' ids.
      case 343: {
        if ("layout/layout_task_center_header_0".equals(tag)) {
          return new LayoutTaskCenterHeaderBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_header is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_task_center_header_ceiling_0".equals(tag)) {
          return new LayoutTaskCenterHeaderCeilingBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_header_ceiling is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_task_center_header_new_0".equals(tag)) {
          return new LayoutTaskCenterHeaderNewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_header_new is invalid. Received: " + tag);
      }
      // A new binding instance is created on every successful call; nothing is cached. Calling
      // twice with the same view yields two separate binding objects.
      case 346: {
        if ("layout/layout_task_center_home_page_read_guide_0".equals(tag)) {
          return new LayoutTaskCenterHomePageReadGuideBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_home_page_read_guide is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_task_center_redpack_guide_0".equals(tag)) {
          return new LayoutTaskCenterRedpackGuideBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_redpack_guide is invalid. Received: " + tag);
      }
      // Worked example: id 348 with tag "layout/layout_task_center_sign_0" returns
      // LayoutTaskCenterSignBindingImpl. The tag "layout/item_taskcenter_sign_0" is rejected here,
      // because it belongs to id 315.
      case 348: {
        if ("layout/layout_task_center_sign_0".equals(tag)) {
          return new LayoutTaskCenterSignBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_sign is invalid. Received: " + tag);
      }
      // The tag text contains digits, "7day". The match is still a literal string comparison with
      // no parsing.
      case 349: {
        if ("layout/layout_taskcenter_7day_sign_0".equals(tag)) {
          return new LayoutTaskcenter7daySignBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_taskcenter_7day_sign is invalid. Received: " + tag);
      }
      // This is the highest id handled. An id above 350 needs its own case with a tag check and
      // throw; without one, it would reach the null return rather than raising an error.
      case 350: {
        if ("layout/layout_wechat_withdraw_window_0".equals(tag)) {
          return new LayoutWechatWithdrawWindowBindingImpl(dataBindingComponent, view);
        }
        // Like every case above, this throws before the switch ends, so a mismatched tag never
        // reaches the null return below.
        throw new IllegalArgumentException("The tag for layout_wechat_withdraw_window is invalid. Received: " + tag);
      }
    }
    // Null rather than an exception is the result for any id outside 301 to 350, including zero
    // and negative values. A caller that uses the result without a null check would fail with a
    // NullPointerException.
    return null;
  }
}
