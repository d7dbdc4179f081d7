/*
 * Subclass that injects the base fragment's dependencies, arguments and views, and offers a
 * builder for creating it with arguments. onCreate installs its own view notifier around init_,
 * which reads the arguments and fetches the singleton helpers before the base onCreate uses
 * pageAction. Once the view exists, onViewCreated fires the notifier, whose onViewChanged binds
 * the progress bar, search view and list and then calls afterViews. onDestroyView drops the view
 * references again.
 */
package com.cydador.bdd.android.ui.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD750M2SocialRequestListFragment_
    extends BDD750M2SocialRequestListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String PAGE_ACTION_ARG = "pageAction";
    public static final String TID_ARG = "tid";
    public static final String USER_OID_ARG = "userOid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> ,Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ registers this fragment as listener and restored
        // afterwards, so the registration lands on this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because the base onCreate reads pageAction from
        // the injected arguments.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the base class if it makes one, otherwise inflates this page's layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_750m2_social_request_list_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Views are dropped so the fragment keeps no destroyed views; they are bound again on the
        // next onViewChanged.
        progressBar = null;
        searchView = null;
        pdrListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        noteInfoUtil = NoteInfoUtil_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        userDao = UserExtDao_.getInstance_(getActivity());
        socialListLoader = SocialListLoader_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * For example, builder().pageAction(SocialListPageAction.START_GROUP_VIEW).tid(t).build()
     * returns a fragment whose arguments carry both values.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        pdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.content_list));
        // afterViews runs only after all three view fields are set, since it configures the search
        // view and list.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Keys that are absent leave the fields at their defaults, null for pageAction and tid and
        // 0 for userOid.
        if (args_!= null) {
            if (args_.containsKey("pageAction")) {
                pageAction = ((SocialListPageAction) args_.getSerializable("pageAction"));
            }
            if (args_.containsKey("userOid")) {
                userOid = args_.getLong("userOid");
            }
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
        }
    }

    @Override
    protected void handleError(final Throwable throwable) {
        // Posts the base error handler to the UI thread with no delay, so it touches the activity
        // on that thread whichever thread delivered the load callback.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD750M2SocialRequestListFragment_.super.handleError(throwable);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD750M2SocialRequestListFragment>
    {


        @Override
        public BDD750M2SocialRequestListFragment build() {
            // build always creates this subclass, so the injection steps run on the fragment it
            // returns.
            BDD750M2SocialRequestListFragment_ fragment_ = new BDD750M2SocialRequestListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ pageAction(SocialListPageAction pageAction) {
            args.putSerializable("pageAction", pageAction);
            return this;
        }

        public FragmentBuilder_ userOid(long userOid) {
            args.putLong("userOid", userOid);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

    }

}
