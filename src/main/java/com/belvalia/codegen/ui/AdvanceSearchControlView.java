/*
 * Shows a search bar with a hint text, a cancel button and a calendar icon, and passes search and
 * cancel actions to a single Listener. The view fields and the listener are used without null
 * checks. They must therefore be set before onCancelClick, onSearchClick or showCalendar(true)
 * runs.
 */
package com.belvalia.codegen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovo.ama.util.StringUtil;

public class AdvanceSearchControlView extends LinearLayout {
    protected TextView hintText;
    protected View cancelButton;
    protected View divider;
    protected LinearLayout ll_search;

    protected ImageView img_calendar;

    private Listener listener;

    public AdvanceSearchControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getImageCalendar() {
        return this.img_calendar;
    }

    /**
     * The calendar icon and divider are always shown. With true, the search area is disabled,
     * dimmed to half opacity and its filter is cleared through onCancelClick, which also notifies
     * the listener. With false, the search area is enabled and fully opaque again.
     */
    public void showCalendar(boolean enableCalendar) {
        this.img_calendar.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
        if (enableCalendar) {
            this.ll_search.setEnabled(false);
            this.ll_search.setAlpha(0.5F);
            this.onCancelClick();
        } else {
            this.ll_search.setEnabled(true);
            this.ll_search.setAlpha(1.0F);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onCancelClick() {
        this.hintText.setText("");
        // INVISIBLE hides the button but keeps its space, so the layout does not shift.
        this.cancelButton.setVisibility(View.INVISIBLE);
        this.listener.onCancelFilter();
    }

    public void onSearchClick() {
        this.listener.onClick();
    }

    /**
     * A real value gets a visible cancel button so the user can clear it.
     */
    public void setHintText(String text) {
        this.hintText.setText(text);
        this.cancelButton.setVisibility(View.VISIBLE);
    }

    public void setHintTextHint(String text) {
        // Empty text is ignored and the previous hint stays. Otherwise the placeholder is set and
        // the cancel button is hidden.
        if (StringUtil.isEmpty(text)) {
            return;
        }

        this.hintText.setHint(text);
        this.cancelButton.setVisibility(View.INVISIBLE);
    }

    public interface Listener {
        void onClick();
        void onCancelFilter();
    }
}
