/*
 * Wraps the core update fragment with lifecycle hooks and thread dispatch. onCreate sets appMeta
 * before the superclass creation runs. onCreateView and onDestroyView keep the root view that
 * internalFindViewById searches, and onViewCreated fires this instance's view-change notifier. The
 * overridden UI methods (error messages, save results, menu state) are posted to the main thread,
 * while doReportTask and checkIfAttachment run on the background executor. Instances come from
 * builder(), which attaches the argument bundle.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.meta.CKNApp_;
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

public final class CKNUpdate103M4CoreFragment_ extends CKNUpdate103M4CoreFragment implements BeanHolder, HasViews {
  /**
   * Root view returned by the superclass; it is null before onCreateView and after onDestroyView,
   * and internalFindViewById then answers null.
   */
  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Per-instance beans keyed by class; putBean for a class already present replaces the earlier
   * bean, and getBean returns null for a class never put.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier the current one while init_ and the superclass creation run,
    // so listeners registered in that window attach here; the previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so appMeta is already assigned when the superclass creation code
    // executes.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return contentView_ == null ? null : (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    appMeta = CKNApp_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the superclass has set up the view, so listeners can find views through
    // internalFindViewById on the stored root.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  protected void showFileUploadingErrorMessge() {
    // Posted to the main thread with no delay, so the caller may be on any thread; the superclass
    // method runs later, not before this returns.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4CoreFragment_.super.showFileUploadingErrorMessge();
      }
    }, 0);

  }

  @Override
  protected void saveSuccess(final CheckInEbo newEbo) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4CoreFragment_.super.saveSuccess(newEbo);
      }
    }, 0);

  }

  @Override
  protected void saveFailed(final RestException e) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4CoreFragment_.super.saveFailed(e);
      }
    }, 0);

  }

  @Override
  protected void setMenuItemState(final boolean enabled) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4CoreFragment_.super.setMenuItemState(enabled);
      }
    }, 0);

  }

  @Override
  protected void showErrorDialog() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4CoreFragment_.super.showErrorDialog();
      }
    }, 0);

  }

  @Override
  protected void doReportTask(final CgButton btn) {
    // Runs on the background executor; any Throwable is handed to the default uncaught exception
    // handler instead of vanishing inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          CKNUpdate103M4CoreFragment_.super.doReportTask(btn);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  protected void checkIfAttachment() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          CKNUpdate103M4CoreFragment_.super.checkIfAttachment();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CKNUpdate103M4CoreFragment> {
    @Override
    public CKNUpdate103M4CoreFragment build() {
      // The built fragment is this subclass, so the hooks above apply; args holds whatever was set
      // through the builder.
      CKNUpdate103M4CoreFragment_ fragment_ = new CKNUpdate103M4CoreFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
