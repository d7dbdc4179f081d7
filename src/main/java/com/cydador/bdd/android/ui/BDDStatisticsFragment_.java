/*
 * Displays workspace statistics: it adds view binding, argument injection and thread dispatch on
 * top of BDDStatisticsFragment. onCreate installs this class's notifier, registers the fragment as
 * a listener and reads the "did" argument, all before the base onCreate runs. onCreateView keeps
 * the root view, and onViewCreated fires the notifier, which calls onViewChanged. That method
 * binds every widget field from the root and then calls afterViews. loadData runs on a background
 * executor, the loading-effect and refreshData calls are posted to the main thread, and
 * onDestroyView clears all view references again.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdc.android.data.StatisticsInfoData;
import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDStatisticsFragment_ extends BDDStatisticsFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate and is fired once per onViewCreated, so
     * widget binding happens after every view creation, including a view recreated after
     * onDestroyView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view of the current view lifecycle. It is set in onCreateView and cleared in
     * onDestroyView, and every widget lookup goes through it.
     */
    private View contentView_;
    /**
     * Per-instance store keyed by class. putBean with an existing key replaces the earlier value,
     * and getBean returns null for a key that was never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Bundle key written by the builder's did() and read back by injectFragmentArguments_, so both
     * sides must use this same constant.
     */
    public final static String DID_ARG = "did";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes our notifier the current static one and returns the old one. That
        // makes the registration inside init_ land on this fragment's notifier. Restoring the old
        // notifier afterwards leaves any other component's notifier undisturbed, and because init_
        // runs first, did is already set when the base onCreate executes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Outside the onCreateView to onDestroyView window there is no root to search, so lookups
        // yield null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root returned by the base class takes precedence. Only when it returns null is the
        // statistics layout inflated, and attachToRoot is false because the fragment framework
        // attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dashboard_statistics_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, while the fields are still set. Nulling them afterwards
        // means a fragment that outlives its view (for example on the back stack) does not keep
        // the destroyed hierarchy reachable.
        super.onDestroyView();
        contentView_ = null;
        topFilterView = null;
        emptyPageHintMsg = null;
        statisticsView = null;
        progressBar = null;
        lastUpdateDate = null;
        domainLayout = null;
        serviceLayout = null;
        workflowLayout = null;
        attachmentLayout = null;
        usageLayout = null;
        statsType = null;
        publicGroupLayout = null;
        publicGroupCount = null;
        publicGroupBelowLine = null;
        memberLayout = null;
        memberCount = null;
        memberBelowLine = null;
        privateGroupLayout = null;
        privateGroupCount = null;
        privateGroupBelowLine = null;
        noteLayout = null;
        noteCount = null;
        noteBelowLine = null;
        taskLayout = null;
        taskCount = null;
        taskBelowLine = null;
        eventLayout = null;
        eventCount = null;
        eventBelowLine = null;
        pollLayout = null;
        pollCount = null;
        pollBelowLine = null;
        fileLayout = null;
        fileCount = null;
        fileBelowLine = null;
        albumLayout = null;
        albumCount = null;
        albumBelowLine = null;
        photoLayout = null;
        photoCount = null;
        photoBelowLine = null;
        videoLayout = null;
        videoCount = null;
        videoBelowLine = null;
        expenseLayout = null;
        expenseCount = null;
        expenseBelowLine = null;
        approvalLayout = null;
        approvalCount = null;
        approvalBelowLine = null;
        leaveLayout = null;
        leaveCount = null;
        leaveBelowLine = null;
        leaveProLayout = null;
        leaveProCount = null;
        leaveProBelowLine = null;
        attendanceAppealLayout = null;
        attendanceAppealCount = null;
        attendanceAppealBelowLine = null;
        attendancePostClockLayout = null;
        attendancePostClockCount = null;
        attendancePostBelowLine = null;
        attachPhotoLayout = null;
        attachPhotoCount = null;
        attachPhotoBelowLine = null;
        attachVideoLayout = null;
        attachVideoCount = null;
        attachVideoBelowLine = null;
        attachFileLayout = null;
        attachFileCount = null;
        attachFileBelowLine = null;
        usedStorageLayout = null;
        usedStorageCount = null;
        usedStorageBelowLine = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is the one onCreate installed just
        // before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, passing this fragment as the HasViews source, so
        // onViewChanged searches contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use: builder().did(someId).build() yields a fragment whose did field is filled in
     * when onCreate runs.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: a value stored under a mismatched class fails only where the caller uses
        // the result.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in contentView_. An id missing from the layout leaves its
        // field null, and a widget of a different type raises ClassCastException here.
        topFilterView = ((BDDSvcTopFilterView) hasViews.internalFindViewById(R.id.top_filter_view));
        emptyPageHintMsg = ((TextView) hasViews.internalFindViewById(R.id.empty_hint_msg));
        statisticsView = hasViews.internalFindViewById(R.id.statistics_view);
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        lastUpdateDate = ((TextView) hasViews.internalFindViewById(R.id.dashboard_statistics_update_time));
        domainLayout = hasViews.internalFindViewById(R.id.domain_layout);
        serviceLayout = hasViews.internalFindViewById(R.id.service_layout);
        workflowLayout = hasViews.internalFindViewById(R.id.workflow_layout);
        attachmentLayout = hasViews.internalFindViewById(R.id.attachment_layout);
        usageLayout = hasViews.internalFindViewById(R.id.usage_layout);
        statsType = ((TextView) hasViews.internalFindViewById(R.id.stats_type));
        publicGroupLayout = hasViews.internalFindViewById(R.id.public_group_count_layout);
        publicGroupCount = ((TextView) hasViews.internalFindViewById(R.id.public_group_count));
        publicGroupBelowLine = hasViews.internalFindViewById(R.id.public_group_count_below_line);
        memberLayout = hasViews.internalFindViewById(R.id.member_count_layout);
        memberCount = ((TextView) hasViews.internalFindViewById(R.id.member_count));
        memberBelowLine = hasViews.internalFindViewById(R.id.member_count_below_line);
        privateGroupLayout = hasViews.internalFindViewById(R.id.private_group_count_layout);
        privateGroupCount = ((TextView) hasViews.internalFindViewById(R.id.private_group_count));
        privateGroupBelowLine = hasViews.internalFindViewById(R.id.private_group_count_below_line);
        noteLayout = hasViews.internalFindViewById(R.id.note_count_layout);
        noteCount = ((TextView) hasViews.internalFindViewById(R.id.note_count));
        noteBelowLine = hasViews.internalFindViewById(R.id.note_count_below_line);
        taskLayout = hasViews.internalFindViewById(R.id.task_count_layout);
        taskCount = ((TextView) hasViews.internalFindViewById(R.id.task_count));
        taskBelowLine = hasViews.internalFindViewById(R.id.task_count_below_line);
        eventLayout = hasViews.internalFindViewById(R.id.event_count_layout);
        eventCount = ((TextView) hasViews.internalFindViewById(R.id.event_count));
        eventBelowLine = hasViews.internalFindViewById(R.id.event_count_below_line);
        pollLayout = hasViews.internalFindViewById(R.id.poll_count_layout);
        pollCount = ((TextView) hasViews.internalFindViewById(R.id.poll_count));
        pollBelowLine = hasViews.internalFindViewById(R.id.poll_count_below_line);
        fileLayout = hasViews.internalFindViewById(R.id.file_count_layout);
        fileCount = ((TextView) hasViews.internalFindViewById(R.id.file_count));
        fileBelowLine = hasViews.internalFindViewById(R.id.file_count_below_line);
        albumLayout = hasViews.internalFindViewById(R.id.album_count_layout);
        albumCount = ((TextView) hasViews.internalFindViewById(R.id.album_count));
        albumBelowLine = hasViews.internalFindViewById(R.id.album_count_below_line);
        photoLayout = hasViews.internalFindViewById(R.id.photo_count_layout);
        photoCount = ((TextView) hasViews.internalFindViewById(R.id.photo_count));
        photoBelowLine = hasViews.internalFindViewById(R.id.photo_count_below_line);
        videoLayout = hasViews.internalFindViewById(R.id.video_count_layout);
        videoCount = ((TextView) hasViews.internalFindViewById(R.id.video_count));
        videoBelowLine = hasViews.internalFindViewById(R.id.video_count_below_line);
        expenseLayout = hasViews.internalFindViewById(R.id.expense_count_layout);
        expenseCount = ((TextView) hasViews.internalFindViewById(R.id.expense_count));
        expenseBelowLine = hasViews.internalFindViewById(R.id.expense_count_below_line);
        approvalLayout = hasViews.internalFindViewById(R.id.approval_count_layout);
        approvalCount = ((TextView) hasViews.internalFindViewById(R.id.approval_count));
        approvalBelowLine = hasViews.internalFindViewById(R.id.approval_count_below_line);
        leaveLayout = hasViews.internalFindViewById(R.id.leave_count_layout);
        leaveCount = ((TextView) hasViews.internalFindViewById(R.id.leave_count));
        leaveBelowLine = hasViews.internalFindViewById(R.id.leave_count_below_line);
        leaveProLayout = hasViews.internalFindViewById(R.id.leave_pro_count_layout);
        leaveProCount = ((TextView) hasViews.internalFindViewById(R.id.leave_pro_count));
        leaveProBelowLine = hasViews.internalFindViewById(R.id.leave_pro_count_below_line);
        attendanceAppealLayout = hasViews.internalFindViewById(R.id.attendance_appeal_count_layout);
        attendanceAppealCount = ((TextView) hasViews.internalFindViewById(R.id.attendance_appeal_count));
        attendanceAppealBelowLine = hasViews.internalFindViewById(R.id.attendance_appeal_count_below_line);
        attendancePostClockLayout = hasViews.internalFindViewById(R.id.attendance_post_clock_count_layout);
        attendancePostClockCount = ((TextView) hasViews.internalFindViewById(R.id.attendance_post_clock_count));
        attendancePostBelowLine = hasViews.internalFindViewById(R.id.attendance_post_clock_count_below_line);
        attachPhotoLayout = hasViews.internalFindViewById(R.id.attach_photo_count_layout);
        attachPhotoCount = ((TextView) hasViews.internalFindViewById(R.id.attach_photo_count));
        attachPhotoBelowLine = hasViews.internalFindViewById(R.id.attach_photo_count_below_line);
        attachVideoLayout = hasViews.internalFindViewById(R.id.attach_video_count_layout);
        attachVideoCount = ((TextView) hasViews.internalFindViewById(R.id.attach_video_count));
        attachVideoBelowLine = hasViews.internalFindViewById(R.id.attach_video_count_below_line);
        attachFileLayout = hasViews.internalFindViewById(R.id.attach_file_count_layout);
        attachFileCount = ((TextView) hasViews.internalFindViewById(R.id.attach_file_count));
        attachFileBelowLine = hasViews.internalFindViewById(R.id.attach_file_count_below_line);
        usedStorageLayout = hasViews.internalFindViewById(R.id.used_storage_layout);
        usedStorageCount = ((TextView) hasViews.internalFindViewById(R.id.used_storage_count));
        usedStorageBelowLine = hasViews.internalFindViewById(R.id.used_storage_below_line);
        // Runs only after every field above is assigned, so afterViews may use any of them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no "did" key, did keeps whatever value it already had.
        if (args!= null) {
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
        }
    }

    @Override
    protected void refreshData(final StatisticsInfoData data) {
        // The base refreshData is queued to run on the main thread with zero delay, so callers on
        // any thread can update the statistics views.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDStatisticsFragment_.super.refreshData(data);
            }
        }, 0);
    }

    @Override
    protected void startLoadingEffect() {
        // The progress indicator is started on the main thread, whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDStatisticsFragment_.super.startLoadingEffect();
            }
        }, 0);
    }

    @Override
    protected void stopLoadingEffect() {
        // Mirrors startLoadingEffect: the stop is also posted to the main thread, so both calls
        // keep the order in which they were made.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDDStatisticsFragment_.super.stopLoadingEffect();
            }
        }, 0);
    }

    @Override
    protected void loadData() {
        // The base loadData runs off the main thread, and this method returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDDStatisticsFragment_.super.loadData();
                } catch (Throwable e) {
                    // Any Throwable is passed to the process's default uncaught-exception handler,
                    // so a failure in loading is not silently swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects constructor arguments in the inherited args bundle and applies them in build().
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDDStatisticsFragment>
    {


        @Override
        public BDDStatisticsFragment build() {
            // Builds the subclass rather than the base type, so the injection, binding and
            // threading above apply to the fragment the caller receives.
            BDDStatisticsFragment_ fragment_ = new BDDStatisticsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder for chaining. A null value is stored as null, and
         * injectFragmentArguments_ then assigns null to did.
         */
        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
