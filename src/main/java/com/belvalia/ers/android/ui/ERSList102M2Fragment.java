/*
 * Extends its core fragment with one step: on every resume where result data is present, the list
 * is reloaded.
 */
package com.belvalia.ers.android.ui;

import android.content.Intent;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ERSList102M2Fragment extends ERSList102M2CoreFragment {
    @Override
    public void onResume() {
        super.onResume();

        Intent data = getResultData();
        if(data != null) {
            reload();
        }
    }
}
