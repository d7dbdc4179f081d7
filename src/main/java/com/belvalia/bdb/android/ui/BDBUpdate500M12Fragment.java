/*
 * Extends the Update500M12 item editor with rules that depend on the caller. onCreate reads the
 * current user oid and the "update_from" and "save_to_page" arguments. bindDataToUI then fills the
 * payer, subject and subtotal fields and the two status spinners from the key item, and enables
 * each spinner according to the source and the user. After a successful save, onSaveEntitySuccess
 * navigates to the page named by "save_to_page", carrying a BillEbo keyed by the item's encrypted
 * bill oid.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lvs.android.ui.utils.LvsUtils;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBUpdate500M12Fragment extends BDBUpdate500M12CoreFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDBUpdate500M12Fragment.class);

    protected BuddyAccountManager bam;
    protected SkyMobileSetting skyMobileSetting;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    private String currentDid;

    /**
     * Caches the current domain id. skyMobileSetting must be set before this is called.
     */
    protected void afterInject(){
        currentDid = skyMobileSetting.getCurrentDomainId();
    }

    private int mUserOid;
    /**
     * This defaults to empty, but getString can replace it with null when the arguments exist and
     * lack the key. The equals checks in bindDataToUI put the constant first, so a null value
     * matches no branch.
     */
    private String from = "";
    private String saveToPageId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bam must be set before onCreate, because it is dereferenced here, after the base
        // onCreate has resolved the page.
        mUserOid = (int) bam.getUserOid();
        Bundle args = getArguments();
        if (null != args) {
            from = args.getString("update_from");
            saveToPageId = args.getString("save_to_page");
            logger.debug("from "+from);
        }
    }

    @Override
    protected BillItemEbo getEbo() {   // the key ebo is the item being edited
        return getKeyEbo();
    }

    /**
     * Reads from getKeyEbo() and getView() rather than the model and view parameters. It sets
     * field values without triggering change handling, then enables spinners depending on the
     * caller.
     */
    @Override
    protected void bindDataToUI(BillItemEbo model, Map<String, List<?>> optEbos,
                                View view) {
        super.bindDataToUI(model, optEbos, view);
        logger.debug("bindDataToUI");

        BillItemEbo ebo = getKeyEbo();
        View v = getView();

        String payUserName = StringUtil.isEmpty("") ? BdbUtils.getPayUserName(ebo) : "";
        LvsUtils.setValueWithoutChanges((CgWidget) v.findViewById(R.id.bdb_update500m12_field_payuseroid), payUserName);
        LvsUtils.setValueWithoutChanges((CgWidget) v.findViewById(R.id.bdb_update500m12_field_subject), ebo.subject);
        LvsUtils.setValueWithoutChanges((CgWidget) v.findViewById(R.id.bdb_update500m12_field_subtotal), ebo.subTotal);

        CgWidget spinnerItem = (CgWidget) v.findViewById(R.id.bdb_update500m12_field_itemstatus);
        LvsUtils.setValueWithoutChanges(spinnerItem, ebo.itemStatus);
        CgWidget spinnerReceive = (CgWidget) v.findViewById(R.id.bdb_update500m12_field_receivestatus);
        LvsUtils.setValueWithoutChanges(spinnerReceive, ebo.receiveStatus);

        if("update_from_processing".equals(from)){
            // If the current user created the item, both spinners are enabled. The null check
            // guards the unboxing in the comparison. For any other user, BdbUtils decides each
            // spinner from the item's pay or collect user oid.
            if(ebo.createUserOid != null && mUserOid == ebo.createUserOid){
                BdbUtils.setSpinnerEnable(spinnerItem, true);
                BdbUtils.setSpinnerEnable(spinnerReceive, true);
            }else{
                BdbUtils.setSpinnerEnable(spinnerItem, ebo.payUserOid, mUserOid);
                BdbUtils.setSpinnerEnable(spinnerReceive, ebo.collectUserOid, mUserOid);
            }
        }else if ("update_from_receive".equals(from)) {
            // When opened from receive, the item-status spinner is locked and the receive
            // spinner's state is left to BdbUtils with the receive type. Any unrecognised source
            // leaves both spinners as the base set them.
            BdbUtils.setSpinnerEnable(spinnerItem, false);
            BdbUtils.setSpinnerStatus(spinnerReceive, ebo, BdbUtils.SPINNER_TYPE_RECEIVE, mUserOid);
        } else if ("update_from_pay".equals(from)) {
            // When opened from pay, this mirrors the receive case: the receive spinner is locked
            // and the item spinner is handled with the pay type.
            BdbUtils.setSpinnerEnable(spinnerReceive, false);
            BdbUtils.setSpinnerStatus(spinnerItem, ebo, BdbUtils.SPINNER_TYPE_PAY, mUserOid);
        }
    }
    /**
     * Builds a fresh BillEbo that carries only the saved item's billOidEnc and passes it as
     * "ARG_KEY_EBO". Navigation goes to saveToPageId in this app with RESULT_ENTITY_UPDATED, so
     * the target page is chosen by the caller's "save_to_page" argument.
     */
    @Override
    protected void onSaveEntitySuccess(BillItemEbo ebo) {
        Intent intent = new Intent();
        BillEbo viewEbo = new BillEbo();
        viewEbo.billOidEnc = ebo.billOidEnc;
        intent.putExtra("ARG_KEY_EBO", viewEbo);
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), saveToPageId, intent, RequestCodeStore.RESULT_ENTITY_UPDATED);
    }
}
