/*
 * Static helpers used across the Android client, with no shared state except one cached
 * system-user record. They cover null-safe unboxing, parsing and comparing; unwrapping REST
 * results; running work on AndroidAnnotations' BackgroundExecutor; dumping Intents and Bundles for
 * logs; dp, screen and TextView helpers; connectivity and VPN checks; per-domain feature flags
 * read from the local group cache; and relative "Info/" page paths built from enum names.
 * retrieveSystemUserInfo fills its cache lazily, off the main thread only, using double-checked
 * locking on a volatile field, and retrieveSystemUserPhotoPath reads through it.
 */
package com.cydador.bdd.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD854MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.google.common.primitives.Doubles;
import com.google.common.primitives.Longs;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils {

    /**
     * Matches exactly ten ASCII letters or digits, anchored at both ends, so "abc123XYZ0" passes
     * and an 11-character or hyphenated id fails.
     */
    private static final String FORMAT_UID = "^[a-zA-Z0-9]{10}$";
    private static final String PROTOCOL_HTTP = "http://";
    private static final String PROTOCOL_HTTPS = "https://";

    private static final Logger logger = LoggerFactory.getLogger(Utils.class);

    /**
     * Null-safe read of the tenant id, returning null when either the data or its groupInfos is
     * missing.
     */
    public static String getTid(MobDispGroupData data) {
        if (data == null || data.groupInfos == null) {
            return null;
        }
        return data.groupInfos.tid;
    }

    private static Pattern WEB_SITE_PATTERN = Pattern.compile("(http|https)://([\\w_-]+(?:(?:\\.[\\w_-]+)+))([\\w.,@?^=%&:/~+#-]*[\\w@?^=%&/~+#-])?");
    public static boolean isUrlPattern(String src) {
        // find() searches anywhere in the text, so a URL embedded in a longer message still
        // counts.
        Matcher m = WEB_SITE_PATTERN.matcher(src);
        return m.find() ? !StringUtil.isEmpty(m.group()) : false;
    }
    public static String replaceHttpToHttps(String url) {
        return (url != null && url.toLowerCase(Locale.US).startsWith(PROTOCOL_HTTP)) ? url.replaceFirst(
                "(?i)" + Pattern.quote(PROTOCOL_HTTP), PROTOCOL_HTTPS) : url;
    }

    /**
     * Delegates to the MobDispGroupData overload, so a null result, entity or groupInfos all give
     * null.
     */
    public static String getTid(RestResult<MobDispGroupData> result) {
        if (result == null) {
            return null;
        }
        return getTid(result.getEntity());
    }

    /**
     * Unwraps the entity, returning null for a null result as well as for a null entity.
     */
    public static <E> E getEntity(RestResult<E> r) {
        if (r != null) {
            E e = r.getEntity();
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Check if the Activity is not finished
     */
    public static boolean isContextExist(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Only Activities are checked; any other Context, such as an Application, yields false.
     */
    public static boolean isContextExist(Context context) {
        return context instanceof Activity ? isContextExist((Activity) context) : false;
    }

    /**
     * Both callable and callback run on the executor's background thread, so the callback must not
     * touch views directly.
     */
    public static <T> void runOnBackground(final Callable<T> callable, final Callback<T> callback) {

        // The task is queued with a delay of 0, so it runs as soon as the executor takes it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    T result = callable.call();

                    callback.call(result);
                } catch (Throwable e) {
                    // A failure in either callable or callback goes to the default
                    // uncaught-exception handler instead of being dropped; if the callable throws,
                    // the callback is not called.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Fire-and-forget variant: the callable's result is discarded, and errors take the same
     * uncaught-handler route as above.
     */
    public static <T> void runOnBackground(final Callable<T> callable) {

        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    callable.call();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * These overloads map null to false or 0, so callers can unbox without a null check.
     */
    public static boolean safeGet(Boolean value) {
        return (value == null) ? false : value;
    }

    public static int safeGet(Integer value) {
        return (value == null) ? 0 : value;
    }

    public static long safeGet(Long value) {
        return (value == null) ? 0 : value;
    }

    /**
     * Any parse failure, including null or "12a", yields null instead of an exception.
     */
    public static Integer safeGetInteger(String value) {
        try {
            return Integer.parseInt(value);
        } catch(Exception e) {
        }

        return null;
    }

    /**
     * Same parsing as above, but a failure returns def, so safeGetInteger("x", 5) is 5.
     */
    public static Integer safeGetInteger(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch(Exception e) {
        }

        return def;
    }

    /**
     * Longs.tryParse returns null for unparsable text; a null argument makes Guava throw, which
     * the catch also turns into null.
     */
    public static Long safeGetLong(String value) {
        try {
            return Longs.tryParse(value);
        } catch(Exception e) {
        }

        return null;
    }

    /**
     * Longs.tryParse returns null for unparsable text, so def is returned then as well as when
     * tryParse throws; for text such as "abc" the result is def.
     */
    public static Long safeGetLong(String value, long def) {
        try {
            Long parsed = Longs.tryParse(value);
            if (parsed != null) return parsed;
        } catch(Exception e) {

        }

        return def;
    }

    /**
     * Doubles.tryParse returns null for text it cannot parse, and a thrown exception is also
     * turned into null.
     */
    public static Double safeGetDouble(String value) {
        try {
            return Doubles.tryParse(value);
        } catch(Exception e) {
        }

        return null;
    }

    /**
     * Null elements count as 0, so safeSum(2, null, 3) is 5; the total follows int arithmetic and
     * wraps on overflow.
     */
    public static int safeSum(Integer... integers) {
        int sum = 0;
        for (Integer tmp: integers) {
            sum += safeGet(tmp);
        }
        return sum;
    }

    /**
     * leftTrue only decides the both-null case: safeEqual(null, null, false) is true,
     * safeEqual(null, null, true) is false; a null first argument against a non-null second is
     * always false.
     */
    public static boolean safeEqual(Object obj1, Object obj2, boolean leftTrue) {
        if (obj1 == null && obj2 == null) {
            return !leftTrue;
        } else if (obj1 == null) {
            return false;
        }
        return obj1.equals(obj2);
    }

    /**
     * Reads this app's own package name through PackageManager and returns true when it contains
     * "buddy".
     */
    public static boolean isBelvaLia(Context context) {
        String pkgName;
        try {
            pkgName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            logger.debug("package name " + pkgName);
            if (pkgName.contains("buddy".toLowerCase())) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup is reported as true, not false.
            return true;
        }
    }

    /**
     * Empty input is false; if getEnum throws IllegalArgumentException the trace is printed and
     * the null tenantType then compares unequal to both root types, giving false.
     */
    public static boolean isRootTenantType(String tenantTypeStr) {
        if (StringUtil.isEmpty(tenantTypeStr)) {
            return false;
        }

        TenantTypeEnum tenantType = null;
        try {
            tenantType = TenantTypeEnum.getEnum(tenantTypeStr);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return isRootTenantType(tenantType);
    }

    /**
     * Only the two root constants qualify; null gives false.
     */
    public static boolean isRootTenantType(TenantTypeEnum tenantType) {
        return tenantType == TenantTypeEnum.OdRoot || tenantType == TenantTypeEnum.WdRoot;
    }

    /**
     * toLong keeps null as null, while tolong below maps null to 0L.
     */
    public static Long toLong(Integer src) {
        return (src == null) ? null : src.longValue();
    }

    public static long tolong(Integer src) {
        return (src == null) ? 0 : src.longValue();
    }

    public static boolean validateUid(String uid) {
        return uid != null && uid.matches(FORMAT_UID);
    }

    public static String intentToString(Intent intent) {
        if (intent == null) {
            return null;
        }

        // Appends the extras through bundleToString because Intent.toString() does not print their
        // contents.
        return intent.toString() + " " + Utils.bundleToString(intent.getExtras());
    }

    /**
     * Produces "Bundle[null]" for null; otherwise key=value pairs, e.g. a key "a" holding int[]{1,
     * 2} gives "Bundle[a=[1, 2]]".
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder out = new StringBuilder("Bundle[");

        if (bundle == null) {
            out.append("null");
        } else {
            try {
                boolean first = true;
                for (String key : bundle.keySet()) {
                    // Arrays are expanded with Arrays.toString because their own toString prints
                    // only a type and hash; nested Bundles recurse, and NotifyData is printed as
                    // JSON.
                    Object obj = bundle.get(key);
                    try {
                        if (!first) {
                            out.append(", ");
                        }
                        out.append(key);
                        out.append('=');
                        if (obj instanceof int[]) {
                            out.append(Arrays.toString((int[]) obj));
                        } else if (obj instanceof byte[]) {
                            out.append(Arrays.toString((byte[]) obj));
                        } else if (obj instanceof boolean[]) {
                            out.append(Arrays.toString((boolean[]) obj));
                        } else if (obj instanceof short[]) {
                            out.append(Arrays.toString((short[]) obj));
                        } else if (obj instanceof long[]) {
                            out.append(Arrays.toString((long[]) obj));
                        } else if (obj instanceof float[]) {
                            out.append(Arrays.toString((float[]) obj));
                        } else if (obj instanceof double[]) {
                            out.append(Arrays.toString((double[]) obj));
                        } else if (obj instanceof String[]) {
                            out.append(Arrays.toString((String[]) obj));
                        } else if (obj instanceof CharSequence[]) {
                            out.append(Arrays.toString((CharSequence[]) obj));
                        } else if (obj instanceof Parcelable[]) {
                            out.append(Arrays.toString((Parcelable[]) obj));
                        } else if (obj instanceof Bundle) {
                            out.append(bundleToString((Bundle) obj));
                        } else if (obj instanceof NotifyData) {
                            out.append(((NotifyData) obj).toJson());
                        } else {
                            out.append(obj);
                        }
                        first = false;
                    } catch (Throwable t) {

                        String clsName = (obj != null) ? obj.getClass().getCanonicalName() : null;
                        logger.error("print object failed, object type: " + clsName, t);
                    }
                }
            } catch (Throwable t) {
                out.append("print bundle failed");
                logger.error("print bundle failed", t);
            }
        }
        out.append("]");
        return out.toString();
    }

    /**
     * Splits the duration into days, hours, minutes, seconds and leftover millis, each time
     * subtracting the part already taken. 90061001 ms gives "1 day(s)1 hours(s)1 minutes(s)1
     * seconds(s)1 millis(s)", with no separators and zero parts left out; 0 gives an empty string.
     */
    public static String durationToString(long durationMs) {
        long days = TimeUnit.MILLISECONDS.toDays(durationMs);
        durationMs -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(durationMs);
        durationMs -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs);
        durationMs -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs);
        durationMs -= TimeUnit.SECONDS.toMillis(seconds);

        StringBuilder sb = new StringBuilder();
        if (days != 0) {
            sb.append(days);
            sb.append(" day(s)");
        }
        if (hours != 0) {
            sb.append(hours);
            sb.append(" hours(s)");
        }
        if (minutes != 0) {
            sb.append(minutes);
            sb.append(" minutes(s)");
        }
        if (seconds != 0) {
            sb.append(seconds);
            sb.append(" seconds(s)");
        }
        if (durationMs != 0) {
            sb.append(durationMs);
            sb.append(" millis(s)");
        }
        return sb.toString();
    }

    /**
     * An empty or null orgId falls back to the current domain id stored in the mobile settings;
     * any other value is returned unchanged.
     */
    public static String queryPreciselyDid(String orgId, Context context) {
        if (StringUtil.isEmpty(orgId)) {
            orgId = SkyMobileSetting_.getInstance_(context).getCurrentDomainId();
        }
        return orgId;
    }

    /**
     *
     * @param view
     * @param memberCount
     * @param useExactCount true for using exact count #, false for &lt;10
     */
    public static void setDomainMemberCount(TextView view, Integer memberCount, Boolean useExactCount) {
        if (view == null) {
            return;
        }

        // A null useExactCount gives false here, because a null first argument never equals TRUE,
        // so both a null flag and a null count show "<10".
        boolean isExact = safeEqual(useExactCount, Boolean.TRUE, true);
        if (memberCount != null && isExact) {
            view.setText(String.valueOf(Utils.safeGet(memberCount)));
        } else {
            view.setText("<10");
        }
    }

    /**
     * Builds a Space whose width is the given dp converted to pixels and whose height is 1 px,
     * meant as a horizontal gap in a LinearLayout.
     */
    public static View obtainSpacing(Context context , int space) {
        LinearLayout.LayoutParams linearParams = null;
        Space return_Space = new Space(context);
        linearParams = new LinearLayout.LayoutParams(getPxFromDp(context, space),1 );
        return_Space.setLayoutParams(linearParams);
        return return_Space;
    }

    /**
     * applyDimension multiplies by the display density and the int cast truncates, e.g. 3 dp at
     * density 1.5 is 4.5, which becomes 4 px.
     */
    public static int getPxFromDp(Context context, int dp) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Activity activity) {
        return getScreenSize(activity).x;
    }

    public static int getScreeHeight(Activity activity) {
        return getScreenSize(activity).y;
    }

    /**
     * Both overloads report the size that Display.getSize gives for the default display; the
     * Context overload reaches it through the window service, so it also works without an
     * Activity.
     */
    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Builds the one-line preview of a join request's last comment; null data or a missing
     * commenter id gives null.
     */
    public static String getLastMsgExpression(Context context, DomainJoinReqData data, String orgId) {
        if (data == null || data.lastCmtUserOid == null) {
            return null;
        }
        String authorName = "";
        boolean isMember = false;
        try {
            // A cache lookup failure is treated as "not a member", so the name carried in the
            // request data is used.
            isMember = MemberDao_.getInstance_(context).isMember(orgId, data.lastCmtUserOid);
        } catch (SQLException se) {
            //do nothing
        }
        if (isMember) {
            authorName = DisplayNameRetriever.INSTANCE.obtainUserDisplayName(data.lastCmtUserOid, orgId, "A1251");
        } else {
            authorName = data.userDispName;
        }
        if (authorName == null) {
            authorName = "Empty name";
        }

        // Text and UrlPreview show the content after "name : "; the other listed types use
        // localized strings, and any remaining type yields null.
        switch (data.lastCmtMediaType) {

            case UrlPreview:
            case Text:
                return authorName.concat(" : ").concat(data.lastCmtContent);
            case Image:
                return authorName.concat(" ").concat(context.getString(R.string.bdd_760m_1_msg_photoSent));
            case Location:
                return context.getString(R.string.bdd_761m_1_chatMsg_sharedLocation, authorName);
            case Audio:
                return context.getString(R.string.bdd_761m_1_chatMsg_sentAudio, authorName);
            case Sticker:
                return context.getString(R.string.bdd_761m_1_chatMsg_sentSticker, authorName);
            default:
                return null;
        }
    }

    /**
     * Exact negation of isContextExist(Activity): true for null, finishing or destroyed.
     */
    public static boolean contextNotExisted(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /**
     * Guards the slow path of retrieveSystemUserInfo so that only one thread fetches the record at
     * a time.
     */
    private static final Object systemUserInfoLock = new Object();

    /**
     * Volatile so a value written inside the lock is seen by the unlocked fast-path read; once set
     * it is never cleared here.
     */
    private static volatile TenantMember systemUserInfo = null;

    /**
     * @return null if called in main looper thread and cached value does not exist
     */
    public static TenantMember retrieveSystemUserInfo() {

        if (systemUserInfo != null) {
            return systemUserInfo;
        }

        // On the main thread no fetch is attempted, so the UI thread never blocks on the
        // synchronous request below; callers there get null until another thread has filled the
        // cache.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {

            return null;
        }
        synchronized (systemUserInfoLock) {

            // Re-checked under the lock because another thread may have filled the cache while
            // this one waited.
            if (systemUserInfo != null) {
                return systemUserInfo;
            }

            BDD854MRsc rsc = RestRscHolder.getObjectMap(BDD854MRsc.class);
            // The cached resource is tried first; the synchronous call is used only when it
            // returns null.
            RestResult<TenantMember> rslt = rsc.getBddSysUserCache(null);

            if (rslt == null) {
                rslt = rsc.getBddSysUserSync(null);
            }

            // Only a successful result is cached; on failure the field stays null and the next
            // caller fetches again.
            if (rslt.isSuccess()) {

                systemUserInfo = rslt.getEntity();
                return systemUserInfo;
            }
        }

        return null;
    }

    /**
     * Returns an empty string instead of null when the system user is unavailable, e.g. when
     * called on the main thread before the cache is filled.
     */
    public static String retrieveSystemUserPhotoPath() {
        TenantMember tm = retrieveSystemUserInfo();
        return (tm != null) ? tm.dispUserPhoto.getTinyUrl() : "";
    }


    /**
     * 3725 s gives seconds 5, totalMinutes 62, minutes 2, hours 1, so "1:02:05"; under an hour the
     * hours are dropped, so 125 s gives "02:05".
     */
    public static String formatTimeSpent(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int totalMinutes = totalSeconds / 60;
        int minutes = totalMinutes % 60;
        int hours = totalMinutes / 60;

        return hours == 0
                ? String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                : String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Copies each domain's id into an array in list order; the array has the same length as the
     * list.
     */
    public static String[] filterDidList(List<Domain> domainList) {
        String[] didList = new String[domainList.size()];
        for (int index = 0; index < domainList.size(); index++) {
            didList[index] = domainList.get(index).id;
        }
        return didList;
    }

    /**
     * Plain case-sensitive substring check on the email text.
     */
    public static boolean isShowAlertIfInputYourCompanyEmail(String email) {
        if (email.contains("@yourcompany.com")) {
            return true;
        }
        return false;
    }

    public static void enrichTexViewWithUnderLine(TextView notBuddyDoer) {
        if (notBuddyDoer == null) {
            return;
        }
        // setFlags replaces every paint flag with only the underline flag, which is why
        // anti-aliasing is switched back on right after; invalidate then redraws the view.
        notBuddyDoer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        notBuddyDoer.getPaint().setAntiAlias(true);
        notBuddyDoer.invalidate();
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * A network that is still connecting also counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        NetworkInfo ni = manager.getActiveNetworkInfo();
        if (ni != null && ni.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        NetworkInfo ni = manager.getActiveNetworkInfo();
        // True only when there is an active network and its type is Wi-Fi.
        return isNetworkConnected(context) && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Reports whether a network with VPN transport is present
     * (the active one on M and above, any network below).
     */
    public static boolean isVPNConnected(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                    activeNetwork);
            if (networkCapabilities == null) {
                return false;
            }
            boolean hasVpnTransport = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_VPN);
            // NOT_VPN is only logged; the result rests on the VPN transport alone.
            boolean noVpnCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);

            logger.debug("Network: " + activeNetwork.toString() + ", hasVpnTransport: " + hasVpnTransport
                    + ", noVpnCapability: " + noVpnCapability);
            return hasVpnTransport;
        } else {
            // Below M every known network is scanned, and the first one with VPN transport returns
            // true.
            Network[] networks = connectivityManager.getAllNetworks();
            logger.debug("All networks count: " + networks.length);
            for (Network tmpNetwork : networks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(tmpNetwork);
                boolean hasVpnTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                boolean noVpnCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);

                logger.debug("Network: " + tmpNetwork.toString() + ", hasVpnTransport: " + hasVpnTransport
                        + ", noVpnCapability: " + noVpnCapability);
                if (hasVpnTransport) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * hrsEnable, orgEnable and ccnEnable share one pattern: the app type must match (work for hrs
     * and ccn, buddy for org) and the cached group's owner app codes must contain the code; a
     * missing group or null code list gives false.
     */
    public static boolean hrsEnable(Context context, String did) {
        DispGroupData dgd = GroupDao_.getInstance_(context).queryMyDispGroupData(did);
        return AppType.isWorkType(context) && dgd != null &&
                dgd.getOwnerAppCodes() != null && dgd.getOwnerAppCodes().contains("hrs");
    }

    public static boolean orgEnable(Context context, String did) {
        DispGroupData dgd = GroupDao_.getInstance_(context).queryMyDispGroupData(did);
        return AppType.isBuddyType(context) && dgd != null &&
                dgd.getOwnerAppCodes() != null && dgd.getOwnerAppCodes().contains("org");
    }

    public static boolean ccnEnable(Context context, String did) {
        DispGroupData dgd = GroupDao_.getInstance_(context).queryMyDispGroupData(did);
        return AppType.isWorkType(context) && dgd != null &&
                dgd.getOwnerAppCodes() != null && dgd.getOwnerAppCodes().contains("ccn");
    }

    /**
     * Only the work app type can be lonely, at a member count of 1 or less; every other app type
     * gives false.
     */
    public static boolean isLonelyUser(Context context, int memberCount) {
        boolean result = false;
        if (AppType.isWorkType(context)) {
            result = memberCount <= 1;
        }
        return result;
    }

    /**
     * "886" becomes "+886"; text already starting with "+" is returned unchanged.
     */
    public static String contactWithPlus(String countryCode) {
        return !countryCode.startsWith("+") ? "+".concat(countryCode) : countryCode;
    }

    /**
     * Case-insensitive search; null entries and a null str never match, and a null array gives
     * false.
     */
    public static boolean isContain(String[] list, String str) {
        if (list == null){
            return false;
        }

        for(String s : list) {
            if (s != null && str != null && s.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-insensitive membership test that stops at the first match.
     */
    public static boolean containsIgnoreCase(Collection<String> sources, String value) {
        for (String source : sources) {
            if (source.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * These getters build relative paths as "Info/" plus the enum constant's name, e.g.
     * "Info/InfoFAQ" for InfoFAQ.
     */
    public static String getInfoBlogUrl(){
        return "Info/" + InfoTypeEnum.InfoBlog.name();
    }

    public static String getTestiMonyUrl() {
        return "Info/" + InfoTypeEnum.InfoTestimony.name();
    }

    public static String getPrivacyUrl() {
        return "Info/" + InfoTypeEnum.InfoPrivacy.name();
    }

    public static String getTermUrl() {
        return "Info/" + InfoTypeEnum.InfoTerms.name();
    }

    public static String getResourceCenterUrl() {
        return "Info/" + InfoTypeEnum.InfoResourceCenter.name();
    }

    public static String getFAQUrl() {
        return "Info/" + InfoTypeEnum.InfoFAQ.name();
    }

    public static String getJoinWorkUrl() {
        return "Info/" + InfoTypeEnum.InfoJoinWorkplace.name();
    }

    public static String getJoinCommunityUrl() {
        return "Info/" + InfoTypeEnum.InfoJoinCommunity.name();
    }

    public static String getToolBoxWorkplaceUrl() {
        return "Info/" + InfoTypeEnum.InfoToolBoxWorkplace.name();
    }

    public static String getToolBoxCommunityUrl() {
        return "Info/" + InfoTypeEnum.InfoToolBoxCommunity.name();
    }

    public static String getToolBoxGroupUrl() {
        return "Info/" + InfoTypeEnum.InfoToolBoxGroup.name();
    }

    public static String getToolBoxBuddyUrl() {
        return "Info/" + InfoTypeEnum.InfoToolBoxBuddy.name();
    }

    public static String getToolIntroUrl() {
        return "Info/" + InfoTypeEnum.InfoToolIntro.name();
    }

    public static String getNoteUrl() {
        return "Info/" + InfoTypeEnum.NtsMore.name();
    }

    public static String getTaskUrl() {
        return "Info/" + InfoTypeEnum.BdtMore.name();
    }

    public static String getEventUrl() {
        return "Info/" + InfoTypeEnum.EvtMore.name();
    }

    public static String getPollUrl() {
        return "Info/" + InfoTypeEnum.BdpMore.name();
    }

    public static String getAlbumUrl() {
        return "Info/" + InfoTypeEnum.BdaMore.name();
    }

    public static String getFmsUrl() {
        return "Info/" + InfoTypeEnum.FmsMore.name();
    }

    public static String getLnkUrl() {
        return "Info/" + InfoTypeEnum.LnkMore.name();
    }

    public static String getBbsUrl() {
        return "Info/" + InfoTypeEnum.BbsMore.name();
    }

    public static String getHrsCreateDeptUrl() {
        return "Info/" + InfoTypeEnum.HrsCreateDept.name();
    }

    public static String getOrgCreateDeptUrl() {
        return "Info/" + InfoTypeEnum.OrgCreateDept.name();
    }

    public static String getInfoMyAccountUrl() {
        return "Info/" + InfoTypeEnum.InfoMyAccount.name();
    }

    /**
     * This getter and the two below build the same "Info/" path from whichever constant is passed.
     */
    public static String getInfoTypeUrl(InfoTypeEnum infoTypeEnum) {
        return "Info/" + infoTypeEnum.name();
    }

    public static String getUnderstandMoreTypeUrl(InfoTypeEnum infoTypeEnum) {
        return "Info/" + infoTypeEnum.name();
    }

    public static String getPrivateUnderstandMoreUrl(InfoTypeEnum infoTypeEnum) {
        return "Info/" + infoTypeEnum.name();
    }

    /**
     * Matches when the enum name appears anywhere in the locale text, such as "zh_TW"; an
     * exception, for example from a null localeEnum, is caught and gives false.
     */
    public static boolean isCurrentLocal(Context context, LocaleEnum localeEnum) {
        String currentLocale = context.getResources().getConfiguration().locale.toString();
        try {
            if (currentLocale.contains(localeEnum.name())) {
                return true;
            }
        } catch (Exception e) {
            //do nothing
        }
        return false;
    }

    /**
     * Compares the abbreviated store-type string resource with "c", ignoring case.
     */
    public static boolean isChinaAppStoreType(Context context) {
        return "c".equalsIgnoreCase(Utils.getAppStoreTypeAbbrName(context));
    }

    /**
     * Both values are read from string resources, so they follow whatever the build's resources
     * define.
     */
    public static String getAppStoreTypeFullName(Context context) {
        return context.getString(R.string.app_store_type);
    }

    public static String getAppStoreTypeAbbrName(Context context) {
        return context.getString(R.string.app_store_type_abbr);
    }
}
