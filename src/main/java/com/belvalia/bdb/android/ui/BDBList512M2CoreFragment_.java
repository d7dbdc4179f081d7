/*
 * Adds the lifecycle wiring for the 512M core list. onCreate makes this fragment's own notifier
 * current, and init_ registers the fragment and sets appMeta before the base onCreate reads it.
 * onCreateView keeps the root view. onViewCreated fires the notifier, which calls onViewChanged to
 * bind the view fields and option click listeners and then afterViews. onDestroyView clears those
 * references and sets viewDestroyed_, so later loading-effect calls do nothing. The error message
 * is posted to the UI thread and report work runs on a background executor; builder creates
 * instances with arguments attached.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.meta.BDBApp_;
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

public final class BDBList512M2CoreFragment_
extends BDBList512M2CoreFragment
implements BeanHolder, HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * Starts true and is false only between onCreateView and onDestroyView. Being volatile, each
     * write is visible to every thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The own notifier is current only while init_ and the base onCreate run, so the
        // registration in init_ reaches it. The previous notifier is restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because the base onCreate reads appMeta, which init_
        // assigns.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks the option buttons for null.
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
        // Cleared after the base teardown so the old hierarchy is not kept alive. The flag is set
        // last, so later stopLoadingEffect calls return early.
        super.onDestroyView();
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
        // Calls onViewChanged on this fragment, registered with this notifier in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Keyed by exact class; a class never stored through putBean yields null.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks that id, and the field takes that value.
        this.searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        this.searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        this.queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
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
        // Runs last, after every field and listener above has been set.
        afterViews();
    }

    @Override
	protected void stopLoadingEffect() {
		// Skips the base behaviour once the view is destroyed, because the views it would update
		// no longer exist.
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
                BDBList512M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
	}

	@Override
	protected void doReportTask(final CgButton cgButton) {
		// Runs the base report work on a background executor. Any throwable goes to the default
		// uncaught exception handler with the thread that ran it.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                	BDBList512M2CoreFragment_.super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread t = Thread.currentThread();
                    Thread.UncaughtExceptionHandler e2 = Thread.getDefaultUncaughtExceptionHandler();
                    e2.uncaughtException(t, e);
                }
            }
        });
	}

    public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, BDBList512M2CoreFragment>
    {
        @Override
        public BDBList512M2CoreFragment build() {
            // Arguments gathered by the builder are set on a new instance of this class rather
            // than the base class, so the wiring above is applied.
            BDBList512M2CoreFragment_ fragment_ = new BDBList512M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
