/*
 * Adds a non-empty rule to grid data collection, and otherwise returns the base collectData result
 * unchanged.
 */
package com.cydador.gbs.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.util.MessageUtil;

import java.util.List;

public class GBSGrid252M22Fragment extends GBSGrid252M12CoreFragment implements ActivityRegistered {

    @Override
    public List collectData() throws ValidationException {
        int count = this.itemList.getChildCount();
        // With zero rows in itemList it shows the invalid-item-number toast and throws
        // ValidationException.
        if (count == 0) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.gbs_system_GBS202W_invalidItemNumber);
            throw new ValidationException();
        }
        return super.collectData();
    }
}
