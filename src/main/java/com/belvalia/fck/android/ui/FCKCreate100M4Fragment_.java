/*
 * Subclasses FCKCreate100M4Fragment to add lifecycle wiring and thread switching around the
 * superclass's methods. onCreate fills appMeta while this instance's view-change notifier is
 * current, onCreateView and onDestroyView hold or drop the root view that internalFindViewById
 * searches, and onViewCreated fires the notifier. Five UI callbacks are re-posted to the main
 * thread and two tasks are moved to a background executor. builder() produces instances carrying
 * their argument bundle.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.meta.FCKApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCKCreate100M4Fragment_ extends FCKCreate100M4Fragment implements BeanHolder, HasViews {

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is current only while init_ and super.onCreate run; restoring the previous one
    // afterwards keeps any enclosing notifier intact.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Called before super.onCreate so appMeta is already set if the superclass uses it there.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Returns null before onCreateView and after onDestroyView; the cast is unchecked, so asking for
   * the wrong view type fails at the caller's assignment.
   */
  public <T extends View> T internalFindViewById(int id) {
    return (contentView_==null)?null:(T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropped after the superclass teardown so lookups return null instead of reaching into a
    // detached view tree.
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    appMeta = FCKApp_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires only after the superclass finishes, when contentView_ is set and listeners can look up
    // views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
	protected void showFileUploadingErrorMessge() {
		// Queued to the main thread with no delay: the caller returns at once and the superclass
		// body runs later on the UI thread, as in the four methods below.
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {

		FCKCreate100M4Fragment_.super.showFileUploadingErrorMessge();

			}

		}, 0L);

	}

  @Override
	protected void saveSuccess(final CashFlowEbo newEbo) {
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {

		FCKCreate100M4Fragment_.super.saveSuccess(newEbo);

			}

		}, 0L);

	}

  @Override
	protected void saveFailed(final RestException restException) {
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {

		FCKCreate100M4Fragment_.super.saveFailed(restException);

			}

		}, 0L);

	}

  @Override
	protected void setMenuItemState(final boolean isEnable) {
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {

		FCKCreate100M4Fragment_.super.setMenuItemState(isEnable);

			}

		}, 0L);

	}

  @Override
	protected void showErrorDialog() {
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {

		FCKCreate100M4Fragment_.super.showErrorDialog();

			}

		}, 0L);

	}

  @Override
	protected void doReportTask(final CgButton btn) {
		// The empty serial puts this task in no queue, so several reports may run in parallel on
		// background threads.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

			@Override
			public void execute() {
				try {

		FCKCreate100M4Fragment_.super.doReportTask( btn);

				} catch (Throwable e) {
					// Routes any Throwable to the default handler so failures on the background
					// thread are not silently swallowed.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				};
			}

		});

	}

  @Override
	protected void checkIfAttachment() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

			@Override
			public void execute() {
				try {

		FCKCreate100M4Fragment_.super.checkIfAttachment();

				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				};
			}

		});

	}

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FCKCreate100M4Fragment> {

    @Override
    public FCKCreate100M4Fragment build() {
      FCKCreate100M4Fragment_ fragment_ = new FCKCreate100M4Fragment_();
      // Instantiates the subclass so the overrides above apply, and attaches the argument bundle
      // collected by the builder.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
