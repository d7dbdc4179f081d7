/*
 * Shows one check-in or check-out section: a title, the picked place and address, the time, and an
 * action button. The section switches between a loading state, a located state and a read-only
 * result. The view fields are bound by the subclass's onViewChanged after inflation, so every
 * method here needs that binding done first. Taps go to the host through
 * CheckInOutMapClickListener, or open a map viewer through the shared LocationServiceProvider when
 * coordinates are known. Several methods replace the same click listeners on mapResultLayout and
 * checkInOutBtn, so the last call made decides what a tap does.
 */
package com.belvalia.ckn.android.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.map.LocationServiceProvider;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Date;

public class CKNCheckInOutView extends RelativeLayout {
  protected LinearLayout mapResultLayout;
  protected RelativeLayout loadingLayout;
  protected TextView title;
  protected RelativeLayout placeLayout;
  protected TextView place;
  protected RelativeLayout addressLayout;
  protected TextView address;
  protected Button checkInOutBtn;
  protected ImageView addressRightIcon;
  protected View checkInOutLine;
  protected TextView checkInOutTime;

  /**
   * Host callback. It may stay null, and every click path checks for null, so taps then do
   * nothing.
   */
  CheckInOutMapClickListener checkInOutMapClickListener;

  LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;

  private double latitude;
  private double longitude;

  /**
   * Each callback gets the flag the section was set up with: true for the check-in section, false
   * for check-out.
   */
  public interface CheckInOutMapClickListener {
    void checkInOutMapOnClick(boolean isCheckInOrOut);

    void checkInOutButtonOnClick(boolean isCheckInOrOut);

    void retryPositionOnClick(boolean isCheckInOrOut);
  }

  public CKNCheckInOutView(Context context) {
    super(context);
  }

