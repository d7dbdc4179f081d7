/*
 * Extends BDD779M2ProcessLogsFragment to fill in its three string arguments and its list view
 * before the parent's afterViews runs. onCreate makes this fragment's own notifier current,
 * registers the fragment and reads the arguments, runs the parent's onCreate, and then restores
 * the previous notifier. After the view is created, onViewChanged binds mPdrListView and calls
 * afterViews, which starts the first log load. FragmentBuilder_ puts procInstId, tid and appCode
 * into the argument bundle and creates this subclass.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvovo.ama.widget.PDRListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD779M2ProcessLogsFragment_
  extends BDD779M2ProcessLogsFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Shared between the builder's setters and injectFragmentArguments_, so both read and write the
   * same bundle entries.
   */
  public final static String APP_CODE_ARG = "appCode";
  public final static String PROC_INST_ID_ARG = "procInstId";
  public final static String TID_ARG = "tid";
  /**
   * Holds the inflated root; internalFindViewById returns null while it is null.
   */
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bean storage keyed by class; a later putBean for the same type overwrites the earlier one.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration inside init_ attaches to the notifier made current here; the previous one is
    // restored once the parent's onCreate has run.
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
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Clearing mPdrListView makes the callback's null checks skip the refresh indicator for a
    // response that arrives after the view is gone.
    mPdrListView = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Arguments are read here, before the parent's onCreate, so the fields are set before any load
    // starts.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This triggers onViewChanged, which calls afterViews and so sends the first request.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static BDD779M2ProcessLogsFragment_.FragmentBuilder_ builder() {
    return new BDD779M2ProcessLogsFragment_.FragmentBuilder_();
  }

  @SuppressWarnings({
    "unchecked",
    "TypeParameterUnusedInFormals"
  })
  @Override
  public<T> T getBean(Class<T> beanType) {
    return ((T) beans_.get(beanType));
  }

  @Override
  public<T> void putBean(Class<T> beanType, T bean) {
    beans_.put(beanType, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // android.R.id.list is the id ListFragment uses for its list; the cast assumes the layout
    // places a PDRListView there.
    mPdrListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
    // afterViews runs only after mPdrListView is assigned, because it configures that view
    // straight away.
    afterViews();
  }

  private void injectFragmentArguments_() {
    // Keys that are absent leave the field null, and loadData then sends that null value in its
    // request.
    Bundle args = getArguments();
    if (args!= null) {
      if (args.containsKey(PROC_INST_ID_ARG)) {
        procInstId = args.getString(PROC_INST_ID_ARG);
      }
      if (args.containsKey(TID_ARG)) {
        tid = args.getString(TID_ARG);
      }
      if (args.containsKey(APP_CODE_ARG)) {
        appCode = args.getString(APP_CODE_ARG);
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<BDD779M2ProcessLogsFragment_.FragmentBuilder_, BDD779M2ProcessLogsFragment>
  {


    @Override
    public BDD779M2ProcessLogsFragment build() {
      // Creating the subclass makes sure the arguments set through this builder are read back in
      // onCreate.
      BDD779M2ProcessLogsFragment_ fragment_ = new BDD779M2ProcessLogsFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Each setter stores one string under its key and returns the builder for chaining.
     */
    public BDD779M2ProcessLogsFragment_.FragmentBuilder_ procInstId(String procInstId) {
      args.putString(PROC_INST_ID_ARG, procInstId);
      return this;
    }

    public BDD779M2ProcessLogsFragment_.FragmentBuilder_ tid(String tid) {
      args.putString(TID_ARG, tid);
      return this;
    }

    public BDD779M2ProcessLogsFragment_.FragmentBuilder_ appCode(String appCode) {
      args.putString(APP_CODE_ARG, appCode);
      return this;
    }

  }

}
