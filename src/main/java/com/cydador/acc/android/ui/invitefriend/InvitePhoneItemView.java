/*
 * Binds one row of the phone-invite list from an InvitePhoneAdapter.Data: photo, name, optional
 * sub-name, formatted phone number, a marker icon for sky users, and the invite status. setData
 * passes the data to initProfileView, which refreshes every child view on each call. The view
 * fields and setting are not assigned here; the generated subclass fills them before setData can
 * be used. onPhotoClicked depends on the photo path that the latest setData call stored.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

public class InvitePhoneItemView extends BaseInviteItemView {

    TextView mNameView;

    TextView mSubNameView;

    TextView mPhoneNumberVew;

    View mChoiceView;

    ImageView mSkyUserView;

    ImageView mPhotoView;

    TextView mStatusView;

    private String photoPath;
    private String did;

    SkyMobileSetting setting;

    public InvitePhoneItemView(Context context) {
        super(context);
    }

    /**
     * The preview uses photoPath as its large URL, so it shows the photo from the most recent
     * setData call. Before any call the path is null.
     */
    public void onPhotoClicked() {
        T3File up = new T3File();
        up.setLargeUrl(photoPath);
        ImagePreviewUtils.openImagePreview(up, getContext());
    }

    public void setData(InvitePhoneAdapter.Data data) {
        initProfileView(data);
    }

    private void initProfileView(InvitePhoneAdapter.Data data) {
        // did is read first, so a sky user's photo source is built with the current domain.
        did = setting.getCurrentDomainId();
        initPhotoView(data.getPhotoUri(), data.isSkyUser(), data.getUid());
        initNameView(data.getName());
        initSubNameView(data.getSubName());
        initPhoneNumberView(data.getPhoneNumber());
        setBelvaLiaIconShowable(data.isSkyUser());
        initUserStatusView(data.getStatus());
    }

    /**
     * For sky users the passed uri is discarded and replaced by a tiny-size user photo URI built
     * from uid and the domain id read just before. Whichever URI wins is stored in photoPath for
     * the preview.
     */
    private void initPhotoView(String uri, boolean isSkyUser, String uid) {
        if (isSkyUser) {
            uri = new UserPhotoSource(uid, did, ImageSizeEnum.Tiny).toUri();
        }
        photoPath = uri;
        BDDImageLoader.loadPhoto(mPhotoView, uri);
    }

    private void initNameView(String name) {
        mNameView.setText(name);
    }

    /**
     * Both branches set visibility explicitly, so a sub-name hidden by an earlier call is shown
     * again when a later call supplies one.
     */
    private void initSubNameView(String subName) {
        if (StringUtil.isEmpty(subName)) {
            mSubNameView.setVisibility(View.GONE);
        } else {
            mSubNameView.setVisibility(View.VISIBLE);
            mSubNameView.setText(subName);
        }
    }

    private void initPhoneNumberView(String phoneNumber) {
        mPhoneNumberVew.setText(PhoneNumberFormatter.getInstance().format(phoneNumber));
    }

    /**
     * INVISIBLE keeps the icon's layout space for non-sky users, unlike GONE.
     */
    private void setBelvaLiaIconShowable(boolean isSkyUser) {
        if (isSkyUser) {
            mSkyUserView.setVisibility(VISIBLE);
        } else {
            mSkyUserView.setVisibility(INVISIBLE);
        }
    }

    /**
     * These overrides hand the base class this row's choice view and status view.
     */
    @Override
    protected View getChoiceView() {
        return mChoiceView;
    }

    @Override
    protected TextView getStatusView() {
        return mStatusView;
    }
}
