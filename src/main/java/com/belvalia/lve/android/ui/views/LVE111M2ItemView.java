/*
 * Calendar-list row for one leave request, showing the applicant photo, name, department and one
 * or two date lines. initView chooses between two arrangements by whether ebo.content is empty.
 * With content, date1 holds the creation time, formTitle the content plus a days or hours suffix,
 * and date2 the leave range. Without content, those extra views are hidden and date1 holds the
 * range plus the suffix. The photo keeps the last loaded token in a view tag, so rebinding with
 * the same token skips reloading.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.TemporalTermEnum;
import com.belvalia.codegen.R;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.text.NumberFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVE111M2ItemView extends RelativeLayout {

    private static final Logger logger = LoggerFactory.getLogger(LVE111M2ItemView.class);

    protected ImageView userPhoto;
    
    protected TextView userName;
    
    protected TextView depName;
    
    protected TextView date1;
    
    protected View middleLine;
    
    protected TextView date2;
    
    protected TextView formTitle;
    


    public LVE111M2ItemView(Context context) {
        super(context);
    }
    
    public LVE111M2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LVE111M2ItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    
    public void initView(final LeaveReqEbo ebo){
        // A null request returns at once and leaves the row showing whatever a previous call put
        // there.
        if (ebo == null) {
            return;
        }
        setUserPhoto(ebo);
        userName.setText(getName(ebo));
        depName.setText(ebo.eformDepName);
        // Visibility is set in both branches because an earlier initView on the same view may have
        // hidden or shown these views.
        if(!StringUtil.isEmpty(ebo.content)){
            middleLine.setVisibility(VISIBLE);
            date2.setVisibility(VISIBLE);
            formTitle.setVisibility(VISIBLE);

            date1.setText(DateUtil.getFormatedTime(getContext(), ebo.createTime, DateUtil.TIME_FORMAT_1));
            formTitle.setText(ebo.content.concat(getEndSuffix(ebo)));
            date2.setText(getDateDuration(ebo));
        } else {
            middleLine.setVisibility(GONE);
            date2.setVisibility(GONE);
            formTitle.setVisibility(GONE);

            // Without content, the duration and suffix share date1; for example, a request with
            // applyDays 2 shows the duration text followed by a space, 2, a space and the days
            // string.
            date1.setText(getDateDuration(ebo).concat(getEndSuffix(ebo)));
        }
        
    }

    private String getDateDuration(LeaveReqEbo ebo) {
        // With hhmmEnabled, start and end terms equal to the Morning or Afternoon enum names
        // become localized labels, and any other value, null included, becomes an empty label.
        // dateRange must be non-null in both branches.
        if (ebo.hhmmEnabled) {
            String calStartTime = "";
            if (TemporalTermEnum.Morning.toString().equals(ebo.calStartTime)) {
                calStartTime = TemporalTermEnum.Morning.toString(getContext());
            } else if (TemporalTermEnum.Afternoon.toString().equals(ebo.calStartTime)) {
                calStartTime = TemporalTermEnum.Afternoon.toString(getContext());
            }

            String calEndTime = "";
            if (TemporalTermEnum.Morning.toString().equals(ebo.calEndTime)) {
                calEndTime = TemporalTermEnum.Morning.toString(getContext());
            } else if (TemporalTermEnum.Afternoon.toString().equals(ebo.calEndTime)) {
                calEndTime = TemporalTermEnum.Afternoon.toString(getContext());
            }

            return DateUtil.getDurtionFormate6String(getContext(), ebo.dateRange.getStart(), ebo.dateRange.getEnd(), calStartTime, calEndTime);
        } else {
            return DateUtil.getFormatedDueTime(getContext(), ebo.dateRange.getStart(), ebo.dateRange.getEnd(), DateUtil.DURATION_FORMAT_2);
        }
    }

    private String getEndSuffix(LeaveReqEbo ebo){
        // applyDays takes precedence over applyHours, and both null give an empty suffix.
        // NumberFormat uses the default locale, so 1.5 prints as 1.5 in an English locale and 1,5
        // in a German one, with at most three fraction digits.
        if (ebo.applyDays != null) {
            return " ".concat(NumberFormat.getInstance().format(ebo.applyDays)).concat(" ").concat(getContext().getString(R.string.abs_system_common_info_days)) ;
        } else if (ebo.applyHours != null) {
            return " ".concat(NumberFormat.getInstance().format(ebo.applyHours)).concat(" ").concat(getContext().getString(R.string.abs_system_common_info_hours)) ;
        }
        return "";
    }

	private String getName(LeaveReqEbo ebo) {
		Integer flowApplyUserOid = ebo.flowApplyUserOid;
		// Without an applicant oid the name is empty, and only a debug line records it.
		if (flowApplyUserOid != null) {
			String tid = ebo.getTid();
			return CgUtils.getUserName(getContext(), tid, flowApplyUserOid.intValue());
		} else {
			logger.debug("userOid for name not found in ebo");
		}
		return "";
	}

	private void setUserPhoto(final LeaveReqEbo lveApply) {
		String token = "";
		// The token stays empty when there is no applicant oid, so all such rows share the empty
		// token.
		if (lveApply.flowApplyUserOid != null) {
			token = CgUtils.getUserPhotoUrl(lveApply.flowApplyUserOid.intValue());
		}
		// The click listener is only set when oid and tid exist; otherwise a listener set earlier
		// is cleared from the recycled view.
		if (lveApply.flowApplyUserOid != null && lveApply.tid != null) {
			userPhoto.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CgUtils.startUserPhotoActivity(getContext(), lveApply.getTid(), lveApply.flowApplyUserOid);
				}
			});
		} else {
			userPhoto.setOnClickListener(null);
		}
		String tempTag = (String) userPhoto.getTag(R.id.iv_userPhoto);
		// Skips reloading when the tag already holds the same token, so rebinding with the same
		// user does not redraw the photo; the tag must hold a String, or the cast above throws.
		if (token != null && tempTag != null && token.equals(tempTag)) {
			return;
		}
		userPhoto.setTag(R.id.iv_userPhoto, token);
		CgUtils.displayUserPhoto(token, userPhoto);
	}
}
