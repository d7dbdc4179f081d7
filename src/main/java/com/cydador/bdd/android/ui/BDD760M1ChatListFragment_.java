/*
 * Subclass that carries out the annotations of BDD760M1ChatListFragment: onCreate fills the
 * singleton fields, onViewCreated binds the list, empty view, top bar, filter label and two click
 * areas and then calls afterViews, and onDestroyView clears those references. viewDestroyed_
 * tracks whether a view exists, and the loading-effect hooks do nothing while it is true.
 * startLoadingTask and onListDataChange are moved onto the main thread through UiThreadExecutor.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.service.CMNotificationManager_;
import com.cydador.acc.android.service.CMUtils_;
import com.cydador.acc.android.service.ChatEventUtils_;
import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.provider.ChatMessageDao_;
import com.cydador.bdd.android.provider.RoomDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever_;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.AmaReloadHintView;
import com.ralvovo.ama.widget.PDRListView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD760M1ChatListFragment_ extends BDD760M1ChatListFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true because no view exists until onCreateView; volatile so a change made on the main
     * thread is seen by any thread calling the loading-effect hooks.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced while init_ registers this listener, so
        // onViewChangedNotifier_ receives it, and the old one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever there is no content view, which is why the click areas are null-checked in
        // onViewChanged.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to this screen's layout when the base class returns no view.
            contentView_ = inflater.inflate(R.layout.bdd_custom760m1, container, false);
        }
        // From here until onDestroyView the loading-effect hooks are allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so none outlive the hierarchy; onViewChanged binds new ones
        // after the next onCreateView.
        contentView_ = null;
        pdrListView = null;
        reloadHintView = null;
        ll_topBar = null;
        tv_filterName = null;
        // From now on startLoadingEffect and stopLoadingEffect do nothing until a new view is
        // created.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Only registers the view listener and fills the singleton fields; no arguments are read
        // for this screen.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        mAppWrapper = AppWrapper_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        cmUtils = CMUtils_.getInstance_(getActivity());
        roomDao = RoomDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        cmDao = ChatMessageDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        cmNotifManager = CMNotificationManager_.getInstance_(getActivity());
        displayNameRetriever = DisplayNameRetriever_.getInstance_(getActivity());
        chatEventUtils = ChatEventUtils_.getInstance_(getActivity());
        displayUserRetriever = DisplayUserRetriever_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD760M1ChatListFragment_.FragmentBuilder_ builder() {
        return new BDD760M1ChatListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list and empty view use the platform ids android.R.id.list and android.R.id.empty
        // rather than ids from the app's R.
        pdrListView = (PDRListView) hasViews.internalFindViewById(android.R.id.list);
        reloadHintView = (AmaReloadHintView) hasViews.internalFindViewById(android.R.id.empty);
        ll_topBar = (ViewGroup) hasViews.internalFindViewById(R.id.ll_topBar);
        tv_filterName = (TextView) hasViews.internalFindViewById(R.id.tv_filterName);
        View view_ll_filterBtn = hasViews.internalFindViewById(R.id.ll_filterBtn);
        View view_ll_createChatBtn = hasViews.internalFindViewById(R.id.ll_createChatBtn);
        // A layout without the filter or create area simply gets no listener for it.
        if (view_ll_filterBtn != null) {
            view_ll_filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD760M1ChatListFragment_.this.onFilterClick();
                }
            });
        }
        if (view_ll_createChatBtn != null) {
            view_ll_createChatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD760M1ChatListFragment_.this.onCreateChatRoomClick();
                }
            });
        }
        // afterViews runs after every view creation, once all fields here are bound.
        afterViews();
    }

    @Override
    protected void startLoadingEffect() {
        // Skipped while no view exists, so a late call from loading work does not reach views that
        // were released.
        if (!viewDestroyed_) {
            super.startLoadingEffect();
        }
    }

    @Override
    protected void stopLoadingEffect() {
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void startLoadingTask() {
        // Always posted to the main thread with no delay, even when already on it, so the base
        // method runs on a later turn of the main loop rather than inside the caller.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDD760M1ChatListFragment_.super.startLoadingTask();
            }
        }, 0L);
    }

    @Override
    protected void onListDataChange() {
        // Runs at once when already on the main thread; otherwise the base method is queued there,
        // so list changes always reach the UI on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onListDataChange();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDD760M1ChatListFragment_.super.onListDataChange();
                }
            }, 0L);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD760M1ChatListFragment_.FragmentBuilder_, BDD760M1ChatListFragment> {


        @Override
        public BDD760M1ChatListFragment build() {
            // Always builds the subclass, where injection and binding happen, and passes on
            // whatever args the builder holds.
            BDD760M1ChatListFragment_ fragment_ = new BDD760M1ChatListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
