/*
 * Shows an employee's avatar, display name and department in a list item. The display name comes
 * from a lookup by account uid, else by account oid, falling back to the record's own name. That
 * name also feeds the letter avatar. The domain id for lookups is read from settings once, in
 * afterInject, which a subclass calls after it injects settings.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource;
import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

public class LVE002MEmployeeItemView extends LinearLayout {
    protected SkyMobileSetting settings;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    protected RoundedImageView mImageView;

    protected TextView mName;

    protected TextView mDept;

    private String did;

    /**
     * Needs settings to be non-null. did is captured once, so a later change of domain is not
     * reflected in this view.
     */
    protected void afterInject() {
        did = settings.getCurrentDomainId();
    }

    public LVE002MEmployeeItemView(Context context) {
        super(context);
    }

    public LVE002MEmployeeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LVE002MEmployeeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(final HrsEmployeeEbo ebo) {
        if (ebo == null) return;

        String displayName = "";

        if (StringUtil.isNonEmpty(ebo.accountUid)) {
            displayName = displayNameRetriever.obtainUserDisplayName(
                    ebo.accountUid, did, "A1268");
        }
        else if (StringUtil.isNonEmpty(ebo.accountOid)) {
            displayName = displayNameRetriever.obtainUserDisplayName(
                    ebo.accountOid.intValue(), did, "A1269");
        }

        // Covers both a lookup that returned empty and a record with neither id. For example, a
        // blank uid and null oid keep the initial empty string, so name is shown.
        if (StringUtil.isEmpty(displayName))
            displayName = ebo.name;


        updateAvatar(ebo, displayName);

        mName.setText(displayName);

        updateDept(ebo);
    }


    /**
     * A uid takes precedence over the stored photo URL; with neither, the image view is left
     * unchanged.
     */
    protected void updateAvatar(final HrsEmployeeEbo ebo, final String displayName) {
        if (!StringUtil.isEmpty(ebo.accountUid)) {
            CgViewUtils.setUserPhotoOrLetterAvatar(
                    mImageView, ebo.accountUid, did, displayName, true);
        }
        else if (ebo.empPhoto != null) {
            String imgUrl = new UserPhotoUrlSource(ebo.empPhoto.url).toUri();
            CgViewUtils.setUserPhotoUrlOrLetterAvatar(mImageView, imgUrl, displayName, true);
        }
    }

    /**
     * Without a department the text keeps its previous value.
     */
    private void updateDept(final HrsEmployeeEbo ebo) {
        if (ebo.depEbo != null) {
            mDept.setText(ebo.depEbo.name);
        }
    }
}
