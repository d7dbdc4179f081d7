/*
 * Draws the My Today entry of the drawer, reusing the other-domain row layout with its badge and
 * member count hidden. update fills the icon and label from a MyTodayItem. For MY_TODAY it
 * attaches a listener that closes the drawer and opens the My Today screen 200 ms later through a
 * Handler. closeDrawer handles both ACCCustom702M1Activity and BDDCommonSubHeaderActivity hosts.
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Shares its layout with BDD758mOtherDomainItemView, so the same view ids are bound.
 */
@EViewGroup(resName = "bdd_758m_other_domain_item_view")
public class BDD758mTodayView extends RelativeLayout {
    @Bean
    SkyMobileSetting setting;
    @Bean
    DisplayNameRetriever displayNameRetriever;

    @ViewById(resName = "iv_other_domain_photo")
    protected ImageView domainPhoto;

    @ViewById(resName = "tv_other_domain_name")
    protected TextView domainName;

    @ViewById(resName = "tv_other_domain_badgeCnt")
    protected TextView badgeCnt;

    @ViewById(resName = "other_domain_member_count")
    protected View memberCount;

    public BDD758mTodayView(Context context) {
        super(context);
    }

    /**
     * Badge and member count are hidden on every update. Only the MY_TODAY case sets a listener;
     * any other type keeps whatever listener the view already had.
     */
    public void update(MyTodayItem item) {
        domainPhoto.setImageResource(item.iconRes);
        domainName.setText(item.funcName);
        badgeCnt.setVisibility(View.GONE);
        memberCount.setVisibility(View.GONE);
        switch (item.type) {
            case MY_TODAY:
                setOnClickListener(onGoTodayList);
                break;
        }
    }

    /**
     * The drawer close is queued first. The screen start is posted 200 ms later on a Handler bound
     * to the current thread's looper, so the drawer starts closing before the new screen opens.
     */
    private View.OnClickListener onGoTodayList = v -> {
        closeDrawer();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Starter.startMyTodayActivity(getContext());
            }
        }, 200);
    };

    @UiThread
    protected void closeDrawer() {
        // Because && binds tighter than ||, this passes for an ACCCustom702M1Activity or a
        // BDDCommonSubHeaderActivity. Either way, drawer_layout is looked up and all its drawers
        // are closed, but only while the activity still exists.
        if (getContext() instanceof Activity && getContext() instanceof ACCCustom702M1Activity || getContext() instanceof BDDCommonSubHeaderActivity) {
            if (getContext() instanceof ACCCustom702M1Activity) {
                final ACCCustom702M1Activity activity = (ACCCustom702M1Activity) getContext();
                if (Utils.isContextExist(activity)) {
                    DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
                    drawer.closeDrawers();
                }
            } else if (getContext() instanceof BDDCommonSubHeaderActivity) {
                final BDDCommonSubHeaderActivity activity = (BDDCommonSubHeaderActivity) getContext();
                if (Utils.isContextExist(activity)) {
                    DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
                    drawer.closeDrawers();
                }
            }
        }
    }
}
