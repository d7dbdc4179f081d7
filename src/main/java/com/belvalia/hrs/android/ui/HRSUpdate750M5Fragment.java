/*
 * Adds reload and change-notification behavior to the 750M5 department update screen. When the
 * view is created after an employee was updated, it clears that result, passes it on to the
 * View750M4 fragment it came from, and reloads the data. A successful save also broadcasts a
 * data-change notice.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.ralvovo.ama.util.RequestCodeStore;

/**
 * For 750M5 Update
 */
public class HRSUpdate750M5Fragment extends HRSUpdate750M5CoreFragment {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Only an EMPLOYEE_UPDATED result triggers the reset, forwarding and reload below.
    if (getResultCode() == RequestCodeStore.EMPLOYEE_UPDATED) {
      // Replaced with RESULT_CANCELED so the same update result does not set off this branch
      // again.
      setResult(Activity.RESULT_CANCELED, new Intent());
      if ("View750M4".equals(getFromPageId())) {
        // The fragment is looked up by the tag "View750M4", and the result is passed on only when
        // it is a CgBaseFragment.
        Fragment f = getFragmentManager().findFragmentByTag("View750M4");
        if (f != null && f instanceof CgBaseFragment) {
          ((CgBaseFragment) f).setResult(RequestCodeStore.EMPLOYEE_UPDATED, new Intent());
        }
      }
      executeDataLoadingTask();
    }
  }

  @Override
  protected void onSaveEntitySuccess(DepartmentEbo newEbo) {
    super.onSaveEntitySuccess(newEbo);
    // Listeners are notified with HRSUpdate750M5Fragment_ as the changed-data key, after the
    // superclass has handled the save.
    DataBroadcastUtil.notifyDataChanged(getActivity(), HRSUpdate750M5Fragment_.class);
  }
}
