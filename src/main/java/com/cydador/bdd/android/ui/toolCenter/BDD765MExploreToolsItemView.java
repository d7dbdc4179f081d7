/*
 * Shows one tool as a row. setData stores a GroupToolData and fills the icon, name, description
 * and brand badges from it, and tapping the row opens the tool's info screen. The view fields are
 * package-private and are assigned by an inflating subclass, so setData must run only after that
 * binding or the init steps throw NullPointerException.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGUrlSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.util.StringUtil;

public class BDD765MExploreToolsItemView extends RelativeLayout {

    /**
     * Kept for building the icon source tinted with the tool-box icon color.
     */
    private Context context;

    BddSVGImageView icon;

    TextView name;

	ImageView supportType_belvalia;

	ImageView supportType_workdo;

    TextView description;

    /**
     * Holds the last data passed to setData; the tap handler also reads it, so it needs setData to
     * have run first.
     */
    GroupToolData toolData;

    public BDD765MExploreToolsItemView(Context context) {
        super(context);
        this.context = context;
    }

    public BDD765MExploreToolsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BDD765MExploreToolsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    void onRootViewClicked() {
        Bundle args = new Bundle();
        // Only the app code is passed, under the key "appCode".
        args.putString("appCode", toolData.appCode);
        SingleFragmentActivity_.intent(getContext()).fragmentClass(BDD765M2ExploreToolInfoFragment_.class.getCanonicalName()).args(args).start();
    }

    public void setData(GroupToolData toolData) {
        this.toolData = toolData;
        bindData();
    }

    private void bindData() {
        initIcon();
        initName();
        initDescription();
        initSupportType();
    }

    private void initIcon() {

		// icon
		if (StringUtil.isNonEmpty(toolData) && StringUtil.isNonEmpty(toolData.svgIcon)) {
			// The icon is loaded only when an SVG icon is present; otherwise the view is
			// cleared so a reused row does not show an icon from an earlier tool.
			AppIconSVGUrlSource source = AppIconSVGUrlSource.fromColorRes(context, toolData.svgIcon.url,
					R.color.tool_box_icon_color);
			BDDImageLoader.loadPhoto(icon, source);
		} else {
			BDDImageLoader.clearDrawable(icon);
		}

    }

	private void initName() {
        this.name.setText(toolData.name);
    }

	private void initDescription() {
        this.description.setText(toolData.description);
    }

	private void initSupportType() {

		// Both badges are hidden first so a reused row never keeps a badge from its previous tool;
		// a null brand leaves both hidden.
		this.supportType_belvalia.setVisibility(GONE);
		this.supportType_workdo.setVisibility(GONE);

		// Switching on a null enum would throw, hence this check. For example, All shows both
		// badges, while WorkDo shows only the second.
		if (toolData.supportBrand != null) {
			switch (toolData.supportBrand) {
			case BelvaLia:
				this.supportType_belvalia.setVisibility(VISIBLE);
				break;

			case WorkDo:
				this.supportType_workdo.setVisibility(VISIBLE);
				break;

			case All:
				this.supportType_belvalia.setVisibility(VISIBLE);
				this.supportType_workdo.setVisibility(VISIBLE);
				break;
			}
		}

	}

}
