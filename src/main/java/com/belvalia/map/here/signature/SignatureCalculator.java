/*
 * Builds the signature base string from the upper-cased method, the encoded base URI and the
 * sorted, encoded parameters, then signs it with the MAC of the chosen SignatureMethod. The five
 * oauth_ parameters are always included. Form and query parameters join them through addParams.
 * encode is applied to each name and value before sorting. Both fields are fixed per instance, so
 * one calculator can sign any number of requests.
 */
package com.belvalia.map.here.signature;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Computes the OAuth 1.0 request signature (RFC 5849, section 3.4) of a consumer that has no
 * token: the key is the encoded consumer secret followed by "&".
 */
public class SignatureCalculator {

    private final String consumerKey;
    private final String consumerSecret;

    public SignatureCalculator(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    /**
     * Returns the Base64 signature, not yet URL-encoded.
     *
     * @param formParams  form body parameters that take part in the signature, or null
     * @param queryParams query parameters of baseURI that take part in the signature, or null
     */
    public String calculateSignature(String method, String baseURI, long oauthTimestamp, String nonce,
                                     SignatureMethod signatureMethod, String oauthVersion,
                                     Map<String, List<String>> formParams,
                                     Map<String, List<String>> queryParams) {
        // Pairs are kept in a list, not a map, so a name that occurs more than once keeps all its
        // values.
        List<String[]> params = new ArrayList<String[]>();
        params.add(new String[]{encode("oauth_consumer_key"), encode(consumerKey)});
        params.add(new String[]{encode("oauth_nonce"), encode(nonce)});
        params.add(new String[]{encode("oauth_signature_method"), encode(signatureMethod.getOauth1SignatureMethod())});
        params.add(new String[]{encode("oauth_timestamp"), encode(String.valueOf(oauthTimestamp))});
        params.add(new String[]{encode("oauth_version"), encode(oauthVersion)});
        addParams(params, formParams);
        addParams(params, queryParams);

        // Parameters are sorted by encoded name, then by encoded value.
        Collections.sort(params, (a, b) -> {
            // This compares strings, not numbers: a=10 sorts before a=2 because "1" < "2".
            int byName = a[0].compareTo(b[0]);
            return byName != 0 ? byName : a[1].compareTo(b[1]);
        });

        // Joins the pairs as name=value with '&' between them, e.g. [a,1],[b,x%20y] gives
        // "a=1&b=x%20y".
        StringBuilder normalized = new StringBuilder();
        for (String[] param : params) {
            if (normalized.length() > 0) {
                normalized.append('&');
            }
            normalized.append(param[0]).append('=').append(param[1]);
        }

        // The joined parameters are encoded again, so each '=' becomes %3D and each '&' becomes
        // %26. A method "get" becomes "GET".
        String baseString = method.toUpperCase() + "&" + encode(baseURI) + "&" + encode(normalized.toString());
        // With no token secret, the key is the encoded secret followed by a bare '&'.
        String key = encode(consumerSecret) + "&";

        try {
            Mac mac = Mac.getInstance(signatureMethod.getMacAlgorithm());
            mac.init(new SecretKeySpec(key.getBytes(OAuthConstants.UTF_8_CHARSET), signatureMethod.getMacAlgorithm()));
            byte[] signature = mac.doFinal(baseString.getBytes(OAuthConstants.UTF_8_CHARSET));
            // NO_WRAP keeps the signature on one line with no line breaks.
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Signing with " + signatureMethod.getMacAlgorithm() + " failed", e);
        }
    }

    private static void addParams(List<String[]> params, Map<String, List<String>> source) {
        // A null map adds no parameters.
        if (source == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : source.entrySet()) {
            // A name mapped to a null list is skipped, while a null value inside a list is signed
            // as an empty string.
            if (entry.getValue() == null) {
                continue;
            }
            for (String value : entry.getValue()) {
                params.add(new String[]{encode(entry.getKey()), encode(value == null ? "" : value)});
            }
        }
    }

    /**
     * Percent-encoding of RFC 3986: unreserved characters stay, a space becomes %20.
     */
    private static String encode(String value) {
        try {
            // URLEncoder does form encoding. The replacements change it as in "a b*~": URLEncoder
            // gives "a+b*%7E", and the result is "a%20b%2A~".
            return URLEncoder.encode(value, OAuthConstants.UTF_8_STRING)
                    .replace("+", "%20")
                    .replace("*", "%2A")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
