/*
 * A frame layout panel that switches between an emoji pager and a sticker pager, each with its own
 * tab strip stacked in the same frame. afterViews builds everything once the child views and
 * services are bound. It restores the last shown panel from user preferences, sizes the view,
 * fills both pagers and brings the saved panel to the front. Emoji taps edit the attached EditText
 * and feed the recent emoji list, while sticker taps record a recent sticker and are passed on to
 * an outside StickerItemClickListener. Attaching to a window reloads sticker data and listens for
 * cache broadcasts; detaching saves recents and the current panel.
 */
package com.cydador.bdd.android.ui.emoji;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.GetKeyboardHeight;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.StickerPackDao;
import com.cydador.bdd.android.provider.StickerDao;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.util.UiUtils;
import com.google.android.material.tabs.TabLayout;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The view fields and service fields below are not assigned in this class; they must be set before
 * afterViews runs, or its first steps dereference null.
 */
public class EmojiIconsKeyboardView extends FrameLayout implements GetKeyboardHeight {

    public static final Logger logger = LoggerFactory.getLogger(EmojiIconsKeyboardView.class);

    /**
     * Preference key for the visible panel, stored on detach and read back by loadCurrentState.
     */
    private static final String CURRENT_PANEL_STATE = "current_panel_state";

    SkyMobileSetting setting;

    /**
     * Restricts panel state ints to these two values, which also index the tabLayouts and
     * viewPagers arrays in transTo, so emoji must stay 0 and sticker 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ToggleEmojiStickState.TOGGLE_STATE_EMOJI, ToggleEmojiStickState.TOGGLE_STATE_STICK})
    @interface ToggleEmojiStickState {
        int TOGGLE_STATE_EMOJI = 0;
        int TOGGLE_STATE_STICK = 1;
    }

    ViewPager emojisPager;

    ViewPager stickerPager;

    TabLayout tabLayout;

    TabLayout tabLayoutSticker;

    View btnBackspace;

    EmojiToggleButton toggleEmojiStick;

    View toggleWrapper;

    private EmojisPagerAdapter mEmojisAdapter;
    private EditText mEditText;
    /**
     * Panel height in pixels; zero or less makes initLayout fall back to 300dp.
     */
    private int extraHeight;

    /**
     * Pages of the sticker pager: recents at 0, favorites at 1, then the service's sticker packs
     * from index 2 on.
     */
    private List<StickerPackVo> stickerPagerSets;

    /**
     * Set by setKeyboardHeight when the height changes, and cleared by onAttachedToWindow once the
     * new height is applied.
     */
    private boolean layoutNeedChange;
    private int toggleEmojiStickButtonState;

    private EmojiconRecentsManager mRecentsManager;
    private StickerRecentsManager stickerRecentsManager;

    public StickerItemClickListener getStickerItemClickListener() {
        return stickerItemClickListener;
    }

    public void setStickerItemClickListener(StickerItemClickListener stickerItemClickListener) {
        this.stickerItemClickListener = stickerItemClickListener;
    }

    /**
     * May be null; the wrapping listener built in initSticker checks it on every callback.
     */
    private StickerItemClickListener stickerItemClickListener;

    private BroadcastReceiver stickerReceiver;

    private StickerFavorManager stickerFavorManager;

    private StickerPagerAdapter stickerPagerAdapter;

    /**
     * Fixed positions of the two built-in sticker tabs; every tab after them is a pack whose icon
     * is loaded remotely and shown gray when unselected.
     */
    public static final int INDEX_STICKER_TAB_RECENT = 0;
    public static final int INDEX_STICKER_TAB_FAVOR = 1;

    StickerService stickerService;

    CoreApplication app;

    StickerDao stickerDao;

    StickerPackDao stickerPackDao;

    BuddyAccountManager bam;

    private int currentTabPosition;

    /**
     * Inflates through an AppCompat theme wrapper because the layout's TabLayouts need AppCompat
     * theme attributes whatever the host context's theme. The child view fields are not bound
     * here, so afterViews must run later.
     */
    public EmojiIconsKeyboardView(Context context, int extraHeight) {
        super(context);
        this.extraHeight = extraHeight;
        View.inflate(new ContextThemeWrapper(context, R.style.Theme_AppCompat), R.layout.frag_emojicons_keyboard, this);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
    }

