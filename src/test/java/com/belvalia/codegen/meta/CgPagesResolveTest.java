/*
 * Checks that every page id declared by the listed apps' metadata resolves to a generated fragment
 * class. Each class in APPS is created through its no-argument constructor. The test then walks
 * that app's functions and reads each function's private pageMap by reflection. Each page id is
 * passed with the app's code to CgUtils.findGeneratedClass. Misses are collected rather than
 * failing at the first one, so a single assertion reports all of them.
 */
package com.belvalia.codegen.meta;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belvalia.bda.android.meta.BDAApp;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdc.android.meta.BDCApp;
import com.belvalia.bdt.android.meta.BDTApp;
import com.belvalia.bpm.android.meta.BPMApp;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fms.android.meta.FMSApp;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.lnk.android.meta.LNKApp;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.pal.android.meta.PALApp;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.sft.android.meta.SFTApp;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.nts.android.meta.NTSApp;
import com.cydador.rms.android.meta.RMSApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every page that a codegen app's metadata declares opens: CgUtils finds its generated fragment class.
 * (BDDApp's custom pages are the shell's own screens, which Starter opens by class.)
 */
@RunWith(RobolectricTestRunner.class)
public class CgPagesResolveTest {

    /**
     * Only the apps listed here are checked. Each needs a public no-argument constructor, or
     * getConstructor throws and the test fails.
     */
    private static final Class<?>[] APPS = {
            BDAApp.class,
            BDBApp.class,
            BDCApp.class,
            BDTApp.class,
            BPMApp.class,
            BTSApp.class,
            CCNApp.class,
            CKNApp.class,
            ERSApp.class,
            FCKApp.class,
            FMSApp.class,
            FPKApp.class,
            HRSApp.class,
            LNKApp.class,
            LVEApp.class,
            LVSApp.class,
            ORGApp.class,
            OTSApp.class,
            PALApp.class,
            RFAApp.class,
            SFTApp.class,
            ACCApp.class,
            BDPApp.class,
            CRMApp.class,
            EVTApp.class,
            GBSApp.class,
            NTSApp.class,
            RMSApp.class
    };

    @Test
    public void everyDeclaredPageResolvesToAFragmentClass() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // pageMap is private to CgFunction, so it is read by reflection. Renaming it makes
        // getDeclaredField throw NoSuchFieldException.
        Field pageMap = CgFunction.class.getDeclaredField("pageMap");
        pageMap.setAccessible(true);
        List<String> missing = new ArrayList<>();
        for (Class<?> appClass : APPS) {
            CgApp app = (CgApp) appClass.getConstructor().newInstance();
            for (CgFunction function : app.funcMap.values()) {
                // The cast is unchecked; the map's keys are the page ids declared for that
                // function.
                for (String pageId : ((Map<String, CgPage>) pageMap.get(function)).keySet()) {
                    // A null result means no generated class was found for this app code and page
                    // id.
                    if (CgUtils.findGeneratedClass(context, app.getAppCode(), pageId) == null) {
                        missing.add(app.getAppCode() + " " + pageId);
                    }
                }
            }
        }
        // Comparing against an empty list makes a failure print every missing "appCode pageId"
        // pair at once.
        assertEquals(new ArrayList<String>(), missing);
    }
}
