/*
 * Fills three text fields from account data: the domain id goes into both did and tid, and the
 * account uid into the third. It toggles a developer-support flag in ConferenceCallUtil and shows
 * "Enabled" or "Disabled" on a button. The start action trims did and tid and starts a Create
 * conference only if checkBeforeStart accepts them. bam, setting and the views must be set before
 * afterViews runs, and onActivityResult forwards results back to ConferenceCallUtil.
 */
package com.cydador.bdd.android.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.conference.ui.ConferenceCallUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.SkyMobileSetting;

public class ConferenceCallTestFragment extends Fragment {
    protected EditText et_did, et_tid, et_uid;
    protected Button bt_switchDeveloperSupport;
    protected BuddyAccountManager bam;
    protected SkyMobileSetting setting;
    DisplayNameRetriever nameRetriever  = DisplayNameRetriever.INSTANCE;

    protected void afterViews() {
        this.fixUseDeveloperSupportText();
        String uid = this.bam.getUid();
        String did = this.setting.getCurrentDomainId();
        this.et_did.setText(did);
        // tid defaults to the domain id, so unless edited the conference targets the domain
        // itself.
        this.et_tid.setText(did);
        this.et_uid.setText(uid);
    }

    private void fixUseDeveloperSupportText() {
        // The label is read back from the current flag rather than tracked locally, so it stays in
        // step after each toggle.
        this.bt_switchDeveloperSupport.setText(ConferenceCallUtil.isUseDeveloperSupport() ? "Enabled" : "Disabled");
    }

    protected void switchDeveloperSupport() {
        ConferenceCallUtil.toggleUseDeveloperSupport();
        // The label is refreshed after the toggle so it shows the new state.
        this.fixUseDeveloperSupportText();
    }

    protected void onStartConferenceClicked() {
        String did = this.et_did.getText().toString().trim();
        String tid = this.et_tid.getText().toString().trim();

        // When the check fails, no conference is started; the check receives the trimmed values.
        if (!ConferenceCallUtil.checkBeforeStart(this.getActivity(), did, tid)) {
            return;
        }

        ConferenceCallUtil.startConference(this, ConferenceManager.Action.Create, did, tid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of request code, leaving ConferenceCallUtil to pick
        // out its own.
        ConferenceCallUtil.onActivityResult(this.getActivity(), requestCode, resultCode, data);
    }
}
