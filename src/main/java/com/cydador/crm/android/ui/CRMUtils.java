/*
 * Static helpers shared by the activity screens. They build the list of activity types offered for
 * selection and compute the default date for a new activity. They also map a mobile type code to a
 * display group from 1 to 3 and set the visibility of many widgets at once. The groups returned by
 * getActType match the branches the view fragments test in bindDataToUI.
 */
package com.cydador.crm.android.ui;

import com.belvalia.codegen.widget.CgWidget;
import com.cydador.crm.android.data.MobileActivityTypeEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CRMUtils {

    /**
     * Keeps every enum value except FaceToFace, in enum order, then copies the kept values into an
     * array sized to their count.
     */
    public static MobileActivityTypeEnum[] getSelectedDataSource()
    {
        List<MobileActivityTypeEnum> defaultlist = new ArrayList<MobileActivityTypeEnum>();
        for(int i=0; i<MobileActivityTypeEnum.getAllEnums().length; i++)
        {
            if(MobileActivityTypeEnum.getAllEnums()[i] != MobileActivityTypeEnum.FaceToFace)
                defaultlist.add(MobileActivityTypeEnum.getAllEnums()[i]);
        }
        MobileActivityTypeEnum[] datasource = new MobileActivityTypeEnum[defaultlist.size()];
        for(int j=0; j<defaultlist.size(); j++)
        {
            datasource[j]=defaultlist.get(j);
        }
        return datasource;
    }

    public static Date getDefalutDateWhenCreate()   // default is current date  +1day + 1hour, on the full hour
    {
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        cal.setTime(date);
        // Calendar is lenient by default, so days and hours overflow into the next unit; 23:40 on
        // January 31 becomes February 1 after this line, then 00:00 on February 2 after the next.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH)+1);
        cal.set(Calendar.HOUR_OF_DAY,cal.get(Calendar.HOUR_OF_DAY)+1);
        // Zeroing the minutes and seconds rounds down to the whole hour, so 10:25 today becomes
        // 11:00 tomorrow. Milliseconds are cleared as well.
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE,0);
        return cal.getTime();
    }



    /**
     * Returns 1 for the six simple types, 2 for Appointment and 3 for Task. Any other code,
     * FaceToFace included, gives 0, which no caller branch matches.
     */
    public static int getActType(int mobileacttype){

        int acttype = 0;
        if(MobileActivityTypeEnum.Others.value() == mobileacttype||
           MobileActivityTypeEnum.Call.value() == mobileacttype||
           MobileActivityTypeEnum.Email.value() == mobileacttype||
           MobileActivityTypeEnum.SMS.value() == mobileacttype ||
           MobileActivityTypeEnum.Note.value() == mobileacttype ||
           MobileActivityTypeEnum.Deal.value() == mobileacttype
                   )
            acttype = 1;
        else if(MobileActivityTypeEnum.Appointment.value() == mobileacttype)
            acttype = 2;
        else if(MobileActivityTypeEnum.Task.value() == mobileacttype)
            acttype = 3;
        return acttype;
    }


    /**
     * Applies one visibility value to each widget passed; a null entry throws
     * NullPointerException.
     */
    public static void setVisible(int visible,CgWidget... views){
        for(CgWidget v:views){
            v.setVisibility(visible);
        }

    }
}
