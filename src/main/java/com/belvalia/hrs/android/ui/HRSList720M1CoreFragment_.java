/*
 * Adds AndroidAnnotations wiring to the 720M employee list: it injects appMeta, binds the
 * search-result and query-control views, attaches the confirm and cancel click handlers, and runs
 * afterViews once the view exists. onCreate registers the fragment on its own
 * OnViewChangedNotifier, and onViewCreated fires it, which calls onViewChanged to do the binding.
 * viewDestroyed_ records whether a view currently exists, so stopLoadingEffect does nothing after
 * onDestroyView. Instances come from builder(), which attaches the argument bundle.
 * showFileUploadingErrorMessge is moved to the UI thread and doReportTask to a background thread.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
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

public final class HRSList720M1CoreFragment_
      extends HRSList720M1CoreFragment
      implements BeanHolder, HasViews, OnViewChangedListener
{


      /**
      * The fragment._ builder for building Fragment_.
      */
      public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HRSList720M1CoreFragment> {

            /**
             * Creates this wiring subclass rather than the plain fragment, so the binding below
             * takes effect, and hands it the bundle collected in args.
             */
            @Override
            public HRSList720M1CoreFragment build() {
                  HRSList720M1CoreFragment_ fragment_ = new HRSList720M1CoreFragment_();
                  fragment_.setArguments(args);
                  return fragment_;
            }

      }

      /**
       * Root view from the superclass; it is null before onCreateView and after onDestroyView, and
       * internalFindViewById returns null in both cases.
       */
      private View contentView_;

      private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

      /**
       * Holds one bean per class through getBean and putBean; putting a second bean for the same
       * class replaces the first.
       */
      private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

      /**
       * Starts true because no view exists until onCreateView; volatile so a change made on one
       * thread is seen by readers on another.
       */
      private volatile boolean viewDestroyed_ = true;

      @Override
      public void onCreate(Bundle savedInstanceState) {
            // This fragment's notifier is current only while init_ and super.onCreate run, so the
            // registration in init_ lands on it; the previous notifier is restored afterwards.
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
            // Assigned before super.onCreate, which the core onCreate needs because it reads
            // appMeta straight away.
            appMeta = HRSApp_.getInstance_(getActivity());
      }

      @Override
      public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Fires only after the superclass has set up the view, so the lookups in onViewChanged
            // search a non-null contentView_.
            onViewChangedNotifier_.notifyViewChanged(this);
      }

      public static HRSList720M1CoreFragment_.FragmentBuilder_ builder() {
            return new HRSList720M1CoreFragment_.FragmentBuilder_();
      }

      public <T> T getBean(Class<T> clazz) {
            return (T) beans_.get(clazz);
      }

      public <T> void putBean(Class<T> clazz, T bean) {
            beans_.put(clazz, bean);
      }

      /**
       * A lookup returns null when the layout lacks that id, and a click listener is attached only
       * to a button that was found; afterViews runs last, after every field is bound.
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
                              HRSList720M1CoreFragment_.this.onOptionConfirmClick();
                        }

                  }
                  );
            }
            if (view_option_cancel!= null) {
                  view_option_cancel.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                              HRSList720M1CoreFragment_.this.onOptionCancelClick();
                        }

                  }
                  );
            }
            afterViews();
      }

      /**
       * Skipped while no view exists, for example when a load finishes after onDestroyView has
       * cleared the view fields.
       */
      @Override
      protected void stopLoadingEffect() {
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
                        HRSList720M1CoreFragment_.super.showFileUploadingErrorMessge();
                  }

            }
            , 0);
      }

      @Override
      protected void doReportTask(final CgButton btn) {
            // Runs the superclass report task on a background thread; any Throwable is passed to
            // the default uncaught exception handler instead of escaping the executor.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                  @Override
                  public void execute() {
                        try {
                              HRSList720M1CoreFragment_.super.doReportTask(btn);
                        } catch (Throwable e) {
                              Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                  }

            }
            );
      }

}
