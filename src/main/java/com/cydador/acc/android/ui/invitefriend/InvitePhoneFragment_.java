/*
 * Subclass that wires InvitePhoneFragment through AndroidAnnotations. It injects the fragment
 * arguments, binds the list, search and progress views once the view exists, and routes selected
 * methods to threads. bgLoad and sendInviteToServerBG go to BackgroundExecutor. Methods that touch
 * the UI run directly when already on the main thread and are otherwise posted through
 * UiThreadExecutor. Most of these skip their work while viewDestroyed_ is set. FragmentBuilder_
 * creates instances and stores their arguments under the same keys that injectFragmentArguments_
 * reads.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.os.Bundle;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvitePhoneFragment_
  extends InvitePhoneFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * These keys are shared by FragmentBuilder_ when writing arguments and by
   * injectFragmentArguments_ when reading them, so the two must stay equal.
   */
  public final static String ARG_INVITE_MESSAGE_ARG = "argInviteMessage";
  public final static String DID_ARG = "did";
  public final static String SELECTED_TID_ARG = "selectedTid";
  public final static String TID_ARG = "tid";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
  /**
   * Starts true, so UI work queued before onCreateView is dropped. onCreateView sets it false and
   * onDestroyView sets it true again. It is volatile because background tasks read it.
   */
  private volatile boolean viewDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is swapped in so that registerOnViewChangedListener in init_
    // attaches to it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so arguments, displayUtil and afterInject are in place
    // when the base onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View > T internalFindViewById(int id) {
    // Returns null before the view is created and after it is destroyed.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // View fields are cleared only after super.onDestroyView, so the base teardown can still use
    // them.
    super.onDestroyView();
    contentView_ = null;
    emptyPage = null;
    progressBar = null;
    mIconSearchView = null;
    mPDRListView = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    // Arguments are injected before afterInject runs, so the fragment's fields are set when it
    // reads settings.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    displayUtil = DisplayUtil_.getInstance_(getActivity());
    afterInject();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged after the base setup, which binds the view fields and then calls
    // initViews.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static InvitePhoneFragment_.FragmentBuilder_ builder() {
    return new InvitePhoneFragment_.FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends Object > T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @SuppressWarnings("unchecked")
  @Override
  public < T extends Object > void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
    progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
    mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
    mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
    initViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // An absent bundle or key leaves the corresponding field unchanged.
    if (args_ != null) {
      if (args_.containsKey(DID_ARG)) {
        did = args_.getString(DID_ARG);
      }
      if (args_.containsKey(TID_ARG)) {
        tid = args_.getString(TID_ARG);
      }
      if (args_.containsKey(SELECTED_TID_ARG)) {
        selectedTid = args_.getString(SELECTED_TID_ARG);
      }
      if (args_.containsKey(ARG_INVITE_MESSAGE_ARG)) {
        argInviteMessage = args_.getString(ARG_INVITE_MESSAGE_ARG);
      }
    }
  }

  @Override
  protected void onLoadingComplete(final List<SelectOptionItem> dataList, final Throwable e) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.onLoadingComplete(dataList, e);
      }
    } else {
      // Posted with no delay; viewDestroyed_ is checked again when the task runs, because the view
      // may be destroyed while it waits.
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!viewDestroyed_) {
            InvitePhoneFragment_.super.onLoadingComplete(dataList, e);
          }
        }

      }
      , 0);
    }
  }

  @Override
  protected void notifyDataChanged() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.notifyDataChanged();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!viewDestroyed_) {
            InvitePhoneFragment_.super.notifyDataChanged();
          }
        }

      }
      , 0);
    }
  }

  @Override
  protected void selectAllMember() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.selectAllMember();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!viewDestroyed_) {
            InvitePhoneFragment_.super.selectAllMember();
          }
        }

      }
      , 0);
    }
  }

  @Override
  protected void deSelectAllMember() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.deSelectAllMember();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!viewDestroyed_) {
            InvitePhoneFragment_.super.deSelectAllMember();
          }
        }

      }
      , 0);
    }
  }

  @Override
  protected void updateSelectedCountAndCustomActionbarViews() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.updateSelectedCountAndCustomActionbarViews();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!viewDestroyed_) {
            InvitePhoneFragment_.super.updateSelectedCountAndCustomActionbarViews();
          }
        }

      }
      , 0);
    }
  }

  @Override
  protected void clearChoicesAndNotifyDataChanged() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.clearChoicesAndNotifyDataChanged();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!viewDestroyed_) {
            InvitePhoneFragment_.super.clearChoicesAndNotifyDataChanged();
          }
        }

      }
      , 0);
    }
  }

  @Override
  protected void doSortResult(final ArrayList<DisplayUser> displayUserList, final Throwable e) {
    // Unlike the other UI methods, this one is always posted, even when called on the main thread.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        if (!viewDestroyed_) {
          InvitePhoneFragment_.super.doSortResult(displayUserList, e);
        }
      }

    }
    , 0);
  }

  @Override
  void onFinishSendInviteFG(final boolean success, final List<String> smsUserList) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.onFinishSendInviteFG(success, smsUserList);
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!viewDestroyed_) {
            InvitePhoneFragment_.super.onFinishSendInviteFG(success, smsUserList);
          }
        }

      }
      , 0);
    }
  }

  @Override
  void refreshMemberData(final SparseBooleanArray selectedCells, final Map<String, MemberReqStateFsm> getRes) {
    // Always posted to the main looper without a viewDestroyed_ check. Its task stays ahead of the
    // onFinishSendInviteFG post that sendInviteToServerBG makes next, so row states are set before
    // the choices are cleared.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        InvitePhoneFragment_.super.refreshMemberData(selectedCells, getRes);
      }

    }
    , 0);
  }

  @Override
  protected void bgLoad() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          InvitePhoneFragment_.super.bgLoad();
        } catch (Throwable e) {
          // A throwable from the task is handed to the default uncaught exception handler rather
          // than being lost inside the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  @Override
  void sendInviteToServerBG(final List<String> inviteeUids, final List<String> smsUserList) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          InvitePhoneFragment_.super.sendInviteToServerBG(inviteeUids, smsUserList);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<InvitePhoneFragment_.FragmentBuilder_, InvitePhoneFragment>
  {


    @Override
    public InvitePhoneFragment build() {
      InvitePhoneFragment_ fragment_ = new InvitePhoneFragment_();
      // The builder's argument bundle becomes the fragment's arguments, which init_ later reads
      // through injectFragmentArguments_.
      fragment_.setArguments(args);
      return fragment_;
    }

    public InvitePhoneFragment_.FragmentBuilder_ did(String did) {
      args.putString(DID_ARG, did);
      return this;
    }

    public InvitePhoneFragment_.FragmentBuilder_ tid(String tid) {
      args.putString(TID_ARG, tid);
      return this;
    }

    public InvitePhoneFragment_.FragmentBuilder_ selectedTid(String selectedTid) {
      args.putString(SELECTED_TID_ARG, selectedTid);
      return this;
    }

    public InvitePhoneFragment_.FragmentBuilder_ argInviteMessage(String argInviteMessage) {
      args.putString(ARG_INVITE_MESSAGE_ARG, argInviteMessage);
      return this;
    }

  }

}
