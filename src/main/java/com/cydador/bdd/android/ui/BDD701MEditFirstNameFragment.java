package com.cydador.bdd.android.ui;

import android.content.Intent;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserExtSetFirstNameArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;

import org.androidannotations.annotations.Bean;

/**
 * Allow user to update his/her first name.
 */
public class BDD701MEditFirstNameFragment extends BDD701MEditInfoFragment {
    @Bean
    ErrorMessageUtil errorMessageUtil;
    private String name = null;

    @Override
    protected String getTitle() {
        return getString(R.string.bdd_701m_1_listItem_firstName);
    }

    @Override
    protected String getHint() {
        return getString(R.string.bdd_701m_12_hint_firstName);
    }

    @Override
    protected void updateInfo(String newFirstName) {
        UserExtSetFirstNameArgData data = new UserExtSetFirstNameArgData();
        data.firstName = newFirstName;
        // Stored so finishOnSuccess can return the saved first name under the "name" extra.
        name = data.firstName;

        Ids ids = new Ids().did(getCurrentDid());
        // Synchronous call; it must not run on the main thread.
        bdd701MRsc.setFirstNameSync(data, ids);
    }

    @Override
    protected boolean shouldShowSubTitle() {
        return false;
    }

    @Override
    protected void finishOnSuccess() {
        // My info reads the new value from the "name" extra of the first-name request.
        Intent result = new Intent();
        result.putExtra("name", name);
        getActivity().setResult(RequestCodeStore.EDIT_FIRST_NAME, result);
        super.finishOnSuccess();
    }
}
