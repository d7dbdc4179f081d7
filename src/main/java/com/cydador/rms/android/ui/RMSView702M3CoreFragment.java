/*
 * Shows one room on a view page. onCreate takes function "702M" and its page "View702M3" from
 * appMeta and keeps both for the getters the base view fragment calls. queryEntityBG then loads
 * the room through the resource's viewFromList702M2Sync call, using the key entity and the model
 * ids. onCreate has to run before getCgFunction or getCgPage, or they return null.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS702MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Presentation
public class RMSView702M3CoreFragment extends CgViewFragment<RoomEbo, RMS702MRsc, RoomQueryBean> { 
    private static Logger logger = LoggerFactory.getLogger(RMSView702M3CoreFragment.class);

    protected RMSApp appMeta; 
    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 

        // super.onCreate runs first so the base fragment is set up before the lookup, and appMeta
        // must already be non-null here.
        cgFunc = appMeta.getFunction("702M");
        viewPage = cgFunc.getPage("View702M3");
    } 

    @Override 
    protected CgApp getAppMeta() { 
        return appMeta; 
    } 

    @Override 
    protected CgFunction getCgFunction() { 
        return cgFunc; 
    } 

    @Override 
    public CgPage getCgPage() { 
        return viewPage; 
    } 

    @Override 
    protected RoomEbo queryEntityBG(Ids modelIds) {
        RoomEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // A null fromPageId throws NullPointerException in a string switch; any id other than
        // "List702M2" takes the default branch, which makes the same call.
        switch (fromPageId) {
            case "List702M2":
                return getRsc().viewFromList702M2Sync(ebo, modelIds).getEntity();
            default:
                return getRsc().viewFromList702M2Sync(ebo, modelIds).getEntity();
        }
    } 
}
