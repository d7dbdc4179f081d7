/*
 * Holds the calendar's content list under a collapsible calendar header and keeps its empty view
 * and progress bar centred in the part of the screen left uncovered. It implements the
 * CalendarLayout.CalendarScrollView callbacks, and each one only acts when the first child is a
 * CalendarListView. isScrollToTop reports whether that list, or otherwise this layout, is at its
 * top. onInit sets the two views' top margins once for the current week-row height. onTranslate
 * then moves them in proportion to how far this layout has been translated upward.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.haibin.calendarview.CalendarLayout;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.PDRListView;

public class CalendarContentLayout extends FrameLayout implements CalendarLayout.CalendarScrollView {

    /**
     * CalendarSelectView底部两边的圆角View的高度
     */
    private int offSet = 30;


    public CalendarContentLayout(@NonNull Context context) {
        super(context);
    }

    public CalendarContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarContentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isScrollToTop(){
        // Only the first direct child is checked; a CalendarListView placed at any other index
        // falls through to this layout's own scroll position.
        View childView = getChildAt(0);
        if(childView != null && childView instanceof CalendarListView){//第一个直接子View
            PDRListView listView = ((CalendarListView) childView).getPdrListView();
            if (listView != null && listView.getVisibility() == View.VISIBLE) {
                // A first visible position of 0 is not enough, because the first row may be partly
                // scrolled off. Its top must also sit exactly at 0.
                if(listView.getFirstVisiblePosition() == 0){
                    View firstChildView = listView.getChildAt(0);
                    return firstChildView.getTop() == 0;
                }
                return false;
            }
        }

        // Covers both the case where there is no list child and the case where the list is hidden.
        return getScrollY() == 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Converts 20dp to pixels so the offset scales with screen density. At density 3 it
        // becomes 60px.
        offSet = (int) DisplayUtil_.getInstance_(getContext()).getPxFromDp(20);//CalendarSelectView底部两边的圆角View的高度
    }

    /**
     * 显示日期范围变化时候，内容view的位置便宜
     * 主要是为了使emptyView和progressBar，刚好处于用户选择范围的中间而已
     */
    @Override
    public void onTranslate(int maxTranslationY, int currentWeekViewHeight) {
        View childView = getChildAt(0);
        if(childView == null || !(childView instanceof CalendarListView)){
            return;
        }

        int all = getHeight();
        // Half of the height left after removing the week row. For a height of 1000 and a week row
        // of 100, this is 450.
        int oo = (all-currentWeekViewHeight)/2;

        // This is the fraction of the full travel covered so far, from 0 at rest to 1 when
        // translationY equals -maxTranslationY. For example, -200 over 400 gives 0.5.
        float persent = -getTranslationY() * 1.0f / maxTranslationY;

        // With oo 450 and offSet 60, marginTop is 390, so at 0.5 both views move down by 195px.
        int marginTop = oo - offSet;
        View centerView = ((CalendarListView) childView).getCenterView();
        if(centerView != null) {
            centerView.setTranslationY(marginTop * persent);
        }
        ((CalendarListView) childView).getProgressBar().setTranslationY(marginTop * persent);
    }

    /**
     * 改变日期view滚动范围时候，重写设置emptyView和progressBar刚好处于用户选择范围的中间
     */
    @Override
    public void onInit(int currentWeekViewHeight, boolean isMonthViewExpand) {
        View childView = getChildAt(0);
        if(childView == null || !(childView instanceof CalendarListView)){
            return;
        }

        View emptyView = ((CalendarListView) childView).getCenterView();
        View progressBar = ((CalendarListView) childView).getProgressBar();

        int all = getHeight();
        // For an even leftover height, all/2 - oo equals half the week-row height. With 1000 and
        // 100 it is 500 - 450 = 50.
        int oo = (all-currentWeekViewHeight)/2;

        if(emptyView != null) {
            // The cast requires the empty view's parent to be a LinearLayout, and the progress
            // bar's parent below to be a RelativeLayout. Otherwise a ClassCastException is thrown.
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
            // With offSet 60 and a view 40px tall, the margin is 50 - 60 - 20 = -30, which pulls
            // the view upward. The view's current height is used, so it must already be measured.
            lp1.setMargins(0, all / 2 - oo - offSet - emptyView.getHeight() / 2, 0, 0);
        }

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        lp2.setMargins(0, all / 2 - oo - offSet - progressBar.getHeight() / 2, 0, 0);
    }

}
