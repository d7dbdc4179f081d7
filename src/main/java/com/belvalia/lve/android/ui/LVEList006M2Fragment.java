/*
 * Handles a tapped row in the 006M employee list by opening page Update007M5 with a new
 * LveEmployeeEbo that carries the row's empOidEnc, under extra key ARG_KEY_EBO with request code
 * 0.
 */
package com.belvalia.lve.android.ui;

import android.content.Intent;

import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.data.LveEmployeeEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEList006M2Fragment extends LVEList006M2CoreFragment {

    private static final Logger logger = LoggerFactory.getLogger(LVEList006M2Fragment.class);

    @Override
    protected void onListItemSelect(HrsEmployeeEbo ebo) {
        logger.debug("onListItemSelect");

        // A null selection opens nothing.
        if(ebo == null) {
            return;
        }

        //goto 007m
        LveEmployeeEbo employeeEbo = new LveEmployeeEbo();
        employeeEbo.empOidEnc = ebo.empOidEnc;

        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", employeeEbo);
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "Update007M5", intent, 0);
    }
}
