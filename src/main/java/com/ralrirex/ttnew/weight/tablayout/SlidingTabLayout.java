/*
 * Horizontal tab strip that builds one centered TextView per title inside a single LinearLayout
 * and keeps it in step with a ViewPager2. Tab clicks set the pager's page, and the pager's
 * page-selected callback restyles the tabs. Each restyle also scrolls the chosen tab toward the
 * middle. setViewPager must run before notifyDataSetChanged or setCurrentTab, since both use the
 * stored pager.
 */
package com.ralrirex.ttnew.weight.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrirex.ttnew.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 可横向滑动的新闻分类标签栏，和 ViewPager2 联动
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECT = Color.parseColor("#F04142");
    private static final int COLOR_UNSELECT = Color.parseColor("#333333");

    private LinearLayout mTabsContainer;
    private ViewPager2 mViewPager;
    private ArrayList<String> mTitles = new ArrayList<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the tab container to the full width when the tabs are narrower
        // than the view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Tabs go into this one container because a HorizontalScrollView accepts a single direct
        // child.
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 页面和 fragment 由调用方的适配器提供，这里只按标题建标签并和页面联动
     */
    public void setViewPager(FragmentActivity activity, ViewPager2 viewPager, String[] titles, ArrayList<Fragment> fragments) {
        mViewPager = viewPager;
        // The array is copied into a new list, so later changes to the caller's array do not
        // affect the tabs.
        mTitles = new ArrayList<>(Arrays.asList(titles));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        notifyDataSetChanged();
    }

    public void setTabs(ArrayList<String> titles) {
        // Stores the caller's list as is and builds nothing; notifyDataSetChanged is needed to
        // show the new titles.
        mTitles = titles;
    }

    /**
     * 按标题重新生成标签，选中当前页
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        int padding = DisplayUtil.dip2px(getContext(), 12);
        for (int i = 0; i < mTitles.size(); i++) {
            // Copied into a final local because the click listener captures it, while i keeps
            // changing.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Restyles all tabs for the pager's current page, since the new views start unstyled.
        updateTabSelection(mViewPager.getCurrentItem());
    }

    public void setCurrentTab(int index, boolean smoothScroll) {
        mViewPager.setCurrentItem(index, smoothScroll);
        // 页面没变时不会回调 onPageSelected，这里直接刷新选中状态
        updateTabSelection(index);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // An index outside the tab count leaves every tab unselected; getChildAt then returns
            // null, which skips the scroll.
            boolean selected = i == position;
            tab.setTextColor(selected ? COLOR_SELECT : COLOR_UNSELECT);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // 选中的标签滚到中间
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // For example, a tab at left 400 with width 100 in a 600 px strip scrolls to 400 - 250
            // = 150, placing it at 250 to 350; smoothScrollTo clamps values below 0 or past the
            // end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
