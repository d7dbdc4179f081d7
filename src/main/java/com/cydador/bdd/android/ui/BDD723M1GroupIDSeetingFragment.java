/*
 * Lets the user replace a group's ID. afterViews sets up the input field, a live character counter
 * and the action bar title, and shows the current ID. Each edit updates the counter and
 * re-prepares the options menu, so save is visible only while the input is long enough. Tapping
 * save checks the format with AuthenticateUtil and then asks for confirmation in a dialog.
 * Confirming runs SetGroupIdTask, which sends tid and the new ID. Success shows a toast and
 * finishes the activity, and a RestException shows its server message.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtUpdateGroupIdentityArgData;
import com.belvalia.bdd.api.android.resource.BDD723MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AuthenticateUtil;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

/**
 * Screen for entering a new ID for the group tid (the group counterpart of the domain ID screen).
 */
@EFragment(R.layout.bdd_723m_1_group_id_setting)
@OptionsMenu(R.menu.bdd766m_menu_set_domain_id)
public class BDD723M1GroupIDSeetingFragment extends AmaFragment {

    /**
     * Denominator of the character counter.
     */
    private final int ID_MAXLENGTH = 20;

    /**
     * These views are bound by the generated subclass before afterViews runs and are cleared when
     * the view is destroyed, so they are null outside the view's lifetime.
     */
    @ViewById(R.id.tv_info_currentId)
    TextView currentId;
    @ViewById(R.id.tv_entering_word_count)
    TextView countText;
    @ViewById(R.id.et_enter_group_id)
    EditText groupIdInputBlock;
    @Bean
    ErrorMessageUtil errorMessageUtil;
    /**
     * Both arguments are read in onCreate. mobDispGroupData can be null, which afterViews handles
     * by skipping the subtitle and showing an empty current ID.
     */
    @FragmentArg
    String tid;
    @FragmentArg
    DispGroupData mobDispGroupData;

    @OptionsItem(R.id.bdd_766m_save)
    protected void onBtnSaveClicked() {
        // The keyboard is hidden first so the prompt or the confirm dialog is not covered by it.
        DeviceUtil.hideSoftKeyboard(getActivity());
        // Reads the text at tap time. Only a format check that passes opens the dialog.
        if (idFormatValid(groupIdInputBlock.getText().toString())) {
            showConfirmDialog();
        }
    }

    /**
     * A true result of an AuthenticateUtil check means the ID failed that check (its message is
     * shown by the check).
     */
    private boolean idFormatValid(String groupId) {
        // The empty check comes first, so an empty input shows the empty message and not the
        // too-short message. Each check shows at most one message.
        if (AuthenticateUtil.isIDEmpty(getActivity(), groupId, R.string.bdd_723m_1_ppContent_groupIdEmpty)) {
            return false;
        }
        if (AuthenticateUtil.checkIDLength(getActivity(), groupId, R.string.bdd_723m_1_msg_groupIdTooShort)) {
            return false;
        }
        return true;
    }

    private void showConfirmDialog() {
        String groupId = groupIdInputBlock.getText().toString();
        // The message is the prompt, a blank line, then the ID; for example the ID ab12cd is
        // appended as "\n\nab12cd".
        final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.bdd_723m_1_ppContent_enterId).concat("\n\n" + groupId));
        dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_confirm)});
        dialogHelper.setButtonListeners(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Cancel only closes the dialog, so the input stays for editing.
                dialogHelper.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The task reads the input again in onPreExecute instead of using the groupId
                // captured above.
                new SetGroupIdTask(getActivity()).execute();
                dialogHelper.dismiss();
            }
        });
        dialogHelper.show();
    }

    @AfterViews
    void afterViews() {
        DeviceUtil.setSoftKeyboardHideable(groupIdInputBlock, getActivity());
        AuthenticateUtil.setIDTransformationMethod(groupIdInputBlock);
        groupIdInputBlock.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // For 7 typed characters the counter shows "7/20". ID_MAXLENGTH is used only in
                // this text.
                countText.setText(groupIdInputBlock.getText().toString().length() + "/" + ID_MAXLENGTH);
                // Causes onPrepareOptionsMenu to run again, so the save item's visibility tracks
                // every edit.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_723m_1_header_groupId);
            if (mobDispGroupData != null) {
                actionBar.setSubtitle(StringUtil.decorateSubTitle(mobDispGroupData.getTenantName()));
            }
        }
        // With no group data, or no group ID, the current ID line shows an empty value.
        String current = mobDispGroupData != null ? mobDispGroupData.getGroupId() : null;
        currentId.setText(getString(R.string.bdd_723m_1_info_currentId, current == null ? "" : current));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Same rule as the domain ID screen: save shows only past 5 characters.
        menu.findItem(R.id.bdd_766m_save).setVisible(groupIdInputBlock != null && groupIdInputBlock.getText().toString().length() > 5);
    }

    /**
     * Sends the new group ID of tid to the server; success closes the screen, failure shows the
     * error message.
     */
    private class SetGroupIdTask extends AccAsyncTask<String, Void, Void> {

        private String groupId;

        SetGroupIdTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reads the field on the main thread here, because doInBackground runs off it and must
            // not touch views.
            groupId = groupIdInputBlock.getText().toString();
        }

        @Override
        protected Void doInBackground(String... args) {
            // tid goes both into the request ids and into the body, along with the ID captured in
            // onPreExecute.
            Ids ids = new Ids().tid(tid);
            TenantExtUpdateGroupIdentityArgData data = new TenantExtUpdateGroupIdentityArgData();
            data.tid = tid;
            data.groupId = groupId;
            // This is a synchronous call made on the background thread.
            RestRscHolder.getObjectMap(BDD723MRsc.class).updateGroupIdentitySync(data, ids);
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            // A RestException shows the server's message. Any other exception falls back to
            // AccAsyncTask's default handling.
            if (e instanceof RestException) {
                errorMessageUtil.showRestExceptionMessage(getActivity(), (RestException) e);
            } else {
                super.onCancelled(e);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
            // Closing the activity ends the screen after success.
            getActivity().finish();
        }
    }
}
