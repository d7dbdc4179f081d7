/*
 * Extends the 124M2 list with a date filter and an empty view. Tapping the date label opens a date
 * picker limited to dates up to now. The picked day is shown on the label, written into the query
 * bean's punchDay, and the list is reloaded. Rows are drawn with CCN124M2ItemView instead of the
 * parent's inner view, and search is disabled. The empty view appears only after a reload that
 * succeeds with a null page.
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

public class CCNList124M2Fragment extends CCNList124M2CoreFragment {
  /**
   * Hidden when the view is created and after any reload with a non-null page.
   */
  private NewPullDownRefreshView emptyLayout;
  private TextView tv_date;
  /**
   * Created once in onViewCreated and kept across picks. Each pick replaces only year, month and
   * day, so the time-of-day fields keep the values from view creation.
   */
  private Calendar calendar;
  /**
   * Null until the first pick. The picker's default date is set from it every time the picker
   * opens.
   */
  private CalDate dueDate;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    calendar = Calendar.getInstance();
    emptyLayout = (NewPullDownRefreshView) view.findViewById(R.id.empty_view_frame);
    emptyLayout.setVisibility(View.GONE);
    tv_date = (TextView) view.findViewById(R.id.date_view);
    tv_date.setOnClickListener(dateDialogListener);

    Date today = new Date();
    today.setTime(System.currentTimeMillis());
    if (DateUtils.isToday(today.getTime())) {
      tv_date.setText(DateUtil.date2StringForCCN(today, "yyyy-MM-dd") + " (" + getString(R
          .string.ccn_102m_1_info_today) + ")");
    } else {
      tv_date.setText(DateUtil.date2StringForCCN(today, "yyyy-MM-dd"));
    }
  }

  @Override
  protected ArrayAdapter<GroupSummaryEbo> onCreateNewAdapter(Page<GroupSummaryEbo> page) {
    ArrayAdapter<GroupSummaryEbo> adapter = new ArrayAdapter<GroupSummaryEbo>(getActivity(), 0, page.getList()) {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        GroupSummaryEbo data = getItem(position);

        CCN124M2ItemView view;
        view = (CCN124M2ItemView) convertView;
        if (view == null) {
          view = CCN124M2ItemView_.build(getActivity());
        }

        view.bindDataToUI(data);

        return view;
      }
    };
    return adapter;
  }

  @Override
  protected void onReloadSuccess(Page<GroupSummaryEbo> page) {
    super.onReloadSuccess(page);
    // A page whose list is empty is still non-null here, so the empty view stays hidden.
    if (page == null) {
      emptyLayout.setVisibility(View.VISIBLE);
    } else {
      emptyLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected boolean enableSearch() {
    return false;
  }

  private View.OnClickListener dateDialogListener = new View.OnClickListener() {
    @Override
    public void onClick(final View view) {
      new DatePickUtil.Builder(getActivity())
          .setCallback(new DatePickUtil.DatePickerCallback() {
            // The date pattern comes from a string resource, so the text that punchDay is built
            // from depends on that resource.
            private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getActivity().getString(R.string
                .time_format_1));

            @Override
            public void pickDone(DatePicker datePicker, TimePicker timePicker) {
              // DatePicker's month is zero-based like Calendar.MONTH, so it is copied without an
              // offset.
              calendar.set(Calendar.YEAR, datePicker.getYear());
              calendar.set(Calendar.MONTH, datePicker.getMonth());
              calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
              dueDate = new CalDate(calendar.getTime());

              if (DateUtils.isToday(dueDate.getTime())) {
                tv_date.setText(DateUtil.date2StringForCCN(dueDate, "yyyy-MM-dd") + " (" + getString(R.string.today) + ")");
              } else {
                tv_date.setText(DateUtil.date2StringForCCN(dueDate, "yyyy-MM-dd"));
              }

              // If getting the bean or building punchDay throws, the exception is only printed,
              // and reload is skipped because it comes after.
              try {
                GroupSummaryQueryBean queryBean = getQueryBean();
                // The picked date is formatted with the resource pattern, and any hyphens in the
                // result are removed before the CalDate is built.
                queryBean.punchDay = new CalDate(simpleDateFormat.format(dueDate).replace("-", ""));
                reload();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            // Clearing does nothing: dueDate, the label and the query all keep their current
            // values.
            @Override
            public void clear() {
            }
          }).setDefaultDate(dueDate).setMaxDate(new Date()).show();
    }
  };
}
