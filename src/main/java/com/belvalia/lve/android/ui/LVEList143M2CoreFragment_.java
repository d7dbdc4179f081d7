/*
 * Adds AndroidAnnotations wiring to LVEList143M2CoreFragment. init_ injects appMeta before the
 * superclass onCreate looks up function "143M" and its pages. The inflated root is kept so
 * onViewChanged, fired from onViewCreated, can bind the search and query widgets and the confirm
 * and cancel handlers, then call afterViews. onDestroyView clears these fields and sets
 * viewDestroyed_, which gates stopLoadingEffect. The upload error message is redirected to the UI
 * thread, and the report task to a background thread.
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

public final class LVEList143M2CoreFragment_ extends LVEList143M2CoreFragment implements HasViews, OnViewChangedListener, BeanHolder {
   /**
    * Set by onCreateView and cleared by onDestroyView; while null, internalFindViewById returns
    * null.
    */
   private View contentView_;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
   private final Map<Class<?>, Object> beans_ = new HashMap<>();
   /**
    * Begins true, so stopLoadingEffect does nothing before the first view. It is volatile for
    * reads from other threads.
    */
   private volatile boolean viewDestroyed_=true;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The registration inside init_ must reach this fragment's own notifier, so it is made
      // current for the duration and the old one is restored afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      this.init_(savedInstanceState);
      // Order matters: the superclass onCreate calls appMeta.getFunction, so appMeta must already
      // be injected or that call fails with NullPointerException.
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   /**
    * The unchecked cast defers any type mismatch to the caller's assignment.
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
// stopLoadingEffect works again from here on.
this.viewDestroyed_ = false;
      return contentView_;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
// Clearing the root and widget fields after superclass teardown releases the old view hierarchy.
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
      // Triggers onViewChanged after the superclass has finished, so the widget fields are null
      // during super.onViewCreated.
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static FragmentBuilder_ builder() {
      return new FragmentBuilder_();
   }

   /**
    * Lookup by class. A class that was never stored returns null.
    */
   @SuppressWarnings("unchecked")
   public <T> T getBean(Class<T> beanClass) {
       return (T)beans_.get(beanClass);
   }

   public <T> void putBean(Class<T> beanClass, T bean) {
       // Storing a class again replaces the earlier instance.
       beans_.put(beanClass, bean);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // Ids missing from the layout give null fields.
      this.searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
      this.searchResultSize = (android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size);
      this.queryControlBlock = (android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
      android.view.View view_view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
      android.view.View view_view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
      // No handler is set for a button the layout lacks.
      if (view_view_option_confirm != null) {
         view_view_option_confirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
               LVEList143M2CoreFragment_.this.onOptionConfirmClick();
            }
         });
      }
      if (view_view_option_cancel != null) {
         view_view_option_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
               LVEList143M2CoreFragment_.this.onOptionCancelClick();
            }
         });
      }
      // Last step, so afterViews sees all bindings.
      afterViews();
   }

  protected void stopLoadingEffect() {
    // Does nothing while no view is live.
    if(!this.viewDestroyed_) {
      super.stopLoadingEffect();
    }
  }

  protected void showFileUploadingErrorMessge() {
    // Executes the superclass method on the UI thread, with an empty id and zero delay.
    UiThreadExecutor.runTask("", new Runnable() { public void run() { com.belvalia.lve.android.ui.LVEList143M2CoreFragment_.super.showFileUploadingErrorMessge(); } }, 0L);
  }

  protected void doReportTask(final com.belvalia.codegen.meta.CgButton btn) {
    // Runs the report on a background thread. A Throwable is passed to the default
    // uncaught-exception handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") { public void execute() { try { com.belvalia.lve.android.ui.LVEList143M2CoreFragment_.super.doReportTask(btn); } catch (Throwable e) { Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e); } } });
  }

   public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LVEList143M2CoreFragment> {
      @Override
      public LVEList143M2CoreFragment build() {
         LVEList143M2CoreFragment_ fragment_ = new LVEList143M2CoreFragment_();
         // Arguments gathered by the builder go onto a subclass instance, so the wiring above is
         // active.
         fragment_.setArguments(args);
         return fragment_;
      }
   }
}
