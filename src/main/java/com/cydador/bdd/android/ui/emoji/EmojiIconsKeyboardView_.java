/*
 * Subclass that supplies the parent's collaborators and child views. The constructor runs init_,
 * which fills the application, dao, account manager, setting and service fields from their shared
 * instances. build then calls onFinishInflate, which notifies onViewChanged once; that binds the
 * child views by id and calls afterViews. Objects made with the constructor alone stay unbound
 * until onFinishInflate is called.
 */
package com.cydador.bdd.android.ui.emoji;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.StickerPackDao_;
import com.cydador.bdd.android.provider.StickerDao_;
import com.cydador.bdd.android.service.StickerService_;
import com.google.android.material.tabs.TabLayout;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmojiIconsKeyboardView_
        extends EmojiIconsKeyboardView
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures views are bound and afterViews runs at most once, however often onFinishInflate is
     * called.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmojiIconsKeyboardView_(Context context, int extraHeight) {
        super(context, extraHeight);
        init_();
    }

    /**
     * onFinishInflate is called explicitly because the layout is inflated into this view from
     * code, which does not call it.
     */
    public static EmojiIconsKeyboardView build(Context context, int extraHeight) {
        EmojiIconsKeyboardView_ instance = new EmojiIconsKeyboardView_(context, extraHeight);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this view's own notifier while registering so the registration lands on it, then
     * restores the previous notifier. The fields set here are ready before afterViews needs
     * setting and stickerService.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        stickerDao = StickerDao_.getInstance_(getContext());
        stickerPackDao = StickerPackDao_.getInstance_(getContext());
        bam = BuddyAccountManager_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        stickerService = StickerService_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emojisPager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        stickerPager = ((ViewPager) hasViews.internalFindViewById(R.id.stickerPager));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab));
        tabLayoutSticker = ((TabLayout) hasViews.internalFindViewById(R.id.tab_sticker));
        btnBackspace = hasViews.internalFindViewById(R.id.backspace_wrapper);
        toggleEmojiStick = ((EmojiToggleButton) hasViews.internalFindViewById(R.id.toggle_emoji_stick));
        toggleWrapper = hasViews.internalFindViewById(R.id.toggle_emoji_stick_wrapper);
        // Runs only after every view field above is assigned, since afterViews uses them at once.
        afterViews();
    }

}
