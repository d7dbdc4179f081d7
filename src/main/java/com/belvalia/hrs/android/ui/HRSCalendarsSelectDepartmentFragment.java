/*
 * Shows the tenant's active departments as a searchable checklist sorted by name, and links the
 * checked ones to one calendar list. bgLoad starts an asynchronous fetch. Its callback passes both
 * cached and fresh results through refreshData, which builds SelectDepartmentData items, flags
 * those whose oid is in selectedDepOidList as added, and hands the items to onLoadingComplete.
 * Pressing done collects the checked items through getCheckedItems and runs
 * AddWorkHoursDepartmentTask, which sends one batch request and closes the activity when it
 * succeeds.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.belvalia.hrs.android.data.BatchChgCalListParamData;
import com.belvalia.hrs.android.data.DepartmentBatchChgDepCalendarListArgData;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.resource.HRS731MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.SelectDepartmentData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Lets the user pick departments and assigns each checked one to the calendar list calListOid in a
 * single batch request, then finishes the host activity with RESULT_OK once it succeeds.
 */
public class HRSCalendarsSelectDepartmentFragment extends BaseSelectMemberFragment {
  /**
   * Calendar list that every checked department is assigned to; it is copied unchanged into each
   * batch parameter, and stays null if no calListOid argument was given.
   */
  protected Integer calListOid;

  /**
   * Used only to look up the action bar subtitle in prepare.
   */
  protected GroupDao groupDao;

  /**
   * Oids of departments to show as already added; null when the argument is absent, which
   * refreshData checks before use.
   */
  protected ArrayList<Integer> selectedDepOidList;

  @Override
  protected void initViews() {
    super.initViews();
    // The send-assign button starts out disabled.
    setSendAssignButtonEnable(false);
  }

  @Override
  protected void prepare() {
    String title = getString(com.belvalia.bdd.R.string.bdd_856m_1_header_chooseDept);
    // The subtitle lookup uses tid when it is non-empty and falls back to did otherwise.
    String subTitle = groupDao.getTenantName(StringUtil.isNonEmpty(tid) ? tid : did);

    setCustomActionBar(title, subTitle, getString(com.belvalia.bdd.R.string.bdd_system_common_btn_save));

    setPlaceholderTextOfSearchBar(getString(com.belvalia.bdd.R.string.bdd_749m_1_hint_searchMembers));
    // Removes the separators between list rows.
    mPDRListView.setDivider(null);
  }

  @Override
  protected void bgLoad() {
    Ids ids = new Ids().tid(tid);

    // The first argument is passed as null, and results arrive through callback below rather than
    // as a return value.
    RestRscHolder.getObjectMap(HRS731MRsc.class).listActiveAsync(null, ids, callback);
  }

  /**
   * Both the cached result and the network result go through refreshData, so the list can be
   * filled twice: first from the cache, then replaced by the fresh data. A null entity leaves the
   * current list unchanged.
   */
  CacheFirstApiCallback<List<DepartmentEbo>> callback = new CacheFirstApiCallback<List<DepartmentEbo>>(this){
    @Override
    public void onCacheFound(RestResult<List<DepartmentEbo>> result) {
      if (result.getEntity() != null)
        refreshData(result.getEntity());
    }

    @Override
    public void onSuccess(RestResult<List<DepartmentEbo>> result) {
      if (result.getEntity() != null)
        refreshData(result.getEntity());
    }

    @Override
    public void onFinished() {
      super.onFinished();

      // The refresh indicator is stopped only while the fragment is still attached to an activity.
      if (HRSCalendarsSelectDepartmentFragment.this.getActivity() != null)
        mPDRListView.stopRefresh();
    }
  };

  /**
   * Orders departments by name through ComparisonUtils; it is static, so one instance serves every
   * fragment.
   */
  private static final Comparator<DepartmentEbo> comparator = (o1, o2) -> {
    return ComparisonUtils.compareAlphabetically(o1.name, o2.name);
  };

  @Override
  protected View getAdapterItemView(Context context) {
    return SelectDepartmentItemView_.build(context);
  }

