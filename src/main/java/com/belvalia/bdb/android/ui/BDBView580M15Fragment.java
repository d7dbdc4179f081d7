/*
 * Adds navigation to the View580M15 page. Delete and update both lead back to, or carry, the page
 * this view was opened from. The update action passes the key bill and view580_page_code, which
 * BDBUpdate580M1Fragment uses to send its save back here.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.codegen.R;

public class BDBView580M15Fragment extends BDBView580M15CoreFragment {

    private String mPageCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once and reused both for the delete target and for the update intent.
        mPageCode = getFromPageId();

        // After a delete, the flow returns to the source page under the function code that
        // BdbUtils derives from that page id.
        if (this.getCgPage().getDeleteButton() != null) {
            getCgPage().getDeleteButton().setNextPageId(mPageCode);
            getCgPage().getDeleteButton().setNextFunctionCode(BdbUtils.getFromFunctionCode(mPageCode));
        }
    }

    @Override
    public boolean onOptionsItemSelected(long optionOid) {
        if(optionOid == R.id.option_update) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", getKeyEbo());
            // BDBUpdate580M1Fragment reads this key to point its save button back at the same
            // source page.
            intent.putExtra("view580_page_code", mPageCode);

            // If the update button or its next page is not configured, this chain throws.
            String nextPageId = getCgPage().getUpdateButton().getNextPage().getPageId();

            getCgContext().goToNextPage(this, getAppMeta().getAppCode(), nextPageId, intent, 0);

            return true;
        }

        return super.onOptionsItemSelected(optionOid);
    }
}
