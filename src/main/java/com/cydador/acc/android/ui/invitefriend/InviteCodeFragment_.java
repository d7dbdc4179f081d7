/*
 * Subclass of InviteCodeFragment that does its wiring. It reads the tenantTid argument in onCreate
 * and inflates invite_code_fragment. Once the view exists, it looks up the five text views, sets
 * the click handlers and calls setupViews. requestInviteCode and expireTime run on
 * BackgroundExecutor, and the four result hooks are posted back through UiThreadExecutor. This
 * keeps the blocking REST calls off the UI thread and returns view updates to it. onDestroyView
 * clears the view fields, which the parent's null checks rely on. FragmentBuilder_ creates
 * instances with the tid stored in their arguments.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteCodeFragment_ extends InviteCodeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; it is null before that call and after onDestroyView, and then
     * internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Notifier that gets this fragment as its listener during onCreate and calls onViewChanged
     * from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Store for getBean and putBean, keyed by class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Argument key for mTid; FragmentBuilder_.mTid writes the same literal.
     */
    public final static String M_TID_ARG = "tenantTid";

    public InviteCodeFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier while init_ runs, so the listener registered there
        // goes to onViewChangedNotifier_; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it returns one; otherwise inflates the fixed layout without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.invite_code_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With these cleared, the parent's view updates, the hooks and the group-data task skip
        // their view work once the view is gone.
        contentView_ = null;
        mDesTV = null;
        mContentTV = null;
        mTimeTV = null;
        mGenCodeTV = null;
        mCopyCodeTV = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The fragment is already attached in onCreate, so getActivity() is available here for the
        // clipboard service.
        mClipboardManager = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the views and starts the requests.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InviteCodeFragment_.FragmentBuilder_ builder() {
        return new InviteCodeFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanType) {
        return ((T) beans_.get(beanType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives a null field, which the parent's null checks handle.
        mDesTV = ((TextView) hasViews.internalFindViewById(R.id.des));
        mContentTV = ((TextView) hasViews.internalFindViewById(R.id.content));
        mTimeTV = ((TextView) hasViews.internalFindViewById(R.id.expire_time));
        mGenCodeTV = ((TextView) hasViews.internalFindViewById(R.id.gen_code));
        mCopyCodeTV = ((TextView) hasViews.internalFindViewById(R.id.copy_invite_code));
        {
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.gen_code));
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        InviteCodeFragment_.this.onCodeGenClick();
                    }

                }
                );
            }
        }
        {
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.copy_invite_code));
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        InviteCodeFragment_.this.onClipCopyClick();
                    }

                }
                );
            }
        }
        // Runs last, after the fields and click handlers are in place, so the requests start with
        // the views bound.
        setupViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no such key, mTid stays null.
        if (args_ != null) {
            if (args_.containsKey(M_TID_ARG)) {
                mTid = args_.getString(M_TID_ARG);
            }
        }
    }

    @Override
    protected void onRequestInviteCodeSuccess(final InviteCodeReqEbo result) {
        // Posts to the UI thread with zero delay, because this hook is called from the background
        // task that runs requestInviteCode.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                try {
                    InviteCodeFragment_.super.onRequestInviteCodeSuccess(result);
                } finally {
                }
            }

        }
        , 0);
    }

    @Override
    protected void onRequestInviteCodeFailed() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                try {
                    InviteCodeFragment_.super.onRequestInviteCodeFailed();
                } finally {
                }
            }

        }
        , 0);
    }

    @Override
    protected void onExpireTimeSuccess(final InviteCodeReqEbo result) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                try {
                    InviteCodeFragment_.super.onExpireTimeSuccess(result);
                } finally {
                }
            }

        }
        , 0);
    }

    @Override
    protected void onExpireTimeFailed() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                try {
                    InviteCodeFragment_.super.onExpireTimeFailed();
                } finally {
                }
            }

        }
        , 0);
    }

    @Override
    protected void requestInviteCode(final String tid) {
        // Runs the parent's blocking request on a background thread; any throwable is passed to
        // the thread's default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InviteCodeFragment_.super.requestInviteCode(tid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void expireTime(final int oid) {
        // Same pattern for the extend request, which the confirm dialog starts from the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InviteCodeFragment_.super.expireTime(oid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InviteCodeFragment_.FragmentBuilder_, InviteCodeFragment>
    {


        @Override
        public InviteCodeFragment build() {
            InviteCodeFragment_ fragment_ = new InviteCodeFragment_();
            // The builder's args become the fragment's arguments, which injectFragmentArguments_
            // reads back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public InviteCodeFragment_.FragmentBuilder_ mTid(String mTid) {
            args.putString("tenantTid", mTid);
            return this;
        }

    }

}
