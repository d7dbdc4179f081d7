package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.data.LocaleEnum;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.Locale;

/**
 * Fills the start-work cards with the brand and the app's domain naming. The testimony entry is
 * offered only where the about page offers it: the work app in the tw locale.
 */
public class BDDStartWorkDoPresenter implements BDDStartContract.Presenter {

    private BDDStartContract.View view;
    private final CoreApplication app;
    private final SkyMobileSetting setting;

    public BDDStartWorkDoPresenter() {
        this.app = CoreApplication_.getInstance();
        this.setting = SkyMobileSetting_.getInstance_(app);
    }

    /**
     * Hands this presenter to the view; start() may be called from then on.
     */
    public void bind(BDDStartContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        if (view == null) {
            return;
        }
        String brandName = setting.getBrandName();
        String lowerDomainNaming = setting.getLowerDomainNamingByAppType();

        view.setTitle();
        view.setCreateDomainCard(app.getString(R.string.bdd_756m_1_listItem_startWorkDo, brandName),
                app.getString(R.string.bdd_756m_1_info_startWorkDo, lowerDomainNaming));
        view.setJoinDomainCard(app.getString(R.string.bdd_756m_1_listItem_joinDomainNew, brandName),
                app.getString(R.string.bdd_756m_1_info_joinDomainNew, lowerDomainNaming));
        view.setJoinDemoDomainCard(app.getString(R.string.bdd_753m_8_listItem_demoDomain, setting.getDomainNamingByAppType()),
                app.getString(R.string.bdd_753m_8_info_demoDomain, app.getString(R.string.app_name)));

        if (AppType.isWorkType(app) && Locale.getDefault().getCountry().equalsIgnoreCase(LocaleEnum.tw.name())) {
            view.setInfoTestimony(InfoTypeEnum.InfoTestimony.toString(app));
        } else {
            view.hideInfoTestimony();
        }
    }

    @Override
    public void stop() {
        view = null;
    }
}
