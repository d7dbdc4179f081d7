/*
 * Fragment that loads an employee through HRS720MRsc and extends the base binding. It shows the
 * name in user_name, hides the generated name widget and fills user_photo with the photo or a
 * letter avatar.
 */
package com.belvalia.hrs.android.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.codegen.widget.CgWidget
import com.belvalia.hrs.android.data.EmployeeEbo
import com.belvalia.hrs.android.resource.HRS720MRsc
import com.cydador.bdd.android.util.CgViewUtils
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.util.isNotNull

open class HRSView720M4Fragment : HRSView720M4CoreFragment() {
    protected override fun queryEntityByCustomQueryBG(ids: Ids?): EmployeeEbo {
        // Throws ClassCastException if rsc is not an HRS720MRsc.
        return (rsc as HRS720MRsc).viewFromList720M1Sync(keyEbo, ids).entity
    }

    protected override fun bindDataToUI(ebo: EmployeeEbo?, fieldDs: Map<String, List<*>>?, view: View?) {
        super.bindDataToUI(ebo, fieldDs, view)
        var userName : TextView? = null
        var userImgView :ImageView? = null
        if (null != view) {
            userImgView = view.findViewById(R.id.user_photo)
            userName = view.findViewById(R.id.user_name)


            // The cast is nullable, so a layout without this widget skips hiding it instead of
            // failing.
            val userName720M4 = view.findViewById(R.id.hrs_view720m4_field_name) as CgWidget?
            if(null != userName720M4){
                userName720M4.setVisibility(View.GONE)
            }
        }
        // The text is only replaced when a name exists, so a null name leaves whatever user_name
        // already shows.
        if(ebo?.name.isNotNull() && null != userName){
            userName.text = ebo?.name
        }
        // Runs whenever the photo view exists, even with a null ebo; in that case both photo and
        // name are passed as null.
        if(userImgView != null) {
            CgViewUtils.setUserPhotoOrLetterAvatar(userImgView, ebo?.displayPhoto,
                    if (ebo != null) ebo.name else null, true)
        }
    }
}
