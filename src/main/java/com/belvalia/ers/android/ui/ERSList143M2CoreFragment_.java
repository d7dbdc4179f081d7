/*
 * Subclass that supplies view binding, dependency setup and thread hops for the 143M list
 * fragment. onCreate swaps in this instance's view-changed notifier, runs init_ to register this
 * fragment as a listener and assign appMeta, then calls the parent's onCreate, so the parent's
 * metadata lookups find appMeta already set. After the view exists, onViewCreated fires the
 * notifier, which calls onViewChanged to find child views, attach the confirm and cancel click
 * handlers and run afterViews. viewDestroyed_ and the nulling in onDestroyView keep late callbacks
 * from touching a view that is gone. Instances are meant to be made through builder().
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ers.R;
import com.belvalia.ers.android.meta.ERSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ERSList143M2CoreFragment_
  extends ERSList143M2CoreFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier that collects listeners registered during init_ and is fired once the
   * view has been created.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bean registry keyed by class; getBean returns null for a class that was never stored.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  private View contentView_;
  /**
   * Starts true and stays true until onCreateView runs, so stopLoadingEffect does nothing before a
   * view exists or after it is destroyed.
   */
  private volatile boolean viewDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this fragment's notifier while init_ runs so registration lands on it, then
    // restores the previous notifier afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Returns null before onCreateView and after onDestroyView, since contentView_ is null then.
   */
  public <T extends View> T internalFindViewById(int id) {
    return (contentView_ == null ? null :((T) contentView_.findViewById(id)));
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
    // Drops the found child views together with the content view so none of them outlives the
    // destroyed view.
    searchResultHintBlock = null;
    searchResultSize = null;
    queryControlBlock = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Assigned before super.onCreate because the parent's onCreate reads appMeta right away.
    appMeta = ERSApp_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged with this fragment, which does the lookups through internalFindViewById.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
    searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
    queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
    View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
    View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
    // Each button is optional in the layout; a missing one simply gets no click handler.
    if (view_option_confirm!= null) {
      view_option_confirm.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          onOptionConfirmClick();
        }

      }
      );
    }
    if (view_option_cancel!= null) {
      view_option_cancel.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          onOptionCancelClick();
        }

      }
      );
    }
    // Runs only after every child view has been looked up and the click handlers are attached.
    afterViews();
  }

  @Override
  protected void stopLoadingEffect() {
    // Skips the work when the view is gone, such as when a load finishes after the fragment's view
    // was destroyed.
    if (viewDestroyed_) {
      return ;
    }
    super.stopLoadingEffect();
  }

  @Override
  protected void showFileUploadingErrorMessge() {
    // Posts the message to the UI thread with no delay, so callers on other threads can use it.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        ERSList143M2CoreFragment_ .super.showFileUploadingErrorMessge();
      }

    }
    , 0L);
  }

  @Override
  protected void doReportTask(final CgButton btn) {
    // Runs the report task off the UI thread; any throwable is passed to the default uncaught
    // handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          ERSList143M2CoreFragment_.super.doReportTask(btn);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, ERSList143M2CoreFragment>
  {


    @Override
    public ERSList143M2CoreFragment build() {
      // Creates the subclass so the bindings above apply, and attaches the arguments gathered by
      // the builder.
      ERSList143M2CoreFragment_ fragment_ = new ERSList143M2CoreFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
