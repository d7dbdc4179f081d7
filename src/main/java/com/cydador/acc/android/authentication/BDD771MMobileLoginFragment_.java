/*
 * Binds the login fragment to its layout and to the main thread. onCreate registers the fragment
 * with a view-changed notifier and injects the application and proxy. onCreateView inflates the
 * layout when the parent supplies none, and onViewCreated then triggers onViewChanged, which looks
 * up each view, attaches listeners and calls initAfterViews. onDestroyView clears those fields and
 * sets viewDestroyed_, which the keyboard helpers check. UI methods run the parent directly on the
 * main thread or post to it otherwise, except setBtnLoginEnable, which always posts, so
 * MobileLoginTask can call it from doInBackground.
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
import com.cydador.common.android.widget.PhoneNumberView;
import com.ralvovo.ama.CoreApplication_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD771MMobileLoginFragment_
    extends BDD771MMobileLoginFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it only ever holds this fragment as a listener, which is registered
     * in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the duration of init_, so the registration lands on
        // this instance's notifier. The previous one is then restored so later registrations
        // elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so onViewChanged's null checks
        // then skip listener setup.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; the layout is inflated only when it returns
        // null, without attaching to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.auth_mobile_login_fragment, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling the fields lets the parent's checks in setBtnLoginEnable, onPostExecute and
        // handleActivityResult detect a destroyed view.
        phoneNumberView = null;
        passwordView = null;
        loginHintView = null;
        btnLogin = null;
        errorsContainer = null;
        viewDestroyed_ = true;
    }

    /**
     * Runs before super.onCreate, so mApp and the proxy are already assigned when the parent's
     * creation code runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mApp = CoreApplication_.getInstance();
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated runs onViewChanged once the parent has finished its
        // own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD771MMobileLoginFragment_.FragmentBuilder_ builder() {
        return new BDD771MMobileLoginFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never stored with putBean.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>,Object>();
    /**
     * Starts true, so keyboard requests made before the first view creation are ignored. It is
     * volatile because posted runnables and other threads read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout yields null, and listeners are attached only to the views
        // that were found.
        phoneNumberView = ((PhoneNumberView) hasViews.internalFindViewById(R.id.phone_number));
        passwordView = ((EditText) hasViews.internalFindViewById(R.id.login_password));
        loginHintView = ((TextView) hasViews.internalFindViewById(R.id.mobile_login_hint));
        btnLogin = ((TextView) hasViews.internalFindViewById(R.id.btn_login));
        errorsContainer = ((SignUpErrorsContainer) hasViews.internalFindViewById(R.id.errors_cont));
        View view_login_forgot = hasViews.internalFindViewById(R.id.login_forgot);
        View view_btn_display_password = hasViews.internalFindViewById(R.id.btn_display_password);
        if ((btnLogin!= null)) {
            btnLogin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD771MMobileLoginFragment_.this.onLoginClicked(view);
                }

            }
            );
        }
        if ((view_login_forgot!= null)) {
            view_login_forgot.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD771MMobileLoginFragment_.this.onForgetPasswordClicked();
                }

            }
            );
        }
        // The display-password view is cast to CompoundButton, so the layout must supply a
        // checkable view under that id.
        if ((view_btn_display_password!= null)) {
            ((CompoundButton) view_btn_display_password).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    BDD771MMobileLoginFragment_.this.onDisplayPasswordChecked(compoundButton, isChecked);
                }

            }
            );
        }
        // Called last, after every field above is assigned, because initAfterViews dereferences
        // them.
        initAfterViews();
    }

    @Override
    public void dismissSoftKeyboard(final View toFocus) {
        // On the main thread the parent runs immediately; from any other thread the call is posted
        // to the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(toFocus);
            }
        } else {
            // Posted with zero delay. viewDestroyed_ is checked again when the task runs, because
            // the view may be destroyed between posting and running.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD771MMobileLoginFragment_.super.dismissSoftKeyboard(toFocus);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    public void showSoftKeyboard(final View toFocus) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showSoftKeyboard(toFocus);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD771MMobileLoginFragment_.super.showSoftKeyboard(toFocus);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void showWaitingProgress(final int title, final int msg) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Unlike the keyboard helpers, the progress methods do not check viewDestroyed_ before
            // calling the parent.
            super.showWaitingProgress(title, msg);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDD771MMobileLoginFragment_.super.showWaitingProgress(title, msg);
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
                    BDD771MMobileLoginFragment_.super.showWaitingProgress();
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
                    BDD771MMobileLoginFragment_.super.dismissWaitingProgress();
                }

            }
            , 0L);
        }
    }

    @Override
    public void setBtnLoginEnable(final boolean isEnable) {
        // Posts even when already on the main thread, so a call from onPostExecute takes effect
        // after the current message finishes. The parent's null check on btnLogin covers a view
        // destroyed in the meantime.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD771MMobileLoginFragment_.super.setBtnLoginEnable(isEnable);
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD771MMobileLoginFragment_.FragmentBuilder_, BDD771MMobileLoginFragment>
    {


        @Override
        public BDD771MMobileLoginFragment build() {
            // Each build creates a new fragment and gives it the arguments collected by the
            // builder.
            BDD771MMobileLoginFragment_ fragment_ = new BDD771MMobileLoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
