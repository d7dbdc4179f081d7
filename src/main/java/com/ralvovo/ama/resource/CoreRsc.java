/*
 * Builds absolute server URLs for REST calls by joining the server address from
 * CurrentStatePreference with segments that subclasses supply through getRestDwebPath and
 * getServiceDwebContextPath. It also hands out the shared HTTP client and proxy singletons that
 * subclasses send their requests through. Function paths take the form
 * root/restDwebPath/demoPath/path, and the member, suggest and approver helpers add fixed segments
 * such as the field name and sort type. The suggest helpers also append a query parameter.
 */
package com.ralvovo.ama.resource;

import android.content.Context;

import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.http.SkyOkHttpProxy;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Locale;

public abstract class CoreRsc {

    protected final Context context;

    public CoreRsc(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return this.context;
    }

    /**
     * Read on every call and not cached, so a changed server address applies to the next path
     * built.
     */
    public String getServerRootPath() {
        return CurrentStatePreference.getServerAddr();
    }

    abstract protected String getRestDwebPath();

    abstract protected String getServiceDwebContextPath();

    abstract protected String getSystemCode();

    /**
     * Example: with root R, restDwebPath "accdweb/api/dweb" and path "demo/list", this gives
     * "R/accdweb/api/dweb/demo/list".
     */
    private String makeAbsoluteFunctionPath(String path) {
        final String restDwebPath = getRestDwebPath();
        return String.format(Locale.US, "%1$s/%2$s/%3$s", getServerRootPath(), restDwebPath, path);
    }

    protected String makeAbsoluteFunctionPath(String demoPath, String path) {
        return makeAbsoluteFunctionPath(demoPath + "/" + path);
    }

    /**
     * String.replace removes every occurrence of "Ebo" from the simple name, so OrderEbo becomes
     * Order. That entity name is inserted between the rest path and demoPath, giving
     * R/restDwebPath/Order/demoPath/path.
     */
    protected String makeAbsoluteFunctionPath(String demoPath, String path, Class<?> entityClass) {
        final String restDwebPath = getRestDwebPath();
        final String entityName = entityClass.getSimpleName().replace("Ebo", "");
        return MessageFormat.format("{0}/{1}/{2}/{3}/{4}", getServerRootPath(), restDwebPath, entityName, demoPath, path);
    }

    protected String makeAbsoluteSvcDwebApiPath(String apiPath) {
        final String serviceDwebContextPath = getServiceDwebContextPath();
        return MessageFormat.format("{0}/{1}/api/{2}", getServerRootPath(), serviceDwebContextPath, apiPath);
    }

    protected String makeAbsoluteAccDwebApiPath(String apiPath) {
        return MessageFormat.format("{0}/accdweb/api/{1}", getServerRootPath(), apiPath);
    }

    protected String makeSvcDwebApiPath(String serviceCode, String apiPath) {
        // The service code is lowercased with Locale.US, so device locale rules such as the
        // Turkish dotless i cannot change it. "dweb" is then added to it, so "BDD" with "x/y"
        // gives "R/bdddweb/api/x/y".
        return MessageFormat.format("{0}/{1}dweb/api/{2}", getServerRootPath(), serviceCode.toLowerCase(Locale.US), apiPath);
    }

    protected String makeMemberMenuPath(String demoPath, String pageId, String fieldName, SortTypeEnum sortType) {
        return this.makeAbsoluteFunctionPath(demoPath, pageId + "/" + fieldName + "/" + "member/menu" + "/" + sortType);
    }

    protected String makeMemberSuggestPath(String demoPath, String pageId, String fieldName, SortTypeEnum sortType, String query) {
        String suggestPath = this.makeAbsoluteFunctionPath(demoPath, pageId + "/" + fieldName + "/" + "member/suggest" + "/" + sortType);
        try {
            // Only a non-empty query is URL-encoded; an empty one is appended as it is after
            // "?query=".
            suggestPath += "?query=" + (!StringUtil.isEmpty(query) ? URLEncoder.encode(query, "UTF-8") : query);
        } catch (UnsupportedEncodingException e) {

            // The JVM is required to support UTF-8, so this only turns the checked exception into
            // an unchecked one.
            throw new RuntimeException(e);
        }
        return suggestPath;
    }

    protected String makeSuggestPath(String demoPath, String pageId, String fieldName, SortTypeEnum sortType, String query) {
        // Differs from makeMemberSuggestPath by the "fk" segment before the field name and the
        // bare "suggest" segment after it.
        String suggestPath = this.makeAbsoluteFunctionPath(demoPath, pageId + "/" + "fk" + "/" + fieldName + "/" + "suggest" + "/" + sortType);
        try {
            suggestPath += "?query=" + (!StringUtil.isEmpty(query) ? URLEncoder.encode(query, "UTF-8") : query);
        } catch (UnsupportedEncodingException e) {

            throw new RuntimeException(e);
        }
        return suggestPath;
    }

    protected String makeEformApproverListPath(String demoPath, String pageId, String fieldName, SortTypeEnum sortType) {
        return this.makeAbsoluteFunctionPath(demoPath, pageId + "/" + fieldName + "/" + "approver" + "/" + sortType);
    }

    /**
     * The query comes before sortType in this signature, unlike makeMemberSuggestPath and
     * makeSuggestPath.
     */
    protected String makeEformSuggestApproverPath(String demoPath, String pageId, String fieldName, String query, SortTypeEnum sortType) {
        String suggestPath = this.makeAbsoluteFunctionPath(demoPath, pageId + "/" + fieldName + "/" + "approver/suggest" + "/" + sortType);
        try {
            suggestPath += "?query=" + (!StringUtil.isEmpty(query) ? URLEncoder.encode(query, "UTF-8") : query);
        } catch (UnsupportedEncodingException e) {

            throw new RuntimeException(e);
        }
        return suggestPath;
    }

    /**
     * Example: a null pageId with action "save" gives ".../demo/save/", while pageId "CreateOrder"
     * gives ".../demo/saveFromCreateOrder/". The trailing slash lets SdtRsc append key segments
     * directly.
     */
    protected String makeResourcePath(String demoPath, String pageId, String actionPath) {
        if (pageId == null) {
            return this.makeAbsoluteFunctionPath(demoPath, actionPath + "/");
        } else
            return this.makeAbsoluteFunctionPath(demoPath, actionPath + "From" + pageId + "/");
    }

    protected String makeRestApiPath(String demoPath, String apiPath) {
        return this.makeAbsoluteFunctionPath(demoPath, apiPath);
    }

    protected String makeRestApiPath(String path, String suffix, Object... params) {
        String pathStr = makeRestApiPath(path, suffix);
        // Each non-null param becomes its own segment via toString and nulls are skipped, so later
        // values shift left. For example, params (1, null, "x") add "/1/x".
        for (Object p : params) {
            if (p != null)
                pathStr += "/" + p.toString();
        }

        return pathStr;
    }

    /**
     * Every CoreRsc instance shares this one client instance and the proxy below.
     */
    private final SkyOkHttpClient okHttpClient = SkyOkHttpClient.INSTANCE;

    public SkyOkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    private final SkyOkHttpProxy okHttpProxy = SkyOkHttpProxy.INSTANCE;

    public SkyOkHttpProxy getOkHttpProxy() {
        return this.okHttpProxy;
    }
}
