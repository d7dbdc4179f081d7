/*
 * Opens page View152M3 for a tapped employee. It passes a new LveEmployeeEbo carrying only the
 * selected row's empOidEnc under the extra key "ARG_KEY_EBO"; a null selection does nothing.
 */
package com.belvalia.lve.android.ui;

import android.content.Intent;

import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.data.LveEmployeeEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEList151M2Fragment extends LVEList151M2CoreFragment{
    private static final Logger _log = LoggerFactory.getLogger(LVEList151M2Fragment.class);

    @Override
    protected void onListItemSelect(HrsEmployeeEbo hrsEbo) {
        _log.debug("onListItemSelect");

        if(hrsEbo == null) {
            return;
        }

        LveEmployeeEbo lveEbo = new LveEmployeeEbo();
        lveEbo.empOidEnc = hrsEbo.empOidEnc;

        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", lveEbo);
        this.getCgContext().goToNextPage(this, this.getAppMeta().getAppCode(), "View152M3", intent, 0);
    }
}
