/*
 * Changes the team create page so that, when its arguments set isFromRosterList to true, a
 * successful save finishes the host activity with a custom result code.
 */
package com.belvalia.org.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.org.android.data.TeamEbo;

public class ORGCreate504M4Fragment extends ORGCreate504M4CoreFragment {
    /**
     * Boxed, so null marks a fragment created without arguments; null is handled like false.
     */
    private Boolean isFromRosterList;
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		if (getArguments() != null) {
		    isFromRosterList = getArguments().getBoolean("isFromRosterList");
		}
	}

    @Override
    protected void onSaveEntitySuccess(TeamEbo saveResult) {
        if(isFromRosterList != null && isFromRosterList){
            hideSoftKeyboard();
            restoreDefaultValue();
            // RESULT_FIRST_USER is 1, so the code is 1001, returned with an empty intent.
            getActivity().setResult(Activity.RESULT_FIRST_USER + 1000, new Intent());
            getActivity().finish();
        } else {
            super.onSaveEntitySuccess(saveResult);
        }
    }
}
