/*
 * AndroidAnnotations subclass that wires up the fragment. onCreate injects the did argument, the
 * inflater, group cache, account manager and settings before the base onCreate runs. onCreateView
 * inflates the layout when the base returns none, and onViewCreated notifies listeners so that
 * onViewChanged binds the list and calls initViews. initDomainCheckBox and updateListData are
 * routed through UiThreadExecutor so they run on the UI thread, including when called from a task
 * callback. FragmentBuilder_ creates instances with the did argument set.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom718MCommunityFragment_
        extends BDDCustom718MCommunityFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DID_ARG = "did";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only while init_ runs, so the registration in
        // init_ attaches to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (this.contentView_ == null)?null:((T) this.contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.contentView_ = view;
        if (view == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            this.contentView_ = inflater.inflate(R.layout.bdd_custom718m1_community, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // Drops view references with the view; onViewChanged sets listview again when a new view
        // is created.
        this.listview = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs inside onCreate, so the fragment must already be attached to an activity.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        this.tenantDao = GroupDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T)(beans_.get(clazz)));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must hold a ListView with android.R.id.list; initViews runs again each time a
        // view is created.
        listview = ((ListView) hasViews.internalFindViewById(android.R.id.list));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                // did is set only when the key is present; otherwise it stays null.
                did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDDCustom718MCommunityFragment>
    {


        @Override
        public BDDCustom718MCommunityFragment build() {
            BDDCustom718MCommunityFragment_ fragment_ = new BDDCustom718MCommunityFragment_();
            // args is the builder's bundle, and did() writes the same "did" key that
            // injectFragmentArguments_ reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }
    }

    @Override
    protected void initDomainCheckBox(final UserEbo ebo) {
        {
            // Hands the base method to the UI thread executor with no delay and an empty id, so
            // the view updates run on the UI thread.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDDCustom718MCommunityFragment_.super.initDomainCheckBox(ebo);
                }

            }, 0L);
        }
    }

    @Override
    protected void updateListData() {
        {
            // Same UI thread routing for the list refresh called from initViews.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDDCustom718MCommunityFragment_.super.updateListData();
                }

            }, 0L);
        }
    }

}
