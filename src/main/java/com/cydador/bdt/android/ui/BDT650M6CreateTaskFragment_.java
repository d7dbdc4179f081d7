/*
 * A BDT650M6CreateTaskFragment subclass for creating tasks. It injects up to five optional
 * arguments, fetches two system services and several helper instances, and calls afterInject. Once
 * the view exists, it binds eleven views, attaches a click handler for sub-task creation and calls
 * afterViews. A done menu item is routed to onDoneOptionClick. Arguments and helpers are ready
 * before super.onCreate and before afterInject. View fields are set only when onViewCreated fires
 * the notifier registered during onCreate, and onDestroyView nulls them again.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.TaskEbo;
import com.cydador.acc.android.util.TenantNameUtils_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.SelectPrivacyView;
import com.cydador.bdd.android.ui.WallUtils_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDT650M6CreateTaskFragment_
    extends BDT650M6CreateTaskFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_; each pair must agree
     * or the argument is lost.
     */
    public final static String TID_ARG = "tid";
    public final static String IS_FROM_MY_SELF_ARG = "isFromMySelf";
    public final static String TODO_EBO_ARG = "todoEbo";
    public final static String IS_FROM_SUB_TASK_ARG = "isFromSubTask";
    public final static String SUBJECT_ARG = "subject";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the listener registration in init_ on this fragment's notifier, then restores the
        // one that was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the window between onCreateView and onDestroyView, so lookups then produce
        // null fields.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass returns no view; the layout is inflated unattached.
            contentView_ = inflater.inflate(R.layout.bdd_custom650m6_task_create, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass tears down first with views still bound, then all eleven references are
        // dropped so none outlive the view.
        super.onDestroyView();
        contentView_ = null;
        topic = null;
        assigneeZone = null;
        assigneeInfoView = null;
        createSubTask = null;
        taskList = null;
        selectPrivacyView = null;
        dueDateTv = null;
        dueTimeTv = null;
        dueTimeLayout = null;
        fragmentZone = null;
        quick_assignee_view = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        // This inflater comes from the activity's system service, separate from the one passed to
        // onCreateView.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = CoreApplication_.getInstance();
        memberDao = MemberDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        tenantNameUtils = TenantNameUtils_.getInstance_(getActivity());
        // afterInject runs after every injected field above is assigned but before any view
        // exists, so at that point all view fields are still null.
        afterInject();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDT650M6CreateTaskFragment_.FragmentBuilder_ builder() {
        return new BDT650M6CreateTaskFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.topic = ((EditText) hasViews.internalFindViewById(R.id.topic));
        this.assigneeZone = ((LinearLayout) hasViews.internalFindViewById(R.id.assigneeZone));
        this.assigneeInfoView = ((AssigneeInfoView) hasViews.internalFindViewById(R.id.assigneeInfoView));
        this.createSubTask = ((LinearLayout) hasViews.internalFindViewById(R.id.createSubTask));
        this.taskList = ((LinearLayout) hasViews.internalFindViewById(R.id.taskList));
        this.selectPrivacyView = ((SelectPrivacyView) hasViews.internalFindViewById(R.id.selectPrivacyView));
        this.dueDateTv = ((TextView) hasViews.internalFindViewById(R.id.dueDateTv));
        this.dueTimeTv = ((TextView) hasViews.internalFindViewById(R.id.dueTimeTv));
        this.dueTimeLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.dueTimeLayout));
        this.fragmentZone = ((LinearLayout) hasViews.internalFindViewById(R.id.fragmentZone));
        this.quick_assignee_view = ((QuickAssigneeView) hasViews.internalFindViewById(R.id.quick_assignee_view));
        {
            // createSubTask is looked up again for its listener; if it is absent, nothing is
            // attached and onClickCreateSubTask is not triggered from here.
            View view = hasViews.internalFindViewById(R.id.createSubTask);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        BDT650M6CreateTaskFragment_.this.onClickCreateSubTask();
                    }
                }
                );
            }
        }
        // afterViews runs only after both the field binding and the click listener are in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments Bundle, all five fields keep their defaults; an absent key likewise
        // leaves its field unchanged rather than resetting it.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(IS_FROM_MY_SELF_ARG)) {
                isFromMySelf = args_.getBoolean(IS_FROM_MY_SELF_ARG);
            }
            if (args_.containsKey(TODO_EBO_ARG)) {
                // Casts the stored Serializable back to TaskEbo; another type under this key would
                // throw ClassCastException during onCreate.
                todoEbo = ((TaskEbo) args_.getSerializable(TODO_EBO_ARG));
            }
            if (args_.containsKey(IS_FROM_SUB_TASK_ARG)) {
                isFromSubTask = args_.getBoolean(IS_FROM_SUB_TASK_ARG);
            }
            if (args_.containsKey(SUBJECT_ARG)) {
                subject = args_.getString(SUBJECT_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bdd_create_update_more_button, menu);
        // menuDone is assigned before the superclass callback, so it is available when
        // super.onCreateOptionsMenu runs.
        menuDone = menu.findItem(R.id.menu_done);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass handles items first; only unhandled menu_done clicks reach
        // onDoneOptionClick, and other ids return false.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.menu_done) {
            onDoneOptionClick();
            return true;
        }
        return false;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDT650M6CreateTaskFragment_.FragmentBuilder_, BDT650M6CreateTaskFragment>
    {

        @Override
        public BDT650M6CreateTaskFragment build() {
            BDT650M6CreateTaskFragment_ fragment_ = new BDT650M6CreateTaskFragment_();
            // The builder's Bundle is attached here and read back into fields during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDT650M6CreateTaskFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDT650M6CreateTaskFragment_.FragmentBuilder_ isFromMySelf(boolean isFromMySelf) {
            args.putBoolean(IS_FROM_MY_SELF_ARG, isFromMySelf);
            return this;
        }

        public BDT650M6CreateTaskFragment_.FragmentBuilder_ todoEbo(TaskEbo todoEbo) {
            args.putSerializable(TODO_EBO_ARG, todoEbo);
            return this;
        }

        public BDT650M6CreateTaskFragment_.FragmentBuilder_ isFromSubTask(boolean isFromSubTask) {
            args.putBoolean(IS_FROM_SUB_TASK_ARG, isFromSubTask);
            return this;
        }

        public BDT650M6CreateTaskFragment_.FragmentBuilder_ subject(String subject) {
            args.putString(SUBJECT_ARG, subject);
            return this;
        }

    }

}
