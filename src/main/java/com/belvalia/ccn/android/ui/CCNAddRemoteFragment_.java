/*
 * Subclass of CCNAddRemoteFragment that wires in the AndroidAnnotations behaviour. In onCreate it
 * copies the Bundle arguments into fields and fills the bean fields from getInstance_ lookups.
 * Once the view exists, it binds four view fields by id and calls initViews. The @UiThread methods
 * are wrapped to run on the main looper, and bgLoad runs on BackgroundExecutor. viewDestroyed_ is
 * cleared in onCreateView and set in onDestroyView, and the wrappers that touch views drop their
 * call while it is set. FragmentBuilder_ stores arguments under the same *_ARG keys that
 * injectFragmentArguments_ reads back.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNAddRemoteFragment_ extends CCNAddRemoteFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each key is shared by FragmentBuilder_ when writing and injectFragmentArguments_ when
     * reading; renaming one side alone loses that argument.
     */
    public static final String ADD_TPYE_ARG = "addTpye";
    public static final String ALREADY_NEED_SIGN_UID_LIST_ARG = "alreadyNeedSignUidList";
    public static final String DID_ARG = "did";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Starts true, so view-touching calls made before onCreateView are dropped. Volatile because
     * background threads read it before posting.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is installed while init_ registers listeners, so this fragment lands in
        // onViewChangedNotifier_. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and beans are already set when the base
        // class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup then binds null
        // fields.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated view so internalFindViewById can search it. Clearing viewDestroyed_
        // here lets queued UI tasks run again.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference with the view so nothing keeps destroyed widgets;
        // viewDestroyed_ is set last.
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier onCreate installed, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // displayUtil is a field of the base class; the other five lookups fill the @Bean fields
        // declared in CCNAddRemoteFragment.
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        mDisplayUserRetriever = DisplayUserRetriever_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        clockCfgDao = ClockCfgDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the views and then calls initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNAddRemoteFragment_.FragmentBuilder_ builder() {
        return new CCNAddRemoteFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored; the cast is unchecked.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The four fields are bound before initViews, so initViews and the base class see the
        // widgets.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing Bundle or key leaves the field unchanged, e.g. addTpye stays 1 and
        // alreadyNeedSignUidList stays null.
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
            if (args.containsKey(ALREADY_NEED_SIGN_UID_LIST_ARG)) {
                alreadyNeedSignUidList = args.getStringArrayList(ALREADY_NEED_SIGN_UID_LIST_ARG);
            }
            if (args.containsKey(ADD_TPYE_ARG)) {
                addTpye = args.getInt(ADD_TPYE_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // On the main thread the call runs at once. Otherwise it is posted with no delay. Either
        // way it is skipped once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list, error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNAddRemoteFragment_.super.onLoadingComplete(list, error);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Same thread check and view guard as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNAddRemoteFragment_.super.notifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void selectAllMember() {
        // Same pattern: runs directly or is posted, and is skipped after onDestroyView.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNAddRemoteFragment_.super.selectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void deSelectAllMember() {
        // Same pattern as selectAllMember.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNAddRemoteFragment_.super.deSelectAllMember();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        // Same pattern; onItemClicked and onDefaultCellClicked reach this from the main thread, so
        // it usually runs directly.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNAddRemoteFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        // Same thread check and view guard as the methods above.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNAddRemoteFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable error) {
        // Always posted, even from the main thread, so asyncObtain's caller returns before the
        // list is rebuilt.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    CCNAddRemoteFragment_.super.doSortResult(displayUsers, error);
                }
            }
        }, 0L);
    }

    @Override
    protected void loadingAsyncTask() {
        // No viewDestroyed_ check here, so the roster task starts even if the view is gone.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNAddRemoteFragment_.super.loadingAsyncTask();
            }
        }, 0L);
    }

    @Override
    protected void doQueryResult(final List<HrsEmployeeEbo> datas) {
        // Also posted without a view check; the base method then clears dataList and calls
        // asyncObtain.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNAddRemoteFragment_.super.doQueryResult(datas);
            }
        }, 0L);
    }

    @Override
    protected void bgLoad() {
        // Runs super.bgLoad off the main thread through BackgroundExecutor with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CCNAddRemoteFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // A throwable from super.bgLoad goes to the default uncaught handler, so it is
                    // reported like any uncaught exception.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Each setter writes one argument into args and returns the builder for chaining, e.g.
     * builder().tid(t).addTpye(2).build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CCNAddRemoteFragment_.FragmentBuilder_, CCNAddRemoteFragment>
    {


        @Override
        public CCNAddRemoteFragment build() {
            CCNAddRemoteFragment_ fragment_ = new CCNAddRemoteFragment_();
            // The arguments are attached before the fragment is added, and
            // injectFragmentArguments_ reads them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString(SELECTED_TID_ARG, selectedTid);
            return this;
        }

        public FragmentBuilder_ alreadyNeedSignUidList(ArrayList<String> alreadyNeedSignUidList) {
            args.putStringArrayList(ALREADY_NEED_SIGN_UID_LIST_ARG, alreadyNeedSignUidList);
            return this;
        }

        public CCNAddRemoteFragment_.FragmentBuilder_ addTpye(int addTpye) {
            args.putInt(ADD_TPYE_ARG, addTpye);
            return this;
        }

    }

}
