/*
 * Fills the View102M3 layout for one shift type: its name, an optional description, a freshly
 * built member strip with a count label, and an empty-message block. The superclass binds first,
 * then this class adjusts those views, such as hiding the generic description widget.
 */
package com.belvalia.sft.android.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;
import java.util.Map;

@EFragment
public class SFTView102M3Fragment extends SFTView102M3CoreFragment
{
    @ViewById
    FrameLayout mContent;

    @ViewById
    TextView emptyMsg;

    @ViewById
    NestedScrollView scrollZone;

    @Override
    protected void bindDataToUI(ShiftTypeEbo dto, Map<String, List<?>> refDtoMap,
            View scrollView)
    {
        super.bindDataToUI(dto, refDtoMap, scrollView);
        // Stops when the fragment is detached or no entity was loaded, since getString and the
        // view lookups below need a live activity.
        if (getActivity() == null || dto == null)
            return;

        FrameLayout list102MList102M11 = (FrameLayout) scrollView.findViewById(R.id.sft_view102m3_field_list102m11);
        TextView textView = (TextView)scrollView.findViewById(R.id.shift_name);
        TextView descView = (TextView) scrollView.findViewById(R.id.shift_dec);
        // Clickability follows the member list, while the label below follows memberCnt, so the
        // two can disagree.
        if(dto.shiftTypeMbrList==null || dto.shiftTypeMbrList.size()==0){
            list102MList102M11.setClickable(false);
        }else{
            list102MList102M11.setClickable(true);
        }
        // Old children are removed so that each binding leaves exactly one member strip.
        list102MList102M11.removeAllViews();
        SFTMemberHorizontalView list102M11View = SFTMemberHorizontalView_.build(getActivity());
        // For example, a count of 3 gives "<label> (3)", and a null count gives "<label> (0)".
        String memberLabel=dto.memberCnt!=null?getString(com.belvalia.sft.R.string.sft_view102m3_label_memberUidList)+" ("+dto.memberCnt+")":getString(com.belvalia.sft.R.string.sft_view102m3_label_memberUidList)+" (0)";
        list102M11View.setLeftInfo(memberLabel);

        list102M11View.bindDataToUI(dto.shiftTypeMbrList);
        list102MList102M11.addView(list102M11View);

        // The generic widget is hidden because descView shows the description instead, and only
        // when it is non-empty.
        CgWidget cgWidgetDescription = (CgWidget)getView().findViewById(R.id.sft_view102m3_field_description);
        if(cgWidgetDescription!=null)
            cgWidgetDescription.setVisibility(View.GONE);

        textView.setText(dto.name);

        if (!StringUtil.isEmpty(dto.description))
        {
            descView.setVisibility(View.VISIBLE);
            descView.setText(dto.description);
        }
        else
        {
            descView.setVisibility(View.GONE);
        }

        //emptyMsg
        if (mContent.getVisibility() == View.GONE) {
            // Fills the space below the member strip from the last layout pass; for example, a
            // scroll zone bottom of 1200 and a strip bottom of 400 give 800 pixels.
            emptyMsg.setHeight(scrollZone.getBottom() - list102MList102M11.getBottom());
            emptyMsg.setVisibility(View.VISIBLE);
        } else {
            emptyMsg.setVisibility(View.GONE);
        }

    }
    @Override
    protected int setDeleteDialogText() {
        return R.string.sft_system_ppContent_deleteTable;
    }
}
