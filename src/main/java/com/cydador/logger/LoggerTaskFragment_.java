/*
 * Subclass of LoggerTaskFragment that moves each piece of logging work onto the right thread and
 * links the fragment's view to the AndroidAnnotations view-notification API. The FG methods run
 * the parent code at once when called on the main thread, and otherwise post it to the UI thread.
 * startLogBG hands the parent code to BackgroundExecutor, and the other start steps check that
 * they are already off the UI thread before delegating. The root view is kept from onCreateView
 * until onDestroyView so that internalFindViewById can search it. Instances come from builder(),
 * which attaches the builder's argument bundle.
 */
package com.cydador.logger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoggerTaskFragment_
    extends LoggerTaskFragment
    implements BeanHolder, HasViews {

    /**
     * Root view returned by the parent. It is null before onCreateView and after onDestroyView,
     * and in those periods internalFindViewById returns null for any id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ and the parent onCreate run, this fragment's notifier is made the current
        // one, so view listeners registered then attach here. The previous notifier is restored
        // afterwards so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?(null):(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, once contentView_ is set, so listeners on this
        // notifier can already find child views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Looks up beans_ by class and returns null for a class that was never put. The unchecked cast
     * relies on putBean always pairing a class with an instance of that type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void finishLogFG() {
        // On the main thread the parent runs synchronously. From any other thread it is queued for
        // the UI thread, so this call returns before the parent code has run.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.finishLogFG();
        } else {
            // The empty id and the 0L delay queue the task to run on the UI thread as soon as
            // possible.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LoggerTaskFragment_.super.finishLogFG();
                }

            }, 0L);
        }
    }

    @Override
    void appendMessageFG(final String msg) {
        // Uses the same thread dispatch as finishLogFG. msg is final so that the posted Runnable
        // can capture it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.appendMessageFG(msg);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LoggerTaskFragment_.super.appendMessageFG(msg);
                }

            }, 0L);
        }
    }

    @Override
    void appendMessageFG(final Exception e) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.appendMessageFG(e);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LoggerTaskFragment_.super.appendMessageFG(e);
                }

            }, 0L);
        }
    }

    @Override
    protected void startLogBG() {
        // Runs the parent startLogBG on the background executor, so the caller returns at once.
        // Any Throwable is passed to the default uncaught exception handler so that it is not lost
        // inside the executor task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    LoggerTaskFragment_.super.startLogBG();
                } catch (final Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    @Override
    protected void startCopyPackageFolders() {
        // Precondition shared by the start steps below: the call must not come from the UI thread.
        // They are meant to be called from work already on BackgroundExecutor, such as startLogBG.
        BackgroundExecutor.checkBgThread();
        super.startCopyPackageFolders();
    }

    @Override
    protected void startCopyDataFolder(Context context, PackageInfo packageInfo) {
        BackgroundExecutor.checkBgThread();
        super.startCopyDataFolder(context, packageInfo);
    }

    @Override
    protected void startCopyLoggerFiles() {
        BackgroundExecutor.checkBgThread();
        super.startCopyLoggerFiles();
    }

    @Override
    protected void startZipFilesBG() {
        BackgroundExecutor.checkBgThread();
        super.startZipFilesBG();
    }

    @Override
    protected void startLogcatBG()
        throws IOException {
        BackgroundExecutor.checkBgThread();
        super.startLogcatBG();
    }

    @Override
    protected void startOutputInfoBG()
        throws IOException {
        BackgroundExecutor.checkBgThread();
        super.startOutputInfoBG();
    }

    /**
     * Has no body, but onCreate still calls it before the parent onCreate.
     */
    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, com.cydador.logger.LoggerTaskFragment> {


        @Override
        public com.cydador.logger.LoggerTaskFragment build() {
            // Creates this subclass rather than the parent type, so the thread dispatch above
            // applies, and gives it the accumulated args bundle.
            LoggerTaskFragment_ fragment_ = new LoggerTaskFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
