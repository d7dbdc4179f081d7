/*
 * AndroidAnnotations-style subclass that wires up the bill-item list fragment. In onCreate it
 * injects appMeta before the parent's onCreate reads it. Once the view exists, it finds the
 * search-result and query-control views, attaches the confirm and cancel click handlers, and calls
 * afterViews. It tracks the content view so that view lookups and the loading effect stop once the
 * view is destroyed. It runs the file-upload error message on the UI thread and the report task in
 * the background, and builder() creates instances with their argument bundle attached.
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

public final class BDBList500M10CoreFragment_
  extends BDBList500M10CoreFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  /**
   * Starts true so stopLoadingEffect does nothing before a view exists; volatile makes a write on
   * the main thread visible to other threads.
   */
  private volatile boolean viewDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is active only while init_ and the parent onCreate run, so the registration in
    // init_ attaches here; afterwards whichever notifier was active before is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ must come before super.onCreate because the parent onCreate dereferences appMeta.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so lookups only ever search the
    // current view.
    View view = contentView_;
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Clears the view references after the parent's teardown so no destroyed views are held, and
    // marks the view gone so stopLoadingEffect becomes a no-op.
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
    // Runs after the parent's onViewCreated and calls back onViewChanged on this fragment through
    // the listener registered in init_.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> clazz) {
    // Returns null for a class that was never put; the unchecked cast relies on putBean storing a
    // value of the key's type.
    return ((T) beans_.get(clazz));
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // These fields are bound here and cleared again in onDestroyView.
    searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
    searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
    queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
    View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
    View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
    // A handler is attached only when the layout contains that view.
    if (view_option_confirm!= null) {
      view_option_confirm.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(android.view.View view) {
          BDBList500M10CoreFragment_.this.onOptionConfirmClick();
        }

      }
      );
    }
    if (view_option_cancel!= null) {
      view_option_cancel.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(android.view.View view) {
          BDBList500M10CoreFragment_.this.onOptionCancelClick();
        }

      }
      );
    }
    // Runs last, once the fields and click handlers are in place.
    afterViews();
  }

  @Override
  protected void stopLoadingEffect() {
    // Once the view is destroyed, the parent's effect is skipped.
    if (viewDestroyed_) {
      return ;
    }
    super.stopLoadingEffect();
  }

  @Override
  protected void showFileUploadingErrorMessge() {
    // Posts the parent's method to the UI thread with no delay and an empty id, so callers on any
    // thread can request the message.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        BDBList500M10CoreFragment_.super.showFileUploadingErrorMessge();
      }

    }
    , 0);
  }

  @Override
  protected void doReportTask(final CgButton btn) {
    // Runs the parent's report work on a background thread. Any Throwable goes to the default
    // uncaught-exception handler instead of stopping inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          BDBList500M10CoreFragment_.super.doReportTask(btn);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
);
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, BDBList500M10CoreFragment>
  {


    @Override
    public BDBList500M10CoreFragment build() {
      // The declared return type is the parent class, but the object is always this subclass, so
      // the injection and view binding above apply.
      BDBList500M10CoreFragment_ fragment_ = new BDBList500M10CoreFragment_();
      // The parent onCreate reads ARG_KEY_EBO from this bundle, so callers have to put it through
      // the builder.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
