/*
 * Loads a country's region tree, preferring a local cache when the server's checksum matches, and
 * parses address format strings into field lists. requestData asks the server for a checksum
 * first; a match reads the cached file, while a mismatch, a missing checksum result or an
 * unreadable cache fetches from the server, whose result is cached before the listener is called.
 * Both server calls cast the context to FragmentActivity, so the helper needs one.
 */
package com.belvalia.codegen.widget.addressinput;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.codegen.utils.CgUtils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.PostalRegion;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataSourceHelper {
    /**
     * Format token for a line break; parseFormatString drops it.
     */
    private static final String NEW_LINE = "%n";
    private Context context;
    private AddressCacheManager cacheManager;

    public DataSourceHelper(Context context) {
        this.context = context;
        cacheManager = new AddressCacheManager(context);
    }

    public void requestData(final String countryCode, final String svcName, final Ids ids, final DataLoadListener dataLoadListener){
        CgUtils.checkSum(countryCode, svcName, ids, new LifecycleAwareApiCallback<Map<String, String>>((FragmentActivity)context) {
            @Override
            public void onSuccess(RestResult<Map<String, String>> result) {
                if(result != null && result.getEntity() != null) {
                    String serverCheckSum = result.getEntity().get("checkSum");
                    // The cache manager compares the server checksum with the one it holds; equal
                    // means the cached file can be used.
                    if (cacheManager.isCheckSumEqual(serverCheckSum)) {
                        loadDataFromLocal(countryCode, svcName, ids, dataLoadListener);
                    } else {
                        loadDataFromServer(countryCode, svcName, ids, dataLoadListener);
                    }
                } else {
                    loadDataFromServer(countryCode, svcName, ids, dataLoadListener);
                }
            }
        });
    }

    private void loadDataFromLocal(String countryCode, String svcName, Ids ids, DataLoadListener listener){
        PostalRegion postalRegion = cacheManager.readDataFromFile(countryCode);
        if(postalRegion != null) {
            if(listener!=null){
                listener.dataLoadingEnd(postalRegion);
            }
        } else {
            // A checksum match with no readable file falls back to the server.
            loadDataFromServer(countryCode, svcName, ids, listener);
        }
    }

    private void loadDataFromServer(final String countryCode, String svcName, Ids ids, final DataLoadListener dataLoadListener){
        CgUtils.requestAddrRegions(countryCode, svcName, ids, new LifecycleAwareApiCallback<PostalRegion>((FragmentActivity)context) {

            @Override
            public void onSuccess(RestResult<PostalRegion> result) {
                // When the server returns no region, the listener is not called.
                if(result != null && result.getEntity() != null) {
                    // Cached before notifying, so a later matching checksum can be served from the
                    // file.
                    cacheManager.writeDataToFile(result.getEntity(), countryCode);
                    if (dataLoadListener != null) {
                        dataLoadListener.dataLoadingEnd(result.getEntity());
                    }
                }
            }
        });
    }

    /**
     * E.g. "%A%n%C %S" splits into %A, %n, %C, a space and %S; the space and %n are dropped,
     * leaving the fields AddressField.of maps from 'A', 'C' and 'S', in format order. The returned
     * list is unmodifiable.
     */
    public List<AddressField> parseFormatString(final String formatString) {
        final List<AddressField> result = new ArrayList<>();
        for (String chunk : getFormatSubstrings(formatString)) {
            if (chunk.matches("%.") && !chunk.equals(NEW_LINE)) {
                result.add(AddressField.of(chunk.charAt(1)));
            }
        }
        return Collections.unmodifiableList(result);
    }

    private List<String> getFormatSubstrings(final String formatString) {
        final List<String> result = new ArrayList<>();
        // An empty format gives no substrings, so no fields.
        if (StringUtil.isEmpty(formatString)) {
            return result;
        }

        final StringBuilder plainText = new StringBuilder();
        final char[] formatChars = formatString.toCharArray();
        boolean insideFormatPattern = false;
        for (char c : formatChars) {
            // The character after a '%' always forms a two-character token with it, even when it
            // is another '%'.
            if (insideFormatPattern) {
                result.add("%" + c);
                insideFormatPattern = false;
                continue;
            } else {
                if (c == '%') {
                    // Literal text before the token is flushed first, so tokens and text keep
                    // their order.
                    if (plainText.length() > 0) {
                        result.add(plainText.toString());
                        plainText.setLength(0);
                    }
                    insideFormatPattern = true;
                    continue;
                }
            }
            plainText.append(c);
        }
        // A trailing '%' with nothing after it yields no token.
        if (plainText.length() > 0) {
            result.add(plainText.toString());
        }
        return result;
    }
}
