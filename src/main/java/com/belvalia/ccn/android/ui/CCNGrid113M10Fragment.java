/*
 * Builds the view for each grid row of `ClockPunchReqEbo` entries. The tenant's `ClockCfg` is
 * loaded lazily from `clockCfgDao` and kept for later rows. Shift-type entries get a
 * `CCN113M2ShiftItemView`, and all others get a `CCN113M2CCNItemView`.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.ui.list113m2.CCN113M2CCNItemView;
import com.belvalia.ccn.android.ui.list113m2.CCN113M2ShiftItemView;
import com.belvalia.ccn.android.ui.list113m2.CCNList113M2Util;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNGrid113M10Fragment extends CCNGrid113M10CoreFragment {
    private Logger logger = LoggerFactory.getLogger(CCNGrid113M10Fragment.class);

    /**
     * Cached after the first successful load and reused for every later row.
     */
    private ClockCfg clockCfg;

    protected ClockCfgDao clockCfgDao;

    @Override
    protected View getCustomGridItem(ClockPunchReqEbo ebo) {
        // While no config is cached, each row retries the query; a SQL error is logged and treated
        // like a missing config.
        if (clockCfg == null) {
            try {
                clockCfg = clockCfgDao.queryClockCfgByTid(getCgContext().getTenantId());
            } catch (SQLException e) {
                logger.warn("", e);
            }

            if (clockCfg == null) {
                // With no config, the row is a blank view instead of an item bound without
                // settings.
                return new View(requireContext());
            }
        }

        // `isShiftType` picks the layout; both views get the same fragment, entity, config and a
        // true flag.
        if (CCNList113M2Util.isShiftType(ebo.type)) {
            CCN113M2ShiftItemView view = new CCN113M2ShiftItemView(requireContext());
            view.bindDataToUI(this, ebo, clockCfg, true);
            return view;
        }

        CCN113M2CCNItemView view = new CCN113M2CCNItemView(requireContext());
        view.bindDataToUI(this, ebo, clockCfg, true);
        return view;
    }
}
