/*
 * Wires injected helpers and child views into ServiceItemCompactView, and moves three of its
 * methods onto other threads. Each constructor runs init_, which briefly installs this view's own
 * notifier, registers the view as its listener, fills the injected fields, calls afterInject and
 * then restores the previous notifier. The first onFinishInflate fires that notifier, so
 * onViewChanged looks up the child views by id and calls afterViews. setBizUserInfo is queued on
 * the UI thread, while checkBizAdminBeforeShowReadInfo and bindSystemUserInfo run on a background
 * executor.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServiceItemCompactView_<T extends WallActivityIntf>
  extends ServiceItemCompactView<T>
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards view binding so onViewChanged and afterViews run once, even if onFinishInflate is
   * called again, for example by build and then by a later caller.
   */
  private boolean alreadyInflated_ = false;
  /**
   * Per-instance notifier; it holds this view as its only listener once init_ has registered it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ServiceItemCompactView_(Context context) {
    super(context);
    init_();
  }

  public ServiceItemCompactView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public ServiceItemCompactView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  /**
   * Android calls onFinishInflate only for views inflated from XML, so a view built in code calls
   * it here; without it the view fields would stay null and afterViews would never run.
   */
  public static<T extends WallActivityIntf> ServiceItemCompactView<T> build(Context context) {
    ServiceItemCompactView_<T> instance_ = new ServiceItemCompactView_(context);
    instance_.onFinishInflate();
    return instance_;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // The superclass hook runs after binding, so it already sees the looked-up child views.
    super.onFinishInflate();
  }

  private void init_() {
    // registerOnViewChangedListener adds to whichever notifier is current, so this swap must come
    // first; restoring the previous one at the end keeps objects created later from registering
    // with this view's notifier.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    imm = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    app = CoreApplication_.getInstance();
    bam = BuddyAccountManager_.getInstance_(getContext());
    mBuddyDao = BuddyDao_.getInstance_(getContext());
    groupDao = GroupDao_.getInstance_(getContext());
    mDisplayUtil = DisplayUtil_.getInstance_(getContext());
    settings = SkyMobileSetting_.getInstance_(getContext());
    paidLockUtil = PaidLockUtil_.getInstance_(getContext());
    // Runs once every injected field is set but before any child view is bound, since binding
    // waits for onFinishInflate.
    afterInject();
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast; a view of another type surfaces as a ClassCastException where the caller
    // assigns the result.
    return ((T) findViewById(id));
  }

  public static<T extends WallActivityIntf> ServiceItemCompactView<T> build(Context context, AttributeSet attrs) {
    ServiceItemCompactView_<T> instance_ = new ServiceItemCompactView_(context, attrs);
    instance_.onFinishInflate();
    return instance_;
  }

  public static<T extends WallActivityIntf> ServiceItemCompactView<T> build(Context context, AttributeSet attrs, int defStyle) {
    ServiceItemCompactView_<T> instance_ = new ServiceItemCompactView_(context, attrs, defStyle);
    instance_.onFinishInflate();
    return instance_;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A lookup yields null when the inflated layout lacks that id; afterViews is called only after
    // all nine fields are assigned.
    userName = ((TextView) hasViews.internalFindViewById(R.id.tv_userName));
    updateTime = ((TextView) hasViews.internalFindViewById(R.id.tv_updateTime));
    tenantNameView = ((TextView) hasViews.internalFindViewById(R.id.tv_tenantName));
    tenantNameEndView = ((TextView) hasViews.internalFindViewById(R.id.tv_tenantNameEnd));
    serviceName = ((TextView) hasViews.internalFindViewById(R.id.tv_service_name));
    pinView = ((ImageView) hasViews.internalFindViewById(R.id.pin_view));
    serviceTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_service_title));
    serviceDate = ((TextView) hasViews.internalFindViewById(R.id.tv_service_date));
    serviceDivider = (hasViews.internalFindViewById(R.id.service_date_divider));
    afterViews();
  }

  @Override
  protected void setBizUserInfo(final boolean isFromBuddy, final boolean isBizAdmin) {
    // The call is posted to the main thread with no delay, so this method returns before the
    // superclass method runs.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        ServiceItemCompactView_.super.setBizUserInfo(isFromBuddy, isBizAdmin);
      }

    }
    , 0);
  }

  @Override
  protected void checkBizAdminBeforeShowReadInfo(final boolean isFromBuddy) {
    // The superclass check runs off the main thread, so any view change inside it must be handed
    // back to the UI thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          ServiceItemCompactView_.super.checkBizAdminBeforeShowReadInfo(isFromBuddy);
        } catch (Throwable e) {
          // Errors are passed to the default uncaught-exception handler, so a failure in the
          // background task is not silently dropped.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  @Override
  protected void bindSystemUserInfo() {
    // Same background pattern: the superclass binding runs off the main thread, and errors reach
    // the default uncaught-exception handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          ServiceItemCompactView_.super.bindSystemUserInfo();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

}
