/*
 * Wires up the domain join info page. On create it reads the "did" argument and fetches the
 * settings and member DAO singletons. When the parent class returns no view, it inflates
 * bdd_domain_join_info. Once the view exists it looks up the list, placeholder image, placeholder
 * text and search view, then calls afterViews. The order matters: onCreate registers this object
 * as a view listener, onCreateView stores the root, and onViewCreated triggers the lookups through
 * that root.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD754M7DomainJoinInfoPage_
        extends BDD754M7DomainJoinInfoPage
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String DID_ARG = "did";
    /**
     * Per-instance notifier. It only reaches this fragment because onCreate installs it as the
     * current notifier while init_ registers listeners.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private android.view.View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration made in init_ lands on it rather
        // than on whatever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the previous notifier so registrations made by objects created later are not
        // routed here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because every lookup goes
        // through the stored root view.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent class wins; the layout is inflated only as a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_domain_join_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and widget references lets the old view hierarchy be freed while the
        // fragment instance itself stays alive.
        contentView_ = null;
        pdrListView = null;
        block_default_img = null;
        block_text = null;
        searchView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so did is already set when the parent class
        // runs.
        injectFragmentArguments_();
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, which needs contentView_ from onCreateView to find any view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> className) {
        return (T) beans_.get(className);
    }

    @Override
    public <T> void putBean(Class<T> className, T bean) {
        beans_.put(className, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pdrListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        block_default_img = ((ImageView) hasViews.internalFindViewById(R.id.default_img));
        block_text = ((TextView) hasViews.internalFindViewById(R.id.default_text));
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        // Runs only after all four fields are assigned. An ID missing from the layout leaves its
        // field null.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments, or without the did key, the field keeps its current value.
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
        }
    }

    /**
     * Example: builder().did("d1").build() returns a new instance whose arguments hold "did" =
     * "d1", which injectFragmentArguments_ reads back in onCreate.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD754M7DomainJoinInfoPage> {

        @Override
        public BDD754M7DomainJoinInfoPage build() {
            BDD754M7DomainJoinInfoPage_ fragment_ = new BDD754M7DomainJoinInfoPage_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

    @Override
    protected void setJoinData() {
        // Hands the parent implementation to UiThreadExecutor with zero delay, so it runs on the
        // UI thread whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDD754M7DomainJoinInfoPage_.super.setJoinData();
            }

        }, 0L);
    }

}
