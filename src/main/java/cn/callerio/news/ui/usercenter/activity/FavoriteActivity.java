/*
 * Shows the user's favorites as three swipeable pages, one MyFavoriteFragment each, for types 1, 2
 * and 3, under the titles in the titles array. A CommonNavigator tab strip is built from the same
 * titles and tied to the ViewPager with ViewPagerHelper.bind. Tapping a title switches the page,
 * and page selection sends a tracking event for the first two tabs.
 */
package cn.callerio.news.ui.usercenter.activity;

import cn.callerio.news.basic.utils.ColorResProvider;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.callerio.news.R;
import cn.callerio.news.basic.utils.ScreenUtils;
import cn.callerio.news.basic.widget.TitleBar;
import cn.callerio.news.basic.widget.magicindicator.ViewPagerHelper;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import cn.callerio.news.databinding.FavoriteActivityBinding;
import cn.callerio.news.service.point.sensors.SensorsPage;
import cn.callerio.news.service.point.sensors.SensorsTracker;
import cn.callerio.news.ui.usercenter.fragment.MyFavoriteFragment;
import cn.callerio.news.view.adapter.SimpleFragmentStatePagerAdapter;

import cn.callerio.news.basic.base.BaseActivity;
import com.component.common.utils.DeviceScreenUtils;

/**
 * 我的收藏
 */
public class FavoriteActivity extends BaseActivity implements SensorsPage {
    private FavoriteActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavoriteActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Found by id on the bound root rather than through a binding field.
        TitleBar titlebar_container = binding.getRoot()
                .findViewById(R.id.titlebar_container);
        titlebar_container.setTitle(R.string.wx_myfavorite_title);
        titlebar_container.setBackListener(this::onBackClick);

        // Array index equals page position and title index: fragment i gets type i+1, so the
        // titles array must stay in the same order.
        Fragment[] fragments = new Fragment[3];
        fragments[0] = MyFavoriteFragment.newInstance(1);
        fragments[1] = MyFavoriteFragment.newInstance(2);
        fragments[2] = MyFavoriteFragment.newInstance(3);
        final String[] titles = {"文章", "视频", "专题"};
        SimpleFragmentStatePagerAdapter simplePagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 4 covers all three pages, so every fragment stays alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(titles.length + 1);
        binding.viewPager.setAdapter(simplePagerAdapter);

        binding.viewPager
                .addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        Log.e("lm", "onPageSelected -->" + position);
                        // Only positions 0 and 1 are tracked. Selecting the third page sends
                        // nothing.
                        if (position == 0) {
                            SensorsTracker.track("my_favorite_page", "my_favorite_article_tab",
                                    "文章tab");
                        } else if (position == 1) {
                            SensorsTracker.track("my_favorite_page", "my_favorite_video_tab",
                                    "视频tab");
                        }
                    }
                });

        // 60dp of horizontal padding per title. The top padding of 10 below is raw pixels, not dp.
        final int padding = ColorResProvider.dp(60);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Taken from titles.length, which must match the fragment count.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setPadding(padding, 10, padding, 0);
                titleView.setClipColor(Color.parseColor("#333333"));
                titleView.setTextColor(Color.parseColor("#666666"));
                // Tapping a title sets the pager's current item. That fires onPageSelected, so
                // taps are tracked the same way as swipes.
                titleView.setOnClickListener(view -> this.selectItem(index, view));
                return titleView;
            }

            private void selectItem(final int index, final View view) {
                binding.viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(FavoriteActivity.this);
                indicator.setMode(2);
                // A 2dp green line. The start and end interpolators set how its two ends move
                // between tabs.
                indicator.setLineHeight(ColorResProvider.dp(2d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(DeviceScreenUtils.getResourcesColor(R.color.green));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every title gets the same weight, so in adjust mode the three titles share the
                // width equally.
                return 2.0f;
            }
        });
        commonNavigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Read after setNavigator and null-checked before adding middle dividers with 15dp
        // padding.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        if (titleContainer != null) {
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerPadding(
                    ColorResProvider.dp(15));
        }
        // Links pager scrolling and selection to the indicator so both move together.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public String getSensorsPageName() {
        return "my_favorite_page";
    }

    @Override
    public String getSensorsPageTitle() {
        return "我的收藏页";
    }

}
