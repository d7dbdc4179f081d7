/*
 * Row for one leave request in a calendar list, showing the applicant's photo, name and department
 * plus either the form title with its creation time and leave range, or the leave range alone. The
 * duration suffix comes from totalDuration and the unit stored in flowStateType by
 * LvsCalendarViewDataFilter. The photo view keeps the URL it last showed as a tag, which lets a
 * reused row skip reloading an unchanged photo.
 */
package com.belvalia.lvs.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.TemporalUnitEnum;
import com.belvalia.codegen.R;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.text.NumberFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVS014M2ItemView extends RelativeLayout {
    private static final Logger   logger       = LoggerFactory
        .getLogger( LVS014M2ItemView.class );
    protected ImageView userPhoto;
    protected TextView userName;
    protected TextView depName;
    protected TextView formTitle;
    protected TextView date1;
    protected TextView date2;
    protected View middleLine;

    public LVS014M2ItemView(Context context) {
        super(context);
    }

    public LVS014M2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LVS014M2ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(LeaveRequestEbo ebo) {
        if (ebo == null) {
            return;
        }

        // The photo, name and department are set on every non-null call; only the title-dependent
        // views switch between the two layouts below.
        setUserPhoto(ebo);
        userName.setText(getName(ebo));

        depName.setText(ebo.eformDepName);
        // With a title, three text views are visible: date1 shows the creation time, formTitle the
        // title plus suffix and date2 the leave range; without one, date1 alone shows the range
        // plus suffix.
        if (!StringUtil.isEmpty(ebo.content)) {
            middleLine.setVisibility(View.VISIBLE);
            date2.setVisibility(View.VISIBLE);
            formTitle.setVisibility(View.VISIBLE);
            date1.setText(DateUtil.getFormatedTime(getContext(),
                    ebo.createTime, DateUtil.TIME_FORMAT_1));
            formTitle.setText(ebo.content.concat(getEndSuffix(ebo)));
            date2.setText(getDateDuration(ebo));
        } else {
            middleLine.setVisibility(View.GONE);
            date2.setVisibility(View.GONE);
            formTitle.setVisibility(View.GONE);
            date1.setText(getDateDuration(ebo).concat(getEndSuffix(ebo)));
        }
    }

    private String getName(LeaveRequestEbo ebo) {
        String userName = "";
        Integer userOid = ebo.flowApplyUserOid;
        // Without an applicant oid no lookup is made and the name is cleared to an empty string.
        if(userOid != null) {
            String tid = ebo.getTid();
            userName = CgUtils.getUserName(getContext(), tid, userOid);
        } else
            logger.debug("userOid for name not found in ebo");
        return userName;
    }

    private void setUserPhoto(final LeaveRequestEbo ebo){
        String userPhotoUrl = "";
        // A missing oid leaves the URL empty, so displayUserPhoto is called with "".
        if(ebo.flowApplyUserOid != null) {
            userPhotoUrl = CgUtils.getUserPhotoUrl(ebo.flowApplyUserOid);
        }

        // Without both oid and tid the listener is cleared, so no listener from reused row state
        // remains.
        if(ebo.flowApplyUserOid != null && ebo.tid != null) {
            userPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CgUtils.startUserPhotoActivity(getContext(), ebo.getTid(), ebo.flowApplyUserOid);
                }
            });
        } else {
            userPhoto.setOnClickListener(null);
        }

        String oldPhotoUrl = (String) userPhoto.getTag(R.id.iv_userPhoto);

        // skip reloading when the same photo is already shown
        if(userPhotoUrl != null && oldPhotoUrl != null && userPhotoUrl.equals(oldPhotoUrl)){
            return;
        }
        // The tag is updated before loading so the next bind can compare against this URL.
        userPhoto.setTag(R.id.iv_userPhoto, userPhotoUrl);
        CgUtils.displayUserPhoto(userPhotoUrl, userPhoto);
    }

    private String getDateDuration(LeaveRequestEbo ebo) {
        return DateUtil.getFormatedDueTime(getContext(),
                ebo.leaveFrom, ebo.leaveTo, DateUtil.DURATION_FORMAT_2);
    }

    private String getEndSuffix(LeaveRequestEbo ebo) {
        String endSuffix = "";
        // Example: totalDuration 1.5 with the Day unit gives " 1.5 " followed by the days string,
        // using the default locale's NumberFormat, so the decimal separator can differ by locale;
        // any other unit, a null duration or an empty unit gives "".
        if (ebo.totalDuration != null
                && (!StringUtil.isEmpty(ebo.flowStateType))) {
            if (TemporalUnitEnum.Day.toString().equals(ebo.flowStateType)) {
                endSuffix = " "
                        + NumberFormat.getInstance().format(
                                ebo.totalDuration)
                        + " "
                        + getContext().getString(
                                R.string.abs_system_common_info_days);
            } else if (TemporalUnitEnum.Hour.toString().equals(ebo.flowStateType)) {
                endSuffix = " "
                        + NumberFormat.getInstance().format(
                                ebo.totalDuration)
                        + " "
                        + getContext().getString(
                                R.string.abs_system_common_info_hours);
            }
        }
        return endSuffix;
    }

}
