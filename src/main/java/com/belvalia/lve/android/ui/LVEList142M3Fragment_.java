/*
 * Adds AndroidAnnotations wiring to LVEList142M3Fragment, whose adapter shows
 * LVE142LeaveDayItemView rows. onCreate injects appMeta and registers on a private notifier. The
 * stored content view lets onViewCreated trigger onViewChanged, which binds the search and query
 * widgets and the confirm and cancel handlers before afterViews. onDestroyView clears these fields
 * and sets viewDestroyed_, and stopLoadingEffect honours that flag. The file-upload error message
 * is pushed to the UI thread, and the report task runs in the background.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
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

public final class LVEList142M3Fragment_ extends LVEList142M3Fragment implements HasViews, OnViewChangedListener, BeanHolder {
   /**
    * Null outside the span between onCreateView and onDestroyView, which makes every lookup return
    * null in that time.
    */
   private View contentView_;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
   private final Map<Class<?>, Object> beans_ = new HashMap<>();
   /**
    * True whenever no view exists, including before the first onCreateView. It is volatile so
    * threads other than the lifecycle thread see the current value.
    */
   private volatile boolean viewDestroyed_=true;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Makes this fragment's notifier the current one while init_ registers the listener, then
      // puts back the notifier that was active before.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      this.init_(savedInstanceState);
      // appMeta is injected before the superclass onCreate executes.
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   /**
    * The cast to T is unchecked, so a mismatched type only fails where the result is assigned.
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
// Re-enables stopLoadingEffect for the new view.
this.viewDestroyed_ = false;
      return contentView_;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
// Dropping these references after the superclass teardown stops the destroyed views from being
// reachable through this fragment.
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
      // Calls onViewChanged on this fragment. Bound fields are therefore still null inside
      // super.onViewCreated.
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static FragmentBuilder_ builder() {
      return new FragmentBuilder_();
   }

   /**
    * One bean per class key. An unknown class returns null.
    */
   @SuppressWarnings("unchecked")
   public <T> T getBean(Class<T> beanClass) {
       return (T)beans_.get(beanClass);
   }

   public <T> void putBean(Class<T> beanClass, T bean) {
       // A second put for the same class overwrites the first.
       beans_.put(beanClass, bean);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // Missing ids give null, and the matching field is left null.
      this.searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
      this.searchResultSize = (android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size);
      this.queryControlBlock = (android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
      android.view.View view_view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
      android.view.View view_view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
      // Buttons absent from the layout simply get no handler.
      if (view_view_option_confirm != null) {
         view_view_option_confirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
               LVEList142M3Fragment_.this.onOptionConfirmClick();
            }
         });
      }
      if (view_view_option_cancel != null) {
         view_view_option_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
               LVEList142M3Fragment_.this.onOptionCancelClick();
            }
         });
      }
      // Called after all lookups and handlers, so it can rely on them.
      afterViews();
   }

  protected void stopLoadingEffect() {
    // Skipped while viewDestroyed_ is true, that is, before a view exists or after it is torn
    // down.
    if(!this.viewDestroyed_) {
      super.stopLoadingEffect();
    }
  }

  protected void showFileUploadingErrorMessge() {
    // Hands the superclass call to the UI thread with an empty id and no delay.
    UiThreadExecutor.runTask("", new Runnable() { public void run() { com.belvalia.lve.android.ui.LVEList142M3Fragment_.super.showFileUploadingErrorMessge(); } }, 0L);
  }

  protected void doReportTask(final com.belvalia.codegen.meta.CgButton btn) {
    // Moves the superclass report off the caller's thread. Failures are forwarded to the default
    // uncaught-exception handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") { public void execute() { try { com.belvalia.lve.android.ui.LVEList142M3Fragment_.super.doReportTask(btn); } catch (Throwable e) { Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e); } } });
  }

   public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LVEList142M3Fragment> {
      @Override
      public LVEList142M3Fragment build() {
         LVEList142M3Fragment_ fragment_ = new LVEList142M3Fragment_();
         // The builder's collected args become the fragment arguments on the subclass instance.
         fragment_.setArguments(args);
         return fragment_;
      }
   }
}
