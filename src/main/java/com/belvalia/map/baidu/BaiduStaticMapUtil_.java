/*
 * Wires BaiduStaticMapUtil's dependencies: each getInstance_ call makes a new instance whose init_
 * sets the display helper and the context that getMapUrl and getMcode read.
 */
package com.belvalia.map.baidu;

import android.content.Context;

import com.ralvovo.ama.util.DisplayUtil_;

public final class BaiduStaticMapUtil_
    extends BaiduStaticMapUtil
{

    private Context context_;
    private Object rootFragment_;

    private BaiduStaticMapUtil_(Context context) {
        context_ = context;
        init_();
    }

    private BaiduStaticMapUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BaiduStaticMapUtil_ getInstance_(Context context) {
        return new BaiduStaticMapUtil_(context);
    }

    public static BaiduStaticMapUtil_ getInstance_(Context context, Object rootFragment) {
        return new BaiduStaticMapUtil_(context, rootFragment);
    }

    private void init_() {
        _displayUtil = DisplayUtil_.getInstance_(context_);
        context = context_;
    }

    /**
     * Rebinding replaces the context and also rebuilds the display helper for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
