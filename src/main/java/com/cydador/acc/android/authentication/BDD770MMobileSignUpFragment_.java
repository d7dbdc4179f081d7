/*
 * Wires the mobile sign-up screen around BDD770MMobileSignUpFragment. onCreate registers this
 * fragment as a view listener and fetches its beans. onCreateView inflates the layout if the
 * parent returns none, and onViewCreated then fires onViewChanged, which binds the views, hooks
 * the sign-up button to onSignupClick and calls afterViews. signUp runs the parent's request on a
 * background task, while the UI overrides run on the main thread. The sent dialog and keyboard
 * calls also check viewDestroyed_, which onDestroyView sets after clearing the bound views.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.SignUpResultData;
import com.cydador.bdd.android.rsc.BDD771MRscProxy_;
import com.cydador.common.android.widget.PhoneNumberView;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD770MMobileSignUpFragment: binds the views, injects the beans, runs the
 * sign-up call in the background and brings its results back to the main thread.
 */
public final class BDD770MMobileSignUpFragment_ extends BDD770MMobileSignUpFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The notifier installed during onCreate; onViewCreated fires it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made while no view exists return null instead of throwing.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the parent's onCreateView gives no view. attachToRoot is false
            // because the fragment manager adds the view to container itself.
            contentView_ = inflater.inflate(R.layout.auth_mobile_signup_fragment, container, false);
        }
        // Cleared here so that guarded UI calls made from now on run.
        this.viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are cleared so the fragment does not keep a destroyed view tree. The flag is
        // then set, so any pending guarded UI tasks skip their work.
        contentView_ = null;
        signUp = null;
        signupWithEmailBtn = null;
        phoneNumberView = null;
        errorsContainer = null;
        mSignupHintView = null;
        this.viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier installed in onCreate, so onViewCreated's notify reaches
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mApp = CoreApplication_.getInstance();
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // Builds this subclass, not the parent, so the injection here takes place.
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the layout lacks that id.
        signUp = hasViews.internalFindViewById(R.id.signup_with_mobile);
        signupWithEmailBtn = ((TextView) hasViews.internalFindViewById(R.id.signup_with_email_btn));
        phoneNumberView = ((PhoneNumberView) hasViews.internalFindViewById(R.id.phone_number));
        errorsContainer = ((SignUpErrorsContainer) hasViews.internalFindViewById(R.id.errors_cont));
        mSignupHintView = ((TextView) hasViews.internalFindViewById(R.id.signup_hint));
        // Without this view, no click handler is set and onSignupClick is never triggered from it.
        if (signUp != null) {
            signUp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD770MMobileSignUpFragment_.this.onSignupClick();
                }

            });
        }
        // afterViews runs only after every field above is bound.
        afterViews();
    }

    /**
     * Starts as true, so guarded UI calls made before any view exists are dropped. It is volatile
     * so a write on one thread is seen by reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    protected void signUp(final Phone phone) {
        // The sign-up request goes over the network, so it runs off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BDD770MMobileSignUpFragment_.super.signUp(phone);
                } catch (Throwable e) {
                    // The error goes to the default uncaught handler, not lost inside the
                    // executor's thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void setSigupEnable() {
        // On the main thread the call runs at once; from any other thread it is posted to the main
        // thread with no delay.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.setSigupEnable();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    BDD770MMobileSignUpFragment_.super.setSigupEnable();
                }

            }, 0L);
        }
    }

    @Override
    protected void showSentDialog(final String phone, final SignUpResultData resultData) {
        // The dialog reads the number view, so it is skipped once the view is gone.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            // Checked again inside the posted task, because the view may be destroyed between
            // posting and running.
            if (!viewDestroyed_) {
                super.showSentDialog(phone, resultData);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD770MMobileSignUpFragment_.super.showSentDialog(phone, resultData);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void dismissSoftKeyboard(final View param0) {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(param0);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD770MMobileSignUpFragment_.super.dismissSoftKeyboard(param0);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void showSoftKeyboard(final View param0) {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if (!viewDestroyed_) {
                super.showSoftKeyboard(param0);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD770MMobileSignUpFragment_.super.showSoftKeyboard(param0);
                    }
                }

            }, 0L);
        }
    }

    @Override
    protected void showWaitingProgress(final int titleRes, final int messageRes) {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            // The progress calls have no viewDestroyed_ check, so they run even after the view is
            // gone.
            super.showWaitingProgress(titleRes, messageRes);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    BDD770MMobileSignUpFragment_.super.showWaitingProgress(titleRes, messageRes);
                }

            }, 0L);
        }
    }

    @Override
    protected void showWaitingProgress() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.showWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    BDD770MMobileSignUpFragment_.super.showWaitingProgress();
                }

            }, 0L);
        }
    }

    @Override
    protected void dismissWaitingProgress() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.dismissWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    BDD770MMobileSignUpFragment_.super.dismissWaitingProgress();
                }

            }, 0L);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD770MMobileSignUpFragment> {

        @Override
        public BDD770MMobileSignUpFragment build() {
            // args holds the arguments collected by the builder and becomes the fragment's
            // arguments.
            BDD770MMobileSignUpFragment_ fragment_ = new BDD770MMobileSignUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    /**
     * Empty until putBean stores something.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

}
