/*
 * Renders one address-book contact as a list row: the contact's name, a registered user's display
 * name and photo, the contact's emails and phones, and an action button whose label and handler
 * follow the contact's buddy status. Injection runs first and sets did, then view binding runs
 * afterViews, and only then may setData be called; setData stores the contact and redraws the
 * button. The add handler runs a background task and writes the new status back into the same data
 * object. The invite handler picks a phone or email, fetches the invite link through
 * getInviteLinkTask while invitelink is null, then sends by email or SMS.
 */
package com.cydador.bdd.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Patterns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyCodeReqEbo;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.BuddyStatusEnum;
import com.belvalia.bdd.api.android.data.ContactBuddyStatusData;
import com.belvalia.bdd.api.android.data.MemberReqStateFsm;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.cydador.bdd.android.util.QRCodeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.TinyImageViewAware;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup(resName = "bdd_737m_contact_item")
public class BDDCustom737M1ContactsItemView extends FrameLayout {
    /**
     * Used only by the invite handler, when the contact has neither a phone nor an email.
     */
    private Logger logger = LoggerFactory.getLogger(BDDCustom737M1ContactsItemView.class);

    @App
    CoreApplication mApp;

    @ViewById(resName = "buddy_icon")
    ImageView icon;

    @Bean
    BDD737ContactsUtil util;

    @ViewById(resName = "name")
    TextView mNameView;

    @ViewById(resName = "sub_name")
    TextView mSubNameView;

    @ViewById(resName = "photo")
    ImageView mPhotoView;

    @ViewById(resName = "tv_contacts_infos")
    TextView infos;

    @ViewById(resName = "action_button")
    TextView mActionButton;

    /**
     * Domain id, read once in afterInject; used for display names, photo paths and the add-buddy
     * task.
     */
    protected String did;

    /**
     * Large-size photo address that onPhotoClicked opens; setData rewrites it on every bind, so a
     * reused row never previews the previous contact's photo.
     */
    private String photoPath;

    /**
     * Wraps photoPath as the large url of a T3File so the preview opens the full-size image rather
     * than the tiny thumbnail shown in the row.
     */
    @Click(resName = "photo")
    public void onPhotoClicked() {
        T3File photo = new T3File();
        photo.setLargeUrl(photoPath);
        ImagePreviewUtils.openImagePreview(photo, getContext());
    }

    @Bean
    DisplayNameRetriever displayNameRetriever;

    @Bean
    protected SkyMobileSetting setting;

    @Bean
    BDD750MRscProxy bdd750MRscProxy;

    @Bean
    ErrorMessageUtil errorMessageUtil;

    /**
     * Invite link cached for this row; getInviteLinkTask sets it only on success, and a new fetch
     * starts only while it is still null.
     */
    private String invitelink;


    public BDDCustom737M1ContactsItemView(Context context) {
        super(context);
    }

