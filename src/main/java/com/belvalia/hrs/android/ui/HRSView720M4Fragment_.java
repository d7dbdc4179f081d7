/*
 * Adds AndroidAnnotations wiring on top of HRSView720M4Fragment. appMeta is injected from HRSApp_
 * during creation, and the inflated content view backs internalFindViewById. Listeners hear of the
 * finished view. File-upload error display and report tasks are dispatched to the UI thread and a
 * background executor, and FragmentBuilder_ builds instances with their arguments.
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

public final class HRSView720M4Fragment_ extends HRSView720M4Fragment implements HasViews, BeanHolder {

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this notifier, injects appMeta, runs the inherited onCreate, then restores the old
    // notifier. Injection comes first so the inherited onCreate can already use appMeta.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }


  @SuppressWarnings({ "unchecked" })
  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Null while no content view exists, that is, before onCreateView or once onDestroyView has
    // cleared it.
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
    // Cleared after the superclass tears down the view, so lookups stop returning views from a
    // destroyed layout.
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    appMeta = HRSApp_.getInstance_(getActivity());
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
  public <T> T getBean(Class<T> beanClass) {
    // Unregistered classes give null, and a repeated putBean for one class overwrites the earlier
    // bean.
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }



      @Override
      protected void showFileUploadingErrorMessge() {
          // The task id is empty and the delay is 0, so the inherited message shows on the UI
          // thread as soon as it is free.
          UiThreadExecutor.runTask("", new Runnable() {
              @Override
              public void run() {
                  HRSView720M4Fragment_.super.showFileUploadingErrorMessge();
              }
          }, 0L);
      }
              @Override
              protected void doReportTask(final CgButton btn) {
          // Exceptions thrown by the inherited report task on the worker thread go to the default
          // uncaught-exception handler.
          BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
              @Override
              public void execute() {
                  try {
                      HRSView720M4Fragment_.super.doReportTask(btn);
                  } catch (Throwable e) {
                      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                  }
              }
          });
      }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HRSView720M4Fragment> {

    @Override
    public HRSView720M4Fragment build() {
      HRSView720M4Fragment_ fragment_ = new HRSView720M4Fragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
