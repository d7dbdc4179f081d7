/*
 * Wires SFTCustom101M4Fragment to its beans, views and threads. onCreate sets appMeta, bam and
 * sftUtils and registers this fragment with its own OnViewChangedNotifier. onViewCreated then
 * fires that notifier, so onViewChanged looks up the five views and calls afterViews. Result and
 * progress methods are reposted to the UI thread and loading methods to BackgroundExecutor, and
 * each calls the superclass method there. The viewDestroyed_ flag is cleared in onCreateView and
 * set in onDestroyView, and four of the seven UI-thread methods check it so they skip work once
 * the view is gone.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.sft.android.data.CalItemData;
import com.belvalia.sft.android.data.DayShiftPartialData;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.meta.SFTApp_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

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

public final class SFTCustom101M4Fragment_
    extends SFTCustom101M4Fragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Collects the listeners registered in init_ and notifies them from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    /**
     * Beans keyed by their class, read and written through getBean and putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Starts true, so guarded UI-thread tasks posted before onCreateView do nothing. It is
     * volatile because posted tasks read it, not the lifecycle callbacks that write it.
     */
    private volatile boolean viewDestroyed_ = true;

    public SFTCustom101M4Fragment_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the static registerOnViewChangedListener call
        // in init_ land on onViewChangedNotifier_. The previous notifier is put back afterwards,
        // so later registrations go to whatever was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the bean fields are already set when the superclass
        // onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "hiding"
    })
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so every lookup yields
        // null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // The root is kept so internalFindViewById can search it when onViewChanged runs.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and all five view fields releases the views while the fragment
        // instance lives on. Setting the flag last turns guarded UI tasks that are still pending
        // into no-ops.
        contentView_ = null;
        shiftFilter = null;
        memberFilter = null;
        shiftHint = null;
        memberHint = null;
        calendarViewer = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each bean comes from its getInstance_ factory, keyed to the host activity.
        appMeta = SFTApp_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        sftUtils = SFTUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never passed to putBean. A second putBean for the same class
        // replaces the first.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Runs from onViewCreated. Each lookup searches contentView_ by id and yields null if the
     * layout lacks that id. afterViews runs only after all five fields are assigned.
     */
    public void onViewChanged(HasViews hasViews) {
        shiftFilter = ((RelativeLayout) hasViews.internalFindViewById(R.id.left_spinner));
        memberFilter = ((RelativeLayout) hasViews.internalFindViewById(R.id.right_spinner));
        shiftHint = ((TextView) hasViews.internalFindViewById(R.id.shift_hint));
        memberHint = ((TextView) hasViews.internalFindViewById(R.id.member_hint));
        calendarViewer = ((CalendarViewer) hasViews.internalFindViewById(R.id.calendar_viewer));
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SFTCustom101M4Fragment>
    {


        @Override
        public SFTCustom101M4Fragment build() {
            SFTCustom101M4Fragment_ fragment_ = new SFTCustom101M4Fragment_();
            // The arguments gathered through the FragmentBuilder methods become the new fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void handleShiftResult(final RestResult<List<ShiftTypeEbo>> rst) {
        // Posts to the UI thread with no delay, so the superclass handler can touch views even
        // when a background load calls it. The work is skipped if the view has been destroyed by
        // the time the task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SFTCustom101M4Fragment_.super.handleShiftResult(rst);
                }
            }

        }, 0);
    }

    @Override
    protected void stopLoadingEffect() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SFTCustom101M4Fragment_.super.stopLoadingEffect();
                }
            }

        }, 0);
    }

    @Override
    protected void showProgress() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SFTCustom101M4Fragment_.super.showProgress();
                }
            }

        }, 0);
    }

    @Override
    protected void hideProgress(final boolean showRefresh) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SFTCustom101M4Fragment_.super.hideProgress(showRefresh);
                }
            }

        }, 0);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // There is no viewDestroyed_ check, so the superclass method runs whenever the
                // task executes, whether or not a view exists.
                SFTCustom101M4Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);
    }

    @Override
    protected void handleListCalendarResult(final List<CalItemData> monthData, final List<DayShiftPartialData> keywordData) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Also unguarded: the superclass handler runs with the two lists even after
                // onDestroyView.
                SFTCustom101M4Fragment_.super.handleListCalendarResult(monthData, keywordData);
            }

        }, 0);
    }

    @Override
    protected void startLoadingEffect() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Unguarded like the two methods above.
                SFTCustom101M4Fragment_.super.startLoadingEffect();
            }

        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton customBtnInfo) {
        // Runs the superclass report task on BackgroundExecutor, so the caller returns at once.
        // Any Throwable is passed to the thread's default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTCustom101M4Fragment_.super.doReportTask(customBtnInfo);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void loadShiftTypes(final boolean admin) {
        // Same background pattern: the superclass loads shift types off the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTCustom101M4Fragment_.super.loadShiftTypes(admin);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void listCalendar(final boolean isMonthChg) {
        // isMonthChg is passed through unchanged to the superclass listCalendar on a background
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTCustom101M4Fragment_.super.listCalendar(isMonthChg);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
