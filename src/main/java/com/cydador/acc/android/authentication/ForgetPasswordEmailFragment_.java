/*
 * Concrete fragment behind ForgetPasswordEmailFragment: it reads the loginId argument, inflates
 * the email layout, binds the email field and next button, and then calls afterViews. During
 * onCreate it makes its own notifier current, so registering itself as listener lands there.
 * onViewCreated fires that notifier, which calls onViewChanged. viewDestroyed_ tracks whether a
 * view exists; the keyboard and button wrappers move calls made off the main thread onto it and
 * drop them once the view is gone. Instances come from builder(), which stores arguments in the
 * fragment's Bundle.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class ForgetPasswordEmailFragment_
    extends ForgetPasswordEmailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Same key as the literal read in injectFragmentArguments_ and written by the builder.
     */
    public static final String LOGIN_ID_ARG = "loginId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * Starts true because no view exists before onCreateView; volatile because posted runnables
     * and worker-thread callers of toggleBtn read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so the registration in init_
        // affects only this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before inflation or after onDestroyView this returns null, so onViewChanged receives
        // null views instead of failing on the lookup.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one; only a null result falls back to inflating
        // the email layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_forget_password_email, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the destroyed view hierarchy be released while the
        // fragment instance itself survives.
        contentView_ = null;
        etEmail = null;
        next = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // mApp and bdd771MRscProxy belong to the parent type and are set here, before
        // super.onCreate runs.
        mApp = CoreApplication_.getInstance();
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view_, Bundle savedInstanceState) {
        super.onViewCreated(view_, savedInstanceState);
        // Fires onViewChanged on this fragment, after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ForgetPasswordEmailFragment_.FragmentBuilder_ builder() {
        return new ForgetPasswordEmailFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        etEmail = (EditText) hasViews.internalFindViewById(R.id.email);
        // The next view is looked up twice: once for the field that afterViews and the task use,
        // and once to attach the click listener.
        next = hasViews.internalFindViewById(R.id.next);
        {
            View view = hasViews.internalFindViewById(R.id.next);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ForgetPasswordEmailFragment_ .this.next(view);
                    }

                });
            }
        }
        // Must follow the lookups, because afterViews uses etEmail directly.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if (args!= null) {
            // When the key is missing, loginId keeps its current value, which is null for a fresh
            // instance.
            if (args.containsKey("loginId")) {
                loginId = args.getString("loginId");
            }
        }
    }

    @Override
    public void dismissSoftKeyboard(final View view) {
        // On the main thread the call runs at once; otherwise it is posted with zero delay. Both
        // paths skip the call when the view has been destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(view);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ForgetPasswordEmailFragment_.super.dismissSoftKeyboard(view);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Same threading and destroyed-view rule as dismissSoftKeyboard.
     */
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
                        ForgetPasswordEmailFragment_.super.showSoftKeyboard(view);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Reached from ForgetPasswordEmailTask.doInBackground on a worker thread, so the re-enable is
     * posted to the main thread. If the view is gone when it runs, the call is dropped; this also
     * covers the case where next was already cleared to null.
     */
    @Override
    void toggleBtn(final View view, final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.toggleBtn(view, enabled);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ForgetPasswordEmailFragment_.super.toggleBtn(view, enabled);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Unlike the keyboard and button wrappers, the progress wrappers run even when no view exists;
     * they only move the call onto the main thread.
     */
    @Override
    protected void showWaitingProgress(final int title, final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress(title, message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    ForgetPasswordEmailFragment_.super.showWaitingProgress(title, message);
                }

            }
            , 0);
        }
    }

    /**
     * Same main-thread hop as the two-argument overload, with no destroyed-view check.
     */
    @Override
    protected void showWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    ForgetPasswordEmailFragment_.super.showWaitingProgress();
                }

            }
            , 0);
        }
    }

    /**
     * Posted to the main thread when called elsewhere, regardless of whether the view still
     * exists.
     */
    @Override
    protected void dismissWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.dismissWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    ForgetPasswordEmailFragment_.super.dismissWaitingProgress();
                }

            }
            , 0);
        }
    }

    /**
     * Collects arguments in args and attaches them to a new instance in build; callers receive it
     * typed as the parent class.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ForgetPasswordEmailFragment_.FragmentBuilder_, ForgetPasswordEmailFragment>
    {


        @Override
        public ForgetPasswordEmailFragment build() {
            ForgetPasswordEmailFragment_ fragment_ = new ForgetPasswordEmailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the value under the key that injectFragmentArguments_ reads back.
         */
        public ForgetPasswordEmailFragment_.FragmentBuilder_ loginId(String loginId) {
            args.putString("loginId", loginId);
            return this;
        }

    }

}
