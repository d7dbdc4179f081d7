/*
 * Adds AndroidAnnotations wiring to the M4 update fragment. During onCreate it installs its own
 * notifier and sets appMeta before the parent runs. Its root view is kept between onCreateView and
 * onDestroyView so listeners can find child views, and they fire after onViewCreated. The message,
 * save result, menu state and error dialog hooks go through the main-thread executor. The report
 * and attachment hooks go through the background executor. builder() supplies configured
 * instances.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNUpdate102M4CoreFragment_ extends CCNUpdate102M4CoreFragment
    implements HasViews, BeanHolder {

    /**
     * Holds view-changed listeners for this fragment instance only.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Plain HashMap, one bean per class key.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Non-null only while the fragment has a live view hierarchy.
     */
    private View contentView_;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Restoring previousNotifier afterwards keeps the swap scoped to this fragment's creation
        // step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(final int id) {
        View view = contentView_;
        // Returns null rather than searching when the view is absent.
        if (view == null) {
            return null;
        } else {
            return (T) view.findViewById(id);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done after super.onDestroyView so the parent still sees its view during teardown.
        contentView_ = null;
    }

    private void init_(final Bundle savedInstanceState) {
        // Assigned before super.onCreate so the parent's creation code finds it populated.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified after the parent has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CCNUpdate102M4CoreFragment> {

        @Override
        public CCNUpdate102M4CoreFragment build() {
            CCNUpdate102M4CoreFragment_ fragment_ = new CCNUpdate102M4CoreFragment_();
            // The builder's args become this fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

	@Override
	protected void showFileUploadingErrorMessge() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				CCNUpdate102M4CoreFragment_.super.showFileUploadingErrorMessge();
			}
		}, 0L);
	}

	@Override
	protected void saveSuccess(final ClockPunchReqEbo newEbo) {
		// Defers the parent's success handling to the main thread with no delay.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				CCNUpdate102M4CoreFragment_.super.saveSuccess(newEbo);
			}
		}, 0L);
	}

	@Override
	protected void saveFailed(final RestException re) {
		// The parent's failure handling is posted to the main thread along with the exception.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				CCNUpdate102M4CoreFragment_.super.saveFailed(re);
			}
		}, 0L);
	}

	@Override
	protected void setMenuItemState(final boolean enabled) {
		// The enabled flag is captured and applied on the main thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				CCNUpdate102M4CoreFragment_.super.setMenuItemState(enabled);
			}
		}, 0L);
	}

	@Override
	protected void showErrorDialog() {
		// The parent's dialog is shown from the main thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				CCNUpdate102M4CoreFragment_.super.showErrorDialog();
			}
		}, 0L);
	}

	@Override
	protected void doReportTask(final CgButton target) {
		// Returns immediately; the parent's report task executes on a background thread.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					CCNUpdate102M4CoreFragment_.super.doReportTask(target);
				} catch (Throwable e) {
					// Errors escaping the task reach the default uncaught exception handler.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	protected void checkIfAttachment() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					// Runs the parent's attachment check on a background thread.
					CCNUpdate102M4CoreFragment_.super.checkIfAttachment();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
