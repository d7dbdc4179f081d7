/*
 * Shows the list area under the calendar library's CalendarLayout. It shows either a
 * pull-to-refresh list or, when empty, a frame holding a text or custom hint, plus a progress bar.
 * Its view fields are bound by the CalendarListView_ subclass after inflation, so every method
 * here needs those fields set first. The layout asks isScrollToTop whether the list is at its top.
 * onInit centres the hint and spinner for a given height, and onTranslate shifts them in step with
 * this view's own translation. A nested adapter builds and binds list rows by reflection.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.haibin.calendarview.CalendarLayout;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日历列表控件
 */
public class CalendarListView extends FrameLayout implements CalendarLayout.CalendarScrollView {

    private static final Logger logger = LoggerFactory.getLogger(CalendarListView.class);

    /**
     * This field and the other view fields stay null until CalendarListView_.onViewChanged assigns
     * them from the inflated layout.
     */
    PDRListView pdrListView;

    ProgressBar progressBar;

    NewPullDownRefreshView emptyViewFrame;

    FrameLayout emptyContainer,emptyContainerView;

    TextView emptyTv;

    /**
     * Height in dp assumed for the empty text when onInit centres it.
     */
    private final int HEIGHT_EMPTY_TEXT = 20;
    /**
     * Fallback height in dp for the progress bar while it has not been measured yet.
     */
    private final int HEIGHT_PROGRESSBAR = 16;

    public CalendarListView(Context context) {
        super(context);
    }