  @Override
  protected boolean filter(SelectOptionItem obj, String searchPattern) {
    // Rows that are not departments, or that have an empty name, never match. The name is
    // lowercased before the substring test, so a lowercase pattern such as "sal" matches a
    // department named "Sales".
    if (!(obj instanceof SelectDepartmentData))
      return false;

    SelectDepartmentData data = (SelectDepartmentData)obj;

    if (StringUtil.isEmpty(data.getName()))
      return false;

    boolean isContain = data.getName().toLowerCase().contains(searchPattern);

    return isContain;
  }

  protected void refreshData(List<DepartmentEbo> entity) {
    if (entity == null)
      return;

    // Sorts the given list in place, so the caller's list is reordered as well.
    Collections.sort(entity, comparator);

    List<SelectOptionItem> itemList = new ArrayList<SelectOptionItem>();

    for (DepartmentEbo ebo : entity) {
      SelectDepartmentData data = new SelectDepartmentData();
      data.setName(ebo.name);
      data.setSubDescription(ebo.calListName);
      data.setDepOid(ebo.depOid);

      // Mark departments that were already selected by the caller
      if (null != selectedDepOidList && selectedDepOidList.size() > 0)
        for (Integer tmp : selectedDepOidList)
          if (tmp.equals(data.getDepOid())) {
            data.setAdded(true);
            break;
          }

      itemList.add(data);
    }

    // Passes the full, unfiltered item list with a null error.
    onLoadingComplete(itemList, null);
  }

  @Override
  protected void onDoneClicked() {
    // An empty selection still starts the task, which then sends a batch with an empty parameter
    // list.
    List<SelectDepartmentData> selectDataList = getCheckedItems();

    new AddWorkHoursDepartmentTask(getActivity(), selectDataList).execute();
  }

  @Override
  protected List<String> getAlreadySelectedUidList() {
    // No uids are pre-selected through this route; departments that are already linked are marked
    // in refreshData instead.
    return new ArrayList<String>();
  }

  /**
   * Sends one batch request linking every checked department to calListOid, and finishes the
   * activity on success.
   */
  private class AddWorkHoursDepartmentTask extends AccAsyncTask<Void, Void, RestResult<Object>> {

    private List<SelectDepartmentData>      selectDataList;

    private AddWorkHoursDepartmentTask(Context context, List<SelectDepartmentData> selectDataList) {
      super(context);
      this.selectDataList = selectDataList;
    }

    @Override
    protected RestResult<Object> doInBackground(Void... arg0) {
      Ids ids = new Ids().tid(HRSCalendarsSelectDepartmentFragment.this.tid);
      DepartmentBatchChgDepCalendarListArgData arg = new DepartmentBatchChgDepCalendarListArgData();
      List<BatchChgCalListParamData> paramList = new ArrayList<>();

      // Builds one parameter per checked department. For example, three checked departments and a
      // calListOid of 7 give three entries, each with its own depOid and a calListOid of 7.
      for (SelectDepartmentData data : selectDataList) {
        BatchChgCalListParamData param = new BatchChgCalListParamData();
        param.depOid = data.getDepOid();
        param.calListOid = HRSCalendarsSelectDepartmentFragment.this.calListOid;

        paramList.add(param);
      }

      arg.param = paramList;

      // The blocking Sync variant is used because this runs as the task's background step.
      return RestRscHolder.getObjectMap(HRS731MRsc.class).batchChgDepCalendarListSync(arg, ids);
    }

    @Override
    protected void onPostExecute(RestResult<Object> result) {
      super.onPostExecute(result);

      // The activity is closed with RESULT_OK only on success, as long as it still exists; on
      // failure it stays open, the error having been shown by the global REST error handler.
      Activity activity = HRSCalendarsSelectDepartmentFragment.this.getActivity();
      if (activity != null && result.isSuccess()) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
      }
    }
  }

  @Override
  protected boolean isSelectedDefaultCellAlreadyChanged() {
    return false;
  }

  /**
   * Copies only the SelectDepartmentData entries of the adapter's selection into a new list, in
   * the order getSelectedItems returns them.
   */
  protected List<SelectDepartmentData> getCheckedItems() {
    List<SelectDepartmentData> selectDataList = new ArrayList<>();

    for (SelectOptionItem item : getSelectOptionAdapter().getSelectedItems())
      if (item instanceof SelectDepartmentData)
        selectDataList.add((SelectDepartmentData)item);

    return selectDataList;
  }
}
