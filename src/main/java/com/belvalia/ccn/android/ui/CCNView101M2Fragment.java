/*
 * Clocking settings menu whose entries appear according to the user's role. When the context has a
 * tenant id, onViewCreated starts CCNUtil.getAppInfoDataTask with this fragment as the callback.
 * It also loads the cached clock config, starts a config fetch if none is found, and wires three
 * rows that begin hidden. When done delivers the role data, initUI shows the rows: an admin sees
 * all three, while others see only the clocking-method and system-setting rows. isAdmin records
 * the role for the click handlers.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolRoleInfoData;
import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.ui.ccn101m3.CCN101M3ClockingMethodsFragment_;
import com.belvalia.codegen.context.CgContext;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.cydador.bdd.android.data.cache.GpsCfgDao;
import com.cydador.bdd.android.data.cache.WifiCfgDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView101M2Fragment extends CCNView101M2CoreFragment implements CCNUtil.getCCNRole {
    private static final Logger logger = LoggerFactory.getLogger(CCNView101M2Fragment.class);

    protected ClockCfgDao clockCfgDao;

    protected CCNUtil ccnUtil;

    protected GpsCfgDao gpsCfgDao;

    protected WifiCfgDao wifiCfgDao;

    protected CoreApplication mApp;
    SkyMobileSetting skyMobileSetting;

    private RelativeLayout playCardMethod;
    private RelativeLayout playCardNeedRoster;
    private RelativeLayout systemSetting;

    /**
     * The click handlers read this when a row is clicked, not when the listener is set, so a click
     * after done reflects the role; before that it is false.
     */
    private boolean isAdmin = false;
    ClockCfg clockCfg = null;
    private View bottomLinePlayCardRoster;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a tenant id, no task runs and no row is looked up or wired.
        if (null != getCgContext().getTenantId()) {
            CCNUtil.getAppInfoDataTask appInfotask = new CCNUtil.getAppInfoDataTask(getActivity(), getCgContext().getTenantId(), "ccn", mApp, this);
            appInfotask.execute();

            try {
                clockCfg = clockCfgDao.queryClockCfgByDidAndTid(skyMobileSetting.getCurrentDomainId(),
                        getCgContext().getTenantId());
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // The fetch starts only when no config was found or the query failed, and this method
            // never reads its result back into clockCfg.
            if (null == clockCfg) {
                CCNUtil.getConfigTask task = new CCNUtil.getConfigTask(getActivity(), skyMobileSetting.getCurrentDomainId(),
                        getCgContext().getTenantId(), mApp);
                task.execute();
            }

            playCardMethod = (RelativeLayout)view.findViewById(R.id.play_card_method_layout);
            // All three rows start hidden, and only initUI makes them visible, so they stay hidden
            // until the role data arrives.
            playCardMethod.setVisibility(View.GONE);
            // Opens the clocking-methods fragment in a single-fragment activity, passing the
            // tenant id and whether it may be edited.
            playCardMethod.setOnClickListener(v -> SingleFragmentActivity_.intent(getActivity())
                    .fragmentClass(CCN101M3ClockingMethodsFragment_.class.getCanonicalName())
                    .args(CCN101M3ClockingMethodsFragment_.builder()
                            .tid(getCgContext().getTenantId())
                            .editable(isAdmin)
                            .args()).start());


            bottomLinePlayCardRoster = view.findViewById(R.id.bottom_line_play_card_roster);

            playCardNeedRoster = (RelativeLayout)view.findViewById(R.id.need_play_card_roster);
            playCardNeedRoster.setVisibility(View.GONE);
            playCardNeedRoster.setOnClickListener(view1 -> {
                // The host activity is cast to CgContext, so a host that does not implement it
                // makes the click throw ClassCastException.
                CgContext context = (CgContext) getActivity();
                context.goToNextPage(this, "ccn", "List104M2", null, 0);
            });

            systemSetting = (RelativeLayout)view.findViewById(R.id.system_setting);
            systemSetting.setVisibility(View.GONE);
            systemSetting.setOnClickListener(view1 -> {
                // tid and isAdmin are passed under those keys in a Bundle to the system-setting
                // fragment.
                Bundle bundle = new Bundle();
                bundle.putString("tid", getCgContext().getTenantId());
                bundle.putBoolean("isAdmin", isAdmin);

                SingleFragmentActivity_.intent(getActivity())
                        .fragmentClass(CCNPlayCardSystemSettingFragment_.class.getCanonicalName())
                        .args(bundle)
                        .start();
            });
        }
    }

    @Override
    public void done(GroupToolRoleInfoData data) {
        closeDialog(data);
    }

    protected void closeDialog(GroupToolRoleInfoData data) {
        initUI(data);
    }

    private void initUI(GroupToolRoleInfoData data) {
        if (null != this.getView()) {
            this.getView().setVisibility(View.VISIBLE);
        }

        // admin 角色
        if (data.roleCode.equals("CCNAdmin")) {
            // Reached only when the role code is exactly "CCNAdmin"; the roster row and its
            // divider line are shown only in this branch.
            playCardMethod.setVisibility(View.VISIBLE);
            playCardNeedRoster.setVisibility(View.VISIBLE);
            systemSetting.setVisibility(View.VISIBLE);
            bottomLinePlayCardRoster.setVisibility(View.VISIBLE);
            isAdmin = true;
        } else {
            playCardMethod.setVisibility(View.VISIBLE);
            systemSetting.setVisibility(View.VISIBLE);
            playCardNeedRoster.setVisibility(View.GONE);
            bottomLinePlayCardRoster.setVisibility(View.GONE);
            isAdmin = false;
        }
    }

    @Override
    protected void bindDataToUI(ClockCfgEbo ebo, Map<String, List<?>> map, View view) {
    }

    @Override
    protected ClockCfgEbo queryEntityByCustomQueryBG(Ids ids) {
        return null;
    }
}
