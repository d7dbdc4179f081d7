/*
 * API dialog for shift types that sends a change notification through SFT102MRsc. onCreate
 * resolves function "102M" and its page "ApiDialog102M30" from the app metadata, and the getters
 * expose them to the CgApiDialog base. executeApiBG forwards the entity, notification arguments
 * and ids to the resource's synchronous call.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeNotifyChangedArgData;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class SFTApiDialog102M30CoreFragment extends CgApiDialog<ShiftTypeEbo, SFT102MRsc, ShiftTypeQueryBean, ShiftTypeNotifyChangedArgData>{
    /**
     * Must be set before onCreate, which dereferences it to look up the function.
     */
    protected SFTApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("102M");
        createPage= cgFunc.getPage("ApiDialog102M30");
    }

    @Override
    protected CgApp getAppMeta(){
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction(){
        return cgFunc;
    }

    @Override
    public CgPage getCgPage(){
        return createPage;
    }

    @Override
    protected RestResult<ShiftTypeEbo> executeApiBG(ShiftTypeEbo ebo, ShiftTypeNotifyChangedArgData args, Ids ids){
        return (RestResult<ShiftTypeEbo>)((SFT102MRsc)getRsc()).notifyChangedFromApiDialog102M30Sync(ebo, args, ids);
    }
}
