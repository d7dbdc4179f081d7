/*
 * Adds AndroidAnnotations wiring to RMSList703M2Fragment. While onCreate has this fragment's own
 * OnViewChangedNotifier installed, init_ registers the listener, copies date_sel and current_date
 * from the arguments, and fetches the RMSApp_ and PaidLockUtil_ instances. Once the view exists,
 * onViewCreated triggers onViewChanged, which binds view fields and click handlers and then calls
 * afterViews. onDestroyView drops the view references, and viewDestroyed_ keeps stopLoadingEffect
 * away from a destroyed view. FragmentBuilder_ puts the two date values into the arguments bundle.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.rms.android.meta.RMSApp_;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMSList703M2Fragment_ extends RMSList703M2Fragment
    implements HasViews, OnViewChangedListener, BeanHolder
{
    /**
     * The same strings are read as result extras in RMSList703M2Fragment.onActivityResult, so both
     * sides have to agree.
     */
    public final static String CURRENT_DATE_ARG = "current_date";
    public final static String DATE_SEL_ARG = "date_sel";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swaps in this instance's notifier so the registration in init_ lands on it, and restores
        // the previous one afterwards; init_ runs first so arguments and instances are set before
        // the parent's onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView; onViewChanged null-checks the
        // two buttons it looks up.
        return (contentView_==null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here until onDestroyView, stopLoadingEffect reaches the parent.
        viewDestroyed_ =false;
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the view and its children so the fragment no longer holds them after the view
        // is gone.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        layout_calendar = null;
        viewDestroyed_ =true;
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Only keys present in the arguments overwrite the fields; afterViews fills in defaults
        // for whatever is still missing.
        injectFragmentArguments_();
        appMeta = RMSApp_.getInstance_(getActivity());
        paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // This leads to onViewChanged and therefore afterViews once per created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Beans stored by class; getBean returns null for a class never put, and its cast is
     * unchecked.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Lookups give null for ids the layout lacks; only the two buttons are checked before use.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        layout_calendar = (CalendarViewer) hasViews.internalFindViewById(R.id.calendar_viewer);
        View view_search_action = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel_action = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_search_action!=null)
        {
            view_search_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    RMSList703M2Fragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_cancel_action!=null)
        {
            view_cancel_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    RMSList703M2Fragment_.this.onOptionCancelClick();
                }
            });
        }
        // Called last so layout_calendar and the other fields are bound before afterViews
        // registers listeners on the calendar.
        afterViews();
    }

    private void injectFragmentArguments_()
    {
        Bundle args_ = getArguments();
        // A fragment built without arguments keeps the field values unchanged.
        if (args_!= null)
        {
            if (args_.containsKey(DATE_SEL_ARG))
            {
                date_sel = args_.getString(DATE_SEL_ARG);
            }
            if (args_.containsKey(CURRENT_DATE_ARG))
            {
                current_date = ((Date) args_.getSerializable(CURRENT_DATE_ARG));
            }
        }
    }

    /**
     * Starts true so stopLoadingEffect does nothing before the first view exists; volatile makes
     * each write visible to any thread that later reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    protected void stopLoadingEffect() {
        if (viewDestroyed_ ) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RMSList703M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on a background thread; a Throwable cannot reach the
        // caller, so it is handed to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RMSList703M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RMSList703M2Fragment>
    {

        @Override
        public RMSList703M2Fragment build() {
            // Creates the RMSList703M2Fragment_ subclass so the wiring above applies, and gives it
            // the collected arguments.
            RMSList703M2Fragment_ fragment_ = new RMSList703M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ date_sel(String date_sel) {
           // Stored under the key injectFragmentArguments_ reads into date_sel.
           args.putString(DATE_SEL_ARG, date_sel);
           return this;
        }

        public FragmentBuilder_ current_date(Date current_date) {
           // Stored as a Serializable under the key injectFragmentArguments_ reads into
           // current_date.
           args.putSerializable(CURRENT_DATE_ARG, current_date);
           return this;
        }
    }
}
