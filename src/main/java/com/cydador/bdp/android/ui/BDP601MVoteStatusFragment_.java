/*
 * Extends the vote-status fragment with its wiring. On create it copies the tid and poll id from
 * the fragment arguments, gets the display-user retriever, settings and group DAO through their
 * getInstance_ calls, and turns on the options menu. Once the view exists, it finds the radio
 * group, both radio buttons and the list by id, stores them in the superclass fields, then calls
 * AfterViews. The sort menu item is handled here, and loadData and syncDataToUi are replayed on
 * the UI thread. A nested builder puts the two arguments into a bundle for a new instance.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.cydador.bdp.android.data.PollEbo;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDP601MVoteStatusFragment_ extends BDP601MVoteStatusFragment
        implements HasViews, OnViewChangedListener, BeanHolder
{
    public final static String TID_ARG = "tid";

    public final static String POLL_OID_ARG = "pollOid";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes the registration in init_ attach this fragment to its own
        // notifier. The previous notifier is restored afterwards. init_ runs before
        // super.onCreate, so arguments and injected objects are already set when the superclass
        // runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, every lookup returns null. The view fields
        // assigned in onViewChanged would then be null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may supply its own view. The layout is inflated only when it returns
        // null. It is not attached to the container, because the fragment manager adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdp601m_voting_status, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and widget references after the view is destroyed drops the old
        // hierarchy. onViewChanged assigns fresh ones when a new view is created.
        contentView_ = null;
        mRadioGroup = null;
        mNoYetButton = null;
        mVotedButton = null;
        mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mDisplayUserRetriever = DisplayUserRetriever_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass hook, so onViewChanged and AfterViews see the finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_group));
        mNoYetButton = ((RadioButton) hasViews.internalFindViewById(R.id.not_yet));
        mVotedButton = ((RadioButton) hasViews.internalFindViewById(R.id.voted));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.data_list));
        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // When there are no arguments, or a key is absent, the field keeps its existing value.
        if (args_ != null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(POLL_OID_ARG)) {
                // The stored value is cast to Integer, so a different Serializable under this key
                // would throw.
                pollOid = ((Integer) args_.getSerializable(POLL_OID_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.bdd_menu_sort_button, menu);
        // Keeps the inflated sort item in a field that this file does not read.
        sort = menu.findItem(R.id.voted_sort);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The sort item is consumed here by returning true. Any other id goes to the superclass.
        if (item.getItemId() == R.id.voted_sort) {
            onSortClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void loadData() {
        // Queues the superclass call on the main thread with zero delay, so it can be called from
        // any thread. The caller does not wait for it to run.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDP601MVoteStatusFragment_.super.loadData();
            }
        }
        , 0);
    }

    @Override
    protected void syncDataToUi(final PollEbo ebo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDP601MVoteStatusFragment_.super.syncDataToUi(ebo);
            }
        }
        , 0);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDP601MVoteStatusFragment>
    {


        @Override
        public BDP601MVoteStatusFragment build() {
            BDP601MVoteStatusFragment_ fragment_ = new BDP601MVoteStatusFragment_();
            // args is the builder's bundle. For example, builder().tid("t1").pollOid(5).build()
            // yields a fragment whose onCreate sets tid to "t1" and pollOid to 5.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ pollOid(Integer pollOid) {
            // The Integer is stored as Serializable, and injectFragmentArguments_ casts it back.
            args.putSerializable(POLL_OID_ARG, pollOid);
            return this;
        }

    }

}
