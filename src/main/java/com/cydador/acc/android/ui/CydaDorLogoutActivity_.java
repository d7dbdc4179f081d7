/*
 * Runs the logout screen's parent logic with its shared objects filled in and with work moved
 * between threads. onCreate sets app, settings, jobManagerHolder and bam before the parent
 * onCreate runs. startLogoutFlow moves the parent's logout work onto a background task, and
 * afterLogoutFlow posts the parent's follow-up back to the main thread. IntentBuilder_ decides
 * whether a support fragment, a platform fragment or a context launches the screen.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires injected fields, view binding and threading around the behaviour in
 * CydaDorLogoutActivity; start this class, not the parent, or none of that wiring runs.
 */
public final class CydaDorLogoutActivity_
    extends CydaDorLogoutActivity
    implements BeanHolder, HasViews
{

    /**
     * Fired by every setContentView overload; it is the current notifier only while onCreate runs,
     * so listeners that register during setup attach to this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance objects keyed by class: getBean returns null for a class that was never put,
     * and putBean replaces any earlier object for the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping this activity's notifier in before init_ and restoring the previous one
        // afterwards keeps the current notifier correct when creations nest.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because the parent's onCreate may already read app,
        // settings, jobManagerHolder or bam.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so a caller expecting the wrong view type gets a ClassCastException
     * at its own assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        app = CoreApplication_.getInstance();
        settings = SkyMobileSetting_.getInstance_(this);
        jobManagerHolder = JobManagerHolder_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The notification fires after the parent has installed the layout, so listeners can find
        // views in it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CydaDorLogoutActivity_.IntentBuilder_ intent(Context context) {
        return new CydaDorLogoutActivity_.IntentBuilder_(context);
    }

    public static CydaDorLogoutActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CydaDorLogoutActivity_.IntentBuilder_(fragment);
    }

    public static CydaDorLogoutActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CydaDorLogoutActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    void afterLogoutFlow() {
        // Posts the parent's body to the main thread with zero delay; because it is queued, it
        // runs after the current main-thread message even when called from the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CydaDorLogoutActivity_.super.afterLogoutFlow();
            }
        }
        , 0);
    }

    @Override
    void startLogoutFlow() {
        // Runs the parent's logout work off the main thread; tasks that share the serial name
        // "logoutTask" run one at a time in the order they were submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("logoutTask", 0, "logoutTask") {


            @Override
            public void execute() {
                try {
                    CydaDorLogoutActivity_.super.startLogoutFlow();
                } catch (Throwable e) {
                    // A failure is handed to the process-wide default handler, so an error in the
                    // logout work is reported as uncaught rather than lost inside the executor
                    // thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The fragment constructors use the fragment's host activity as the context and keep the
     * fragment, so the result returns to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CydaDorLogoutActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CydaDorLogoutActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CydaDorLogoutActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CydaDorLogoutActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context;
            // each of these routes onActivityResult for requestCode back to the caller.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
