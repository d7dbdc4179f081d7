/*
 * Row view for one FileStorageEbo in a file list. bindData fills the file icon, name, tenant
 * label, uploader and time, makes a tap open a file dialog, and makes the detail button open the
 * detail screen. An entry with a null createTime gets a mask inflated into frameContainer;
 * memberCnt chooses whether it shows loading or error, with cancel and retry buttons that talk to
 * the upload service. This class never assigns the view fields, the two DAOs or app, so bindData
 * expects them to be set already. setParentFragment, setIsMyWall and setIsMySelf should be called
 * before binding.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.WallStyleListFragment;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.AttachThingUtils;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

public class FmsListItemView extends RelativeLayout {

    /**
     * Kept from the constructor; the tap handler casts it to FragmentActivity, so the view must be
     * created with such an activity as its context.
     */
    private Context mContext;

    /**
     * Hosts the upload mask, which is added once and afterwards only shown or hidden; it is also
     * put on the parent's list view as its tag before details open.
     */
    protected FrameLayout frameContainer;

    protected ImageView mFileLabelImg;
    TextView fileName;//檔名
    protected TextView tenantNameEndView;
    protected TextView tvLastUpdateTime;//上傳時間
    TextView tvBuddyName;//上傳者
    TextView tvTenantName;
    TextView fileDetailBtn;

    BuddyDao mBuddyDao;
    GroupDao groupDao;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    /**
     * Comes from the bound item when the item carries one, otherwise from the bindData argument;
     * the buddy, group and member lookups all use it.
     */
    private String tid;
    private String did;
    private AttachThingUtils attachThingUtils = AttachThingUtils.INSTANCE;

    protected View mUrlItem;
    /**
     * Inflated the first time an entry with no createTime is bound, then reused when the row is
     * bound again.
     */
    private View mask;
    protected CoreApplication app;
    private FileStorageEbo fileStorageEbo;
    private WallStyleListFragment parentFragment;
    /**
     * Both flags default to false and are read during bindData, so they must be set before
     * binding.
     */
    private boolean isMyWall;
    private boolean isMySelf;

    public FmsListItemView(Context context) {
        super(context);

        mContext = context;
    }

    public FmsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    /**
     * Returns at once on a null item, leaving whatever the row showed before.
     */
    public void bindData(String tid, String did, final FileStorageEbo fileStorageEbo, final int currentIndex) {
        if (fileStorageEbo == null) {
            return;
        }

        // The item's own tid wins; only an empty or null item tid falls back to the tid argument.
        if (StringUtil.isNonEmpty(fileStorageEbo.tid)) {
            this.tid = fileStorageEbo.getTid();
        } else {
            this.tid = tid;
        }

        this.did = did;
        this.fileStorageEbo = fileStorageEbo;

        mFileLabelImg.setImageResource(attachThingUtils.getFileDrawableResource(fileStorageEbo.ext));
        fileName.setText(fileStorageEbo.subject);

        // Must come after the assignments above, since both methods read this.tid and
        // fileStorageEbo.
        bindTenantName();
        bindBuddyName();

        // Entries with no createTime get the mask; any other entry hides a mask left over from an
        // earlier binding of this row.
        if (fileStorageEbo.createTime == null) {
            if (this.mask == null) {
                this.mask = LayoutInflater.from(this.mContext).inflate(R.layout.fms_list_mask_view, null);
                this.frameContainer.addView(this.mask);
            } else {
                mask.setVisibility(VISIBLE);
            }

            final View loadingView = this.mask.findViewById(R.id.loading_mask);
            final View errorView = this.mask.findViewById(R.id.error_mask);

            final Button cancelBtn = (Button) this.mask.findViewById(R.id.cancel_btn);
            final Button cancelBtn2 = (Button) this.mask.findViewById(R.id.cancel);
            final Button retryBtn = (Button) this.mask.findViewById(R.id.retry);

            // memberCnt chooses the mask state: 0 shows loading with a working cancel button and
            // an uploading toast, 1 shows the error panel with cancel and retry, and 2 shows
            // loading with cancel dimmed and disabled; other values leave the panels as the mask
            // last had them.
            if (fileStorageEbo.memberCnt.intValue() == 0) {
                loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                cancelBtn.setAlpha(1f);
                // The tag holds the original text colours saved by state 2, so a row rebound from
                // state 2 to state 0 gets its normal colour back.
                if (cancelBtn.getTag() instanceof ColorStateList) {
                    cancelBtn.setTextColor((ColorStateList) cancelBtn.getTag());
                }
                cancelBtn.setEnabled(true);
                cancelBtn.setOnClickListener(this.clickListener);

                MessageUtil.showToastNoTrack(mContext, R.string.bdd_system_common_msg_uploading);
            } else if (fileStorageEbo.memberCnt.intValue() == 1) {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                cancelBtn2.setOnClickListener(this.clickListener);
                retryBtn.setOnClickListener(this.clickListener);
            } else if (fileStorageEbo.memberCnt.intValue() == 2) {
                loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);

                cancelBtn.setAlpha(0.5f);
                // Saves the original colours only before the first override, so a later state 0
                // can restore them rather than the dimmed colour.
                if (cancelBtn.getTag() == null) {
                    cancelBtn.setTag(cancelBtn.getTextColors());
                }
                cancelBtn.setTextColor(0x7f939393);
                cancelBtn.setEnabled(false);
            }

            // Both panels consume every touch, so taps on a masked row never reach the views
            // underneath.
            loadingView.setOnTouchListener(this.onTouchListener);
            errorView.setOnTouchListener(this.onTouchListener);
        } else {
            if(this.mask != null) {
                this.mask.setVisibility(GONE);
            }
        }

        // Reset on every binding so the lambda captures the item currently bound, not an earlier
        // one.
        mUrlItem.setOnClickListener(v -> FileUtil.showFmsDialog((FragmentActivity) mContext, fileStorageEbo));
        fileDetailBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // parentFragment is dereferenced here, so setParentFragment must have been called
                // before the button is tapped.
                if (null!=parentFragment.getmPdrListView()) {
                    parentFragment.getmPdrListView().setTag(frameContainer);
                }
                // Items without a fileOid do nothing when the detail button is tapped.
                if (fileStorageEbo.fileOid != null) {
                    Starter.startFMS100MDetail(mContext, parentFragment, fileStorageEbo, tid, false, currentIndex);
                }
            }
        });
    }

    /**
     * Decides the label in this order: hidden when isMySelf or not isMyWall, buddy-and-me text
     * when a buddy exists for tid, the group's display name for a biz group, else the group's
     * tenant name decorated as a subtitle. If no group or tenant name is found it returns early,
     * so the label keeps its previous text and visibility.
     */
    protected void bindTenantName() {
        String tenantName = "";

        //读取用户本地信息
        Buddy buddy = getBuddyInfo();
        boolean isBizGroup = isFromBizGroup();

        if (this.isMySelf || !isMyWall) {
            tvTenantName.setVisibility(GONE);
        } else if (buddy != null) {
            tvTenantName.setVisibility(VISIBLE);
            tenantName = getContext().getString(R.string.bdd_system_common_txt_buddyAndMe
                    , displayNameRetriever.obtainUserDisplayName(buddy.buddyUserUid, did, "A1192"));

        } else if (isBizGroup) {
            tvTenantName.setVisibility(VISIBLE);
            tenantName = getContext().getString(R.string.bdd_system_common_txt_buddyMoment
                    , getBizGroupDisplayName(this.tid));
        } else {
            DispGroupData group = getGroupInfo();
            if (group == null) {
                return;
            }
            tenantName = group.getTenantName();

            if (tenantName != null) {
                tvTenantName.setVisibility(VISIBLE);
                tenantName = StringUtil.decorateSubTitle(tenantName);
            } else {
                return;
            }
        }

        //如果名称后面有半角中括号,在binding的时候在去掉，避免式样错乱
        String flag = "]";
        // Example: "Team [A]" shows as "Team [A" with "]" in its own view; the empty name used for
        // the hidden case just hides that view.
        if (tenantName.endsWith(flag)) {
            tenantNameEndView.setVisibility(VISIBLE);
            tenantNameEndView.setText(flag);
            tvTenantName.setText(tenantName.substring(0, tenantName.length() - 1));
        } else {
            tenantNameEndView.setVisibility(GONE);
            tvTenantName.setText(tenantName);
        }
    }

    /**
     * Gives null both when no buddy exists for tid and when the query throws SQLException, so
     * callers cannot tell the two apart.
     */
    protected Buddy getBuddyInfo() {
        Buddy buddy;
        try {
            buddy = mBuddyDao.queryFullBuddyByTid(this.tid);
        } catch (SQLException e) {
            e.printStackTrace();
            buddy = null;
        }

        return buddy;
    }

    protected DispGroupData getGroupInfo() {
        return groupDao.queryMyDispGroupData(this.tid);
    }

    /**
     * A null answer from TenantTypeUtil counts as false.
     */
    protected boolean isFromBizGroup() {
        Boolean b = TenantTypeUtil.isBizGroup(fileStorageEbo.getItemId());
        if (b != null) {
            return b;
        } else {
            return false;
        }
    }

    //  ============================
    /**
     * 以下代码为上传失败后再次上传用
     */
    private View.OnTouchListener onTouchListener = (v, event) -> true;

    /**
     * Shared by the three mask buttons and chooses by view id: cancel_btn asks for confirmation
     * first; cancel removes the stored record, updates a FMS100MFileListFragment parent and
     * cancels at once; retry restarts the upload through the upload service.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cancel_btn) {
                showCheckDialog(0);
            } else if (v.getId() == R.id.cancel) {
                FileSharedPreferenceUtil.removeObject(fileStorageEbo);

                if (parentFragment != null && parentFragment instanceof FMS100MFileListFragment) {
                    ((FMS100MFileListFragment) parentFragment).notifyDataChangeForFakeData(fileStorageEbo, true, -1);
                }
                cancelUploading();

                MessageUtil.showToastNoTrack(mContext, R.string.fms_100m_2_msg_cancelled);
            } else if (v.getId() == R.id.retry) {
                FileUploadService_.IntentBuilder_ builder = FileUploadService_.intent(app);
                // updateUserOid is compared with the Local and Cloud ordinals to pick the retry
                // source, and activityUuid is parsed as the file Uri; any other value makes retry
                // return without starting the service.
                if (FileUploadService.Source.Local.ordinal() == fileStorageEbo.updateUserOid.intValue()) {
                    builder.retryUploadFileAction(Uri.parse(fileStorageEbo.activityUuid), fileStorageEbo, FileUploadService.Source.Local);
                } else if (FileUploadService.Source.Cloud.ordinal() == fileStorageEbo.updateUserOid.intValue()) {
                    builder.retryUploadFileAction(Uri.parse(fileStorageEbo.activityUuid), fileStorageEbo, FileUploadService.Source.Cloud);
                } else  {
                    return;
                }

                builder.start();
            }
        }
    };

    protected String getBizGroupDisplayName(String groupId) {
        return displayNameRetriever.obtainGroupName(groupId);
    }

    /**
     * Only type 0 shows anything. Confirming clears FileUploadService.shouldContinue before
     * sending the cancel action, and the other button just closes the dialog.
     */
    private void showCheckDialog(int type) {
        if (type == 0) {

            final DialogHelper dialog = DialogHelper.getMessageDialog(this.mContext
                    , DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message
                    , null, this.mContext.getString(R.string.fms_100m_4_ppContent_stopUpload));

            dialog.setButtonText(new CharSequence[]{mContext.getString(R.string.bdd_system_common_btn_cancel), mContext.getString(R.string.bdd_system_common_btn_confirm)});

            dialog.setButtonListeners(view -> dialog.dismiss(), view -> {
                FileUploadService.shouldContinue = false;
                cancelUploading();
                dialog.dismiss();
            });

            dialog.show();
        }
    }

    /**
     * Builds the cancel intent from the view's context for the bound item, whereas retry builds
     * its intent from app.
     */
    private void cancelUploading() {
        FileUploadService_.IntentBuilder_ builder = FileUploadService_.intent(this.mContext);
        builder.cancelUploadFileAction(this.fileStorageEbo);
        builder.start();
    }
