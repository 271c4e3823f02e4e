/*
 * Turns a small local layout id and a view's tag into the generated data binding object for one of
 * fifty dialog layouts. The ids are private constants numbered 101 to 150, and
 * createLayoutBinding2 switches on them, so a caller must already hold one of these local numbers
 * before asking for a binding. For each id, the view's tag must equal one exact string of the form
 * layout/<layout name>_0. A match builds the binding from the given component and view, a mismatch
 * throws IllegalArgumentException, and an id outside the block returns null. No field is written,
 * so calls share no mutable state and each successful call constructs a new binding.
 */
package cn.callerio.news;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.databinding.DialogMobPromoteCvrBindingImpl;
import cn.callerio.news.databinding.DialogMobPromoteCvrRewardBindingImpl;
import cn.callerio.news.databinding.DialogMobPromoteYlhCvrBindingImpl;
import cn.callerio.news.databinding.DialogMyExpBindingImpl;
import cn.callerio.news.databinding.DialogNewTaskBrowseTaskBindingImpl;
import cn.callerio.news.databinding.DialogNewTaskCommonRewardBindingImpl;
import cn.callerio.news.databinding.DialogNewTaskExchangeBindingImpl;
import cn.callerio.news.databinding.DialogNewTaskQuickenWithdrawBindingImpl;
import cn.callerio.news.databinding.DialogNewTaskToast1BindingImpl;
import cn.callerio.news.databinding.DialogNewTaskToast2BindingImpl;
import cn.callerio.news.databinding.DialogNewTaskToast3BindingImpl;
import cn.callerio.news.databinding.DialogNewTaskToast4BindingImpl;
import cn.callerio.news.databinding.DialogNewTaskToast5BindingImpl;
import cn.callerio.news.databinding.DialogNewTaskWithdrawTipsBindingImpl;
import cn.callerio.news.databinding.DialogNewUserReadBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerExtractBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerExtractSuccessBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerGuideReaderBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerInviteFriendsBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerLoginExtractBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerPayWaitBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerReadTipsBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerReaderTipsBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerShareExtractBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerShareFinishBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerShareGuideV2BindingImpl;
import cn.callerio.news.databinding.DialogNewcomerTaskIncomeBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerTaskRewardBindingImpl;
import cn.callerio.news.databinding.DialogOpenRatingBindingImpl;
import cn.callerio.news.databinding.DialogOpenThridBindingImpl;
import cn.callerio.news.databinding.DialogQuitForceShowAdLoadingBindingImpl;
import cn.callerio.news.databinding.DialogReadWithdrawAwardBindingImpl;
import cn.callerio.news.databinding.DialogRedPacketExitBindingImpl;
import cn.callerio.news.databinding.DialogRedPacketSignTomorrowBindingImpl;
import cn.callerio.news.databinding.DialogRedWithDrawPayWaitBindingImpl;
import cn.callerio.news.databinding.DialogRedWithDrawResultBindingImpl;
import cn.callerio.news.databinding.DialogRewardClockInBindingImpl;
import cn.callerio.news.databinding.DialogRewardCommonBindingImpl;
import cn.callerio.news.databinding.DialogRewardDoubleBindingImpl;
import cn.callerio.news.databinding.DialogRewardDouyinShopBindingImpl;
import cn.callerio.news.databinding.DialogRewardGoldEggAcquireBindingImpl;
import cn.callerio.news.databinding.DialogRewardGoldEggPreviewBindingImpl;
import cn.callerio.news.databinding.DialogRewardLoadingBindingImpl;
import cn.callerio.news.databinding.DialogRewardLotteryResultBindingImpl;
import cn.callerio.news.databinding.DialogRewardMediaBindingImpl;
import cn.callerio.news.databinding.DialogRewardStepExchangeDoubleBindingImpl;
import cn.callerio.news.databinding.DialogRewardTaskBoxBindingImpl;
import cn.callerio.news.databinding.DialogRewardVideoAwardBindingImpl;
import cn.callerio.news.databinding.DialogRewardWidgetAutoMakeMoneyDoubleBindingImpl;
import cn.callerio.news.databinding.DialogScoreAnimationBindingImpl;