  public CKNCheckInOutView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CKNCheckInOutView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Fills the section for check-in (isCheckIn true) or check-out from checkInEbo. A null
   * checkInEbo leaves only the title, button and editability set. Call this only after the views
   * are bound.
   */
  public void initViews(final boolean isCheckIn, boolean canEdit,
                        final CheckInEbo checkInEbo) {
    title.setText(isCheckIn ? R.string.ckn_system_common_separator_checkIn
        : R.string.ckn_system_common_separator_checkOut);
    checkInOutBtn
        .setText(isCheckIn ? R.string.ckn_system_common_btn_checkIn : R.string.ckn_system_common_btn_checkOut);

    mapResultLayout.setVisibility(View.VISIBLE);
    loadingLayout.setVisibility(View.GONE);

    // In read-only mode the button is hidden and the line and time row are shown instead. No click
    // listener is set here, so any earlier one on the map area stays.
    if (!canEdit) {
      checkInOutBtn.setVisibility(View.GONE);
      checkInOutLine.setVisibility(View.VISIBLE);
      checkInOutTime.setVisibility(View.VISIBLE);
    } else {
      mapResultLayout.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (checkInOutMapClickListener != null) {
            checkInOutMapClickListener.checkInOutMapOnClick(isCheckIn);
          }
        }
      });
      checkInOutBtn.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (checkInOutMapClickListener != null) {
            checkInOutMapClickListener.checkInOutButtonOnClick(isCheckIn);
          }
        }
      });
    }

    // This block runs after the editable listeners. When a geo point exists, its map-viewer
    // listener replaces the one that calls checkInOutMapOnClick, even in edit mode.
    if (null != checkInEbo) {
      if (isCheckIn) {
        // A non-empty place shows its row, hides the address arrow and styles the address as body
        // text. An empty place hides the row, shows the arrow and styles the address as title. For
        // example, an empty inGeoPlace with inGeoAddress set gives only the address line, in title
        // style, with the arrow.
        if (StringUtil.isNonEmpty(checkInEbo.inGeoPlace)) {
          place.setText(checkInEbo.inGeoPlace);
          place.setVisibility(VISIBLE);
          placeLayout.setVisibility(VISIBLE);
        } else {
          place.setVisibility(GONE);
          placeLayout.setVisibility(GONE);
        }
        address.setText(checkInEbo.inGeoAddress);
        addressRightIcon.setVisibility(StringUtil.isNonEmpty(checkInEbo.inGeoPlace)?
            View.GONE:View.VISIBLE);
        address.setTextAppearance(getContext(), StringUtil.isNonEmpty(checkInEbo.inGeoPlace)?
            R.style.list_dark_body:R.style.list_dark_title);
        checkInOutTime.setText(DateUtil.getFormatedTime(getContext(),
            checkInEbo.inTime, DateUtil.TIME_FORMAT_2));
        if (checkInEbo.inGeoPoint != null) {
          mapResultLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              // Casting getContext() to Activity requires the view to live in an Activity context.
              // The viewer's label is the place when it is non-empty, otherwise the address.
              mapUtils.startMapViewer((Activity) getContext(), checkInEbo.inGeoPoint.getX(),
                  checkInEbo.inGeoPoint.getY(), StringUtil.isNonEmpty(checkInEbo.inGeoPlace) ? checkInEbo.inGeoPlace : checkInEbo.inGeoAddress);
            }
          });
        }
      } else {
        // Same display and listener rules as the check-in branch, read from the out* fields.
        if (StringUtil.isNonEmpty(checkInEbo.outGeoPlace)) {
          place.setText(checkInEbo.outGeoPlace);
          place.setVisibility(VISIBLE);
          placeLayout.setVisibility(VISIBLE);
        } else {
          place.setVisibility(GONE);
          placeLayout.setVisibility(GONE);
        }
        address.setText(checkInEbo.outGeoAddress);
        addressRightIcon.setVisibility(StringUtil.isNonEmpty(checkInEbo.outGeoPlace)?
            View.GONE:View.VISIBLE);
        address.setTextAppearance(getContext(), StringUtil.isNonEmpty(checkInEbo.outGeoPlace)?
            R.style.list_dark_body:R.style.list_dark_title);
        checkInOutTime.setText(DateUtil.getFormatedTime(getContext(),
            checkInEbo.outTime, DateUtil.TIME_FORMAT_2));
        if (checkInEbo.outGeoPoint != null) {
          mapResultLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              mapUtils.startMapViewer((Activity) getContext(), checkInEbo.outGeoPoint.getX(),
                  checkInEbo.outGeoPoint.getY(), StringUtil.isNonEmpty(checkInEbo.outGeoPlace) ? checkInEbo.outGeoPlace : checkInEbo.outGeoAddress);
            }
          });
        }
      }
    }
  }

  /**
   * Toggles between two states. The positioning state hides the map result, shows the loading
   * area, and makes the button disabled and gray with the positioning text. The ready state shows
   * the check-in or check-out label. Both branches set enabled state, background, text and style,
   * so each fully undoes the other.
   */
  public void showLoadingView(boolean isLoading, boolean isCheckIn) {
    if (isLoading) {
      mapResultLayout.setVisibility(GONE);
      loadingLayout.setVisibility(VISIBLE);
      checkInOutBtn.setEnabled(false);
      checkInOutBtn.setBackgroundResource(R.drawable.background_ckn_check_btn_gray);
      checkInOutBtn.setText(R.string.ckn_system_common_txt_positioning);
      checkInOutBtn.setTextAppearance(getContext(), R.style.btn_round_dark);
    } else {
      mapResultLayout.setVisibility(VISIBLE);
      loadingLayout.setVisibility(GONE);
      checkInOutBtn.setEnabled(true);
      checkInOutBtn
          .setBackgroundResource(R.drawable.background_ckn_check_btn_normal);
      checkInOutBtn
          .setText(isCheckIn ? R.string.ckn_system_common_btn_checkIn : R.string.ckn_system_common_btn_checkOut);
      checkInOutBtn.setTextAppearance(getContext(), R.style.btn_round_light);
    }

  }

  /**
   * Called after a location attempt. On failure the button becomes an enabled reposition button;
   * on success its look is left as is. In both cases the button listener is replaced: taps go to
   * checkInOutButtonOnClick on success or to retryPositionOnClick on failure.
   */
  public void isPositionSuccess(final boolean isSuccess, final boolean isCheckIn) {
    if (!isSuccess) {
      checkInOutBtn.setText(getResources().getString(R.string.ckn_system_common_btn_reposition));
      checkInOutBtn.setEnabled(true);
      checkInOutBtn
          .setBackgroundResource(R.drawable.background_ckn_check_btn_normal);
      checkInOutBtn.setTextAppearance(getContext(), R.style.btn_round_light);
    }
    checkInOutBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isSuccess) {
          if (checkInOutMapClickListener != null) {
            checkInOutMapClickListener.checkInOutButtonOnClick(isCheckIn);
          }
        } else {
          if (checkInOutMapClickListener != null) {
            checkInOutMapClickListener.retryPositionOnClick(isCheckIn);
          }
        }
      }
    });

  }

  /**
   * Restores only the normal look and label. The enabled state and click listener are left as they
   * are.
   */
  public void resetStatus(boolean isCheckIn) {
    checkInOutBtn
            .setBackgroundResource(R.drawable.background_ckn_check_btn_normal);
    checkInOutBtn.setTextAppearance(getContext(), R.style.btn_round_light);
    checkInOutBtn.setText(isCheckIn ? R.string.ckn_system_common_btn_checkIn : R.string.ckn_system_common_btn_checkOut);
  }

  /**
   * Applies the same place/address display rules as initViews to freshly resolved names. Listeners
   * and coordinates are not touched.
   */
  public void updatePositionName(String placeName, String addressName) {
    if(StringUtil.isNonEmpty(placeName)) {
      place.setText(placeName);
      place.setVisibility(VISIBLE);
      placeLayout.setVisibility(VISIBLE);
      addressRightIcon.setVisibility(View.GONE);
    } else {
      place.setVisibility(GONE);
      placeLayout.setVisibility(GONE);
      addressRightIcon.setVisibility(View.VISIBLE);
    }
    address.setText(addressName);

    address.setTextAppearance(getContext(), StringUtil.isNonEmpty(placeName)?
        R.style.list_dark_body:R.style.list_dark_title);
  }

  /**
   * On success, enables the normal button. Otherwise it disables the button and shows the result
   * text with the time formatted in TIME_FORMAT_2. The Date parameter shadows the checkInOutTime
   * TextView field, which this method leaves alone.
   */
  public void setCheckInOutBtnEnabled(final boolean isCheckIn, boolean success, Date checkInOutTime) {
    if (success) {
      checkInOutBtn.setEnabled(true);
      checkInOutBtn
          .setText(isCheckIn ? R.string.ckn_system_common_btn_checkIn : R.string.ckn_system_common_btn_checkOut);
      checkInOutBtn
          .setBackgroundResource(R.drawable.background_ckn_check_btn_normal);
      checkInOutBtn.setTextAppearance(getContext(), R.style.btn_round_light);
    } else {
      checkInOutBtn.setEnabled(false);
      checkInOutBtn
          .setText(getContext().getResources().getString(isCheckIn ? R.string.ckn_system_common_txt_resultIn
                  : R.string.ckn_system_common_txt_resultOut,
              DateUtil.getFormatedTime(getContext(), checkInOutTime,
                  DateUtil.TIME_FORMAT_2)
          ));
      checkInOutBtn
          .setBackgroundResource(R.drawable.background_ckn_check_btn_gray);
      checkInOutBtn.setTextAppearance(getContext(), R.style.btn_round_dark);
    }
  }

  /**
   * Replaces only the map area's listener, not the button's. With canEditMap, a tap goes to
   * checkInOutMapOnClick with icCheckInMapClick. Otherwise it opens the map viewer at lat/log
   * labeled with placeName, which needs an Activity context.
   */
  public void updateCheckInBtnOnClickListener(final boolean icCheckInMapClick, final boolean canEditMap, final double lat, final double log, final String placeName) {
    mapResultLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if(canEditMap) {
          if (checkInOutMapClickListener != null) {
            checkInOutMapClickListener.checkInOutMapOnClick(icCheckInMapClick);
          }
        } else {
          mapUtils.startMapViewer((Activity) getContext(), lat,
                log, placeName);
        }
      }
    });
  }


  /**
   * Empties the place and address text and zeroes the coordinates. Visibility, styles and
   * listeners are kept.
   */
  public void clearMapStatus() {
    place.setText("");
    address.setText("");
    longitude = 0.0;
    latitude = 0.0;
  }

  /**
   * Passing null makes every listener-based tap a no-op.
   */
  public void setOnCheckInOutMapClickListener(
      CheckInOutMapClickListener checkInOutMapClickListener) {
    this.checkInOutMapClickListener = checkInOutMapClickListener;
  }
}
