/*
 * Makes the grid's data collection require at least one row before the base class gathers the
 * items.
 */
package com.cydador.gbs.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.util.MessageUtil;

import java.util.List;

public class GBSGrid252M12Fragment extends GBSGrid252M12CoreFragment implements ActivityRegistered {

    @Override
    public List collectData() throws ValidationException {
        int count = this.itemList.getChildCount();
        // With no rows it shows the invalid-item-number toast and throws, instead of returning an
        // empty list.
        if (count == 0) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.gbs_system_GBS202W_invalidItemNumber);
            throw new ValidationException();
        }
        return super.collectData();
    }
}
