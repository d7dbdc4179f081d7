/*
 * Renders one tenant row with its name, photo and selected checkbox. The photo's shape and size
 * depend on whether buddyDao knows the tenant id. Known ids get an oval 48×48 dp photo. Other ids
 * get a 52×40 dp rectangle with 5 dp corners. All public view and helper fields must be assigned
 * before bind is called.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.BDD857MSelectTenantFrameActivity;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.util.DisplayHelper;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.widget.RoundedImageView;

public class SelectTenantItemView extends RelativeLayout {
	public TextView tenantName;

	public RoundedImageView tenantHead;

	public View checked;

	public BuddyDao buddyDao;
	
	public DisplayUtil displayUtil;
	
	private ViewGroup.LayoutParams layoutParams;
	
	public SelectTenantItemView(Context context) {
		super(context);
	}

	public void bind(BDD857MSelectTenantFrameActivity.TenantViewModel model) {
		// This reads buddyDao and the view fields directly, so calling bind before they are
		// assigned throws a NullPointerException.
		boolean isKSU = buddyDao.exists(model.getTid());
		tenantName.setText(model.getName());
		if (isKSU) {
			tenantHead.setOval(true);
			tenantHead.setCornerRadius(0);
			setTenantHeadLayout(48, 48);
		} else {
			tenantHead.setOval(false);
			tenantHead.setCornerRadius(displayUtil.getPxFromDp(5));
			setTenantHeadLayout(52, 40);
		}
		// Setting the mutated params back is what makes the view re-layout with the new size.
		tenantHead.setLayoutParams(layoutParams);
		BDDImageLoader.loadPhoto(tenantHead, model.getPhotoUrl());
		checked.setBackgroundResource(model.getSelected() ? R.drawable.checkbox_active : R.drawable.checkbox_inactive);
	}
	
	/**
	 * The tenantHead params object is fetched once and then mutated on every bind. The dp values
	 * become pixels through the display density, so at density 2, 48 dp becomes 96 px.
	 */
	private void setTenantHeadLayout(int width, int height) {
		if (layoutParams == null)
			layoutParams = tenantHead.getLayoutParams();
		layoutParams.width = (int) DisplayHelper.getPxFromDp(getContext(), width);
		layoutParams.height = (int) DisplayHelper.getPxFromDp(getContext(), height);
	}
}
