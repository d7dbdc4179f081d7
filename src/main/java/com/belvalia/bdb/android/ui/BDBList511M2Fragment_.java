/*
 * Adds the lifecycle wiring for the 511M list. onCreate makes this fragment's notifier current,
 * and init_ registers the fragment and sets appMeta before the base onCreate, which depends on it.
 * onCreateView keeps the root view. onViewCreated fires the notifier, which calls onViewChanged to
 * bind the view fields and option buttons and then call afterViews, where the floating button is
 * removed. onDestroyView drops the view references and marks the view destroyed, so
 * stopLoadingEffect no longer touches it. The error message is posted to the UI thread, report
 * work runs on a background executor, and builder creates instances with arguments attached.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.meta.BDBApp_;
import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBList511M2Fragment_
extends BDBList511M2Fragment
implements BeanHolder, HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * True except between onCreateView and onDestroyView. Being volatile, every reader sees the
     * latest write whatever thread made it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current only while init_ and the base onCreate run, so the
        // registration in init_ goes to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Comes before super.onCreate because the base onCreate reads appMeta, which is assigned
        // here.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null while there is no content view, so every lookup made through it can return null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown so the destroyed hierarchy is not held. The flag is set
        // last, which makes later stopLoadingEffect calls return early.
        contentView_ = null;

        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDBApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which init_ registered with this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Keyed by exact class; a class never passed to putBean gives null.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // View ids here come from com.belvalia.bdd.R, not the bdb package used elsewhere.
        this.searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        this.searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        this.queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A button missing from the layout gets no listener, and its click method is never called.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }

        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }
        // Runs only after every field and listener above is set. For this class it is the
        // afterViews that removes the floating action button.
        afterViews();
    }

    @Override
	protected void stopLoadingEffect() {
		// Returns early once the view has been destroyed, since the views it would update are
		// gone.
		if(viewDestroyed_){
			return ;
		}
		super.stopLoadingEffect();
	}


	@Override
	protected void showFileUploadingErrorMessge() {
		// Posts the base method to the UI thread with no delay, so callers may invoke it from any
		// thread.
		UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDBList511M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
	}

	@Override
	protected void doReportTask(final CgButton cgButton) {
		// The base report work runs on a background executor. Any throwable is passed to the
		// default uncaught exception handler with the thread that ran it.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                	BDBList511M2Fragment_.super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread t = Thread.currentThread();
                    Thread.UncaughtExceptionHandler e2 = Thread.getDefaultUncaughtExceptionHandler();
                    e2.uncaughtException(t, e);
                }
            }
        });
	}

    public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, BDBList511M2Fragment>
    {
        @Override
        public BDBList511M2Fragment build() {
            // A new instance of this class is made and given the builder's arguments, so the
            // wiring above takes effect.
            BDBList511M2Fragment_ fragment_ = new BDBList511M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
