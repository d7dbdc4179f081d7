/*
 * Decides what the invite page shows for one domain id. It works from the cached domain record and
 * the cached group record of that id. start configures the title and guides, then
 * loadDomainCacheByDid picks one of three layouts: no domain, an unbinding domain, or a binding
 * domain. The target-invite option is then enabled according to the user's role in the group. All
 * output goes through the view interface, and back navigation depends on where the flow was
 * entered.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainClassEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class BDD757M1DomainInvitePresenter implements BDD757M1DomainInviteContract.Presenter {

    private BDD757M1DomainInviteContract.View view;
    private CoreApplication app;
    private SkyMobileSetting setting;
    private String did;

    private DomainDao domainDao;

    private GroupDao groupDao;

    /**
     * Registers itself with the view right away, so the view can call back into the presenter
     * before start runs; the DAOs and settings are obtained from application-level instances.
     */
    BDD757M1DomainInvitePresenter(BDD757M1DomainInviteContract.View view,
                                  String did) {
        this.view = view;
        this.did = did;
        this.view.setPresenter(this);
        this.app = CoreApplication_.getInstance();
        this.domainDao = DomainDao.INSTANCE;
        this.groupDao = GroupDao_.getInstance_(app);
        this.setting = SkyMobileSetting_.getInstance_(app);
    }

    @Override
    public void start() {
        view.setTitle(R.string.bdd_757m_1_header_invite);
        view.showActionGuide();
        view.initUI();
        // Loading comes last so the view's initUI has prepared the widgets that the show calls
        // below change.
        loadDomainCacheByDid();

    }

    @Override
    public void stop() {
        view.dismissActionGuide();
        view.dismissPageGuide();
    }

    @Override
    public void loadDomainCacheByDid() {
        Domain domain = domainDao.queryDomainByDid(did);

        // With no cached domain, every section is hidden and the method returns early, so
        // initTargetInviteLayout is never called and the target-invite visibility is left
        // unchanged.
        if (domain == null)
        {
            view.showPublicInvite(false);
            view.showOtherSeparator(false);
            view.showUnbindingInvite(false);
            return;
        }
        if (isUnbindingDomain(domain)) {
            view.showPublicInvite(false);
            // This overload takes the separator text, while the boolean overload above only
            // toggles visibility.
            view.showOtherSeparator(app.getString
                    (R.string.bdd_757m_1_separator_targetedUnbinded));
            // Unbinding invites are offered for every unbinding domain except those whose class is
            // Super.
            view.showUnbindingInvite(!DomainClassEnum.Super.equals(domain.domainClass));
            // The guide text is formatted with three setting values: the lower-case domain naming,
            // the app-type domain name and the brand name.
            String unbindingDomainText = app.getString(R.string.bdd_757m_1_info_nonBindingInvite,
                    setting.getLowerDomainNamingByAppType(),
                    setting.get8x0Or8x1DomainNameByAppType(),
                    setting.getBrandName());
            view.showPageGuide(unbindingDomainText);
        } else {
            // A binding domain shows its public invite with the domain email both in the separator
            // text and as the address to display; for example, a non-null binding domain whose
            // group user is an owner or admin ends up with the public and targeted invites visible
            // and the unbinding invite hidden.
            view.showPublicInvite(app.getString(R.string.bdd_757m_1_separator_public, domain.domainEmail), domain.domainEmail);
            view.showOtherSeparator(app.getString
                    (R.string.bdd_757m_1_separator_targeted,
                            setting.getLowerDomainNamingByAppType()));
            view.showUnbindingInvite(false);
            String bindingDomainText = app.getString(R.string.bdd_757m_1_info_invite,
                    setting.getLowerDomainNamingByAppType());
            view.showPageGuide(bindingDomainText);

        }

        initTargetInviteLayout(domain);

    }

    @Override
    public void onBackPressed(AbsCoreDataPoint.FromEnum101A from) {
        // Entering from the new-domain flow goes back to the global home; every other origin,
        // including null, just closes the activity.
        if (from == AbsCoreDataPoint.FromEnum101A.NewDomainFlow ) {
            view.navigateToGlobalHome();
        } else {
            view.finishActivity();
        }
    }

    private boolean isUnbindingDomain(Domain domain) {
        return domain.isUnbindingDomain();
    }

    private void initTargetInviteLayout(Domain domain) {
        // The group is looked up by the same id used for the domain.
        Group group = groupDao.queryGroup(did);
        if (group != null) {
            if (isUnbindingDomain(domain)) {
                // For unbinding domains the permission depends on both the group's who-can-invite
                // setting and the user's type in the group.
                boolean canInvite = UserType.identifyCanInvite(group
                        .getWhoCanInvite(), group.getGroupUserType());
                view.showTargetInvite(canInvite);
            } else {
                // For binding domains only an owner or admin may send targeted invites.
                boolean isDomainAdmin = UserType.identifyOwnerAdmin
                        (group.getGroupUserType());
                view.showTargetInvite(isDomainAdmin);
            }
        } else {
            // With no cached group, targeted invites are hidden.
            view.showTargetInvite(false);
        }
    }

}
