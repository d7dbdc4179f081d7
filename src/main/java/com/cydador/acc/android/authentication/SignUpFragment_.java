package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.rsc.BDD771MRscProxy_;
import com.ralvovo.ama.CoreApplication_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects arguments and beans and routes UI helpers onto the main thread; create it
 * through builder() so arguments use the keys below.
 */
public final class SignUpFragment_
    extends SignUpFragment
    implements HasViews, BeanHolder
{

    public static final String MODE_ARG = "mode";
    public static final String INVITED_EMAIL_SIGN_UP_ARG = "invitedEmailSignUp";
    public static final String INVITED_PHONE_SIGN_UP_ARG = "invitedPhoneSignUp";
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true so UI calls made before onCreateView are skipped; volatile because posted
     * runnables read it on the UI thread after being queued from other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, then the previous one
        // is put back so nested fragments do not register with this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so mode and invite values are already set
        // when the parent's lifecycle runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if ((contentView_) == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the sign-up layout only when the parent supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.auth_signup_fragment, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view reference makes internalFindViewById return null after teardown.
        contentView_ = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public<T extends Object >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T extends Object >void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = ((Mode) args_.getSerializable(MODE_ARG));
            }
            if (args_.containsKey(INVITED_EMAIL_SIGN_UP_ARG)) {
                // Writes the shared static field, so building any instance with this key
                // overwrites the value for all instances.
                invitedEmailSignUp = args_.getString(INVITED_EMAIL_SIGN_UP_ARG);
            }
            if (args_.containsKey(INVITED_PHONE_SIGN_UP_ARG)) {
                invitedPhoneSignUp = args_.getString(INVITED_PHONE_SIGN_UP_ARG);
            }
        }
    }

    /**
     * Each setter writes one key into the shared args Bundle; build() hands that same Bundle to
     * the new fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SignUpFragment>
    {


        @Override
        public SignUpFragment build() {
            SignUpFragment_ fragment_ = new SignUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(Mode mode) {
            args.putSerializable(MODE_ARG, mode);
            return this;
        }

        public FragmentBuilder_ invitedEmailSignUp(String invitedEmailSignUp) {
            args.putString(INVITED_EMAIL_SIGN_UP_ARG, invitedEmailSignUp);
            return this;
        }

        public FragmentBuilder_ invitedPhoneSignUp(String invitedPhoneSignUp) {
            args.putString(INVITED_PHONE_SIGN_UP_ARG, invitedPhoneSignUp);
            return this;
        }

    }

    /**
     * Checks if the current Thread is the UI Thread and runs the task.
     * Indeed if current thread is UI Thread, the task is directly executed, else, the task is posted
     *   on the UI Thread and executed as soon as possible.
     * 
     *  You can use it with method that you won't how they are called (from background thread or not), 
     *   and be sure that their content is executed on UI Thread.
     *  However! You still have to be careful to avoid any lock (from one of the runs to another).
     */
    public void dismissSoftKeyboard(final View view) {
        // The view-destroyed check is repeated inside the runnable because the view may be torn
        // down between posting and running.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(view);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SignUpFragment_.super.dismissSoftKeyboard(view);
                    }
                }
            }, 0L);
        }
    }

    /**
     * Checks if the current Thread is the UI Thread and runs the task.
     * Indeed if current thread is UI Thread, the task is directly executed, else, the task is posted
     *   on the UI Thread and executed as soon as possible.
     * 
     *  You can use it with method that you won't how they are called (from background thread or not), 
     *   and be sure that their content is executed on UI Thread.
     *  However! You still have to be careful to avoid any lock (from one of the runs to another).
     */
    public void showSoftKeyboard(final View view) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showSoftKeyboard(view);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SignUpFragment_.super.showSoftKeyboard(view);
                    }
                }
            }, 0L);
        }
    }

    /**
     * Checks if the current Thread is the UI Thread and runs the task.
     * Indeed if current thread is UI Thread, the task is directly executed, else, the task is posted
     *   on the UI Thread and executed as soon as possible.
     * 
     *  You can use it with method that you won't how they are called (from background thread or not), 
     *   and be sure that their content is executed on UI Thread.
     *  However! You still have to be careful to avoid any lock (from one of the runs to another).
     */
    protected void showWaitingProgress(final int titleRes, final int messageRes) {
        // Unlike the keyboard methods, progress calls are not skipped after the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress(titleRes, messageRes);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SignUpFragment_.super.showWaitingProgress(titleRes, messageRes);
                }
            }, 0L);
        }
    }

    /**
     * Checks if the current Thread is the UI Thread and runs the task.
     * Indeed if current thread is UI Thread, the task is directly executed, else, the task is posted
     *   on the UI Thread and executed as soon as possible.
     * 
     *  You can use it with method that you won't how they are called (from background thread or not), 
     *   and be sure that their content is executed on UI Thread.
     *  However! You still have to be careful to avoid any lock (from one of the runs to another).
     */
    protected void showWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SignUpFragment_.super.showWaitingProgress();
                }
            }, 0L);
        }
    }

    /**
     * Checks if the current Thread is the UI Thread and runs the task.
     * Indeed if current thread is UI Thread, the task is directly executed, else, the task is posted
     *   on the UI Thread and executed as soon as possible.
     * 
     *  You can use it with method that you won't how they are called (from background thread or not), 
     *   and be sure that their content is executed on UI Thread.
     *  However! You still have to be careful to avoid any lock (from one of the runs to another).
     */
    protected void dismissWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.dismissWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SignUpFragment_.super.dismissWaitingProgress();
                }
            }, 0L);
        }
    }

}
