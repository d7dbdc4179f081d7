/*
 * Binds CCNView110M2Fragment to its layout and dependencies through the AndroidAnnotations
 * runtime. In onCreate, init_ registers this fragment as a listener on its own notifier, copies
 * the tid and isAdmin arguments into fields, and fetches the shared app, setting and CCNUtil
 * instances. onCreateView keeps the inflated root, and onViewCreated then triggers onViewChanged.
 * onViewChanged looks up the labels by id, wires the info tap and finally calls afterViews to
 * start loading. onDestroyView drops every view reference, and FragmentBuilder_ creates instances
 * carrying the arguments this class reads back.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;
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

public final class CCNView110M2Fragment_
    extends CCNView110M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static java.lang.String IS_ADMIN_ARG = "isAdmin";
    public final static java.lang.String TID_ARG = "tid";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration inside init_ targets this fragment's
        // notifier; the previous one is restored afterwards so listeners registered later are not
        // attached here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and injected fields are already set
        // when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups in onViewChanged
        // give null views at those times.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields releases the destroyed view hierarchy; any code that updates
        // labels later must handle null, as reloadUI does.
        contentView_ = null;
        clockInTime = null;
        clockOutTime = null;
        clockWeekTime = null;
        clockType = null;
        clockInStartTime = null;
        clockInTimeEnd = null;
        clockOutEndTime = null;
        clockOutLatestTime = null;
        clockTimeZone = null;
        clockTimeInfo = null;
        tv_allow_remote = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        appMeta = CCNApp_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        ccnUtil = CCNUtil_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(final android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified after the superclass call so the root stored by onCreateView is available to
        // internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Beans keyed by class; getBean returns null for a class that was never put, and putBean
     * replaces any earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = (new java.util.HashMap<Class<?>, Object>());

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
        clockInTime = ((TextView) hasViews.internalFindViewById(R.id.clock_in_time));
        clockOutTime = ((TextView) hasViews.internalFindViewById(R.id.clock_out_time));
        clockWeekTime = ((TextView) hasViews.internalFindViewById(R.id.clock_week_time));
        clockType = ((TextView) hasViews.internalFindViewById(R.id.clock_type));
        // Note the ids: clockInStartTime is bound to clock_earliest_time and clockInTimeEnd to
        // clock_in_start_time.
        clockInStartTime = ((TextView) hasViews.internalFindViewById(R.id.clock_earliest_time));
        clockInTimeEnd = ((TextView) hasViews.internalFindViewById(R.id.clock_in_start_time));
        clockOutEndTime = ((TextView) hasViews.internalFindViewById(R.id.clock_out_end_time));
        clockOutLatestTime = ((TextView) hasViews.internalFindViewById(R.id.clock_out_latest_time));
        clockTimeZone = ((TextView) hasViews.internalFindViewById(R.id.play_card_timezone_txt));
        clockTimeInfo = hasViews.internalFindViewById(R.id.play_card_time_info);
        tv_allow_remote = ((TextView) hasViews.internalFindViewById(R.id.tv_allow_remote));
        // The tap handler is attached only if the layout contains the info view.
        if (clockTimeInfo!= null) {
            clockTimeInfo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clockInfo();
                }

            });
        }
        // Called last so every label is bound before the configuration fetch begins.
        afterViews();
    }

    /**
     * Missing arguments leave the fields at their defaults: tid stays null and isAdmin false.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(IS_ADMIN_ARG)) {
                isAdmin = args_.getBoolean(IS_ADMIN_ARG);
            }
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNView110M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report on a background thread; any Throwable it raises is passed to
        // the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CCNView110M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Collects arguments under the same keys that injectFragmentArguments_ reads; build attaches
     * them to a new CCNView110M2Fragment_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNView110M2Fragment>
    {


        @Override
        public CCNView110M2Fragment build() {
            CCNView110M2Fragment_ fragment_ = new CCNView110M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ isAdmin(boolean isAdmin) {
            args.putBoolean(IS_ADMIN_ARG, isAdmin);
            return this;
        }

    }

}
