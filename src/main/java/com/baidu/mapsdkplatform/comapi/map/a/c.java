/*
 * Keeps one overlay object attached to either a MapSurfaceView or a MapTextureView and turns trace
 * overlays into drawable point lists for it. The constructors attach the overlay and record in c_3
 * which kind of view was used, and both removal paths read c_3 to choose g or h. a() must run
 * before a(TraceOptions), because it creates the d callback that is stored as each overlay's
 * mListener, and it registers handler e for engine messages 65302 and 65303. Handler e turns those
 * messages into TraceAnimationListener calls, and c() undoes the registration, detaches the
 * overlay and drops the listener.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.af;
import com.baidu.platform.comapi.map.ao;
import com.baidu.platform.comapi.map.aq;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {

    /**
     * 1 when built from a MapSurfaceView, 2 when built from a MapTextureView; removal checks it
     * together with a null check on g or h.
     */
    private int c_3 = 1;
    /**
     * Only the field for the constructor that ran is set; the other view field stays null.
     */
    private MapSurfaceView g;
    private MapTextureView h;
    com.baidu.mapsdkplatform.comapi.map.a.a a;
    /**
     * Created with the main looper, but it receives nothing until a() registers it with
     * MessageProxy.
     */
    private a e = new a();
    com.baidu.mapsdkplatform.comapi.map.c b;
    /**
     * Optional; every message branch checks it for null before calling it, and c() clears it.
     */
    private TraceAnimationListener d;

    private class a extends h {

        a() {
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message msg) {
            // 65302: animation progress or finish, 65303: current trace position
            if (msg.what == 65302) {
                // A finish flag in arg2 wins over any progress value; otherwise arg1 is progress
                // in thousandths, and values outside 1 to 1000, including 0, are dropped.
                if (msg.arg2 == 1) {
                    if (c.this.d != null) {
                        c.this.d.onTraceAnimationFinish();
                    }
                } else if (msg.arg1 > 0 && msg.arg1 <= 1000) {
                    if (c.this.d != null) {
                        // Float division turns the progress into a fraction; for example 500
                        // gives 0.5.
                        c.this.d.onTraceAnimationUpdate(msg.arg1 / 1000f);
                    }
                }
            } else if (msg.what == 65303) {
                if (c.this.d != null) {
                    // arg2 is passed to GeoPoint first and arg1 second, then mc2ll converts the
                    // point back to a LatLng for the listener.
                    LatLng p = CoordUtil.mc2ll(new GeoPoint(msg.arg2, msg.arg1));
                    c.this.d.onTraceUpdatePosition(p);
                }
            }
        }
    }

    public c(MapSurfaceView mapView) {
        // With a null view nothing is attached and a stays null, so every later method that checks
        // a returns early.
        if (mapView == null) {
            return;
        }
        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.g = mapView;
        b = g.getBaseMap();
        mapView.addOverlay(a);
        this.a.SetOverlayShow(true);
        c_3 = 1;
    }

    public c(MapTextureView mapView) {
        if (mapView == null) {
            return;
        }
        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.h = mapView;
        b = h.getBaseMap();
        mapView.addOverlay(a);
        this.a.SetOverlayShow(true);
        c_3 = 2;
    }

    /**
     * Detaches the whole shared overlay from the view chosen by c_3, not just this trace; the
     * argument is only checked for null. Returns the view's result, or false when there is no
     * overlay or matching view.
     */
    boolean a(TraceOverlay traceOverlay) {
        if (traceOverlay == null || this.a == null) {
            return false;
        }
        if (c_3 == 1 && g != null) {
            return g.removeOverlay(a);
        }
        if (c_3 == 2 && h != null) {
            return h.removeOverlay(a);
        }
        return false;
    }

     final void b(final TraceOverlay traceOverlay) {
        if (traceOverlay == null || a == null) {
            return;
        }
        // Existing content is cleared before f is given this manager and the trace and run on the
        // executor from i.b().
        a.clear();
        i.b().execute(new f(this, traceOverlay));
    }

     final void c(TraceOverlay traceOverlay) {
        if (a == null || traceOverlay == null) {
            return;
        }
        boolean showAnim = false;
        // Any nonzero animation time turns animation on; for example a time of 0 leaves showAnim
        // false, and that 0 is still passed to a.a.
        if (traceOverlay.getAnimationTime() != 0) {
            showAnim = true;
        }
        a.a(showAnim, traceOverlay.getAnimationTime());
         af graphicsOverlay = new af(
                 new ao()
                         .a(-15794282).
                         b(14));
        // The list may be null when the trace has no point list, because d returns null in that
        // case.
        graphicsOverlay.a(d(traceOverlay));
        graphicsOverlay.a(new aq().d(1032).a(traceOverlay.getColor()).b(traceOverlay.getWidth()));
        // The same animation flag given to a.a is also stored on the graphics object.
        graphicsOverlay.c = showAnim;
        a.a(graphicsOverlay);
    }

    private List<GeoPoint> d(TraceOverlay traceOverlay) {
        // Returns null for a null trace or point list; an empty point list gives an empty result,
        // and points keep their original order through ll2mc.
        if (traceOverlay == null || traceOverlay.getPoints() == null) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<GeoPoint> geoPoints = new ArrayList<>();
        for (LatLng p : traceOverlay.getPoints()) {
            geoPoints.add(CoordUtil.ll2mc(p));
            builder.include(p);
        }
        return geoPoints;
    }

    final GeoPoint e(TraceOverlay traceOverlay) {
        if (traceOverlay == null || traceOverlay.getPoints() == null) {
            return null;
        }
        // An empty point list makes get(0) throw IndexOutOfBoundsException.
        LatLng start = traceOverlay.getPoints().get(0);
        return CoordUtil.ll2mc(start);
    }

    public TraceOverlay a(TraceOptions options) {
        if (options == null) {
            return null;
        }
        TraceOverlay traceOverlay = options.getOverlay();
        // f is null until a() has run, so the overlay only gets a listener when a() came first.
        traceOverlay.mListener = f;
        // The work runs on the executor, so the overlay is returned before that work finishes.
        i.b().execute(new e(this, traceOverlay));
        return traceOverlay;
    }

    private b f;

    /**
     * Builds the d callback that routes overlay events back to this manager, then subscribes e to
     * both message ids.
     */
    public void a() {
        f = new d(this);
        MessageProxy.registerMessageHandler(65302, e);
        MessageProxy.registerMessageHandler(65303, e);
    }

    public void a(TraceAnimationListener listener) {
        this.d = listener;
    }

    public void b() {
        if (this.a == null) {
            return;
        }
        // Clears the content but leaves the overlay attached to its view.
        this.a.clear();
    }

    public void c() {
        // Unregistering first stops further engine messages from reaching the listener while the
        // overlay is being detached.
        MessageProxy.unRegisterMessageHandler(65302, e);
        MessageProxy.unRegisterMessageHandler(65303, e);

        if (this.c_3 == 1 && g != null) {
            g.removeOverlay(this.a);
        } else if (this.c_3 == 2 && h != null) {
            h.removeOverlay(this.a);
        }
        if (d != null) {
            d = null;
        }
    }
}
