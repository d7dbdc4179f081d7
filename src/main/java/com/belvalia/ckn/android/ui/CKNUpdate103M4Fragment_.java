/*
 * Applies the same lifecycle and threading wrapper as the core fragment, extended with view
 * binding for the check-in display. init_ registers this fragment on the notifier made current
 * during onCreate, so the notification from onViewCreated reaches onViewChanged, which looks up
 * every annotated view field from the stored root view. onDestroyView clears the root and those
 * fields together so no destroyed view is kept, and they are filled again on the next
 * onViewCreated. Save results, error messages and menu state go to the main thread; report and
 * attachment work goes to the background executor.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNUpdate103M4Fragment_ extends CKNUpdate103M4Fragment implements BeanHolder, HasViews, OnViewChangedListener {
  /**
   * Root view from the superclass; internalFindViewById answers null whenever it is null.
   */
  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Beans keyed by class; a second putBean for one class replaces the first, and an absent class
   * reads as null.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The registration inside init_ goes to the notifier installed here; restoring the previous
    // one after super.onCreate keeps later registrations from landing on this fragment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Assigns appMeta and registers this fragment before super.onCreate runs.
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
    // View fields are cleared along with the root so nothing holds views of the destroyed
    // hierarchy; code reading them before the next onViewChanged sees null.
    userPhoto = null;
    userName = null;
    department = null;
    updateTime = null;
    checkInView = null;
    checkOutView = null;
    noCheckOutLayout = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    appMeta = CKNApp_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged only after super.onViewCreated returns, so the view fields are still
    // unbound during the superclass call.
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
  public void onViewChanged(HasViews hasViews) {
    // Each lookup returns null if the root lacks that id, and each cast assumes the layout's view
    // type matches the field type.
    userPhoto = (RoundedImageView) hasViews.internalFindViewById(R.id.iv_userPhoto);
    userName = (TextView) hasViews.internalFindViewById(R.id.tv_name);
    department = (TextView) hasViews.internalFindViewById(R.id.dep);
    updateTime = (TextView) hasViews.internalFindViewById(R.id.update_time);
    checkInView = (CKNCheckInOutView) hasViews.internalFindViewById(R.id.check_in_view);
    checkOutView = (CKNCheckInOutView) hasViews.internalFindViewById(R.id.check_out_view);
    noCheckOutLayout = (LinearLayout) hasViews.internalFindViewById(R.id.no_check_out_layout);
  }

  @Override
  protected void showFileUploadingErrorMessge() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4Fragment_.super.showFileUploadingErrorMessge();
      }
    }, 0);

  }

  @Override
  protected void saveSuccess(final CheckInEbo newEbo) {
    // Posted to the main thread with zero delay; the superclass handler runs later on that thread,
    // whichever thread called this.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4Fragment_.super.saveSuccess(newEbo);
      }
    }, 0);

  }

  @Override
  protected void saveFailed(final RestException e) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4Fragment_.super.saveFailed(e);
      }
    }, 0);

  }

  @Override
  protected void setMenuItemState(final boolean enabled) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4Fragment_.super.setMenuItemState(enabled);
      }
    }, 0);

  }

  @Override
  protected void showErrorDialog() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNUpdate103M4Fragment_.super.showErrorDialog();
      }
    }, 0);

  }

  @Override
  protected void doReportTask(final CgButton btn) {
    // Executed on a background thread; a thrown Throwable goes to the default uncaught exception
    // handler rather than being swallowed by the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          CKNUpdate103M4Fragment_.super.doReportTask(btn);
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
          CKNUpdate103M4Fragment_.super.checkIfAttachment();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CKNUpdate103M4Fragment> {
    @Override
    public CKNUpdate103M4Fragment build() {
      // Builds this subclass so the binding and dispatch above apply, with the builder's argument
      // bundle attached.
      CKNUpdate103M4Fragment_ fragment_ = new CKNUpdate103M4Fragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
