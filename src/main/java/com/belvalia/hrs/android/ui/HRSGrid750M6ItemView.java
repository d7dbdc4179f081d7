/*
 * Employee row that shows a photo or letter avatar and a name, plus the department, mobile phone
 * and work email when they are present. When bindDataToUI is passed true, it uses a compact mode
 * that hides the gender icon and department and never makes the phone or email icons visible. The
 * view fields must be assigned before bindDataToUI runs.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.belvalia.codegen.widget.CgPhoneEmail;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.util.StringUtil;

public class HRSGrid750M6ItemView extends RelativeLayout{

  protected ImageView userPhoto;

  protected TextView userName;

  protected TextView department;

  protected ImageView phoneIcon;
  
  protected CgPhoneEmail phone;
    
  protected ImageView emailIcon;

  protected CgPhoneEmail email;

  protected ImageView genderIcon;
  
  Context context;

  public HRSGrid750M6ItemView(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * The backgrounds are reset before the null check, so even a null employee clears them. For a
   * non-null employee the department, phone and email are each shown or hidden on every bind, so a
   * reused row drops the previous employee's values. The name is set only when it is non-null, so
   * a null name keeps the old text.
   */
  public void bindDataToUI(EmployeeEbo ebo, boolean forEmpGrid710M4){
    //Reset to initial state
    this.phone.setBackGroundNull();
    this.email.setBackGroundNull();

    if(ebo == null)
      return;

    // Hidden in compact mode but never made visible here. In the other mode its state comes from
    // the layout or an earlier bind.
    if(forEmpGrid710M4){
      this.genderIcon.setVisibility(GONE);
    }

    if(ebo.departmentEbo != null && ebo.departmentEbo.name != null && !forEmpGrid710M4){
      department.setVisibility(View.VISIBLE);
      department.setText(ebo.departmentEbo.name);
    }
    else{
      department.setVisibility(GONE);
    }

    if (ebo.name != null) userName.setText(ebo.name);

    CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, ebo.displayPhoto, ebo.name, true);

    // Both the phone object and its value must be non-null. Otherwise the phone and its icon are
    // hidden; for example, a compact row with a phone leaves the icon as it was.
    if(ebo.mobilePhone != null && ebo.mobilePhone.getValue() != null){
      if(!forEmpGrid710M4)
        phoneIcon.setVisibility(View.VISIBLE);
      phone.setVisibility(View.VISIBLE);
      phone.setValue(ebo.mobilePhone.getValue());
      phone.setStyle(R.style.hc4);
    }
    else{
      phone.setVisibility(GONE);
      phoneIcon.setVisibility(GONE);
    }

   // A null or empty work email, as judged by StringUtil.isEmpty, hides both the email and its
   // icon.
   if(!StringUtil.isEmpty(ebo.workEmail)){
     if(!forEmpGrid710M4)
       emailIcon.setVisibility(View.VISIBLE);
     email.setVisibility(View.VISIBLE);
     email.setValue(ebo.workEmail);
     email.setStyle(R.style.hc4);
    }
    else{
      email.setVisibility(GONE);
      emailIcon.setVisibility(GONE);
   }
  }

}
