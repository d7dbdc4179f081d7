/*
 * Wraps HeaderPromptView to fill in its injected helpers, inflate its layout and bind its child
 * views and click handlers. The constructor runs init_, which assigns app, bam, noteinfoUtil,
 * setting and groupDao and then calls afterInject while no view exists yet. Inflation happens in
 * onFinishInflate, through build or the framework. It then notifies the listener registered in
 * init_, so onViewChanged fills the view fields, attaches every click listener and calls
 * afterViews last. Three refresh methods are overridden so that the parent's work is queued onto
 * the main thread instead of running in the caller.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.QuickEntryView;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeaderPromptView_
    extends HeaderPromptView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation. build calls onFinishInflate itself, and the framework can
     * call it again when the view comes from XML. Only the first call inflates and notifies; later
     * calls go straight to super.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds the listener that init_ registers, which is this view. notifyViewChanged in
     * onFinishInflate hands this view to it, which is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HeaderPromptView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Entry point for views created in code. Calling onFinishInflate here means the returned view
     * already has its layout inflated, its fields bound and afterViews run.
     */
    public static HeaderPromptView build(Context context) {
        HeaderPromptView_ instance = new HeaderPromptView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children to this view. This must happen
            // before notifyViewChanged, or every internalFindViewById lookup would return null.
            inflate(getContext(), R.layout.bdd_750m1_header_prompt_group, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeat calls that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one, so that the static
        // registerOnViewChangedListener adds this view to it. The earlier notifier is put back at
        // the end, leaving the current notifier as it was before the constructor ran.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // All helpers are assigned before afterInject so the parent can use them there. The view
        // fields are still null at this point.
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getContext());
        noteinfoUtil = NoteInfoUtil_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        // The earlier notifier is restored only after afterInject, so anything afterInject
        // registers also goes to this view's notifier.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Each lookup returns null when the inflated layout lacks that id. Every listener below is
     * attached only when its view is non-null, so a missing id just drops that click instead of
     * failing.
     */
    public void onViewChanged(HasViews hasViews) {
        createGroup = ((QuickEntryView) hasViews.internalFindViewById(R.id.prompt_create_group_layout));
        inviteMember = ((QuickEntryView) hasViews.internalFindViewById(R.id.prompt_invite_member_layout));
        addBuddy = ((QuickEntryView) hasViews.internalFindViewById(R.id.prompt_add_buddy_layout));
        scanQrCode = ((QuickEntryView) hasViews.internalFindViewById(R.id.prompt_scan_qr_code_layout));
        store = ((QuickEntryView) hasViews.internalFindViewById(R.id.prompt_store_layout));
        domainPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_domain_photo));
        domainName = ((TextView) hasViews.internalFindViewById(R.id.tv_domain_name));
        domainRoster = ((RosterTextView) hasViews.internalFindViewById(R.id.rtv_domain_roster));
        publicGroup = ((TextView) hasViews.internalFindViewById(R.id.tv_public_group));
        // No cast is written here; T is inferred from the type of the field being assigned.
        domainLink = hasViews.internalFindViewById(R.id.iv_domain_link);
        mask = hasViews.internalFindViewById(R.id.mask);
        bottomArea = hasViews.internalFindViewById(R.id.ll_bottom_area);
        loadingBar = hasViews.internalFindViewById(R.id.pb_image_loading);
        officialRL = hasViews.internalFindViewById(R.id.tv_official_rl);
        officialTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_official_title));
        officialContent = ((TextView) hasViews.internalFindViewById(R.id.tv_official_content));
        understandMore = ((TextView) hasViews.internalFindViewById(R.id.tv_understand_more));
        // These three views only need click handlers, so they are kept as locals rather than
        // fields.
        View view_iv_domain_setting = hasViews.internalFindViewById(R.id.iv_domain_setting);
        View view_btn_domain_do = hasViews.internalFindViewById(R.id.btn_domain_do);
        // RosterTextView's own layout also looks up this id. Because findViewById searches all
        // descendants, the view found here may sit inside domainRoster.
        View view_tv_domain_roster = hasViews.internalFindViewById(R.id.tv_domain_roster);
        if (view_iv_domain_setting!= null) {
            view_iv_domain_setting.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onDomainSettingClicked();
                }

            }
            );
        }
        if (view_btn_domain_do!= null) {
            view_btn_domain_do.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onDoClicked();
                }

            }
            );
        }
        if (domainLink!= null) {
            domainLink.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.domainUrlLink();
                }

            }
            );
        }
        if (view_tv_domain_roster!= null) {
            view_tv_domain_roster.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onRosterClicked();
                }

            }
            );
        }
        if (domainName!= null) {
            domainName.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onDomainAreaClicked();
                }

            }
            );
        }
        if (understandMore!= null) {
            understandMore.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onOpenFAQClick();
                }

            }
            );
        }
        if (domainPhoto!= null) {
            domainPhoto.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onImageAreaClicked();
                }

            }
            );
        }
        if (publicGroup!= null) {
            publicGroup.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onPublicGroupClicked();
                }

            }
            );
        }
        if (inviteMember!= null) {
            inviteMember.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onInviteMemberClicked();
                }

            }
            );
        }
        if (addBuddy!= null) {
            addBuddy.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onAddBuddyClicked();
                }

            }
            );
        }
        if (createGroup!= null) {
            createGroup.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onCreateGroupClicked();
                }

            }
            );
        }
        if (scanQrCode!= null) {
            scanQrCode.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onPromptScanQRCodeClicked();
                }

            }
            );
        }
        if (store!= null) {
            store.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeaderPromptView_.this.onPromptStoreClicked();
                }

            }
            );
        }
        // Called last, so afterViews can rely on every view field and click listener already being
        // in place.
        afterViews();
    }

    /**
     * UiThreadExecutor.runTask with delay 0 posts the parent's method to the main thread's queue.
     * Callers on any thread return before the refresh has run.
     */
    @Override
    protected void refreshRedDot() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HeaderPromptView_.super.refreshRedDot();
            }

        }, 0L);
    }

    /**
     * Queued the same way as refreshRedDot, so the parent's binding runs later on the main thread.
     */
    @Override
    protected void bindDomainInfo() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HeaderPromptView_.super.bindDomainInfo();
            }

        }, 0L);
    }

    /**
     * Also posted to the main thread; callers must not expect its effects to be visible when the
     * call returns.
     */
    @Override
    protected void handleDomainUrlZone() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HeaderPromptView_.super.handleDomainUrlZone();
            }

        }, 0L);
    }

}
