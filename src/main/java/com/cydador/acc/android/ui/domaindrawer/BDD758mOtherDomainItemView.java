/*
 * Renders one row of the domain drawer for a joined, pending or invited domain, or for the user's
 * own shelf. The generated subclass inflates the layout, binds the four child views and calls
 * afterInject; after that, a list owner passes a DomainItem to update. update picks a click
 * listener by item type, sets badge and member-count visibility, and stores the domain id as the
 * view tag. Each listener reads that tag back from the clicked view to decide what to open.
 * Pending and invited clicks then schedule the drawer to close on the UI thread after a delay.
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.ACCCustom702M1Activity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup(resName="bdd_758m_other_domain_item_view")
public class BDD758mOtherDomainItemView extends RelativeLayout {
    private static final Logger logger = LoggerFactory.getLogger(BDD758mOtherDomainItemView.class);

    @Bean
    SkyMobileSetting setting;
    @Bean
    DisplayNameRetriever displayNameRetriever;

    @ViewById(resName="iv_other_domain_photo")
    protected ImageView domainPhoto;

    @ViewById(resName="tv_other_domain_name")
    protected TextView domainName;

    @ViewById(resName="tv_other_domain_badgeCnt")
    protected TextView badgeCnt;

    @ViewById(resName="other_domain_member_count")
    protected View memberCount;

    /**
     * Built once in afterInject from the shared default builder, with the group drawable passed
     * in, and reused for every photo this row loads.
     */
    private DisplayImageOptions imageOptions;

    public BDD758mOtherDomainItemView(Context context) {
        super(context);
    }

    @AfterInject
    void afterInject() {
        // afterInject is called from the generated init_ before the layout is inflated, so only
        // non-view state may be set here.
        imageOptions = ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(R.drawable.img_bdd731m_default_group).build();
    }

    /**
     * The count text is written whenever cnt is non-null, even when the container is hidden. When
     * cnt is null, the text from an earlier update is left in place.
     */
    private void displayMemberCountViewByRules(Integer cnt, String did, boolean isMyShelf) {
        // 若是Buddy或Work無須呈現其Member Count
        final boolean visible = !(setting.isBuddyOrWorkDomainId(did) || isMyShelf);
        memberCount.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(cnt != null) {
            // The count TextView is looked up inside the memberCount container on each call rather
            // than bound as a field.
            final TextView member = (TextView) memberCount.findViewById(R.id.tv_current_domain_domain_total);
            member.setText(String.valueOf(cnt));
        }
    }

    private void displayBadgeCountViewByRules(Integer count) {
        // Null, zero and negative counts hide the badge. For example, 3 shows "3" and 0 hides it;
        // null also clears the text to an empty string.
        final boolean visible = !(count == null || count <= 0);
        badgeCnt.setVisibility(visible ? View.VISIBLE : View.GONE);
        badgeCnt.setText(count == null ? "" : String.valueOf(count));
    }

    /**
     * A null item leaves the row untouched. Types other than the three handled cases keep whatever
     * listener and visibility the row had before.
     */
    public void update(DomainItem item) {
        if(item != null) {

            switch (item.type) {
                case PEDDING_DOMAIN:
                    setOnClickListener(onPendingDomainClicked);
                    memberCount.setVisibility(View.GONE);
                    displayBadgeCountViewByRules(item.badgeCount);
                    break;
                case INVITE_DOMAIN:
                    setOnClickListener(onInvitedDomainClicked);
                    memberCount.setVisibility(View.GONE);
                    displayBadgeCountViewByRules(item.badgeCount);
                    break;
                case JOINED_DOMAIN:
                    setOnClickListener(onDomainClicked);
                    // 要判別是否為我的書櫃
                    displayMemberCountViewByRules(item.domain.getMemberCnt(), item.domain.getDid(), item.isMyShelf);
                    displayBadgeCountViewByRules(item.badgeCount);
                    break;
            }
            // The tag is how the listeners learn which domain was clicked. It is set after the
            // switch for every type, so item.domain must be non-null even for pending and invited
            // items.
            this.setTag(item.domain.getDid());

            // The shelf gets a fixed image and label. Other domains get their name from
            // displayNameRetriever and their photo loaded by URL with imageOptions.
            if (item.isMyShelf) {
                domainPhoto.setImageResource(R.drawable.img_myshelf);
                domainName.setText(R.string.bdd_758m_1_listItem_myShelf);
            } else {
                domainName.setText(displayNameRetriever.obtainDomainName(item.domain.getDid()));
                BddImageLoader.displayImage(item.domain.getPhotoUrl(), domainPhoto, imageOptions);
            }
        }
    }

    /**
     * Switches the current domain in setting only when the tag holds a non-empty id. It starts the
     * global home only when the host is not ACCCustom702M1Activity_, and unlike the other two
     * listeners it does not close the drawer.
     */
    View.OnClickListener onDomainClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String id = (String)v.getTag();
            if(!TextUtils.isEmpty(id)) {
                setting.setCurrentDomainId(id);
                if (!(getContext() instanceof ACCCustom702M1Activity_)) {
                    SkyMobileConstant.startGlobalHome(getContext());
                }
            }
        }
    };

    View.OnClickListener onPendingDomainClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String id = (String) v.getTag();
            // The tag is passed on without an emptiness check, unlike onDomainClicked.
            Starter.start753M8OutGoingRequest4ReqMember(getContext(), id, null);
            closeDrawer();
        }
    };

    View.OnClickListener onInvitedDomainClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String id = (String)v.getTag();
            Starter.start753M8IncomingInvitation4ReqMember(getContext(), id, null, null);
            closeDrawer();
        }
    };

    /**
     * The generated override runs this body on the UI thread after 300 ms. It acts only when the
     * context is an ACCCustom702M1Activity that still exists; it then looks up drawer_layout in
     * that activity and closes all its drawers. Any other host is ignored.
     */
    @UiThread(delay=300)
    protected void closeDrawer() {
        if(getContext() instanceof Activity) {
            if(getContext() instanceof ACCCustom702M1Activity) {
                final ACCCustom702M1Activity activity = (ACCCustom702M1Activity)getContext();
                if(Utils.isContextExist(activity)) {
                    DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
                    drawer.closeDrawers();
                }
            }
        }
    }
}
