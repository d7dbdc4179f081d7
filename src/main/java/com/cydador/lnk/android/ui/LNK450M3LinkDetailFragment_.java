/*
 * Wires LNK450M3LinkDetailFragment into the fragment lifecycle. It reads the arguments into
 * fields, looks up helper singletons, inflates the layout and binds the main container. During
 * onCreate its own notifier is installed while init_ registers the fragment, and the previous
 * notifier is restored afterward. onViewCreated fires that notifier, which calls onViewChanged,
 * which binds main and then runs initAfterViews. FragmentBuilder_ writes arguments under the *_ARG
 * keys that injectFragmentArguments_ reads back, and the options menu routes the more item to
 * onMoreBtnClick.
 */
package com.cydador.lnk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.acc.android.data.PageData;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ShareLinkUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LNK450M3LinkDetailFragment_ extends LNK450M3LinkDetailFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * This fragment's own notifier: listeners registered in init_ go here, and onViewCreated fires
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * The builder and injectFragmentArguments_ share these keys; if only one side is renamed, that
     * argument is silently dropped.
     */
    public static final String LINK_EBO_ARG = "linkEbo";
    public static final String PAGE_DATA_ARG ="pageData";
    public static final String DEL_EBO_INDEX_ARG = "delEboIndex";
    public static final String IS_FROM_LIST_PAGE_ARG ="isFromListPage";
    public static final String IS_FROM_CALENDAR_LIST_ARG = "isFromCalendarList";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ lands on this fragment's notifier, and the previous one is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so pageData, linkEbo and the injected helpers are
        // already set when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the base class supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom450m3, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the old view references; the next onCreateView and onViewChanged bind them again.
        contentView_ = null;
        main = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // "input_method" is the system service name for the input method manager; this runs during
        // onCreate, so the activity is attached.
        imm = ((InputMethodManager)getActivity().getSystemService("input_method"));
        mApp = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        shareLinkUtil = ShareLinkUtil_.getInstance_(getActivity());
        // Without this, the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class's onViewCreated and leads to onViewChanged, which binds main
        // and calls initAfterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Bean store keyed by class; getBean returns null for any class never passed to putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // main must be bound before initAfterViews, because drawing the record adds views into it.
        main = ((LinearLayout) hasViews.internalFindViewById(R.id.main));
        initAfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Each field is set only when its key is present; otherwise it keeps its current value.
        if (args != null) {
            if (args.containsKey(PAGE_DATA_ARG)) {
                pageData = ((PageData) args.getSerializable(PAGE_DATA_ARG));
            }
            if (args.containsKey(DEL_EBO_INDEX_ARG)) {
                delEboIndex = args.getInt(DEL_EBO_INDEX_ARG);
            }
            if (args.containsKey(IS_FROM_LIST_PAGE_ARG)) {
                isFromListPage = args.getBoolean(IS_FROM_LIST_PAGE_ARG);
            }
            if (args.containsKey(IS_FROM_CALENDAR_LIST_ARG)) {
                isFromCalendarList = args.getBoolean(IS_FROM_CALENDAR_LIST_ARG);
            }
            if (args.containsKey(LINK_EBO_ARG)) {
                linkEbo = ((LinkEbo) args.getSerializable(LINK_EBO_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The more item is kept in the more field before the base class handles the menu.
        menuInflater.inflate(R.menu.bdd_menu_morebutton, menu);
        more = menu.findItem(R.id.more);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The more item is consumed here; every other item goes to the base class.
        if (item.getItemId() == R.id.more) {
            onMoreBtnClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each setter stores its value in the argument bundle under the key that
     * injectFragmentArguments_ reads back, and calls can be chained.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LNK450M3LinkDetailFragment> {

        @Override
        public LNK450M3LinkDetailFragment build() {
            // Builds the subclass rather than the base fragment, so argument injection and the
            // lifecycle wiring run.
            LNK450M3LinkDetailFragment_ fragment_ = new LNK450M3LinkDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ pageData(PageData pageData) {
            args.putSerializable(PAGE_DATA_ARG, pageData);
            return this;
        }

        public FragmentBuilder_ delEboIndex(int delEboIndex) {
            args.putInt(DEL_EBO_INDEX_ARG, delEboIndex);
            return this;
        }

        public FragmentBuilder_ isFromListPage(boolean isFromListPage) {
            args.putBoolean(IS_FROM_LIST_PAGE_ARG, isFromListPage);
            return this;
        }

        public FragmentBuilder_ isFromCalendarList(boolean isFromCalendarList){
            args.putBoolean(IS_FROM_CALENDAR_LIST_ARG, isFromCalendarList);
            return this;
        }

        public FragmentBuilder_ linkEbo(LinkEbo linkEbo) {
            args.putSerializable(LINK_EBO_ARG, linkEbo);
            return this;
        }

    }
}