    /**
     * Order matters: the saved state is read first so transTo at the end shows the right panel,
     * and both pagers must exist before transTo brings them to the front.
     */
    void afterViews() {
        loadCurrentState();
        initLayout();
        initEmojis();
        initSticker();
        initListeners();
        transTo(toggleEmojiStickButtonState);
    }

    private void initListeners() {
        btnBackspace.setOnTouchListener(deleteBtnListener);
        toggleWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * The recents manager is itself a list of emojicons and becomes page 0, followed by five fixed
     * category pages. setupWithViewPager creates one tab per page, so tabs 0 to 5 exist for the
     * icon calls below.
     */
    private void initEmojis() {
        List<List<Emojicon>> data = new ArrayList<>();
        data.add(EmojiconRecentsManager.getInstance(getContext()));
        data.add(Arrays.asList(People.DATA));
        data.add(Arrays.asList(Nature.DATA));
        data.add(Arrays.asList(Objects.DATA));
        data.add(Arrays.asList(Places.DATA));
        data.add(Arrays.asList(Symbols.DATA));
        mEmojisAdapter = new EmojisPagerAdapter(data);
        emojisPager.setOnPageChangeListener(viewPagerListener);
        emojisPager.setAdapter(mEmojisAdapter);
        tabLayout.setupWithViewPager(emojisPager);

        tabLayout.getTabAt(0).setIcon(R.drawable.tab_emoji_recent);
        tabLayout.getTabAt(1).setIcon(R.drawable.tab_emoji_people);
        tabLayout.getTabAt(2).setIcon(R.drawable.tab_emoji_nature);
        tabLayout.getTabAt(3).setIcon(R.drawable.tab_emoji_objects);
        tabLayout.getTabAt(4).setIcon(R.drawable.tab_emoji_places);
        tabLayout.getTabAt(5).setIcon(R.drawable.tab_emoji_symbols);

        mRecentsManager = EmojiconRecentsManager.getInstance(getContext());
        // Example: if page 0 was saved but recents are now empty, the People page at index 1 opens
        // instead of a blank grid.
        int page = mRecentsManager.getRecentPage();
        //last page was recents, now it's empty
        if (page == 0 && mRecentsManager.size() == 0) {
            page = 1;
        }
        emojisPager.setCurrentItem(page);
    }

    /**
     * A height change made while detached is applied here. Each attach also rebuilds the whole
     * sticker adapter, and registers the receiver that onDetachedFromWindow unregisters.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutNeedChange) {
            initLayout();
            layoutNeedChange = false;
        }
        refreshStickerData();
        registerStickerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recents and the visible panel are persisted on each detach so the next build restores
        // them.
        EmojiconRecentsManager.getInstance(getContext()).saveRecents();
        StickerRecentsManager.getInstance(getContext()).saveRecents(getContext());
        unregisterStickerReceiver();
        saveCurrentState();
    }

    private void loadCurrentState() {
        // Defaults to 0, the emoji panel, when nothing was saved.
        toggleEmojiStickButtonState = setting.getUserPreference().getInt(CURRENT_PANEL_STATE, 0);
    }

    private void saveCurrentState() {
        setting.getUserPreference().put(CURRENT_PANEL_STATE, toggleEmojiStickButtonState);
    }

    /**
     * Only records the height; the layout params change at the next attach. Passing the current
     * height does nothing.
     */
    @Override
    public void setKeyboardHeight(int height) {
        if (extraHeight != height) {
            extraHeight = height;
            layoutNeedChange = true;
        }
    }

    /**
     * Builds the sticker page list and adapter from scratch. It is called by afterViews and again
     * by refreshStickerData.
     */
    private void initSticker() {
        stickerPagerSets = new ArrayList<>();
        List<StickerPackVo> stickerPack = stickerService.listAllStickerPackVo();
        stickerPagerSets.addAll(stickerPack);
        stickerRecentsManager = StickerRecentsManager.getInstance(getContext());
        stickerFavorManager = StickerFavorManager.getInstance(getContext());
        List<StickerVo> stickerFavor = stickerService.listFavorStickerVos();
        stickerFavorManager.update(stickerFavor);
        // Recents are inserted at 0 before favorites at 1; reversing the two calls would put
        // favorites first. With three packs the list grows to five, and the packs sit at 2, 3 and
        // 4.
        stickerPagerSets.add(INDEX_STICKER_TAB_RECENT, stickerRecentsManager);
        stickerPagerSets.add(INDEX_STICKER_TAB_FAVOR, stickerFavorManager);

        StickerItemClickListener stickerItemClickListener = new StickerItemClickListener() {
            @Override
            public void onFavorAddClick(View view) {
                if (EmojiIconsKeyboardView.this.stickerItemClickListener != null) {
                    EmojiIconsKeyboardView.this.stickerItemClickListener.onFavorAddClick(view);
                }
            }

            @Override
            public void onStickerClick(View view, StickerVo stickerVo) {
                // The tapped sticker is recorded and the recents page refreshed before the outside
                // listener sees the tap.
                stickerRecentsManager.addRecentSticker(getContext(), stickerVo, true);
                notifyRecentDataSetChanged();
                if (EmojiIconsKeyboardView.this.stickerItemClickListener != null) {
                    EmojiIconsKeyboardView.this.stickerItemClickListener.onStickerClick(view, stickerVo);
                }
            }

            @Override
            public void onFavorStickerLongClick(View view, StickerVo stickerVo) {
                if (EmojiIconsKeyboardView.this.stickerItemClickListener != null) {
                    EmojiIconsKeyboardView.this.stickerItemClickListener.onFavorStickerLongClick(view, stickerVo);
                }
            }
        };
        stickerPagerAdapter = new StickerPagerAdapter(stickerPagerSets, stickerItemClickListener);
        stickerPager.addOnPageChangeListener(stickerOnPagerListener);
        stickerPager.setAdapter(stickerPagerAdapter);
        tabLayoutSticker.setupWithViewPager(stickerPager);

        tabLayoutSticker.getTabAt(0).setIcon(R.drawable.tab_emoji_recent);
        tabLayoutSticker.getTabAt(1).setIcon(R.drawable.tab_favor_sticker);
        Resources res = getContext().getResources();
        // Starts at 2 because the recent and favorite tabs use the fixed drawables above. Each
        // pack icon loads asynchronously into a target that remembers its tab index.
        for (int i = 2; i < stickerPagerSets.size(); i++) {
            StickerPackVo vo = stickerPagerSets.get(i);
            stickerService.loadStickerPackImage(vo.url, new TabIconImageTarget(res, tabLayoutSticker, i));
        }
        currentTabPosition = tabLayoutSticker.getSelectedTabPosition();
        // Pack tabs show their icon in color while selected and in grayscale otherwise. The super
        // calls keep the pager following the selected tab.
        tabLayoutSticker.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(stickerPager){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Drawable drawable = tab.getIcon();
                if (drawable != null && tab.getPosition() > INDEX_STICKER_TAB_FAVOR) {
                    drawable.clearColorFilter();
                    tabLayoutSticker.postInvalidate();
                }
                super.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null && tab.getPosition() > INDEX_STICKER_TAB_FAVOR) {
                    applyGrayscale(tab);
                }
                super.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });
    }
    /**
     * Image target that resolves the tab by index only when the bitmap arrives, skipping it if the
     * tab no longer exists.
     */
    private class TabIconImageTarget extends CustomTarget<Bitmap> {
        private final Resources res;
        private final TabLayout tabLayout;
        private final int index;

        private TabIconImageTarget(Resources res, TabLayout tabLayout, int index) {
            this.res = res;
            this.tabLayout = tabLayout;
            this.index = index;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                setTabIcon(bitmap, res, tab);
            }
        }

        /**
         * Nothing is cleared, so the tab keeps the BitmapDrawable it was given.
         */
        @Override
        public void onLoadCleared(Drawable drawable) {

        }
    }
    /**
     * The icon is set only while the host activity is available. Every freshly loaded icon starts
     * in grayscale, whether or not its tab is selected.
     */
    private void setTabIcon(Bitmap bitmap, Resources res, TabLayout.Tab tab){
        if (UiUtils.isActivityAvailable(getContext())) {
            tab.setIcon(new BitmapDrawable(res, bitmap));
            applyGrayscale(tab);
        }
    }

    private void applyGrayscale(TabLayout.Tab tab) {
        Drawable drawable = tab.getIcon();
        if (drawable != null) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns the icon gray; onTabSelected removes this filter with
            // clearColorFilter.
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            drawable.setColorFilter(filter);
        }
    }

    /**
     * Flips between the two states; any other stored value switches to emoji.
     */
    private void toggle() {
        int toggleTo = 0;
        if (toggleEmojiStickButtonState == ToggleEmojiStickState.TOGGLE_STATE_EMOJI) {
            toggleTo = ToggleEmojiStickState.TOGGLE_STATE_STICK;
        } else if (toggleEmojiStickButtonState == ToggleEmojiStickState.TOGGLE_STATE_STICK) {
            toggleTo = ToggleEmojiStickState.TOGGLE_STATE_EMOJI;
        }
        transTo(toggleTo);
    }

    /**
     * Built lazily on the first transTo, after the child views are bound, and indexed by panel
     * state.
     */
    private TabLayout[] tabLayouts;

    private ViewPager[] viewPagers;

    /**
     * The two panels overlap in the frame, so bringToFront on the chosen strip and pager puts them
     * on top. The backspace button is shown only on the emoji panel.
     */
    private void transTo(@ToggleEmojiStickState int state) {
        if (tabLayouts == null) {
            tabLayouts = new TabLayout[]{tabLayout, tabLayoutSticker};
        }
        if (viewPagers == null) {
            viewPagers = new ViewPager[]{emojisPager, stickerPager};
        }
        tabLayouts[state].bringToFront();
        viewPagers[state].bringToFront();
        toggleEmojiStickButtonState = state;
        toggleEmojiStick.setBackgroundResource(R.drawable.bg_tab_sticker_focus);
        if (toggleEmojiStickButtonState == ToggleEmojiStickState.TOGGLE_STATE_EMOJI) {
            btnBackspace.setVisibility(VISIBLE);
            toggleEmojiStick.setSticker(false);
        } else {
            toggleEmojiStick.setSticker(true);
            btnBackspace.setVisibility(GONE);
        }
        invalidate();
    }

    /**
     * Rebuilds the whole sticker adapter and tabs, not just changed pages.
     */
    private void refreshStickerData() {
        logger.debug("refreshStickerData called");
        initSticker();
    }

    /**
     * A favorites update reloads the favorites list and refreshes both the favorites and recents
     * pages. A pack sync rebuilds all sticker pages.
     */
    private void registerStickerReceiver() {
        stickerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("CACHE_ITEM_STICK_FAVOR".equals(action)) {
                    notifyFavorDataSetChanged();
                    notifyRecentDataSetChanged();
                } else if ("CACHE_ITEM_STICK_PACK_SYNC".equals(action)) {
                    refreshStickerData();
                }
            }
        };
        CacheUpdatedActionHelper.registerReceiver(getContext(), stickerReceiver,
                "CACHE_ITEM_STICK_FAVOR",
                "CACHE_ITEM_STICK_PACK_SYNC");
    }

    /**
     * Notify recent TabPage.
     */
    public void notifyRecentDataSetChanged() {
        if (stickerPagerAdapter != null) {
            stickerPagerAdapter.notifyRecentDataSetChanged();
        }
    }

    /**
     * The favorites manager is updated at once, while the adapter notification is posted to
     * stickerPager's queue so it runs on the view's UI thread after the current work.
     */
    private void notifyFavorDataSetChanged() {
        List<StickerVo> stickerFavor = stickerService.listFavorStickerVos();
        StickerFavorManager.getInstance(getContext()).update(stickerFavor);
        stickerPager.post(new Runnable() {
            @Override
            public void run() {
                stickerPagerAdapter.notifyFavorDataSetChanged();
            }
        });
    }

    /**
     * Converts 300dp to pixels with the screen density, so a density of 2.0 gives 600px. A
     * positive extraHeight overrides it. Existing layout params are reused, otherwise new
     * full-width params are created.
     */
    private void initLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        int px = (int) (300 * getResources().getDisplayMetrics().density);
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    px);
        }
        if (extraHeight > 0) {
            params.height = extraHeight;
        } else {
            params.height = px;
        }
        setLayoutParams(params);
    }

    /**
     * Target of emoji input and backspace. Emoji taps are ignored while it is null, but the
     * backspace listener uses it without a check.
     */
    public void setEditText(EditText editText) {
        mEditText = editText;

    }

    /**
     * Builds one emoji grid per category list, using the grid view itself as the page key checked
     * by isViewFromObject.
     */
    private class EmojisPagerAdapter extends PagerAdapter {
        private List<List<Emojicon>> data;

        private EmojisPagerAdapter(List<List<Emojicon>> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            List<Emojicon> data = this.data.get(position);
            EmojiconGridView view = (EmojiconGridView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.emojicon_grid,
                            container,
                            false);
            view.setData(data);
            view.setOnEmojiconClickedListener(emojiClickListener);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return o == view;
        }
    }

    private void unregisterStickerReceiver() {
        if (stickerReceiver != null) {
            CacheUpdatedActionHelper.unregisterReceiver(getContext(), stickerReceiver);
        }
    }

    @Override
    public int getKeyboardHeight() {
        return extraHeight;
    }

    /**
     * Deletes once on press, again after 1000ms, then every 50ms while held, by sending a DEL key
     * event to the EditText.
     */
    private OnTouchListener deleteBtnListener = new RepeatListener(1000, 50, new OnClickListener() {
        @Override
        public void onClick(View v) {
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.KEYCODE_ENDCALL);
            mEditText.dispatchKeyEvent(event);
        }
    });

    /**
     * Stores the selected emoji page in the recents manager, where initEmojis reads it the next
     * time the panel is built.
     */
    private ViewPager.OnPageChangeListener viewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mRecentsManager.setRecentPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    private ViewPager.OnPageChangeListener stickerOnPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            logger.debug("Sticker Pager onPageSelected " + position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    /**
     * Replaces the current selection with the emoji. A negative start means there is no selection,
     * so it appends. min and max handle a backward selection, so start 5 and end 2 replace
     * characters 2 to 5.
     */
    private EmojiconGridView.OnEmojiconClickedListener emojiClickListener = new EmojiconGridView.OnEmojiconClickedListener() {
        @Override
        public void onEmojiconClicked(Emojicon emojicon) {
            if (mEditText == null || emojicon == null) {
                return;
            }
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            if (start < 0) {
                mEditText.append(emojicon.getEmoji());
            } else {
                mEditText.getText().replace(Math.min(start, end),
                        Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
            }

            // The emoji joins the recents, then the pager's child at index 0 is cast to a grid and
            // refreshed to show it.
            mRecentsManager.push(emojicon);

            //refresh recents view
            EmojiconGridView recentView = (EmojiconGridView) emojisPager.getChildAt(0);
            recentView.notifyRefresh();

        }
    };

    /**
     * Posted so it runs after pending layout work. It switches to the sticker panel if needed,
     * then jumps to the favorites tab without animation.
     */
    public void showFavor() {
        post(new Runnable() {
            @Override
            public void run() {
                if (toggleEmojiStickButtonState == ToggleEmojiStickState.TOGGLE_STATE_EMOJI) {
                    toggle();
                }

                stickerPager.setCurrentItem(INDEX_STICKER_TAB_FAVOR, false);
            }
        });
    }

    /**
     * Fires a click on touch down, then after initialInterval, and then every normalInterval until
     * up, cancel or outside. Each repeat is posted with downView as its token, so
     * removeCallbacksAndMessages(downView) cancels the whole chain.
     */
    public static class RepeatListener implements OnTouchListener {
        private Handler handler = new Handler();

        private final int normalInterval;
        private final OnClickListener clickListener;
        private View downView;

        private Runnable handlerRunnable = new Runnable() {
            @Override
            public void run() {

                // A null downView means the touch has ended, which stops the chain.
                if (downView == null) {
                    return;
                }

                // The next run is scheduled before the click so the repeat keeps its pace however
                // long the click takes.
                handler.removeCallbacksAndMessages(downView);
                handler.postAtTime(this, downView, SystemClock.uptimeMillis() + normalInterval);
                clickListener.onClick(downView);
            }
        };

        private int initialInterval;

        public RepeatListener(int initialInterval, int normalInterval,
                              OnClickListener clickListener) {
            // Rejects a null listener and negative intervals; zero is allowed.
            if (clickListener == null) {
                throw new IllegalArgumentException("null runnable");
            }
            if (initialInterval < 0 || normalInterval < 0) {
                throw new IllegalArgumentException("negative interval");
            }

            this.initialInterval = initialInterval;
            this.normalInterval = normalInterval;
            this.clickListener = clickListener;
        }

        /**
         * Returns true for down so the view goes on receiving the release events. Other actions
         * such as moves return false and leave the timer running.
         */
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    downView = view;

                    // Clears any chain left from an earlier press before starting a new one.
                    handler.removeCallbacks(handlerRunnable);
                    handler.postAtTime(handlerRunnable,
                            downView,
                            SystemClock.uptimeMillis() + initialInterval
                    );
                    clickListener.onClick(view);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    handler.removeCallbacksAndMessages(downView);
                    downView = null;
                    return true;
            }
            return false;
        }

    }

}
