/*
 * Lets the user pick which members receive a reminder about one record, then sends the reminder.
 * bgLoad asks the server for the record's current remindee uids, keyed by the tid, app code, table
 * name and record oid taken from ebo, and passes them to the display-user retriever, whose result
 * arrives through doSortResult. Those uids are also kept as the already-selected list. Pressing
 * done sends the checked uids in a PostRemindListTask, which closes the activity after a
 * successful send.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.KeyData;
import com.belvalia.bdd.api.android.data.NotificationRemindArgData;
import com.belvalia.bdd.api.android.resource.BDD704MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUserRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD856M2SelectMemberFragment extends BaseSelectMemberFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD856M2SelectMemberFragment.class);
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    protected GroupDao groupDao;

    /**
     * Source of the record's key: tid, app code, table name and record oid. Both bgLoad and
     * PostRemindListTask dereference it, so it has to be set before either runs.
     */
    protected WallActivityIntf ebo;

    protected DisplayUserRetriever mDisplayUserRetriever;

    /**
     * Remindee uids from the last successful load; null before that, and returned unchanged by
     * getAlreadySelectedUidList.
     */
    private List<String> selectUidList;

    @Override
    protected void prepare() {
        setCustomActionBar(getString(R.string.bdd_856m_2_header_remindSelect), groupDao.getTenantName(tid), getString(R.string.bdd_system_common_btn_save));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchMembers));
        setDefaultCell(BaseSelectOptionFragment.DefaultCell.SELECT_ALL, ResourcesCompat.getDrawable(getResources(), R.drawable.img_avatar_select_all, null), getString(R.string.bdd_856m_2_btn_selectAll),
                BaseSelectOptionFragment.DefaultCellViewStyle.CHECKBOX);

        // enable the horizontal scroll view
        setHZScrollViewEnable(true);
    }

    @Override
    protected void bgLoad() {
        // tid is reset from ebo here, so the remindee lookup and the later display-user query both
        // use the record's tid.
        this.tid = ebo.getTid();
        Ids ids = new Ids().tid(tid);

        KeyData keyData = new KeyData();
        keyData.tid = ebo.getTid();
        keyData.appCode = ebo.getAppCode();
        keyData.tblName = ebo.getTblName();
        keyData.recordId = ebo.getRecordOid();

        // Synchronous request for the uids currently set to be reminded about this record.
        RestResult<List<String>> r = RestRscHolder.getObjectMap(BDD704MRsc.class).listRemindeeSync(keyData, ids);
        if (r.isSuccess()) {
            List<String> uidList = r.getEntity();
            // The uids are handed to doQueryResult first and stored for getAlreadySelectedUidList
            // afterwards.
            doQueryResult(uidList);
            this.selectUidList = uidList;
        } else {
            // On failure the list is reported as null together with the exception, and
            // selectUidList keeps its previous value.
            onLoadingComplete(null, r.getRestException());
        }
    }

    protected void doQueryResult(List<String> uidList) {
        // A null list returns without starting a lookup, so nothing reaches doSortResult.
        if (uidList == null)
            return;

        HashSet<String> selectedUid = new HashSet<String>(uidList);
        // Building a set collapses duplicate uids from the server, for example three entries with
        // two alike become two, before the lookup; results are delivered asynchronously to
        // doSortResult.
        mDisplayUserRetriever.asyncObtain(this.tid, selectedUid, true, this::doSortResult, "A1055", did);
    }

    @Override
    protected void onDoneClicked() {
        // Sends exactly the uids checked at the moment of the click.
        List<String> uidList = getCheckedItemUid();
        new PostRemindListTask(getActivity(), uidList).execute(ebo);
    }

    protected class PostRemindListTask extends AccAsyncTask<WallActivityIntf, Void, RestResult<Object>>{
        private List<String> uidList;
        PostRemindListTask(Context context, List<String> uidList) {
            super(context);
            this.uidList = uidList;
        }

        @Override
        protected RestResult<Object> doInBackground(WallActivityIntf... params) {
            // params[0] is the ebo passed to execute in onDoneClicked; only the first parameter is
            // read.
            Ids ids = new Ids().tid(params[0].getTid());
            NotificationRemindArgData remindArgData = new NotificationRemindArgData();
            remindArgData.uidList = uidList;

            KeyData keyData = new KeyData();
            keyData.tid = params[0].getTid();
            keyData.appCode = params[0].getAppCode();
            keyData.tblName = params[0].getTblName();
            keyData.recordId = params[0].getRecordOid();
            remindArgData.keyData = keyData;
            return RestRscHolder.getObjectMap(BDD704MRsc.class).remindSync(remindArgData, ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> objectRestResult) {
            super.onPostExecute(objectRestResult);
            // The fragment may have been detached while the request ran; without an activity there
            // is nothing to toast or finish.
            if (BDD856M2SelectMemberFragment.this.getActivity() == null)
                return;

            // The success toast is shown only when the request succeeded; otherwise the error is
            // shown and the screen stays open.
            if (!objectRestResult.isSuccess()) {
                SkyServiceUtil.handleException(getContext(), objectRestResult.getRestException());
                return;
            }
            MessageUtil.showToastNoTrack(BDD856M2SelectMemberFragment.this.getActivity(), R.string.bdd_system_common_msg_reminderSent);
            BDD856M2SelectMemberFragment.this.getActivity().finish();
        }
    }

    @Override
    protected void onItemClicked(int position, SelectOptionItem soi, boolean isSelected) {
        // The count and action bar are refreshed before the select-all box is adjusted below.
        updateSelectedCountAndCustomActionbarViews();
        // With nothing checked, the select-all box is cleared. Otherwise it is checked only
        // when every loaded row is checked, for example 5 of 5, and cleared when fewer are, for
        // example 4 of 5.
        if(getDoneButtonSelectedCount() > 0) {
            mDefaultCheckbox.setChecked(getDoneButtonSelectedCount() == getSelectOptionAdapter().getOriginDataList().size());
        } else {
            mDefaultCheckbox.setChecked(false);
        }
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return this.selectUidList;
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        // Always returns false, whatever the user has done with the select-all cell.
        return false;
    }
}
