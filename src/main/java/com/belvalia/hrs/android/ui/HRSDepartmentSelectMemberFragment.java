/*
 * Loads the team's active employees for the picker, then sends one batch department-change request
 * for the checked entries. The request runs in an AccAsyncTask off the main thread, and the result
 * is handled in onPostExecute.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Context;

import com.belvalia.hrs.android.data.BatchChgDepParamData;
import com.belvalia.hrs.android.data.EmployeeBatchChgDepArgData;
import com.belvalia.hrs.android.resource.HRS750MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.ui.SelectAssigneeData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Member picker that moves the chosen employees into department depOid and then closes the
 * activity with RESULT_OK once the move succeeds.
 */
public class HRSDepartmentSelectMemberFragment extends HRSBaseSelectMemberFragment {
    protected Integer depOid;

    /**
     * listActiveEmpAsync delivers its result to the inherited callback.
     * HRSDepartmentSelectMemberFragment_ overrides this method to run it on a background executor.
     */
    @Override
    protected void bgLoad() {
        Ids ids = new Ids().tid(tid);
        RestRscHolder.getObjectMap(HRS750MRsc.class).listActiveEmpAsync(ids, callback);
    }

    @Override
    protected void onDoneClicked() {
        List<SelectAssigneeData> selectDataList = getCheckedItem();

        // The checked items are read on the main thread before the task starts, so later changes
        // to the selection do not affect the request.
        new AddDepMemberTask(getActivity(), selectDataList).execute();
    }

    private class AddDepMemberTask extends AccAsyncTask<Void, Void, RestResult<Object>> {
        private List<SelectAssigneeData> selectDataList;

        private AddDepMemberTask(Context context, List<SelectAssigneeData> selectDataList) {
            super(context);
            this.selectDataList = selectDataList;
        }

        @Override
        protected RestResult<Object> doInBackground(Void... params) {
            Ids ids = new Ids().tid(tid);
            EmployeeBatchChgDepArgData argData = new EmployeeBatchChgDepArgData();

            List<BatchChgDepParamData> dataList = new ArrayList<>();

            // Builds one entry per selected person, so an empty selection still sends a request
            // with an empty list.
            for (SelectAssigneeData selectAssigneeData : selectDataList) {
                BatchChgDepParamData data = new BatchChgDepParamData();

                // The uid is used when it is present; otherwise the employee oid is used. The
                // (int) cast narrows the oid, so a value outside the int range would not survive
                // intact.
                if (StringUtil.isNonEmpty(selectAssigneeData.getUid())) {
                    data.userUid = selectAssigneeData.getUid();
                }else {
                    data.empOid = (int)selectAssigneeData.getUserOid();
                }

                // Every entry targets the same depOid. This field stays null if the depOid
                // argument was never supplied.
                data.newDepOid = depOid;
                dataList.add(data);
            }

            argData.param = dataList;

            return RestRscHolder.getObjectMap(HRS750MRsc.class).batchChgDepSync(argData, ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> modelRestResult) {
            // The activity finishes with RESULT_OK only when the request succeeded. A detached
            // fragment or a failed request returns early, leaving the activity open.
            super.onPostExecute(modelRestResult);

            Activity activity = getActivity();

            if(activity==null || !modelRestResult.isSuccess()) {
                return;
            }

            // The activity's own incoming intent is returned as the result data.
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        }
    }
}
