/*
 * Generated edit screen for EventItemEbo: onCreate resolves function "EventItem4GBS402M" and its
 * page "Update402M13", and saveEntityBG writes the entity through GBSEventItem4GBS402MRsc.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.gbs.android.data.EventItemEbo;
import com.cydador.gbs.android.data.EventItemQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBSEventItem4GBS402MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class GBSUpdate402M13CoreFragment extends CgUpdateFragment<EventItemEbo, GBSEventItem4GBS402MRsc, EventItemQueryBean> {
	/**
	 * Read in onCreate to resolve cgFunc, so it must be set before onCreate runs.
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
        // cgFunc must be assigned before the page lookup, which is made on it; getCgFunction and
        // getCgPage return null until this method has run.
        super.onCreate(savedInstanceState);
        /*<[FUNCTION_META_INIT]>*/
		cgFunc = appMeta.getFunction("EventItem4GBS402M");
		/*</[FUNCTION_META_INIT]>*/
        /*<[PAGE_META_INIT]>*/
		createPage = cgFunc.getPage("Update402M13");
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
     * getRsc() is already typed as GBSEventItem4GBS402MRsc through the class's type parameter, so
     * no cast is needed; the save result is returned unchanged.
     */
    @Override
    protected RestResult<EventItemEbo> saveEntityBG(EventItemEbo entity, Ids ids) {
    	/*<[SAVE_ENTITY]>*/
    	return getRsc().saveFromUpdate402M13Sync(entity, ids);
    	/*</[SAVE_ENTITY]>*/
    }
}
