/*
 * Binds a photo view page to its app metadata and loads the photo entity it displays. onCreate
 * resolves the function and page from appMeta once, the three getters hand those back to
 * CgViewFragment, and queryEntityBG fetches the entity through the resource class using the key
 * entity and the ids passed in.
 */
package com.belvalia.bda.android.ui;

import android.os.Bundle;

import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bda.android.data.PhotoQueryBean;
import com.belvalia.bda.android.meta.BDAApp;
import com.belvalia.bda.android.resource.BDA402MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDAView402M1CoreFragment extends CgViewFragment<PhotoEbo, BDA402MRsc, PhotoQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(BDAView402M1CoreFragment.class);

    protected BDAApp appMeta;
    private CgFunction cgFunc;
    private CgPage     viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must already be set when this runs. Both lookups happen only after
        // super.onCreate, so getCgFunction and getCgPage return null before then.
        cgFunc = appMeta.getFunction("402M");
        viewPage = cgFunc.getPage("View402M1");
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
    protected PhotoEbo queryEntityBG(Ids ids) {
        PhotoEbo keyEbo = getKeyEbo();
        // A null page id makes this String switch throw NullPointerException. Every other id,
        // List400M10 included, loads through viewFromList400M10Sync with the same key entity and
        // ids.
        switch (getFromPageId()) {
            case "List400M10":
                return getRsc().viewFromList400M10Sync(keyEbo, ids).getEntity();
            default:
                return getRsc().viewFromList400M10Sync(keyEbo, ids).getEntity();
        }
    }

}
