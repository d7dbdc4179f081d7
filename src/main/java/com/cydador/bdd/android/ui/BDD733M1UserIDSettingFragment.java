package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.MyAccountData;
import com.belvalia.bdd.api.android.data.UserExtRegisterUserIdArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.belvalia.bdd.api.android.resource.BDD733MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AuthenticateUtil;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

/**
 * Screen for choosing the user's own ID, which others can find the user by (the user counterpart
 * of the domain ID screen). The current, default ID is loaded from my account data; the new one is
 * confirmed in a dialog, since it can be set only once, and registered on the server.
 */
public class BDD733M1UserIDSettingFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Longest ID the field takes; also the denominator of the counter.
     */
    private final int ID_MAXLENGTH = 20;

    TextView currentId;
    TextView countText;
    EditText userIdInputBlock;
    ErrorMessageUtil errorMessageUtil;
    SkyMobileSetting settings;

    protected void onBtnSaveClicked() {
        // The keyboard is hidden first so the prompt or the confirm dialog is not covered by it.
        DeviceUtil.hideSoftKeyboard(getActivity());
        if (idFormatValid(userIdInputBlock.getText().toString())) {
            showConfirmDialog();
        }
    }

    /**
     * A true result of an AuthenticateUtil check means the ID failed that check (its message is
     * shown by the check).
     */
    private boolean idFormatValid(String userId) {
        if (AuthenticateUtil.isIDEmpty(getActivity(), userId, R.string.bdd_733m_1_ppContent_userIdEmpty)) {
            return false;
        }
        if (AuthenticateUtil.checkIDLength(getActivity(), userId, R.string.bdd_733m_1_msg_userIdTooShort)) {
            return false;
        }
        return true;
    }

    private void showConfirmDialog() {
        String userId = userIdInputBlock.getText().toString();
        final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.bdd_733m_1_ppContent_enterId).concat("\n\n" + userId));
        dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_confirm)});
        dialogHelper.setButtonListeners(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialogHelper.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SetUserIdTask task = new SetUserIdTask(getActivity());
                task.execute();
                manageAsyncTask(task);
                dialogHelper.dismiss();
            }
        });
        dialogHelper.show();
    }

    void afterViews() {
        DeviceUtil.setSoftKeyboardHideable(userIdInputBlock, getActivity());
        AuthenticateUtil.setIDTransformationMethod(userIdInputBlock);
        userIdInputBlock.setFilters(new InputFilter[] { new InputFilter.LengthFilter(ID_MAXLENGTH) });
        userIdInputBlock.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                countText.setText(s.length() + "/" + ID_MAXLENGTH);
                // Re-runs onPrepareOptionsMenu so the save action follows the current length.
                invalidateOptionsMenu();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        countText.setText("0/" + ID_MAXLENGTH);

        DoBarHelper.setTitle(this, getString(R.string.bdd_701m_1_listItem_myUserId, settings.getBrandName()));
        showCurrentId(null);
        loadCurrentId();
    }

    private void loadCurrentId() {
        RestRscHolder.getObjectMap(BDD701MRsc.class).getMyAccountAsync(null, new CacheFirstApiCallback<MyAccountData>(this) {
            @Override
            public void onCacheFound(RestResult<MyAccountData> restResult) {
                updateCurrentId(restResult);
            }

            @Override
            public void onSuccess(RestResult<MyAccountData> restResult) {
                updateCurrentId(restResult);
            }
        });
    }

    private void updateCurrentId(RestResult<MyAccountData> restResult) {
        // The reply can come after the view is gone.
        if (getActivity() == null || currentId == null || restResult == null || restResult.getEntity() == null) {
            return;
        }
        showCurrentId(restResult.getEntity().myUserId);
    }

    private void showCurrentId(String userId) {
        currentId.setText(getString(R.string.bdd_733m_1_info_currentId,
                userId == null ? getString(R.string.bdd_system_common_hint_notSet) : userId));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Same rule as the domain ID screen: save shows only past 5 characters.
        menu.findItem(R.id.bdd_766m_save).setVisible(userIdInputBlock != null && userIdInputBlock.getText().toString().length() > 5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null makes the subclass inflate the layout itself.
        return null;
    }

    /**
     * Registers the new user ID on the server; success closes the screen (the my account page
     * reloads on resume), failure shows the error message.
     */
    private class SetUserIdTask extends AccAsyncTask<Void, Void, Void> {

        private String userId;

        SetUserIdTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read on the UI thread, because the EditText must not be touched from doInBackground.
            userId = userIdInputBlock.getText().toString();
        }

        @Override
        protected Void doInBackground(Void... args) {
            UserExtRegisterUserIdArgData data = new UserExtRegisterUserIdArgData();
            data.userId = userId;
            // The error is shown by onCancelled, not by the global handler.
            Ids ids = new Ids().autoHandleRestException(false);
            RestResult<Object> result = RestRscHolder.getObjectMap(BDD733MRsc.class).registerUserIdSync(data, ids);
            if (!result.isSuccess()) {
                cancelOnException(result.getRestException());
            }
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            if (e instanceof RestException) {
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
            if (getActivity() != null) {
                // the More tab's account alert reloads on it
                CacheUpdatedActionHelper.broadcastUpdateUserDoId(getActivity());
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                getActivity().finish();
            }
        }
    }
}
