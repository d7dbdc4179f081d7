/*
 * Declares listRoster, taking a fragment, a did and an untyped callback.
 */
package com.ralvovo.ama.service;

import androidx.fragment.app.Fragment;

public interface CallSvcApiByCodegenIntf
{

    void listRoster(Fragment fragment, String did, CallSvcApiByCodegenCallBack callBack);
}
