/*
 * Shows one user's profile page. Once the views are bound, a background REST call fetches the
 * user's info, and initData fills every section from the result. A header bar fades in as the body
 * scrolls. The buddy-status area switches among chat, pending and add-buddy layouts, and its
 * buttons start add or cancel tasks that redraw the same area when they finish. The fields uid,
 * did, myUid and userInfoData are shared by all the steps, and the init methods need userInfoData
 * to be set before they run.
 */
package com.cydador.bdd.android.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData;
import com.belvalia.bdd.api.android.data.BuddyReqCancelByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.BuddyStatusEnum;
import com.belvalia.bdd.api.android.data.CommonDomainData;
import com.belvalia.bdd.api.android.data.GenderEnum;
import com.belvalia.bdd.api.android.data.MemberReqStateFsm;
import com.belvalia.bdd.api.android.data.UserExtGetUserInfoArgData;
import com.belvalia.bdd.api.android.resource.BDD867MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD741M1ReportFragment;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyReq;
import com.cydador.bdd.android.data.cache.BuddyReqDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.BDDCustom737MAddBuddiesState;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.sql.SQLException;
import java.util.List;

@EFragment(R.layout.bdd_867m_user_info_layout)
public class BDD867MNewUserInfoFragment extends AmaFragment<SingleFragmentActivity> {
    @ViewById
    protected RoundedImageView photo;

    @ViewById
    protected TextView tv_bar_name;

    @ViewById
    protected TextView user_name;

    @ViewById
    protected ImageView img_gender;

    @ViewById
    protected TextView tv_intro;

    @ViewById
    protected TextView tv_do_id;

    @ViewById
    protected TextView tv_location;

    @ViewById
    protected TextView tv_public_title;

    @ViewById
    protected TextView tv_public_count;

    @ViewById
    protected RelativeLayout rl_public;

    @ViewById
    protected TextView tv_company;

    @ViewById
    protected TextView tv_job;

    @ViewById
    protected View separator_bottom_of_moment;

    @ViewById
    protected LinearLayout ll_company_job;

    @ViewById
    protected View rl_email;

    @ViewById
    protected TextView tv_email;

    @ViewById
    protected TextView tv_about_title;

    @ViewById
    protected TextView tv_about_content;

    @ViewById
    protected TextView tv_professional_content;

    @ViewById
    protected RelativeLayout rl_about;

    @ViewById
    protected ImageView img_about_down;

    @ViewById
    protected ImageView img_professional_down;

    @ViewById
    protected RelativeLayout rl_professional;

    @ViewById
    protected RelativeLayout rl_company;

    @ViewById
    protected RelativeLayout rl_job;

    @ViewById
    protected RelativeLayout rl_moment;

    @ViewById
    protected LinearLayout buddy_status_pending;

    @ViewById
    protected TextView buddy_status_pending_description;

    @ViewById
    protected Button buddy_status_pending_btn;

    @ViewById
    protected Button buddy_status_operation_btn;

    @ViewById
    protected View buddyStatusLayout;

    @ViewById
    protected NestedScrollView scroll_body;

    @ViewById
    protected LinearLayout scroll_inner;

    @ViewById
    protected View extraSpace;

    @ViewById
    protected ImageView brand_bg;

    @ViewById
    protected ImageView img_close;

    @ViewById
    protected ImageView img_bar_close;

    @ViewById
    protected ImageView img_bar_more;

    @ViewById
    protected ImageView img_more;

    @ViewById
    protected RelativeLayout rl_bar;

    /**
     * The profile owner's id; nothing in this class assigns it. If it is empty when the views
     * bind, no data is loaded and no scroll listener is attached.
     */
    protected String uid;
    /**
     * Chosen in AfterViews from the app type. It is passed as Ids to every REST call and used as
     * the key for every DAO lookup here.
     */
    protected String did;

    private DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    @Bean
    DisplayUtil displayUtil;

    DomainDao domainDao = DomainDao.INSTANCE;

    @Bean
    BDD750MRscProxy bdd750MRscProxy;

    @Bean
    BuddyReqDao buddyReqDao;

    @Bean
    BuddyDao buddyDao;

    @Bean
    BuddyAccountManager bam;

