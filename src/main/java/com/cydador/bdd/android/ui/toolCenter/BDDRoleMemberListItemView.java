/*
 * List row that shows one role member's display name and photo and forwards taps on the photo or
 * the edit control to an ItemViewCallBack. update stores the position, row data and tid so later
 * clicks can report them. The view fields and buddyDao are assigned by the
 * BDDRoleMemberListItemView_ subclass, so update is called on that subclass.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberOidPhotoSource;
import com.cydador.bdd.android.imageloader.source.SizableImageSource;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.widget.RoundedImageView;

public class BDDRoleMemberListItemView extends RelativeLayout implements View.OnClickListener{
    RoundedImageView mMemberHead;
    TextView mMemberName;
    View mMemberEdit;

    private ItemViewCallBack callback;
    private BDDRoleMemberListFragment.WrapperData data;
    private String tid;
    private int position;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    protected BuddyDao buddyDao;

    public interface ItemViewCallBack{
        void onEditMemberClicked(Integer userOid, String appRoleCode, int position);
        void  onMemberHeadClicked(Integer userOid, String tid);
    }

    public BDDRoleMemberListItemView(Context context) {
        super(context);
    }

    /**
     * With null data the row keeps whatever it last showed and no click listeners are set.
     */
    public void update(int position, BDDRoleMemberListFragment.WrapperData data, String photoKey, String tid) {
        this.position = position;
        this.data = data;
        this.tid = tid;
        if(data != null) {
            mMemberName.setText(displayNameRetriever.obtainDisplayName(tid, data.userOid.intValue(), "A1104"));

            // For a buddy-group tid the photo is looked up by user oid with photoKey; otherwise it
            // is a member photo scoped to tid. Both use the Tiny size.
            SizableImageSource imageSource = buddyDao.isBuddyGroup(tid) ? new UserOidPhotoSource(data.userOid.intValue(), photoKey, ImageSizeEnum.Tiny) :
                new MemberOidPhotoSource(data.userOid.intValue(), tid, ImageSizeEnum.Tiny);
            BDDImageLoader.loadPhoto(mMemberHead, imageSource);
            mMemberHead.setOnClickListener(this);
            mMemberEdit.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing against the two child views; a click on any other view does
        // nothing.
        if(v.equals(mMemberHead)){
            callback.onMemberHeadClicked(data.userOid, tid);
        }else if(v.equals(mMemberEdit)){
            callback.onEditMemberClicked(data.userOid, data.roleCode, position);
        }
    }

    /**
     * Must be called before the row can receive clicks, because onClick calls the callback
     * directly.
     */
    public  void setItemViewCallback(ItemViewCallBack callback){
        this.callback = callback;
    }
}
