/*
 * Wraps FCKUpdate122M4Fragment with lifecycle and threading plumbing. doReportTask and
 * checkIfAttachment run the superclass body on a background thread. The save callbacks, error
 * messages and menu-state change run it on the main thread. onCreate installs this fragment's
 * notifier around init_ and super.onCreate, onCreateView records the root view, onViewCreated
 * fires the notifier, and onDestroyView clears the root. builder() creates this subclass and hands
 * it the argument bundle.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.meta.FCKApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCKUpdate122M4Fragment_ extends FCKUpdate122M4Fragment implements BeanHolder, HasViews {

    /**
     * Is the static current notifier only while onCreate runs; listeners that register then are
     * fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null before onCreateView and after onDestroyView, which internalFindViewById checks.
     */
    private View contentView_;
    /**
     * Maps each class to at most one bean, since putBean overwrites.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Anything registering during init_ and super.onCreate attaches to this fragment's
        // notifier; restoring the previous one afterwards leaves any outer notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs first so appMeta is set before the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no root view.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root keeps later lookups off a destroyed view tree.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Looked up through the host activity, which is attached while onCreate runs.
        appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass view setup, so listeners can find views through
        // internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FCKUpdate122M4Fragment_.FragmentBuilder_ builder() {
        return new FCKUpdate122M4Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> beanClass) {
        // Null when nothing is stored for beanClass; the unchecked cast relies on putBean pairing
        // the class with an instance of it.
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FCKUpdate122M4Fragment_.FragmentBuilder_, FCKUpdate122M4Fragment>
    {


        @Override
        public FCKUpdate122M4Fragment build() {
            FCKUpdate122M4Fragment_ fragment_ = new FCKUpdate122M4Fragment_();
            // args is the bundle collected by the FragmentBuilder base; building the subclass
            // keeps the thread-switching overrides in effect.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued on the main thread with zero delay, so callers on any thread return before the
        // message is shown.
        UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FCKUpdate122M4Fragment_.super.showFileUploadingErrorMessge();
                }
            }
        , 0L);
    }

    @Override
    protected void saveSuccess(final CashFlowEbo newEbo) {
        // newEbo is final so the runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FCKUpdate122M4Fragment_.super.saveSuccess(newEbo);
                }
            }
        , 0L);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FCKUpdate122M4Fragment_.super.saveFailed(restException);
                }
            }
        , 0L);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        // The menu state is always changed on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FCKUpdate122M4Fragment_.super.setMenuItemState(isEnable);
                }
            }
        , 0L);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FCKUpdate122M4Fragment_.super.showErrorDialog();
                }
            }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the superclass report task to the background executor with no delay; the caller
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        FCKUpdate122M4Fragment_.super.doReportTask(btn);
                    } catch (Throwable e) {
                        // A failure goes to the default uncaught exception handler instead of
                        // stopping inside the task.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    protected void checkIfAttachment() {
        // Handed to the background executor in the same way as doReportTask.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        FCKUpdate122M4Fragment_.super.checkIfAttachment();
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

}
