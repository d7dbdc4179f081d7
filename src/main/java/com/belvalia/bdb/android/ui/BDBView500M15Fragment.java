/*
 * Adds an update action to the View500M15 page. It opens the configured update page with the key
 * bill and the code of the page this view came from.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belvalia.codegen.R;

public class BDBView500M15Fragment extends BDBView500M15CoreFragment {
    private String mPageCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved once so that the update intent can pass it on as view500_page_code.
        mPageCode = getFromPageId();
    }

    @Override
    public boolean onOptionsItemSelected(long optionOid) {
        if(optionOid == R.id.option_update) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", getKeyEbo());
            intent.putExtra("view500_page_code", mPageCode);

            // The target comes from the page's update button configuration; if that button or its
            // next page is missing, this chain throws.
            String nextPageId = getCgPage().getUpdateButton().getNextPage().getPageId();

            getCgContext().goToNextPage(this, getAppMeta().getAppCode(), nextPageId, intent, 0);

            return true;
        }

        // Every option other than update is left to the superclass.
        return super.onOptionsItemSelected(optionOid);
    }
}
