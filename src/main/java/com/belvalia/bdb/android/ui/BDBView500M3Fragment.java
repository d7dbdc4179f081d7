/*
 * Limits the action bar options of the View500M3 bill page. They are shown only to the bill's
 * owner, and only while none of the loaded bill's items has the Paid status.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.ItemStatusEnum;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.cydador.bdd.android.app.BuddyAccountManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBView500M3Fragment extends BDBView500M3CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBView500M3Fragment.class);

    /**
     * Must be injected before onCreate, which reads the user oid from it.
     */
    protected BuddyAccountManager bam;
    private int mUserOid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserOid = (int)bam.getUserOid();
        logger.debug("onCreate");
    }

    @Override
    protected void initActionBarOptions() {
        // Paid status is read from the loaded bill, while ownership below is checked against the
        // key bill.
        BillEbo billEbo = getEbo();
        boolean hasPaidItem = false;
        if (billEbo != null && billEbo.billItemList != null) {
            for(BillItemEbo ebo : billEbo.billItemList) {
                // The scan keeps going after a match; one Paid item is enough to hide the options.
                if (ItemStatusEnum.Paid == ebo.itemStatus) {
                    hasPaidItem = true;
                }
            }
        }

        // Example: an owner's bill with one Paid item skips super, so none of the superclass
        // options are set up; a non-owner never gets them either.
        if (BdbUtils.isOwner(getKeyEbo(), mUserOid) && !hasPaidItem) {
            super.initActionBarOptions();
        }
    }
}
