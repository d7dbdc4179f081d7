/*
 * List item for one stored file on a wall-style list: binds name, size, type icon and memo, and
 * covers entries without createTime with a mask that shows upload progress or failure. The mask's
 * buttons drive FileUploadService_ through intents. Cancel during an upload asks for confirmation,
 * then clears FileUploadService.shouldContinue and sends a cancel action. Cancel after a failure
 * drops the saved pending record, updates an FMS100MFileListFragment parent, and sends the cancel
 * action. Retry resends the upload using the source and uri stored in the record. Completed
 * entries hide the mask and open the open/save sheet when tapped. The mask is inflated once per
 * view and reused on later binds.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.bdd.android.ui.WallStyleListFragment;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.AttachThingUtils;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.Views;

public class FileWallItemView extends ServiceItemListView<FileStorageEbo>{
    /**
     * Used for inflation, dialogs and toasts; it is also cast to FragmentActivity when a completed
     * file is tapped, so the view must be created with a FragmentActivity context.
     */
    private Context mContext;
    protected TextView mName;
    protected TextView mSize;
    protected ImageView mTypeLabelImg;
    protected FrameLayout frameContainer;
    protected RelativeLayout fileInfo;

    private AttachThingUtils attachThingUtils = AttachThingUtils.INSTANCE;
    private View mask;
    /**
     * Holds the cancel button's original text colors, saved the first time state 2 greys the
     * button out, so that state 0 can restore them when the view is rebound.
     */
    private ColorStateList cancelTextColors;

    /**
     * Returning true consumes every touch on the loading and error overlays, so taps do not reach
     * the item underneath.
     */
    private OnTouchListener onTouchListener= new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cancel_btn){
                showCheckDialog(0);
            }else if (v.getId() == R.id.cancel){
                // The pending record is removed and the parent list updated before the cancel
                // intent is sent.
                FileSharedPreferenceUtil.removeObject(currentData);
                if (parentFragment != null && parentFragment instanceof FMS100MFileListFragment){
                    ((FMS100MFileListFragment) parentFragment).notifyDataChangeForFakeData(currentData, true, -1);
                }
                cancelUploading();
                MessageUtil.showToastNoTrack(context, R.string.fms_100m_2_msg_cancelled);
            }else if (v.getId() == R.id.retry){
                FileUploadService_.IntentBuilder_ builder = FileUploadService_.intent(app);
                // For pending uploads, updateUserOid holds the upload source and activityUuid the file uri
                if (FileUploadService.Source.Local.ordinal() == currentData.updateUserOid.intValue()){
                    builder.retryUploadFileAction(Uri.parse(currentData.activityUuid), currentData, FileUploadService.Source.Local);
                }else if (FileUploadService.Source.Cloud.ordinal() == currentData.updateUserOid.intValue()){
                    builder.retryUploadFileAction(Uri.parse(currentData.activityUuid), currentData, FileUploadService.Source.Cloud);
                }else {
                    return ;
                }
                builder.start();
            }
        }
    };
    private WallStyleListFragment parentFragment;

    public FileWallItemView(Context context) {
        super(context);
        this.mContext = context;
    }

    public FileWallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void bindContent(){
        super.bindContent();

        mName.setText(currentData.subject);
        // When length is null, mSize keeps whatever text it already had.
        if (currentData.length != null) {
            mSize.setText(FileUtil.formatFileSize(currentData.length.intValue()));
        }

        mTypeLabelImg.setImageResource(attachThingUtils.getFileDrawableResource(currentData.ext));

        // No createTime means the file is still uploading or failed to upload
        if (currentData.createTime == null) {
            if (mask == null){
                // Inflated without a parent and added to frameContainer once; later binds only
                // change its visibility.
                mask = LayoutInflater.from(mContext).inflate(R.layout.fms_list_mask_view, null);
                frameContainer.addView(mask);
            }else {
                mask.setVisibility(VISIBLE);
            }
            View loadingView = mask.findViewById(R.id.loading_mask);
            View errorView = mask.findViewById(R.id.error_mask);
            Button cancel = (Button) mask.findViewById(R.id.cancel_btn);
            Button cancel1 = (Button) mask.findViewById(R.id.cancel);
            Button retry = (Button) mask.findViewById(R.id.retry);

            // memberCnt carries the upload state of the pending item
            if (currentData.memberCnt == 0){
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                cancel.setOnClickListener(clickListener);
                cancel.setAlpha(1f);
                if (cancelTextColors != null){
                    cancel.setTextColor(cancelTextColors);
                }
                cancel.setEnabled(true);
                // The toast appears each time an item in this state is bound.
                MessageUtil.showToastNoTrack(mContext, R.string.bdd_system_common_msg_uploading);
            }else if (currentData.memberCnt == 1){
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                cancel1.setOnClickListener(clickListener);
                retry.setOnClickListener(clickListener);
            }else if (currentData.memberCnt == 2){
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                cancel.setAlpha(0.5f);
                if (cancelTextColors == null){
                    // Colors are captured before the first override, so the saved value is the
                    // button's original styling.
                    cancelTextColors = cancel.getTextColors();
                }
                // An ARGB color whose alpha byte is 0x7f, so the grey text is about half
                // transparent.
                cancel.setTextColor(0x7f939393);
                cancel.setEnabled(false);
            }
            loadingView.setOnTouchListener(onTouchListener);
            errorView.setOnTouchListener(onTouchListener);
        }else {
            if (mask != null){
                mask.setVisibility(GONE);
            }
            // The tap handler is set only on completed items; the cast requires mContext to be a
            // FragmentActivity.
            fileInfo.setOnClickListener((v) -> {
                FileUtil.showFmsDialog((FragmentActivity) mContext, currentData);
            });
        }
    }

    @Override
    protected void bindMemoInfo() {
        // The memo zone is shown only for non-empty memos; mentions are parsed with mTid and links
        // are then made clickable.
        String memoContent = currentData.getMemo();

        if (!StringUtil.isEmpty(memoContent)){
            mMemoZone.setVisibility(VISIBLE);

            mContent.setText(MentionUtils.parserMentionStringForTextView(context, memoContent, mTid));
            Views.applyLinks(mContent);
        } else {
            mMemoZone.setVisibility(GONE);
        }
    }

    /**
     * Only type 0 builds a dialog; any other value shows nothing.
     */
    private void showCheckDialog(int type){
        if (type == 0){
            DialogHelper dialog = DialogHelper.getMessageDialog(mContext, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, mContext.getString(R.string.fms_100m_4_ppContent_stopUpload));
            dialog.setButtonText(new CharSequence[]{mContext.getString(R.string.bdd_system_common_btn_cancel), mContext.getString(R.string.bdd_system_common_btn_confirm)});
            dialog.setButtonListeners((v) -> {
                dialog.dismiss();
            }, (v) -> {
                // A class-wide flag on the service, cleared before the cancel intent is sent.
                FileUploadService.shouldContinue = false;
                cancelUploading();
                dialog.dismiss();

            });
            dialog.show();
        }
    }

    /**
     * Starts the service with the cancel action, carrying the current record as the "ebo" extra.
     */
    private void cancelUploading(){
        FileUploadService_.IntentBuilder_ builder = FileUploadService_.intent(mContext);
        builder.cancelUploadFileAction(currentData);
        builder.start();
    }

    /**
     * Only an FMS100MFileListFragment parent is updated when a failed upload is cancelled; without
     * one, only the stored record and the service are affected.
     */
    public void setParentFragment(WallStyleListFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fms_list_item_view;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sFile;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.ic_fms100m_filelabel;
    }

    @Override
    public TextView getContentTextView() {
        return null;
    }

    @Override
    public String getCurrentService() {
        return "fms";
    }
}
