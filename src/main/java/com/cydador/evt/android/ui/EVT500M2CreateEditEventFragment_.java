/*
 * Fragment subclass that wires the base create/edit event fragment. onCreate swaps in this
 * instance's OnViewChangedNotifier and runs init_, which reads the Bundle arguments, fetches
 * system services and helper singletons, calls afterInject and enables the options menu, all
 * before the base onCreate. onCreateView takes the base view or inflates
 * evt_500m2_event_create_edit; onViewCreated then triggers onViewChanged, which binds fifteen
 * widget fields, attaches four click listeners and ends with initView. The menu's done item calls
 * onCallCreateApi, checkHaveSelectedRoom is moved to the UI thread and getRoomData to a background
 * thread.
 */
package com.cydador.evt.android.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.TenantNameUtils_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.SelectPrivacyView;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.bdt.android.ui.QuickAssigneeView;
import com.cydador.evt.android.data.EventEbo;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.CalDate;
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

public final class EVT500M2CreateEditEventFragment_
    extends EVT500M2CreateEditEventFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view used by internalFindViewById; null before onCreateView and after onDestroyView,
     * when every lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder storage keyed by class; putBean overwrites an earlier entry for the same class
     * and getBean returns null for an unknown one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Keys written by FragmentBuilder_ and read by injectFragmentArguments_; both sides use these
     * constants, so they stay in step.
     */
    public final static String TID_ARG = "tid";
    public final static String IS_FROM_MY_SELF_ARG = "isFromMySelf";
    public final static String M_EDIT_ARG = "mEdit";
    public final static String M_EVENT_INVITEE_EBO_ARG = "mEventInviteeEbo";
    public final static String CALENDAR_DATE_ARG = "calendarDate";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration inside init_ targets the current notifier, hence the swap here and
        // the restore afterwards; init_ precedes the base onCreate so arguments, helpers and
        // afterInject have all run by then.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong widget type throws ClassCastException at the
        // assignment.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the base means it supplied no layout, so the default one is inflated;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and adding it here as well would give the view two parents.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.evt_500m2_event_create_edit, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References to the destroyed view tree are dropped because the fragment can outlive its
        // view; onViewChanged assigns them again for the next view.
        super.onDestroyView();
        contentView_ = null;
        mEventStartDatetime = null;
        mEventEndDatetime = null;
        mEventTopic = null;
        mEventStartDate = null;
        mEventStartTime = null;
        mEventEndDate = null;
        mEventEndTime = null;
        mEventPosition = null;
        snapshot = null;
        quick_assignee_view = null;
        assigneeInfoView = null;
        selectPrivacyView = null;
        map_click = null;
        layout_add_room = null;
        img_clear_room = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is non-null here because onCreate runs after attach; both services come
        // from the activity context.
        imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = CoreApplication_.getInstance();
        memberDao = MemberDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        tenantNameUtils = TenantNameUtils_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        // Runs after every injected field above is set, so afterInject can rely on them, but
        // before any view exists.
        afterInject();
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the base call so contentView_ already holds the view; this leads to onViewChanged
        // below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EVT500M2CreateEditEventFragment_.FragmentBuilder_ builder() {
        return new EVT500M2CreateEditEventFragment_.FragmentBuilder_();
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
        this.mEventStartDatetime = ((LinearLayout) hasViews.internalFindViewById(R.id.mEventStartDatetime));
        this.mEventEndDatetime = ((LinearLayout) hasViews.internalFindViewById(R.id.mEventEndDatetime));
        this.mEventTopic = ((EditText) hasViews.internalFindViewById(R.id.mEventTopic));
        this.mEventStartDate = ((TextView) hasViews.internalFindViewById(R.id.mEventStartDate));
        this.mEventStartTime = ((TextView) hasViews.internalFindViewById(R.id.mEventStartTime));
        this.mEventEndDate = ((TextView) hasViews.internalFindViewById(R.id.mEventEndDate));
        this.mEventEndTime = ((TextView) hasViews.internalFindViewById(R.id.mEventEndTime));
        this.mEventPosition = ((EditText) hasViews.internalFindViewById(R.id.mEventPosition));
        this.snapshot = ((ImageView) hasViews.internalFindViewById(R.id.snapshot));
        this.quick_assignee_view = ((QuickAssigneeView) hasViews.internalFindViewById(R.id.quick_assignee_view));
        this.assigneeInfoView = ((AssigneeInfoView) hasViews.internalFindViewById(R.id.assigneeInfoView));
        this.selectPrivacyView = ((SelectPrivacyView) hasViews.internalFindViewById(R.id.selectPrivacyView));
        this.map_click = ((LinearLayout) hasViews.internalFindViewById(R.id.map_click));
        this.layout_add_room = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_add_room));
        this.img_clear_room = ((ImageView) hasViews.internalFindViewById(R.id.img_clear_room));
        {
            // Each listener block looks the view up again and skips it when absent, so a layout
            // without that id simply has no click handling; the click is forwarded to the outer
            // fragment's method.
            View view = hasViews.internalFindViewById(R.id.assigneeInfoView);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EVT500M2CreateEditEventFragment_.this.onAssigneeClicked();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.map_click);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EVT500M2CreateEditEventFragment_.this.onChoosePosition();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layout_add_room);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EVT500M2CreateEditEventFragment_.this.clickAddRoom();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.img_clear_room);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EVT500M2CreateEditEventFragment_.this.clickClearRoom();
                    }
                }
                );
            }
        }
        // Called last, after all fields are bound and listeners attached; fields whose ids were
        // missing are null at this point.
        initView();
    }

    private void injectFragmentArguments_() {
        // No arguments leaves every field at its base default.
        Bundle args_ = getArguments();
        if (args_!= null) {
            // containsKey keeps the default for any key the builder did not set.
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(IS_FROM_MY_SELF_ARG)) {
                isFromMySelf = args_.getBoolean(IS_FROM_MY_SELF_ARG);
            }
            if (args_.containsKey(M_EDIT_ARG)) {
                mEdit = args_.getBoolean(M_EDIT_ARG);
            }
            if (args_.containsKey(M_EVENT_INVITEE_EBO_ARG)) {
                // Serializable values are cast back to their types; a null stored through the
                // builder arrives as null, and a value of another type fails the cast.
                mEventInviteeEbo = ((EventEbo) args_.getSerializable(M_EVENT_INVITEE_EBO_ARG));
            }
            if (args_.containsKey(CALENDAR_DATE_ARG)) {
                calendarDate = ((CalDate) args_.getSerializable(CALENDAR_DATE_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated and menu_done kept before the base call, so the base can adjust or
        // add to it.
        inflater.inflate(R.menu.bdd_create_update_more_button, menu);
        menuDone = menu.findItem(R.id.menu_done);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base gets the first chance; only when it returns false does menu_done start
        // onCallCreateApi. Other items return false so normal menu handling continues.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.menu_done) {
            onCallCreateApi();
            return true;
        }
        return false;
    }

    @Override
    protected void checkHaveSelectedRoom() {
        // Moves the base check onto the UI thread with an empty id and zero delay, so it may be
        // called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                EVT500M2CreateEditEventFragment_.super.checkHaveSelectedRoom();
            }
        }
        , 0L);
    }

    @Override
    protected void getRoomData() {
        // Runs the base room lookup on a background thread and returns without waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    EVT500M2CreateEditEventFragment_.super.getRoomData();
                } catch (final Throwable e) {
                    // A failure goes to the default uncaught-exception handler instead of ending
                    // silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EVT500M2CreateEditEventFragment_.FragmentBuilder_, EVT500M2CreateEditEventFragment>
    {

        @Override
        public EVT500M2CreateEditEventFragment build() {
            // Creates this subclass so that injection and view binding run, with the collected
            // arguments attached.
            EVT500M2CreateEditEventFragment_ fragment_ = new EVT500M2CreateEditEventFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Setters store under the keys above and return the builder; for example
         * builder().mEdit(true).mEventInviteeEbo(e).build() gives a fragment whose mEdit and
         * mEventInviteeEbo are set in onCreate while tid, isFromMySelf and calendarDate keep their
         * defaults.
         */
        public EVT500M2CreateEditEventFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public EVT500M2CreateEditEventFragment_.FragmentBuilder_ isFromMySelf(boolean isFromMySelf) {
            args.putBoolean(IS_FROM_MY_SELF_ARG, isFromMySelf);
            return this;
        }

        public EVT500M2CreateEditEventFragment_.FragmentBuilder_ mEdit(boolean mEdit) {
            args.putBoolean(M_EDIT_ARG, mEdit);
            return this;
        }

        public EVT500M2CreateEditEventFragment_.FragmentBuilder_ mEventInviteeEbo(EventEbo mEventInviteeEbo) {
            args.putSerializable(M_EVENT_INVITEE_EBO_ARG, mEventInviteeEbo);
            return this;
        }

        public EVT500M2CreateEditEventFragment_.FragmentBuilder_ calendarDate(CalDate calendarDate) {
            args.putSerializable(CALENDAR_DATE_ARG, calendarDate);
            return this;
        }

    }

}
