/*
 * Subclass that the activity creates through builder(). It reads did, tid and selectedTid from the
 * fragment arguments, injects SkyMobileSetting, binds four views after onViewCreated and then
 * calls initViews. Four UI methods are wrapped so that they run on the main thread and do nothing
 * once the view is destroyed. Order matters: init_ runs before super.onCreate, while this
 * fragment's notifier is temporarily installed, so the argument fields and skyMobileSetting are
 * set before the parent's onCreate, and view binding happens only after the parent's
 * onViewCreated.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteFromOtherGroupMemberPickFragment_
    extends InviteFromOtherGroupMemberPickFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so UI calls made before onCreateView are dropped.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration in init_ attaches to it, then
        // restores the previous notifier so other fragments are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since contentView_ is only set
        // between them.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as live, so the wrapped UI methods start running their work.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // View references are dropped after the base teardown, and viewDestroyed_ then makes
        // queued UI calls skip their work.
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and calls initViews, so initViews runs
        // only once the content view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InviteFromOtherGroupMemberPickFragment_.FragmentBuilder_ builder() {
        return new InviteFromOtherGroupMemberPickFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; beans_ is filled only through putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        // Called after all four fields are assigned; an id absent from the layout leaves its field
        // null.
        initViews();
    }

    /**
     * Only keys that are present overwrite fields; a key stored with a null value sets its field
     * to null.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args.getString(SELECTED_TID_ARG);
            }
        }
    }

    @Override
    protected void selectAllMember() {
        // Main-thread calls run at once, and calls from other threads are posted to the main
        // thread with no delay. viewDestroyed_ is checked again inside the posted task because the
        // view may be gone by the time it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.selectAllMember();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteFromOtherGroupMemberPickFragment_.super.selectAllMember();
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void updateSelectedCount() {
        // Same main-thread wrapping and destroyed-view check as selectAllMember.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.updateSelectedCount();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteFromOtherGroupMemberPickFragment_.super.updateSelectedCount();
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void updateCustomActionBar() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.updateCustomActionBar();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteFromOtherGroupMemberPickFragment_.super.updateCustomActionBar();
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void clearChoices() {
        // Same wrapping, so the clearChoices call that updateListData makes after an invite result
        // runs on the main thread whichever thread delivers the result.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.clearChoices();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteFromOtherGroupMemberPickFragment_.super.clearChoices();
                    }
                }

            }, 0L);
        }
    }

    /**
     * Collects arguments in a Bundle and hands them to a new instance; did, tid and selectedTid
     * can be chained in any order before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<InviteFromOtherGroupMemberPickFragment_.FragmentBuilder_, InviteFromOtherGroupMemberPickFragment>
    {


        @Override
        public InviteFromOtherGroupMemberPickFragment build() {
            InviteFromOtherGroupMemberPickFragment_ fragment_ = new InviteFromOtherGroupMemberPickFragment_();
            // Arguments are set on the new instance before it is attached, so
            // injectFragmentArguments_ finds them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public InviteFromOtherGroupMemberPickFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public InviteFromOtherGroupMemberPickFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public InviteFromOtherGroupMemberPickFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

    }

}
