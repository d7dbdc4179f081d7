/*
 * Extends CCNUpdate102M23CoreFragment to connect it to the AndroidAnnotations runtime. It assigns
 * appMeta before the parent's onCreate, which uses it to find its function and page. It stores the
 * root view for lookups by id and notifies view-change listeners once the view exists. UI methods
 * are deferred to the UI thread with UiThreadExecutor. doReportTask and checkIfAttachment run on
 * BackgroundExecutor. builder() produces instances carrying their argument bundle.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNUpdate102M23CoreFragment_
        extends CCNUpdate102M23CoreFragment
        implements HasViews, BeanHolder
{

    /**
     * Listeners waiting for the view hierarchy, fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * View from onCreateView; it is null before it and after onDestroyView, which is how lookups
     * detect the missing view.
     */
    private View contentView_;
    /**
     * Bean storage for BeanHolder keyed by class; a repeated putBean overwrites the stored bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ and super.onCreate run, this fragment's notifier is current so registrations
        // attach to it; the previous notifier comes back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Needed before super.onCreate, since the parent's onCreate calls appMeta.getFunction and
        // would throw on null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings(value = {"unchecked"})
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null when the view was never created or is already destroyed.
        if (view == null) {
            return null;
        }
        return ((T)(view.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset after the parent's teardown so lookups no longer touch the destroyed views.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Uses the host activity, attached by onCreate time, to get the CCNApp_ instance.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners run after the parent's setup and after contentView_ was set, so they can find
        // views by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Yields null for a class with no stored bean; the cast is unchecked.
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CCNUpdate102M23CoreFragment>
    {

        @Override
        public CCNUpdate102M23CoreFragment build() {
            // Creates this subclass so the wiring applies, and attaches the builder's arguments.
            CCNUpdate102M23CoreFragment_ fragment_ = new CCNUpdate102M23CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent call to the UI thread; the caller returns before it runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate102M23CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void saveSuccess(final ClockPunchReqEbo newEbo) {
        // The entity is final so the deferred UI-thread call can capture it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate102M23CoreFragment_.super.saveSuccess(newEbo);
            }
        }, 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        // Hands the exception to the parent's handler on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate102M23CoreFragment_.super.saveFailed(restException);
            }
        }, 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        // The flag is captured and applied later on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate102M23CoreFragment_.super.setMenuItemState(isEnable);
            }
        }, 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CCNUpdate102M23CoreFragment_.super.showErrorDialog();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's work on BackgroundExecutor and returns immediately; a Throwable is
        // routed to the default uncaught exception handler so it is not swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CCNUpdate102M23CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void checkIfAttachment() {
        // Uses the same background hand-off as doReportTask for the attachment check.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CCNUpdate102M23CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
