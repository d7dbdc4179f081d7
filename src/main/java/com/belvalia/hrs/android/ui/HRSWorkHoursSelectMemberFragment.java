/*
 * Member picker that lists active employees for tid and, when done is tapped, sends every checked
 * member in one batch request that gives each of them newCustWorkTimeSlotOid. bgLoad builds an Ids
 * from tid and starts the async listing with the inherited callback;
 * HRSWorkHoursSelectMemberFragment_ runs it on a background executor. onDoneClicked passes the
 * checked items to AddWorkHoursMemberTask, whose doInBackground builds one parameter per member
 * and calls the synchronous batch endpoint, and whose onPostExecute closes the activity on
 * success.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Context;

import com.belvalia.hrs.android.data.BatchChgCustWorkTimeParamData;
import com.belvalia.hrs.android.data.EmployeeBatchChgEmpCustWorkTimeArgData;
import com.belvalia.hrs.android.resource.HRS780MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.ui.SelectAssigneeData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HRSWorkHoursSelectMemberFragment extends HRSBaseSelectMemberFragment {

    /**
     * Slot given to every selected member; set from the fragment arguments by the subclass and
     * null if none was passed.
     */
    protected Integer newCustWorkTimeSlotOid;

    @Override
    protected void bgLoad() {
        Ids ids = new Ids().tid(tid);
        RestRscHolder.getObjectMap(HRS780MRsc.class).listActiveEmpAsync(ids, callback);
    }

    @Override
    protected void onDoneClicked() {
        List<SelectAssigneeData> checkedItem = getCheckedItem();
        new AddWorkHoursMemberTask(getActivity(), checkedItem).execute();
    }

    private class AddWorkHoursMemberTask extends AccAsyncTask<Void, Void, RestResult<Object>> {

        private List<SelectAssigneeData> selectDataList;

        private AddWorkHoursMemberTask(Context context, List<SelectAssigneeData> selectDataList) {
            super(context);
            this.selectDataList = selectDataList;
        }

        @Override
        protected RestResult<Object> doInBackground(Void... args) {
            Ids ids = new Ids().tid(HRSWorkHoursSelectMemberFragment.this.tid);
            EmployeeBatchChgEmpCustWorkTimeArgData argData = new EmployeeBatchChgEmpCustWorkTimeArgData();

            // One entry per checked member, in list order; an empty selection still sends a
            // request, with an empty list.
            List<BatchChgCustWorkTimeParamData> paramList = new ArrayList<BatchChgCustWorkTimeParamData>();
            for (SelectAssigneeData selectData : selectDataList) {
                BatchChgCustWorkTimeParamData paramData = new BatchChgCustWorkTimeParamData();
                // Members with a user account are identified by uid, others by employee oid
                if (StringUtil.isNonEmpty(selectData.getUid())) {
                    paramData.userUid = selectData.getUid();
                }
                else {
                    paramData.empOid = (int) selectData.getUserOid();
                }
                // Read from the outer fragment when the task runs, so every entry carries the same
                // slot.
                paramData.newCustWorkTimeSlotOid = HRSWorkHoursSelectMemberFragment.this.newCustWorkTimeSlotOid;
                paramList.add(paramData);
            }
            argData.param = paramList;


            // A blocking call is acceptable here because doInBackground runs off the main thread;
            // its result goes to onPostExecute.
            return RestRscHolder.getObjectMap(HRS780MRsc.class).batchChgEmpCustWorkTimeSync(argData, ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);

            Activity activity = HRSWorkHoursSelectMemberFragment.this.getActivity();

            // The fragment may already be detached by the time the task finishes. In that case,
            // nothing is set; nor is it when the request failed.
            if (activity!= null && result.isSuccess()) {
                // RESULT_OK is set on success; the original intent is handed back unchanged.
                activity.setResult(Activity.RESULT_OK, activity.getIntent());

                activity.finish();
            }
        }
    }

}
