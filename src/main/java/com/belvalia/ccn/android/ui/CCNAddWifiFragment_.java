/*
 * Fragment subclass whose lifecycle drives injection and view binding in a fixed order. onCreate
 * swaps in this fragment's notifier, and init_ then registers the listener, copies tid from the
 * arguments and fetches wifiCfgDao. Only after that does the parent's onCreate run, and the
 * previous notifier is restored. onCreateView keeps the parent's view, or inflates ccn_add_wifi
 * when the parent returns none. onViewCreated fires the notifier, so onViewChanged binds
 * mPdrListView and calls AfterViews. onDestroyView drops both view references, and
 * FragmentBuilder_ packs tid into the arguments bundle.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.WifiCfgDao_;
import com.ralvovo.ama.widget.PDRListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of CCNAddWifiFragment: it inflates the add-Wi-Fi layout, injects tid from the
 * arguments and the wifiCfgDao bean, binds the list view, then runs AfterViews.
 */
public final class CCNAddWifiFragment_
    extends CCNAddWifiFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The same key is written by the builder's tid method and read by injectFragmentArguments_, so
     * both sides share one bundle entry.
     */
    public final static String TID_ARG = "tid";
    /**
     * This is the only view internalFindViewById searches. It is null before onCreateView and
     * after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Store behind getBean and putBean, keyed by class. Each class holds one value, and a later
     * put replaces the earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the listener registration inside init_ land on this fragment's own
        // notifier. The previous notifier returns once super.onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate so the parent sees the injected fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Without a view, lookups return null instead of searching a destroyed view tree.
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the parent supplies no view. attachToRoot is false
        // because the fragment manager adds the view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.ccn_add_wifi, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both references lets the old view tree be freed while the fragment lives on,
        // for example on the back stack. The next onCreateView and onViewCreated bind them again.
        contentView_ = null;
        mPdrListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A missing bundle or a missing tid key leaves tid at whatever value the parent gives it.
        injectFragmentArguments_();
        // The DAO is obtained with the activity as context, so getActivity must already be
        // non-null here, which holds during onCreate.
        wifiCfgDao = WifiCfgDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and AfterViews happen here, after the parent's onViewCreated, so they run only
        // once contentView_ exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNAddWifiFragment_.FragmentBuilder_ builder() {
        return new CCNAddWifiFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                // If the key maps to null, getString returns null, so tid can be null even when
                // the key is present.
                tid = args_.getString(TID_ARG);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mPdrListView is bound before AfterViews, so AfterViews can use it.
        mPdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.mPdrListView));
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNAddWifiFragment_.FragmentBuilder_, CCNAddWifiFragment>
    {

        @Override
        public CCNAddWifiFragment build() {
            // Building the subclass ensures the injection and binding above take place. args
            // already holds whatever tid() stored.
            CCNAddWifiFragment_ fragment_ = new CCNAddWifiFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CCNAddWifiFragment_.FragmentBuilder_ tid(String tid) {
            // Returning the builder allows chaining, as in builder().tid(value).build().
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}
