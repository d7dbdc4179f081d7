/*
 * Wraps HRSView720M4CoreFragment with AndroidAnnotations plumbing. onCreate injects appMeta before
 * the parent's onCreate reads it. The content view is kept for internalFindViewById, and
 * view-changed listeners are notified once the view exists. Two inherited actions are moved onto
 * executors, and FragmentBuilder_ creates instances carrying their arguments.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSView720M4CoreFragment_ extends HRSView720M4CoreFragment implements HasViews, BeanHolder {

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is installed for the duration of init_ and the parent onCreate,
    // then the previous one is restored, so registrations made meanwhile land here. init_ must
    // come before super.onCreate, because the parent resolves function "720M" from appMeta and
    // would fail on null.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }


  @SuppressWarnings({ "unchecked" })
  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Returns null before onCreateView and after onDestroyView, when contentView_ is unset.
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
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
    appMeta = HRSApp_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Listeners are told only after the superclass has finished, so every view it set up is
    // already in place.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Beans are keyed by class: an unregistered class gives null, and a second putBean for the
    // same class replaces the first.
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }



      @Override
      protected void showFileUploadingErrorMessge() {
          // The parent's message is posted to the UI thread with no delay, so this method can be
          // called from a background thread.
          UiThreadExecutor.runTask("", new Runnable() {
              @Override
              public void run() {
                  HRSView720M4CoreFragment_.super.showFileUploadingErrorMessge();
              }
          }, 0L);
      }
              @Override
              protected void doReportTask(final CgButton btn) {
          // The report task runs on BackgroundExecutor, and any Throwable from it is handed to the
          // default uncaught-exception handler rather than disappearing inside the executor.
          BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
              @Override
              public void execute() {
                  try {
                      HRSView720M4CoreFragment_.super.doReportTask(btn);
                  } catch (Throwable e) {
                      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                  }
              }
          });
      }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HRSView720M4CoreFragment> {

    @Override
    public HRSView720M4CoreFragment build() {
      HRSView720M4CoreFragment_ fragment_ = new HRSView720M4CoreFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
