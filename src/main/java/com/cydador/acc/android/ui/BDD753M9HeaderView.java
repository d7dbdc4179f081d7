/*
 * Header shown above the community list on the join-community screen. It shows a title and
 * subtitle built from app settings, and a row of category entries that each open a category
 * listing. It also offers three actions: scanning a QR code, showing an invite-link help dialog,
 * and joining a demo community. The host calls refreshUI with category data; that hides the
 * loading view and rebuilds the category row from scratch. The demo-join action runs
 * JoinDemoCommunityTask, which calls the server and syncs the local domain list on success. It
 * then passes the chosen domain id to DomainUtil.switchAndRestart.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.sql.SQLException;
import java.util.List;

@EViewGroup(R.layout.bdd_753m_9_join_community_header)
public class BDD753M9HeaderView extends LinearLayout{

    @ViewById(R.id.bdd753m_subtitle)
    protected TextView subtitle;
    @ViewById(R.id.bdd753m_title)
    protected TextView title;
    @ViewById(R.id.ll_category)
    protected LinearLayout category;
    @ViewById(R.id.category_loading)
    protected View loading;
    @ViewById(R.id.scroll_view)
    protected View content;

    /**
     * Supplies the domain naming used in the title; it is assigned in BDD753M9HeaderView_.init_
     * before any view is bound, so afterViews can read it.
     */
    @Bean
    protected SkyMobileSetting setting;

    public BDD753M9HeaderView(Context context) {
        super(context);
    }

    /**
     * Runs once the view fields are bound. The title's format argument is the app-type domain
     * naming, and the subtitle's is the app name string.
     */
    @AfterViews
    protected void afterViews() {
        this.title.setText(getString(R.string.bdd_753m_8_listItem_demoDomain, this.setting.getDomainNamingByAppType()));
        this.subtitle.setText(getString(R.string.bdd_753m_8_info_demoDomain, getString(R.string.app_name)));
    }

    /**
     * Removes any previous category entries first, so a second call (for example cached data
     * followed by fresh data) does not duplicate rows. The list must be non-null; an empty list
     * leaves the row empty but still hides the loading view and shows the content.
     */
    public void refreshUI(List<CommunityCatEbo> categoryInfos) {
        loading.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);

        category.removeAllViews();
        for (CommunityCatEbo categoryInfo : categoryInfos) {
            // Inflated without a parent, so the item layout's root layout_ attributes are not
            // applied; addView below gives the entry the row's default parameters.
            View categoryView = LayoutInflater.from(getContext()).inflate(R.layout.bdd_753m_9_join_community_category_item, null);
            TextView categoryText = (TextView)categoryView.findViewById(R.id.tv_category);
            ImageView photo = (ImageView)categoryView.findViewById(R.id.iv_category);

            categoryText.setText(categoryInfo.domainType.toString(getContext()));
            // A photo is loaded only when a small URL exists; otherwise the image view keeps what
            // the item layout defines.
            if(categoryInfo.catPhoto!=null && categoryInfo.catPhoto.getSmallUrl() !=null){
                BDDImageLoader.loadPhoto(photo, categoryInfo.catPhoto.getSmallUrl());
            }
            // The lambda captures this iteration's categoryInfo, so each entry opens the listing
            // for its own domain type, passed as value() under the key domainTypeOrdinal.
            categoryView.setOnClickListener(v -> {
                String clzName = BDD753M10CategoryCommunityFragment_.class.getCanonicalName();

                Bundle args = new Bundle();
                args.putSerializable("domainTypeOrdinal", categoryInfo.domainType.value());

                SingleFragmentActivity_.intent(getContext()).fragmentClass(clzName).args(args).start();
            });

            category.addView(categoryView);
        }
    }

    /**
     * Requires the view's context to be an Activity; any other Context makes the cast throw
     * ClassCastException.
     */
    private String getString(final int resId, final Object... args){
        return ((Activity)getContext()).getString(resId, args);
    }

    @Click(R.id.scan_qr_code)
    protected void onQRScanClicked() {
        // Same Activity-context requirement as getString.
        Starter.startScanQRCodeForOther((Activity) this.getContext());
    }

    @Click(R.id.link_li)
    protected void onInviteLinkClicked() {
        // A new dialog is built on each click; the close icon dismisses it through the captured
        // helper.
        DialogHelper<View> dialogHelper = new DialogHelper<>(getContext(), LayoutInflater.from(getContext()).inflate(R.layout.invite_link_help_dialog, null));
        View view = dialogHelper.getContentView();
        TextView title = (TextView) view.findViewById(R.id.invite_link_title);
        ImageView closeIV = (ImageView) view.findViewById(R.id.close_dialog);
        TextView content = (TextView) view.findViewById(R.id.invite_link_content);
        title.setText(R.string.bdd_775m_8_header_inviteLinkGuide);
        content.setText(R.string.bdd_775m_8_info_inviteLinkGuide);
        closeIV.setOnClickListener(v -> dialogHelper.dismiss());
        dialogHelper.show();
    }

    @Click(R.id.rl_demo_community)
    protected void onDemoCommunityClicked() {
        new JoinDemoCommunityTask(getContext()).execute();
    }

    /**
     * The outcome is carried in two values. A non-null result means the domain was joined and
     * synced. A null result with restException set means the server refused. A null result with no
     * restException means the local sync failed, and nothing is switched.
     */
    class JoinDemoCommunityTask extends AccAsyncTask<Void, Void, JoinedDomainData> {
        /**
         * Set only when the server call fails; onPostExecute reads it to pick the domain id to
         * switch to.
         */
        RestException restException;

        JoinDemoCommunityTask(Context context) {
            super(context);
        }

        @Override
        protected JoinedDomainData doInBackground(Void... params) {
            RestResult<JoinedDomainData> restResult = RestRscHolder.getObjectMap(BDD753MRsc.class).joinDemoDomainSync(null);
            if (restResult.isSuccess()) {
                // the joined community into the local domain list first, as JoinDomainHelper does: the restart keeps
                // a current domain only if the list has it; a failed sync switches nowhere (as there, which prints it) and is shown
                try {
                    DomainDao.INSTANCE.syncWithServer();
                } catch (SQLException e) {
                    cancelOnException(e);
                    return null;
                }
                return restResult.getEntity();
            }
            // Kept so onPostExecute can still switch domains, using a value taken from the error's
            // parameters.
            this.restException = restResult.getRestException();
            return null;
        }

        @Override
        protected void onPostExecute(JoinedDomainData joinedDomainData) {
            super.onPostExecute(joinedDomainData);
            // A null result with no recorded error is the failed-sync case, so return without
            // switching.
            if (joinedDomainData == null && this.restException == null) {
                return;
            }
            // On success the joined domain's did is used. On a server error, the second entry of
            // the error's params is used instead, so such an error must carry at least two params.
            DomainUtil.switchAndRestart(this.restException == null ? joinedDomainData.domainEbo.did : this.restException.getParams()[1]);
        }
    }

}
