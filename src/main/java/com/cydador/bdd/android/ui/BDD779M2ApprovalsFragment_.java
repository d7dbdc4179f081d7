/*
 * Extends BDD779M2ApprovalsFragment to fill in its arguments, helper objects and view fields, and
 * to move some of its methods onto the main thread or a background thread. onCreate makes this
 * fragment's own notifier the current one, reads arguments and gets the helper singletons, runs
 * the parent's onCreate, then puts the previous notifier back. When the view exists, the notifier
 * calls onViewChanged, which finds each view by id, attaches the select-all click handler and then
 * calls afterViews. Several protected overrides do not run the parent method directly but pass it
 * to UiThreadExecutor or BackgroundExecutor, and FragmentBuilder_ stores the two boolean flags as
 * arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.acc.android.notification.RouteUtil_;
import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.evt.android.ui.SvcCalenderUtils_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD779M2ApprovalsFragment_
  extends BDD779M2ApprovalsFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * These keys are written by FragmentBuilder_ and read back by injectFragmentArguments_, so both
   * sides must keep using the same constant.
   */
  public final static String HAS_APPROVALS_ARG = "hasApprovals";
  public final static String IS_FROM_DASHBOARD_ARG = "isFromDashboard";
  /**
   * Root view returned by the parent's onCreateView; it is null before onCreateView and after
   * onDestroyView, and internalFindViewById then returns null.
   */
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * One bean per class key; putting a second bean of the same type replaces the first.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While this notifier is current, the registerOnViewChangedListener call inside init_ attaches
    // this fragment to onViewChangedNotifier_; init_ runs before super.onCreate so the parent
    // already sees arguments and helpers set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings({
    "unchecked",
    "TypeParameterUnusedInFormals"
  })
  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Lookups made without a view, for example after onDestroyView, give null instead of failing.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent inflates the layout; keeping the root here is what lets internalFindViewById
    // search it later.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing every bound view drops references to the destroyed hierarchy; onViewChanged assigns
    // them again when a new view is created.
    contentView_ = null;
    promoteButton = null;
    llTopView = null;
    llTabView = null;
    noContentImage = null;
    noContentDesc = null;
    progress_bar = null;
    allSelectView = null;
    selectCheckButton = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Attaches to whichever notifier is current, which is onViewChangedNotifier_ only because
    // onCreate swapped it in first.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    // Each helper comes from its getInstance_ factory using the attached activity as context;
    // settings and mSettings are both filled from the same SkyMobileSetting_ factory.
    mApp = CoreApplication_.getInstance();
    wallSortUtils = WallSortTypeUtils_.getInstance_(getActivity());
    mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
    groupDao = GroupDao_.getInstance_(getActivity());
    buddyDao = BuddyDao_.getInstance_(getActivity());
    userExtDao = UserExtDao_.getInstance_(getActivity());
    wallUtils = WallUtils_.getInstance_(getActivity());
    svcCalenderUtils = SvcCalenderUtils_.getInstance_(getActivity());
    paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
    settings = SkyMobileSetting_.getInstance_(getActivity());
    appWrapper = AppWrapper_.getInstance_(getActivity());
    mSettings = SkyMobileSetting_.getInstance_(getActivity());
    bam = BuddyAccountManager_.getInstance_(getActivity());
    routeUtil = RouteUtil_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The notification runs after the parent's onViewCreated and passes this fragment as HasViews,
    // so each lookup goes through contentView_.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static BDD779M2ApprovalsFragment_.FragmentBuilder_ builder() {
    return new BDD779M2ApprovalsFragment_.FragmentBuilder_();
  }

  @SuppressWarnings({
    "unchecked",
    "TypeParameterUnusedInFormals"
  })
  @Override
  public<T> T getBean(Class<T> beanType) {
    // Returns null when no bean of that type has been put.
    return ((T) beans_.get(beanType));
  }

  @Override
  public<T> void putBean(Class<T> beanType, T bean) {
    beans_.put(beanType, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any lookup can yield null if the layout lacks the id; only allSelectView is checked before a
    // listener is attached.
    promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(com.belvalia.bdd.R.id.btn_promote));
    llTopView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.service_top_view));
    llTabView = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.ll_tab_view));
    noContentImage = ((ImageView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_image_sevices_list));
    noContentDesc = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.no_text_desc_sevices_list));
    progress_bar = ((ProgressBar) hasViews.internalFindViewById(com.belvalia.bdd.R.id.progress_bar));
    allSelectView = ((RelativeLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.all_select_view));
    selectCheckButton = ((CheckBox) hasViews.internalFindViewById(com.belvalia.bdd.R.id.select_check_button));
    if (allSelectView!= null) {
      allSelectView.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          BDD779M2ApprovalsFragment_.this.onSelectAllOptionClick();
        }

      });
    }
    // Called last, so afterViews can rely on every view field above being assigned.
    afterViews();
  }

  private void injectFragmentArguments_() {
    // With no argument bundle, or a missing key, the fields keep whatever value they already had.
    Bundle args = getArguments();
    if (args!= null) {
      if (args.containsKey(IS_FROM_DASHBOARD_ARG)) {
        isFromDashboard = args.getBoolean(IS_FROM_DASHBOARD_ARG);
      }
      if (args.containsKey(HAS_APPROVALS_ARG)) {
        hasApprovals = args.getBoolean(HAS_APPROVALS_ARG);
      }
    }
  }

  @Override
  protected void notifyDataChanged() {
    // The parent method is handed to UiThreadExecutor with an empty id and zero delay so that it
    // runs on the main thread even when background work calls it; the overrides below follow the
    // same pattern.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        BDD779M2ApprovalsFragment_.super.notifyDataChanged();
      }

    }, 0L);
  }

  @Override
  protected void updateActionButton(final boolean visible) {
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        BDD779M2ApprovalsFragment_.super.updateActionButton(visible);
      }

    }, 0L);
  }

  @Override
  protected void removeItemList(final View view, final int parentViewPosition) {
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        BDD779M2ApprovalsFragment_.super.removeItemList(view, parentViewPosition);
      }

    }, 0L);
  }

  @Override
  protected void preTask() {
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        BDD779M2ApprovalsFragment_.super.preTask();
      }

    }, 0L);
  }

  @Override
  protected void afterTask() {
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        BDD779M2ApprovalsFragment_.super.afterTask();
      }

    }, 0L);
  }

  @Override
  protected void refreshData() {
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        BDD779M2ApprovalsFragment_.super.refreshData();
      }

    }, 0L);
  }

  @Override
  protected void toOriginStyle() {
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        BDD779M2ApprovalsFragment_.super.toOriginStyle();
      }

    }, 0L);
  }

  @Override
  protected void queryGroupType() {
    // The parent query runs on a BackgroundExecutor thread; any Throwable is passed to the default
    // uncaught-exception handler instead of ending inside the task.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          BDD779M2ApprovalsFragment_.super.queryGroupType();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  @Override
  protected void executeCompeteTask(final String yesOrNo, final boolean singleChecked) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          BDD779M2ApprovalsFragment_.super.executeCompeteTask(yesOrNo, singleChecked);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  /**
   * build creates this subclass rather than the parent, so the injection and view binding above
   * happen for fragments made this way.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<BDD779M2ApprovalsFragment_.FragmentBuilder_, BDD779M2ApprovalsFragment>
  {


    @Override
    public BDD779M2ApprovalsFragment build() {
      BDD779M2ApprovalsFragment_ fragment_ = new BDD779M2ApprovalsFragment_();
      // args is the bundle that the flag setters below fill in; it becomes the fragment's
      // arguments and is read back in onCreate.
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Each setter returns the builder, so calls can be chained before build.
     */
    public BDD779M2ApprovalsFragment_.FragmentBuilder_ isFromDashboard(boolean isFromDashboard) {
      args.putBoolean(IS_FROM_DASHBOARD_ARG, isFromDashboard);
      return this;
    }

    public BDD779M2ApprovalsFragment_.FragmentBuilder_ hasApprovals(boolean hasApprovals) {
      args.putBoolean(HAS_APPROVALS_ARG, hasApprovals);
      return this;
    }

  }

}