/**
 * Extends the androidx DataBinderMapper base class; its only fields are compile-time int
 * constants, so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * First of fifty consecutive local ids, 101 to 150, ordered alphabetically by layout name in the
   * same order as the imported binding classes; these small numbers exist only to select a case in
   * the switch below.
   */
  private static final int LAYOUT_DIALOGMOBPROMOTECVR = 101;

  private static final int LAYOUT_DIALOGMOBPROMOTECVRREWARD = 102;

  private static final int LAYOUT_DIALOGMOBPROMOTEYLHCVR = 103;

  private static final int LAYOUT_DIALOGMYEXP = 104;

  private static final int LAYOUT_DIALOGNEWTASKBROWSETASK = 105;

  private static final int LAYOUT_DIALOGNEWTASKCOMMONREWARD = 106;

  private static final int LAYOUT_DIALOGNEWTASKEXCHANGE = 107;

  private static final int LAYOUT_DIALOGNEWTASKQUICKENWITHDRAW = 108;

  /**
   * The five toast ids, 109 to 113, run in step with the digit in the layout name, so toast N has
   * id 108 + N; for example, toast3 is 108 + 3 = 111.
   */
  private static final int LAYOUT_DIALOGNEWTASKTOAST1 = 109;

  private static final int LAYOUT_DIALOGNEWTASKTOAST2 = 110;

  private static final int LAYOUT_DIALOGNEWTASKTOAST3 = 111;

  private static final int LAYOUT_DIALOGNEWTASKTOAST4 = 112;

  private static final int LAYOUT_DIALOGNEWTASKTOAST5 = 113;

  private static final int LAYOUT_DIALOGNEWTASKWITHDRAWTIPS = 114;

  /**
   * The id 115 sits before the newcomer group because, comparing layout names, the underscore
   * after dialog_new sorts before the c of dialog_newcomer.
   */
  private static final int LAYOUT_DIALOGNEWUSERREAD = 115;

  private static final int LAYOUT_DIALOGNEWCOMEREXTRACT = 116;

  private static final int LAYOUT_DIALOGNEWCOMEREXTRACTSUCCESS = 117;

  private static final int LAYOUT_DIALOGNEWCOMERGUIDEREADER = 118;

  private static final int LAYOUT_DIALOGNEWCOMERINVITEFRIENDS = 119;

  private static final int LAYOUT_DIALOGNEWCOMERLOGINEXTRACT = 120;

  private static final int LAYOUT_DIALOGNEWCOMERPAYWAIT = 121;

  /**
   * The ids 122 and 123 belong to two different layouts whose names differ only by read versus
   * reader, so each has its own tag and its own binding class.
   */
  private static final int LAYOUT_DIALOGNEWCOMERREADTIPS = 122;

  private static final int LAYOUT_DIALOGNEWCOMERREADERTIPS = 123;

  private static final int LAYOUT_DIALOGNEWCOMERSHAREEXTRACT = 124;

  private static final int LAYOUT_DIALOGNEWCOMERSHAREFINISH = 125;

  private static final int LAYOUT_DIALOGNEWCOMERSHAREGUIDEV2 = 126;

  private static final int LAYOUT_DIALOGNEWCOMERTASKINCOME = 127;

  private static final int LAYOUT_DIALOGNEWCOMERTASKREWARD = 128;

  private static final int LAYOUT_DIALOGOPENRATING = 129;

  private static final int LAYOUT_DIALOGOPENTHRID = 130;

  private static final int LAYOUT_DIALOGQUITFORCESHOWADLOADING = 131;

  private static final int LAYOUT_DIALOGREADWITHDRAWAWARD = 132;

  private static final int LAYOUT_DIALOGREDPACKETEXIT = 133;

  private static final int LAYOUT_DIALOGREDPACKETSIGNTOMORROW = 134;

  private static final int LAYOUT_DIALOGREDWITHDRAWPAYWAIT = 135;

  private static final int LAYOUT_DIALOGREDWITHDRAWRESULT = 136;

  private static final int LAYOUT_DIALOGREWARDCLOCKIN = 137;

  private static final int LAYOUT_DIALOGREWARDCOMMON = 138;

  private static final int LAYOUT_DIALOGREWARDDOUBLE = 139;

  private static final int LAYOUT_DIALOGREWARDDOUYINSHOP = 140;

  private static final int LAYOUT_DIALOGREWARDGOLDEGGACQUIRE = 141;

  private static final int LAYOUT_DIALOGREWARDGOLDEGGPREVIEW = 142;

  private static final int LAYOUT_DIALOGREWARDLOADING = 143;

  private static final int LAYOUT_DIALOGREWARDLOTTERYRESULT = 144;

  private static final int LAYOUT_DIALOGREWARDMEDIA = 145;

  private static final int LAYOUT_DIALOGREWARDSTEPEXCHANGEDOUBLE = 146;

  private static final int LAYOUT_DIALOGREWARDTASKBOX = 147;

  private static final int LAYOUT_DIALOGREWARDVIDEOAWARD = 148;

  private static final int LAYOUT_DIALOGREWARDWIDGETAUTOMAKEMONEYDOUBLE = 149;

  /**
   * Highest id: 150 - 101 + 1 = 50 ids in all, one per case label below, and no two share a value,
   * since duplicate case labels would not compile.
   */
  private static final int LAYOUT_DIALOGSCOREANIMATION = 150;

  // Builds the binding for a dialog layout id after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch selects on the id alone; the tag only decides, inside a matched case, whether to
    // build or to throw. An id with no case label, such as 100 or 151, skips every case and
    // reaches the final return null.
    switch(localizedLayoutId) {
      // Every case follows one pattern: compare the tag with a fixed literal, build the binding on
      // a match, otherwise throw. Calling equals on the literal rather than on tag means a null
      // tag fails the match instead of raising NullPointerException, and the message then ends
      // with Received: null.
      case  LAYOUT_DIALOGMOBPROMOTECVR: {
        // The tag parameter is typed Object, and String.equals returns false for anything that is
        // not a String, so the tag must be a String with exactly this text.
        if ("layout/dialog_mob_promote_cvr_0".equals(tag)) {
          // The new binding receives the same component and view that were passed in; the tag is
          // not handed on, so this comparison is the only use this method makes of it.
          return new DialogMobPromoteCvrBindingImpl(component, view);
        }
        // The throw leaves the switch, so a wrong tag for a known id never yields null; null is
        // returned only for ids that have no case.
        throw new IllegalArgumentException("The tag for dialog_mob_promote_cvr is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOBPROMOTECVRREWARD: {
        if ("layout/dialog_mob_promote_cvr_reward_0".equals(tag)) {
          return new DialogMobPromoteCvrRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mob_promote_cvr_reward is invalid. Received: " + tag);
      }
      // The comparison is exact and case-sensitive; an upper-case or otherwise altered copy of
      // this string fails equals and throws.
      case  LAYOUT_DIALOGMOBPROMOTEYLHCVR: {
        if ("layout/dialog_mob_promote_ylh_cvr_0".equals(tag)) {
          return new DialogMobPromoteYlhCvrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mob_promote_ylh_cvr is invalid. Received: " + tag);
      }
      // Example: id 104 with tag layout/dialog_my_exp_0 returns a DialogMyExpBindingImpl, while id
      // 104 with layout/dialog_my_exp_1 throws, because only the _0 suffix is accepted.
      case  LAYOUT_DIALOGMYEXP: {
        if ("layout/dialog_my_exp_0".equals(tag)) {
          return new DialogMyExpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_exp is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKBROWSETASK: {
        if ("layout/dialog_new_task_browse_task_0".equals(tag)) {
          return new DialogNewTaskBrowseTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_browse_task is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKCOMMONREWARD: {
        if ("layout/dialog_new_task_common_reward_0".equals(tag)) {
          return new DialogNewTaskCommonRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_common_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKEXCHANGE: {
        if ("layout/dialog_new_task_exchange_0".equals(tag)) {
          return new DialogNewTaskExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKQUICKENWITHDRAW: {
        if ("layout/dialog_new_task_quicken_withdraw_0".equals(tag)) {
          return new DialogNewTaskQuickenWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_quicken_withdraw is invalid. Received: " + tag);
      }
      // Example: id 109 with tag layout/dialog_new_task_toast1_0 yields a Toast1 binding, but the
      // same tag with id 110 throws, because case 110 expects the toast2 tag; the id and the tag
      // must name the same layout.
      case  LAYOUT_DIALOGNEWTASKTOAST1: {
        if ("layout/dialog_new_task_toast1_0".equals(tag)) {
          return new DialogNewTaskToast1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_toast1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKTOAST2: {
        if ("layout/dialog_new_task_toast2_0".equals(tag)) {
          return new DialogNewTaskToast2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_toast2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKTOAST3: {
        if ("layout/dialog_new_task_toast3_0".equals(tag)) {
          return new DialogNewTaskToast3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_toast3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKTOAST4: {
        if ("layout/dialog_new_task_toast4_0".equals(tag)) {
          return new DialogNewTaskToast4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_toast4 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKTOAST5: {
        if ("layout/dialog_new_task_toast5_0".equals(tag)) {
          return new DialogNewTaskToast5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_toast5 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTASKWITHDRAWTIPS: {
        if ("layout/dialog_new_task_withdraw_tips_0".equals(tag)) {
          return new DialogNewTaskWithdrawTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_task_withdraw_tips is invalid. Received: " + tag);
      }
      // Id 115: the tag names dialog_new_user_read, not a newcomer layout, so a newcomer tag
      // passed with this id throws.
      case  LAYOUT_DIALOGNEWUSERREAD: {
        if ("layout/dialog_new_user_read_0".equals(tag)) {
          return new DialogNewUserReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_user_read is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMEREXTRACT: {
        if ("layout/dialog_newcomer_extract_0".equals(tag)) {
          return new DialogNewcomerExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_extract is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMEREXTRACTSUCCESS: {
        if ("layout/dialog_newcomer_extract_success_0".equals(tag)) {
          return new DialogNewcomerExtractSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_extract_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERGUIDEREADER: {
        if ("layout/dialog_newcomer_guide_reader_0".equals(tag)) {
          return new DialogNewcomerGuideReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_guide_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERINVITEFRIENDS: {
        if ("layout/dialog_newcomer_invite_friends_0".equals(tag)) {
          return new DialogNewcomerInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERLOGINEXTRACT: {
        if ("layout/dialog_newcomer_login_extract_0".equals(tag)) {
          return new DialogNewcomerLoginExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_login_extract is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERPAYWAIT: {
        if ("layout/dialog_newcomer_pay_wait_0".equals(tag)) {
          return new DialogNewcomerPayWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_pay_wait is invalid. Received: " + tag);
      }
      // A view tagged for the reader tips layout but passed with id 122 throws here rather than
      // moving on to case 123, because each case ends in a return or a throw and never falls
      // through.
      case  LAYOUT_DIALOGNEWCOMERREADTIPS: {
        if ("layout/dialog_newcomer_read_tips_0".equals(tag)) {
          return new DialogNewcomerReadTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_read_tips is invalid. Received: " + tag);
      }
      // Id 123 accepts only the reader spelling; the read_tips tag is rejected here in the same
      // way.
      case  LAYOUT_DIALOGNEWCOMERREADERTIPS: {
        if ("layout/dialog_newcomer_reader_tips_0".equals(tag)) {
          return new DialogNewcomerReaderTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_reader_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERSHAREEXTRACT: {
        if ("layout/dialog_newcomer_share_extract_0".equals(tag)) {
          return new DialogNewcomerShareExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_share_extract is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERSHAREFINISH: {
        if ("layout/dialog_newcomer_share_finish_0".equals(tag)) {
          return new DialogNewcomerShareFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_share_finish is invalid. Received: " + tag);
      }
      // The v2 suffix is part of the layout name, and the tag still ends in _0 after it, giving
      // share_guide_v2_0.
      case  LAYOUT_DIALOGNEWCOMERSHAREGUIDEV2: {
        if ("layout/dialog_newcomer_share_guide_v2_0".equals(tag)) {
          return new DialogNewcomerShareGuideV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_share_guide_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERTASKINCOME: {
        if ("layout/dialog_newcomer_task_income_0".equals(tag)) {
          return new DialogNewcomerTaskIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_task_income is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERTASKREWARD: {
        if ("layout/dialog_newcomer_task_reward_0".equals(tag)) {
          return new DialogNewcomerTaskRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_task_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENRATING: {
        if ("layout/dialog_open_rating_0".equals(tag)) {
          return new DialogOpenRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_rating is invalid. Received: " + tag);
      }
      // The tag must match the layout name spelled exactly as in this literal; any other spelling
      // of the same word fails equals.
      case  LAYOUT_DIALOGOPENTHRID: {
        if ("layout/dialog_open_thrid_0".equals(tag)) {
          return new DialogOpenThridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_thrid is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUITFORCESHOWADLOADING: {
        if ("layout/dialog_quit_force_show_ad_loading_0".equals(tag)) {
          return new DialogQuitForceShowAdLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quit_force_show_ad_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREADWITHDRAWAWARD: {
        if ("layout/dialog_read_withdraw_award_0".equals(tag)) {
          return new DialogReadWithdrawAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_read_withdraw_award is invalid. Received: " + tag);
      }
      // Ids 133 and 134 share the red_packet prefix but carry different tags, so each view builds
      // only its own binding class.
      case  LAYOUT_DIALOGREDPACKETEXIT: {
        if ("layout/dialog_red_packet_exit_0".equals(tag)) {
          return new DialogRedPacketExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_packet_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDPACKETSIGNTOMORROW: {
        if ("layout/dialog_red_packet_sign_tomorrow_0".equals(tag)) {
          return new DialogRedPacketSignTomorrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_packet_sign_tomorrow is invalid. Received: " + tag);
      }
      // The literal keeps the underscore between with and draw, so a tag spelled
      // layout/dialog_red_withdraw_pay_wait_0 would not match and would throw.
      case  LAYOUT_DIALOGREDWITHDRAWPAYWAIT: {
        if ("layout/dialog_red_with_draw_pay_wait_0".equals(tag)) {
          return new DialogRedWithDrawPayWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_with_draw_pay_wait is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDWITHDRAWRESULT: {
        if ("layout/dialog_red_with_draw_result_0".equals(tag)) {
          return new DialogRedWithDrawResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_with_draw_result is invalid. Received: " + tag);
      }
      // Id 137 starts the run of reward layouts, which fills ids 137 to 149 in alphabetical order
      // before the single score layout at 150.
      case  LAYOUT_DIALOGREWARDCLOCKIN: {
        if ("layout/dialog_reward_clock_in_0".equals(tag)) {
          return new DialogRewardClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDCOMMON: {
        if ("layout/dialog_reward_common_0".equals(tag)) {
          return new DialogRewardCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDDOUBLE: {
        if ("layout/dialog_reward_double_0".equals(tag)) {
          return new DialogRewardDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_double is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDDOUYINSHOP: {
        if ("layout/dialog_reward_douyin_shop_0".equals(tag)) {
          return new DialogRewardDouyinShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_douyin_shop is invalid. Received: " + tag);
      }
      // The two gold egg layouts sit at adjacent ids 141 and 142; swapping the ids passed for
      // these views causes an IllegalArgumentException, never a binding of the wrong class.
      case  LAYOUT_DIALOGREWARDGOLDEGGACQUIRE: {
        if ("layout/dialog_reward_gold_egg_acquire_0".equals(tag)) {
          return new DialogRewardGoldEggAcquireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_gold_egg_acquire is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDGOLDEGGPREVIEW: {
        if ("layout/dialog_reward_gold_egg_preview_0".equals(tag)) {
          return new DialogRewardGoldEggPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_gold_egg_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDLOADING: {
        if ("layout/dialog_reward_loading_0".equals(tag)) {
          return new DialogRewardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_loading is invalid. Received: " + tag);
      }
      // Example: id 144 with a null tag fails equals and throws with the message ending Received:
      // null, not a NullPointerException.
      case  LAYOUT_DIALOGREWARDLOTTERYRESULT: {
        if ("layout/dialog_reward_lottery_result_0".equals(tag)) {
          return new DialogRewardLotteryResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_lottery_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDMEDIA: {
        if ("layout/dialog_reward_media_0".equals(tag)) {
          return new DialogRewardMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_media is invalid. Received: " + tag);
      }
      // Example: id 146 with tag layout/dialog_reward_step_exchange_double_0 returns a
      // DialogRewardStepExchangeDoubleBindingImpl built from the component and view passed in.
      case  LAYOUT_DIALOGREWARDSTEPEXCHANGEDOUBLE: {
        if ("layout/dialog_reward_step_exchange_double_0".equals(tag)) {
          return new DialogRewardStepExchangeDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_step_exchange_double is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDTASKBOX: {
        if ("layout/dialog_reward_task_box_0".equals(tag)) {
          return new DialogRewardTaskBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_task_box is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDVIDEOAWARD: {
        if ("layout/dialog_reward_video_award_0".equals(tag)) {
          return new DialogRewardVideoAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_video_award is invalid. Received: " + tag);
      }
      // The longest literal in the table is still compared in full; a tag shortened or truncated
      // by even one character fails and throws.
      case  LAYOUT_DIALOGREWARDWIDGETAUTOMAKEMONEYDOUBLE: {
        if ("layout/dialog_reward_widget_auto_make_money_double_0".equals(tag)) {
          return new DialogRewardWidgetAutoMakeMoneyDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_widget_auto_make_money_double is invalid. Received: " + tag);
      }
      // Last case, for id 150; any larger id falls past the switch to the null return.
      case  LAYOUT_DIALOGSCOREANIMATION: {
        if ("layout/dialog_score_animation_0".equals(tag)) {
          return new DialogScoreAnimationBindingImpl(component, view);
        }
        // Last throw in the switch; after this, control reaches the return below only when no case
        // label matched the id.
        throw new IllegalArgumentException("The tag for dialog_score_animation is invalid. Received: " + tag);
      }
    }
    // Returning null here, instead of throwing, lets a caller tell an id this method has no case
    // for apart from a view whose tag is wrong for an id it does handle, which always throws.
    return null;
  }

}
