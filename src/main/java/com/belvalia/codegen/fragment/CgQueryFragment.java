/*
 * Base for query pages that hands view setup and options-menu work to a simple or an advanced
 * QueryPageImpl, chosen from the page metadata. onCreate reads the query bean, the field data
 * source and the kept special-widget state from the fragment arguments, and creates a new query
 * bean when none is passed. onViewCreated picks the mode and builds impl before the superclass
 * sets up the view, then gives impl the same view and state. A hint set with setSimpleHintText
 * before the view is created becomes the simple query's search text.
 */
package com.belvalia.codegen.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Map;

public abstract class CgQueryFragment<EBO extends BaseQueryBean, RSC, QB extends EBO>
    extends CgBaseFragment<EBO, RSC, QB, CgBaseFragment.NoState> {

  //Simple or Advance Query
  private QueryPageImpl<EBO, RSC, QB> impl;

  /**
   * Argument and result keys; onCreate reads the three ARG_ keys.
   */
  public static final String ARG_FIELD_DATASOURCE = "ARG_FIELD_DATASOURCE";
  public static final String ARG_QUERY_BEAN = "ARG_QUERY_BEAN";
  public static final String RESULT_QUERY_BEAN = "RESULT_QUERY_BEAN";
  public static final String ARG_4_SPECIAL_WIDGE_KEEP_STATE = "ARG_4_SPECIAL_WIDGE_KEEP_STATE";
  public static final String RESULT_SEARCH_HINT = "RESULT_SEARCH_HINT";

  private enum Mode {
    Simple, Advance;
  }
  /**
   * Stays Simple until onViewCreated decides the mode; setActivityTitle lets the superclass set a
   * title only in Advance mode.
   */
  private Mode mode = Mode.Simple;

  private QB queryBean;
  private Map<String, List<?>> fieldDataSource;
  private Map<String, LabelValueBean> keepSpecial;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    // With no arguments at all, queryBean stays null rather than being created.
    if (args != null) {
      if (args.containsKey(ARG_QUERY_BEAN)) {
        queryBean = (QB) args.getSerializable(ARG_QUERY_BEAN);
      } else {
        queryBean = createNewQueryBean();
      }
      if (args.containsKey(ARG_4_SPECIAL_WIDGE_KEEP_STATE)) {
        keepSpecial = (Map<String, LabelValueBean>) args
            .getSerializable(ARG_4_SPECIAL_WIDGE_KEEP_STATE);
      }

      // Read without a key check, so a missing key leaves fieldDataSource null.
      fieldDataSource = (Map<String, List<?>>) args
          .getSerializable(ARG_FIELD_DATASOURCE);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    mode = determineExecutionMode();
    if (mode == Mode.Simple) {
      impl = createSimpleQueryPageImpl();
    } else {
      impl = createAdvanceQueryImpl();
    }

    super.onViewCreated(view, savedInstanceState);
    impl.onViewCreated(view, savedInstanceState);

    // The cast assumes Simple mode built impl with createSimpleQueryPageImpl, so an override of
    // that method must return a SimpleQueryImpl.
    if (mode == Mode.Simple && StringUtil.isNonEmpty(simpleHint)) {
      SimpleQueryImpl simpleQueryImpl = (SimpleQueryImpl<EBO, RSC, QB>)impl;
      simpleQueryImpl.setSearchText(simpleHint);
    }
  }

  /**
   * Only applied in onViewCreated, so it must be set before the view is created to take effect.
   */
  private String simpleHint;
  public void setSimpleHintText(String simpleHint) {
    this.simpleHint = simpleHint;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    impl.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // When impl handles the item this returns true.
    boolean result = impl.onOptionsItemSelected(item);
    // impl gets the item first; the superclass only sees items that impl does not handle.
    if (!result) {
      return super.onOptionsItemSelected(item);
    } else {
      return true;
    }
  }

  /**
   * Subclasses can override these factories to supply their own behaviour for either mode.
   */
  protected QueryPageImpl<EBO, RSC, QB> createSimpleQueryPageImpl() {
    return new SimpleQueryImpl<EBO, RSC, QB>(this);
  }

  protected QueryPageImpl<EBO, RSC, QB> createAdvanceQueryImpl() {
    return new AdvanceQueryImpl<EBO, RSC, QB>(this);
  }

  private Mode determineExecutionMode() {
    if (getCgPage().isSimpleQueryPage()) {
      return Mode.Simple;
    } else {
      return Mode.Advance;
    }
  }

  @Override
  protected void setActivityTitle() {
    if (mode == Mode.Advance) {
      super.setActivityTitle();
    }
  }

  protected QB getQueryBean() {
    return queryBean;
  }

  public Map<String, List<?>> getFieldDataSource() {
    return fieldDataSource;
  }

  public Map<String, LabelValueBean> getKeepSpecial() {
    return keepSpecial;
  }
}
