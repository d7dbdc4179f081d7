/*
 * Edit screen for the last name. On submit it sends the entered text as a last-name update for the
 * current did. On success it returns that text to the calling activity under the "name" extra,
 * with result code 302.
 */
package com.cydador.bdd.android.ui;

import android.content.Intent;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserExtSetLastNameArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.util.ErrorMessageUtil;

import org.androidannotations.annotations.Bean;

/**
 * Allow user to update his/her Name.
 */
public class BDD701MEditLastNameFragment extends BDD701MEditInfoFragment {
    @Bean
    ErrorMessageUtil errorMessageUtil;
    /**
     * Copied from the request data in updateInfo, so it equals the text that was sent; null until
     * then.
     */
    private String name = null;

    @Override
    protected String getTitle() {
        return getString(R.string.bdd_701m_1_listItem_lastName);
    }

    @Override
    protected String getHint() {
        return getString(R.string.bdd_701m_12_hint_lastName);
    }

    @Override
    protected void updateInfo(String newlastName) {
        UserExtSetLastNameArgData data = new UserExtSetLastNameArgData();
        data.lastName = newlastName;
        name = data.lastName;

        // Scopes the request to the did reported by the parent.
        Ids ids = new Ids().did(getCurrentDid());
        bdd701MRsc.setLastNameSync(data, ids);
    }

    @Override
    protected boolean shouldShowSubTitle() {
        return false;
    }

    @Override
    protected void finishOnSuccess() {
        Intent result = new Intent();
        result.putExtra("name", name);
        // The result is set on the activity before the base finish step runs.
        getActivity().setResult(302, result);
        super.finishOnSuccess();
    }
}
