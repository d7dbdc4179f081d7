/*
 * Binds the domain-settings screen of BDD754M1DomainSettingsFragment to its views and helpers
 * through the AndroidAnnotations lifecycle. onCreate registers the fragment on its own notifier,
 * reads the "did" argument and fetches the DAO, settings, error-message and account-manager
 * singletons. onViewCreated fires the notifier, and onViewChanged then looks up several dozen
 * views, wires clicks to superclass navigation methods and calls afterView. onDestroyView clears
 * those fields and raises viewDestroyed_, which setPersonalInfo checks before touching views.
 * onBackPressed is moved onto the UI thread.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.ui.SFTMemberPhotoView;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.common.android.widget.PersonalStatusView;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD754M1DomainSettingsFragment_
    extends BDD754M1DomainSettingsFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Bundle key written by FragmentBuilder_.did and read by injectFragmentArguments_. Both go
     * through this constant, so the id set on the builder reaches the fragment.
     */
    public final static String DID_ARG = "did";
    /**
     * Root view returned by the superclass onCreateView and searched by internalFindViewById. It
     * is null before creation and after onDestroyView.
     */
    private View contentView_;
    /**
     * Per-fragment notifier: init_ registers this fragment on it and onViewCreated fires it, so
     * binding happens once per created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; keyed by class, so at most one bean per class is held.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so setPersonalInfo ignores calls made before any view exists. It is volatile so
     * a value written on the main thread is visible to callers on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier as the current static one, so the
        // registerOnViewChangedListener call inside init_ targets it. The previous notifier is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so did and the injected helpers are already set if the
        // superclass onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null when no view exists. The cast is unchecked, so a mismatch with a field's type
     * appears as a ClassCastException at the assignment.
     */
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // There is no fallback inflation here. If the superclass returns null, every lookup in
        // onViewChanged yields null and all the null-guarded click wiring is skipped.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Lowered as soon as a view is being built, even when the superclass returned none, so
        // setPersonalInfo starts forwarding calls.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs its own teardown first, while the fields below still hold the views.
        super.onDestroyView();
        // Clearing view references lets the old hierarchy be collected while the fragment instance
        // stays alive, for example on the back stack. The fields remain null until the next
        // onViewChanged.
        contentView_ = null;
        domainMarkStarredLayout = null;
        lineMarkStarred = null;
        calendarSubscriptionLayout = null;
        domainSettingUserPrivacyLayout = null;
        personalStatusView = null;
        starredCheckBox = null;
        inviteNewMember = null;
        qrCode = null;
        domainBinding = null;
        advance = null;
        advanceLine = null;
        blockMember = null;
        domainId = null;
        qrCodeText = null;
        groupSetting = null;
        separatorMemberText = null;
        separatorProfileText = null;
        domainIdText = null;
        statisticsText = null;
        infoSettingText = null;
        manageDomainBindingText = null;
        leaveGroupText = null;
        inviteTitle = null;
        lineUserPrivacy = null;
        lineInviteMember = null;
        lineJoinInfo = null;
        lineQRCode = null;
        lineDomainId = null;
        lineManageDomainBinding = null;
        photoView = null;
        privacyText = null;
        manageAdminWarningIcon = null;
        payAll = null;
        currentPlanText = null;
        purchaseHistoryTopLine = null;
        purchaseHistory = null;
        billingAddressTopLine = null;
        billingAddress = null;
        creditCardTopLine = null;
        creditCard = null;
        tvUserGuide = null;
        rlBasicSetting = null;
        viewWorkplaceGuide = null;
        workPlaceGuideText = null;
        basicSettingTopLine = null;
        lineChatSearch = null;
        viewChatSearchLayout = null;
        // Raised only after every field is cleared; from here on setPersonalInfo returns without
        // calling the superclass.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each helper comes from its getInstance_ factory with the host activity, which is
        // non-null because onCreate follows attachment.
        memberDao = MemberDao_.getInstance_(getActivity());
        tenantDao = GroupDao_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has handled the new view, which triggers onViewChanged on
        // this fragment with that view tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment, for example builder().did(id).build().
     */
    public static BDD754M1DomainSettingsFragment_.FragmentBuilder_ builder() {
        return new BDD754M1DomainSettingsFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when nothing was stored under beanClass. The unchecked cast relies on
        // putBean having stored a value of that type.
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Untyped lookups take their type from the field they are assigned to. Any id missing from
        // the layout leaves its field null, and later code using it must expect that.
        domainMarkStarredLayout = hasViews.internalFindViewById(R.id.domain_mark_starred_layout);
        lineMarkStarred = hasViews.internalFindViewById(R.id.line_mark_starred);
        calendarSubscriptionLayout = hasViews.internalFindViewById(R.id.cal_subscription_layout);
        domainSettingUserPrivacyLayout = hasViews.internalFindViewById(R.id.domain_setting_user_privacy_layout);
        // Cast lookups fail fast with ClassCastException if the layout uses a different widget
        // type for that id.
        personalStatusView = ((PersonalStatusView) hasViews.internalFindViewById(R.id.personal_status));
        starredCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.starred_checkbox));
        inviteNewMember = hasViews.internalFindViewById(R.id.invite_new_member_layout);
        qrCode = hasViews.internalFindViewById(R.id.qrcode_layout);
        domainBinding = hasViews.internalFindViewById(R.id.manage_domain_binding);
        advance = hasViews.internalFindViewById(R.id.advance_layout);
        advanceLine = hasViews.internalFindViewById(R.id.line_advanced);
        blockMember = hasViews.internalFindViewById(R.id.block_member_layout);
        domainId = hasViews.internalFindViewById(R.id.domainId_layout);
        qrCodeText = ((TextView) hasViews.internalFindViewById(R.id.qrcode_text));
        groupSetting = ((TextView) hasViews.internalFindViewById(R.id.group_setting));
        separatorMemberText = ((TextView) hasViews.internalFindViewById(R.id.tv_member_separator));
        separatorProfileText = ((TextView) hasViews.internalFindViewById(R.id.tv_profile_separator));
        domainIdText = ((TextView) hasViews.internalFindViewById(R.id.tv_domain_id));
        statisticsText = ((TextView) hasViews.internalFindViewById(R.id.statistics_text));
        infoSettingText = ((TextView) hasViews.internalFindViewById(R.id.info_setting_text));
        manageDomainBindingText = ((TextView) hasViews.internalFindViewById(R.id.manage_domain_binding_text));
        leaveGroupText = ((TextView) hasViews.internalFindViewById(R.id.leave_group_text));
        inviteTitle = ((TextView) hasViews.internalFindViewById(R.id.invite_title));
        lineUserPrivacy = hasViews.internalFindViewById(R.id.line_user_privacy);
        lineInviteMember = hasViews.internalFindViewById(R.id.line_invite_member);
        lineJoinInfo = hasViews.internalFindViewById(R.id.line_member_join_info);
        lineQRCode = hasViews.internalFindViewById(R.id.line_qrcode_layout);
        lineDomainId = hasViews.internalFindViewById(R.id.line_domainId_layout);
        lineManageDomainBinding = hasViews.internalFindViewById(R.id.line_manage_domain_binding);
        photoView = ((SFTMemberPhotoView) hasViews.internalFindViewById(R.id.photo_view));
        privacyText = ((TextView) hasViews.internalFindViewById(R.id.group_setting_privacy_text));
        manageAdminWarningIcon = hasViews.internalFindViewById(R.id.manager_member_warning_icon);
        payAll = ((LinearLayout) hasViews.internalFindViewById(R.id.pay_all));
        currentPlanText = ((TextView) hasViews.internalFindViewById(R.id.current_plan_text));
        purchaseHistoryTopLine = ((RelativeLayout) hasViews.internalFindViewById(R.id.purchase_history_layout_top_line));
        purchaseHistory = ((RelativeLayout) hasViews.internalFindViewById(R.id.purchase_history_layout));
        billingAddressTopLine = ((RelativeLayout) hasViews.internalFindViewById(R.id.billing_address_layout_top_line));
        billingAddress = ((RelativeLayout) hasViews.internalFindViewById(R.id.billing_address_layout));
        creditCardTopLine = ((RelativeLayout) hasViews.internalFindViewById(R.id.credit_card_layout_top_line));
        creditCard = ((RelativeLayout) hasViews.internalFindViewById(R.id.credit_card_layout));
        tvUserGuide = ((TextView) hasViews.internalFindViewById(R.id.tv_user_guide_separator));
        rlBasicSetting = ((RelativeLayout) hasViews.internalFindViewById(R.id.basic_setting_layout));
        viewWorkplaceGuide = hasViews.internalFindViewById(R.id.workplace_guide);
        workPlaceGuideText = ((TextView) hasViews.internalFindViewById(R.id.workplace_guide_text));
        basicSettingTopLine = hasViews.internalFindViewById(R.id.basic_setting_layout_top_line);
        lineChatSearch = hasViews.internalFindViewById(R.id.line_chat_search);
        viewChatSearchLayout = hasViews.internalFindViewById(R.id.domain_setting_chat_search_layout);
        {
            // Rows without fields are looked up here only to attach a listener. A missing view
            // simply gets no handler.
            View view = hasViews.internalFindViewById(R.id.domain_setting_custom_dashboard_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goCustomDashBoard();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.domain_setting_notifi_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goGroupNotification();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.member_join_info);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goMemberJoinInfo();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.statistics);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goStatistics();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.info_setting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goInfoSetting();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.public_group_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goPublicGroup();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.roster_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goRoster();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.manageTools_for_admin);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goManageApp();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.activity_notification);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goActivityNotification();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.manager_member_type_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goManagerAdmin();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.privacy_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goSetPrivacy();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.leave_group_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        goLeaveGroup();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.current_plan_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        payCurrentPlanOnClick();
                    }

                }
                );
            }
        }
        // These listeners go on views already held in fields, so they depend on the lookups above
        // and are skipped when a field is null.
        if (domainSettingUserPrivacyLayout!= null) {
            domainSettingUserPrivacyLayout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goUserPrivacy();
                }

            }
            );
        }
        if (calendarSubscriptionLayout!= null) {
            calendarSubscriptionLayout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goCalendarSubscription();
                }

            }
            );
        }
        if (viewChatSearchLayout!= null) {
            viewChatSearchLayout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goChatSearch();
                }

            }
            );
        }
        if (domainBinding!= null) {
            domainBinding.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goDomainBinding();
                }

            }
            );
        }
        if (inviteNewMember!= null) {
            inviteNewMember.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goInviteMember();
                }

            }
            );
        }
        if (blockMember!= null) {
            blockMember.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goBlockedMember();
                }

            }
            );
        }
        if (domainId!= null) {
            domainId.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goDomainId();
                }

            }
            );
        }
        if (qrCode!= null) {
            qrCode.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goInviteQRCode();
                }

            }
            );
        }
        if (advance!= null) {
            advance.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    goAdvance();
                }

            }
            );
        }
        if (purchaseHistory!= null) {
            purchaseHistory.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    payOnPurchaseHistoryClick();
                }

            }
            );
        }
        if (billingAddress!= null) {
            billingAddress.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    payBillingAddressOnClick();
                }

            }
            );
        }
        if (creditCard!= null) {
            creditCard.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    payCreditCardOnClick();
                }

            }
            );
        }
        if (rlBasicSetting!= null) {
            rlBasicSetting.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    basicSettingOnClick();
                }

            }
            );
        }
        if (viewWorkplaceGuide!= null) {
            viewWorkplaceGuide.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    workplaceGuideClick();
                }

            }
            );
        }
        // Called last so it runs with every view bound and every click handler in place.
        afterView();
    }

    private void injectFragmentArguments_() {
        // With no arguments or no "did" key, did keeps its current value.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
        }
    }

    /**
     * Its args Bundle is handed to the built fragment. For example, did("d1") stores "did" = "d1",
     * and build() returns a new fragment carrying that Bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD754M1DomainSettingsFragment_.FragmentBuilder_, BDD754M1DomainSettingsFragment>
    {


        @Override
        public BDD754M1DomainSettingsFragment build() {
            BDD754M1DomainSettingsFragment_ fragment_ = new BDD754M1DomainSettingsFragment_();
            // Arguments are attached right after construction, before the fragment can be added to
            // a manager.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD754M1DomainSettingsFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

    @Override
    protected void setPersonalInfo(final UserExt meExt) {
        // Skips the superclass update while no view exists, both before onCreateView and after
        // onDestroyView, so it never writes into cleared view fields.
        if (viewDestroyed_) {
            return ;
        }
        super.setPersonalInfo(meExt);
    }

    @Override
    protected void onBackPressed() {
        // The superclass call is handed to UiThreadExecutor with a zero delay, so it runs on the
        // main thread whichever thread calls onBackPressed.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                // The qualified super call reaches the superclass method. A plain onBackPressed()
                // here would re-enter this override and post the task again.
                BDD754M1DomainSettingsFragment_.super.onBackPressed();
            }

        }
        , 0L);
    }

}
