/*
 * Shows the domain currently selected in the drawer. update fills the photo and name either with
 * the fixed My Shelf image and label, or with the domain's photo URL and its resolved name. It
 * then sets the badge and member count views and a click listener. The injected setting decides
 * whether the member count is shown, and the image options built in afterInject are used for each
 * photo load. A click hands off to the hosting activity's home button handler.
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.BadgeEventActivity;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "bdd_758m_current_domain_view")
public class BDD758mCurrentDomainView extends RelativeLayout {

    private DisplayImageOptions imageOptions;

    @ViewById(resName = "iv_current_domain_photo")
    ImageView domainPhoto;

    @ViewById(resName = "tv_current_domain_name")
    TextView domainName;

    @ViewById(resName = "tv_current_domain_domain_badge_cnt")
    TextView badgeCnt;

    @ViewById(resName = "current_domain_member_count")
    View memberCount;

    @Bean
    SkyMobileSetting setting;

    @Bean
    DomainDao domainDao;

    @Bean
    GroupDao groupDao;

    @Bean
    DisplayNameRetriever displayNameRetriever;

    /**
     * Casts the view's context to BadgeEventActivity, so this view must be created with that
     * activity as its context.
     */
    View.OnClickListener onCurrentDomainClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BadgeEventActivity act = (BadgeEventActivity) getContext();
            act.onHomeButtonClick();
        }
    };

    @AfterInject
    void afterInject() {
        // Built once per view from the shared default builder with the default group drawable,
        // then reused for every later update.
        imageOptions = ImageLoaderConstant
                .cloneDefaultDisplayImageOptionsBuilder(R.drawable.img_bdd731m_default_group)
                .build();
    }

    public BDD758mCurrentDomainView(Context context) {
        super(context);
    }

    public void update(DomainItem domainItem) {
        if (domainItem.isMyShelf) {
            domainPhoto.setImageResource(R.drawable.img_myshelf);
            domainName.setText(R.string.bdd_758m_1_listItem_myShelf);
        } else {
            BddImageLoader.displayImage(domainItem.domain.getPhotoUrl(), domainPhoto, imageOptions);
            domainName.setText(displayNameRetriever.obtainDomainName(domainItem.domain.getDid()));
        }

        displayBadgeCountViewByRules(domainItem.badgeCount);
        setOnClickListener(onCurrentDomainClick);
        // domainItem.domain is read here even for My Shelf, so it must be non-null for every item.
        displayMemberCountViewByRules(domainItem.domain.getMemberCnt(), domainItem.domain.getDid(), domainItem.isMyShelf);
    }

    private void displayMemberCountViewByRules(Integer memberCount, String domainId, boolean isMyshelf){
        // The count is hidden for buddy or work domains and for My Shelf. Other domains make it
        // visible again, so a recycled view that was hidden shows the count.
        if(setting.isBuddyOrWorkDomainId(domainId)||isMyshelf){
            this.memberCount.setVisibility(GONE);
        }else{
            this.memberCount.setVisibility(VISIBLE);
            // The count text sits inside the member count container, so it is looked up on each
            // call rather than bound as a field.
            TextView tvCount = (TextView) this.memberCount.findViewById(R.id.tv_current_domain_domain_total);
            tvCount.setText(String.valueOf(memberCount));
        }
    }

    private void displayBadgeCountViewByRules(Integer badge) {
        // A null or non-positive badge hides the view. Null clears the text, while 0 still sets
        // "0", and a badge of 5 shows "5".
        final boolean hideBadge = badge == null || badge <= 0;
        badgeCnt.setVisibility(hideBadge ? View.GONE : View.VISIBLE);
        badgeCnt.setText(badge == null ? "" : String.valueOf(badge));
    }

}
