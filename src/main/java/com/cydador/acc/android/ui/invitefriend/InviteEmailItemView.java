/*
 * Renders one invite entry as a list row: photo, name, an optional sub-name, email, a marker icon
 * and the invite status. setData fills every part from an InviteEmailAdapter.Data. afterInject
 * caches the current domain id that photo URIs need. onPhotoClicked previews whichever URI the
 * last setData stored. The view fields and setting are assigned from outside this class.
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
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

public class InviteEmailItemView extends BaseInviteItemView {
    protected Context mContext;
    protected SkyMobileSetting setting;
    TextView mNameView;
    TextView mSubNameView;
    TextView mEmailVew;
    View mChoiceView;
    ImageView mSkyUserView;
    ImageView mPhotoView;
    TextView mStatusView;

    private String did;
    private String photoPath;

    public InviteEmailItemView(Context context) {
        super(context);
        mContext = context;
    }

    public void onPhotoClicked() {
        T3File file = new T3File();

        file.setLargeUrl(photoPath);

        ImagePreviewUtils.openImagePreview(file, getContext());
    }

    protected void afterInject(){
        // Reads setting, so setting must be assigned before this is called. The cached did is used
        // by initPhotoView.
        did = setting.getCurrentDomainId();
    }

    public void setData(InviteEmailAdapter.Data data){
        initProfileView(data);
    }

    private void initProfileView(InviteEmailAdapter.Data data){
        initPhotoView(data.getPhotoUri(), data.isSkyUser(), data.getUid());
        initNameView(data.getName());
        initSubNameView(data.getSubName());
        initEmailView(data.getEmail());
        setBelvaLiaIconShowable(data.isSkyUser());
        initUserStatusView(data.getStatus());
    }

    private void initPhotoView(String photoUri, boolean isSkyUser, String uid){
        if(isSkyUser){
            // For this kind of user the given photoUri is replaced by a tiny-size URI built from
            // uid and the cached did.
            UserPhotoSource source = new UserPhotoSource(uid, did, ImageSizeEnum.Tiny);

            photoUri = source.toUri();
        }

        // Kept so that a click previews the same URI that was loaded, passed to the preview as its
        // large URL.
        this.photoPath = photoUri;

        BDDImageLoader.loadPhoto(mPhotoView, photoUri);
    }

    private void initNameView(String name){
        mNameView.setText(name);
    }

    private void initSubNameView(String subName){
        // GONE removes the row's space. The explicit VISIBLE below undoes a GONE left by an
        // earlier setData on the same view.
        if(StringUtil.isEmpty(subName)){
            mSubNameView.setVisibility(View.GONE);
            return;
        }

        mSubNameView.setVisibility(View.VISIBLE);
        mSubNameView.setText(subName);
    }

    private void initEmailView(String email){
        mEmailVew.setText(email);
    }

    private void setBelvaLiaIconShowable(boolean showable){
        if(showable){
            mSkyUserView.setVisibility(View.VISIBLE);
        }
        else{
            // INVISIBLE keeps the icon's space, so rows line up whether or not the icon shows.
            mSkyUserView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected View getChoiceView() {
        return mChoiceView;
    }

    @Override
    protected TextView getStatusView() {
        return mStatusView;
    }
}
