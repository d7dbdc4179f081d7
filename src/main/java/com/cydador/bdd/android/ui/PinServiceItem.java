/*
 * Sends pin and unpin requests for a service item under a tenant and reports the server's answer
 * to a PinResultCallback. The constructor builds both API callbacks once, each constructed with
 * the fragment, and every request reuses them. setPinResultCallback must be called before a
 * response arrives, since both callbacks call it without a null check. A pin answer passes on the
 * server's Date; an unpin answer passes on its Boolean.
 */
package com.cydador.bdd.android.ui;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.api.android.data.WallActivityPinArgData;
import com.belvalia.bdd.api.android.data.WallActivityUnpinArgData;
import com.belvalia.bdd.api.android.resource.BDD740MRsc;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;

import java.util.Date;

public class PinServiceItem {
    private Fragment fragment;
    private PinResultCallback pinResultCallback;
    private LifecycleAwareApiCallback<SkyObjWrapper<Date>> pinApiCallback;
    private LifecycleAwareApiCallback<SkyObjWrapper<Boolean>> unPinApiCallback;

    public interface PinResultCallback {
        void onPinResult(Date pinDate);
        void onUnPinResult(boolean success);
    }

    public PinServiceItem(Fragment fragment) {
        this.fragment = fragment;
        initCallback();
    }

    private void initCallback() {
        pinApiCallback = new LifecycleAwareApiCallback<SkyObjWrapper<Date>>(fragment) {
            @Override
            public void onSuccess(RestResult<SkyObjWrapper<Date>> rtn) {
                // A response without an entity is dropped, so the caller hears nothing for it.
                if (rtn.getEntity() != null) {
                    pinResultCallback.onPinResult(rtn.getEntity().getValue());
                }
            }
        };

        unPinApiCallback = new LifecycleAwareApiCallback<SkyObjWrapper<Boolean>>(fragment) {
            @Override
            public void onSuccess(RestResult<SkyObjWrapper<Boolean>> rtn) {
                if (rtn.getEntity() != null) {
                    pinResultCallback.onUnPinResult(rtn.getEntity().getValue());
                }
            }
        };
    }

    public void setPinResultCallback(PinResultCallback callback) {
        this.pinResultCallback = callback;
    }

    public void pinItem(CoreApplication application, String svcItemId, String tenantId) {
        // The tenant id travels in the request ids; only the item id goes in the body.
        Ids ids = new Ids().tid(tenantId);
        BDD740MRsc sametimeRsc = RestRscHolder.getObjectMap(BDD740MRsc.class);
        WallActivityPinArgData pinArgData = new WallActivityPinArgData();
        pinArgData.itemId = svcItemId;
        // Asynchronous; the answer arrives later through pinApiCallback.
        sametimeRsc.pinAsync(pinArgData, ids, pinApiCallback);
    }

    public void unPinItem(CoreApplication application, String svcItemId, String tenantId) {
        Ids ids = new Ids().tid(tenantId);
        BDD740MRsc sametimeRsc = RestRscHolder.getObjectMap(BDD740MRsc.class);
        WallActivityUnpinArgData pinArgData = new WallActivityUnpinArgData();
        pinArgData.itemId = svcItemId;
        sametimeRsc.unpinAsync(pinArgData, ids, unPinApiCallback);
    }
}
