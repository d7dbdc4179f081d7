/*
 * Tailors the calendar list. After the views are bound it hides the promoted create button; rows
 * use HRS730M1CalendarsItemView built through its generated class; and an empty result shows a
 * guide layout with a calendar-specific image and text.
 */
package com.belvalia.hrs.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;

public class HRSList730M1Fragment extends HRSList730M1CoreFragment
{
    @Override
    protected void afterViews() {
        super.afterViews();

        // hide the create button on promoted actions
        if (getView() == null) return;
        // Searched in the fragment's whole view; the null check leaves layouts without that button
        // untouched.
        PromotedActionsButton create = (PromotedActionsButton) getView().findViewById(R.id.option_create);
        if (create != null)
            create.setVisibility(View.GONE);
    }

    @Override
    protected ArrayAdapter<CalendarEbo> onCreateNewAdapter(Page<CalendarEbo> result) {
        return new ArrayAdapter<CalendarEbo>(getActivity(), 0, result.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CalendarEbo data = getItem(position);
                // The cast targets the generated class, so recycled views must be ones this
                // adapter built through HRS730M1CalendarsItemView_.build.
                HRS730M1CalendarsItemView convertView2 = (HRS730M1CalendarsItemView_)convertView;
                if (convertView2 == null) {
                    convertView2 = HRS730M1CalendarsItemView_.build(getActivity());
                }
                convertView2.bindDataToUI(data);
                return convertView2;
            }
        };
    }

    @Override
    protected View onCreateEmptyView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the container argument goes unused and the layout's root
        // layout params are not applied.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.services_operation_guild, null);
        ImageView noImage = (ImageView) emptyView.findViewById(R.id.no_image_sevices_list);
        TextView noText = (TextView) emptyView.findViewById(R.id.no_text_desc_sevices_list);
        TextView noCreate = (TextView) emptyView.findViewById(R.id.text_create_sevices);
        
        // Reuses the shared guide layout, swapping in this list's image and text and hiding the
        // create prompt.
        noImage.setImageResource(R.drawable.btn_evt500m_default);
        noCreate.setVisibility(View.GONE);
        noText.setText(R.string.hrs_730m_empPageContent_hrsCalendar);
        
        return emptyView;
    }

}
