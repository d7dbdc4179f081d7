/*
 * Adds a date filter to the group summary list. Tapping the date label opens a picker that cannot
 * go past now, and a chosen day is written into the label and into the query bean's punchDay
 * before the list reloads. It also swaps the row view for CCN124M2ItemView, shows the empty-state
 * layout only when a reload returns no page, and turns search off.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.GroupSummaryEbo;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CCNList144M2Fragment extends CCNList144M2CoreFragment {

  /** 日期Picker */
  private View.OnClickListener dateDialogListener;

  /** 日期的TextView */
  private TextView tv_date;
  
  /**
   * Day last picked; stays null until the first pick and is passed to the picker as its default.
   */
  private CalDate dueDate;

  /**
   * Created in onViewCreated and reused; each pick overwrites only year, month and day, so the
   * time of day stays from when it was created.
   */
  private Calendar calendar;


  private NewPullDownRefreshView emptyLayout;
  
  public CCNList144M2Fragment() {
    this.dateDialogListener = new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        new DatePickUtil.Builder(getActivity())
        .setCallback(new DatePickUtil.DatePickerCallback() {
          // The pattern comes from a string resource and is used only to build punchDay.
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getActivity().getString(R.string.time_format_1));
          @Override
          public void pickDone(DatePicker dp, TimePicker tp) {
            // Needs onViewCreated to have run first, since calendar is null until then.
            calendar.set(Calendar.YEAR, dp.getYear());
            calendar.set(Calendar.MONTH, dp.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, dp.getDayOfMonth());
            dueDate = new CalDate(calendar.getTime());
            
            if (DateUtils.isToday(dueDate.getTime())) {
              tv_date.setText(DateUtil.date2StringForCCN(dueDate, "yyyy-MM-dd") + " (" + getString(R.string.today) + ")");
            } else {
              tv_date.setText(DateUtil.date2StringForCCN(dueDate, "yyyy-MM-dd"));
            }

            try {
              ((GroupSummaryQueryBean)getQueryBean()).punchDay = new CalDate(simpleDateFormat.format(dueDate).replace("-", ""));
              reload();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void clear() {
          }
        })
        .setDefaultDate(dueDate)
        .setMaxDate(new Date())
        .show();
      }
    };
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.calendar = Calendar.getInstance();

    // Hidden until a reload finishes; onReloadSuccess then decides its visibility.
    emptyLayout = (NewPullDownRefreshView)view.findViewById(R.id.empty_view_frame);
    emptyLayout.setVisibility(View.GONE);

    tv_date = (TextView)view.findViewById(R.id.date_view);
    // The picker is reachable only from here, after the view and calendar exist.
    tv_date.setOnClickListener(dateDialogListener);
    Date d = new Date();
    d.setTime(System.currentTimeMillis());
    if (DateUtils.isToday(d.getTime())) {
      
      tv_date.setText(DateUtil.date2StringForCCN(d, "yyyy-MM-dd") + " (" + getString(R.string.ccn_102m_1_info_today) + ")");
    } else {
      tv_date.setText(DateUtil.date2StringForCCN(d, "yyyy-MM-dd"));
    }
      
    
  }

  
  @Override
  protected ArrayAdapter<GroupSummaryEbo> onCreateNewAdapter(Page<GroupSummaryEbo> data) {
    return new ArrayAdapter<GroupSummaryEbo>(getActivity(), 0, data.getList()) {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
          
        GroupSummaryEbo item = getItem(position);

        // A recycled row is rebound; a new CCN124M2ItemView is built only when none is given.
        CCN124M2ItemView itemView = (CCN124M2ItemView)convertView;
        if (itemView == null) {
          itemView = CCN124M2ItemView_.build(getActivity());
        }

        //Bind item to View
        itemView.bindDataToUI(item);

        return itemView;
      }
    };
  }

  @Override
  protected void onReloadSuccess(Page<GroupSummaryEbo> list) {
    super.onReloadSuccess(list);
    emptyLayout.setVisibility(View.GONE);
    // Only a null page shows the empty layout; a non-null page with no rows keeps it hidden.
    if (list == null) {
      emptyLayout.setVisibility(View.VISIBLE);
    } else {
      emptyLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected boolean enableSearch() {
    // Reports search as disabled to the inherited list code.
    return false;
  }
  
}
