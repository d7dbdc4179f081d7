/*
 * Drives the password change. onDoneClicked hides the keyboard and reads the new password once.
 * checkPassword shows a toast for the first rule the password breaks. A valid password is sent by
 * ChangePasswordTask, which is then passed to manageAsyncTask. The task turns off automatic REST
 * error handling and passes a failed result's exception to cancelOnException. onCancelled then
 * shows a RestException's message, while a normal finish shows a success toast and closes the
 * activity. Both outcomes skip the UI work when the fragment no longer has an activity.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserChangePwdArgData;
import com.belvalia.bdd.api.android.resource.BDD724MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AuthenticateUtil;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

/**
 * Screen for changing (or first setting) the password of the logged-in user: the new password is
 * entered twice and sent to the server when done is tapped. The server call carries only the new
 * password; the session identifies the user.
 */
public class BDD724MChangePasswordFragment extends AmaFragment<SingleFragmentActivity> {

    EditText newPassword;
    EditText confirmPassword;
    ErrorMessageUtil errorMessageUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    void afterViews() {
        DoBarHelper.setTitle(this, getString(R.string.bdd_724m_1_header_changePw));
        DeviceUtil.setSoftKeyboardHideable(newPassword, getActivity());
        DeviceUtil.setSoftKeyboardHideable(confirmPassword, getActivity());
    }

    void onDoneClicked() {
        DeviceUtil.hideSoftKeyboard(getActivity());
        // The password is captured before the task starts, so later edits to the field do not
        // change what is sent.
        String password = newPassword.getText().toString();
        if (checkPassword(password, confirmPassword.getText().toString())) {
            ChangePasswordTask task = new ChangePasswordTask(getActivity(), password);
            task.execute();
            manageAsyncTask(task);
        }
    }

    /**
     * Shows the first problem found and returns false; a password has 6 to 20 characters and no
     * white space, and the confirmation must repeat it exactly.
     */
    private boolean checkPassword(String password, String confirmation) {
        // The checks run in order: empty, then format, then match. Only the first failure is
        // shown, so a password that is both malformed and mismatched shows only the format
        // message.
        if (StringUtil.isEmpty(password)) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_emptyPw);
            return false;
        }
        if (!AuthenticateUtil.validatePassword(password)) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_724m_1_info_newPassword);
            return false;
        }
        // The confirmation must match exactly, with case significant and no trimming.
        if (!password.equals(confirmation)) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_724m_1_msg_pwNotMatch);
            return false;
        }
        return true;
    }

    private class ChangePasswordTask extends AccAsyncTask<Void, Void, Void> {
        private final String password;

        ChangePasswordTask(Context context, String password) {
            super(context);
            this.password = password;
        }

        @Override
        protected Void doInBackground(Void... params) {
            UserChangePwdArgData data = new UserChangePwdArgData();
            data.password = password;
            // The error is shown by onCancelled, not by the global handler.
            Ids ids = new Ids().autoHandleRestException(false);
            RestResult<Void> result = RestRscHolder.getObjectMap(BDD724MRsc.class)
                    .changePwdSync(BDD724MRsc.FUNC_CODE, null, data, ids);
            // A failed result is not returned. Its RestException is passed to cancelOnException,
            // and the null return is used only on success.
            if (!result.isSuccess()) {
                cancelOnException(result.getRestException());
            }
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            if (e instanceof RestException) {
                // The fragment may have lost its activity before the task ends. In that case the
                // error is not shown.
                if (getActivity() != null) {
                    errorMessageUtil.showRestExceptionMessage(getActivity(), (RestException) e);
                }
            } else {
                super.onCancelled(e);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The success toast and finish happen only while an activity is still attached.
            if (getActivity() != null) {
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                getActivity().finish();
            }
        }
    }
}
