/*
 * Hosts the create-group screen. Once the view is created, it reads the current domain id, sets up
 * the action bar and puts the group form fragment in place. The form gets a tenant type chosen
 * from the domain and app type, along with the permission flags held in this activity's fields.
 * The up button and the back key both branch on app type: buddy apps hide the keyboard and defer
 * to the parent back handling, while other apps finish the activity directly.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.AccActivity;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

public class BDDCustom712CreateGroupActivity extends AccActivity {

    /**
     * These permission flags are passed unchanged to the form fragment, which uses them to lock or
     * allow the public/private choice.
     */
    protected boolean allowCrPrivateGrp;
    protected boolean allowCrPublicGrp;
    protected boolean ownerOrAdmin;


    protected SkyMobileSetting settings;
    private String currentDid;
    public String tid;


    protected void onViewCreated() {
        currentDid = settings.getCurrentDomainId();
        setActionBar(getActionBar());

        // The official-domain check comes first, so an official domain gets a ForFriend form even
        // in buddy or work apps; if no branch matches, no form is shown.
        if(settings.isOfficialDomain(currentDid)) {
            gotoCreateGroupPage(TenantTypeEnum.ForFriend);
        } else if(AppType.isBuddyType(this)) {
            gotoCreateGroupPage(TenantTypeEnum.OdGeneral);
        } else if(AppType.isWorkType(this)) {
            gotoCreateGroupPage(TenantTypeEnum.WdGeneral);
        }
    }

    private void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.bdd_712m_1_header_createGroup);

        if(AppType.isBuddyType(this)) {
            actionBar.setSubtitle("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            if(AppType.isBuddyType(this)) {
                DeviceUtil.hideSoftKeyboard(this);
                onBackPressed();
                return true;
            }
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void gotoCreateGroupPage(TenantTypeEnum type) {
        replaceFragment(BDDCustom712M5CreateGroupFragment_.builder().type(type).ownerOrAdmin(ownerOrAdmin).allowCrPrivateGrp(allowCrPrivateGrp).allowCrPublicGrp(allowCrPublicGrp).build());
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment replaces the container without a back stack entry, so the form is the
        // activity's only page.
        transaction.replace(R.id.main, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if(AppType.isBuddyType(this)) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

}
