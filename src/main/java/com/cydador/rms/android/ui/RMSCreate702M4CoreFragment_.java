/*
 * Extends RMSCreate702M4CoreFragment with lifecycle wiring and thread routing. onCreate fills
 * appMeta before the parent's onCreate, and onCreateView stores the root that internalFindViewById
 * searches. onViewCreated notifies registered listeners once that root exists, and onDestroyView
 * forgets it. The parent's save outcomes for a RoomEbo, its error messages and its menu item state
 * changes are queued onto the main thread. The report task and the attachment check go to a
 * background executor. Beans are kept per class for getBean and putBean, and instances should come
 * from builder() so this subclass is what gets created.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.meta.RMSApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMSCreate702M4CoreFragment_
    extends RMSCreate702M4CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Root view from the parent's onCreateView; null before creation and after onDestroyView, so
     * lookups then return null.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment; current only during onCreate and fired once the view has
     * been created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key; putting a second bean under the same class overwrites the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers init_ and the parent's onCreate; the earlier notifier is restored right
        // after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Called before super.onCreate so appMeta is set before the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when the root is absent, for example before onCreateView or after
        // onDestroyView.
        return ((T) contentView_ == null ? null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the root as well as returning it; internalFindViewById depends on this field.
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the old hierarchy is released and later lookups
        // yield null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = RMSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification comes after the parent's onViewCreated, and the root is already stored, so
        // listeners can resolve views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A static helper to build the FragmentBuilder_ class.
     */
    public static RMSCreate702M4CoreFragment_ .FragmentBuilder_ builder() {
        return new RMSCreate702M4CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Null if no bean was put for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the main thread with zero delay, so it runs after this call
        // returns and not on the caller's thread; the other UI-routed methods below follow the
        // same pattern.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSCreate702M4CoreFragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void saveSuccess(final RoomEbo newEbo) {
        // newEbo is final so the posted task can use it after this method has returned.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSCreate702M4CoreFragment_ .super.saveSuccess(newEbo);
            }
        }
        , 0);
    }

    protected void saveFailed(final RestException e) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSCreate702M4CoreFragment_ .super.saveFailed(e);
            }
        }
        , 0);
    }

    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSCreate702M4CoreFragment_ .super.setMenuItemState(isEnable);
            }
        }
        , 0);
    }

    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RMSCreate702M4CoreFragment_ .super.showErrorDialog();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Moves the parent's report task onto a background executor; a Throwable thrown there is
        // forwarded to the default uncaught exception handler with the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RMSCreate702M4CoreFragment_ .super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    protected void checkIfAttachment() {
        // The attachment check gets the same background execution and error forwarding as the
        // report task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RMSCreate702M4CoreFragment_ .super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<RMSCreate702M4CoreFragment_ .FragmentBuilder_, RMSCreate702M4CoreFragment>
    {


        @Override
        public RMSCreate702M4CoreFragment build() {
            // Instantiates this subclass so the overrides are active, then attaches the arguments
            // bundle gathered by the builder.
            RMSCreate702M4CoreFragment_ fragment_ = new RMSCreate702M4CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
