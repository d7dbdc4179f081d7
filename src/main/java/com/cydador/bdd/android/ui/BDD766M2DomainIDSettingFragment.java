/*
 * Lets the user change the ID of the domain identified by did. The screen shows the current ID and
 * counts the characters typed, and it offers a save action only once the input is long enough.
 * Saving hides the keyboard and runs two format checks, then asks for confirmation in a two-button
 * dialog. On confirm it starts SetDomainIdTask, which sends the new ID to the group-identity
 * update resource. The views, did, settings and errorMessageUtil are fields the subclass assigns
 * before it calls afterViews, so afterViews and everything that follows rely on that order. On
 * success the hosting activity is finished, and a RestException is reported through
 * errorMessageUtil.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtUpdateGroupIdentityArgData;
import com.belvalia.bdd.api.android.resource.BDD723MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.provider.DomainDao;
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
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

public class BDD766M2DomainIDSettingFragment extends AmaFragment {

    /**
     * Used here only to render the counter text; for example, 7 typed characters show "7/20".
     */
    private final int ID_MAXLENGTH = 20;

    TextView currentId;
    TextView idParam;
    TextView countText;
    EditText domainIdInputBlock;
    ErrorMessageUtil errorMessageUtil;
    SkyMobileSetting settings;
    String did;
    MenuItem menuItemSave;
    /**
     * The DAO's single INSTANCE, used only to look up the domain whose name becomes the action bar
     * subtitle.
     */
    DomainDao domainDao = DomainDao.INSTANCE;

    protected void onBtnSaveClicked() {
        DeviceUtil.hideSoftKeyboard(getActivity());
        checkID();
    }

    /**
     * Reads the current text; the confirm dialog opens only when both checks in IdFormatValid
     * pass.
     */
    private void checkID() {
        if(IdFormatValid(domainIdInputBlock.getText().toString())) {
            showConfirmDialog();
        }
    }

    /**
     * Each AuthenticateUtil helper returns true to reject the input and is handed the message
     * resource for its case. The empty check runs first, so an empty string never reaches the
     * length check.
     */
    public boolean IdFormatValid(String groupId) {
        if (AuthenticateUtil.isIDEmpty(getActivity(), groupId, R.string.bdd_723m_1_ppContent_groupIdEmpty)) {
            return false;
        }

        if (AuthenticateUtil.checkIDLength(getActivity(), groupId, R.string.bdd_723m_1_msg_groupIdTooShort)) {
            return false;
        }

        return true;
    }

    private void showConfirmDialog() {
        String domainID = domainIdInputBlock.getText().toString();
        // The message is the prompt followed by a blank line and the entered ID, so the user
        // confirms the exact text in the field.
        final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.bdd_766m_2_ppContent_enterId, settings.getLowerDomainNamingByAppType()).concat("\n\n"+domainID));
        // The button order matches the listener order below: the first button cancels and the
        // second confirms.
        dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_confirm)});

        dialogHelper.setButtonListeners(new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                dialogHelper.dismiss();
                                            }
        }, new View.OnClickListener() {

                                            @Override
                                            public void onClick(final View v) {
                                                // The task reads the input again in its own
                                                // onPreExecute rather than using domainID from
                                                // above.
                                                new SetDomainIdTask(getActivity()).execute();
                                                dialogHelper.dismiss();
                                            }
        });

        dialogHelper.show();
    }

    /**
     * Called once the views are bound. The domain is looked up by did only for the subtitle, and
     * both info lines combine did or the app-type naming with string resources.
     */
    public void afterViews() {
        String domainNaming = settings.getDomainNamingByAppType();
        Domain domain = domainDao.queryDomainByDid(did);
        setSoftKeyboardHideable();
        setListeners();
        AuthenticateUtil.setIDTransformationMethod(domainIdInputBlock);
        ActionBar actionBar = this.getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.bdd_766m_2_header_changeId, domainNaming));
            actionBar.setSubtitle(StringUtil.decorateSubTitle(domain.name));
        }

        idParam.setText(getString(R.string.bdd_766m_2_info_idParam, domainNaming));
        currentId.setText(getString(R.string.bdd_766m_2_info_currentId, did));
    }

    public void setSoftKeyboardHideable() {
        DeviceUtil.setSoftKeyboardHideable(domainIdInputBlock, getActivity());
    }
    
    /**
     * Runs again each time the text watcher calls invalidateOptionsMenu. For example, 5 characters
     * hide save and 6 show it.
     */
    @Override 
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // the save action is only offered once more than five characters are entered
        menu.findItem(R.id.bdd_766m_save).setVisible(domainIdInputBlock.getText().toString().length() > 5);
    }

    private void setListeners() {
        domainIdInputBlock.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // Refreshes the counter, then invalidates the menu so that onPrepareOptionsMenu
                // re-evaluates whether save is visible after every edit.
                int length = domainIdInputBlock.getText().toString().length();
                countText.setText(length + "/"+ID_MAXLENGTH);
                invalidateOptionsMenu();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
        });
    }

    /**
     * Returning null lets the subclass's onCreateView inflate the screen layout itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
    
    /**
     * Sends the entered ID for the domain. Success is handled in onPostExecute and exceptions in
     * onCancelled.
     */
    private class  SetDomainIdTask   extends AccAsyncTask<String, Void, Void>{
        
        private String   domainId;
        
        
        SetDomainIdTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The input is captured here, before doInBackground runs, and that value is what gets
            // sent.
            domainId = domainIdInputBlock.getText().toString();
        }

        @Override
        protected Void doInBackground(String... args) {
            // The same did is passed both in Ids and as the tid field of the request data.
            Ids ids = new Ids().did(did);
            TenantExtUpdateGroupIdentityArgData data = new TenantExtUpdateGroupIdentityArgData();
            data.tid = did;
            data.groupId = domainId;
            // The result of the call is not used; the task always returns null.
            RestRscHolder.getObjectMap(BDD723MRsc.class).updateGroupIdentitySync(data,ids);
            return null;
        }
        
        @Override
        protected void onCancelled(Exception e) {
            // A RestException is shown through errorMessageUtil; any other exception is left to
            // the base class.
            if (e instanceof RestException) {
                checkErrorCode((RestException)e);
            } else {
                super.onCancelled(e);
            }
        }
        
        private void checkErrorCode(RestException restException) {
            errorMessageUtil.showRestExceptionMessage(getActivity(), restException);
        }
        
        @Override
        protected void onPostExecute(Void aVoid) {
            // Shows the success toast and then finishes the activity, which closes this screen.
            super.onPostExecute(aVoid);
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
            getActivity().finish();
        }
    }
}
