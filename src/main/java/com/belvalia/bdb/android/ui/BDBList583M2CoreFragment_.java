/*
 * Wires BDBList583M2CoreFragment up through AndroidAnnotations. onCreate injects appMeta and
 * registers for view callbacks before the parent's onCreate resolves the 583M function and pages.
 * The root view and a destroyed flag follow onCreateView and onDestroyView, and onViewCreated
 * leads to onViewChanged. onViewChanged looks up the search and query views, hooks up the confirm
 * and cancel buttons, and calls afterViews. The error message is posted to the UI thread and the
 * report task runs on a background thread, and builder() creates this subclass with its arguments.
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

public final class BDBList583M2CoreFragment_ extends BDBList583M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  private View contentView_;

  /**
   * A per-instance notifier keeps view-change callbacks limited to this fragment.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  /**
   * True until onCreateView runs, so stopLoadingEffect does nothing while there is no view.
   */
  private volatile boolean viewDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // init_ registers with whichever notifier is current, so this instance's notifier is installed
    // first and the previous one restored once onCreate is done.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Must precede super.onCreate, which reads appMeta.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    // Yields null whenever there is no root view, before creation or after destruction.
    return contentView_ == null?null:(T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Clears the root and the looked-up views after the parent's teardown, then marks the view as
    // destroyed.
    super.onDestroyView();
    contentView_ = null;
    searchResultHintBlock = null;
    searchResultSize = null;
    queryControlBlock = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    appMeta = BDBApp_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged once the view exists, so the lookups there succeed.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> clazz) {
    // Null when nothing was put for that class.
    return (T) beans_.get(clazz);
  }

  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
    searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
    queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
    View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
    View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
    // A button missing from the layout just gets no handler.
    if (view_option_confirm!=null) {
      view_option_confirm.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          onOptionConfirmClick();
        }
      }
      );
    }
    if (view_option_cancel!=null) {
      view_option_cancel.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          onOptionCancelClick();
        }
      }
      );
    }
    // Last step, so afterViews runs with the fields and handlers already set.
    afterViews();
  }

  @Override
  protected void stopLoadingEffect() {
    // Avoids touching view fields after onDestroyView has cleared them, for example when a load
    // finishes late.
    if (viewDestroyed_) {
      return ;
    }
    super.stopLoadingEffect();
  }

  @Override
  protected void showFileUploadingErrorMessge() {
    // Hands the parent's message to the UI thread with no delay, so callers on any thread are
    // covered.
    UiThreadExecutor.runTask("", new Runnable() {

      @Override
      public void run() {
        BDBList583M2CoreFragment_.super.showFileUploadingErrorMessge();
      }
    }
    , 0L);
  }

  @Override
  protected void doReportTask(final CgButton cgBtn) {
    // The parent's report task runs on a background thread. Any Throwable is forwarded to the
    // default uncaught exception handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

      @Override
      public void execute() {
        try {
          BDBList583M2CoreFragment_.super.doReportTask(cgBtn);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    }
    );
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDBList583M2CoreFragment> {

    @Override
    public BDBList583M2CoreFragment build() {
      // Creates this subclass rather than the parent, so the injection and view wiring take place.
      BDBList583M2CoreFragment_ fragment_ = new BDBList583M2CoreFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
