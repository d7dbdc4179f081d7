/*
 * Row view for a deputy list that shows an employee's photo or letter avatar, name and department,
 * plus up to two deputy lines. Its view fields start out null and are assigned by the subclass
 * HRSDeputyItemView_ once the row layout is inflated. bindDataToUI must therefore run on an
 * instance that is already inflated, such as one returned by HRSDeputyItemView_.build.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.bdd.android.util.CgViewUtils;

public class HRSDeputyItemView extends RelativeLayout{

  protected TextView   userName;

  protected TextView   department;

  protected TextView   firstDeputy;

  protected TextView   secondDeputy;

  protected ImageView  phoneIcon;

  protected LinearLayout secondDeputyLayout;

  /**
   * Kept so bindDataToUI can look up the deputy label strings.
   */
  Context context;

  public HRSDeputyItemView(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * A null employee returns before any view is touched, so a reused row keeps whatever it showed
   * before.
   */
  public void bindDataToUI(EmployeeEbo emp){
    if(emp == null)
      return;
    
    CgViewUtils.setUserPhotoOrLetterAvatar(phoneIcon, emp.displayPhoto, emp.name, true);
    userName.setText(emp.name);
    // A missing department shows as empty text instead of leaving the previous row's value.
    department.setText(emp.departmentEbo != null ? emp.departmentEbo.name : "");
    // Without a first deputy, the line still shows its label followed by " : ", so the row keeps
    // its shape.
    if(emp.deputy1stEbo != null)
      firstDeputy.setText(context.getString(R.string.hrs_list770m2_label_deputy1stEbo_name).concat(" : "+emp.deputy1stEbo.name));
    else
      firstDeputy.setText(context.getString(R.string.hrs_list770m2_label_deputy1stEbo_name).concat(" : "));

    /* Hide Second Deputy Layout (if second deputy not found) */
    if (emp.deputy2ndEbo != null) {
      // Made visible again on every bind with a second deputy, because an earlier bind may have
      // set it to GONE.
      secondDeputyLayout.setVisibility(View.VISIBLE);
      secondDeputy.setText(context.getString(R.string.hrs_list770m2_label_deputy2ndEbo_name).concat(" : "+emp.deputy2ndEbo.name));
    }
    else
      secondDeputyLayout.setVisibility(View.GONE);
  }

}
