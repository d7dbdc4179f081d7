/*
 * Concrete fragment behind ForgetPasswordFragment. During onCreate, before super.onCreate, it
 * reads the checked and loginId arguments, sets the parent's fields and calls inject, so both
 * child fragments are requested before the parent's own creation logic runs. Because the parent
 * returns no view, it inflates the forget-password layout. onViewCreated then fires its notifier,
 * whose onViewChanged binds the two containers and wires both radio tabs to onTabChanged.
 * viewDestroyed_ marks whether a view exists; the keyboard wrappers drop calls after the view is
 * destroyed, and every wrapper moves off-thread calls to the main thread. Instances come from
 * builder().
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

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

public final class ForgetPasswordFragment_
    extends ForgetPasswordFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Both keys match the literals read in injectFragmentArguments_ and written by the builder.
     */
    public static final String CHECKED_ARG = "checked";
    public static final String LOGIN_ID_ARG = "loginId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * True until onCreateView and again after onDestroyView; volatile because runnables posted to
     * the main thread read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration in init_ land on it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever there is no inflated view, before creation or after destruction.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView always returns null, so this fallback inflation always runs.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_forget_password, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's detach of the children runs first; after that the view references are
        // cleared.
        super.onDestroyView();
        contentView_ = null;
        contentMobile = null;
        contentEmail = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
        // inject runs last, so createMobile and createEmail see checked and loginId as set from
        // the arguments.
        inject();
    }

    @Override
    public void onViewCreated(View view_, Bundle savedInstanceState) {
        super.onViewCreated(view_, savedInstanceState);
        // Runs after the parent's onViewCreated, which only posts the reattach, so the bindings
        // below happen before that posted work runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ForgetPasswordFragment_.FragmentBuilder_ builder() {
        return new ForgetPasswordFragment_.FragmentBuilder_();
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
        contentMobile = (FrameLayout) hasViews.internalFindViewById(R.id.content_mobile);
        contentEmail = (FrameLayout) hasViews.internalFindViewById(R.id.content_email);
        {
            // Both tabs share one handler; onTabChanged tells them apart by the button id.
            View view = hasViews.internalFindViewById(R.id.mobile_tab);
            CompoundButton view_ = (CompoundButton)view;
            // If the layout lacks a tab, that tab simply gets no listener.
            if (view_ != null) {
                view_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ForgetPasswordFragment_ .this.onTabChanged(buttonView, isChecked);
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.email_tab);
            CompoundButton view_ = (CompoundButton)view;
            if (view_ != null) {
                view_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ForgetPasswordFragment_ .this.onTabChanged(buttonView, isChecked);
                    }

                });
            }
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if (args!= null) {
            if (args.containsKey("checked")) {
                // Stored with putSerializable, so it is cast back to Integer; without the key,
                // checked keeps its default of mobile_tab.
                checked = ((Integer) args.getSerializable("checked"));
            }
            if (args.containsKey("loginId")) {
                loginId = args.getString("loginId");
            }
        }
    }

    @Override
    public void dismissSoftKeyboard(final View view) {
        // On the main thread the call runs at once; otherwise it is posted with zero delay. Both
        // paths skip the call once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(view);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ForgetPasswordFragment_.super.dismissSoftKeyboard(view);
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
                        ForgetPasswordFragment_.super.showSoftKeyboard(view);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Progress calls are only moved to the main thread; they have no destroyed-view check.
     */
    @Override
    protected void showWaitingProgress(final int title, final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress(title, message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    ForgetPasswordFragment_.super.showWaitingProgress(title, message);
                }

            }
            , 0);
        }
    }

    /**
     * Same main-thread hop as the two-argument overload.
     */
    @Override
    protected void showWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    ForgetPasswordFragment_.super.showWaitingProgress();
                }

            }
            , 0);
        }
    }

    /**
     * Posted to the main thread when called elsewhere, whether or not a view exists.
     */
    @Override
    protected void dismissWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.dismissWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    ForgetPasswordFragment_.super.dismissWaitingProgress();
                }

            }
            , 0);
        }
    }

    /**
     * Fills args through checked and loginId, and build attaches them to a new instance typed as
     * the parent class.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ForgetPasswordFragment_.FragmentBuilder_, ForgetPasswordFragment>
    {


        @Override
        public ForgetPasswordFragment build() {
            ForgetPasswordFragment_ fragment_ = new ForgetPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Written with putSerializable to match the getSerializable read in
         * injectFragmentArguments_.
         */
        public ForgetPasswordFragment_.FragmentBuilder_ checked(Integer checked) {
            args.putSerializable("checked", checked);
            return this;
        }

        public ForgetPasswordFragment_.FragmentBuilder_ loginId(String loginId) {
            args.putString("loginId", loginId);
            return this;
        }

    }

}
