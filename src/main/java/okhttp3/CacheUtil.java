/*
 * Decides whether an OkHttp request may be cached and builds its cache key from the URL, the
 * optional did, tenant_id and session_id headers, and the body's contentMD5 value, then hashes
 * that string with MD5. canCache and generateKey are independent static calls with no shared
 * state. The key includes only the parts that are present, so a request without those headers and
 * without a body hash is keyed on its URL alone.
 */
package okhttp3;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.ByteString;

/**
 * HTTP响应缓存工具类.
 *
 */
public class CacheUtil {

    private static final String HEADER_TENANT_ID = "tenant_id";

    private static final String HEADER_DID = "did";

    private static final String HEADER_SESSION_ID = "session_id";

    /**
     * POST and PUT, in any letter case, are cacheable only when they have a body whose contentMD5
     * is non-null; every other method, such as GET, returns true.
     */
    public static boolean canCache(Request request) {
        String method = request.method();
        boolean flag = true;
        if (method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT")) {
            flag = request.body() != null && request.body().contentMD5() != null;
        }
        return flag;
    }

    public static String generateKey(Request request) {
        StringBuilder keyBuilder = new StringBuilder(request.url().toString());
        String did = request.header(HEADER_DID);
        if (did != null) {
            keyBuilder.append("[" ).append(HEADER_DID).append("=").append(did).append("]");
        }
        String tenantId = request.header(HEADER_TENANT_ID);
        if (tenantId != null) {
            keyBuilder.append("[" ).append(HEADER_TENANT_ID).append("=").append(tenantId).append("]");
        }
        String sessionId = request.header(HEADER_SESSION_ID);
        if (sessionId != null) {
            keyBuilder.append("[" ).append(HEADER_SESSION_ID).append("=").append(sessionId).append("]");
        }
        if (request.body() != null) {
            String contentMd5 = request.body().contentMD5();
            if (contentMd5 != null) {
                keyBuilder.append("[").append(contentMd5).append("]");
            }
        }
        // The joined string, for example url[did=7][tenant_id=2], is UTF-8 encoded and reduced to
        // a 32-character lowercase hex MD5 digest.
        return ByteString.encodeUtf8(keyBuilder.toString()).md5().hex();
    }

    static String md5(byte[] input) {
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(input);
            byte[] out = m.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < out.length; i++) {
                // Masking with 0xff stops sign extension of negative bytes, and the loop below
                // left-pads, so byte 0x0a becomes "0a" and every byte adds exactly two characters.
                String hex = Integer.toHexString(0xff & out[i]);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When no MD5 provider exists, the stack trace is printed and the current time in
            // milliseconds is returned as a decimal string.
            return System.currentTimeMillis() + "";
        }
    }
}
