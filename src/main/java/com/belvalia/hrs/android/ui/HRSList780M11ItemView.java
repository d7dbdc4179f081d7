/*
 * Row view that shows one employee's name and passes the photo and name to a helper that sets the
 * avatar image.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.widget.RoundedImageView;

public class HRSList780M11ItemView extends RelativeLayout {

    protected TextView userName;
    protected RoundedImageView userPhoto;

    public HRSList780M11ItemView(Context context) {
        super(context);
    }

    /**
     * Null data leaves the row unchanged. userName and userPhoto are not assigned here and must be
     * bound before the first call.
     */
    public void bindDataToUI(EmployeeEbo data) {
        if (data == null) {
            return;
        }

        userName.setText(data.name);
        CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, data.displayPhoto, data.name, true);
    }
}
