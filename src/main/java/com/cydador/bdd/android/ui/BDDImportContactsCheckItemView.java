package com.cydador.bdd.android.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.util.StringUtil;

/**
 * One row of the import result list: a contact that was not imported, with the reasons.
 */
public class BDDImportContactsCheckItemView extends RelativeLayout {

    ImageView photo;

    TextView name;

    TextView errors;

    public BDDImportContactsCheckItemView(Context context) {
        super(context);
    }

    public void update(ImportContactsError.Data data) {
        name.setText(data.getName());

        // A contact without a photo shows the default member picture.
        if (StringUtil.isEmpty(data.getPhotoUrl())) {
            BDDImageLoader.loadPhoto(photo, R.drawable.img_bdd731m_default_member);
        } else {
            BDDImageLoader.loadPhoto(photo, data.getPhotoUrl());
        }

        // Every reason on a line of its own, in the order they were found.
        StringBuilder builder = new StringBuilder();
        for (ImportContactsError error : data.getErrorMessageList()) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(error.getMessage());
        }
        errors.setText(builder.toString());
    }
}
