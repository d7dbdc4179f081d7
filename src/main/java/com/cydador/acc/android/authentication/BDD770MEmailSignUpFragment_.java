/*
 * Concrete email sign-up fragment that inflates the auth_email_signup_fragment layout and injects
 * the application and the REST proxy in onCreate. After the view is created, it looks up each view
 * by id, wires the click and checked listeners, then calls initAfterViews. View references are
 * nulled in onDestroyView, and the viewDestroyed_ flag tracks whether a view exists. Keyboard and
 * progress methods are moved to the main thread when called from another thread, and keyboard and
 * hidden-state calls are skipped while no view exists. A builder creates instances with arguments,
 * and a class-keyed map stores beans.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.rsc.BDD771MRscProxy_;
import com.ralvovo.ama.CoreApplication_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class BDD770MEmailSignUpFragment_ extends BDD770MEmailSignUpFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current only while init_ registers this listener,
        // then the previous one is restored, so the registration goes to onViewChangedNotifier_
        // and to no other fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any binding done outside
        // that window yields null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A view returned by the superclass wins; the layout is inflated only when the superclass
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.auth_email_signup_fragment, container, false);
        }
        this.viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the references lets the sign-up task's null check on signUp detect that the
        // view is gone when the task finishes late.
        super.onDestroyView();
        contentView_ = null;
        emailView = null;
        passwordView = null;
        signupHintView = null;
        signupWithMobileBtn = null;
        signUp = null;
        errorsContainer = null;
        this.viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before super.onCreate, so the superclass and later callbacks see these fields
        // already set.
        mApp = CoreApplication_.getInstance();
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so views are bound and initAfterViews runs after the
        // superclass's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Each lookup may yield null if an id is missing from the layout; only the two listener
     * registrations check for that, while initAfterViews does not.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        emailView = hasViews.internalFindViewById(R.id.signup_email);
        passwordView = hasViews.internalFindViewById(R.id.signup_password);
        signupHintView = hasViews.internalFindViewById(R.id.signup_hint);
        signupWithMobileBtn = hasViews.internalFindViewById(R.id.signup_with_mobile_btn);
        signUp = hasViews.internalFindViewById(R.id.signup_with_email);
        errorsContainer = hasViews.internalFindViewById(R.id.errors_cont);
        // The password toggle is used only to attach its listener and is not kept as a field.
        CompoundButton view_btn_display_password = hasViews.internalFindViewById(R.id.btn_display_password);

        {
            View view = signUp;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        BDD770MEmailSignUpFragment_.this.onSignupWithEmailClicked(view);
                    }

                });
            }
        }
        {
            CompoundButton view = view_btn_display_password;
            if (view != null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                        BDD770MEmailSignUpFragment_.this.onDisplayPasswordChecked(view, isChecked);
                    }

                });
            }
        }
        initAfterViews();
    }

    /**
     * Starts true, so keyboard calls before onCreateView are ignored; volatile so a value written
     * on the main thread is visible to any thread calling the keyboard methods.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void dismissSoftKeyboard(final View param0) {
        // On the main thread the call runs at once; otherwise it is posted with zero delay, and
        // the destroyed check is repeated when it runs because the view may be gone by then.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(param0);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD770MEmailSignUpFragment_.super.dismissSoftKeyboard(param0);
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
                        BDD770MEmailSignUpFragment_.super.showSoftKeyboard(param0);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Skips the superclass logic, including moving the cursor in the email view, while no view
        // exists.
        if (!viewDestroyed_) {
            super.onHiddenChanged(hidden);
        }
    }

    @Override
    protected void showWaitingProgress(final int titleRes, final int messageRes) {
        // Progress calls are not gated by viewDestroyed_; they are only moved to the main thread.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.showWaitingProgress(titleRes, messageRes);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    BDD770MEmailSignUpFragment_.super.showWaitingProgress(titleRes, messageRes);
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
                    BDD770MEmailSignUpFragment_.super.showWaitingProgress();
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
                    BDD770MEmailSignUpFragment_.super.dismissWaitingProgress();
                }

            }, 0L);
        }
    }

    /**
     * Built fragments are always this subclass, so the binding and injection above apply;
     * arguments such as the invited email reach onStart through setArguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD770MEmailSignUpFragment> {

        @Override
        public BDD770MEmailSignUpFragment build() {
            BDD770MEmailSignUpFragment_ fragment_ = new BDD770MEmailSignUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

}
