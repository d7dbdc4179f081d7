/*
 * Renders one album as an entry in a service item list, on top of ServiceItemListView, which
 * supplies the bound album as currentData along with tenant, wall and helper state. bindContent
 * runs the fill steps in order: the title, a tenant subtitle shown only on the user's own wall,
 * then an upload-progress, preview or placeholder area. It then fills the photo count, the owner's
 * name, the creation time and the memo. The placeholder's side is computed from the screen width
 * once and then cached for the life of the view.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.bdd.android.ui.ServicePhotoView;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlbumListItemView extends ServiceItemListView<AlbumEbo>{

    private static final Logger logger = LoggerFactory.getLogger(AlbumListItemView.class);

    TextView albumLabel;

    TextView ownerName;

    TextView album_tv_tenantName;

    ImageView empty;

    TextView time;

    TextView memo;

    TextView photoCnt;

    View uploadTip;

    LinearLayout previewArea;

    protected ServicePhotoView svcView;
    /**
     * Cached placeholder side in pixels; null until getImageLength first runs.
     */
    Integer length;

    UploadPhotoUtil uploadPhotoUtil;


    /**
     * Number of placeholder-sized cells that share the row width.
     */
    private int ROW = 3;

    public AlbumListItemView(Context context) {
        super(context);
    }

    @Override
    public int getContentLayout() {
        return R.layout.album_list_item_view;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bda_album;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.background_service_album;
    }

    @Override
    protected void bindContent() {
        super.bindContent();

        this.hideUpperBar();
        this.setAlbumLabel();
        this.setTenantName();
        this.setHeadPhoto();
        this.setPhotoCnt();
        this.setOwnerName();

        this.setCreateTime();
        this.setMemo();
    }

    private void setTenantName(){
        logger.debug("ismywall="+this.isMyWall);
        // Off the user's own wall, the subtitle is not touched here.
        if(this.isMyWall) {
            Buddy buddyInfo = this.getBuddyInfo();
            // A buddy tenant comes first: the subtitle shows the buddy's display name and opens
            // the buddy on tap. Otherwise a group with a name shows that name, except for the
            // user's own tenant, where the subtitle is blanked.
            if(buddyInfo!=null) {
                album_tv_tenantName.setText(getContext().getString(R.string.bdd_system_common_txt_buddyAndMe,
                    DisplayNameRetriever.INSTANCE.obtainUserDisplayName(buddyInfo.buddyUserUid, this.did, "A1189")));
                album_tv_tenantName.setOnClickListener(this.getBuddyClickListener());
            } else {
                DispGroupData groupInfo = this.getGroupInfo();
                if( groupInfo != null && groupInfo.getTenantName() != null){
                    if (isMySelf) {
                        album_tv_tenantName.setText("");
                    } else {
                        album_tv_tenantName.setText(StringUtil.decorateSubTitle(groupInfo.getTenantName()));
                        album_tv_tenantName.setOnClickListener(this.getGroupClickListener());
                    }
                }
            }
        }
    }

    private void setMemo(){
        logger.debug("memo="+this.currentData.getMemo());
        // A null or empty memo hides the memo view; otherwise mentions in the text are parsed
        // against the album's tid before display.
        if(this.currentData.getMemo() != null && !this.currentData.getMemo().equals("")) {
            this.memo.setText(MentionUtils.parserMentionStringForTextView(this.context,this.currentData.getMemo(),this.currentData.getTid()));
            this.memo.setVisibility(View.VISIBLE);
        } else {
            this.memo.setVisibility(View.GONE);
        }
    }

    private void setAlbumLabel() {
        if (this.currentData.defaultAlbum != null && this.currentData.defaultAlbum) {
            this.albumLabel.setText(R.string.bda_400m_2_footer_allPhotos);
        } else {
            if (this.currentData.name != null) {
                this.albumLabel.setText(this.currentData.name);
            }
        }
    }

    private void setPhotoCnt() {
        if (this.currentData.photoCount != null) {
            this.photoCnt.setText(String.valueOf(this.currentData.photoCount));
        } else {
            this.photoCnt.setText(String.valueOf(0));
        }
    }

    private void setOwnerName() {
        // As in the info dialog, the name is set only when a creator oid exists; business-group
        // albums show the group name for mTid instead of a person.
        if (this.currentData.createUserOid != null) {
            if(this.isFromBizGroup()) {
                ownerName.setText(this.getBizGroupDisplayName(this.mTid));
            } else {
                this.ownerName.setText(getDisplayName(this.currentData.getTid(), this.currentData.getUid()));
            }
        }
    }

    private void setCreateTime() {
        if (this.currentData.createTime != null) {
            this.time.setText(DateUtil.getFormatedTime(getContext(), this.currentData.createTime, DateUtil.TIME_FORMAT_4));
        }
    }

    private int getImageLength() {
        // Computed on first use only. For example, a screen width of 1080 and a padding of 30 give
        // (1080 - 30) / 3 = 350 pixels, and later calls reuse that value.
        if (length == null) {
            int padding = (int) getContext().getResources().getDimension(R.dimen.AlbumListRowPadding);
            length = Math.round((mDisplayUtil.getScreenWidth() - padding) / ROW);
        }
        return length;
    }

    private void setHeadPhoto() {
        // All three areas are hidden first so that a view bound to an earlier album keeps none of
        // its state; exactly one of them is then made visible.
        this.previewArea.setVisibility(View.GONE);
        this.empty.setVisibility(View.GONE);
        this.uploadTip.setVisibility(View.GONE);
        // An upload in progress for this album's oid takes priority over any preview and shows its
        // progress text.
        if (this.uploadPhotoUtil.checkIsUploading(this.currentData.albumOid)) {
            this.uploadTip.setVisibility(View.VISIBLE);
            uploadPhotoUtil.updateProgress((TextView) this.uploadTip.findViewById(R.id.tv_progress));
        } else {
            if (this.currentData.t3filePreviewList != null && !this.currentData.t3filePreviewList.isEmpty()) {
                this.previewArea.setVisibility(View.VISIBLE);
                // Old preview children are removed so that they do not pile up across bindings.
                this.previewArea.removeAllViews();
                int photoCount = this.currentData.photoCount != null ? this.currentData.photoCount : 0;
                previewArea.addView(svcView.getCustomView(this.currentData.t3filePreviewList, false, getContext(),
                        photoCount, true, true));
            } else {
                this.empty.setVisibility(View.VISIBLE);
                // The placeholder becomes a square with the cached side; the cast requires the
                // empty view to sit in a LinearLayout.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) this.empty.getLayoutParams();
                param.width = this.getImageLength();
                param.height = this.getImageLength();
                this.empty.invalidate();
            }
        }
    }

    @Override
    public TextView getContentTextView() {
        return albumLabel;
    }

    @Override
    protected void bindTenantNameWrapper() {

    }

    @Override
    public String getCurrentService() {
        return "bda";
    }
}
