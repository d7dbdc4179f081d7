/*
 * Fills one check-in list row from a CheckInEbo: the creator's avatar, name and department, the
 * place, the check-in time or in-to-out span, the duration or a not-checked-out notice, a
 * check-out button and badges for remark, images and files. The widget fields start null and are
 * filled by the subclass CKNList103M2ItemView_ once it has inflated its layout, so initViews must
 * only run on an instance built through that subclass. initViews stores the record and tid first,
 * because the name, photo and time helpers all read those two fields instead of taking parameters.
 */
package com.belvalia.ckn.android.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckStateEnum;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.utils.CgUtils;
import com.cydador.evt.android.ui.DateTimeToString;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CKNList103M2ItemView extends RelativeLayout {
    private static final Logger logger = LoggerFactory.getLogger(CKNList103M2ItemView.class);
    /**
     * 打卡用户的头像相关
     */
    protected RelativeLayout userHeadView;
    protected RoundedImageView userPhoto;
    protected TextView userName;
    protected TextView userDep;

    protected TextView checkInPlace;// 地点字段

    protected TextView checkInOutTime;// 打卡/签退时间


    protected TextView durationTime;// 打卡时长

    /**
     * 下面的组件分别是 备注 附件（文件）-个数 图片-个数
     */
    protected ImageView attachMemo;
    protected TextView attachFile;
    protected TextView attachImage;

    protected Button checkOutBtn;// 签退按钮

    private int mapWidth;
    private int mapHeight;
    private CheckInEbo checkInEbo;
    private String tid;


    public CKNList103M2ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CKNList103M2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CKNList103M2ItemView(Context context) {
        super(context);
    }

    /**
     * Binds every widget from checkInEbo. showUserHead does two things: it reveals the creator
     * header and it hides the check-out button. Calling this again on the same view is expected,
     * since each branch below sets the values for both outcomes.
     */
    public void initViews(final Fragment fra, final CheckInEbo checkInEbo, String tid, boolean showUserHead) {
        this.checkInEbo = checkInEbo;
        this.tid = tid;
        mapWidth = (int) DisplayUtil_.getInstance_(getContext()).getPxFromDp(56);
        mapHeight = mapWidth;

        // 设置头像和人名和部门信息
        initUserHeadView(showUserHead);

        // Prefers the place name when it is non-empty and otherwise falls back to the address.
        checkInPlace.setText(StringUtil.isNonEmpty(checkInEbo.inGeoPlace) ? checkInEbo.inGeoPlace : checkInEbo.inGeoAddress);

        // 打卡/签退时间
        String checkInOutTimeStr = "";
        // A checked-out record shows the span from inTime to outTime in DURATION_FORMAT_4. Any
        // other state shows only inTime in TIME_FORMAT_12.
        if (CheckStateEnum.CheckOut.equals(checkInEbo.checkState)) {
            checkInOutTimeStr = DateTimeToString.dateTimeToString(getContext(), checkInEbo.inTime, checkInEbo.outTime, DateUtil.DURATION_FORMAT_4);
        } else {
            checkInOutTimeStr = DateUtil.getFormatedTime(getContext(), checkInEbo.inTime, DateUtil.TIME_FORMAT_12);
        }
        checkInOutTime.setText(checkInOutTimeStr);

        // 打卡时长
        if (CheckStateEnum.CheckOut.equals(checkInEbo.checkState)) {
            // Each branch sets the drawable, the text and the style together, so a row that
            // earlier showed the other state keeps no stale value.
            durationTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_walllist_checkin_dark, 0, 0, 0);
            // Argument order matters: getTimeString subtracts its second date from its first, so
            // passing outTime then inTime gives the elapsed span.
            durationTime.setText(getTimeString(checkInEbo.outTime, checkInEbo.inTime));
            durationTime.setTextAppearance(getContext(), R.style.list_dark_body);
        } else {
            durationTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            durationTime.setText(R.string.ckn_system_common_txt_notCheckOutYet);
            durationTime.setTextAppearance(getContext(), R.style.list_body_red);
        }

        // The button is visible only when the record is not checked out and the creator header is
        // hidden; either condition alone hides it.
        checkOutBtn.setVisibility(CheckStateEnum.CheckOut.equals(checkInEbo.checkState) || showUserHead ? View.GONE : View.VISIBLE);
        checkOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same record goes under both ARG_KEY_EBO and detailCheckInEbo, plus the
                // isFromCheckInList flag, for the page opened below.
                Intent intent = new Intent();
                intent.putExtra("ARG_KEY_EBO", checkInEbo);
                intent.putExtra("isFromCheckInList", true);
                intent.putExtra("detailCheckInEbo", checkInEbo);
                // Opens page Create102M3 with instance New. The view's context must implement
                // CgContext, or the cast in the next statement throws ClassCastException.
                CgButton button = new CgButton(null, null);
                button.setNextPageInstance("New"); // 新增(强制新增)
                button.setNextPageId("Create102M3"); // 签退界面
                ((CgContext) CKNList103M2ItemView.this.getContext()).goToNextPage(fra, "ckn", button, intent, 0);
            }
        });

        // Attachment
        attachMemo.setVisibility(StringUtil.isNonEmpty(checkInEbo.remark) ? View.VISIBLE : View.GONE);

        // Each badge shows a count only when its container and list exist and the list is
        // non-empty. A null container, a null list and an empty list all hide it, and the
        // attachment check below follows the same rule.
        if (checkInEbo.images != null && checkInEbo.images.t3Files != null && checkInEbo.images.t3Files.size() > 0) {
            attachImage.setVisibility(View.VISIBLE);
            attachImage.setText(checkInEbo.images.t3Files.size() + "");
        } else {
            attachImage.setVisibility(View.GONE);
        }

        if (checkInEbo.attFiles != null && checkInEbo.attFiles.t3Files != null && checkInEbo.attFiles.t3Files.size() > 0) {
            attachFile.setVisibility(View.VISIBLE);
            attachFile.setText(checkInEbo.attFiles.t3Files.size() + "");
        } else {
            attachFile.setVisibility(View.GONE);
        }
    }

    /**
     * With showUserHead false the header is only hidden. Name, photo and department are left
     * untouched, so they keep whatever an earlier bind set.
     */
    private void initUserHeadView(boolean showUserHead) {
        if (showUserHead) {
            userHeadView.setVisibility(View.VISIBLE);
            userName.setText(getUserName());
            setUserPhoto(getPhotoUrl());
            userDep.setText(checkInEbo.depName);
        } else
            userHeadView.setVisibility(View.GONE);
    }

    /**
     * Resolves the creator's display name, preferring uid over userOid. With no member record, or
     * with an empty uid and a null userOid, it returns an empty string; for example, an empty uid
     * with userOid 7 looks the name up by 7.
     */
    protected String getUserName() {
        if (checkInEbo.createUserMemberEbo == null) return "";
        final String uid = checkInEbo.createUserMemberEbo.uid;
        final Integer userOid = checkInEbo.createUserMemberEbo.userOid;
        if (!StringUtil.isEmpty(uid))
            return CgUtils.getUserName(getContext(), tid, uid);
        else if (userOid != null)
            return CgUtils.getUserName(getContext(), tid, userOid);
        else {
            logger.debug("userOid for name not found in ebo");
            return "";
        }
    }

    /**
     * The last URL is kept as a tag on the image. When the new URL equals it, the method returns
     * at once and skips both the reload and the listener reset, so the listener from the earlier
     * call stays.
     */
    private void setUserPhoto(String url) {
        String beforeUrl = (String) userPhoto.getTag(com.belvalia.codegen.R.id.iv_userPhoto);
        // 如果相等, 那就不用再加载了
        if (url != null && beforeUrl != null && url.equals(beforeUrl)) return;
        userPhoto.setTag(com.belvalia.codegen.R.id.iv_userPhoto, url);
        CgUtils.displayUserPhoto(url, userPhoto);

        //处理点击头像发生的动作
        userPhoto.setOnClickListener(null);
        if (checkInEbo.createUserMemberEbo == null) return;
        final String uid = checkInEbo.createUserMemberEbo.uid;
        final Integer userOid = checkInEbo.createUserMemberEbo.userOid;
        if (StringUtil.isEmpty(tid)) return;


        // A non-empty uid opens the user info view. Only when uid is empty is userOid used, and it
        // opens the user photo activity instead.
        if (!StringUtil.isEmpty(uid)) {
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CgUtils.startUserInfoView(CKNList103M2ItemView.this.getContext(), tid, uid);
                }
            });
        } else if (userOid != null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CgUtils.startUserPhotoActivity(getContext(), tid, userOid);
                }
            });
        }
    }

    /**
     * Uses the same precedence as getUserName: uid first, then userOid, else an empty string,
     * which setUserPhoto then receives as the URL.
     */
    protected String getPhotoUrl() {
        if (checkInEbo.createUserMemberEbo != null && !StringUtil.isEmpty(checkInEbo.createUserMemberEbo.uid)) {
            return CgUtils.getUserPhotoUrl(checkInEbo.createUserMemberEbo.uid);
        } else if (checkInEbo.createUserMemberEbo != null && checkInEbo.createUserMemberEbo.userOid != null) {
            return CgUtils.getUserPhotoUrl(checkInEbo.createUserMemberEbo.userOid);
        } else {
            logger.debug("userOid for photo not found in ebo");
            return "";
        }
    }

    /**
     * 时间字符加工
     */
    private String getTimeString(Date terminalTime, Date time) {
        // Formats terminalTime minus time as days, hours and minutes with localized unit labels,
        // leaving out zero parts. A null date, or a span under one minute, yields one minute.
        String day = getContext().getResources().getString(com.solrotor.abs.R.string.abs_system_time_day);
        String hour = getContext().getResources().getString(com.solrotor.abs.R.string.abs_system_time_hour);
        String minute = getContext().getResources().getString(com.solrotor.abs.R.string.abs_system_time_minute);

        if (terminalTime == null || time == null) return "1" + minute;

        // Integer division truncates each unit. For example, 90,060,000 ms gives dayI 1, hourI 1
        // and minuteI 1, and the first branch returns all three parts.
        long interval = terminalTime.getTime() - time.getTime();
        long dayI = interval / (24 * 3600 * 1000);
        long hourI = (interval - dayI * (24 * 3600 * 1000)) / (3600 * 1000);
        long minuteI = (interval - dayI * (24 * 3600 * 1000) - hourI * (3600 * 1000)) / (60 * 1000);

        // The comparisons with 0.0 widen the longs to double and act like comparisons with zero.
        // For example, 1 day 0 h 5 min gives days, "0" hours and minutes; 1 day 0 h 0 min gives
        // days only; 3 h 0 min gives hours only.
        if (dayI != 0.0 && hourI != 0.0 && minuteI != 0.0)
            return dayI + day + " " + hourI + hour + " " + minuteI + minute;
        else if (dayI != 0.0 && hourI == 0.0 && minuteI != 0.0)
            return dayI + day + " " + "0" + hour + " " + minuteI + minute;
        else if (dayI != 0.0 && hourI == 0.0)
            return dayI + day;
        else if (dayI == 0.0 && hourI != 0.0 && minuteI == 0.0)
            return hourI + hour;
        else if (dayI == 0.0 && hourI == 0.0 && minuteI != 0.0)
            return minuteI + minute;
        else if (dayI != 0)
            return dayI + day + " " + hourI + hour;
        else if (hourI != 0)
            return hourI + hour + " " + minuteI + minute;
        else
            return "1" + minute;
    }
}
