/*
 * Shows an intro screen of four swipeable pages, each holding an image, a title and a description,
 * with a row of dot indicators below them. afterInject must run first, because it creates the
 * adapter, the page listener and the page list. afterViews then needs mViewPager, mDotViewGroup
 * and mLayoutInflater to be set. It attaches the adapter, builds the dots and fills the pages.
 * Selecting a page moves the dot highlight. Tapping the logger target five times in quick
 * succession opens the logger screen.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.BDDSplashActivity;
import com.cydador.acc.android.ui.Starter;
import com.ralvovo.ama.util.AppType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD751MIntroPageActivity
    extends FragmentActivity
{

    private final static Logger logger = LoggerFactory.getLogger(BDD751MIntroPageActivity.class);
    protected LayoutInflater mLayoutInflater;
    protected ViewPager    mViewPager;
    protected LinearLayout mDotViewGroup;
    private List<View> mPages;
    private Context mContext;
    private IntroScreenPagerAdapter mAdapter;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private long mLastTime;
    /**
     * Counts quick successive taps for onLoggerClicked; mLastTime holds the time of the last
     * counted tap.
     */
    private int  mHackCount;
    protected boolean mIsFirstHelp;
    /**
     * Must match the length of each image, title and description array and the number of dots; the
     * adapter reports this constant rather than mPages.size().
     */
    private static final int NUM_OF_PAGES  = 4;

    private class IntroScreenPagerAdapter
        extends PagerAdapter
    {
        /**
         * Returns the page view itself as the key, which isViewFromObject matches by identity;
         * destroyItem removes it so the same view can be added again later.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mPages.get(position));

            return mPages.get(position);
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return NUM_OF_PAGES;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private class IntroScreenOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            logger.debug("OnViewPager Page selected,"+position);
            // Dots are found by their Integer tag; for position 2, dots 0, 1 and 3 are deselected
            // and dot 2 is selected.
            for (int i=0; i<mAdapter.getCount(); ++i)
                if (i != position)
                    mDotViewGroup.findViewWithTag(i).setSelected(false);
            mDotViewGroup.findViewWithTag(position).setSelected(true);
        }
    }

    protected void afterInject() {
        mContext           = getApplicationContext();
        mAdapter           = new IntroScreenPagerAdapter();
        mPageChangeListener  = new IntroScreenOnPageChangeListener();
        mPages             = new ArrayList<View>();
        mLastTime          = 0;
        mHackCount         = 0;
    }

    protected void afterViews() {
        // getCount already reports NUM_OF_PAGES, so createPages must fill mPages before the pager
        // instantiates any item.
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        initDotGroupView();
        createPages();
    }

    protected void onBelvaLiaClicked() {
        // The splash screen is started only when mIsFirstHelp is set; the activity finishes in
        // either case.
        if (mIsFirstHelp) {
            BDDSplashActivity.start(this);
        }
        finish();
    }

    protected void onLoggerClicked() {
        long curTime = System.currentTimeMillis();
        // For the first tap of a series, setting mLastTime to now makes the difference 0, so that
        // tap counts.
        if (mHackCount == 0)
            mLastTime = curTime;

        // For five taps each under 1000 ms apart, the count goes 1 to 5 and the logger opens on
        // the fifth. A sixth quick tap makes it 6, so the logger does not open again. A gap of
        // 1000 ms or more resets the count to 0 without counting that tap.
        if (curTime - mLastTime < 1000) {
            ++mHackCount;
            mLastTime = curTime;
            if (mHackCount == 5)
                Starter.startLoggerActivity(this);
        } else {
            logger.debug("mHackCount is cleared");
            mHackCount = 0;
        }
    }

    private void initDotGroupView() {
        for (int i=0; i<NUM_OF_PAGES; ++i) {
            ImageButton imageButton = new ImageButton(this);
            // The Integer tag is what onPageSelected looks up with findViewWithTag.
            imageButton.setTag(Integer.valueOf(i));
            imageButton.setImageResource(R.drawable.dot_selector);
            imageButton.setBackgroundResource(0);
            imageButton.setPadding(5, 5, 5, 5);
            // Size and padding are raw pixels, so the dots do not scale with screen density.
            imageButton.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
            // The first dot starts selected to match the pager's initial page 0.
            if (i == 0)
                imageButton.setSelected(true);
            mDotViewGroup.addView(imageButton);
        }
    }

    private void createPages() {
        int[] image = new int[] {R.drawable.img_bdd751m_intro01, R.drawable.img_bdd751m_intro02, R.drawable.img_bdd751m_intro03, R.drawable.img_bdd751m_intro04};
        int[] title = getTitles();
        int[] description = getDescriptions();

        for (int i=0; i<NUM_OF_PAGES; ++i) {
            // Inflated without a parent, so the layout params are set explicitly on the next line.
            LinearLayout page = (LinearLayout) mLayoutInflater.inflate(R.layout.bdd751m_intro_page, null);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView imageView = (ImageView) page.findViewById(R.id.intro_image);
            TextView titleView = (TextView) page.findViewById(R.id.title);
            TextView descriptionView = (TextView) page.findViewById(R.id.description);
            imageView.setImageResource(image[i]);
            // The app name is passed as the format argument of each title and description string.
            titleView.setText(String.format(getString(title[i], getString(R.string.app_name))));
            descriptionView.setText(String.format(getString(description[i], getString(R.string.app_name))));
            mPages.add(page);
        }
    }

    /**
     * The order must line up with the image array in createPages; the buddy app type gets one set
     * of headers and every other type gets the other set.
     */
    private int[] getTitles() {
        if (AppType.isBuddyType(getApplicationContext()))
            return new int[]{
                    R.string.bdd_751m_1_header_buddies,
                    R.string.bdd_751m_1_header_groups,
                    R.string.bdd_751m_1_header_tools,
                    R.string.bdd_751m_1_header_letsBelvalia,
            };
        else
            return new int[]{
                    R.string.bdd_751m_1_header_groupsBuddiesW,
                    R.string.bdd_751m_1_header_domainW,
                    R.string.bdd_751m_1_header_toolsW,
                    R.string.bdd_751m_1_header_workSmartW,
            };
    }


    private int[] getDescriptions() {
        if (AppType.isBuddyType(getApplicationContext()))
            return new int[]{
                    R.string.bdd_751m_1_info_buddies,
                    R.string.bdd_751m_1_info_groups,
                    R.string.bdd_751m_1_info_tools,
                    R.string.bdd_751m_1_info_letsBelvalia,
            };
        else
            return new int[]{
                    R.string.bdd_751m_1_info_groupsBuddiesW,
                    R.string.bdd_751m_1_info_domainW,
                    R.string.bdd_751m_1_info_toolsW,
                    R.string.bdd_751m_1_info_workSmartW,
            };
    }
}
