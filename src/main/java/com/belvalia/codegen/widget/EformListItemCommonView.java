/*
 * Base list item for eform entries: a common frame with a subclass-chosen content layout inflated
 * into it, filled by bindData from overridable getters that default to empty strings or null.
 * bindData picks one of three header variants by type, then always shows the status, shows the
 * department only when it has text, and hides the type label. The user photo reloads only when its
 * URL differs from the one tagged on the view, and tapping it opens a user screen unless
 * multi-select mode is on.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.belvalia.codegen.utils.CgUtils;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generic list item view for eform lists. Subclasses supply the item
 * data by overriding the getter methods.
 */
public abstract class EformListItemCommonView<T extends AmaEbo> extends
    FrameLayout {

  /**
   * Type codes for bindData; any other value, including DEFAULT_TYPE, takes the general branch.
   */
  public static final int EFORM_LIST_ITEM_TYPE_ASSIGNED = 0;
  public static final int EFORM_LIST_ITEM_TYPE_APPROVED = 1;

  protected Context context;

  //item below may show or not
  protected ImageView single_box;
  protected CheckBox multi_box;
  protected ImageView userPhoto;
  protected TextView tv_username;
  protected TextView tv_name;
  protected TextView tv_time;
  protected TextView tv_sn;
  protected TextView tv_type;
  protected TextView status;
  protected TextView dept;

  protected LinearLayout contentFrame;

  protected FrameLayout content_view;
  protected LinearLayout footer;

  protected ImageView processLog;

  private static final Logger logger = LoggerFactory
          .getLogger(EformListItemCommonView.class);

  public EformListItemCommonView(Context context) {
    this(context, null);
  }

  public EformListItemCommonView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The shorter constructors delegate here with null attrs and defStyle 0, so initView runs once
   * per instance.
   */
  public EformListItemCommonView(Context context, AttributeSet attrs,
                                 int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    initView();
  }

  public void bindData(T data) {
    bindData(data, DEFAULT_TYPE);
  }

  protected static final int DEFAULT_TYPE = -1;
  /** set data for view */
  public void bindData(T data, int type) {
    // UI for the title
    if (type == EFORM_LIST_ITEM_TYPE_ASSIGNED) { //wait for doing/processing
      // bindData needs tv_sn, tv_time, tv_name, userPhoto, tv_username, status, dept and tv_type
      // to be non-null; initView assigns only content_view.
      tv_sn.setText(getSN(data));
      tv_time.setText(getTime(data));
      userPhoto.setVisibility(View.VISIBLE);
      tv_name.setVisibility(View.VISIBLE);
      String staffName = getName(data);
      tv_name.setText(staffName);
      setUserPhoto(data, getPhotoUrl(data));

      // Assigned items never show tv_username, whatever getUserName returns.
      tv_username.setVisibility(View.GONE);
    } else if (type == EFORM_LIST_ITEM_TYPE_APPROVED) { //processed
      tv_sn.setText(getSN(data));
      tv_time.setText(getTime(data));
      userPhoto.setVisibility(View.VISIBLE);
      tv_name.setVisibility(View.VISIBLE);
      String staffName = getName(data);
      tv_name.setText(staffName);
      setUserPhoto(data, getPhotoUrl(data));
      if (StringUtil.isEmpty(getUserName(data))) {
        tv_username.setVisibility(View.GONE);
      } else {
        tv_username.setVisibility(View.VISIBLE);
        tv_username.setText(getUserName(data));
      }
    } else {
      // The general branch fills the same header as the approved branch, including the optional
      // username.
      tv_name.setVisibility(View.VISIBLE);
      tv_sn.setText(getSN(data));
      tv_time.setText(getTime(data));
      String staffName = getName(data);
      tv_name.setText(staffName);
      setUserPhoto(data, getPhotoUrl(data));
      userPhoto.setVisibility(View.VISIBLE);

      if (StringUtil.isEmpty(getUserName(data))) {
        tv_username.setVisibility(View.GONE);
      } else {
        tv_username.setVisibility(View.VISIBLE);
        tv_username.setText(getUserName(data));
      }
    }
    // Status is shown for every type, even when getStatus returns an empty string.
    status.setVisibility(View.VISIBLE);
    status.setText(getStatus(data));

    // UI for the content
    setContentData(dept, getDepartment(data));

    //item below may show or not
    tv_type.setVisibility(View.GONE);
  }

  protected void setContentData(TextView textView, String data) {
    // The literal text "null" hides the view just as an empty or missing value does.
    if (!StringUtil.isEmpty(data) && !data.equals("null")) {
      textView.setText(data);
      textView.setVisibility(View.VISIBLE);
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  /**
   * Default getters return empty strings, shown as blank text; getTid and getUid default to null,
   * so no photo click listener is set unless a subclass supplies them.
   */
  protected String getContent1(T data) {
    return "";
  }

  protected String getContent2(T data) {
    return "";
  }

  protected String getContent3(T data) {
    return "";
  }

  protected String getDepartment(T data) {
    return "";
  }

  protected String getName(T data) {
    return "";
  }

  protected String getPhotoUrl(T data) {
    return "";
  }

  protected String getSN(T data) {
    return "";
  }

  protected String getStatus(T data) {
    return "";
  }

  @Deprecated
  protected Integer getUserOid(T data) {
    return null;
  }

  protected String getTid(T data) {
    return null;
  }

  protected String getUid(T data) {
    return null;
  }

  protected String getTime(T data) {
    return "";
  }

  protected String getUserName(T data) {
    return "";
  }

  private void initView() {
    logger.debug("initView");
    // Called from the constructor, so an override of getContentLayout runs before the subclass's
    // own fields are initialised and must not rely on them.
    int contentLayout = getContentLayout();
    // Inflating with this as root attaches the common layout directly to this FrameLayout; the
    // content layout is then attached inside fl_content.
    inflate(getContext(), R.layout.eform_list_item_common_view, this);
    content_view = (FrameLayout) findViewById(R.id.fl_content);
    // add content layout to common layout
    LayoutInflater.from(getContext()).inflate(contentLayout, content_view,
            true);
  }

  /**
   * load user photo
   *
   * @param data
   * @param photoUrl
   */
  private void setUserPhoto(final T data, String photoUrl) {
    final String cacheKey = (String) userPhoto
            .getTag(R.id.iv_userPhoto);
    // Skips reloading when the tag already holds this URL. A null URL always reloads, and the
    // click listener is still updated for the current data.
    if (!(photoUrl != null && cacheKey != null
            && photoUrl.equals(cacheKey))) {
      userPhoto.setTag(R.id.iv_userPhoto, photoUrl);
      CgUtils.displayUserPhoto(photoUrl, userPhoto);
    }
    // tid is required for any click target, and a non-empty uid wins over userOid; clicks do
    // nothing while isMultiSelectMode returns true.
    final Integer userOid = getUserOid(data);
    final String uid = getUid(data);
    final String tid = getTid(data);
    if (!StringUtil.isEmpty(tid)) {
      if (!StringUtil.isEmpty(uid)) {
        userPhoto.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
            if (isMultiSelectMode()) {
              return;
            }
            CgUtils.startUserInfoView(getContext(), tid, uid);
          }
        });
      } else if (userOid != null) {
        userPhoto.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
            if (isMultiSelectMode()) {
              return;
            }
            CgUtils.startUserPhotoActivity(getContext(), tid, userOid);
          }
        });
      }
    }
  }

  /**
   * Default content layout placed inside fl_content; subclasses override it to show different
   * content.
   */
  protected int getContentLayout() {
    return R.layout.eform_list_approval_item_view;
  }

  /**
   * Get formatted Timestamp
   *
   * @param date
   * @return timeStamp
   */
  protected String getTimeFormated(Date date) {
    // Format type 1 is the default.
    return getTimeFormated(date, 1);
  }

  /**
   * Get formatted Timestamp by format type
   *
   * @param date
   * @return timeStamp
   */
  protected String getTimeFormated(Date date, int timeFormatType) {
    // A null date yields an empty string and never reaches DateUtil.
    if (date == null) {
      return "";
    }

    return DateUtil.getFormatedTime(getContext(), date, timeFormatType);
  }

  protected View getContentTextView() {
    // Inflated with no root, so the returned view is detached and the layout parameters on its XML
    // root are not applied.
    return inflate(getContext(), R.layout.eform_list_item_content, null);
  }

  /* toggles the checked state of the multi-select box */
  public void setItemSelected() {
    // Toggles the checkbox; does nothing when multi_box is not set.
    if (multi_box != null) {
      multi_box.setChecked(!multi_box.isChecked());
    }
  }

  /**
   * By default, module does not support batch operate, if want to support, override this method
   */
  protected boolean isMultiSelectMode() {
    // Defaults to false, so photo clicks open the user screens unless a subclass turns this on.
    return false;
  }
}
