/*
 * Row of image tabs used as page indicators and shortcuts for a ViewPager. initTab must run first
 * to add one ImageView per page, tagged with its index. setupWithViewPager then reads the adapter
 * count, marks the current page as selected and wires the clicks. A shared page change listener
 * moves the selected state whenever the pager changes page.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.UiUtils;

public class CustomTabLayout extends LinearLayout {

    private PagerAdapter pagerAdapter;

    /**
     * Treats every child as an ImageView; only the child at the new position ends up selected.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                ((ImageView) getChildAt(i)).setSelected(i == position);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };
    /**
     * Fixed tab size of 32 x 48 dp. Field initializers run after super, so getContext is already
     * set.
     */
    private final int height = (int) UiUtils.getPxFromDp(getContext(), 48);
    private final int width = (int) UiUtils.getPxFromDp(getContext(), 32);

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager pager) {
        if (pager == null) {
            return;
        }

        pagerAdapter = pager.getAdapter();

        // Removing before adding keeps the listener registered once when setup runs again with the
        // same pager.
        pager.removeOnPageChangeListener(onPageChangeListener);
        pager.addOnPageChangeListener(onPageChangeListener);

        // Children are fetched by index up to the adapter count, so initTab must already have
        // added at least that many.
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView iv = ((ImageView) getChildAt(i));
            iv.setSelected(i == pager.getCurrentItem());
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The page change is posted to the pager's queue, and tapping the current
                    // page's tab does nothing.
                    pager.post(new Runnable() {
                        @Override
                        public void run() {
                            int pos = (Integer) v.getTag();
                            if (pos == pager.getCurrentItem()) { return; }
                            pager.setCurrentItem(pos);
                        }
                    });
                }
            });
        }
    }

    public void initTab(int count) {
        // Clears any old tabs so repeated calls rebuild from scratch; the Integer tag is the page
        // index that the click handlers read.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setTag(i);
            iv.setBackgroundResource(R.drawable.tab_selector);
            iv.setPadding(5, 5, 5, 5);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
            iv.setLayoutParams(lp);

            iv.setClickable(true);
            iv.setTag(i);

            addView(iv);

        }
    }
}
