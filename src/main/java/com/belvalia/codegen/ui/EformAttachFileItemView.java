/*
 * Renders one row of a form's attachment list: an icon chosen from the file name's extension, the
 * name, a formatted size and a delete button that can be hidden.
 */
package com.belvalia.codegen.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.AttachThingUtils;
import com.ralvovo.ama.util.FileUtil;

public class EformAttachFileItemView extends RelativeLayout {
    protected RelativeLayout container;
    protected ImageView img_icon;
    protected TextView tv_name;
    protected TextView tv_size;
    protected ImageView img_delete;
    protected Context context;
    private AttachThingUtils attachThingUtils = AttachThingUtils.INSTANCE;

    public EformAttachFileItemView(Context context) {
        super(context);
    }

    public void bindData(T3File file, boolean hidenImage){
        // The delete button is set before the null check. A null file still updates the button but
        // leaves the name, size and icon from any earlier binding.
        if (hidenImage){
            img_delete.setVisibility(GONE);
        }else{
            img_delete.setVisibility(VISIBLE);
        }

        if (null == file)
            return;

        tv_name.setText(file.fileName);
        tv_size.setText(FileUtil.formatFileSize(file.fileSize));

        // The icon comes from the extension of fileName.
        String fileSuffix = FileUtil.getFileExtension(file.fileName);
        int fileIcon = this.attachThingUtils.getFileDrawableResource(fileSuffix);
        img_icon.setImageResource(fileIcon);
    }

    public RelativeLayout getContainer() {
        return container;
    }

    /**
     * Returns the delete button, under the same accessor name that AttachThingItemView uses for
     * its clear button.
     */
    public ImageView getClear() {
        return img_delete;
    }
}