// =================================

    private void bindBuddyName() {
        // Uses the user display name when the item is from a buddy, an account or isMySelf is set,
        // otherwise the member name within tid; the text gets a trailing space, and a null uid
        // shows an empty name.
        tvLastUpdateTime.setText(DateUtil.getFormatedTime(getContext(), fileStorageEbo.lastUpdateTime, DateUtil.TIME_FORMAT_1));
        if (fileStorageEbo.getUid() != null) {
            // isFromBuddy and isFromAccount may each query the buddy table when the item id gives
            // no answer; || stops at the first true.
            tvBuddyName.setText(String.format("%s ",  getDisplayName(this.tid, fileStorageEbo.getUid(), isFromBuddy() || isFromAccount() || isMySelf)));
        } else {
            tvBuddyName.setText("");
        }
    }

    public void setParentFragment(WallStyleListFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * true selects the user display name resolved with did, false the member name within the group
     * tid.
     */
    protected String getDisplayName(String tid, String uid, boolean userName) {
        if (userName) {
            return displayNameRetriever.obtainUserDisplayName(uid, did, "A1193");
        } else {
            return displayNameRetriever.obtainMemberDisplayName(tid, uid, "A1194");
        }
    }

    /**
     * When the item id gives no answer, falls back to whether a buddy record exists for tid, the
     * same fallback isFromBuddy uses.
     */
    protected boolean isFromAccount() {
        Boolean b = TenantTypeUtil.isAccount(fileStorageEbo.getItemId());
        if (b != null) {
            return b;
        } else {
            return (getBuddyInfo() != null);
        }
    }

    protected boolean isFromBuddy() {
        Boolean b = TenantTypeUtil.isBuddy(fileStorageEbo.getItemId());
        if (b != null) {
            return b;
        } else {
            return getBuddyInfo() != null;
        }
    }

    public void setIsMyWall(boolean isMyWall) {
        this.isMyWall = isMyWall;
    }

    public void setIsMySelf(boolean isMySelf) {
        this.isMySelf = isMySelf;
    }


}
