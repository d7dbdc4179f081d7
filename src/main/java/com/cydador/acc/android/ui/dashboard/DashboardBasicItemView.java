/*
 * Renders one basic dashboard tile. update chooses the app layout (title plus an SVG icon for the
 * app code) or the calendar layout (a date icon plus an item count), depending on whether the app
 * code is non-empty. It then applies the select-button edit mode and dims inactive tiles. Taps on
 * the select button are reported through DragItemSelectListener. The @ViewById fields are filled
 * by the AndroidAnnotations-generated subclass, so views must be built through it, as the adapter
 * does with DashboardBasicItemView_.build, before update is called.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.Calendar;
import java.util.Locale;

@EViewGroup
public class DashboardBasicItemView extends RelativeLayout implements DashboardItemView{

    @ViewById
    protected View itemView;

    @ViewById
    protected BddSVGImageView icon;

    @ViewById
    protected TextView title;

    @ViewById
    protected TextView desc;

    @ViewById
    protected ImageView calendarIcon;

    @ViewById
    protected View appTitleView;

    @ViewById
    protected View calendarTitleView;

    @ViewById
    protected TextView selectBtn;

    /**
     * Optional; with no listener set, select button taps are ignored.
     */
    private DragItemSelectListener dragItemSelectListener;

    public void setDragItemSelectListener(DragItemSelectListener dragItemSelectListener){
        this.dragItemSelectListener = dragItemSelectListener;
    }

    public DashboardBasicItemView(Context context) {
        super(context);
    }

    @Override
    public void update(final DashboardItem dashboardItem, final DashboardData dashboardData) {

        final DashboardBasicItem basicItem = (DashboardBasicItem) dashboardItem;

        // The background drawable depends on edit mode; its alpha is set further down.
        itemView.setBackgroundResource(basicItem.isShowSelectBtn()?R.drawable.bg_dashboard_drag_item:R.drawable.bg_dashboard_item);

        if (StringUtil.isNonEmpty(basicItem.getAppCode())) {
            appTitleView.setVisibility(VISIBLE);
            calendarTitleView.setVisibility(GONE);
            // -1 marks an item with no title resource, so its getTitle text is shown instead.
            if (basicItem.getTitleRes() == -1) {
                title.setText(basicItem.getTitle());
            } else {
                title.setText(basicItem.getTitleRes());
            }
            AppIconSVGSource source = AppIconSVGSource.fromColorRes(getContext(), basicItem.getAppCode(), R.color.colorPrimary);
            BDDImageLoader.loadPhoto(this.icon, source);
            desc.setText(basicItem.getDescription());
        } else {
            calendarTitleView.setVisibility(VISIBLE);
            appTitleView.setVisibility(GONE);

            Calendar instance = Calendar.getInstance();
            int currentDay = instance.get(Calendar.DAY_OF_MONTH);
            int currentMonth = instance.get(Calendar.MONTH);

            // The date drawable is created on the first bind and afterwards only has its day and
            // month updated when they changed, followed by invalidate to redraw it. The cast
            // assumes calendarIcon only ever holds a CalendarIconDrawable.
            CalendarIconDrawable iconDrawable = (CalendarIconDrawable) calendarIcon.getDrawable();
            if (iconDrawable == null) {
                CalendarIconDrawable loadingDrawable = new CalendarIconDrawable(currentDay, currentMonth,
                        ContextCompat.getColor(getContext(), R.color.colorPrimary),
                        Locale.getDefault());
                calendarIcon.setImageDrawable(loadingDrawable);
            } else if (currentDay != iconDrawable.getDay() || currentMonth != iconDrawable.getMonth()) {
                iconDrawable.setDay(currentDay);
                iconDrawable.setMonth(currentMonth);
                calendarIcon.invalidate();
            }

            String desc = getContext().getString(R.string.bdd_779m_1_listItem_items) ;
            // The count is shown only when it is non-null and above zero. For example,
            // calItemCount 3 gives the label, a space and "3", while null or 0 gives an empty
            // description.
            if(dashboardData != null && dashboardData.calItemCount != null && dashboardData.calItemCount > 0) {

                desc = desc + " " +dashboardData.calItemCount;
            }else{
                desc = "";
            }

            this.desc.setText(DashboardUtil.getSpannableStringDescription(getContext(), desc));
        }

        // Edit mode swaps the description for the select button. An active item offers hide with
        // the delete icon, and an inactive one offers show with the plus icon.
        desc.setVisibility(basicItem.isShowSelectBtn()?GONE:VISIBLE);
        selectBtn.setVisibility(basicItem.isShowSelectBtn()?VISIBLE:GONE);
        if(basicItem.isShowSelectBtn()){
            selectBtn.setText(getResources().getString(basicItem.isActiveItem() ? R.string.bdd_779m_2_subHeader_hide : R.string.bdd_779m_2_subHeader_show));

            Drawable icon = basicItem.isActiveItem() ? ContextCompat.getDrawable(getContext(), R.drawable.ic_del_20): ContextCompat.getDrawable(getContext(), R.drawable.ic_plus_20);
            // setCompoundDrawables draws nothing without bounds, so bounds are set to the
            // drawable's minimum size.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            selectBtn.setCompoundDrawables(icon,null, null, null);
        }

        // Inactive tiles are dimmed to 0.6 alpha, and their background to 154 of 255.
        appTitleView.setAlpha(basicItem.isActiveItem() ? 1.0f : 0.6f);
        calendarTitleView.setAlpha(basicItem.isActiveItem() ? 1.0f : 0.6f);
        itemView.getBackground().setAlpha(basicItem.isActiveItem() ? 255:154);

        // A new listener is set on each bind and captures the current item, so a recycled view
        // reports the item it now shows.
        selectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dragItemSelectListener != null){
                    dragItemSelectListener.onSelectBtnClick(basicItem.isActiveItem(),dashboardItem);
                }
            }
        });
    }
}
