/*
 * Custom layout that holds a status label and a status button and hands all decisions to a
 * presenter. A subclass binds the two widgets, wires the button click and then calls afterViews,
 * which creates the presenter. After that, callers pass data and a click callback through the
 * final setters, and the presenter drives the display back through the View methods.
 */
package com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.bdd.android.data.DispGroupData;

public class ToolStoreStateView extends LinearLayout implements StateViewContract.View {

    /**
     * Bound by the subclass once the layout is inflated; null before then.
     */
    TextView tv_status;

    Button btn_Status;

    /**
     * Null until afterViews runs, so setData and setStateButtonCallback need the views bound
     * first.
     */
    private StateViewContract.Presenter presenter;


    public ToolStoreStateView(Context context) {
        super(context);
    }

    public ToolStoreStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolStoreStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setStateTextViewVisible(Boolean visible) {
        // GONE also frees the label's layout space, so nothing is left blank in the row.
        tv_status.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setStateTextViewText(String text) {
        tv_status.setText(text);
    }

    @Override
    public void setStateButtonVisible(Boolean visible) {
        btn_Status.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setStateButtonText(String text) {
        btn_Status.setText(text);
    }

    @Override
    public void setStateButtonBackground(Drawable drawable) {
        btn_Status.setBackground(drawable);
    }

    @Override
    public void setStateButtonTextColor(int color) {
        btn_Status.setTextColor(color);
    }

    /**
     * Runs once the widgets are bound, so the presenter never meets null fields.
     */
    void afterViews() {
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ToolStoreStateViewPresenter(this);
    }

    final public void setData(GroupToolData toolData, DispGroupData groupData) {
        presenter.setData(toolData, groupData);
    }

    final public void setStateButtonCallback(StateButtonCallback callback){
        presenter.setStateButtonCallback(callback);
    }

    /**
     * Reached from the click listener set on the button; the presenter picks the action.
     */
    void onStatusButtonClicked() {
        presenter.onStatusButtonClicked();
    }
}
