/*
 * Runs the member picker fragment inside the Android lifecycle using AndroidAnnotations helpers.
 * onCreate temporarily installs this fragment's own OnViewChangedNotifier, then runs init_ and
 * restores the previous notifier. init_ registers for view callbacks, copies did, tid, selectedTid
 * and uid from the arguments bundle, and fetches the application and DAO singletons. After the
 * view is created, onViewChanged looks up the four widgets and calls initViews. Four UI methods
 * are forced onto the main thread and skipped once viewDestroyed_ is set, while FragmentBuilder_
 * builds instances carrying those same argument keys.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonSearchSelectMemberFragment_
    extends CommonSearchSelectMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Argument bundle keys; the injector and the builder below use the same literal strings, so
   * changing one means changing all three places.
   */
  public static final String DID_ARG = "did";
  public static final String SELECTED_TID_ARG = "selectedTid";
  public static final String TID_ARG = "tid";
  public static final String UID_ARG = "uid";

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ =
      new OnViewChangedNotifier();

  /**
   * Backing store for BeanHolder: getBean returns whatever putBean stored for that class, or null
   * if nothing was stored.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  /**
   * Starts true so UI updates requested before onCreateView are dropped; it is volatile because
   * the flag is also read inside tasks posted from other threads.
   */
  private volatile boolean viewDestroyed_ = true;

  private void init_(Bundle savedInstanceState) {
    // At this point the current notifier is onViewChangedNotifier_, because onCreate swapped it in
    // before calling init_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Arguments are copied before super.onCreate runs, so base-class setup already sees did, tid,
    // selectedTid and uid.
    injectFragmentArguments_();
    mApp = CoreApplication_.getInstance();
    groupDao = GroupDao_.getInstance_(getActivity());
    memberDao = MemberDao_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Firing the notifier here, once the view exists, is what triggers onViewChanged and the
    // widget lookups.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Cleared only after the base view is created, so the UI methods below start running from this
    // point.
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Widget references are dropped with the view so stale views are not kept, and the flag makes
    // pending UI tasks return without doing anything.
    emptyPage = null;
    progressBar = null;
    mIconSearchView = null;
    mPDRListView = null;
    viewDestroyed_ = true;
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings({
      "unchecked",
      "TypeParameterUnusedInFormals"
  })
  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Lookups before onCreateView or after onDestroyView return null instead of searching a view
    // that does not exist.
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so the swap only affects
    // registrations made during this fragment's creation.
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
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
    progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
    mIconSearchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
    mPDRListView = ((PDRListView) hasViews.internalFindViewById(R.id.member_list));
    // initViews runs only after all four widget fields are assigned, since it may use any of them.
    initViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Keys that are absent leave their fields unchanged, and a null bundle leaves all four as they
    // were.
    if (args_!= null) {
      if (args_.containsKey("did")) {
        did = args_.getString("did");
      }
      if (args_.containsKey("tid")) {
        tid = args_.getString("tid");
      }
      if (args_.containsKey("selectedTid")) {
        selectedTid = args_.getString("selectedTid");
      }
      if (args_.containsKey("uid")) {
        uid = args_.getString("uid");
      }
    }
  }

  @Override
  protected void selectAllMember() {
    // On the main thread the call runs at once. From any other thread it is posted through
    // UiThreadExecutor with no delay. The flag is checked again inside the task, because the view
    // may be destroyed between posting the task and running it.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.selectAllMember();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        public void run() {
          if (!viewDestroyed_) {
            CommonSearchSelectMemberFragment_.super.selectAllMember();
          }
        }
      }, 0L);
    }
  }

  @Override
  protected void updateSelectedCount() {
    // Same main-thread routing and destroyed-view check as selectAllMember.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.updateSelectedCount();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        public void run() {
          if (!viewDestroyed_) {
            CommonSearchSelectMemberFragment_.super.updateSelectedCount();
          }
        }
      }, 0L);
    }
  }

  @Override
  protected void updateCustomActionBar() {
    // Same main-thread routing and destroyed-view check as selectAllMember.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.updateCustomActionBar();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        public void run() {
          if (!viewDestroyed_) {
            CommonSearchSelectMemberFragment_.super.updateCustomActionBar();
          }
        }
      }, 0L);
    }
  }

  @Override
  protected void clearChoices() {
    // Same main-thread routing and destroyed-view check as selectAllMember.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewDestroyed_) {
        super.clearChoices();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        public void run() {
          if (!viewDestroyed_) {
            CommonSearchSelectMemberFragment_.super.clearChoices();
          }
        }
      }, 0L);
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, CommonSearchSelectMemberFragment> {


    @Override
    public CommonSearchSelectMemberFragment build() {
      // The runtime subclass is built but returned as the base type, and it receives the bundle
      // filled by the setter methods below.
      CommonSearchSelectMemberFragment_ fragment_ = new CommonSearchSelectMemberFragment_();
      fragment_.setArguments(args);
      return fragment_ ;
    }

    public FragmentBuilder_ did(String did) {
      args.putString("did", did);
      return this;
    }

    public FragmentBuilder_ tid(String tid) {
      args.putString("tid", tid);
      return this;
    }

    public FragmentBuilder_ selectedTid(String selectedTid) {
      args.putString("selectedTid", selectedTid);
      return this;
    }

    public FragmentBuilder_ uid(String uid) {
      args.putString("uid", uid);
      return this;
    }

  }

}
