/*
 * Shows the advanced screen for one group, identified by tid, and forwards its three clickable
 * rows to a presenter. afterInject builds the presenter, which stores itself here through
 * setPresenter and is then added as a lifecycle observer so it can call setActionBar,
 * initDeleteGroupButton and initPayLayout. Once the views are bound, a broadcast receiver listens
 * for tenant profile updates. When an update shows the group is gone or the user no longer owns
 * it, the receiver closes the activity. The receiver is unregistered in onDestroy.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.app.CacheAction;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.UserType;
import com.google.common.base.Preconditions;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.bdd_advance)
public class BDD708M2AdvanceFragment extends Fragment implements BDD708M2AdvanceContract.View{
    @FragmentArg
    protected String tid;

    @FragmentArg
    protected String did;

    @FragmentArg
    protected String tname;

    @FragmentArg
    protected DispGroupData mobDispGroupData;

    @FragmentArg
    protected TenantUserTypeEnum userType;

    @ViewById(R.id.bdd_delete_group) RelativeLayout mDeleteGroup;
    @ViewById(R.id.bdd_advance)      RelativeLayout mHandOverShip;
    @ViewById(R.id.bdd_pay)          RelativeLayout payLayout;
    @ViewById(R.id.bdd_delete_group_text) TextView deleteGroup;

    @Bean protected SkyMobileSetting skyMobileSetting;
    @Bean protected GroupDao groupDao;
    DomainDao domainDao = DomainDao.INSTANCE;
    private BDD708M2AdvanceContract.Presenter presenter;

    /**
     * Acts only when the activity is still usable, the action is non-empty and the intent's tid
     * matches this screen's tid; updates for other tenants are ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final FragmentActivity activity = getActivity();
            if ( UiUtils.isActivityUnavailable(activity)) return;

            String action = intent.getAction();
            if( StringUtil.isNonEmpty(action) && tid.equals(CacheAction.getTid(intent))){
                if( "ACTION_updateTenantProfile".equals(action)) {
                    // Reads the group from the cache after the update arrives, so the owner check
                    // uses the stored data for this tid.
                    Group queryGroup = groupDao.queryGroup(tid);

                    // close the screen once the user is no longer the group owner
                    if (null == queryGroup || !UserType.identifyOwner(queryGroup.groupUserType)) {
                        activity.finish();
                    }
                }
            }
        }
    };
    @AfterInject
    protected void afterInject() {
        // The presenter's constructor calls setPresenter, which stores the instance in presenter;
        // that is why nothing is assigned here and why presenter is already non-null on the next
        // line.
        new BDD708M2AdvancePresenter(this,tid,did,this, mobDispGroupData);
        getLifecycle().addObserver(presenter);
    }

    @AfterViews
    protected void afterView() {
        // Runs each time the views are bound; the receiver stays registered until onDestroy.
        registerBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in afterView so that it stops finishing the activity once
        // this fragment is destroyed.
        CacheUpdatedActionHelper.unregisterReceiver(requireActivity(), mReceiver);
    }

    private void registerBroadcastReceiver(){
        String[] actions = new String[] {"ACTION_updateTenantProfile"};
        CacheUpdatedActionHelper.registerReceiver(requireActivity(), mReceiver, actions);
    }

    @Click(R.id.bdd_advance)
    void HandOverClick(){
        presenter.transferOwner();
    }
    @Click(R.id.bdd_delete_group)
    void DeleteGroupClick(){
        presenter.deleteCompany();
    }
    @Click(R.id.bdd_pay)
    void payOnClick(){
        presenter.goPay();
    }


    @Override
    public void setActionBar() {
        // Uses the platform action bar; when the activity has none, the title and subtitle are
        // skipped.
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_708m_2_header_advanced);
            actionBar.setSubtitle(groupDao.getTenantName(tid));
        }
    }

    @Override
    public void initDeleteGroupButton() {
        // OdRoot and WdRoot tenants get a domain deletion label built from the app's domain
        // naming, and TempChat gets the chat label. Any other type, including a null tenant type,
        // falls back to the group label.
        if( TenantTypeEnum.OdRoot.equals(mobDispGroupData.getTenantType()) || TenantTypeEnum.WdRoot.equals(mobDispGroupData.getTenantType())){
            deleteGroup.setText(getString(R.string.bdd_754m_0_listItem_deleteDomainW, skyMobileSetting.getDomainNamingByAppType()));
        }else if( TenantTypeEnum.TempChat.equals(mobDispGroupData.getTenantType())){
            deleteGroup.setText(getString(R.string.bdd_system_common_listItem_deleteChat));
        }else{
            deleteGroup.setText(getString(R.string.bdd_708m_2_listItem_deleteGroup));
        }
    }

    @Override
    public void initPayLayout() {
        // This only hides the row; when the domain exists, the row keeps the visibility set in the
        // layout.
        if(!domainDao.isDomainExist(tid)){
            payLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(BDD708M2AdvanceContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on null, so presenter is never set to null
        // here.
        this.presenter = Preconditions.checkNotNull(presenter);
    }
}
