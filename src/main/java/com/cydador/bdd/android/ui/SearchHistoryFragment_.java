/*
 * Extends SearchHistoryFragment with view handling. It inflates the search-history layout unless
 * the parent supplies a view, and after onViewCreated it looks up the list and empty view into the
 * parent's fields and calls initViews. During onCreate, this instance's notifier is current while
 * init_ registers the listener and sets bam; the previous notifier is restored afterwards.
 * onDestroyView nulls the cached view and both bound fields, so those fields hold views only
 * between onViewChanged and onDestroyView.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of SearchHistoryFragment that injects the account manager and binds the list and its
 * empty view, then runs initViews.
 */
public final class SearchHistoryFragment_
  extends SearchHistoryFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The returned notifier is the one that was current before, and it is put back after
    // super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, which reads bam for the user id.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before the view exists or after it is destroyed, this returns null, and the casts in
    // onViewChanged then store null fields.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // attachToRoot is false because the fragment manager adds the returned view to the
      // container.
      contentView_ = inflater.inflate(R.layout.bdd_749m1_search_history, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    listView = null;
    emptyView = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    bam = BuddyAccountManager_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The notifier fires only after super.onViewCreated, so the parent's own onViewCreated runs
    // while listView and emptyView are still null.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static SearchHistoryFragment_.FragmentBuilder_ builder() {
    return new SearchHistoryFragment_.FragmentBuilder_();
  }

  public <T> T getBean(Class<T> key) {
    return ((T) beans_.get(key));
  }

  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // If the layout uses another widget type under either id, these casts throw
    // ClassCastException.
    listView = ((ListView) hasViews.internalFindViewById(R.id.list_view));
    emptyView = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_view));
    initViews();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<SearchHistoryFragment_.FragmentBuilder_, SearchHistoryFragment>
  {


    @Override
    public SearchHistoryFragment build() {
      SearchHistoryFragment_ fragment_ = new SearchHistoryFragment_();
      // setArguments keeps the builder's bundle as the fragment's arguments, and getArguments()
      // returns it again after recreation.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
