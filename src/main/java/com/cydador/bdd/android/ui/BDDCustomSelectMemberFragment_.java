/*
 * Subclasses the select-member fragment and adds argument injection, DAO injection, view binding
 * and main-thread control. In onCreate, init_ registers the fragment for view changes, copies did,
 * tid and selectedTid from the arguments, and fills groupDao and memberDao. All of this happens
 * before the parent's onCreate runs. onViewCreated triggers onViewChanged, which binds four views
 * and then calls the parent's initViews. The four selection and action-bar methods are routed onto
 * the main thread and dropped once viewDestroyed_ is set by onDestroyView.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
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

public final class BDDCustomSelectMemberFragment_ extends BDDCustomSelectMemberFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them.
     */
    public final static String DID_ARG = "did";
    public final static String TID_ARG = "tid";
    public final static String SELECTED_TID_ARG = "selectedTid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap();

    /**
     * Starts true, so UI calls made before onCreateView are skipped. It is volatile because it is
     * read from whichever thread makes a call.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the register call in init_ attach to this fragment's notifier. The previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike an inflating fallback, the parent must return the view itself. If it returns
        // null, every later lookup yields null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound views are cleared and the flag is set, so queued UI tasks do nothing after the
        // view is destroyed.
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the parent's onCreate already sees did, tid and
        // selectedTid.
        injectFragmentArguments_();
        groupDao = GroupDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is set by now, so the lookups in onViewChanged succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustomSelectMemberFragment_.FragmentBuilder_ builder() {
        return new BDDCustomSelectMemberFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for any class never stored with putBean.
     */
    public <T > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        // Called only after all four fields are assigned, so the parent's initViews can use them.
        super.initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A key missing from the bundle leaves the field at its current value instead of
            // setting it to null.
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(SELECTED_TID_ARG)) {
                selectedTid = args_.getString(SELECTED_TID_ARG);
            }
        }
    }

    protected void selectAllMember() {
        // A call on the main thread runs at once. A call from another thread is posted with no
        // delay, and the destroyed flag is checked again when the task runs. The same pattern is
        // used by the three methods below.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustomSelectMemberFragment_ .super.selectAllMember();
                    }
                }

            }
                    , 0L);
        }
    }

    protected void updateSelectedCount() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCount();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustomSelectMemberFragment_ .super.updateSelectedCount();
                    }
                }

            }
                    , 0L);
        }
    }

    protected void updateCustomActionBar() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateCustomActionBar();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustomSelectMemberFragment_ .super.updateCustomActionBar();
                    }
                }

            }
                    , 0L);
        }
    }

    protected void clearChoices() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoices();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustomSelectMemberFragment_ .super.clearChoices();
                    }
                }

            }
                    , 0L);
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDDCustomSelectMemberFragment_ .FragmentBuilder_ , BDDCustomSelectMemberFragment>
    {


        @Override
        public BDDCustomSelectMemberFragment build() {
            // The fragment is created without arguments and then given the bundle built up by the
            // methods below. For example, builder().did("d").tid("t").build() yields a fragment
            // whose bundle has "did"="d" and "tid"="t", and whose selectedTid is left untouched.
            BDDCustomSelectMemberFragment_ fragment_ = new BDDCustomSelectMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustomSelectMemberFragment_ .FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDDCustomSelectMemberFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDDCustomSelectMemberFragment_ .FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

    }

}
