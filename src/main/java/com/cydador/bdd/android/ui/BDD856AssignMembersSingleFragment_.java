/*
 * Wraps the member-assignment fragment and fills in its fields, view references and threading.
 * onCreate makes this instance's notifier current, registers the fragment with it, copies Bundle
 * arguments into fields and fetches the DisplayUtil_, GroupDao_ and MemberDao_ instances before
 * super.onCreate runs. onCreateView keeps the root view, and onViewCreated then fires
 * onViewChanged, which looks up four views and calls initViews. The UI-facing overrides run at
 * once on the main thread or are posted to it, and they are skipped while viewDestroyed_ is true.
 * bgLoad moves its work onto BackgroundExecutor, and FragmentBuilder_ writes arguments under the
 * keys that injectFragmentArguments_ reads.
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
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.DisplayUtil_;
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

public final class BDD856AssignMembersSingleFragment_ extends BDD856AssignMembersSingleFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by FragmentBuilder_ and injectFragmentArguments_; the four string keys
     * are also written there as literals, so changing one of these values must be matched at those
     * uses.
     */
    public static final String DID_ARG = "did";
    public static final String LABEL_VALUE_BEAN_LIST_ARG = "labelValueBeanList";
    public static final String SELECTED_LIST_ARG = "selectedList";
    public static final String SELECTED_TID_ARG = "selectedTid";
    public static final String TID_ARG = "tid";
    public static final String TITLE_ARG = "title";
    /**
     * Root view returned by the superclass in onCreateView; it is null before that and after
     * onDestroyView, and internalFindViewById returns null in both cases.
     */
    private View contentView_;
    /**
     * Listeners registered during init_ are collected here, and they are notified only from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; a second putBean for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true and is false only between onCreateView and onDestroyView; volatile so that a
     * write on one thread is seen by reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making onViewChangedNotifier_ current means the registration in init_ goes to this
        // fragment's notifier, and the previous one is restored afterwards. init_ runs before
        // super.onCreate, so arguments and DAOs are already set when the superclass's onCreate
        // runs.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Reading the field once into a local keeps the null check and the lookup on the same
        // reference.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View fields are cleared after super.onDestroyView so the fragment stops holding views it
        // no longer shows; viewDestroyed_ then makes already posted tasks skip their work.
        super.onDestroyView();
        contentView_ = null;
        emptyPage = null;
        progressBar = null;
        mIconSearchView = null;
        mPDRListView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // All three instances are obtained through getActivity(), so init_ depends on the fragment
        // being attached when onCreate runs.
        this.displayUtil = DisplayUtil_.getInstance_(getActivity());
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as HasViews; it needs contentView_ from
        // onCreateView, since otherwise every lookup yields null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Usage: builder().did(...).title(...).build() returns a fragment whose arguments
     * injectFragmentArguments_ will read in onCreate.
     */
    public static BDD856AssignMembersSingleFragment_.FragmentBuilder_ builder() {
        return new BDD856AssignMembersSingleFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T >T getBean(Class<T> clazz) {
        // Returns null when no bean has been stored for the class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the layout leaves its field null; initViews runs only after
        // all four fields are assigned.
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments every field keeps its default, and a missing key leaves only that
        // field unchanged.
        if (args!= null) {
            if (args.containsKey("did")) {
                did = args.getString("did");
            }
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("selectedTid")) {
                selectedTid = args.getString("selectedTid");
            }
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
            if (args.containsKey(LABEL_VALUE_BEAN_LIST_ARG)) {
                // The cast cannot check element types at runtime, so a list with other element
                // types fails only later, when its items are used.
                labelValueBeanList = ((ArrayList<LabelValueBean<String, ?>> ) args.getSerializable(LABEL_VALUE_BEAN_LIST_ARG));
            }
            if (args.containsKey(SELECTED_LIST_ARG)) {
                selectedList = ((ArrayList<LabelValueBean<String, ?>> ) args.getSerializable(SELECTED_LIST_ARG));
            }
        }
    }

    @Override
    protected void onLoadingComplete(final List<SelectOptionItem> list, final Throwable error) {
        // Same-thread calls run inline, for example from a click handler, while calls from another
        // thread, such as work started by bgLoad, are posted with zero delay; either way nothing
        // runs once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onLoadingComplete(list,error);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // Checked again when the task runs, because the view may be destroyed between
                    // posting and running.
                    if (!viewDestroyed_) {
                        BDD856AssignMembersSingleFragment_.super.onLoadingComplete(list,error);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void notifyDataChanged() {
        // Same main-thread dispatch and destroyed-view guard as onLoadingComplete.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.notifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersSingleFragment_.super.notifyDataChanged();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void selectAllMember() {
        // Same dispatch pattern; the selection change reaches the superclass only while the view
        // exists.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.selectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersSingleFragment_.super.selectAllMember();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void deSelectAllMember() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.deSelectAllMember();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersSingleFragment_.super.deSelectAllMember();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void updateSelectedCountAndCustomActionbarViews() {
        // Same dispatch pattern, so the count and action bar views are touched only on the main
        // thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateSelectedCountAndCustomActionbarViews();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersSingleFragment_.super.updateSelectedCountAndCustomActionbarViews();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void clearChoicesAndNotifyDataChanged() {
        // Same dispatch pattern as the overrides above.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.clearChoicesAndNotifyDataChanged();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD856AssignMembersSingleFragment_.super.clearChoicesAndNotifyDataChanged();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void doSortResult(final ArrayList<DisplayUser> displayUsers, final Throwable error) {
        // Unlike the overrides above, this is posted even when called on the main thread, so the
        // superclass runs after the caller returns rather than inline.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    BDD856AssignMembersSingleFragment_.super.doSortResult(displayUsers,error);
                }
            }

        }
        , 0);
    }

    @Override
    protected void bgLoad() {
        // The superclass load runs on BackgroundExecutor with zero delay, so the caller returns
        // before loading starts.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDD856AssignMembersSingleFragment_.super.bgLoad();
                } catch (Throwable e) {
                    // Any throwable is handed to the process-wide default handler instead of
                    // ending silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Each setter stores one value in the inherited args Bundle and returns the builder so calls
     * can be chained; build creates the fragment and attaches that Bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD856AssignMembersSingleFragment_.FragmentBuilder_, BDD856AssignMembersSingleFragment>
    {


        @Override
        public BDD856AssignMembersSingleFragment build() {
            BDD856AssignMembersSingleFragment_ fragment_ = new BDD856AssignMembersSingleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD856AssignMembersSingleFragment_.FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public BDD856AssignMembersSingleFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD856AssignMembersSingleFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
            args.putString("selectedTid", selectedTid);
            return this;
        }

        public BDD856AssignMembersSingleFragment_.FragmentBuilder_ title(String title) {
            args.putString("title", title);
            return this;
        }

        /**
         * The lists are stored with putSerializable, so their contents must be serializable for
         * the Bundle to be saved.
         */
        public BDD856AssignMembersSingleFragment_.FragmentBuilder_ labelValueBeanList(ArrayList<LabelValueBean<String, ?>> labelValueBeanList) {
            args.putSerializable(LABEL_VALUE_BEAN_LIST_ARG, labelValueBeanList);
            return this;
        }

        public BDD856AssignMembersSingleFragment_.FragmentBuilder_ selectedList(ArrayList<LabelValueBean<String, ?>> selectedList) {
            args.putSerializable(SELECTED_LIST_ARG, selectedList);
            return this;
        }

    }

}
