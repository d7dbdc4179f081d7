/*
 * Fragment subclass that shows the IM connection state log on its own layout and moves the file
 * read and the display onto suitable threads. onCreate registers the fragment with its notifier,
 * onCreateView inflates the layout and marks the view alive, and onViewChanged binds the text view
 * and calls afterViews, which starts loadLog. loadLog runs the base read on a background executor.
 * The base read then calls showLog, which posts to the UI thread and drops the text if the view
 * was destroyed in the meantime. viewDestroyed_ is the state these threads share.
 */
package com.cydador.acc.android.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IMConnectionStateLogFragment_
    extends IMConnectionStateLogFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Volatile because both the background and UI threads read it; it is true until a view is
     * created and again after the view is destroyed.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Reads the field once into a local, so the null check and the lookup use the same view.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd706m_dev_im_connection_state_log, container, false);
        }
        // Marks the view alive, so showLog calls from here on reach the text view.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        logText = null;
        // A showLog task still queued on the UI thread now returns without touching the cleared
        // text view.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        logText = ((TextView) hasViews.internalFindViewById(R.id.logText));
        afterViews();
    }

    @Override
    protected void showLog(final String text) {
        // Posted with no delay; the destroyed check runs when the task executes on the UI thread,
        // not when it is posted.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return;
                }
                IMConnectionStateLogFragment_.super.showLog(text);
            }

        }
        , 0L);
    }

    @Override
    protected void loadLog() {
        // Runs the base read off the calling thread with no delay; its showLog call then comes
        // back through the override above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    IMConnectionStateLogFragment_.super.loadLog();
                } catch (final Throwable e) {
                    // Any failure, errors included, goes to the default uncaught exception handler
                    // instead of being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, IMConnectionStateLogFragment>
    {


        @Override
        public IMConnectionStateLogFragment build() {
            IMConnectionStateLogFragment_ fragment_ = new IMConnectionStateLogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
