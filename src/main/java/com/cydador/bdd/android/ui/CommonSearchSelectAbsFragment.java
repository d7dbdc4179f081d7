/*
 * Single-select member picker with a "select all" default cell. The extra "CheckedItemUid" carries
 * back the first checked uid, or null when none is checked. uid holds the prior choice and is the
 * only entry in the list used for change detection.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.StringUtil;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommonSearchSelectAbsFragment extends BaseSearchSelectMemberFragment {

    public static final String EXTRA = "CheckedItemUid";
    protected String uid;

    private static final Logger logger = LoggerFactory.getLogger(CommonSearchSelectAbsFragment.class);

    @Override
    protected void prepare() {
        setDefaultCell(BaseSearchSelectOptionFragment.DefaultCell.ALL_MEMBERS, null, getString(R.string.bdd_856m_2_btn_selectAll),
                BaseSearchSelectOptionFragment.DefaultCellViewStyle.CHECKBOX);
        /*
        * Mutex mode
        * */
        setSingleSelectMode(true);

        logger.debug("CommonSelectAbsFragment uid: " + uid);
        // A null uid means no prior member was chosen, so the select-all checkbox starts checked.
        if (uid == null) {
            mDefaultCheckbox.setChecked(true);
        }
    }

    @Override
    protected void onDoneClicked() {
        String holderEmailAddress = null;
        List<String> selectedAssigneeUidList = getCheckedItemUid();
        // Stays null when nothing is checked or the first uid is empty, so callers read null as
        // select-all.
        if (null != selectedAssigneeUidList && selectedAssigneeUidList.size() > 0 && StringUtil.isNonEmpty(selectedAssigneeUidList.get(0))) {
            holderEmailAddress = selectedAssigneeUidList.get(0);
        }
        Activity activity = getActivity();
        if (activity != null) {
            // The result reuses the launching intent, so its other extras go back too.
            Intent intent = activity.getIntent();
            intent.putExtra(EXTRA, holderEmailAddress);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        // A null uid still gives a one-element list, so the base class never skips the check. With
        // nothing selected, sizes 0 and 1 differ, which triggers the dialog.
        return Collections.singletonList(uid);
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        // Default-cell changes alone never ask for confirmation here.
        return false;
    }

}
