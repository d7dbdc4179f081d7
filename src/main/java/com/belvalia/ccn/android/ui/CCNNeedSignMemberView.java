/*
 * Shows one employee row with a name, photo and remove and outer buttons, plus a swipe-back
 * layout. updateCCNNeedSignMember stores the row's position, employee and location rule. From the
 * rule and the employee's location it decides whether the allow-outer marker shows, which text and
 * visibility the outer button gets, and then fills in the name and photo. onClick routes taps to
 * the ItemViewCallback, using the same notice flag to pick between the remove-outer and add-outer
 * callbacks.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.LocationEnum;
import com.belvalia.ccn.android.data.UserLocationEnum;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup(R.layout.ccn_need_playcard_list_item)
public class CCNNeedSignMemberView extends LinearLayout implements View.OnClickListener {

	private static final Logger logger = LoggerFactory
			.getLogger(CCNNeedSignMemberView.class);

	@ViewById(R.id.swipeLeftBack)
	LinearLayout backLayout;

	@ViewById(R.id.front)
	RelativeLayout front;

	@ViewById(R.id.photo)
	RoundedImageView img_photo;

	@ViewById(R.id.admin_item_name)
	TextView tv_name;
	// 允許外出
	@ViewById(R.id.tv_allow_outer)
	TextView tv_allow_outer;
	// 刪除
	@ViewById(R.id.tv_remove)
	TextView tv_remove;
	// 外部
	@ViewById(R.id.tv_outer)
	TextView tv_outer;

	@Bean
	protected DisplayUtil displayUtil;

	/**
	 * Shared singleton instance used to resolve the member's display name.
	 */
	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	/**
	 * Set through setItemViewCallback; while it is null, taps on remove and outer do nothing.
	 */
	private ItemViewCallback callback;

	private int position;

	private HrsEmployeeEbo ebo;

	private LocationEnum limitLocation;

	/**
	 * True when the rule is AllOtherCity, or when it is OtherCity and the employee's ccnLocation
	 * is OtherCity; it drives the marker, the outer button text and the callback that onClick
	 * picks.
	 */
	private boolean isShowNotice = false;// 顯示"解除外出"
	private boolean isShowRemoteButton = false;// 是否顯示外出按鈕

	public interface ItemViewCallback {

		void onRemoveMemberClicked(int position, HrsEmployeeEbo ebo);

		void onRemoveOuterClicked(int position, HrsEmployeeEbo ebo);

		void onAddOuterClicked(int position, HrsEmployeeEbo ebo);
	}

	public void setItemViewCallback(ItemViewCallback tempCallback) {
		this.callback = tempCallback;
	}

	public CCNNeedSignMemberView(Context context) {
		super(context);
	}

	/**
	 * Screen width minus the back layout's width, e.g. a 1080-wide screen and a 300-wide back
	 * layout give 780; before layout the back width is 0, giving the full screen width.
	 */
	public float getSwipeLeftOffset() {
		logger.debug("getSwipeLeftOffset="
				+ (displayUtil.getScreenWidth() - backLayout.getWidth()));
		return displayUtil.getScreenWidth() - backLayout.getWidth();
	}

	public void updateCCNNeedSignMember(String ownerOrgId,
			HrsEmployeeEbo rowBean, int position, LocationEnum businessSign) {
		this.position = position;
		this.ebo = rowBean;
		this.limitLocation = businessSign;
		// With a null row or rule, only position, ebo and limitLocation are stored and no widget
		// is changed.
		if (null != rowBean && null != businessSign) {
			// Example: AllOtherCity shows the notice for every employee, OtherCity shows it only
			// for employees located in OtherCity, and any other rule hides it.
			if (businessSign == LocationEnum.AllOtherCity
					|| (businessSign == LocationEnum.OtherCity && rowBean.ccnLocation == UserLocationEnum.OtherCity)) {
				isShowNotice = true;
			} else {
				isShowNotice = false;
			}

			// Under AllOtherCity the notice shows but the outer button stays hidden, since only
			// OtherCity enables the button.
			if (businessSign == LocationEnum.OtherCity) {
				isShowRemoteButton = true;
			} else {
				isShowRemoteButton = false;
			}

			if (isShowNotice) {
				tv_allow_outer.setVisibility(View.VISIBLE);
				tv_outer.setText(R.string.ccn_104m_1_btn_disableRemoteSingle);
			} else {
				tv_allow_outer.setVisibility(View.GONE);
				tv_outer.setText(R.string.ccn_104m_1_btn_enableRemoteSingle);
			}

			String name = displayNameRetriever.obtainMemberDisplayName(
					ownerOrgId, rowBean.uid, "A1265");
			tv_name.setText(name);
			// One tiny-size photo URI serves both the image load and the tap handler that gets the
			// name.
			final String photoSourceStr = new MemberPhotoSource(rowBean.uid, ownerOrgId,
			        ImageSizeEnum.Tiny).toUri();
            BDDImageLoader.loadPhoto(img_photo, photoSourceStr);
            CgViewUtils.setImageOnClickListener(img_photo, photoSourceStr, name);

			tv_remove.setOnClickListener(this);
			if (isShowRemoteButton) {
				tv_outer.setVisibility(View.VISIBLE);
				tv_outer.setOnClickListener(this);
			} else {
				tv_outer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Compares against the stored widget fields, so only taps on those exact views are
		// handled.
		if (v.equals(tv_remove)) {
			if (callback != null) {
				callback.onRemoveMemberClicked(position, ebo);
			}
		} else if (v.equals(tv_outer)) {
			if (callback != null) {
				// Uses the flag from the latest update: while the notice is shown a tap removes
				// outer access, otherwise it adds it.
				if (isShowNotice) {
					callback.onRemoveOuterClicked(position, ebo);
				} else {
					callback.onAddOuterClicked(position, ebo);
				}
			}
		}
	}
}
