package com.cydador.bdd.android.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.ActionBarChangeable;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdt.android.ui.BDT650M6CreateTaskFragment;
import com.cydador.nts.android.ui.NTS550M2NoteCreateEditFragment;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.T3FileSet;

/**
 * Host of the create/edit fragments of the group tools. The fragment named by fragmentClass is
 * shown with args as its arguments, as SingleFragmentActivity does, but inside a scrolling page.
 * Unless isShow is false, the attachment area (BDD778MAttachedCommonFragment, filled from the
 * exist* extras and uploading to svcName/tableName/fieldName) is shown under the form, with the
 * attach bar at the bottom of the screen; the form reads memo, links, files and photos from it
 * when it saves.
 */
public class BDDScvCreateActivity extends SingleFragmentActivity implements uploadPhotoImpt, ActionBarChangeable {

    protected String tableName;
    protected String svcName;
    protected String fieldName;
    protected String tid;
    protected String existMemo;
    protected T3FileSet existPhoto;
    protected T3FileSet existFiles;
    protected T3FileSet existPreViewPhoto;

    /**
     * false leaves out the attachment area and the attach bar (link and file forms).
     */
    protected boolean isShow = true;

    /**
     * false hides the memo entry of the attachment area and of the attach bar.
     */
    protected boolean isShowMemo = true;

    private BDD778MAttachedCommonFragment commonFragment;

    /**
     * SingleFragmentActivity sets its own layout; this host uses one whose R.id.root sits in the
     * R.id.scroll_body ScrollView, with the attachment containers next to it.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID == R.layout.single_fragment_activity ? R.layout.bdd_scv_create_activity : layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SingleFragmentActivity finishes when the fragment class cannot be built.
        if (!isShow || isFinishing()) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment createFragment = getCurrentFragment();
        BDD778MAttachedBarFragment barFragment;
        if (savedInstanceState == null) {
            commonFragment = BDD778MAttachedCommonFragment_.builder()
                    .tableName(tableName).svcName(svcName).fieldName(fieldName).tid(tid)
                    .existMemo(existMemo).existPhoto(existPhoto).existFiles(existFiles).existPreViewPhoto(existPreViewPhoto)
                    .isShowMemo(isShowMemo).build();
            barFragment = BDD778MAttachedBarFragment_.builder().isShowMemo(isShowMemo).build();
            fragmentManager.beginTransaction().replace(R.id.attached_bar_view, barFragment).commitAllowingStateLoss();

            if (createFragment instanceof BDT650M6CreateTaskFragment) {
                // The task form puts the attachment area into its own layout, through its fragment
                // manager, which it has only once it is added.
                fragmentManager.executePendingTransactions();
                ((BDT650M6CreateTaskFragment) createFragment).setCommonFragment(commonFragment);
            } else {
                fragmentManager.beginTransaction().replace(R.id.attached_common_view, commonFragment).commitAllowingStateLoss();
            }
        } else {
            // After a recreation the fragment manager has restored both fragments; only the
            // listeners are set again.
            commonFragment = findCommonFragment();
            barFragment = (BDD778MAttachedBarFragment) fragmentManager.findFragmentById(R.id.attached_bar_view);
        }

        if (commonFragment == null) {
            return;
        }
        if (barFragment != null) {
            barFragment.setAttachedUploadViewCallback(commonFragment);
        }
        if (createFragment instanceof BDDCustomCreateFragment) {
            ((BDDCustomCreateFragment<?>) createFragment).setSyncDataListener(commonFragment);
        }
        if (createFragment instanceof BDD778MAttachedCommonFragment.AttachedSthListener) {
            commonFragment.setOnAttachedSthListener((BDD778MAttachedCommonFragment.AttachedSthListener) createFragment);
        }
        if (createFragment instanceof NTS550M2NoteCreateEditFragment) {
            ((NTS550M2NoteCreateEditFragment) createFragment).setCommonFragment(commonFragment);
        }
    }

    private BDD778MAttachedCommonFragment findCommonFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BDD778MAttachedCommonFragment) {
                return (BDD778MAttachedCommonFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The form's save waits while a photo of the attachment area is still uploading.
     */
    @Override
    public boolean checkFileUploading() {
        return commonFragment != null && commonFragment.checkUploading();
    }

    /**
     * Back (and Up) asks before leaving when the form or its attachments were edited.
     */
    @Override
    public void onBackPressed() {
        if (isDataChange()) {
            final DialogHelper messageDialog = DialogHelper.getMessageDialog(this, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                    null, getString(R.string.bdd_system_common_msg_leavePage));
            messageDialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_leave));
            messageDialog.setButtonListeners(v -> messageDialog.dismiss(), v -> {
                messageDialog.dismiss();
                finish();
            });
            messageDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both checks compare with baselines taken when the views were filled, so a fragment without
     * a view counts as unchanged.
     */
    private boolean isDataChange() {
        Fragment createFragment = getCurrentFragment();
        if (createFragment instanceof BDDCustomCreateFragment && createFragment.getView() != null
                && ((BDDCustomCreateFragment<?>) createFragment).isDataChange()) {
            return true;
        }
        return commonFragment != null && commonFragment.getView() != null && commonFragment.isDataChange();
    }
}
