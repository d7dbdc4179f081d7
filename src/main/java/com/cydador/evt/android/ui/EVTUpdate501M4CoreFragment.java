/*
 * Edits one event on page Update501M4 of function 501M. saveEntityBG writes the entity through the
 * resource's Update501M4 save call. queryEntityBG loads the event to edit, taking the key from
 * getKeyEbo and the resource call that matches the page the user came from.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class EVTUpdate501M4CoreFragment extends CgUpdateFragment<EventEbo, EVT501MRsc, EventQueryBean> {
    protected EVTApp   appMeta;
    private CgFunction cgFunc;
    /**
     * Holds the Update501M4 page, which getCgPage returns.
     */
    private CgPage     createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc     = appMeta.getFunction("501M");
        createPage = cgFunc.getPage("Update501M4");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.createPage;
    }

    @Override
    protected RestResult<EventEbo> saveEntityBG(EventEbo entity, Ids nid) {
        return this.getRsc().saveFromUpdate501M4Sync(entity, nid);
    }

    @Override
    protected EventEbo queryEntityBG(Ids nid) {
        EventEbo keyEbo = getKeyEbo();
        // Only List501M2 and View501M3 are matched; any other page id falls through to return
        // null, and a null id makes the string switch throw NullPointerException.
        switch (getFromPageId()) {
            case "List501M2":
                // Each branch casts the unwrapped entity to EventEbo, so an entity of another type
                // throws ClassCastException.
                return (EventEbo)this.getRsc().updateFromList501M2Sync(keyEbo, nid).getEntity();
            case "View501M3":
                return (EventEbo)this.getRsc().updateFromView501M3Sync(keyEbo, nid).getEntity();
        }
        return null;
    }


}
