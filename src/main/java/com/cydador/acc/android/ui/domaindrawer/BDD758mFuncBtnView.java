/*
 * Renders a function row in the domain drawer from a FunctionItem. update sets the icon, the label
 * and the red dot visibility. For a CREATE_DOMAIN item it also installs a click listener that
 * records a data point and opens the join or create screen that suits the app type.
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.JoinDomainHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "bdd_758m_func_view")
public class BDD758mFuncBtnView extends RelativeLayout {

    @ViewById(resName = "iv_func_image")
    ImageView icon;

    @ViewById(resName = "reddot")
    View reddot;
    @ViewById(resName = "tv_func_description")
    TextView description;

    @Bean
    protected JoinDomainHelper joinDomainHelper;

    @Bean
    protected SkyMobileSetting skyMobileSetting;

    /**
     * Buddy-type apps track CreateCommunity and open the community join screen; every other type
     * tracks JoinCreateWorkplace and opens the workplace join or create screen, with tracking done
     * before navigation.
     */
    private View.OnClickListener onJoinDomainClick = v -> {
        if (AppType.isBuddyType(getContext())) {
            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateCommunity);
            Starter.startBDDJoinCommunityFragment(getContext());
        } else {
            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.JoinCreateWorkplace);
            Starter.startBDD756MJoinOrCreateWorkplaceFragment(getContext());
        }
    };

    public BDD758mFuncBtnView(Context context) {
        super(context);
    }

    public void update(FunctionItem funcItem) {
        icon.setImageResource(funcItem.iconRes);
        description.setText(funcItem.funcName);
        UiUtils.setVisibility(funcItem.showReddot?View.VISIBLE:View.GONE, reddot);
        // Only CREATE_DOMAIN sets a listener; other types set none, so a reused view keeps any
        // listener it already had.
        switch (funcItem.type) {
            case CREATE_DOMAIN:
                setOnClickListener(onJoinDomainClick);
                break;
        }
    }
}
