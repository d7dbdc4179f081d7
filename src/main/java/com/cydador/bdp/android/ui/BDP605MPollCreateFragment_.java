/*
 * Subclass of the poll-create fragment that fills in the fields and callbacks the parent declares.
 * In onCreate, with its own OnViewChangedNotifier installed, it reads the Bundle arguments,
 * fetches service singletons, calls afterInject and turns on the options menu. onCreateView keeps
 * the parent's view or inflates the poll-create layout. onViewCreated then makes the notifier call
 * onViewChanged, which looks up each widget by id, attaches the assignee click handler and runs
 * initView. setupAssigneeView and resetAllIndex are queued to the main thread, and
 * getDefaultAssignee runs on a background executor.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.TenantNameUtils_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.DragLinearLayout;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdt.android.ui.QuickAssigneeView;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDP605MPollCreateFragment_
        extends BDP605MPollCreateFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys for the four arguments. The builder and injectFragmentArguments_ repeat these
     * literal strings instead of using the constants, so renaming a key means changing all three
     * places.
     */
    public final static String TID_ARG = "tid";

    public final static String IS_FROM_MY_SELF_ARG = "isFromMySelf";

    public final static String POLL_DETAIL_EBO_ARG = "pollDetailEbo";

    public final static String IS_EDIT_PAGE_ARG = "isEditPage";

    /**
     * Root view returned by onCreateView. It is null before the view exists and after
     * onDestroyView, and in both states internalFindViewById returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backing store for the BeanHolder interface. Lookups of a class that was never put return
     * null.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<? > , Object >();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so that the registration inside init_ lands on
        // this instance's notifier. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and service fields are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong widget type fails with ClassCastException
        // at the caller's assignment, not here.
        return ((contentView_ == null)?null:((T)contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated with attachToRoot false because the fragment framework adds the returned
            // view to the container itself.
            contentView_ = inflater.inflate(R.layout.bdd_custom605m_poll_create, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the old hierarchy be collected while the fragment
        // instance lives on. onViewChanged reassigns them all when a new view is created.
        contentView_ = null;
        mPollTitleView = null;
        dragContainer = null;
        dueDateTv = null;
        mPollSecretVoting = null;
        mPollAllowUpdate = null;
        mPollMultiple = null;
        mPollAllowAddOptions = null;
        mPollHideVoteCount = null;
        IsSecretVoting = null;
        IsAllowUpdate = null;
        IsMultiple = null;
        IsAllowAddOptions = null;
        IsHideVoteCount = null;
        assigneeInfoView = null;
        quick_assignee_view = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() must be non-null here, so the fragment has to be attached before onCreate.
        imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = (CoreApplication_.getInstance());
        memberDao = (MemberDao_.getInstance_(getActivity()));
        buddyDao = (BuddyDao_.getInstance_(getActivity()));
        bam = (BuddyAccountManager_.getInstance_(getActivity()));
        errorMessageUtil = (ErrorMessageUtil_.getInstance_(getActivity()));
        wallUtils = (WallUtils_.getInstance_(getActivity()));
        mSettings = (SkyMobileSetting_.getInstance_(getActivity()));
        tenantNameUtils = (TenantNameUtils_.getInstance_(getActivity()));
        // afterInject is called only after every field above has been assigned.
        afterInject();
        // Without this call the framework never invokes onCreateOptionsMenu, and the done item
        // would not exist.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the HasViews, so each lookup in onViewChanged searches
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * For example, builder().tid("t1").isEditPage(true).build() stores "tid"→"t1" and
     * "isEditPage"→true. After onCreate those two fields are set, while isFromMySelf and
     * pollDetailEbo keep their defaults.
     */
    public static BDP605MPollCreateFragment_.FragmentBuilder_ builder() {
        return new BDP605MPollCreateFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is not in the inflated layout.
        mPollTitleView = ((EditText) hasViews.internalFindViewById(R.id.poll_head_tilte));
        dragContainer = ((DragLinearLayout) hasViews.internalFindViewById(R.id.drag_view));
        dueDateTv = ((TextView) hasViews.internalFindViewById(R.id.pull_close_time));
        mPollSecretVoting = ((CheckBox) hasViews.internalFindViewById(R.id.poll_secret));
        mPollAllowUpdate = ((CheckBox) hasViews.internalFindViewById(R.id.poll_allow_update));
        mPollMultiple = ((CheckBox) hasViews.internalFindViewById(R.id.poll_multiple));
        mPollAllowAddOptions = ((CheckBox) hasViews.internalFindViewById(R.id.allow_add_option));
        mPollHideVoteCount = ((CheckBox) hasViews.internalFindViewById(R.id.poll_hide_vote_count));
        IsSecretVoting = hasViews.internalFindViewById(R.id.is_secret);
        IsAllowUpdate = hasViews.internalFindViewById(R.id.is_allow_update);
        IsMultiple = hasViews.internalFindViewById(R.id.is_multiple);
        IsAllowAddOptions = hasViews.internalFindViewById(R.id.is_allow_add_option);
        IsHideVoteCount = hasViews.internalFindViewById(R.id.is_hide_vote_conut);
        assigneeInfoView = ((AssigneeInfoView) hasViews.internalFindViewById(R.id.assignee_view_create_poll));
        quick_assignee_view = ((QuickAssigneeView) hasViews.internalFindViewById(R.id.quick_assignee_view));
        // The click handler is attached only when the assignee view is present in the layout.
        if (assigneeInfoView!= null) {
            assigneeInfoView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDP605MPollCreateFragment_.this.onAssigneeClicked();
                }

            }
            );
        }
        // initView runs last, so it sees every widget field assigned above.
        initView();
    }

    private void injectFragmentArguments_() {
        // A missing Bundle or a missing key leaves the corresponding field at its current value.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("isFromMySelf")) {
                isFromMySelf = args.getBoolean("isFromMySelf");
            }
            if (args.containsKey("pollDetailEbo")) {
                // A value stored under this key that is not a PollEbo throws ClassCastException
                // here.
                pollDetailEbo = ((PollEbo) args.getSerializable("pollDetailEbo"));
            }
            if (args.containsKey("isEditPage")) {
                isEditPage = args.getBoolean("isEditPage");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bdd_create_update_more_button, menu);
        // The menu is inflated before the lookup, so menuDone refers to the item just added.
        menuDone = menu.findItem(R.id.menu_done);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the done item is consumed here; every other item falls through to the parent.
        if ((item.getItemId() == R.id.menu_done)) {
            onSendClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void setupAssigneeView() {
        // The parent's method is posted to the main-thread executor with zero delay, so the UI
        // work happens on the main thread even when this is called from a background task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDP605MPollCreateFragment_.super.setupAssigneeView();
            }

        }
        , 0);
    }

    @Override
    protected void resetAllIndex() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDP605MPollCreateFragment_.super.resetAllIndex();
            }

        }
        , 0);
    }

    @Override
    protected void getDefaultAssignee() {
        // The parent's lookup runs off the main thread. Any Throwable it raises is handed to the
        // default uncaught-exception handler so it is not silently lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDP605MPollCreateFragment_.super.getDefaultAssignee();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDP605MPollCreateFragment_.FragmentBuilder_, BDP605MPollCreateFragment>
    {


        @Override
        public BDP605MPollCreateFragment build() {
            // Always instantiates the subclass, even though the declared return type is the
            // parent, so that argument injection and view binding take place.
            BDP605MPollCreateFragment_ fragment_ = new BDP605MPollCreateFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDP605MPollCreateFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDP605MPollCreateFragment_.FragmentBuilder_ isFromMySelf(boolean isFromMySelf) {
            args.putBoolean("isFromMySelf", isFromMySelf);
            return this;
        }

        public BDP605MPollCreateFragment_.FragmentBuilder_ pollDetailEbo(PollEbo pollDetailEbo) {
            args.putSerializable("pollDetailEbo", pollDetailEbo);
            return this;
        }

        public BDP605MPollCreateFragment_.FragmentBuilder_ isEditPage(boolean isEditPage) {
            args.putBoolean("isEditPage", isEditPage);
            return this;
        }

    }

}
