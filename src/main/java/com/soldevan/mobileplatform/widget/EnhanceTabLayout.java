/*
 * Wraps a Material TabLayout inflated from a layout resource and gives every tab a custom view
 * built by createTabView, holding a title and an indicator whose size, text size and colours come
 * from XML attributes read before inflation. addTab appends to customViewList in the same order as
 * the tabs, so list index i is the view of tab i. A selected tab gets the selected colour, bold
 * text and a visible indicator. The internal listener applies this to tab 0 only and forwards each
 * selection to OnItemSelectedListener, while ViewPagerTabListener, added by setupWithViewPager,
 * moves the pager and restyles all tabs.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.mobileplatform.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 TabLayout ，可以设置宽和高
 */
public class EnhanceTabLayout extends FrameLayout {
    /**
     * Inflated child, looked up in init; every constructor calls init, so it is set once
     * construction ends.
     */
    TabLayout tabLayout;

    private List<String> tabTitles;
    /**
     * One entry per added tab, in tab order; ViewPagerTabListener matches these indexes against
     * tab positions.
     */
    private List<View> customViewList;
    // 指示器的颜色
    private int indicatorColor;
    // 标题未选择颜色
    int unselectedTextColor;
    // 标题选择颜色
    int selectedTextColor;
    // 指示器的高 px
    private int itemHeight;
    // 指示器的宽 px
    private int itemWidth;

    private int textSize;

    private int tabMode;

    /**
     * Receives the position of each selection from the listener registered in init; may stay null.
     */
    OnItemSelectedListener listener;

    public List<View> getCustomViewList() {
        return customViewList;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = 21)
    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Set the listener for tab item selection.
     *
     * @param listener The listener to notify.
     */
    public void setOnTabItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定 viewpager
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Each call registers one more listener. Sync runs one way: a tab selection moves the
        // pager, but page changes in the pager are not observed here, so swiping does not move the
        // tab.
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    /**
     * A {@link TabLayout.OnTabSelectedListener} which updates the selected index in a target {@link ViewPager}.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager viewPager;
        /**
         * Held weakly, so get() returns null once the layout has been collected.
         */
        private final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager viewPager, EnhanceTabLayout layout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The pager moves first, then every tab view is restyled below.
            viewPager.setCurrentItem(tab.getPosition());

            EnhanceTabLayout layout = layoutRef.get();

            if (layoutRef != null) {

                List<View> customViewList = layout.getCustomViewList();
                // No tabs added yet, so there is nothing to restyle.
                if(customViewList == null || customViewList.size() == 0){
                    return;
                }
                for (int i=0; i<customViewList.size(); i++) {
                    View customView = customViewList.get(i);
                    if(customView == null){
                        return;
                    }
                    TextView tvText = (TextView) customView.findViewById(R.id.tvText);
                    View indicator = customView.findViewById(R.id.tvIdicator);

                    // Example: selecting tab 2 of 4 makes view 2 bold in selectedTextColor with
                    // its indicator shown, and views 0, 1 and 3 normal in unselectedTextColor.
                    if (i == tab.getPosition()) {
                        tvText.setTextColor(layout.selectedTextColor);
                        // 加粗字体
                        tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        indicator.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvText.setTextColor(layout.unselectedTextColor);
                        // 默认字体
                        tvText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // INVISIBLE, unlike GONE, keeps the indicator's space in the item layout.
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read first because tabMode is applied to the TabLayout below.
        readAttributes(context, attrs);

        tabTitles = new ArrayList<>();
        customViewList = new ArrayList<>();
        // 加载
        LayoutInflater from = LayoutInflater.from(getContext());
        // With attachToRoot true the returned view is this FrameLayout itself, so the TabLayout is
        // looked up beneath it.
        View itemView = from.inflate(R.layout.layout_enhance_tab_layout, this, true);
        tabLayout = itemView.findViewById(R.id.tabLayout);

        tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorTransparent)));
        // tab_mode 1 gives fixed tabs; any other value, including the default 2, gives scrollable
        // tabs.
        tabLayout.setTabMode(tabMode == 1 ? tabLayout.MODE_FIXED : tabLayout.MODE_SCROLLABLE);

