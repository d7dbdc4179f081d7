/*
 * Subclass of CCNView101M1Fragment that injects its collaborators, binds three views and three
 * click handlers, and moves two inherited methods onto fixed threads. During onCreate it makes its
 * own notifier current, registers itself as a listener, and fills appMeta, setting, three cached
 * config DAOs and ccnUtil before the superclass onCreate runs. After onCreateView stores the root
 * view, onViewCreated fires the notifier, and onViewChanged looks up the check box, the two time
 * labels and two clickable rows. Those clicks call setCCNRemind, setCCNRemindStartTime and
 * setCCNRemindEndTime. onDestroyView clears the root and the bound views.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.cydador.bdd.android.data.cache.GpsCfgDao_;
import com.cydador.bdd.android.data.cache.WifiCfgDao_;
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

public final class CCNView101M1Fragment_
    extends CCNView101M1Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // This instance's notifier must be current while init_ runs so the registration there
        // lands on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // Restores the old notifier, ending the window in which registrations attach here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView stores a root and after onDestroyView clears it.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are cleared too, so no field points into a destroyed hierarchy; they are
        // set again on the next onViewChanged.
        contentView_ = null;
        clockRemindCheckBox = null;
        remindStartTime = null;
        remindEndTime = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The static call registers with whichever notifier is current, which is this fragment's
        // own at this point.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        clockCfgDao = ClockCfgDao_.getInstance_(getActivity());
        wifiCfgDao = WifiCfgDao_.getInstance_(getActivity());
        gpsCfgDao = GpsCfgDao_.getInstance_(getActivity());
        // Unlike the other collaborators, ccnUtil also receives this fragment as a second
        // argument.
        ccnUtil = CCNUtil_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment once contentView_ exists, so the lookups there can
        // succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // null when nothing is stored for clazz.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        // A repeated put for the same class overwrites the earlier bean.
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each field may end up null if its id is missing from the layout; a view of another type
        // throws ClassCastException at the cast.
        clockRemindCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.clock_remind_checkbox));
        remindStartTime = ((TextView) hasViews.internalFindViewById(R.id.remind_start_time));
        remindEndTime = ((TextView) hasViews.internalFindViewById(R.id.remind_end_time));
        // The two rows are local, since they are needed only to attach click handlers.
        View view_clock_remind_start = hasViews.internalFindViewById(R.id.clock_remind_start);
        View view_clock_remind_end = hasViews.internalFindViewById(R.id.clock_remind_end);
        {

            // The handler is attached only when the row exists in the current layout.
            if (view_clock_remind_start!= null) {
                view_clock_remind_start.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CCNView101M1Fragment_.this.setCCNRemindStartTime();
                    }

                }
                );
            }
            if (view_clock_remind_end!= null) {
                view_clock_remind_end.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CCNView101M1Fragment_.this.setCCNRemindEndTime();
                    }

                }
                );
            }
        }
        // The check box gets a click handler, which fires when the user taps it.
        if (clockRemindCheckBox!= null) {
            clockRemindCheckBox.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNView101M1Fragment_.this.setCCNRemind();
                }

            }
            );
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Queued on the main thread with zero delay; the caller returns before the superclass
        // method runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNView101M1Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // The superclass report work runs on a background executor thread without waiting.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                        CCNView101M1Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures are passed to the default uncaught-exception handler so they are
                    // not lost on the worker.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNView101M1Fragment>
    {


        @Override
        public CCNView101M1Fragment build() {
            // The subclass is built so the injection and bindings happen, though it is returned as
            // the base type.
            CCNView101M1Fragment_ fragment_ = new CCNView101M1Fragment_();
            // The bundle collected by the builder becomes the fragment arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
