/*
 * Subclass of CKNView101M1CoreFragment that fills appMeta before the parent's onCreate and keeps
 * the view returned by onCreateView for view lookups. It also moves two parent methods onto other
 * threads: the upload error message runs on the UI thread and the report task runs on a background
 * thread. Instances come from builder(), which copies the builder's arguments into a new fragment.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNView101M1CoreFragment_ extends CKNView101M1CoreFragment implements BeanHolder, HasViews {
  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is active only during init_ and super.onCreate; the previous one is
    // restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView and after onDestroyView there is no view, so every lookup returns null.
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
    // This is set before super.onCreate runs, so the parent's onCreate can already use appMeta.
    appMeta = CKNApp_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> clazz) {
    // Returns null for a class that was never put.
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  protected void showFileUploadingErrorMessge() {
    // Posts the parent's method to the UI thread with no delay.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        CKNView101M1CoreFragment_.super.showFileUploadingErrorMessge();
      }
    }, 0);

  }

  @Override
  protected void doReportTask(final CgButton btn) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          // Runs the parent's report task off the calling thread; any Throwable is handed to the
          // default uncaught exception handler.
          CKNView101M1CoreFragment_.super.doReportTask(btn);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CKNView101M1CoreFragment> {
    @Override
    public CKNView101M1CoreFragment build() {
      CKNView101M1CoreFragment_ fragment_ = new CKNView101M1CoreFragment_();
      // The arguments collected by the builder become this fragment's arguments.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
