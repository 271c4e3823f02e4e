/*
 * Turns Android data-binding layout ids and view tags into generated binding objects.
 * getDataBinder first converts a global layout id into a local id through layoutIdLookup. The
 * single-view variant then picks a factory method by block of local ids. The multi-root variant
 * switches directly on a few local ids. Both variants read the view tag and reject a tag that does
 * not match the expected layout. getLayoutId and convertBrIdToString are plain lookups in static
 * tables, and collectDependencies adds the mappers of two libraries whose bindings this mapper
 * does not create.
 */
package cn.callerio.news;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.databinding.DialogItemCloneTaskDrinkWaterBindingImpl;
import cn.callerio.news.databinding.FrameLayoutBindingImpl;
import cn.callerio.news.databinding.HomeAppWidgetEntranceViewBindingImpl;
import cn.callerio.news.databinding.HomeDurationViewBindingImpl;
import cn.callerio.news.databinding.LayoutDailyWithdrawFloatViewBindingImpl;
import cn.callerio.news.databinding.LayoutRewardAiAgentFloatBindingImpl;
import cn.callerio.news.databinding.LayoutRewardShortVideoBindingImpl;
import cn.callerio.news.databinding.LayoutShortVideoBoxBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterFloatBoxBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterFloatShakeBindingImpl;
import cn.callerio.news.databinding.ViewTimerComTaskBindingImpl;
import cn.callerio.news.databinding.WithDarwRedPacketWelfareViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are global layout resource ids and values are local ids starting at 1. SparseIntArray.get
   * returns 0 for a missing key, which both getDataBinder variants treat as a layout this mapper
   * does not handle.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(401);

  /**
   * Handles only local id 401 and returns null for any other id. If the tag differs from the
   * expected string, it throws instead of binding a view inflated from another layout.
   */
  private final ViewDataBinding createWithDarwRedPacketWelfareView(DataBindingComponent component,
      View view, int internalId, Object tag) {
    if (internalId != 401) {
      return null;
    }
    if (!"layout/with_darw_red_packet_welfare_view_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for with_darw_red_packet_welfare_view is invalid. Received: " + tag);
    }
    return new WithDarwRedPacketWelfareViewBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, skips the whole block and reaches the final return of null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every factory compares this tag with the exact layout tag it expects, so a view without a
      // tag cannot be bound and fails early here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are grouped in blocks of 50, each handled by its own factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Example: local id 84 gives (84 - 1) / 50 = 1, which goes to createLayoutBinding. Local
        // id 401 gives 400 / 50 = 8. Subtracting 1 keeps id 50 in block 0 and puts id 51 in block
        // 1.
        case 0: {
          return createBindingForLayoutId(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createLayoutBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return getBindingByLayoutId(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createBinding(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return createWithDarwRedPacketWelfareView(component, view, localizedLayoutId, tag);
        }
        // Local ids above 450 give block 9 or higher and fall through to return null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout with several roots, only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the listed local ids have multi-root bindings; any other local id leaves the switch
      // and returns null. Case order does not matter, so 397 appearing before 340 changes nothing.
      switch(localizedLayoutId) {
        case 84: {
          if ("layout/dialog_item_clone_task_drink_water_0".equals(tag)) {
            return new DialogItemCloneTaskDrinkWaterBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for dialog_item_clone_task_drink_water is invalid. Received: " + tag);
        }
        case 253: {
          if ("layout/frame_layout_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for frame_layout is invalid. Received: " + tag);
        }
        case 258: {
          if ("layout/home_app_widget_entrance_view_0".equals(tag)) {
            return new HomeAppWidgetEntranceViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for home_app_widget_entrance_view is invalid. Received: " + tag);
        }
        case 260: {
          if ("layout/home_duration_view_0".equals(tag)) {
            return new HomeDurationViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for home_duration_view is invalid. Received: " + tag);
        }
        case 320: {
          if ("layout/layout_daily_withdraw_float_view_0".equals(tag)) {
            return new LayoutDailyWithdrawFloatViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_daily_withdraw_float_view is invalid. Received: " + tag);
        }
        case 325: {
          if ("layout/layout_reward_ai_agent_float_0".equals(tag)) {
            return new LayoutRewardAiAgentFloatBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_reward_ai_agent_float is invalid. Received: " + tag);
        }
        case 330: {
          if ("layout/layout_reward_short_video_0".equals(tag)) {
            return new LayoutRewardShortVideoBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_reward_short_video is invalid. Received: " + tag);
        }
        case 336: {
          if ("layout/layout_short_video_box_0".equals(tag)) {
            return new LayoutShortVideoBoxBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_short_video_box is invalid. Received: " + tag);
        }
        case 397: {
          if ("layout/view_timer_com_task_0".equals(tag)) {
            return new ViewTimerComTaskBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_timer_com_task is invalid. Received: " + tag);
        }
        case 340: {
          if ("layout/layout_task_center_float_box_0".equals(tag)) {
            return new LayoutTaskCenterFloatBoxBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_task_center_float_box is invalid. Received: " + tag);
        }
        case 341: {
          if ("layout/layout_task_center_float_shake_0".equals(tag)) {
            return new LayoutTaskCenterFloatShakeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_task_center_float_shake is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because HashMap.get returns null for a missing key and
    // unboxing that null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null when the id has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each added mapper resolves the bindings of its own library, so layouts defined there are not
    // handled by this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is initialized on first access to sKeys, which here
   * happens only in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(401);
  }
}