    @AfterInject
    protected void afterInject() {
        did = setting.getCurrentDomainId();
    }
    /**
     * Chooses the badge drawable and the sub-name color from the app type; it runs once, after the
     * child views are bound.
     */
    @AfterViews
    protected void afterViews() {
        if (AppType.isWorkType(getContext())) {
            icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_bdd732m_workdo));

        } else {
            icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_bdd732m_belvalia));
        }
        mSubNameView.setTextColor(AppType.isWorkType(getContext()) ? Color.parseColor("#0184C5") : Color.parseColor
                ("#ff6417"));
    }

    /**
     * Contact currently shown; it is replaced on each setData as the row is reused, and the click
     * handlers read it at click time.
     */
    private ContactBuddyStatusData data;

    /**
     * Every status except NotUser counts as a registered user, so MyBuddy, ExistingUser,
     * InvitedMe, RequestSent and Blocked all show the badge, the display name and the server
     * photo; NotUser hides both and uses the address-book photo.
     */
    public void setData(ContactBuddyStatusData data) {
        this.data = data;
        setOnClickListener(onFrameClicked);

        // The default member drawable goes into the options, which is what the row falls back to
        // when no photo address is given.
        DisplayImageOptions options = ImageLoaderConstant
                .cloneDefaultDisplayImageOptionsBuilder(R.drawable
                        .img_bdd731m_default_member).build();
        mNameView.setText(data.contactName);
        if (data.buddyStatus != BuddyStatusEnum.NotUser) {
            icon.setVisibility(VISIBLE);
            mSubNameView.setVisibility(VISIBLE);
            // The sub-name is the user's display name, looked up from the uid within the current
            // domain.
            mSubNameView.setText(displayNameRetriever.obtainUserDisplayName(data.uid, did, null));
            // A registered user without a uid has no server photo, so the preview path and image
            // are cleared and the default picture is shown.
            if (data.uid != null) {
                photoPath = mApp.getGeneralRsc().getUserPhotoPath(did, data.uid, ImageSizeEnum.Large);
                BddImageLoader.displayImage(mApp.getGeneralRsc().getUserPhotoPath(did, data.uid, ImageSizeEnum.Tiny), new TinyImageViewAware(mPhotoView), options);
            } else {
                photoPath = null;
                BddImageLoader.displayImage(null, new TinyImageViewAware(mPhotoView), options);
            }
        } else {
            // A contact who is not a user only has the address-book photo url, so that one value
            // feeds both the thumbnail and the full-size preview.
            photoPath = data.photoUrl;
            BddImageLoader.displayImage(data.photoUrl, new TinyImageViewAware(mPhotoView), options);
            mSubNameView.setVisibility(GONE);
            icon.setVisibility(GONE);
        }
        // Emails come first, then phones, in one comma-separated line.
        infos.setText(concactWithComma(data.emailList, data.phoneList));

        invalidateActionButton();
    }

    private String concactWithComma(List<String>... from){
        String text = "";
        for (List<String> list : from) {
            if (list != null) {
                for (String i : list) {
                    text = text + i.concat(",");
                }
            }
        }
        return text.endsWith(",")?text.substring(0,text.length()-1):text;
    }

    /**
     * Maps buddyStatus to the button's text, color, background and click handler. Only
     * ExistingUser, InvitedMe (add) and NotUser (invite) get a handler; the other listed statuses
     * clear it so a reused row keeps no stale listener. A status that matches no branch leaves the
     * button as it was.
     */
    private void invalidateActionButton() {
        if (BuddyStatusEnum.MyBuddy.equals(data.buddyStatus)) {
            mActionButton.setText(BuddyStatusEnum.MyBuddy.toString(getContext()));
            mActionButton.setTextColor(Color.parseColor("#626161"));
            mActionButton.setBackgroundResource(android.R.color.transparent);
            mActionButton.setOnClickListener(null);
        } else if (BuddyStatusEnum.ExistingUser.equals(data.buddyStatus) || BuddyStatusEnum.InvitedMe.equals(data
                .buddyStatus)) {
            mActionButton.setText(getResources().getString(R.string.bdd_system_common_btn_addBuddy));
            mActionButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            mActionButton.setBackgroundResource(R.drawable.btn_bdd750m_buddylist_do_shape);
            mActionButton.setOnClickListener(onAddBuddyClicked);
        } else if (BuddyStatusEnum.RequestSent.equals(data.buddyStatus)) {
            mActionButton.setText(BuddyStatusEnum.RequestSent.toString(getContext()));
            mActionButton.setTextColor(Color.parseColor("#3e99fc"));
            mActionButton.setBackgroundResource(android.R.color.transparent);
            mActionButton.setOnClickListener(null);
        } else if (BuddyStatusEnum.NotUser.equals(data.buddyStatus)) {
            mActionButton.setText(
                    getResources().getString(R.string.bdd_system_common_btn_invite));
            mActionButton.setTextColor(Color.parseColor("#6ccd5a"));
            mActionButton.setBackgroundResource(R.drawable.btn_bdd737m_invite_bg);
            mActionButton.setOnClickListener(onInviteAddClicked);
        } else if (BuddyStatusEnum.Blocked.equals(data.buddyStatus)) {
            mActionButton.setText(BuddyStatusEnum.Blocked.toString(getContext()));
            mActionButton.setBackgroundResource(android.R.color.transparent);
            mActionButton.setTextColor(Color.parseColor("#e60012"));
            mActionButton.setOnClickListener(null);
        }

    }

    /**
     * The contact is captured in target before the task starts because the row can be rebound to
     * another contact while the request is running; the result is still written to the contact
     * that was tapped.
     */
    View.OnClickListener onAddBuddyClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ContactBuddyStatusData target = data;
            BDD737MAddBuddyTask task = new BDD737MAddBuddyTask
                    (getContext(), did);
            task.setOnTaskListener(bdd750MRscProxy, new BDD737MAddBuddyTask.onTaskListener() {
                @Override
                public void onComplete(BuddyReqEbo ebo) {
                    // Processing means the request is waiting on the other user, so it shows as
                    // sent. Success means the users are already buddies. Any other state keeps the
                    // old status, and the button is redrawn if the row still shows that contact.
                    if (MemberReqStateFsm.Processing.equals(ebo.reqState)) {
                        target.buddyStatus = BuddyStatusEnum.RequestSent;
                    } else if (MemberReqStateFsm.Success.equals(ebo.reqState)) {
                        target.buddyStatus = BuddyStatusEnum.MyBuddy;
                    }
                    if (target == data) {
                        invalidateActionButton();
                    }
                }
            });
            // The request is sent for the userOid of the contact shown at the moment of the tap.
            task.execute(data.userOid);
        }
    };

    /**
     * A new InfoDialog is built on each tap of the row, filled with the current contact's name,
     * emails and phones.
     */
    private View.OnClickListener onFrameClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            InfoDialog dialog = new InfoDialog(getContext());
            dialog.setData(data.emailList, data.phoneList,data.contactName);
            dialog.show();

        }
    };

    /**
     * Phones are listed before emails. With two or more entries the user chooses one, with exactly
     * one it is used directly, and with none an error is logged with a Throwable for its stack
     * trace and nothing is sent.
     */
    View.OnClickListener onInviteAddClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<String> items = new ArrayList<>();
            if(data.phoneList!=null)
                items.addAll(data.phoneList);
            if(data.emailList!=null)
                items.addAll(data.emailList);
            if(items.size()>1)
                startChoiseDialog(items.toArray(new CharSequence[0]));
            else if(items.size()==1)
                inVokeInstanceByStringType(items.get(0));
            else
                logger.error("No invitee information",new Throwable());
        }
    };
    /**
     * Shows the entries as a plain list; the chosen entry is passed on to
     * inVokeInstanceByStringType.
     */
    private void startChoiseDialog(final CharSequence[] infos){
      android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setItems(infos, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String info = infos[which].toString();
                inVokeInstanceByStringType(info);
            }
        });
        builder.create().show();
    }

    /**
     * Without a cached link the send waits for getInviteLinkTask, which calls sendInvitation from
     * onPostExecute; with a cached link it sends at once.
     */
    private void inVokeInstanceByStringType(String info){
        if(invitelink==null)
        {
            new getInviteLinkTask(getContext(), info).execute();
        }
        else
            sendInvitation(info);
    }

    private void sendInvitation(String info){
        if(Email.isEmailValid(info))
            util.sendEmailInvitation(getContext(),info,invitelink);
        else if(Patterns.PHONE.matcher(info).matches())
            util.sendSmsInvitation(getContext(), info, invitelink);

    }

    /**
     * Dialog in the custom style listing the contact's emails and phones; its child views are
     * looked up once, in the constructor.
     */
    public class InfoDialog extends Dialog {
        private View done;
        private  View close;
        private TextView title;
        private TextView phoneList;
        private TextView emailEmail;
        private View phoneView;
        private View emailView;

        public InfoDialog(Context context) {
            super(context, R.style.custom_dialog_style);
            setContentView(R.layout.bdd_737m_buddy_info_dialog);

            done = findViewById(R.id.bdd_737m_buddy_info_dialog_done);
            close = findViewById(R.id.bdd_737m_buddy_info_dialog_iv_cancel);
            title = (TextView) findViewById(R.id.bdd_737m_buddy_info_dialog_tv_title);
            phoneList = (TextView) findViewById(R.id.bdd_737m_buddy_info_dialog_tv_phone);
            emailEmail = (TextView) findViewById(R.id.bdd_737m_buddy_info_dialog_tv_email);
            phoneView  =  findViewById(R.id.bdd_737m_buddy_info_dialog_ll_phone);
            emailView  =  findViewById(R.id.bdd_737m_buddy_info_dialog_ll_email);
        }

        /**
         * The title is t. Each section is hidden when its list is null or empty; otherwise every
         * entry goes on its own line, ending with a line separator. Close and done both dismiss.
         */
        public void setData(List<String> email, List<String> phone, String t) {
            title.setText(t);

            close.setOnClickListener(closeDialog);
            done.setOnClickListener(closeDialog);
            if (email != null && email.size() > 0) {
                emailView.setVisibility(VISIBLE);
                StringBuilder result = new StringBuilder();
                for (String e : email) {
                    result.append(e);
                    result.append(System.getProperty("line.separator"));
                }
                emailEmail.setText(result.toString());
            } else {
                emailView.setVisibility(GONE);
            }
            if (phone != null && phone.size() > 0) {
                phoneView.setVisibility(VISIBLE);
                StringBuilder result = new StringBuilder();
                for (String p : phone) {
                    result.append(p);
                    result.append(System.getProperty("line.separator"));
                }
                phoneList.setText(result.toString());
            } else {
                phoneView.setVisibility(GONE);
            }
        }
        private View.OnClickListener closeDialog = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }
    /**
     * Fetches the active code's invite link in the background, caches it in the outer invitelink,
     * then sends the invitation to info on the UI thread.
     */
    public class getInviteLinkTask extends AccAsyncTask<Void, Void, Void> {

        private String info;

        /**
         * Set on the background thread and read in onPostExecute on the UI thread.
         */
        private RestException error;

        public getInviteLinkTask(Context context,String info) {
            super(context);
            this.info =info;
        }

        /**
         * Sets invitelink from the active code's invite link. On a RestException it stays null,
         * and onPostExecute shows the error instead of sending.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Ids carrying the domain id from getCurrentDid, for the active-code request.
                Ids ids = new Ids().did(getCurrentDid());
                RestResult<BuddyCodeReqEbo> buddyCodeReqEboRestResult = mApp
                        .getObjectMap(BDD750MRsc.class).getActiveCodeSync(ids);
                invitelink = QRCodeUtil.trim(buddyCodeReqEboRestResult.getEntity().inviteLink);
            } catch (RestException e) {
                error = e;
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // On error nothing is sent and invitelink stays null, so the next invite tap fetches
            // the link again.
            if (error != null) {
                errorMessageUtil.showRestExceptionMessage(getContext(), error);
                return;
            }
            sendInvitation(info);
        }

    }
}
