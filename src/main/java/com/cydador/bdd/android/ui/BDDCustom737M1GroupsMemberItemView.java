/*
 * A row for one group member. setData binds the name and photo and picks the action button from
 * the member's buddy status. On rows showing ExistingUser or InvitedMe the button starts
 * AddBuddyTask, which sends a one-user add request, maps the returned request state onto the
 * member's status, redraws the button if the row still shows that member, and notifies the update
 * listener. setting, bdd750MRscProxy and the child views are not set by the constructor.
 * afterInject needs setting in place to fill did, and did must be set before any add request is
 * sent.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyReqBatchAddByUserOidArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.MemberReqStateFsm;
import com.cydador.acc.android.data.BuddyStatusEnum;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom737M1GroupsMemberItemView extends RelativeLayout {
    public TextView mName;
    private Logger logger = LoggerFactory.getLogger(BDDCustom737M1GroupsMemberItemView.class);
    protected SkyMobileSetting setting;
    BDD750MRscProxy bdd750MRscProxy;

    ImageView mPhotoView;
    TextView mActionButton;

    private GroupMemberData data;
    private OnUpdateListener onUpdateListener;

    private String tid;
    private String did;

    public BDDCustom737M1GroupsMemberItemView(Context context) {
        super(context);
    }

    /**
     * The preview uses a large-size photo URI built from the member's display uid and the tid, so
     * setData must have been called first.
     */
    protected void onPhotoClicked() {
        T3File t3File = new T3File();
        t3File.setLargeUrl(new MemberPhotoSource(data.getDisplayUid(), tid, ImageSizeEnum.Large).toUri());
        ImagePreviewUtils.openImagePreview(t3File, getContext(), false);
    }

    protected void afterInject() {
        did = setting.getCurrentDomainId();
    }

    void setData(String tid, GroupMemberData data) {
        this.data = data;
        this.tid = tid;
        mName.setText(data.getDisplayUserName());
        BDDImageLoader.loadPhoto(mPhotoView,  data.getDisplayPhotoUrl());

        // The button is recomputed on every bind so that a reused row does not keep the previous
        // member's state.
        invalidateActionButton();
    }

    /**
     * Only MyBuddy, RequestSent, ExistingUser, InvitedMe and Blocked are handled; any other status
     * clears the button text and listener, which matters when views are recycled.
     */
    private void invalidateActionButton() {
        switch (data.buddyStatus) {
            case MyBuddy:
                mActionButton.setText(BuddyStatusEnum.MyBuddy.toString(getContext()));
                mActionButton.setTextColor(Color.parseColor("#626161"));
                mActionButton.setBackgroundResource(android.R.color.transparent);
                mActionButton.setOnClickListener(null);
                break;
            case RequestSent:
                mActionButton.setText(BuddyStatusEnum.RequestSent.toString(getContext()));
                mActionButton.setTextColor(Color.parseColor("#3e99fc"));
                mActionButton.setBackgroundResource(android.R.color.transparent);
                mActionButton.setOnClickListener(null);
                break;
            case ExistingUser:
            // InvitedMe falls through to share the add action. These two statuses are the only
            // ones that get a click listener.
            case InvitedMe:
                mActionButton.setText(getResources().getString(R.string.bdd_system_common_btn_addBuddy));
                mActionButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                mActionButton.setBackgroundResource(R.drawable.btn_bdd750m_buddylist_do_shape);
                mActionButton.setOnClickListener(mOnAddClickListener);
                break;
            case Blocked:
                mActionButton.setText(BuddyStatusEnum.Blocked.toString(getContext()));
                mActionButton.setTextColor(Color.parseColor("#e60012"));
                mActionButton.setBackgroundResource(android.R.color.transparent);
                mActionButton.setOnClickListener(null);
                break;
            default:
                mActionButton.setText("");
                mActionButton.setBackgroundResource(android.R.color.transparent);
                mActionButton.setOnClickListener(null);
                break;
        }
    }

    /**
     * One listener instance is shared across binds. Each click starts a new task for whichever
     * member is bound at that moment.
     */
    private OnClickListener mOnAddClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            new AddBuddyTask(v.getContext()).execute();
        }
    };

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    class AddBuddyTask extends AccAsyncTask<Void, Void, BuddyReqEbo> {
        /**
         * The member is captured when the task is created, so a row rebound to someone else while
         * the request runs still updates the member that was tapped.
         */
        private final GroupMemberData member = data;
        AddBuddyTask(Context context) {
            super(context);
        }

        @Override
        protected BuddyReqEbo doInBackground(Void... params) {
            BuddyReqBatchAddByUserOidArgData argData = new BuddyReqBatchAddByUserOidArgData();
            // The batch holds a single user oid, and only the first returned request is used.
            argData.userOidList = new ArrayList<>();
            argData.userOidList.add(member.userOid);
            RestResult<SkyListWrapper<BuddyReqEbo>> response = bdd750MRscProxy.batchAddByUserOid(argData, did);
            SkyListWrapper<BuddyReqEbo> listWrapper = response.getEntity();
            if (listWrapper != null) {
                List<BuddyReqEbo> buddyReqEboList = listWrapper.getList();
                // A missing wrapper, or a null or empty list, yields null, which onPostExecute
                // treats as a failure.
                return buddyReqEboList != null && buddyReqEboList.size() > 0 ? buddyReqEboList.get(0) : null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(BuddyReqEbo buddyReqEbo) {
            super.onPostExecute(buddyReqEbo);
            if (buddyReqEbo == null) {
                // The new Throwable only supplies a stack trace for the log. The status and button
                // stay unchanged.
                logger.error("Fail to Add Buddy", new Throwable());
            } else {
                // Processing maps to RequestSent and Success maps to MyBuddy. Any other state
                // leaves the status as it was, but the row is still redrawn and the listener still
                // called.
                if (MemberReqStateFsm.Processing.equals(buddyReqEbo.reqState)) {
                    member.buddyStatus = BuddyStatusEnum.RequestSent;
                } else if (MemberReqStateFsm.Success.equals(buddyReqEbo.reqState)) {
                    member.buddyStatus = BuddyStatusEnum.MyBuddy;
                }

                // Reference comparison: the button is redrawn only if the row has not been rebound
                // to another member meanwhile.
                if (data == member) {
                    invalidateActionButton();
                }

                if (onUpdateListener != null) {
                    onUpdateListener.onItemUpdated(member);
                }
            }
        }
    }

    /**
     * Lets the owner learn when a member's buddy status changed after an add request.
     */
    protected interface OnUpdateListener {
        void onItemUpdated(GroupMemberData data);
    }

}
