/*
 * Wraps LVEList142M3CoreFragment with AndroidAnnotations wiring. onCreate injects the app metadata
 * and registers the fragment on its own view-change notifier, and onCreateView keeps the inflated
 * root. onViewCreated then fires that notifier so onViewChanged can look up the widgets, attach
 * the confirm and cancel click handlers and finally run afterViews. onDestroyView drops the bound
 * references and raises viewDestroyed_, which stopLoadingEffect checks so that late calls do
 * nothing. Two overrides move work across threads: the upload error message goes to the UI thread
 * and the report task goes to a background thread.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.lve.R;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEList142M3CoreFragment_ extends LVEList142M3CoreFragment implements HasViews, OnViewChangedListener, BeanHolder {
   /**
    * Root view from onCreateView. It is null before that call and after onDestroyView, and
    * internalFindViewById then returns null.
    */
   private View contentView_;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
   private final Map<Class<?>, Object> beans_ = new HashMap<>();
   /**
    * Starts true, so stopLoadingEffect is ignored until a view exists. It is volatile so that a
    * write made during the lifecycle callbacks is seen by reads on other threads.
    */
   private volatile boolean viewDestroyed_=true;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The static notifier is swapped for this fragment's own, so the registration in init_ lands
      // on onViewChangedNotifier_. The previous notifier is restored afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      this.init_(savedInstanceState);
      // init_ runs first, so appMeta is already set while the superclass onCreate runs.
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   /**
    * The cast is unchecked: asking for the wrong view type fails with ClassCastException at the
    * caller's assignment, not here.
    */
   @SuppressWarnings("unchecked")
   public <T extends View> T internalFindViewById(int id) {
       View view = contentView_;
       if(view == null) {
           return null;
       } else {
           return (T) (view.findViewById(id));
       }
    }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      contentView_ = super.onCreateView(inflater, container, savedInstanceState);
// Marks the view as live again, so stopLoadingEffect passes calls through.
this.viewDestroyed_ = false;
      return contentView_;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
// Nulling the root and the bound widgets after super.onDestroyView keeps the old hierarchy from
// being held while the fragment instance lives on.
contentView_ = null;
      this.searchResultHintBlock = null;
      this.searchResultSize = null;
      this.queryControlBlock = null;
this.viewDestroyed_=true;
   }

   private void init_(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.appMeta = LVEApp_.getInstance_(getActivity());
   }

   @Override
   public void onViewCreated(final View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Binding happens only after super.onViewCreated returns, so the superclass's onViewCreated
      // still sees the widget fields as null.
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static FragmentBuilder_ builder() {
      return new FragmentBuilder_();
   }

   /**
    * Beans are keyed by class, which allows one instance per class. A class that was never put
    * yields null.
    */
   @SuppressWarnings("unchecked")
   public <T> T getBean(Class<T> beanClass) {
       return (T)beans_.get(beanClass);
   }

   public <T> void putBean(Class<T> beanClass, T bean) {
       // Putting the same class twice replaces the earlier bean.
       beans_.put(beanClass, bean);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // An id that is absent from the layout yields null, and the matching field stays null.
      this.searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
      this.searchResultSize = (android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size);
      this.queryControlBlock = (android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
      android.view.View view_view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
      android.view.View view_view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
      // A click handler is attached only when that button exists in the layout.
      if (view_view_option_confirm != null) {
         view_view_option_confirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
               LVEList142M3CoreFragment_.this.onOptionConfirmClick();
            }
         });
      }
      if (view_view_option_cancel != null) {
         view_view_option_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
               LVEList142M3CoreFragment_.this.onOptionCancelClick();
            }
         });
      }
      // Runs last, so afterViews sees every widget field already bound.
      afterViews();
   }

  protected void stopLoadingEffect() {
    // A call arriving between onDestroyView and the next onCreateView is dropped.
    if(!this.viewDestroyed_) {
      super.stopLoadingEffect();
    }
  }

  protected void showFileUploadingErrorMessge() {
    // Runs the superclass method on the UI thread through UiThreadExecutor, with an empty id and
    // zero delay, so callers on any thread may use it.
    UiThreadExecutor.runTask("", new Runnable() { public void run() { com.belvalia.lve.android.ui.LVEList142M3CoreFragment_.super.showFileUploadingErrorMessge(); } }, 0L);
  }

  protected void doReportTask(final com.belvalia.codegen.meta.CgButton btn) {
    // Runs the superclass report on a background thread. Any Throwable is handed to the default
    // uncaught-exception handler instead of being lost inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") { public void execute() { try { com.belvalia.lve.android.ui.LVEList142M3CoreFragment_.super.doReportTask(btn); } catch (Throwable e) { Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e); } } });
  }

   public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LVEList142M3CoreFragment> {
      @Override
      public LVEList142M3CoreFragment build() {
         LVEList142M3CoreFragment_ fragment_ = new LVEList142M3CoreFragment_();
         // args holds whatever the builder collected. Building the subclass makes sure all of this
         // wiring applies to the returned fragment.
         fragment_.setArguments(args);
         return fragment_;
      }
   }
}
