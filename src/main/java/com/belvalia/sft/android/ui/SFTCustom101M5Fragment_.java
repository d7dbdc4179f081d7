/*
 * Wires a calendar-based screen's views, dependencies, options menu and threading onto
 * SFTCustom101M5Fragment. During onCreate it installs its own view-change notifier, registers
 * itself on it, and injects the app metadata and utility singletons. Once the view exists,
 * onViewCreated fires that notifier, which looks up the views, attaches the today click handler
 * and calls afterViews. UI-facing hooks are re-posted to the main thread, while doReportTask,
 * listCalendar and doSave are pushed to a background executor. The viewDestroyed_ flag, set by
 * onCreateView and onDestroyView, lets a posted stopLoadingEffect skip its work once the view is
 * gone.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.sft.android.data.CalItemData;
import com.belvalia.sft.android.meta.SFTApp_;
import com.haibin.calendarview.CalendarView;
import com.ralvovo.ama.data.Y6dRg;
import com.ralvovo.ama.widget.calendar.CalendarListView;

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

public final class SFTCustom101M5Fragment_
    extends SFTCustom101M5Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; onCreate makes it the static current one so that init_
     * registers this fragment on it and not on another fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by the parent's onCreateView; null before the view is created and after
     * onDestroyView, which is what internalFindViewById checks.
     */
    private View contentView_;
    /**
     * Per-fragment bean registry keyed by class: it holds one bean per class, and a second putBean
     * for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();
    /**
     * Starts true because no view exists yet; volatile because runnables posted to the main thread
     * read it after lifecycle callbacks have changed it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, so this swap only
        // affects registrations made while this fragment is being created.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta and sftUtils are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when no view is attached, so onViewChanged then receives null for every id
        // and the today click handler is skipped.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the parent has returned a view, so posted UI work is allowed from
        // this point on.
        viewDestroyed_ = (false);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view reference bound in onViewChanged is dropped here so the fragment does not
        // keep the destroyed view tree alive; they are bound again on the next onViewCreated.
        contentView_ = null;
        memberFilter = null;
        memberHint = null;
        calendarView = null;
        calendarListView = null;
        startTime = null;
        endTime = null;
        todayTv = null;
        dateTv = null;
        // Set last, after the references are cleared, so a posted stopLoadingEffect that runs
        // later sees the view as gone and does nothing.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = (SFTApp_.getInstance_(getActivity()));
        sftUtils = (SFTUtils_.getInstance_(getActivity()));
        // Needed for the framework to call onCreateOptionsMenu below, which adds the save button.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the listener registered in init_, which is this fragment's own onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTCustom101M5Fragment_.FragmentBuilder_ builder() {
        return new SFTCustom101M5Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Returns null when no bean has been put for the class.
        return ((T) beans_.get(beanClass));
    }

    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        memberFilter = ((RelativeLayout) hasViews.internalFindViewById(R.id.member_filter));
        memberHint = ((TextView) hasViews.internalFindViewById(R.id.member_hint));
        calendarView = ((CalendarView) hasViews.internalFindViewById(R.id.calendar_view));
        calendarListView = ((CalendarListView) hasViews.internalFindViewById(R.id.calendar_list));
        startTime = ((TextView) hasViews.internalFindViewById(R.id.start_time));
        endTime = ((TextView) hasViews.internalFindViewById(R.id.end_time));
        todayTv = ((TextView) hasViews.internalFindViewById(R.id.tv_today));
        dateTv = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        // The click handler is attached only if the layout contains the today view; afterViews
        // still runs either way.
        if (todayTv!= null) {
            todayTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SFTCustom101M5Fragment_.this.handleClickEvent(view);
                }

            }
            );
        }
        // Runs after all view fields are assigned, so the parent's afterViews can use them.
        afterViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.common_menu_save, menu);
        // Keeps the menu item so enableSaveBtn can change it later; it stays unset until the menu
        // has been created.
        this.btnSave = menu.findItem(R.id.btn_save);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_save) {
            // Consumes the event, so the parent's onOptionsItemSelected is not called for the save
            // item.
            onSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void stopLoadingEffect() {
        // Posted to the main thread with no delay, so it runs after the caller returns, even when
        // the caller is already on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The flag is read when the task runs, not when it was posted, so a view destroyed
                // in between is skipped.
                if (!SFTCustom101M5Fragment_.this.viewDestroyed_) {
                    SFTCustom101M5Fragment_.super.stopLoadingEffect();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTCustom101M5Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void handleListCalendarResult(final List<CalItemData> result) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTCustom101M5Fragment_.super.handleListCalendarResult(result);
            }

        }
        , 0);
    }

    @Override
    public void showLoadingDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTCustom101M5Fragment_.super.showLoadingDialog();
            }

        }
        , 0);
    }

    @Override
    protected void handleScheduleResult() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTCustom101M5Fragment_.super.handleScheduleResult();
            }

        }
        , 0);
    }

    @Override
    public void dismissLoadingDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTCustom101M5Fragment_.super.dismissLoadingDialog();
            }

        }
        , 0);
    }

    @Override
    void enableSaveBtn(final boolean en) {
        // The final copy of en is captured by the runnable, and each call posts its own task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTCustom101M5Fragment_.super.enableSaveBtn(en);
            }

        }
        , 0);
    }

    @Override
    protected void startLoadingEffect() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTCustom101M5Fragment_.super.startLoadingEffect();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // This is asynchronous execution, so msg maybe executed out of order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SFTCustom101M5Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any error from the parent's work is handed to the default uncaught exception
                    // handler instead of being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void listCalendar() {
        // This is asynchronous execution, so msg maybe executed out of order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SFTCustom101M5Fragment_.super.listCalendar();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void doSave(final Y6dRg dateRange) {
        // This is asynchronous execution, so msg maybe executed out of order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SFTCustom101M5Fragment_.super.doSave(dateRange);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SFTCustom101M5Fragment_.FragmentBuilder_, SFTCustom101M5Fragment>
    {


        @Override
        public SFTCustom101M5Fragment build() {
            // Creates this subclass so that the injection and threading above apply, then attaches
            // the arguments collected by the builder.
            SFTCustom101M5Fragment_ fragment_ = new SFTCustom101M5Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
