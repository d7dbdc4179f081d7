/*
 * Extends the employee edit screen with a header name label and a photo widget. Both views are
 * captured in onViewCreated. After the base binding, bindDataToUI fills in the dotted-line
 * manager's display name, the name label and the photo. It also calls resetValueChange after each
 * of these programmatic setValue calls.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.ui.ActivityRegistered;

import java.util.List;
import java.util.Map;

public class HRSUpdate710M1Fragment extends HRSUpdate710M1CoreFragment implements ActivityRegistered {
    private TextView userName;
    private CgFile cgFile;

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // The views are captured before super.onViewCreated, so they are already assigned during
        // anything that call triggers.
        userName = (TextView) view.findViewById(R.id.user_name);
        cgFile = (CgFile)view.findViewById(R.id.hrs_update710m1_field_photo);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindDataToUI(EmployeeEbo ebo, Map<String, List<?>> data,  View view) {
        super.bindDataToUI(ebo,data,view);
        if(getActivity()!=null && ebo != null) {
            CgWidget dottedLineMgrOid = (CgWidget) view.findViewById(R.id.hrs_update710m1_field_dottedlinemgroid);
            if(dottedLineMgrOid != null) {
                dottedLineMgrOid.setValue(ebo.dottedLineMgrEbo != null ? ebo.dottedLineMgrEbo.name : "");
                dottedLineMgrOid.resetValueChange();
            }

            cgFile.setValue(ebo.displayPhoto);
            cgFile.resetValueChange();
            // With a name but no photo, the photo widget gets the name instead. For example, name
            // "Ann" with displayPhoto null leaves cgFile holding "Ann". With a null name, the
            // label is unchanged and cgFile keeps displayPhoto.
            if(ebo.name != null){
                userName.setText(ebo.name);
                if(ebo.displayPhoto == null) {
                    cgFile.setValue(ebo.name);
                    cgFile.resetValueChange();
                }
            }
        }

    }
}
