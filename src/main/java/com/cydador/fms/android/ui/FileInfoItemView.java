/*
 * A list row that shows a file's name without its extension, its formatted size and a type icon.
 * initData binds one file and switches the row between two states. In the finished state the
 * status icon shows and tapping the row opens a dialog for the file. In the unfinished state the
 * clear view shows, and tapping it passes the row index and the file to the delete listener. The
 * view fields must already be filled, as FileInfoItemView_ does, before initData runs.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.AttachThingUtils;

public class FileInfoItemView extends RelativeLayout {

    public FileInfoItemView(Context context) {
        super(context);
    }

    protected ImageView mTypeLabelImg;

    protected TextView mName;

    protected TextView mSize;

    protected ImageView mStatusImg;

    protected View mClearView;

    private AttachThingUtils attachThingUtils = AttachThingUtils.INSTANCE;

    /**
     * When no listener is set, taps on the clear view do nothing.
     */
    private OnDeleteItemListener mListener;

    /**
     * The index is read when the clear view is tapped, not fixed when the row is bound, so a later
     * setIndex changes the position that is reported.
     */
    private int index;

    public void initData(final int index, final T3File file, boolean isFinished){
        this.index=index;
        mName.setText(FileUtil.getFileNameNoExtension(file.fileName));
        // A zero or negative size clears the size text, so a reused row does not show
        // an earlier file's size.
        if (file.fileSize>0){
            mSize.setText(FileUtil.formatFileSize(file.fileSize));
        }else {
            mSize.setText("");
        }
        setTypeImg(FileUtil.getFileExtension(file.fileName));
        if (isFinished){
            mStatusImg.setVisibility(VISIBLE);
            mClearView.setVisibility(GONE);
            setOnClickListener((v)->{
                // The view's context must be a FragmentActivity, or this cast throws on tap.
                FileUtil.showFmsDialog((FragmentActivity) getContext(), file);
            });
        }else {
            // Removes any row tap handler left from an earlier finished binding when the row is
            // reused.
            setOnClickListener(null);
            mClearView.setVisibility(VISIBLE);
            mStatusImg.setVisibility(GONE);
            mClearView.setOnClickListener(i->{
                if (mListener!=null){
                    // Uses the field, so the current setIndex value is passed rather than the
                    // index given at binding.
                    mListener.onDeleteFile(this.index,file);
                }
            });
        }
    }

    private void setTypeImg(String type){
       mTypeLabelImg.setImageResource(attachThingUtils.getFileDrawableResource(type));
    }

    public void setIndex(Integer index){
        this.index=index;
    }

    public interface OnDeleteItemListener{
        void onDeleteFile(int position,T3File file);
    }

    public void setListener(OnDeleteItemListener listener){
        this.mListener=listener;
    }
}
