/*
 * Forwards the three b callbacks to the owning c: a goes to c.a(TraceOverlay), b to
 * c.b(TraceOverlay), and c to c.b(), which clears all content and ignores the given trace.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

class d implements b{

    final c a;

    d( c manager) {
        this.a = manager;
    }

    @Override
    public void a(TraceOverlay traceOverlay) {
        a.a(traceOverlay);
    }

    @Override
    public void b(TraceOverlay traceOverlay) {
        a.b(traceOverlay);
    }

    @Override
    public void c(TraceOverlay traceOverlay) {
        a.b();
    }
}
