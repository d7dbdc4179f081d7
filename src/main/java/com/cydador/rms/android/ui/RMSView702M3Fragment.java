/*
 * Adds a create-booking menu action to the room view page. bindDataToUI keeps the bound room. If
 * the current tenant is paid-locked, the option shows the locked dialog. Otherwise it opens page
 * "Create700M4" with a new booking request that carries that room.
 */
package com.cydador.rms.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomEbo;

import java.util.List;
import java.util.Map;

//Presentation
public class RMSView702M3Fragment extends RMSView702M3CoreFragment { 
    RoomEbo ebo;
    PaidLockUtil paidLockUtil;
    
    
    @Override
    protected void bindDataToUI(RoomEbo ebo, Map<String, List<?>> names, View parent) {
        super.bindDataToUI(ebo, names, parent);
        
        // The option handler reads this field, so the option works only after data has been bound.
        this.ebo = ebo;
    }
    
    
    @Override 
    public boolean onOptionsItemSelected(long itemId) { 
        // Both branches return true, so the base class never handles this option as well; other
        // ids go to super.
        if (itemId == R.id.option_createbooking) { 
            if (paidLockUtil.isLockedStateByDid(getCgContext().getTenantId())) {
                paidLockUtil.showLockedDialog(getActivity());
            } else {
                Intent intent = new Intent();
                RoomBookingReqEbo rebo = new RoomBookingReqEbo();
                rebo.roomEbo = ebo;
                intent.putExtra("ARG_KEY_EBO", rebo);
                getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "Create700M4", intent, 0);
            }
            
            return true; 
        } 

        return super.onOptionsItemSelected(itemId); 
    } 
}
