/*
 * Wires up a domain invite fragment at runtime. During onCreate it registers itself for
 * view-change callbacks, reads the "did" argument and fetches shared helper singletons, all before
 * the parent's onCreate runs. Once the view exists, it looks up the search, list and empty-page
 * views and then calls afterViews. It also moves the parent's notifyDataChanged onto the UI thread
 * and loadUserList onto a background executor, and its builder stores the did in the fragment's
 * arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD757MDomainInviteBrandBuddyFragment_
    extends BDD757MDomainInviteBrandBuddyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key; the same literal is read in injectFragmentArguments_ and written by the
     * builder's did method.
     */
    public final static String DID_ARG = "did";
    private View contentView_;
    /**
     * Collects listeners that register while this notifier is the current one; onViewCreated later
     * notifies them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance bean store keyed by class, filled only through putBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so that the registration in init_ attaches to it,
        // and restores the previous notifier after super.onCreate so the swap lasts only for
        // initialisation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that arguments and helpers are already set when the
        // parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so view lookups made at those
        // times return null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent takes priority; the default layout is inflated only when
        // the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.belvalia.bdd.R.layout.bdd_737m_contact, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed hierarchy; onViewChanged assigns them again the
        // next time a view is created.
        contentView_ = null;
        searchView = null;
        listView = null;
        emptyPage = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is the one installed in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so views are bound and afterViews runs once for each view
        // creation, after the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD757MDomainInviteBrandBuddyFragment_ .FragmentBuilder_ builder() {
        return new BDD757MDomainInviteBrandBuddyFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean has been stored for the class.
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the inflated layout lacks that id.
        searchView = ((IconSearchView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.search_view));
        listView = ((PDRListView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.list_view));
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.empty_page));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // If the arguments or the key are missing, did keeps whatever value it already had.
        if (args_!= null) {
            if (args_.containsKey("did")) {
                did = args_.getString("did");
            }
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Posts the parent's implementation to the main thread with an empty id and no delay, so
        // it can be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD757MDomainInviteBrandBuddyFragment_.super.notifyDataChanged();
            }


        }, 0);
    }

    @Override
    protected void loadUserList() {
        // Queues the parent's loadUserList on the background executor with no id, no delay and no
        // serial group, and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD757MDomainInviteBrandBuddyFragment_.super.loadUserList();
                } catch (Throwable e) {
                    // Hands any throwable to the thread's default uncaught-exception handler so
                    // the failure is not silently lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        }
);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD757MDomainInviteBrandBuddyFragment_.FragmentBuilder_, BDD757MDomainInviteBrandBuddyFragment>
    {


        @Override
        public BDD757MDomainInviteBrandBuddyFragment build() {
            // Builds this subclass so the wiring above applies, and attaches the collected
            // arguments before returning it.
            BDD757MDomainInviteBrandBuddyFragment_ fragment_ = new BDD757MDomainInviteBrandBuddyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD757MDomainInviteBrandBuddyFragment_ .FragmentBuilder_ did(String did) {
            // For example, builder().did("d1").build() gives a fragment whose did field is "d1"
            // once onCreate has run.
            args.putString("did", did);
            return this;
        }

    }

}
