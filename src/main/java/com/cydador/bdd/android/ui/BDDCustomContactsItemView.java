/*
 * Shows one contact as a list row: name, photo, emails and phones, plus an action button. The
 * button's label, colors and click handler depend on the contact's status, which is either a buddy
 * status or a domain-member status. setData binds the row and needs the view fields and the
 * injected helpers to be set first by the subclass's init and view lookup. Click handlers start an
 * add-buddy task, a domain invite through the hosting context's DomainInviteListener, or an
 * email/SMS invite that first fetches and caches an invite link. Status changes from callbacks are
 * written back into the contact data and the button is redrawn.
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
import com.belvalia.bdd.api.android.data.DomainMbrStatusEnum;
import com.belvalia.bdd.api.android.data.MemberReqStateFsm;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.cydador.bdd.android.util.QRCodeUtil;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.IContactData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustomContactsItemView extends FrameLayout {
	private Logger                  logger                  = LoggerFactory.getLogger(BDDCustomContactsItemView.class);
	
	TextView						mNameView;

	TextView						mSubNameView;

	ImageView						mPhotoView;

	TextView						mActionButton;
	
	TextView                        infos;

	ImageView                       icon;

	ContactsUtil                    util;

	BDD750MRscProxy					bdd750MRscProxy;

    SkyMobileSetting									setting;

	/**
	 * Domain used for photo and name lookups of buddy rows. It is read from setting in
	 * afterInject, so setting must be injected before that call.
	 */
	protected String currentDid;

	/**
	 * Contact currently bound to this row. Handlers read it at click time, so a reused row acts on
	 * its newest contact.
	 */
	private IContactData			data;

	DisplayNameRetriever						displayNameRetriever	= DisplayNameRetriever.INSTANCE;

	/**
	 * Large-size photo URI opened by the preview. It is null when the contact has no uid.
	 */
	private String photoPath;

	public void onPhotoClicked(){
		T3File file = new T3File();
		file.setLargeUrl(photoPath);
		ImagePreviewUtils.openImagePreview(file, getContext());
	}

	/**
	 * Invite link cached for this view once fetched, and null until the first successful fetch.
	 */
	private String invitelink;

	protected void afterInject(){
		this.currentDid = setting.getCurrentDomainId();
	}

    /**
     * Needs icon to be found already. The icon drawable is chosen by the app type of the context.
     */
    protected void afterViews(){
        if (AppType.isWorkType(getContext())) {
			this.icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_bdd732m_workdo));
		} else {
			this.icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_bdd732m_belvalia));
		}
    }

	/**
	 * The listener is taken from the context only when the context implements
	 * DomainInviteListener.
	 */
	public BDDCustomContactsItemView(Context context){
		super(context);
		if (context instanceof DomainInviteListener) {
			domainInviteListener = (DomainInviteListener) context;
		}
	}

	public void setData(IContactData contactData) {
		this.data = contactData;
		
		setOnClickListener(onFrameClicked);
		mNameView.setText(this.data.getContactName());
		// Both status enums have a NotUser value. For those contacts the photo comes from the
		// contact's own URL, and the sub-name and icon are hidden.
		if (this.data.getStatus() == BuddyStatusEnum.NotUser || this.data.getStatus() == DomainMbrStatusEnum.NotUser) {
			String url = this.data.getPhotoUrl();
			photoPath = new UserPhotoUrlSource(url).toUri();
			BDDImageLoader.loadPhoto(mPhotoView, new UserPhotoUrlSource(url));
			mSubNameView.setVisibility(View.GONE);
			icon.setVisibility(View.GONE);
		} else {
			icon.setVisibility(View.VISIBLE);
			mSubNameView.setVisibility(View.VISIBLE);
			// With a null uid there is no server photo or name, so the sub-name, the preview path
			// and the photo are cleared.
			if (this.data.getUid() != null) {
			    String currentDid = this.currentDid;
			    // Domain-member rows look the user up in the official did for the app type rather
			    // than in the current domain.
			    if (this.data.getStatus() instanceof DomainMbrStatusEnum) {
			        currentDid = setting.getCurrentOfficialDidByAppType();
                }

				// Also refresh the buddy name
				mSubNameView.setText(displayNameRetriever.obtainUserDisplayName(this.data.getUid(), currentDid, "A1241"));
				// The preview path uses the Large size while the row loads the Tiny size of the
				// same photo.
				photoPath = new UserPhotoSource(this.data.getUid(), currentDid, ImageSizeEnum.Large).toUri();
				BDDImageLoader.loadPhoto(mPhotoView, new UserPhotoSource(this.data.getUid(), currentDid, ImageSizeEnum.Tiny));
			} else {
				mSubNameView.setText("");
				photoPath = null;
				BDDImageLoader.loadPhoto(mPhotoView, new UserPhotoUrlSource(null));
			}
		}

		// Emails come before phones in the joined text.
		infos.setText(contactWithComma(this.data.getEmailList(), this.data.getPhoneList()));
		// The button handler is chosen by the runtime type of the status. A status of neither enum
		// type leaves the button as it was last set.
		if (this.data.getStatus() instanceof BuddyStatusEnum) {
		    invalidateAddBuddyButton();
        } else if (this.data.getStatus() instanceof DomainMbrStatusEnum) {
		    invalidateDomainInviteButton();
        }
	}

	/**
	 * Joins every entry of the non-null lists with commas and drops the last comma. For example,
	 * ["a@x"] and ["1","2"] build "a@x,1,2," and return "a@x,1,2". Null or empty lists give "".
	 */
	private String contactWithComma(List<String>... inputs){
		String result = "";
		for(List<String> input: inputs){
			if(input != null){
				for(String inData: input){
					result = result.concat(inData).concat(",");
				}
			}
		}
		if(result.endsWith(",")){
			result = result.substring(0, result.length() -1);
		}
		return result;
	}

	/**
	 * Only ExistingUser and InvitedMe get the add handler, and NotUser gets the invite chooser.
	 * MyBuddy, RequestSent and Blocked show an inert label with the listener cleared, so a reused
	 * row keeps no stale handler. Any other status leaves the button untouched.
	 */
	private void invalidateAddBuddyButton() {
        if (BuddyStatusEnum.MyBuddy.equals(this.data.getStatus())) {
            mActionButton.setText(BuddyStatusEnum.MyBuddy.toString(getContext()));
            mActionButton.setTextColor(Color.parseColor("#626161"));
            mActionButton.setBackgroundResource(android.R.color.transparent);
            mActionButton.setOnClickListener(null);
        } else if (BuddyStatusEnum.ExistingUser.equals(this.data.getStatus())
                || BuddyStatusEnum.InvitedMe.equals(this.data.getStatus())) {
            mActionButton.setText(getResources().getString(R.string.bdd_system_common_btn_addBuddy));
            mActionButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            mActionButton.setBackgroundResource(R.drawable.btn_bdd750m_buddylist_do_shape);
            mActionButton.setOnClickListener(onAddBuddyClicked);
        } else if (BuddyStatusEnum.RequestSent.equals(this.data.getStatus())) {
            mActionButton.setText(BuddyStatusEnum.RequestSent.toString(getContext()));
            mActionButton.setTextColor(Color.parseColor("#3e99fc"));
            mActionButton.setBackgroundResource(android.R.color.transparent);
            mActionButton.setOnClickListener(null);
        } else if (BuddyStatusEnum.NotUser.equals(this.data.getStatus())) {
            mActionButton.setText(getResources().getString(R.string.bdd_system_common_btn_invite));
            mActionButton.setTextColor(Color.parseColor("#6ccd5a"));
            mActionButton.setBackgroundResource(R.drawable.btn_bdd737m_invite_bg);
            mActionButton.setOnClickListener(onAddBuddyInviteClicked);
        } else if (BuddyStatusEnum.Blocked.equals(this.data.getStatus())) {
            mActionButton.setText(BuddyStatusEnum.Blocked.toString(getContext()));
            mActionButton.setBackgroundResource(android.R.color.transparent);
            mActionButton.setTextColor(Color.parseColor("#e60012"));
            mActionButton.setOnClickListener(null);
        }
    }

    /**
     * Invalidate for the domain-user invitation
     */
	private void invalidateDomainInviteButton() {
	    // The cast relies on callers invoking this only when the status is a DomainMbrStatusEnum,
	    // as setData and the invite callback do.
	    DomainMbrStatusEnum status = (DomainMbrStatusEnum) this.data.getStatus();
        // ExistingUser invites through the listener and NotUser first picks a phone or email.
        // Every other state shows its own label with no click handler.
        switch (status) {
            case ExistingUser:
                mActionButton.setText(getResources().getString(R.string.bdd_system_common_btn_invite));
                mActionButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                mActionButton.setBackgroundResource(R.drawable.btn_bdd750m_buddylist_do_shape);
                mActionButton.setOnClickListener(onDomainInviteUser);
                break;
            case NotUser:
                mActionButton.setText(getResources().getString(R.string.bdd_system_common_btn_invite));
                mActionButton.setTextColor(Color.parseColor("#6CCD5A"));
                mActionButton.setBackgroundResource(R.drawable.btn_bdd737m_invite_bg);
                mActionButton.setOnClickListener(onDomainInviteNotUser);
                break;
            default:
                mActionButton.setText(status.toString(getContext()));
                mActionButton.setTextColor(getResources().getColor(R.color.gray_92));
                mActionButton.setBackgroundResource(android.R.color.transparent);
                mActionButton.setOnClickListener(null);
                break;
        }
    }

	/**
	 * Phones are listed before emails. With more than one entry a picker dialog is shown; with
	 * exactly one, the entry is passed on directly. With none, an error with a stack trace is
	 * logged and nothing happens. For example, one phone and no email calls gotInfo with that
	 * phone and shows no dialog.
	 */
	private void chooseContactInfo(OnContactInfoChose onactInfoChose) {
        List<String> infoList = new ArrayList<>();

        if (this.data.getPhoneList() != null) {
            infoList.addAll(this.data.getPhoneList());
        }

        if (this.data.getEmailList() != null) {
            infoList.addAll(this.data.getEmailList());
        }

        if (infoList.size() > 1) {
            startChooseDialog(infoList.toArray(new CharSequence[0]), onactInfoChose);
        } else if (infoList.size() == 1) {
            onactInfoChose.gotInfo(infoList.get(0));
        } else {
            logger.error("No invitee information", new Throwable());
        }
    }

	/**
	 * The picked entry's text is handed to the callback. The dialog built with setItems closes on
	 * selection.
	 */
	private void startChooseDialog(final CharSequence[] items, final OnContactInfoChose onactInfoChose){
		AlertDialog.Builder selectBox = new AlertDialog.Builder(getContext());
		selectBox.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String tempPhoneCode = items[which].toString();
				onactInfoChose.gotInfo(tempPhoneCode);
			}
		});
		selectBox.create().show();
	}

	interface OnContactInfoChose {
        void gotInfo(String contactInfo);
    }

    View.OnClickListener onAddBuddyClicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Captured so the result updates the contact that was clicked even if setData rebinds
			// the row before the task finishes.
			final IContactData target = data;
			BDD737MAddBuddyTask task = new BDD737MAddBuddyTask(getContext(), currentDid);
			task.setOnTaskListener(bdd750MRscProxy, new AccAsyncTask.OnTaskListener<BuddyReqEbo>() {
				@Override
				public void onTaskDone(BuddyReqEbo ebo) {
					// Processing means the request awaits the other side, Success means it was
					// accepted at once; any other state keeps the old status. The button is redrawn
					// if the row still shows that contact.
					if(MemberReqStateFsm.Processing.equals(ebo.reqState)){
						target.setStatus(BuddyStatusEnum.RequestSent);
					}else if(MemberReqStateFsm.Success.equals(ebo.reqState)){
						target.setStatus(BuddyStatusEnum.MyBuddy);
					}

					if (target == data) {
						invalidateAddBuddyButton();
					}
				}
			});
			// The task gets the user oid here and currentDid through its constructor.
			task.execute(data.getUserOid());
		}
	};

	private View.OnClickListener onFrameClicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A new info dialog is built on each click, filled with the bound contact's details.
			InfoDialog dialog = new InfoDialog(getContext());
			dialog.setData(data.getEmailList(), data.getPhoneList(), data.getContactName());
			dialog.show();
		}
	};

	/**
	 * Invites a non-user buddy: picks a phone or email, then sends using the cached link or
	 * fetches one first.
	 */
	View.OnClickListener onAddBuddyInviteClicked = v -> chooseContactInfo(s -> invokeInstanceByStringType(s));

	View.OnClickListener onDomainInviteUser = v -> {
	    // The listener receives the uid and a callback that marks the contact Invited and redraws
	    // the button. The callback updates whichever contact is bound when it runs.
	    this.domainInviteListener.onInvite(data.getUid(), () -> {
            data.setStatus(DomainMbrStatusEnum.Invited);
            invalidateDomainInviteButton();
        });
    };

	View.OnClickListener onDomainInviteNotUser = v -> {
	    // The chosen phone or email is passed to the listener, which performs the invite itself.
	    chooseContactInfo(chooseInfo -> this.domainInviteListener.onNotUserInvite(chooseInfo));
    };

	/**
	 * Fetches the invite link off the main thread, then sends the pending invitation.
	 */
	public class getInviteLinkTask extends AccAsyncTask<Void, Void, Void> {

		private String info;

		public getInviteLinkTask(Context context,String info) {
			super(context);
			this.info = info;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the main thread and stores the trimmed link for later invites; on failure
			// the task is cancelled, so nothing is sent and the next invite retries.
			Ids ids = new Ids().did(currentDid);
			// A synchronous call is used because this runs on a background thread.
			RestResult<BuddyCodeReqEbo> res = RestRscHolder.getObjectMap(BDD750MRsc.class).getActiveCodeSync(ids);

			if (res.isSuccess()) {
				// The cached link is reused by all later invites from this view.
				invitelink = QRCodeUtil.trim(res.getEntity().inviteLink);
			} else {
				cancelOnException(res.getRestException());
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			// Runs on the main thread after a successful fetch and sends the invite that triggered
			// the task.
			sendInvitation(info);
		}
	}

	/**
	 * Email is checked first, then the phone pattern. Text matching neither is dropped without
	 * notice.
	 */
	private void sendInvitation(String inviteInfo) {
		if (Email.isEmailValid(inviteInfo)) {
			util.sendEmailInvitation(getContext(),inviteInfo,
					invitelink);
		} else if (android.util.Patterns.PHONE.matcher(inviteInfo).matches()) {
			util.sendSmsInvitation(getContext(), inviteInfo,
					invitelink);
		}
	}

    private void invokeInstanceByStringType(String inviteInfo) {
        // For example, the first invite finds no link and starts the task, which sends once the
        // link arrives. Later invites send at once with the cached link.
        if (invitelink == null) {
            new getInviteLinkTask(getContext(), inviteInfo).execute();
        } else {
            sendInvitation(inviteInfo);
        }
	}

    private DomainInviteListener domainInviteListener;

	/**
	 * Shows a contact's name, emails and phones, one per line. A section is hidden when its list
	 * is null or empty. Close handlers are attached in setData, so setData must run before the
	 * buttons can close the dialog.
	 */
	public class InfoDialog extends Dialog{
		private TextView title;
		private View emailView;
		private View phoneView;
		private TextView emailEmail;
		private TextView phoneList;
		private View close;
		private View done;
		public InfoDialog(Context context) {
			super(context, R.style.custom_dialog_style);
			setContentView(R.layout.bdd_737m_buddy_info_dialog);
			done = findViewById(R.id.bdd_737m_buddy_info_dialog_done);
			close = findViewById(R.id.bdd_737m_buddy_info_dialog_iv_cancel);
			title = (TextView)findViewById(R.id.bdd_737m_buddy_info_dialog_tv_title);
			phoneList = (TextView)findViewById(R.id.bdd_737m_buddy_info_dialog_tv_phone);
			emailEmail = (TextView)findViewById(R.id.bdd_737m_buddy_info_dialog_tv_email);
			phoneView = findViewById(R.id.bdd_737m_buddy_info_dialog_ll_phone);
			emailView = findViewById(R.id.bdd_737m_buddy_info_dialog_ll_email);
		}

		public void setData(List<String> emailInfo, List<String> phoneInfo, String name){
			title.setText(name);
			close.setOnClickListener(closeDialog);
			done.setOnClickListener(closeDialog);
			if(emailInfo != null && emailInfo.size() > 0){
				emailView.setVisibility(View.VISIBLE);
				StringBuilder builder = new StringBuilder();
				for(String email: emailInfo){
					builder.append(email);
					// Each entry is followed by the platform line separator, so the text ends with
					// a trailing line break.
					builder.append(System.getProperty("line.separator"));
				}
				emailEmail.setText(builder.toString());
			}else{
				emailView.setVisibility(View.GONE);
			}
			if(phoneInfo != null && phoneInfo.size() > 0){
				phoneView.setVisibility(View.VISIBLE);
				StringBuilder builder = new StringBuilder();
				for(String phone: phoneInfo){
					builder.append(phone);
					builder.append(System.getProperty("line.separator"));
				}
				phoneList.setText(builder.toString());
			}else{
				phoneView.setVisibility(View.GONE);
			}
		}

		/**
		 * Shared by the close icon and the done button; both dismiss the dialog.
		 */
		private View.OnClickListener closeDialog = new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		};
	}

}
