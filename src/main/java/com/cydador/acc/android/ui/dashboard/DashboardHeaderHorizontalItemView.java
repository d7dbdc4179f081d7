/*
 * Horizontal dashboard header cell with an SVG icon, a title and a separate red-dot image. Once
 * the fields are bound, afterViews sets the title from getTextRes of the base view. setIconSvg
 * loads an icon from an SVG string through BDDImageLoader, tinted with colorPrimary, and
 * showRedDot switches the dot between VISIBLE and GONE.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 *
 * Dashboard Header Controls
 *
 *  - Should have the icon
 *  - Title
 *
 */
@EViewGroup(R.layout.dashboard_header_horizontal_item_view)
public class DashboardHeaderHorizontalItemView extends BaseDashboardItemView {

    @ViewById(R.id.iconView)
    protected BddSVGImageView iconView;

    @ViewById(R.id.title)
    protected TextView title;
    @ViewById(R.id.iv_reddot)
    protected ImageView reddot;


    /**
     * Kept from the constructor because setIconSvg needs a Context to build the tinted SVG source.
     */
    private Context context;

    public DashboardHeaderHorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DashboardHeaderHorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @AfterViews
    protected void afterViews() {
        this.title.setText(this.getTextRes());
    }

    public void setIconSvg(String iconSvg) {
        // An empty value skips the load, so whatever icon is already shown stays in place.
        if(StringUtil.isNonEmpty(iconSvg)){
            BDDImageLoader.loadPhoto(this.iconView, AppIconSVGSource.fromColorRes(context, iconSvg, R.color.colorPrimary));
        }
    }

    @Override
    public void showRedDot(boolean show) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
        this.reddot.setVisibility(show?VISIBLE:GONE);
    }

}
