/*
 * Shows one album post as an item in a service wall list, built on the generic ServiceItemListView
 * for AlbumEbo data. Each override uses album-specific fields when they are present: the preview
 * photos and count, the last update time, the uploader's identity, and the album name as the
 * content text. When a field is null, the override falls back to the parent's behaviour. The album
 * fields are reached by casting currentData to AlbumEbo; only bindDataToUI, setUpdateTimestamp and
 * setUserInfo check the type first.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.data.T3FileSet;

public class AlbumWallItemView extends ServiceItemListView<AlbumEbo> {
    /**
     * Holds the album name (see setLastPhotoCnt) and is returned by getContentTextView. It is
     * looked up from the photo_num view by AlbumWallItemView_.
     */
    TextView albumUploadNumText;

    TextView tv_memo;
    public AlbumWallItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(){
        super.bindContent();
        // Runs after the parent's binding, so the name written here and the hidden edited marker
        // replace whatever the parent set.
        setLastPhotoCnt();

        idEdited.setVisibility(View.GONE);
    }

    @Override
    protected void bindDataToUI(){
        // If currentData is not an AlbumEbo, no data is bound to the UI at all.
        if(currentData instanceof AlbumEbo){
            super.bindDataToUI();
        }
    }

    private void setMemo(){
        // A null or empty memo hides the view. Otherwise the memo is parsed for mentions, using
        // the item's tenant id, before it is shown.
        if (null != currentData.getMemo() && !"".equals(currentData.getMemo())) {
            tv_memo.setText(MentionUtils.parserMentionStringForTextView(context, currentData.getMemo(), currentData.getTid()));
            tv_memo.setTextAppearance(getContext().getApplicationContext()
                    , R.style.svc7);
            tv_memo.setVisibility(View.VISIBLE);
        } else {
            tv_memo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindSvcPhotoInfo(boolean isFromBuddy){
        // Album previews are used only when the list is non-empty. For example, 3 previews with
        // photoCount 12 pass the set of 3 with count 12, and a null photoCount becomes 0. A
        // missing or empty list falls back to the parent's photo binding.
        if((((AlbumEbo)currentData).t3filePreviewList!=null) && (!((AlbumEbo)currentData).t3filePreviewList.isEmpty())){
            T3FileSet t3FileSet = new T3FileSet();
            t3FileSet.t3Files = ((AlbumEbo)currentData).t3filePreviewList;
            bindSvcPhotoInfo(t3FileSet, ((AlbumEbo)currentData).photoCount != null ? ((AlbumEbo)currentData).photoCount.intValue() : 0 , true, isFromBuddy);
            return;
        }
        super.bindSvcPhotoInfo(isFromBuddy);
    }

    @Override
    protected void setUpdateTimestamp(){
        if(currentData instanceof AlbumEbo){
            // A null lastUpdateTime falls back to the parent's timestamp.
            if(((AlbumEbo)currentData).lastUpdateTime==null){
                super.setUpdateTimestamp();
            }else {
                setTime(((AlbumEbo)currentData).lastUpdateTime);
            }
        }
    }

    @Override
    protected  void setUserInfo(boolean isFromBuddy){
        if(currentData instanceof AlbumEbo){
            // A non-null uploader oid selects this path, but the name and photo are looked up by
            // the uploader's uid within mTid.
            if(((AlbumEbo)currentData).uploaderUserOid==null){
                super.setUserInfo(isFromBuddy);
            }else {
                userName.setText(getDisplayName(mTid, ((AlbumEbo)currentData).uploaderUserUid, isFromBuddy));
                setUserPhoto(getPhotoUrl(mTid, ((AlbumEbo)currentData).uploaderUserUid, isFromBuddy));
            }
        }
    }

    private void setLastPhotoCnt(){
        // A null name leaves the text the view already held.
        if(((AlbumEbo)currentData).name != null){
            albumUploadNumText.setText(((AlbumEbo)currentData).name);
        }
    }

    @Override
    public void goUserProfile(){
        // Opens a profile only when both the uploader uid and the item uid are set. The cast
        // requires the view's context to be a FragmentActivity.
        if((((AlbumEbo)currentData).uploaderUserUid!=null)&&(currentData.getUid()!=null))
            MemberViewStarter.start((FragmentActivity)getContext(), did, mTid, ((AlbumEbo)currentData).uploaderUserUid, null);
    }

    @Override
    public int getContentLayout() {
        return R.layout.album_item_wall_view;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sAlbum;
    }

    @Override
    public int getServiceNameBackground(){
        return R.drawable.ic_bdd740m_albumlabel;
    }

    @Override
    public TextView getContentTextView( ){
        return  albumUploadNumText;
    }



    @Override
    public String getCurrentService(){
        // Service key reported for album items.
        return "bda";
    }
}
