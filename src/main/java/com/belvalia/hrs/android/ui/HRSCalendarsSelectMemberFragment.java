/*
 * Loads the tenant's active employees. On done, it sends one batch request that assigns each
 * checked member to the calendar list calListOid, and finishes the activity with RESULT_OK when
 * the request succeeds.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Context;

import com.belvalia.hrs.android.data.BatchChgCalListParamData;
import com.belvalia.hrs.android.data.EmployeeBatchChgEmpCalendarListArgData;
import com.belvalia.hrs.android.resource.HRS731MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.ui.SelectAssigneeData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HRSCalendarsSelectMemberFragment extends HRSBaseSelectMemberFragment {
  /**
   * Target calendar list, copied into every batch parameter.
   */
  protected Integer calListOid;

  @Override
  protected void bgLoad() {
    Ids ids = new Ids().tid(tid);

    // Results are delivered to the inherited callback.
    RestRscHolder.getObjectMap(HRS731MRsc.class).listActiveEmpAsync(ids, callback);

    // The flag is set on every load, after the request has been issued.
    isFromCalendarSelect = true;
  }

  @Override
  protected void onDoneClicked() {
    // getCheckedItem comes from the parent class.
    List<SelectAssigneeData> selectDataList = getCheckedItem();

    new AddCalendarsMemberTask(getActivity(), selectDataList).execute();
  }

  private class AddCalendarsMemberTask extends AccAsyncTask<Void, Void, RestResult<Object>> {

    private List<SelectAssigneeData>      selectDataList;

    private AddCalendarsMemberTask(Context context, List<SelectAssigneeData> selectDataList) {
      super(context);
      this.selectDataList = selectDataList;
    }

    @Override
    protected RestResult<Object> doInBackground(Void... arg0) {
      Ids ids = new Ids().tid(HRSCalendarsSelectMemberFragment.this.tid);
      EmployeeBatchChgEmpCalendarListArgData arg = new EmployeeBatchChgEmpCalendarListArgData();
      List<BatchChgCalListParamData> paramList = new ArrayList<>();

      for (SelectAssigneeData data : selectDataList) {
        BatchChgCalListParamData param = new BatchChgCalListParamData();

        // Members with an account are identified by uid, others by employee oid
        if (StringUtil.isNonEmpty(data.getUid())) {
          param.userUid = data.getUid();
        } else {
          // The cast narrows getUserOid to int before it is stored.
          param.empOid = (int)data.getUserOid();
        }

        param.calListOid = HRSCalendarsSelectMemberFragment.this.calListOid;

        paramList.add(param);
      }

      arg.param = paramList;

      // Blocking call made from the task's background step; its result goes to onPostExecute.
      return RestRscHolder.getObjectMap(HRS731MRsc.class).batchChgEmpCalendarListSync(arg, ids);
    }

    @Override
    protected void onPostExecute(RestResult<Object> result) {
      // As with departments, the activity is closed with RESULT_OK only on success, if it
      // still exists.
      super.onPostExecute(result);

      Activity activity = HRSCalendarsSelectMemberFragment.this.getActivity();
      if (activity != null && result.isSuccess()) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
      }
    }
  }
}
