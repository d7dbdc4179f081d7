/*
 * Edit screen for a job value. On submit it sends the new text to the server as a position update
 * for the current did. On success it returns that text to the calling activity under the "job"
 * extra.
 */
package com.cydador.bdd.android.ui;

import android.content.Intent;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserBrandSetPositionArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;

import org.androidannotations.annotations.Bean;

/**
 * Allow user to update his/her Job.
 */
public class BDD701MEditJobFragment extends BDD701MEditInfoFragment {
    @Bean
    ErrorMessageUtil errorMessageUtil;
    /**
     * Holds the last value passed to updateInfo so finishOnSuccess can return it; it stays null
     * until an update has been sent.
     */
    private String job = null;

    @Override
    protected String getTitle() {
        return getString(R.string.bdd_701m_1_listItem_title);
    }

    @Override
    protected String getHint() {
        return getString(R.string.bdd_701m_1_hint_title);
    }

    @Override
    protected void updateInfo(String newJob) {
        // The request object carries only the position, filled from the entered text.
        UserBrandSetPositionArgData data = new UserBrandSetPositionArgData();
        data.position = newJob;
        job = newJob;

        Ids ids = new Ids().did(getCurrentDid());
        bdd701MRsc.setPositionSync(data, ids);
    }

    @Override
    protected boolean shouldShowSubTitle() {
        return false;
    }

    @Override
    protected boolean checkIsInfoLegal() {
        // Returns true for any input, including an empty string, so this check never blocks a
        // submit.
        return true;
    }

    @Override
    protected void finishOnSuccess() {
        Intent result = new Intent();
        result.putExtra("job", job);
        // The result code and extra are set on the activity before the base finish step runs.
        getActivity().setResult(RequestCodeStore.MY_ACCOUNT_job, result);
        super.finishOnSuccess();
    }
}
