/*
 * Detail card for a stored file item, built on ServiceItemDetailView typed to FileStorageEbo.
 * bindContent fills the name, size and file type icon from currentData and makes the file info row
 * open a file dialog. The fixed getters tell the base class which layout, service key, service
 * name string and background to use. The view fields are not assigned here, so they must be set
 * before bindContent runs.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.bdd.android.ui.ServiceItemDetailView;
import com.ralvovo.ama.util.AttachThingUtils;

public class FMS100MDetailView extends ServiceItemDetailView<FileStorageEbo>{

    /**
     * Context from the constructor; showFileDialog casts it to FragmentActivity, so it must be
     * one.
     */
    private Context mContext;

    /**
     * Shared AttachThingUtils instance that maps a file extension to an icon resource.
     */
    private AttachThingUtils attachThingUtils = AttachThingUtils.INSTANCE;

    protected TextView mName;

    protected ImageView mTypeLabelImg;

    protected TextView mSize;

    protected RelativeLayout fileInfo;

    public FMS100MDetailView(Context context) {
        this(context, null);
        mContext = context;
    }

    public FMS100MDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void afterViews()
    {
        super.afterViews();
    }

    @Override
    protected void bindContent()
    {
        super.bindContent();

        // With no current data, the views keep whatever they showed before.
        if(currentData != null)
        {
            this.mName.setText(currentData.subject);

            // A null length skips the size, so its text stays as it was.
            if(currentData.length != null)
                this.mSize.setText(FileUtil.formatFileSize(currentData.length.intValue()));

            this.mTypeLabelImg.setImageResource(attachThingUtils.getFileDrawableResource(currentData.ext));

            // The listener is set again on each bind and replaces the earlier one, so a click
            // always uses the currentData of that moment.
            fileInfo.setOnClickListener(v -> showFileDialog());
        }
    }

    @Override
    public int getContentLayout()
    {
        return R.layout.fms_100m_detail_view;
    }

    @Override
    public TextView getContentTextView()
    {
        // Returns null because this card has no separate content text view.
        return null;
    }

    @Override
    public String getCurrentService()
    {
        return "fms";
    }

    @Override
    public int getServiceNameID()
    {
        return R.string.bdd_system_common_svcName_sFile;
    }

    @Override
    public int getServiceNameBackground()
    {
        return R.drawable.background_service_task;
    }

    private void showFileDialog(){
        // Throws ClassCastException if the view was created with a context that is not a
        // FragmentActivity.
        FileUtil.showFmsDialog((FragmentActivity)mContext, currentData);
    }
}
