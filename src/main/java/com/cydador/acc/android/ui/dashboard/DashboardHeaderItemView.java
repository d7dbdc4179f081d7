/*
 * Dashboard header cell with an SVG icon and a title but no dot image. After binding, afterViews
 * sets the title from getTextRes of the base view. setIconSvg loads an SVG icon tinted with
 * colorPrimary through BDDImageLoader, and showRedDot does nothing, so asking this cell to show
 * the dot has no visible effect.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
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
@EViewGroup(R.layout.dashboard_header_item_view)
public class DashboardHeaderItemView extends BaseDashboardItemView {

    @ViewById(R.id.iconView)
    protected BddSVGImageView iconView;

    @ViewById(R.id.title)
    protected TextView        title;

    /**
     * Saved in both constructors because setIconSvg needs a Context to build the SVG source.
     */
    private Context context;
    public DashboardHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DashboardHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @AfterViews
    protected void afterViews() {
        this.title.setText(this.getTextRes());
    }

    public void setIconSvg(String iconSvg) {
        // Empty input skips loading and keeps the current icon.
        if(StringUtil.isNonEmpty(iconSvg)){
            BDDImageLoader.loadPhoto(this.iconView, AppIconSVGSource.fromColorRes(context, iconSvg, R.color.colorPrimary));
        }
    }

    @Override
    public void showRedDot(boolean show) {
        //头部title不需要显示reddot
    }

}