    public CalendarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isScrollToTop() {
        // While the list is shown, it is at the top only if item 0 is the first visible child and
        // that child's top edge is at 0; any other first position falls through to false. With the
        // list hidden, this view's own scroll offset decides.
        if (pdrListView.getVisibility() == VISIBLE) {
            if (pdrListView.getFirstVisiblePosition() == 0) {
                return pdrListView.getChildAt(0).getTop() == 0;
            }
        } else {
            return getScrollY() == 0;
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Empty hook that CalendarListView_ runs right after the view fields are bound.
     */
    protected void afterViews() {

    }

    @Override
    public void onTranslate(int top, int translationY) {
        // Shifts the hint and spinner by half the uncovered height times this view's translation
        // relative to top; e.g. height 800, translationY 200, view translation -200 and top 400
        // give 300 × 0.5 = 150.
        int offset = (getHeight()  - translationY) / 2;
        float v = -getTranslationY() * 1.0f / top;
        emptyContainer.setTranslationY(offset * v);
        progressBar.setTranslationY(offset * v);
    }

    @Override
    public void onInit(int height, boolean isOpen) {
        // The cast requires emptyContainer's parent to be a LinearLayout. The top margin centres a
        // 20 dp text; e.g. height 600 at 3 px per dp gives 300 − 30 = 270.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyContainer.getLayoutParams();
//        将emptycontainer设置在CalendarListView的正中间
        layoutParams.setMargins(0, height/2 - (int)DisplayUtil_.getInstance_(getContext()).getPxFromDp(HEIGHT_EMPTY_TEXT) / 2 , 0, 0);

        // The unqualified LayoutParams here is FrameLayout's, so the progress bar must sit
        // directly in a FrameLayout. Its real height is used once it has been measured, otherwise
        // 16 dp.
        LayoutParams layoutParams1 = (LayoutParams) progressBar.getLayoutParams();
        layoutParams1.setMargins(0, (height/2) -  (progressBar.getHeight() == 0 ? (int)DisplayUtil_.getInstance_(getContext()).getPxFromDp(HEIGHT_PROGRESSBAR) : progressBar.getHeight()) / 2, 0, 0);

        // Margins changed in place only take effect after a new layout pass.
        requestLayout();
    }

    /**
     * Adapter whose rows come from viewClass by reflection; the one args bundle is passed to every
     * row's bind.
     */
    public static class CalendarListAdapter<EBO, VIEW> extends ArrayAdapter<EBO> {
        private Class<VIEW> viewClass;
        private Class<EBO> eboClass;
        private Bundle      args;

        public CalendarListAdapter(Context context, Class<VIEW> viewClass, Class<EBO> eboClass, Bundle args) {
            // Resource id 0 is never used because getView is overridden; the item list starts
            // empty.
            super(context, 0, new ArrayList<EBO>());
            this.viewClass = viewClass;
            this.eboClass = eboClass;
            this.args = args;
        }

        /**
         * Only later getView calls see the new bundle; rows already on screen keep the old values
         * until they are rebound.
         */
        public void setArgs(Bundle args){
            this.args = args;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            try {
                // Only a fresh row is built; a recycled convertView is just rebound. build is
                // found with getDeclaredMethod and called with a null receiver, so viewClass must
                // declare it itself as a static method. bindDataToUi may be inherited but must be
                // public.
                if (view == null) {
                    //通过反射获取build方法
                    Method build = viewClass.getDeclaredMethod("build", Context.class);
                    //通过上下文来构建
                    view = (View) build.invoke(null, getContext());
                }
                //通过反射获取bindDataToUi
                Method bindDataToUi = viewClass.getMethod("bindDataToUi", eboClass, Bundle.class);
                //通过反射调用bindDataToUi这个方法
                bindDataToUi.invoke(view, getItem(position), args);
            } catch (Exception e) {
                // A row that cannot be built is rethrown, as a null row would crash the ListView
                // anyway; a bind failure is only printed and the row keeps what was bound.
                if (view == null) {
                    throw new IllegalStateException("Cannot build row of " + viewClass, e);
                }
                e.printStackTrace();
            }
            return view;
        }
    }
    public void startLoadingEffect(){
        if(pdrListView != null){
            // Shows the list's refresh indicator at once, and does nothing before the list is
            // bound.
            pdrListView.showRefresh();
        }
    }

    public void stopLoadingEffect(){
        // Stops both refresh and load-more half a second later. The no-argument Handler binds to
        // the calling thread's Looper, so call this from a thread that has one, such as the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(pdrListView != null){
                    pdrListView.stopRefresh();
                    pdrListView.stopLoadMore();
                }
            }
        }, 500);
    }

    public void setCustomProgressBar(LoadingEffectBridge loadingEffectBridge) {
        // The list and the empty frame get the same bridge, so either one can show it; both views
        // must already be bound.
        this.pdrListView.setCustomProgressBar(loadingEffectBridge);
        this.emptyViewFrame.setCustomProgressBar(loadingEffectBridge);
    }

    public NewPullDownRefreshView getEmptyViewFrame() {
        return emptyViewFrame;
    }

    public PDRListView getPdrListView() {
        return pdrListView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public View getCenterView() {
        return emptyContainer;
    }

    /**
     * 显示空数据画面
     */
    public void showEmpty(boolean isEmpty) {
        // The list and the empty frame are shown one at a time, and this also decides which branch
        // isScrollToTop takes.
        emptyViewFrame.setVisibility(isEmpty ? VISIBLE : GONE);
        pdrListView.setVisibility(isEmpty ? GONE : VISIBLE);
    }

    /**
     * 追加自定义view作为空提示
     */
    public void addCustomEmptyView(View view) {
        logger.debug("addCustomEmptyView");
        // Custom hints go into emptyContainerView, which onInit does not centre and onTranslate
        // does not move.
        emptyContainer.setVisibility(GONE);
        emptyContainerView.setVisibility(VISIBLE);
        emptyContainerView.removeAllViews();
        emptyContainerView.addView(view);
    }

    /**
     * 追加自定义日历listview的内容的空提示
     */
    public void addCustomEmptyViewForCalendar(View view) {
        logger.debug("addCustomEmptyViewForCalendar");
        // This hint goes into emptyContainer, so it gets the centring from onInit and the shift
        // from onTranslate.
        emptyContainer.setVisibility(VISIBLE);
        emptyContainerView.setVisibility(GONE);
        emptyContainer.removeAllViews();
        emptyContainer.addView(view);
    }

    /**
     * 追加空提示
     */
    public void addTextEmptyView(String emptyText) {
        logger.debug("addTextEmptyView");
        emptyContainerView.setVisibility(GONE);
        emptyContainer.setVisibility(VISIBLE);
        // Removing all children also detaches emptyTv, which addView needs because a view can have
        // only one parent.
        emptyContainer.removeAllViews();
        emptyTv.setText(emptyText);
        emptyContainer.addView(emptyTv);
    }

    /**
     * 设置空文字
     */
    public void setEmptyText(String text) {
        // Unlike addTextEmptyView, this neither re-adds emptyTv nor hides emptyContainerView, so
        // the text only shows if emptyTv is still inside emptyContainer.
        emptyTv.setText(text);
        emptyContainer.setVisibility(VISIBLE);
    }
}
