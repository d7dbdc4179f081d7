/*
 * Concrete fragment that wires up the forgot-password screen. onCreate injects the arguments, the
 * application and a resource proxy, and registers the fragment for view-change notice.
 * onCreateView falls back to inflating the layout, and onViewCreated then binds the phone view and
 * next button and calls afterViews. Overrides send keyboard, progress and dialog calls to the main
 * thread, and both validation requests to BackgroundExecutor. viewDestroyed_ tracks the view's
 * lifetime so that keyboard calls made without a view are dropped. FragmentBuilder_ creates
 * instances carrying loginId and countryCode arguments.
 */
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD705MForgetPasswordFragment_ extends BDD705MForgetPasswordFragment implements BeanHolder, HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier current and returns the old one. init_
        // registers with the current notifier, so the old one is restored after creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups then find
        // nothing.
        return (T) (contentView_==null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent class wins; otherwise the layout is inflated without attaching,
        // since the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_forget_password_mobile, container, false);
        }
        // Keyboard calls are honoured only from here until onDestroyView.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so keyboard calls are skipped and checkIsValidationProcessing
        // stops early.
        contentView_ = null;
        mPhoneNumberView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        // getActivity is usable here because onCreate follows onAttach.
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as HasViews, so lookups search contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; classes never stored give null.
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null when the layout lacks this id; the next button gets a listener only if it exists.
        mPhoneNumberView = hasViews.internalFindViewById(R.id.phone_number);
        View view_next = hasViews.internalFindViewById(R.id.next);
        if (view_next!= null) {
            view_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        next(view);
                    }
                });
        }
        // Runs after binding so afterViews sees mPhoneNumberView.
        afterViews();
    }

    /**
     * These keys match the literals the builder writes.
     */
    public static final String COUNTRY_CODE_ARG = "countryCode";

    public static final String LOGIN_ID_ARG = "loginId";

    private void injectFragmentArguments_() {
        Bundle args__ = getArguments();
        if (args__!= null) {
            // Only keys present in the bundle are assigned; absent ones leave the fields null.
            if (args__.containsKey(LOGIN_ID_ARG)) {
                loginId = (java.lang.String) args__.getString(LOGIN_ID_ARG);
            }
            if (args__.containsKey(COUNTRY_CODE_ARG)) {
                countryCode = (java.lang.String) args__.getString(COUNTRY_CODE_ARG);
            }
        }
    }

    /**
     * Starts true so keyboard calls before onCreateView are dropped. Volatile because it is
     * written in lifecycle callbacks and read inside posted runnables.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
     public void dismissSoftKeyboard(final View view) {
        // On the main thread the call runs at once. From any other thread it is posted with no
        // delay, and viewDestroyed_ is checked again when it runs, since the view may be gone by
        // then.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(view);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD705MForgetPasswordFragment_.super.dismissSoftKeyboard(view);
                    }
                }
            }, 0L);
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
                        BDD705MForgetPasswordFragment_.super.showSoftKeyboard(view);
                    }
                }
            }, 0L);
        }
    }

    @Override
     protected void showWaitingProgress(final int titleResId, final int messageResId) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Progress calls are moved to the main thread but do not check viewDestroyed_.
            super.showWaitingProgress(titleResId, messageResId);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDD705MForgetPasswordFragment_.super.showWaitingProgress(titleResId, messageResId);
                }
            }, 0L);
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
                    BDD705MForgetPasswordFragment_.super.showWaitingProgress();
                }
            }, 0L);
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
                    BDD705MForgetPasswordFragment_.super.dismissWaitingProgress();
                }
            }, 0L);
        }
    }

    @Override
     protected void showValidationDialog() {
        // Always posted, even from the main thread, so the dialog shows after the current message
        // finishes.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDD705MForgetPasswordFragment_.super.showValidationDialog();
            }
        }, 0L);
    }

    @Override
     protected void checkIsValidationProcessing() {
        // forgotPwd blocks on the network, so the check runs on a background thread; any Throwable
        // goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDD705MForgetPasswordFragment_.super.checkIsValidationProcessing();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
     protected void requestValidationCode() {
        // Called from a dialog button on the main thread, so the repeated request is moved to a
        // background thread as well.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDD705MForgetPasswordFragment_.super.requestValidationCode();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD705MForgetPasswordFragment> {

        @Override
        public BDD705MForgetPasswordFragment build() {
            // Builds this subclass so that onCreate injects the arguments stored by the builder.
            BDD705MForgetPasswordFragment_ fragment_ = new BDD705MForgetPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ loginId(String loginId) {
            // Same key as LOGIN_ID_ARG, which injectFragmentArguments_ reads.
            args.putString("loginId", loginId);
            return this;
        }

        public FragmentBuilder_ countryCode(String countryCode) {
            args.putString("countryCode", countryCode);
            return this;
        }

    }

}
