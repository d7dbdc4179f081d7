/*
 * Completes the member-list fragment. It reads the `tid` argument, supplies the application and
 * settings instances, inflates the layout, and binds the search view, list and empty page.
 * `onCreate` registers this fragment with its own notifier, `onCreateView` inflates the layout,
 * and `onViewCreated` fires the notifier. That reaches `onViewChanged`, which binds the fields and
 * calls `initViews`. The `viewDestroyed_` flag and a main-thread hop keep `notifyDataChanged` from
 * touching views that are gone. `FragmentBuilder_` creates instances with `tid` stored as an
 * argument.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom737M1GroupsMemberListFragment_
    extends BDDCustom737M1GroupsMemberListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String TID_ARG = "tid";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration inside `init_` attaches to this
        // fragment's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Sets `tid`, `app` and `skyMobileSetting` before the base `onCreate` runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // This is null before `onCreateView` and after `onDestroyView`, and lookups then return
        // null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fixed member-list layout is inflated only when the superclass supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_737m_group_member_list, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The view fields are cleared with the view, and the flag set below makes
        // `notifyDataChanged` skip its work until a new view exists.
        searchView = null;
        pdrListView = null;
        emptyPage = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom737M1GroupsMemberListFragment_ .FragmentBuilder_ builder() {
        return new BDDCustom737M1GroupsMemberListFragment_ .FragmentBuilder_();
    }

    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // The three fields must be set before `initViews`, which uses them immediately.
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        pdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.list_view));
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // If the argument is absent, `tid` stays null.
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
        }
    }

    @Override
    protected void notifyDataChanged() {
        // On the main thread the call runs at once. Otherwise it is posted with zero delay, and
        // the flag is checked again inside the task because the view may be destroyed in between.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustom737M1GroupsMemberListFragment_ .super .notifyDataChanged();
                    }
                }

            }
            , 0L);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom737M1GroupsMemberListFragment_ .FragmentBuilder_, BDDCustom737M1GroupsMemberListFragment>
    {


        @Override
        public BDDCustom737M1GroupsMemberListFragment build() {
            BDDCustom737M1GroupsMemberListFragment_ fragment_ = new BDDCustom737M1GroupsMemberListFragment_();
            // The builder's bundle, including any `tid`, becomes the fragment arguments that
            // `injectFragmentArguments_` later reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom737M1GroupsMemberListFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

    }

}
