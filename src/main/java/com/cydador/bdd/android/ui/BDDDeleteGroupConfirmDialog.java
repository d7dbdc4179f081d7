/*
 * Confirmation dialog for deleting a group: the message names the group, the confirm label reads
 * delete, and confirming starts DeleteGroupTask and hands it to manageAsyncTask. Root tenants
 * (WdRoot or OdRoot) are removed as a whole domain through BDD754MRsc, and other tenants as a
 * group through BDD790MRsc by tid. Afterwards a success toast shows, and the app either returns to
 * the global home or deletes the domain record locally. mobDispGroupData must be set before
 * confirming, since the task reads it without a null check.
 */
package com.cydador.bdd.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtDeleteGroupArgData;
import com.belvalia.bdd.api.android.resource.BDD754MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileConstant;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "confirm_number_dialog")
public class BDDDeleteGroupConfirmDialog extends BaseConfirmNumberDialog {
    private static final Logger logger = LoggerFactory.getLogger(BDDDeleteGroupConfirmDialog.class);
    @Bean
    DisplayNameRetriever retriever;

    @Override
    protected void confirmAction() {
        DeleteGroupTask deleteGroupTask = new DeleteGroupTask(getActivity());
        deleteGroupTask.execute();
        manageAsyncTask(deleteGroupTask);
    }

    /**
     * Without group data the name inside the message is an empty string.
     */
    @Override
    protected String getContentMessage() {
        String tenantName = "";
        if(mobDispGroupData!=null)
            tenantName = retriever.obtainGroupName(mobDispGroupData.getTid());
        return getString(R.string.bdd_772m_0_ppContent_deleteVerify, tenantName);
    }

    @Override
    protected String getConfirmText() {
        return getString(R.string.bdd_system_common_btn_delete);
    }

    @SuppressLint("StaticFieldLeak")
    private class DeleteGroupTask extends AccAsyncTask<Void, Void, RestResult<Void>>{
        DeleteGroupTask(Context context) {
            super(context);
        }

        /**
         * Any exception is logged, passed to cancelOnException, and yields a null result; the raw
         * casts let both delete calls return their result as RestResult<Void>.
         */
        @Override
        protected RestResult<Void> doInBackground(Void... params) {
            RestResult<Void> result;
            try {
                Ids ids = new Ids().did(mobDispGroupData.getDid());
                // Root tenants are deleted through the domain call on the domain id; the group
                // call sends the tid in TenantExtDeleteGroupArgData, plus the same domain ids.
                if (TenantTypeEnum.WdRoot.equals(mobDispGroupData.getTenantType()) || TenantTypeEnum.OdRoot.equals(mobDispGroupData.getTenantType()))
                {
                    result = (RestResult) app.getObjectMap(BDD754MRsc.class)
                            .deleteDomainSync(ids);
                }
                else
                {
                    TenantExtDeleteGroupArgData argData = new TenantExtDeleteGroupArgData();
                    argData.tid = mobDispGroupData.getTid();
                    result = (RestResult) app.getObjectMap(BDD790MRsc.class)
                            .deleteGroupSync(argData,ids);
                }
            } catch (Exception e) {
                logger.error("ACC790MRsc.userDeleteGroupById() failed!", e);
                cancelOnException(e);
                result = null;
            }

            return result;
        }

        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            MessageUtil.showToastWithoutMixpanel(getContext(), R.string.bdd_system_common_msg_successful);
            // Compares tenant types by enum name; this is the same root check as in
            // doInBackground, inverted. A deleted group sends the app to the global home, while a
            // deleted root domain is removed from domainDao and followed by its after-delete step
            // for this activity.
            if (! TenantTypeEnum.WdRoot.name().equals(mobDispGroupData.getTenantType().name()) && ! TenantTypeEnum.OdRoot.name().equals(mobDispGroupData.getTenantType().name())) {
                SkyMobileConstant.startGlobalHome(app);
            } else {
                domainDao.deleteDomain(mobDispGroupData.getDid(), true);
                domainDao.afterDeleteDomain(getActivity());
            }
        }
    }

}
