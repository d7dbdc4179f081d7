/*
 * Remembers which page opened this screen, points the delete button back to that page with a
 * function code taken from its id, and on the update option opens the update button's next page
 * carrying the key object and that page id.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.codegen.R;

public class BDBView580M17Fragment extends com.belvalia.bdb.android.ui.BDBView580M17CoreFragment {

    private String mPageCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPageCode = this.getFromPageId();

        // Pages with no delete button skip this; otherwise the stored page id must be at least
        // eight characters long.
        if (getCgPage().getDeleteButton() != null) {
            getCgPage().getDeleteButton().setNextPageId(mPageCode);
            getCgPage().getDeleteButton().setNextFunctionCode(BdbUtils.getFromFunctionCode(mPageCode));
        }
    }

    @Override
    public boolean onOptionsItemSelected(long id) {
        if (id == R.id.option_update) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", getKeyEbo());
            intent.putExtra(BdbUtils.KEY_VIEW580_PAGE_CODE, mPageCode);
            String pageCode = getCgPage().getUpdateButton().getNextPage().getPageId();
            getCgContext().goToNextPage(this, getAppMeta().getAppCode(), pageCode, intent, 0);
            return true;
        }
        return super.onOptionsItemSelected(id);
    }

}
