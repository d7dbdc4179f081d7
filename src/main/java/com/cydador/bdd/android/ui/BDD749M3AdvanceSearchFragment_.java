/*
 * Extends the advance-search fragment by filling in its arguments, app-wide helpers, view fields
 * and click handlers. onCreate installs this fragment's own OnViewChangedNotifier while init_
 * registers the fragment as a listener, copies Bundle arguments into fields and fetches helper
 * instances; the previous notifier is then restored. onCreateView keeps the root view so
 * internalFindViewById can search it. onViewCreated fires the notifier, and onViewChanged binds
 * every view field and click handler before calling afterViews. onDestroyView drops those
 * references, and builder() stores arguments under the same keys injectFragmentArguments_ reads
 * back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.AdvanceSearchData;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD749M3AdvanceSearchFragment_
  extends BDD749M3AdvanceSearchFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * These key values match the string literals used by FragmentBuilder_ and
   * injectFragmentArguments_, so a key changed in one place but not the others means that argument
   * is silently never injected.
   */
  public static final String APP_CODE_ARG = "appCode";
  public static final String DEFAULT_EBO_ARG = "defaultEbo";
  public static final String IS_FROM_MOMENT_ARG = "isFromMoment";
  public static final String IS_FROM_MYSELF_ARG = "isFromMyself";
  public static final String IS_FROM_MY_WALL_ARG = "isFromMyWall";
  public static final String KEY_ARG = "key";
  public static final String TID_ARG = "tid";
  private View contentView_;
  /**
   * Holds the listeners registered while this notifier is current during onCreate; onViewCreated
   * fires it once the view exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * One bean per class key: putBean with a class already present replaces the old bean, and
   * getBean returns null for a class never stored.
   */
  private final Map<Class<?> , Object> BeanHolder_beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so the
    // swap must come before init_ and be undone after super.onCreate; otherwise this fragment
    // would register on another component's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    // init_ runs first, so argument fields and helpers such as mSettings and mBuddyDao are already
    // set when the base onCreate runs.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView and after onDestroyView there is no root view, so every lookup returns
    // null.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view returned by the base class takes precedence; the layout is inflated only when the
    // base returns null, with attachToRoot false because the fragment manager attaches the
    // returned view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.bdd_749m3_advance_search, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these references means a fragment kept after its view is destroyed does not hold
    // the old view tree; onViewChanged assigns them again when a new view is created.
    this.contentView_ = null;
    this.editPostId = null;
    this.tv_creator = null;
    this.tv_end_date = null;
    this.tv_start_date = null;
    this.edit_key = null;
    this.tv_service = null;
    this.tv_reset = null;
    this.layout_creator = null;
    this.layout_assignee = null;
    this.layout_status = null;
    this.layout_due_date = null;
    this.tv_assignee = null;
    this.tv_status = null;
    this.tv_date_from = null;
    this.tv_date_to = null;
    this.tv_due_date = null;
    this.text_assignee = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    app = CoreApplication_.getInstance();
    mSettings = SkyMobileSetting_.getInstance_(getActivity());
    mBuddyDao = BuddyDao_.getInstance_(getActivity());
    bam = BuddyAccountManager_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the base onViewCreated, so view fields and listeners are bound only once
    // contentView_ is set and internalFindViewById can find children.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static BDD749M3AdvanceSearchFragment_.FragmentBuilder_ builder() {
    return new BDD749M3AdvanceSearchFragment_.FragmentBuilder_();
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    BeanHolder_beans_.put(beanClass, bean);
  }

  public <T> T getBean(Class<T> beanClass) {
    // The unchecked cast is correct only when the bean was stored by putBean under the same class
    // key.
    return ((T) BeanHolder_beans_.get(beanClass));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    editPostId = ((EditText) hasViews.internalFindViewById(R.id.edit_post_id));
    tv_creator = ((TextView) hasViews.internalFindViewById(R.id.tv_creator));
    tv_end_date = ((TextView) hasViews.internalFindViewById(R.id.tv_end_date));
    tv_start_date = ((TextView) hasViews.internalFindViewById(R.id.tv_start_date));
    edit_key = ((EditText) hasViews.internalFindViewById(R.id.edit_key));
    tv_service = ((TextView) hasViews.internalFindViewById(R.id.tv_service));
    tv_reset = ((TextView) hasViews.internalFindViewById(R.id.tv_reset));
    layout_creator = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_creator));
    layout_assignee = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_assignee));
    layout_status = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_status));
    layout_due_date = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_due_date));
    tv_assignee = ((TextView) hasViews.internalFindViewById(R.id.tv_assignee));
    tv_status = ((TextView) hasViews.internalFindViewById(R.id.tv_status));
    tv_date_from = ((TextView) hasViews.internalFindViewById(R.id.tv_date_from));
    tv_date_to = ((TextView) hasViews.internalFindViewById(R.id.tv_date_to));
    tv_due_date = ((TextView) hasViews.internalFindViewById(R.id.tv_due_date));
    text_assignee = ((TextView) hasViews.internalFindViewById(R.id.text_assignee));
    {
      // This layout has no field; it is looked up only to attach the selectAppCode handler, and a
      // layout without it simply gets no handler.
      View view = hasViews.internalFindViewById(R.id.layout_item_type);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            BDD749M3AdvanceSearchFragment_.this.selectAppCode();
          }

        }
        );
      }
    }
    {
      // tv_status is looked up again for its listener; the null check skips wiring when the layout
      // lacks the view.
      TextView view = ((TextView) hasViews.internalFindViewById(R.id.tv_status));
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            BDD749M3AdvanceSearchFragment_.this.selectStatus();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.layout_creator);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            BDD749M3AdvanceSearchFragment_.this.selectCreator();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.layout_assignee);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            BDD749M3AdvanceSearchFragment_.this.selectAssignee();
          }

        }
        );
      }
    }
    {
      TextView view = ((TextView) hasViews.internalFindViewById(R.id.tv_start_date));
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            BDD749M3AdvanceSearchFragment_.this.selectStartDate();
          }

        }
        );
      }
    }
    {
      TextView view = ((TextView) hasViews.internalFindViewById(R.id.tv_end_date));
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            BDD749M3AdvanceSearchFragment_.this.selectEndDate();
          }

        }
        );
      }
    }
    {
      TextView view = ((TextView) hasViews.internalFindViewById(R.id.tv_date_from));
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            BDD749M3AdvanceSearchFragment_.this.selectDateFrom();
          }

        }
        );
      }
    }
    {
      TextView view = ((TextView) hasViews.internalFindViewById(R.id.tv_date_to));
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            BDD749M3AdvanceSearchFragment_.this.selectDateTo();
          }

        }
        );
      }
    }
    // Called last, so afterViews can use every field and click handler bound above.
    afterViews();
  }

  private void injectFragmentArguments_() {
    // With no argument Bundle, every field keeps its default from the base class. Each key is
    // checked separately, so only arguments the builder actually set overwrite a field.
    Bundle args_ = getArguments();
    if (args_!= null) {
      if (args_.containsKey("key")) {
        key = args_.getString("key");
      }
      if (args_.containsKey("appCode")) {
        appCode = args_.getString("appCode");
      }
      if (args_.containsKey("isFromMyWall")) {
        isFromMyWall = args_.getBoolean("isFromMyWall");
      }
      if (args_.containsKey("isFromMoment")) {
        isFromMoment = args_.getBoolean("isFromMoment");
      }
      if (args_.containsKey("isFromMyself")) {
        isFromMyself = args_.getBoolean("isFromMyself");
      }
      if (args_.containsKey("defaultEbo")) {
        // A value of another type stored under this key throws ClassCastException here.
        defaultEbo = ((AdvanceSearchData) args_.getSerializable("defaultEbo"));
      }
      if (args_.containsKey("tid")) {
        tid = args_.getString("tid");
      }
    }
  }

  /**
   * Each setter writes one key into the inherited args Bundle and returns this, so calls can be
   * chained before build(); setting the same key twice keeps the last value.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, BDD749M3AdvanceSearchFragment>
  {


    @Override
    public BDD749M3AdvanceSearchFragment build() {
      BDD749M3AdvanceSearchFragment_ fragment_ = new BDD749M3AdvanceSearchFragment_();
      // Arguments are attached before the fragment is returned, so injectFragmentArguments_ finds
      // them when onCreate runs.
      fragment_.setArguments(args);
      return fragment_;
    }

    public BDD749M3AdvanceSearchFragment_.FragmentBuilder_ key(String key) {
      args.putString("key", key);
      return this;
    }

    public BDD749M3AdvanceSearchFragment_.FragmentBuilder_ appCode(String appCode) {
      args.putString("appCode", appCode);
      return this;
    }

    public BDD749M3AdvanceSearchFragment_.FragmentBuilder_ isFromMyWall(boolean isFromMyWall) {
      args.putBoolean("isFromMyWall", isFromMyWall);
      return this;
    }

    public BDD749M3AdvanceSearchFragment_.FragmentBuilder_ isFromMoment(boolean isFromMoment) {
      args.putBoolean("isFromMoment", isFromMoment);
      return this;
    }

    public BDD749M3AdvanceSearchFragment_.FragmentBuilder_ isFromMyself(boolean isFromMyself) {
      args.putBoolean("isFromMyself", isFromMyself);
      return this;
    }

    public BDD749M3AdvanceSearchFragment_.FragmentBuilder_ defaultEbo(AdvanceSearchData defaultEbo) {
      args.putSerializable("defaultEbo", defaultEbo);
      return this;
    }

    public BDD749M3AdvanceSearchFragment_.FragmentBuilder_ tid(String tid) {
      args.putString("tid", tid);
      return this;
    }

  }

}
