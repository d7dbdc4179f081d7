/*
 * Subclass of CCNUpdate103M3CoreFragment that fills the inherited appMeta field at creation, keeps
 * the root view from the superclass for id lookups, and moves several inherited methods onto fixed
 * threads. showFileUploadingErrorMessge, saveSuccess, saveFailed, setMenuItemState and
 * showErrorDialog queue their superclass call on the main thread, while doReportTask and
 * checkIfAttachment run theirs on a background executor. Lifecycle order matters: onCreate
 * installs this instance's view-change notifier while setup runs, onCreateView stores the root
 * view, and onViewCreated then fires the notifier so registered listeners can find views.
 * builder() creates instances with an argument bundle attached.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.data.ClockCfgEbo;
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

public final class CCNUpdate103M3CoreFragment_
    extends CCNUpdate103M3CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Bean registry keyed by class, so it holds at most one bean per class; it starts empty.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view from onCreateView. It is null before that call and again after onDestroyView, and
     * internalFindViewById returns null in both windows.
     */
    private View contentView_;
    /**
     * Per-instance notifier. It is made current only during onCreate, so listeners registered then
     * attach here and not to another fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier hands back the notifier that was current, and it is kept so it can be
        // put back once setup is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        // appMeta is set before the superclass onCreate runs, so that code already sees it.
        super.onCreate(bundle);
        // Restores the previous notifier so later registrations made elsewhere do not land on this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Guards lookups made before the view exists or after it has been torn down.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a wrong target type fails only where the caller uses the
        // result.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps whatever the superclass returns, null included, as the root for later lookups.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass finishes, so the fragment does not keep the old hierarchy
        // while it has no view.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity is usable here because onCreate runs only after the fragment is attached.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after contentView_ is set, so listeners notified here can resolve views by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for the class.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the main thread with zero delay, so a caller on any thread
        // returns before it runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate103M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void saveSuccess(final com.belvalia.ccn.android.data.ClockCfgEbo newEbo) {
        // newEbo is captured by the posted task and reaches the superclass saveSuccess when the
        // main thread runs it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate103M3CoreFragment_.super.saveSuccess(newEbo);
            }

        }
        , 0);
    }

    protected void saveFailed(final RestException e) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate103M3CoreFragment_.super.saveFailed(e);
            }

        }
        , 0);
    }

    protected void setMenuItemState(final boolean enabled) {
        // enabled is captured, so the later main-thread call uses the value given at request time.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate103M3CoreFragment_.super.setMenuItemState(enabled);
            }

        }
        , 0);
    }

    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNUpdate103M3CoreFragment_.super.showErrorDialog();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report work on a background executor thread with no delay, and the
        // caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                        CCNUpdate103M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable, errors included, is passed to the process-wide default
                    // handler instead of ending silently on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    protected void checkIfAttachment() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                        CCNUpdate103M3CoreFragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNUpdate103M3CoreFragment>
    {


        @Override
        public CCNUpdate103M3CoreFragment build() {
            // Builds this subclass so its thread and lifecycle overrides apply, even though
            // callers receive the base type.
            CCNUpdate103M3CoreFragment_ fragment_ = new CCNUpdate103M3CoreFragment_();
            // args is the bundle collected by the FragmentBuilder base, and it becomes the
            // fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