    @Bean
    SkyMobileSetting skyMobileSetting;

    /**
     * Stays null until UserInfoTask returns an entity. Every init method reads it without a null
     * check, so they run only through initData after a successful fetch.
     */
    private com.belvalia.bdd.api.android.data.UserInfoData userInfoData = null;

    /**
     * Collapsed line count for the about and professional texts; it matches the threshold of 3
     * used in the post-layout line checks.
     */
    private final int NormalLines = 3;
    /**
     * Line limit used when a text section is expanded.
     */
    private final int MaxLines = 50;

    /**
     * Scroll distance in pixels over which the header bar fades in; set from 150dp in AfterViews.
     */
    private int scrollHeight;
    /**
     * 0 means the text is short and no arrow is shown, 1 means collapsed, 2 means expanded. The
     * same coding is used for professionalArrowStatus.
     */
    private int aboutArrowStatus = 0;
    private int professionalArrowStatus = 0;
    /**
     * Filled at the start of initData. setState compares it with uid, so setState gives the
     * expected layout only after initData has run.
     */
    private String myUid;

    @AfterViews
    protected void AfterViews() {
        // The system action bar is hidden because rl_bar acts as the page's title bar.
        getActivity().getActionBar().hide();

        // Converted once here; at a density of 2.0, 150dp gives 300px.
        scrollHeight =  (int)displayUtil.getPxFromDp(150);

        if(StringUtil.isEmpty(uid)) {
            return;
        }

        // did is a fixed value picked by app type, not taken from any input.
        if (AppType.isWorkType(getActivity())) {
            did = "11111111";
        } else {
            did = "00000000";
        }


        // The page opens scrolled to the top, where setBarChage also keeps the bar hidden.
        rl_bar.setVisibility(View.GONE);


        // The fetch runs asynchronously, so views are filled later in UserInfoTask.onPostExecute.
        // The scroll listener below is attached at once.
        getData();

        scroll_body.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                setBarChage(scrollY);
            }
        });


    }

    /**
     * Maps the scroll offset to the bar's opacity. With scrollHeight 300, a scrollY of 150 gives
     * 0.9*150/300 = 0.45, and a scrollY of 300 gives 0.9.
     */
    private void setBarChage(int scrollY) {
        // At the very top the bar is hidden and fully transparent.
        if(scrollY == 0) {
            rl_bar.setVisibility(View.GONE);
            rl_bar.setAlpha(0.0f);
            return;
        }
       if(scrollY <= scrollHeight){
            float alpha = 0.9f*scrollY/scrollHeight;
            rl_bar.setAlpha(alpha);
            rl_bar.setVisibility(View.VISIBLE);
            return;
       }
       // Past scrollHeight the alpha is capped at 0.9 and the bar is made visible, since a single
       // scroll event can jump straight past the fade range.
       rl_bar.setAlpha(0.9f);
       rl_bar.setVisibility(View.VISIBLE);
    }

    private void getData() {
        new UserInfoTask(getActivity()).execute();
    }

    /**
     * Fills every section from userInfoData. myUid is read first because initBuddyStatusBtn
     * (through setState) and the moment check below both compare it with uid.
     */
    public void initData() {

        myUid = BuddyAccountManager_.getInstance_(requireContext()).getUid();

        initBrandBg();

        initPhoto();

        initName();

        initInfo();

        initGender();

        initDoId();

        initLocation();

        initBuddyStatusBtn();

        initPublic();

        initCompanyJob();

        initAbout();

        initProfessional();

        initClose();

        initMore();

        // The moments row and its separator are shown only on another user's profile.
        if(!uid.equals(myUid)) {
            initMoment();
            rl_moment.setVisibility(View.VISIBLE);
            separator_bottom_of_moment.setVisibility(View.VISIBLE);
        } else {
            rl_moment.setVisibility(View.GONE);
            separator_bottom_of_moment.setVisibility(View.GONE);
        }

        // Sets the bar name, the activity title and the bar's click handlers last, after the body
        // sections.
        initBar();
    }

    private void initBar() {
        tv_bar_name.setText(userInfoData.userNickname);
        getActivity().setTitle(userInfoData.userNickname);

        img_bar_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCloseButton();
            }
        });

        // Tapping the bar scrolls the body back to offset zero, the position at which setBarChage
        // hides the bar.
        rl_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scroll_body.scrollTo(0,0);
            }
        });
    }

    private void initClose() {
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCloseButton();
            }
        });
    }

    private void onClickCloseButton() {
        getActivity().finish();
    }

    /**
     * The more buttons, in both the bar and the body, appear only in the buddy-type app and only
     * when the profile is not the signed-in user's.
     */
    private void initMore() {
        if(AppType.isBuddyType(getActivity()) && !bam.isSelf(uid)) {
            img_bar_more.setOnClickListener(v -> onMoreButtonClicked());

            img_more.setOnClickListener(v -> onMoreButtonClicked());
            img_bar_more.setVisibility(View.VISIBLE);
            img_more.setVisibility(View.VISIBLE);
        } else {
            img_bar_more.setVisibility(View.GONE);
            img_more.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a one-item bottom list. Picking the item opens the report screen for this user, with
     * did passed for both domain arguments, and then closes the dialog.
     */
    private void onMoreButtonClicked() {
        BottomListDialog dialog = new BottomListDialog(requireActivity());
        // The -1 and the ignored index mean any selection starts the report.
        dialog.setList(new String[]{getContext().getString(R.string.bdd_system_common_btn_report)}, -1, i -> {
            String did = this.did;
            Starter.startBDD741M1ReportFragment(getActivity(), new BDD741M1ReportFragment.UserReportData(did, did, uid));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Tapping does nothing unless the user info carries an accountTid. Otherwise it broadcasts a
     * data change for this fragment class and then opens the user's moments with publicMoment.
     */
    private void initMoment() {
        rl_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!StringUtil.isEmpty(userInfoData.accountTid)) {
                    DataBroadcastUtil.notifyDataChanged(getActivity(), BDD867MNewUserInfoFragment.class, null);
                    MomentStarter.viewBuddyMoment(getActivity(), uid, userInfoData.accountTid, did, false, 0, userInfoData.publicMoment);
                }
            }
        });
    }

    /**
     * Loads the header background from the locally stored domain's large photo. With no stored
     * domain or no URL the layout's own background stays, and the placeholder covers the time
     * while the image loads.
     */
    private void initBrandBg() {
        Domain domain = domainDao.queryDomainByDid(did);
        String photoUrl = null;
        if(domain != null){
            photoUrl = domain.largePhotoUrl;
        }
        if(photoUrl != null) {
            BDDImageLoader.loadPhotoWithOptions(brand_bg, photoUrl,
                    BDDImageLoaderConstraint.requestOptionWithPlaceholders(R.drawable.img_brandbg));
        }

    }



    /**
     * Fetches the profile on a background thread. getUserInfoSync blocks there, and its entity
     * becomes the task result.
     */
    private class UserInfoTask extends AccAsyncTask<Void,Void, com.belvalia.bdd.api.android.data.UserInfoData > {
        UserInfoTask(Context context) {
            super(context);
        }

        @Override
        protected com.belvalia.bdd.api.android.data.UserInfoData doInBackground(Void... params) {
            Ids ids = new Ids().did(did);
            UserExtGetUserInfoArgData arg = new UserExtGetUserInfoArgData();
            arg.uid = uid;
            return RestRscHolder.getObjectMap(BDD867MRsc.class).getUserInfoSync(arg, ids).getEntity();
        }

        @Override
        protected void onPostExecute(com.belvalia.bdd.api.android.data.UserInfoData  rtn) {
            super.onPostExecute(rtn);

            // Exits if the fragment has detached or no entity came back. In that case scroll_inner
            // stays in its layout state and initData never runs.
            if(getActivity() == null || rtn == null) {
                return;
            }
            // The content becomes visible only after a successful fetch, and just before the views
            // are filled.
            scroll_inner.setVisibility(View.VISIBLE);
            userInfoData = rtn;
            initData();

        }
    }

    /**
     * The status line is hidden when there is no status text.
     */
    private void initInfo() {
        if(StringUtil.isEmpty(userInfoData.statusText)){
            tv_intro.setVisibility(View.GONE);
            return;
        }

        tv_intro.setText(userInfoData.statusText);
        tv_intro.setVisibility(View.VISIBLE);
    }

    /**
     * A letter avatar built from the uid and nickname is the fallback. It serves as the error
     * image if the photo URL fails to load, or it is loaded directly when there is no URL.
     */
    private void initPhoto() {
        LetterAvatarSource letterAvatarSource = new LetterAvatarSource(userInfoData.uid, userInfoData.userNickname, ImageSizeEnum.Tiny);

        if(StringUtil.isNonEmpty(userInfoData.userPhotoUrl)) {
            UserPhotoUrlSource photoUrlSource = new UserPhotoUrlSource(userInfoData.userPhotoUrl);
            BDDImageLoader.loadPhotoWithError(photo, photoUrlSource, letterAvatarSource);
        } else {
            BDDImageLoader.loadPhoto(photo, letterAvatarSource);
        }

    }

    /**
     * Company and job show only outside the buddy-type app, with a not-set hint for empty values.
     * The email line is filled in both cases.
     */
    private void initCompanyJob() {
        if(AppType.isBuddyType(getActivity())) {
            ll_company_job.setVisibility(View.GONE);
        } else {
            ll_company_job.setVisibility(View.VISIBLE);
            tv_company.setText(StringUtil.isEmpty(userInfoData.company) ? getString(R.string.bdd_system_common_hint_notSet) : userInfoData.company);
            tv_job.setText(StringUtil.isEmpty(userInfoData.position) ? getString(R.string.bdd_system_common_hint_notSet) : userInfoData.position);
        }

        // email is an object whose getValue supplies the displayed text.
        tv_email.setText(StringUtil.isEmpty(userInfoData.email) ? getString(R.string.bdd_system_common_hint_notSet) : userInfoData.email.getValue());
    }

    /**
     * The title is formatted with the plural domain naming for the current app type. The row shows
     * the count of shared domains and is hidden when the list is null or empty.
     */
    private void initPublic() {
        tv_public_title.setText(getString(R.string.bdd_867m_common_listItem_CommonDomain, skyMobileSetting.getDomainPluralNamingByAppType()));

        if (userInfoData.commonDomain == null
                || userInfoData.commonDomain.list == null
                || userInfoData.commonDomain.list.size() <= 0
                ) {
            rl_public.setVisibility(View.GONE);
        } else {
            tv_public_count.setText("" + userInfoData.commonDomain.list.size());
            rl_public.setVisibility(View.VISIBLE);
        }

        // The click listener is attached even when the row is hidden; a hidden row receives no
        // taps.
        rl_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPublicDomain(userInfoData.commonDomain.list);
            }
        });
    }

    /**
     * Fills the about section, then decides after layout whether it needs a collapse arrow.
     */
    private void initAbout() {
        tv_about_title.setText(getString(R.string.bdd_867m_common_listItem_aboutMe, userInfoData.userNickname));

        if(StringUtil.isEmpty(userInfoData.aboutMe)) {
            tv_about_content.setText(R.string.bdd_system_common_hint_notSet);
        } else {
            tv_about_content.setText(userInfoData.aboutMe);
        }

        img_about_down.setVisibility(View.GONE);

        // The tap swaps between collapsed (1) and expanded (2). When the status is 0 a tap does
        // nothing.
        img_about_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if(aboutArrowStatus == 1) {
                    aboutArrowStatus = 2;
                    setAboutArrow();
                } else if(aboutArrowStatus == 2) {
                    aboutArrowStatus = 1;
                    setAboutArrow();
                }

            }
        });

        // Delayed by 50ms so the TextView has laid out its text and getLineCount reflects it. For
        // example, 5 lines gives status 1, which clamps the text to 3 lines with a down arrow; 2
        // lines gives status 0 and no arrow.
        rl_about.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(tv_about_content.getLineCount() >= 3){
                    aboutArrowStatus = 1;
                } else {
                    aboutArrowStatus = 0;
                }
                setAboutArrow();
            }
        }, 50);
    }

    private void setAboutArrow() {
        if(aboutArrowStatus == 0){    //不需要显示图标
            img_about_down.setVisibility(View.GONE);
        } else if(aboutArrowStatus == 1) {        // 收起状态
            tv_about_content.setMaxLines(NormalLines);
            img_about_down.setImageResource(R.drawable.ic_arrow_down);
            img_about_down.setVisibility(View.VISIBLE);
        } else {                      // 展开状态
            tv_about_content.setMaxLines(MaxLines);
            img_about_down.setImageResource(R.drawable.ic_arrow_up);
            img_about_down.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same three-way rendering as setAboutArrow for the professional text. Expanding also scrolls
     * the body to its bottom.
     */
    private void setProfessionalArrow() {
        if(professionalArrowStatus == 0){    //不需要显示图标
            img_professional_down.setVisibility(View.GONE);
        } else if(professionalArrowStatus == 1) {        // 收起状态
            tv_professional_content.setMaxLines(NormalLines);
            img_professional_down.setImageResource(R.drawable.ic_arrow_down);
            img_professional_down.setVisibility(View.VISIBLE);
        } else {                      // 展开状态
            tv_professional_content.setMaxLines(MaxLines);
            img_professional_down.setImageResource(R.drawable.ic_arrow_up);
            img_professional_down.setVisibility(View.VISIBLE);
            scroll_body.fullScroll(NestedScrollView.FOCUS_DOWN);
        }

    }

    /**
     * The section is hidden in the buddy-type app. Even then, the arrow handler and the
     * post-layout line check below are still set up on the hidden views.
     */
    private void initProfessional() {
        if(AppType.isBuddyType(getActivity())) {
            rl_professional.setVisibility(View.GONE);
        } else {
            rl_professional.setVisibility(View.VISIBLE);
            tv_professional_content.setText(StringUtil.isEmpty(userInfoData.professional)?getString(R.string.bdd_system_common_hint_notSet):userInfoData.professional);
        }

        img_professional_down.setVisibility(View.GONE);

        img_professional_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(professionalArrowStatus == 1) {
                    professionalArrowStatus = 2;
                    setProfessionalArrow();
                } else if(professionalArrowStatus == 2) {
                    professionalArrowStatus = 1;
                    setProfessionalArrow();
                }
            }
        });

        rl_professional.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(tv_professional_content.getLineCount() >= 3){
                    professionalArrowStatus = 1;
                } else {
                    professionalArrowStatus = 0;
                }
                setProfessionalArrow();
            }
        }, 50);
    }

    /**
     * Maps the server's buddy status to a UI state. Any other value, including null, falls through
     * to NOT_YET.
     */
    private void initBuddyStatusBtn() {
        BuddyStatusEnum buddyStatus = userInfoData.buddyStatus;
        if ( buddyStatus == BuddyStatusEnum.RequestSent) {
            setState(BDDCustom737MAddBuddiesState.REQUEST_SENT);
        } else if ( buddyStatus == BuddyStatusEnum.MyBuddy) {
            setState(BDDCustom737MAddBuddiesState.DONE);
        } else if ( buddyStatus == BuddyStatusEnum.Blocked) {
            setState(BDDCustom737MAddBuddiesState.BLOCKED);
        }else{
            setState(BDDCustom737MAddBuddiesState.NOT_YET);
        }
    }

    /**
     * Redraws the buddy-status area for one state. It is called during initData and again after
     * the add and cancel tasks succeed. Each call replaces the click listener on the button it
     * shows.
     */
    public void setState(BDDCustom737MAddBuddiesState state) {
        if (state == BDDCustom737MAddBuddiesState.DONE) {
            buddy_status_pending.setVisibility(View.GONE);
            buddy_status_operation_btn.setVisibility(View.VISIBLE);
            buddy_status_operation_btn.setText(getString(R.string.bdd_746m_1_btn_startChat));
            buddy_status_operation_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickStartChatButton();
                }
            });
        } else if (state == BDDCustom737MAddBuddiesState.REQUEST_SENT) {
            // The pending message is formatted with the domain name for the current app type and
            // the user's nickname. Its button cancels the request.
            buddy_status_pending_description.setText(getString(R.string.bdd_system_common_status_NetworkBuddyInviteSent, skyMobileSetting.get8x0Or8x1DomainNameByAppType(), userInfoData.userNickname));
            buddy_status_pending.setVisibility(View.VISIBLE);
            buddy_status_operation_btn.setVisibility(View.GONE);

            buddy_status_pending_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickCancelBuddyRequestButton();
                }
            });
        } else {
            buddy_status_pending.setVisibility(View.GONE);

            // On one's own profile the add button is hidden.
            if(this.uid.equals(myUid)) {
                buddy_status_operation_btn.setVisibility(View.GONE);
            } else {
                buddy_status_operation_btn.setVisibility(View.VISIBLE);
                // The button label embeds a name string chosen by app type.
                if (AppType.isWorkType(getActivity())) {
                    buddy_status_operation_btn.setText(getString(R.string.bdd_867m_common_listItem_addBuddy, getString(R.string.bdd_system_common_txt_8x1Name)));
                } else {
                    buddy_status_operation_btn.setText(getString(R.string.bdd_867m_common_listItem_addBuddy, getString(R.string.bdd_system_common_txt_8x0Name)));
                }

                buddy_status_operation_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickAddBuddyRequestButton();
                    }
                });
            }
        }
    }

    /**
     * Opens a chat with the buddy record stored locally for this uid and did, switching to that
     * domain first, using the record's tid.
     */
    private void onClickStartChatButton() {
        Buddy buddy = this.buddyDao.queryByUid(this.uid, did);
        Starter713.startSwitchDomainAndChat(getActivity(), buddy.tid, did, true);
    }

    /**
     * Shows the not-set hint when the region is missing or renders as empty text. In the other
     * case toString(context) is evaluated twice.
     */
    private void initLocation() {
        if(userInfoData.region == null) {
            tv_location.setText(R.string.bdd_system_common_hint_notSet);
        } else
            tv_location.setText(StringUtil.isEmpty(userInfoData.region.toString(getActivity()))?getString(R.string.bdd_system_common_hint_notSet):userInfoData.region.toString(getActivity()));
    }

    /**
     * The id line is always prefixed with its label, followed by the user id or the not-set hint.
     */
    private void initDoId() {
        if(StringUtil.isEmpty(userInfoData.userId)) {
            tv_do_id.setText(getString(R.string.bdd_867m_common_listItem_doId) + ": "+getString(R.string.bdd_system_common_hint_notSet));
        } else {
            tv_do_id.setText(getString(R.string.bdd_867m_common_listItem_doId) + ": "+userInfoData.userId);
        }
    }

    /**
     * Male and female each get their own background and icon. Any other value, including null,
     * hides the icon.
     */
    private void initGender() {
        if(userInfoData.gender == GenderEnum.Male) {
            img_gender.setBackgroundResource(R.drawable.background_btn_male);
            img_gender.setImageResource(R.drawable.ic_male_20_light);
            img_gender.setVisibility(View.VISIBLE);
        } else if(userInfoData.gender == GenderEnum.Female) {
            img_gender.setBackgroundResource(R.drawable.background_btn_female);
            img_gender.setImageResource(R.drawable.ic_female_20_light);
            img_gender.setVisibility(View.VISIBLE);
        } else {
            img_gender.setVisibility(View.GONE);
        }
    }

    /**
     * With an empty nickname, user_name keeps whatever text the layout gives it.
     */
    private void initName() {
        if(StringUtil.isEmpty(userInfoData.userNickname)) {
            return;
        }
        user_name.setText(userInfoData.userNickname);
    }

    private void onClickAddBuddyRequestButton() {
        new AddBuddyTask(getActivity()).execute();
    }

    private void onClickCancelBuddyRequestButton() {
        new CancelBuddyTask(getActivity()).execute();
    }

    /**
     * Sends a buddy request for uid in did. On success the returned request entity goes to
     * onPostExecute.
     */
    private class AddBuddyTask extends LongTermAsyncTask<Void,Void,BuddyReqEbo> {
        AddBuddyTask(Context context) {
            super(context);
        }

        @Override
        protected BuddyReqEbo doInBackground(Void... params) {
            Ids ids = new Ids().did(did);
            BuddyReqAddArgData arg = new BuddyReqAddArgData();
            arg.buddyUid = uid;
            RestResult<BuddyReqEbo> result = bdd750MRscProxy.add(arg, ids);

            if(result.isSuccess()) {
                return result.getEntity();
            }

            // On failure, one specific error code shows a client message containing the user's
            // display name. Every other error goes to the shared exception handler. Both paths
            // return null, so the UI state does not change.
            RestException re = result.getRestException();
            if (re.getErrorCode() == 11853) {
                ErrorMessageUtil_.getInstance_(getActivity())
                        .showMessageByClientErrorCode(getActivity(),
                                252,
                                new String[]{displayNameRetriever.obtainUserDisplayName(uid, did, "A1223")});
            } else {
                SkyServiceUtil.handleException(getActivity(), re);
            }

            return null;
        }

        @Override
        protected void onPostExecute(BuddyReqEbo rtn) {
            super.onPostExecute(rtn);
            // A null result, from failure or after detaching, leaves the buddy-status area
            // unchanged.
            if (rtn == null || getActivity() == null) {
                return;
            }
            updateAddBuddyUI(rtn);
        }
    }

    /**
     * Cancels the pending request for uid. The request code comes from the locally stored request.
     */
    private class CancelBuddyTask extends LongTermAsyncTask<Void,Void,RestResult<Object>> {
        CancelBuddyTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(Void... params) {
            Ids ids = new Ids().did(did);
            BuddyReqCancelByReqCodeArgData arg = new BuddyReqCancelByReqCodeArgData();

            // If no request is stored for this uid and did, the cancel call goes out with reqCode
            // left unset.
            BuddyReq buddyReq = buddyReqDao.queryByUid(uid, did);

            if (buddyReq != null) {
                arg.reqCode = buddyReq.reqCode;
            }

            try {
                return bdd750MRscProxy.cancelByReqCode(arg, uid, did, ids);
            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResult<Object> rtn) {
            super.onPostExecute(rtn);
            // A null result from the SQL exception path returns here, like a failed result.
            if (rtn == null || !rtn.isSuccess() || getActivity() == null) {
                return;
            }

            // Only a 200 or 204 status resets the UI; other success statuses change nothing.
            if (rtn.getStatus() == 200 || rtn.getStatus() == 204){
                cancelBuddyResult();
            }

        }
    }

    /**
     * The success toast appears for every returned request. The state is DONE when the request is
     * already accepted and REQUEST_SENT while it is processing; any other request state leaves the
     * area as it was.
     */
    private void updateAddBuddyUI(BuddyReqEbo entity) {
        Toast.makeText(getActivity(), getString(R.string.bdd_system_common_msg_successful), Toast.LENGTH_SHORT).show();

        if (entity.reqState == MemberReqStateFsm.Success) {
            setState(BDDCustom737MAddBuddiesState.DONE);
        } else if (entity.reqState == MemberReqStateFsm.Processing) {
            setState(BDDCustom737MAddBuddiesState.REQUEST_SENT);
        }

    }

    /**
     * Opens the list of domains shared with this user, passing the already-fetched list.
     */
    private void onClickPublicDomain(List<CommonDomainData> commonDomainData) {

        Starter.startBDD867UserInfoCollaborativeDomainFragment(getActivity(), uid, commonDomainData);
    }

    /**
     * Calls this fragment's own onActivityResult with request code 0, the given result code and an
     * empty Intent.
     */
    private void sendResult(int returnCode) {
        Intent intent = new Intent();
        onActivityResult(0, returnCode, intent);
    }

    /**
     * After a cancel succeeds, the UI goes back to the add-buddy state and other screens are told
     * that this buddy's cached data changed.
     */
    private void cancelBuddyResult() {
        setState(BDDCustom737MAddBuddiesState.NOT_YET);
        broadcastBuddyUpdated();
    }

    /**
     * The broadcast carries the uid and did under fixed extra keys, on the buddy-update action,
     * through CacheUpdatedActionHelper.
     */
    private void broadcastBuddyUpdated() {
        Bundle data = new Bundle();
        data.putString("EXTRA_uid", uid);
        data.putString("EXTRA_did", did);

        CacheUpdatedActionHelper.broadcast(getActivity(), "ACTION_updateBuddy", data);
    }

}
