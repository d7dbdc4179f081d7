/*
 * Shows one bill item for editing its status and decides which status spinners the current user
 * may change. onCreate reads the user oid and the launch arguments update_from and save_to_page.
 * bindDataToUI fills the fields from the key item and then applies the spinner rule chosen by
 * update_from. onSaveEntitySuccess then opens the save_to_page page, passing a BillEbo that
 * carries only billOidEnc. bam must be set before onCreate, since it is read there, and
 * skyMobileSetting must be set before afterInject.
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
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBUpdate580M12Fragment extends BDBUpdate580M12CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBUpdate580M12Fragment.class);

    /**
     * Injected account manager; onCreate reads the current user oid from it, so it must not be
     * null by then.
     */
    protected BuddyAccountManager bam;
    /**
     * Current user oid, narrowed from a long to int so it can be compared with the intValue and
     * int-based checks below.
     */
    private int mUserOid;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    protected SkyMobileSetting skyMobileSetting;

    private String currentDid;

    /**
     * Default to empty; a Bundle without these keys makes getString return null, which the
     * literal-first equals calls in bindDataToUI match against no branch.
     */
    private String from = "";
    private String saveToPageId = "";

    /**
     * Caches the current domain id once injection has set skyMobileSetting.
     */
    protected void afterInject() {
        currentDid = skyMobileSetting.getCurrentDomainId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUserOid = (int)bam.getUserOid();

        // With no arguments, from and saveToPageId stay empty.
        Bundle args = getArguments();
        if (args != null) {
            from = args.getString("update_from");
            saveToPageId = args.getString("save_to_page");
            logger.debug("from " + from);
        }
    }

    @Override
    protected BillItemEbo getEbo() {
        // The key item, the one this page was opened for, doubles as the entity being edited.
        return getKeyEbo();
    }

    @Override
    protected void bindDataToUI(BillItemEbo ebo, Map<String, List<?>> errMsgMap, View view) {
        super.bindDataToUI(ebo, errMsgMap, view);
        // All fields below are filled from the key item rather than the ebo parameter.
        BillItemEbo keyEbo = getKeyEbo();
        View v = getView();
        String userName = "";

        // userName starts empty, so the pay user name is always taken from BdbUtils for the key
        // item.
        if(StringUtil.isEmpty(userName)){
            userName = BdbUtils.getPayUserName(keyEbo);
        }

        // setValueWithoutChanges writes the value without it counting as a user edit.
        LvsUtils.setValueWithoutChanges((CgWidget) v.findViewById(R.id.bdb_update580m12_field_payuseroid), userName);
        CgWidget itemStatus = v.findViewById(R.id.bdb_update580m12_field_itemstatus);
        LvsUtils.setValueWithoutChanges(itemStatus, keyEbo.itemStatus);
        CgWidget receiveStatus = v.findViewById(R.id.bdb_update580m12_field_receivestatus);
        LvsUtils.setValueWithoutChanges(receiveStatus, keyEbo.receiveStatus);
        LvsUtils.setValueWithoutChanges((CgWidget) v.findViewById(R.id.bdb_update580m12_field_subject), keyEbo.subject);
        LvsUtils.setValueWithoutChanges((CgWidget) v.findViewById(R.id.bdb_update580m12_field_subtotal), keyEbo.subTotal);

        logger.debug("createUserOid : " + keyEbo.createUserOid);
        logger.debug("payUserOid : " + keyEbo.payUserOid);
        logger.debug("collectUserOid : " + keyEbo.collectUserOid);
        // enable or lock the status spinners depending on the page this update was opened from
        if("update_from_processing".equals(from)) {
            // The item's creator may change both spinners; createUserOid is null-checked before
            // unboxing.
            if(keyEbo.createUserOid != null && mUserOid == keyEbo.createUserOid.intValue()) {
                BdbUtils.setSpinnerEnable(itemStatus, true);
                BdbUtils.setSpinnerEnable(receiveStatus, true);
            } else {
                // Anyone else gets each spinner enabled by BdbUtils comparing the payer or
                // collector oid with the current user.
                BdbUtils.setSpinnerEnable(itemStatus , keyEbo.payUserOid, mUserOid);
                BdbUtils.setSpinnerEnable(receiveStatus, keyEbo.collectUserOid, mUserOid);
            }
        } else if("update_from_receive".equals(from)) {
            BdbUtils.setSpinnerEnable(itemStatus, false);
            // From the receive page the item status is locked and BdbUtils sets the receive
            // spinner for the receive role; the pay branch mirrors this with the roles swapped,
            // and any other from value leaves both spinners as the superclass set them.
            BdbUtils.setSpinnerStatus(receiveStatus, keyEbo, BdbUtils.SPINNER_TYPE_RECEIVE, mUserOid);
        } else if("update_from_pay".equals(from)) {
            BdbUtils.setSpinnerEnable(receiveStatus, false);
            BdbUtils.setSpinnerStatus(itemStatus, keyEbo, BdbUtils.SPINNER_TYPE_PAY, mUserOid);
        }
    }

    @Override
    protected void onSaveEntitySuccess(BillItemEbo result) {
        Intent intent = new Intent();
        BillEbo billEbo = new BillEbo();
        // Only the bill's billOidEnc is carried forward, so the next page must load the bill from
        // it.
        billEbo.billOidEnc = result.billOidEnc;

        intent.putExtra("ARG_KEY_EBO", billEbo);

        // Opens the page named by the save_to_page argument with request code 0; if that argument
        // was absent the id is empty or null.
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), saveToPageId, intent, 0);
    }
}
