/*
 * Adds AndroidAnnotations wiring to the customized 720M employee list. It reads the did argument,
 * injects appMeta, binds the search-result and query-control views, attaches the confirm and
 * cancel handlers, and runs afterViews. onCreate registers the fragment on its own notifier while
 * init_ and the superclass run, and onViewCreated fires that notifier, which calls onViewChanged.
 * Instances come from builder(), whose did method stores the value under DID_ARG for
 * injectFragmentArguments_ to read back. viewDestroyed_ blocks stopLoadingEffect once the view is
 * gone, and the upload-error message and report task are moved to the UI and background threads.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList720M1Fragment_
      extends HRSList720M1Fragment
      implements BeanHolder, HasViews, OnViewChangedListener {


      /**
       * Bundle key shared by the builder's did method and injectFragmentArguments_; if the two
       * used different keys the value would never reach the field.
       */
      public final static String DID_ARG = "did";

      /**
      * The fragment._ builder for building Fragment_.
      */
      public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HRSList720M1Fragment> {


            @Override
            public HRSList720M1Fragment build() {
                  // Creates this wiring subclass with the collected arguments, so did is injected
                  // when the fragment runs onCreate.
                  HRSList720M1Fragment_ fragment_ = new HRSList720M1Fragment_();
                  fragment_.setArguments(args);
                  return fragment_;
            }


            /**
             * Chainable; the stored value is read back only when the fragment's onCreate runs.
             */
            public FragmentBuilder_ did(String did) {
                  args.putString(HRSList720M1Fragment_.DID_ARG, did);
                  return this;
            }

      }

      /**
       * Root view from the superclass; it is null before onCreateView and after onDestroyView, and
       * internalFindViewById returns null in both cases.
       */
      private View contentView_;

      private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

      /**
       * Holds one bean per class through getBean and putBean; a later put for the same class
       * replaces the earlier bean.
       */
      private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

      /**
       * Starts true because no view exists until onCreateView; volatile so a change made on one
       * thread is seen on others.
       */
      private volatile boolean viewDestroyed_ = true;

      @Override
      public void onCreate(Bundle savedInstanceState) {
            // The notifier swap covers both init_ and super.onCreate, so this fragment registers
            // on its own notifier; the previous notifier is restored at the end.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            init_(savedInstanceState);
            super.onCreate(savedInstanceState);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
      }

      public <T extends View> T internalFindViewById(int id) {
            return (T) (contentView_ == null?null :contentView_ .findViewById(id));
      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            contentView_ = super.onCreateView(inflater, container, savedInstanceState);
            viewDestroyed_ = false;
            return contentView_;
      }

      @Override
      public void onDestroyView() {
            super.onDestroyView();
            contentView_ = null;
            searchResultHintBlock = null;
            searchResultSize = null;
            queryControlBlock = null;
            viewDestroyed_ = true;
      }

      private void init_(Bundle savedInstanceState) {
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            // Arguments are injected before super.onCreate runs, so did is already set by the time
            // the core fragment starts.
            injectFragmentArguments_();
            // Must come before super.onCreate because the core onCreate reads appMeta immediately.
            appMeta = HRSApp_.getInstance_(getActivity());
      }

      @Override
      public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Fires only after the superclass has set up the view, so the lookups in onViewChanged
            // search a non-null contentView_.
            onViewChangedNotifier_.notifyViewChanged(this);
      }

      public static HRSList720M1Fragment_.FragmentBuilder_ builder() {
            return new HRSList720M1Fragment_.FragmentBuilder_();
      }

      public <T> T getBean(Class<T> clazz) {
            return (T) beans_.get(clazz);
      }

      public <T> void putBean(Class<T> clazz, T bean) {
            beans_.put(clazz, bean);
      }

      /**
       * Missing ids leave their fields null, and click listeners are attached only to the buttons
       * that were found; afterViews runs last, after every field is bound.
       */
      @Override
      public void onViewChanged(HasViews hasViews) {
            searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
            searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
            queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
            View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
            View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
            if (view_option_confirm!= null) {
                  view_option_confirm.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                              HRSList720M1Fragment_.this.onOptionConfirmClick();
                        }

                  }
                  );
            }
            if (view_option_cancel!= null) {
                  view_option_cancel.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                              HRSList720M1Fragment_.this.onOptionCancelClick();
                        }

                  }
                  );
            }
            afterViews();
      }

      /**
       * did keeps its empty-string default when there are no arguments or no did key; a key that
       * is stored with a null value sets did to null.
       */
      private void injectFragmentArguments_() {
            Bundle args_ = getArguments();
            if (args_ != null) {
                  if (args_.containsKey(DID_ARG)) {
                        did = args_.getString(DID_ARG);
                  }
            }
      }

      @Override
      protected void stopLoadingEffect() {
            // Skipped while no view exists, for example when a load finishes after onDestroyView.
            if ((viewDestroyed_ == false)) {
                  super.stopLoadingEffect();
            }
      }

      @Override
      protected void showFileUploadingErrorMessge() {
            // Posts the superclass method to the UI thread with no delay, so this method can be
            // called from any thread.
            UiThreadExecutor.runTask("", new Runnable() {


                  @Override
                  public void run() {
                        HRSList720M1Fragment_.super.showFileUploadingErrorMessge();
                  }

            }
            , 0);
      }

      @Override
      protected void doReportTask(final CgButton btn) {
            // Runs the superclass report task on a background thread; any Throwable goes to the
            // default uncaught exception handler instead of escaping the executor.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                  @Override
                  public void execute() {
                        try {
                              HRSList720M1Fragment_.super.doReportTask(btn);
                        } catch (Throwable e) {
                              Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                  }

            }
            );
      }

}
