/*
 * Supplies the metadata and data calls for an edit screen over EventEbo: onCreate resolves
 * function "252M" and its page "Update252M13", saveEntityBG writes the edited entity through the
 * GBS252MRsc resource, and queryEntityBG loads the entity to edit using the key from getKeyEbo and
 * the id of the page that opened this one.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBS252MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class GBSUpdate252M13CoreFragment extends CgUpdateFragment<EventEbo, GBS252MRsc, EventQueryBean> {
	/**
	 * Must be set before onCreate runs, since onCreate reads it to resolve cgFunc.
	 */
	protected GBSApp appMeta;
    /*<[FUNCTION_META]>*/
	private CgFunction cgFunc;
    /*</[FUNCTION_META]>*/
    /*<[PAGE_META]>*/
	private CgPage createPage;
	/*</[PAGE_META]>*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The page is looked up on cgFunc, so the function must be resolved first; until this
        // runs, getCgFunction and getCgPage return null.
        super.onCreate(savedInstanceState);
        /*<[FUNCTION_META_INIT]>*/
		cgFunc = appMeta.getFunction("252M");
		/*</[FUNCTION_META_INIT]>*/
        /*<[PAGE_META_INIT]>*/
		createPage = cgFunc.getPage("Update252M13");
		/*</[PAGE_META_INIT]>*/
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
    	/*<[FUNCTION_META_GET]>*/
    	return cgFunc;
    	/*</[FUNCTION_META_GET]>*/
    }

    @Override
    public CgPage getCgPage() {
    	/*<[PAGE_META_GET]>*/
    	return createPage;
    	/*</[PAGE_META_GET]>*/
    }

    /**
     * Casts getRsc() to GBS252MRsc and returns the result of its synchronous save call unchanged.
     */
    @Override
    protected RestResult<EventEbo> saveEntityBG(EventEbo entity, Ids ids) {
    	/*<[SAVE_ENTITY]>*/
    	return ((GBS252MRsc) getRsc()).saveFromUpdate252M13Sync(entity, ids);
    	/*</[SAVE_ENTITY]>*/
    }

    @Override
    protected EventEbo queryEntityBG(Ids ids) {
    	/*<[QUERY_ENTITY]>*/
    	EventEbo key = getKeyEbo();
    	EventEbo retval = null;
    	String fromPage = getFromPageId();
    	// Only an opener of "List252M2" triggers a load; any other page id leaves retval null, and
    	// a null page id makes the string switch throw NullPointerException.
    	switch (fromPage) {
    	case "List252M2":
    		retval = ((GBS252MRsc) getRsc()).updateFromList252M2Sync(key, ids).getEntity();
    		break;
		default:
			break;    		
    	}
    	return retval;
    	/*</[QUERY_ENTITY]>*/
    }
}
