/*
 * Draws one SelectMemberData row with a photo, name, sub texts, an icon, a member-state label and
 * a checkbox, and reports checkbox toggles to an OnCheckedChangeListener. update stores the
 * position and item, draws the checkbox, sets the photo tap handler and then fills the views. The
 * photo URI comes from getPhotoPath, and the load is skipped when the URI matches the one already
 * shown. setMemberState decides whether the row can toggle: a non-null state replaces the checkbox
 * with a state label and blocks onItemClicked.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

public class SelectMemberItemView extends RelativeLayout implements SelectOptionItemView {
	protected RoundedImageView   mPhoto;

	protected ImageView  mSkyUser;

	protected TextView   mName;

    protected TextView   mSubName;

    protected TextView   mSubDescription;

	protected TextView   mInviteState;

	protected View   mChoice;

    /**
     * buddyDao and settings are read by getPhotoPath when tid is non-null, so both must be
     * assigned before such an item is bound.
     */
    protected BuddyDao buddyDao;

    protected SkyMobileSetting settings;

	private OnCheckedChangeListener listener;
	private boolean mChecked;
	private SelectMemberData data;
	/**
	 * -1 means no item has been bound yet; onItemClicked does nothing until update sets a
	 * position.
	 */
	private int position = -1;

	public SelectMemberItemView(Context context) {
        super(context);
    }

    @Override
	   public void setListener(OnCheckedChangeListener listener) {
			this.listener = listener;
	   }

    public void onItemClicked() {
        if (listener != null && data != null) {
            //Don't perform anything for fixed item
            if (data.isFixedItem()) {
                return;
            }

            // The row toggles only when it is neither clickable nor focusable, which
            // setMemberState leaves only for a null state; the item's own selected flag is not
            // changed here.
            if (position != -1 && !isClickable() && !isFocusable()) {
                mChecked = !mChecked;
                setItemChecked(mChecked);
                listener.onCheckedChanged(position, data, mChecked);
            }
        }
    }

	@Override
	public void update(int position, SelectOptionItem data) {
		this.position = position;
		// Assigned before setItemChecked runs, because that method reads data.isFixedItem.
		this.data = (SelectMemberData)data;

		// Redraws the checkbox for the bound item's selection and fixed state.
		setItemChecked(data.isSelected());

		setPhotoClickListener();
		setViews();
	}

    /**
     * Reads data at tap time, so a reused view previews the item it currently shows, at Large size
     * rather than the row's Tiny size.
     */
    private OnClickListener mPhotoOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            T3File t3File = new T3File();
            t3File.setLargeUrl(getPhotoPath(ImageSizeEnum.Large, data.getState(), data.getUserType()));
            ImagePreviewUtils.openImagePreview(t3File, getContext());
        }
    };

    private void setPhotoClickListener() {
        // The photo listener is set for items with a uid and cleared otherwise.
        if (StringUtil.isNonEmpty(data.getUid())) {
            mPhoto.setOnClickListener(mPhotoOnClickListener);
        } else {
            // setOnClickListener makes the photo clickable even for null; undo that so a tap
            // on the photo still reaches the row.
            mPhoto.setOnClickListener(null);
            mPhoto.setClickable(false);
        }
    }

	private void setViews() {
	    mName.setText(data.getName());

        if (StringUtil.isNonEmpty(data.getSubName())) {
            mSubName.setText(data.getSubName());
            mSubName.setVisibility(View.VISIBLE);
        } else {
            mSubName.setVisibility(View.GONE);
        }

        if (StringUtil.isNonEmpty(data.getSubDescription())) {
            // The matched keyword replaces the text, but only when a sub description exists; a
            // keyword with no sub description leaves the line hidden.
            mSubDescription.setText(StringUtil.isEmpty(data.matchedKeyword)? data.getSubDescription(): data.matchedKeyword);
            mSubDescription.setVisibility(View.VISIBLE);
        } else {
            mSubDescription.setVisibility(View.GONE);
        }

        displayPhotoImage(getPhotoPath(
                ImageSizeEnum.Tiny, data.getState(), data.getUserType()));
        setBelvaLiaIconShowable(data.isSkyUser());
        setMemberState(data.getState());
	}

    private String getPhotoPath(ImageSizeEnum ise, GroupMemberStateEnum gmse, TenantUserTypeEnum tute) {
        // An explicit URL wins; otherwise the checks run in order and the first match wins, so an
        // item with a uid and with a null or buddy-group tid or an official-domain did takes a
        // user photo.
        if (StringUtil.isNonEmpty(data.getPhotoUrl())) {
            return data.getPhotoUrl();
        }
        if (StringUtil.isNonEmpty(data.getUid())) {
            // user photo
            if (data.getTid() == null || buddyDao.isBuddyGroup(data.getTid()) || settings.isOfficialDomain(data.getDid())) {
                return new UserPhotoSource(data.getUid(), data.getDid(), ise).toUri();
            }
            // member photo
            if (data.getSelectedTid() != null) {
                return new MemberPhotoSource(data.getUid(), data.getSelectedTid(), ise).toUri();
            }
            if (tute != null) {
                return new MemberPhotoSource(data.getUid(), data.getTid(), ise).toUri();
            }
            if (settings.isBelvaLiaDomain(data.getDid()) && !GroupMemberStateEnum.Joined.equals(gmse)) {
                return new UserPhotoSource(data.getUid(), data.getDid(), ise).toUri();
            }
            // Example: a tid that is not a buddy group, a did that is not official, null
            // selectedTid and user type, state Invited and isBelvaLiaDomain false give a member
            // photo keyed by did; a Joined state reaches the last return keyed by tid.
            if (!GroupMemberStateEnum.Joined.equals(gmse)) {
                return new MemberPhotoSource(data.getUid(), data.getDid(), ise).toUri();
            }
            return new MemberPhotoSource(data.getUid(), data.getTid(), ise).toUri();
        }
        return null;
    }

	private void displayPhotoImage(String photoUrl) {
        // The tag holds the last requested URL, so rebinding the same URL skips the load; a null
        // URL leaves a null tag and reloads every time.
        if (mPhoto.getTag() == null || !mPhoto.getTag().equals(photoUrl)) {
            String url = StringUtil.isNonEmpty(photoUrl)? photoUrl: "";
            if (StringUtil.isNonEmpty(data.getUid())) {
                BDDImageLoader.loadPhoto(mPhoto, url);
            } else {
                // Items without a uid pass a LetterAvatarSource built from the name as the error
                // image.
                BDDImageLoader.loadPhotoWithError(mPhoto, url, new LetterAvatarSource("", data.getName(), ImageSizeEnum.Tiny));
            }
            mPhoto.setTag(photoUrl);
        }
	}

	private void setBelvaLiaIconShowable(boolean isShowable) {
	    if (isShowable) {
	        mSkyUser.setVisibility(View.VISIBLE);
	    } else {
	        // INVISIBLE rather than GONE keeps the icon's space, so row text does not shift
	        // between rows with and without it.
	        mSkyUser.setVisibility(View.INVISIBLE);
	    }
	}

	private void setMemberState(GroupMemberStateEnum state) {
		if (state != null) {
			setItemEnable(false);
			// A state missing from these cases still shows the label, keeping its previous text
			// and style.
			switch (state) {
				case Joined:
					mInviteState.setText(GroupMemberStateEnum.Joined.toString(this.getContext()));
					mInviteState.setTextAppearance(this.getContext(), R.style.l3a);
				break;
				case UnderReview:
					mInviteState.setText(GroupMemberStateEnum.UnderReview.toString(this.getContext()));
					mInviteState.setTextAppearance(this.getContext(), R.style.l3b);
				break;
				case Invited:
					mInviteState.setText(GroupMemberStateEnum.Invited.toString(this.getContext()));
					mInviteState.setTextAppearance(this.getContext(), R.style.l3b);
				break;
				case Blocked:
					mInviteState.setText(GroupMemberStateEnum.Blocked.toString(this.getContext()));
					mInviteState.setTextAppearance(this.getContext(), R.style.l3c);
				break;

			}
			mInviteState.setVisibility(View.VISIBLE);
			mChoice.setVisibility(View.GONE);
		} else {
			setItemEnable(true);
			mInviteState.setVisibility(View.GONE);
			mChoice.setVisibility(View.VISIBLE);
		}
	}

	private void setItemEnable(boolean isEnable) {
        // Passing true clears clickable and focusable and passing false sets them; onItemClicked
        // toggles only in the cleared case.
        this.setClickable(!isEnable);
        this.setFocusable(!isEnable);
	}

	private void setItemChecked(boolean isChecked) {
		mChecked = isChecked;

		// A fixed item gets the disabled drawable whatever isChecked is.
		mChoice.setBackgroundResource(data.isFixedItem() ?
			R.drawable.checkbox_disable:
			(isChecked ? R.drawable.checkbox_active : R.drawable.checkbox));
	}
}