        // Tab 0 is styled as selected when it is selected, as the first tab added is automatically;
        // the listener gets the position of every selected tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 地一次加载的时候自动切换到第一项
                if (tab.getPosition() == 0)
                // 第一次加载时设置其颜色为选中颜色
                {
                    // Only tab 0 is restyled here, and onTabUnselected is empty, so restoring the
                    // unselected look of a tab is left to ViewPagerTabListener.
                    TabLayout.Tab tabAt = tabLayout.getTabAt(0);
                    if (null != tabAt) {
                        // A tab without a custom view is skipped, since the title and indicator
                        // live in the custom view.
                        if (null != tabAt.getCustomView()) {
                            View customView = tabAt.getCustomView();

                            TextView tvText = (TextView) customView.findViewById(R.id.tvText);
                            View indicator = customView.findViewById(R.id.tvIdicator);

                            tvText.setTextColor(selectedTextColor);
                            // 加粗字体
                            tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            indicator.setVisibility(View.VISIBLE);

                        }
                    }
                }
                // 如果设置了监听则回调监听结果
                if (listener != null) {
                    // Called for every selection, including the automatic one when the first tab
                    // is added, so a listener set before addTab receives position 0.
                    listener.onItemSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * get all input params
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        indicatorColor = ta.getColor(R.styleable.EnhanceTabLayout_indicator_color, context.getResources().getColor(R.color.colorIndicator));
        unselectedTextColor = ta.getColor(R.styleable.EnhanceTabLayout_unselected_txt_color, Color.parseColor("#566477"));
        selectedTextColor = ta.getColor(R.styleable.EnhanceTabLayout_selected_txt_color, context.getResources().getColor(R.color.colorPrimary));
        // 读取宽和高
        itemHeight = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_indicator_height, 1);
        // Width 0, the default, makes createTabView keep the indicator size from the item layout;
        // the height, 1 px by default, only takes effect when a width is set.
        itemWidth = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_indicator_width, 0);

        // The value is a pixel size, and createTabView applies it to the text as pixels.
        textSize = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_txt_font_size, 13);
        // The textSize fallback of 13 on the previous line is used as a raw pixel count, not
        // scaled by density.
        tabMode = ta.getInt(R.styleable.EnhanceTabLayout_tab_mode, 2);

        // The TypedArray must not be read after it is recycled.
        ta.recycle();
    }

    /**
     * 添加标签
     */
    public void addTab(String title) {
        tabTitles.add(title);

        // item的宽和高
        View itemView = createTabView(getContext(), title, itemWidth, itemHeight, textSize);
        // Added to the list before the tab reaches the TabLayout, so any listener fired by addTab
        // already finds this view.
        customViewList.add(itemView);

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(itemView);
        // Adding the first tab selects it automatically, which fires the selection listeners
        // during this call.
        tabLayout.addTab(tab);
    }

    /**
     * 创建TabLayout的自定义View
     */
    public static View createTabView(Context context, String title, int indicatorWidth, int indicatorHeight, int textSize) {
        // Inflated without a parent, so the layout_ attributes on the item's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_enhance_tab_layout_item, null);//加载自定义
        TextView textView = view.findViewById(R.id.tvText);
        // 如果设置了宽和高
        if (indicatorWidth > 0) {
            View indicatorView = view.findViewById(R.id.tvIdicator);
            ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            indicatorView.setLayoutParams(layoutParams);
        }

        // COMPLEX_UNIT_PX applies textSize as pixels with no density scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(title);

        return view;
    }

    public interface OnItemSelectedListener {
        /**
         * Receives the zero-based tab position.
         */
        void onItemSelected(int position);
    }
}
