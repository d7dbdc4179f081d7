/*
 * Wraps HRSUpdate730M3Fragment for AndroidAnnotations. init_ injects appMeta from HRSApp_ and
 * registers this fragment for view-change notification. onViewCreated then fires that
 * notification, which reaches afterViews. The content view is kept between onCreateView and
 * onDestroyView so internalFindViewById can search it. Several base methods are rerouted:
 * UI-facing ones are queued on the main thread through UiThreadExecutor, and doReportTask and
 * checkIfAttachment run through BackgroundExecutor. builder() creates instances that carry the
 * arguments afterViews reads.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.meta.HRSApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSUpdate730M3Fragment_
    extends HRSUpdate730M3Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, internalFindViewById
     * returns null rather than searching.
     */
    private View contentView_;

    /**
     * Each instance has its own notifier, so only listeners registered while it is installed
     * during onCreate are notified from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans are keyed by class, one per class. putBean replaces an earlier bean of the same class,
     * and getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier for the duration of onCreate, so the registration in
        // init_ goes to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because HRSUpdate730M3CoreFragment.onCreate
        // dereferences appMeta to look up "730M".
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after super returns makes view lookups made once the view is gone
        // return null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // appMeta comes from the HRSApp_ instance for the hosting activity, so onCreate must run
        // while the fragment is attached.
        this.appMeta = HRSApp_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        // The base view setup completes before the notification. Only then does onViewChanged call
        // afterViews, which reads isFromView731M2 from the arguments.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Arguments collected by the builder are placed on the new fragment in build().
     */
    public static HRSUpdate730M3Fragment_.FragmentBuilder_ builder() {
        return new HRSUpdate730M3Fragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called through the notifier from onViewCreated, so afterViews runs each time a view is
        // created.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Each of these overrides queues the base implementation on the main thread with no delay,
        // so callers on a background thread can use them. The base call then runs later, not
        // before the override returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate730M3Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void saveSuccess(final CalendarEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate730M3Fragment_.super.saveSuccess(newEbo);
            }
        }
        , 0);
    }

    @Override
    protected void saveFailed(final RestException ex) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate730M3Fragment_.super.saveFailed(ex);
            }
        }
        , 0);
    }

    @Override
    protected void setMenuItemState(final boolean enable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate730M3Fragment_.super.setMenuItemState(enable);
            }
        }
        , 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSUpdate730M3Fragment_.super.showErrorDialog();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report task runs on a BackgroundExecutor thread. Any Throwable is handed to the
        // default uncaught exception handler rather than swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSUpdate730M3Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        // Also runs on a background thread, with the same forwarding of failures to the default
        // uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSUpdate730M3Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSUpdate730M3Fragment_.FragmentBuilder_, HRSUpdate730M3Fragment>
    {


        /**
         * The declared return type is the base fragment, but the instance is this subclass, so the
         * injection and threading above apply to whoever uses it.
         */
        public HRSUpdate730M3Fragment build() {
            HRSUpdate730M3Fragment_ fragment_ = new HRSUpdate730M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
