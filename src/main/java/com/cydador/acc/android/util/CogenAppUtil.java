/*
 * Tells whether an activity counts as being on the other tab. The group-frame activity answers for
 * itself; any other activity, or null, counts as yes.
 */
package com.cydador.acc.android.util;

import android.app.Activity;

import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.ralvovo.ama.service.CogenAppUtilService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CogenAppUtil
    implements CogenAppUtilService
{

    private final static Logger logger = LoggerFactory.getLogger(CogenAppUtil.class);

    @Override
    public boolean is713ActivityOtherTab(Activity activity) {
        if (activity instanceof BDD713M1InGroupFrameActivity) {
            return ((BDD713M1InGroupFrameActivity) activity).isOtherTable();
        }

        return true;
    }

}
