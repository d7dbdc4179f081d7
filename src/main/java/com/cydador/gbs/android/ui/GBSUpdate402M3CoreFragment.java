/*
 * Generated edit screen for EventEbo under function "402M", page "Update402M3": onCreate resolves
 * the metadata from appMeta, saveEntityBG saves through GBS402MRsc, and queryEntityBG picks the
 * load call from the id of the page that opened this one, using the key from getKeyEbo.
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
import com.cydador.gbs.android.resource.GBS402MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class GBSUpdate402M3CoreFragment extends CgUpdateFragment<EventEbo, GBS402MRsc, EventQueryBean> {
	/**
	 * Must be set before onCreate, which dereferences it.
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
        // The base class is created first, then the function, then the page looked up on that
        // function; both getters return null before this.
        super.onCreate(savedInstanceState);
        /*<[FUNCTION_META_INIT]>*/
		cgFunc = appMeta.getFunction("402M");
		/*</[FUNCTION_META_INIT]>*/
        /*<[PAGE_META_INIT]>*/
		createPage = cgFunc.getPage("Update402M3");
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
     * Casts getRsc() to GBS402MRsc and returns its synchronous save result unchanged.
     */
    @Override
    protected RestResult<EventEbo> saveEntityBG(EventEbo entity, Ids ids) {
    	/*<[SAVE_ENTITY]>*/
    	return ((GBS402MRsc) getRsc()).saveFromUpdate402M3Sync(entity, ids);
    	/*</[SAVE_ENTITY]>*/
    }

    @Override
    protected EventEbo queryEntityBG(Ids ids) {
    	/*<[QUERY_ENTITY]>*/
    	EventEbo key = getKeyEbo();
    	EventEbo retval = null;
    	String fromPage = getFromPageId();
    	// "View402M4" and "List402M2" each call their own load method; any other page id returns
    	// null, and a null id makes the string switch throw NullPointerException.
    	switch (fromPage) {
    	case "View402M4":
    		retval = ((GBS402MRsc) getRsc()).updateFromView402M4Sync(key, ids).getEntity();
    		break;
    	case "List402M2":
    		retval = ((GBS402MRsc) getRsc()).updateFromList402M2Sync(key, ids).getEntity();
    		break;
		default:
			break;    		
    	}
    	return retval;
    	/*</[QUERY_ENTITY]>*/
    }
}
