/*
 * Sets up the temporary chat member list in lifecycle order. onCreate fills did, tid and
 * fromRoster and fetches the DAOs and helpers. onCreateView falls back to the 730M2 member list
 * layout when the superclass gives none. onViewCreated binds the search and list views and calls
 * initViews. The bg and start loaders hand the superclass work to BackgroundExecutor and return at
 * once, while the on...Complete callbacks post the superclass handling to the UI thread, so a load
 * started on the UI thread reports its results back there.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.PendingMemberData;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD761M1TempChatMembersFragment: injects the chat ids and beans, binds the
 * list views and moves the load steps to background or UI threads.
 */
public final class BDD761M1TempChatMembersFragment_ extends BDD761M1TempChatMembersFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These keys are repeated as string literals in injectFragmentArguments_ and the builder
     * rather than read from the constants. A rename must change all three places.
     */
    public static final String DID_ARG = "did";

    public static final String TID_ARG = "tid";

    public final static String FROM_ROSTER_ARG = "fromRoster";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean store for BeanHolder, looked up by exact class. A class never put gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier around init_ makes its listener registration land
        // here. The previous notifier is restored once super.onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The field is read once into a local, so the null check and the lookup use the same view.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, the member list layout is inflated without
        // attaching it to container. The fragment framework attaches the returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom730m2, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree and the two bound views. onViewChanged assigns them again for the
        // next view.
        contentView_ = null;
        searchView = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each helper is fetched from the application or the hosting activity, so init_ has to run
        // while the fragment is attached, as it is during onCreate.
        this.app = CoreApplication_.getInstance();

        // The group DAO is stored in the field named tenantDao.
        this.tenantDao = GroupDao_.getInstance_(getActivity());

        this.mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        this.bam = BuddyAccountManager_.getInstance_(getActivity());
        this.memberDao = MemberDao_.getInstance_(getActivity());
        this.userExtDao = UserExtDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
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
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        listView = ((PDRListView) hasViews.internalFindViewById(R.id.list_view));
        // Called only after both views are assigned. The overriding initViews then sets the chat
        // members title after the group list setup.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // A missing key leaves that field at its prior value.
            if (args.containsKey("did")) {
                did = args.getString("did");
            }
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("fromRoster")) {
                fromRoster = args.getBoolean("fromRoster");
            }
        }
    }

    @Override
    protected void onLoadingGroupDataComplete(final DispGroupData groupData) {
        // Posts with no delay, so the superclass handler runs on the main thread after the current
        // message. groupData is captured as final for the runnable.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD761M1TempChatMembersFragment_.super.onLoadingGroupDataComplete(groupData);
            }
        }, 0L);
    }

    @Override
    protected void onLoadingPendingInfoComplete(final PendingMemberData pendingInfo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD761M1TempChatMembersFragment_.super.onLoadingPendingInfoComplete(pendingInfo);
            }
        }, 0L);
    }

    @Override
    protected void onLoadingRootPendingInfoComplete(final int resultCount) {
        // resultCount is passed by value, so the later UI run sees the count as it was when the
        // load finished.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD761M1TempChatMembersFragment_.super.onLoadingRootPendingInfoComplete(resultCount);
            }
        }, 0L);
    }

    @Override
    protected void onLoadingRootInvitedInfoComplete(final int resultCount) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD761M1TempChatMembersFragment_.super.onLoadingRootInvitedInfoComplete(resultCount);
            }
        }, 0L);
    }

    @Override
    protected void bgLoadingGroupData() {
        // Runs the superclass load on a background thread, with empty id and serial values. The
        // call returns before the load starts or ends.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDD761M1TempChatMembersFragment_.super.bgLoadingGroupData();
                } catch (Throwable e) {
                    // Hands any Throwable to the process-wide default handler, since nothing on
                    // the calling thread waits for this task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void startLoadingPendingInfo(final TenantUserTypeEnum status) {
        // status is captured for the background run.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDD761M1TempChatMembersFragment_.super.startLoadingPendingInfo(status);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void startLoadingRootPendingInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDD761M1TempChatMembersFragment_.super.startLoadingRootPendingInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD761M1TempChatMembersFragment>
    {


        @Override
        public BDD761M1TempChatMembersFragment build() {
            BDD761M1TempChatMembersFragment_ fragment_ = new BDD761M1TempChatMembersFragment_();
            // Attaches the bundle the setters filled, so onCreate can read did, tid and fromRoster
            // from it.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public FragmentBuilder_ fromRoster(boolean fromRoster) {
            args.putBoolean("fromRoster", fromRoster);
            return this;
        }
    }

}
