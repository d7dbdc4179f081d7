/*
 * Completes LoginFragment by filling its fields and wiring its views. On create it copies fragment
 * arguments into loginEnterType and defaultEmail and sets the application and resource proxy
 * fields; onCreateView inflates auth_login_fragment when the superclass gives no view. After
 * onViewCreated it looks up the signup hint and both tab buttons and routes their check changes to
 * onTabChanged. Keyboard and progress helpers run directly on the main thread or are posted to it,
 * and viewDestroyed_ makes the keyboard helpers do nothing while no view exists. A builder packs
 * the two arguments into a new instance.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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

public final class LoginFragment_
    extends LoginFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys must match the strings the builder writes; LoginFragment also uses
     * DEFAULT_EMAIL_ARG for the email child's arguments.
     */
    public final static String LOGIN_ENTER_TYPE_ARG = "loginEnterType";

    public final static String DEFAULT_EMAIL_ARG = "defaultEmail";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private View contentView_;

    /**
     * Starts true and is false only between onCreateView and onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed while init_ registers the listener, so the
        // registration lands here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so arguments are already in the fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each button for null.
        return ((contentView_ == null)?null:(T) contentView_ .findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.auth_login_fragment, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after LoginFragment's detaching; clearing the view makes lookups return null and
        // the keyboard helpers skip their work.
        contentView_ = null;
        mSignupHintView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mApp = (CoreApplication_.getInstance());
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after LoginFragment has displayed the first tab, so that
        // first selection does not go through onTabChanged.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static LoginFragment_.FragmentBuilder_ builder() {
        return new LoginFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never put.
     */
    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_ .get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mSignupHintView must be set here, before onResume writes the hint text into it.
        this.mSignupHintView = ((TextView) hasViews.internalFindViewById(R.id.signup_hint));
        CompoundButton mobile_login = ((CompoundButton) hasViews.internalFindViewById(R.id.mobile_login));
        CompoundButton email_login = ((CompoundButton) hasViews.internalFindViewById(R.id.email_login));
        if (mobile_login!= null) {
            mobile_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    LoginFragment_.this.onTabChanged(compoundButton, b);
                }
            });
        }
        if (email_login!= null) {
            email_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    LoginFragment_.this.onTabChanged(compoundButton, b);
                }
            });
        }
    }

    /**
     * Only keys present overwrite the fields; with no loginEnterType key it stays 0 and
     * onViewCreated falls back to the stored login.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(LOGIN_ENTER_TYPE_ARG)) {
                loginEnterType = (args_.getInt(LOGIN_ENTER_TYPE_ARG));
            }
            if (args_.containsKey(DEFAULT_EMAIL_ARG)) {
                defaultEmail = (args_.getString(DEFAULT_EMAIL_ARG));
            }
        }
    }

    @Override
    public void dismissSoftKeyboard(final View view) {
        // On the main thread the call runs at once; from any other thread it is posted with no
        // delay, and the view check is repeated because the view may be destroyed before the task
        // runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(view);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        LoginFragment_.super.dismissSoftKeyboard(view);
                    }
                }
            }
            , 0L);
        }
    }

    @Override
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
                        LoginFragment_.super.showSoftKeyboard(view);
                    }
                }
            }
            , 0L);
        }
    }

    @Override
    protected void showWaitingProgress(final int titleRes, final int messageRes) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress(titleRes, messageRes);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LoginFragment_.super.showWaitingProgress(titleRes, messageRes);
                }
            }
            , 0L);
        }
    }

    @Override
    protected void showWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LoginFragment_.super.showWaitingProgress();
                }
            }
            , 0L);
        }
    }

    @Override
    protected void dismissWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.dismissWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LoginFragment_.super.dismissWaitingProgress();
                }
            }
            , 0L);
        }
    }

    /**
     * For example builder().loginEnterType(4).build() gives an instance whose arguments hold
     * loginEnterType 4; injectFragmentArguments_ reads it on create and onViewCreated then shows
     * the mobile login.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<LoginFragment_.FragmentBuilder_, LoginFragment>
    {

        @Override
        public LoginFragment build() {
            LoginFragment_ fragment_ = new LoginFragment_();
            // Arguments are set here, before the fragment is added anywhere.
            fragment_.setArguments(args);
            return fragment_;
        }

        public LoginFragment_.FragmentBuilder_ loginEnterType(int loginEnterType) {
            args.putInt("loginEnterType", loginEnterType);
            return this;
        }

        public LoginFragment_.FragmentBuilder_ defaultEmail(String defaultEmail) {
            args.putString("defaultEmail", defaultEmail);
            return this;
        }

    }

}
