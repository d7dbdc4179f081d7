/*
 * Dashboard footer cell made of a RedDotView icon and a title. Once the layout's views are bound,
 * afterViews applies the icon and text resources supplied by getIconRes and getTextRes of the base
 * view. showRedDot forwards to the icon, and setTitle replaces the text with a plain string.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.RedDotView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 *
 * Dashboard Footer Controls
 *
 *  - Should have the icon
 *  - Title
 *
 */
@EViewGroup(R.layout.dashboard_footer_item_view)
public class DashboardFooterItemView extends BaseDashboardItemView {

    @ViewById(R.id.iconView)
    protected RedDotView iconView;

    @ViewById(R.id.title)
    protected TextView    title;

    public DashboardFooterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardFooterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Must run only after iconView and title are bound, because both fields are still null before
     * that and would throw NullPointerException here.
     */
    @AfterViews
    protected void afterViews() {
        this.iconView.setImageResource(this.getIconRes());
        this.title.setText(this.getTextRes());
    }

    @Override
    public void showRedDot(boolean show) {
        iconView.showRedDot(show);
    }

    protected void setTitle(String title) {
        this.title.setText(title);
    }
}
