package com.belvalia.codegen.meta;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belvalia.codegen.utils.CgUtils;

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

    private static final Class<?>[] APPS = {
            com.belvalia.bda.android.meta.BDAApp.class,
            com.belvalia.bdb.android.meta.BDBApp.class,
            com.belvalia.bdc.android.meta.BDCApp.class,
            com.belvalia.bdt.android.meta.BDTApp.class,
            com.belvalia.bpm.android.meta.BPMApp.class,
            com.belvalia.bts.android.meta.BTSApp.class,
            com.belvalia.ccn.android.meta.CCNApp.class,
            com.belvalia.ckn.android.meta.CKNApp.class,
            com.belvalia.ers.android.meta.ERSApp.class,
            com.belvalia.fck.android.meta.FCKApp.class,
            com.belvalia.fms.android.meta.FMSApp.class,
            com.belvalia.fpk.android.meta.FPKApp.class,
            com.belvalia.hrs.android.meta.HRSApp.class,
            com.belvalia.lnk.android.meta.LNKApp.class,
            com.belvalia.lve.android.meta.LVEApp.class,
            com.belvalia.lvs.android.meta.LVSApp.class,
            com.belvalia.org.android.meta.ORGApp.class,
            com.belvalia.ots.android.meta.OTSApp.class,
            com.belvalia.pal.android.meta.PALApp.class,
            com.belvalia.rfa.android.meta.RFAApp.class,
            com.belvalia.sft.android.meta.SFTApp.class,
            com.cydador.acc.android.meta.ACCApp.class,
            com.cydador.bdp.android.meta.BDPApp.class,
            com.cydador.crm.android.meta.CRMApp.class,
            com.cydador.evt.android.meta.EVTApp.class,
            com.cydador.gbs.android.meta.GBSApp.class,
            com.cydador.nts.android.meta.NTSApp.class,
            com.cydador.rms.android.meta.RMSApp.class
    };

    @Test
    public void everyDeclaredPageResolvesToAFragmentClass() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field pageMap = CgFunction.class.getDeclaredField("pageMap");
        pageMap.setAccessible(true);
        List<String> missing = new ArrayList<>();
        for (Class<?> appClass : APPS) {
            CgApp app = (CgApp) appClass.getConstructor().newInstance();
            for (CgFunction function : app.funcMap.values()) {
                for (String pageId : ((Map<String, CgPage>) pageMap.get(function)).keySet()) {
                    if (CgUtils.findGeneratedClass(context, app.getAppCode(), pageId) == null) {
                        missing.add(app.getAppCode() + " " + pageId);
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), missing);
    }
}
