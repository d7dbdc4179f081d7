/*
 * Adds argument, bean and view wiring around SearchResultFragment. During onCreate, init_
 * registers the fragment with its own notifier, copies did, isFromMyWall, isFromMoment and tid
 * from the arguments into the parent's fields, and obtains the settings instance, all before
 * super.onCreate. After onViewCreated, the notifier calls onViewChanged, which binds the wall list
 * and empty view and then calls afterViews. The builder writes the same four keys that the
 * injector reads, so these constant names are the only link between the two.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PDRListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of SearchResultFragment that reads its arguments, injects the settings and binds the
 * result list; create it through builder() so did, tid and the scope flags are set before
 * afterViews starts the first search.
 */
public final class SearchResultFragment_
  extends SearchResultFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * The builder setters and injectFragmentArguments_ both use these keys. Changing a key on only
   * one side makes the value silently stay at the parent's default.
   */
  public static final String DID_ARG = "did";
  public static final String IS_FROM_MY_WALL_ARG = "isFromMyWall";
  public static final String IS_FROM_MOMENT_ARG = "isFromMoment";
  public static final String TID_ARG = "tid";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is saved here and restored after super.onCreate, so only the
    // registration in init_ is attached to this instance's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    // Returns null outside the window between onCreateView and onDestroyView.
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // The search-result layout is inflated only when the parent's onCreateView returns null,
      // with attachToRoot false.
      contentView_ = inflater.inflate(R.layout.bdd_749m1_search_result, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Bound views follow the view lifetime. When the view is recreated, onViewChanged assigns
    // fresh references and afterViews runs again.
    wallList = null;
    emptyView = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Arguments are copied before super.onCreate, so the parent's onCreate already sees did, tid
    // and both flags.
    injectFragmentArguments_();
    mSettings = SkyMobileSetting_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static SearchResultFragment_.FragmentBuilder_ builder() {
    return new SearchResultFragment_.FragmentBuilder_();
  }

  public <T> T getBean(Class<T> key) {
    return ((T) beans_.get(key));
  }

  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    wallList = ((PDRListView) hasViews.internalFindViewById(R.id.wall_list));
    emptyView = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_view));
    // afterViews runs only after both fields are assigned, but either one may be null if the
    // layout lacks its id.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // When there is no bundle, or a key is absent, the field keeps the value the parent class gave
    // it.
    if (args_!= null) {
      if (args_.containsKey(DID_ARG)) {
        did = args_.getString(DID_ARG);
      }
      if (args_.containsKey(IS_FROM_MY_WALL_ARG)) {
        isFromMyWall = args_.getBoolean(IS_FROM_MY_WALL_ARG);
      }
      if (args_.containsKey(IS_FROM_MOMENT_ARG)) {
        isFromMoment = args_.getBoolean(IS_FROM_MOMENT_ARG);
      }
      if (args_.containsKey(TID_ARG)) {
        tid = args_.getString(TID_ARG);
      }
    }
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<SearchResultFragment_.FragmentBuilder_, SearchResultFragment>
  {


    @Override
    public SearchResultFragment build() {
      SearchResultFragment_ fragment_ = new SearchResultFragment_();
      // The bundle filled by the setters below becomes the fragment's arguments, which
      // injectFragmentArguments_ reads during onCreate.
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Each setter writes into the shared args bundle and returns the builder so calls chain, e.g.
     * builder().did(a).tid(b).build(). Passing null still stores the key, so injection sets did to
     * null instead of keeping the parent's default.
     */
    public SearchResultFragment_.FragmentBuilder_ did(String did) {
      args.putString(DID_ARG, did);
      return this;
    }

    public SearchResultFragment_.FragmentBuilder_ isFromMyWall(boolean isFromMyWall) {
      args.putBoolean(IS_FROM_MY_WALL_ARG, isFromMyWall);
      return this;
    }

    public SearchResultFragment_.FragmentBuilder_ isFromMoment(boolean isFromMoment) {
      args.putBoolean(IS_FROM_MOMENT_ARG, isFromMoment);
      return this;
    }

    public SearchResultFragment_.FragmentBuilder_ tid(String tid) {
      args.putString(TID_ARG, tid);
      return this;
    }

  }

}
