/*
 * Wraps a CloseableHttpResponse and reads its whole body into a string when the object is built.
 * Every other response method is forwarded to the wrapped object unchanged. A failure while
 * reading the body is kept instead of being thrown from the constructor, and getJsonRsp rethrows
 * it each time it is called. Since the body stream has already been used up, callers should read
 * the body through getJsonRsp, not getEntity. They must still call close to free the underlying
 * response.
 */
package com.ralvovo.ama.http;

import java.io.IOException;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class ContentParsedHttpResponse implements CloseableHttpResponse {
    /**
     * Passed to EntityUtils.toString as the default charset, which is used only when the entity's
     * content type names no charset.
     */
    private static final String UTF_8 = "UTF-8";
    /**
     * Non-null only when reading the body failed; jsonRsp is then left null.
     */
    private Throwable throwableWhenParseContent;
    private String jsonRsp;
    private CloseableHttpResponse httpRsp;

    public ContentParsedHttpResponse(CloseableHttpResponse httpRsp) {
        this.httpRsp = httpRsp;
        try {
            // A response without an entity leaves jsonRsp null and records no error, so
            // contentParsed is false and getJsonRsp returns null.
            if (httpRsp.getEntity() != null) {
                this.jsonRsp = EntityUtils.toString(httpRsp.getEntity(), UTF_8);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            this.throwableWhenParseContent = t;
        }
    }

    /**
     * False both when there was no body and when reading it failed. Use getJsonRsp to tell the two
     * apart.
     */
    public boolean contentParsed() {
        return jsonRsp != null;
    }

    /**
     * Rethrows the stored failure each time. ParseException and IOException keep their own types,
     * and any other Throwable is wrapped in RuntimeException. For example, an IOException raised
     * while the body was being read is thrown again here rather than a null being returned.
     */
    public String getJsonRsp() throws IOException, ParseException {
        if (throwableWhenParseContent != null) {
            if (throwableWhenParseContent instanceof ParseException) {
                throw (ParseException) throwableWhenParseContent;
            } else if (throwableWhenParseContent instanceof IOException) {
                throw (IOException) throwableWhenParseContent;
            } else {
                throw new RuntimeException(throwableWhenParseContent);
            }
        }
        return jsonRsp;
    }

    /**
     * Closes the wrapped response. The body string read earlier stays available afterwards.
     */
    public void close() throws IOException {
        httpRsp.close();
    }

    /**
     * From here on every method just forwards to the wrapped response.
     */
    public StatusLine getStatusLine() {
        return httpRsp.getStatusLine();
    }

    public void setStatusLine(StatusLine statusline) {
        httpRsp.setStatusLine(statusline);
    }

    public void setStatusLine(ProtocolVersion ver, int code) {
        httpRsp.setStatusLine(ver, code);
    }

    public void setStatusLine(ProtocolVersion ver, int code, String reason) {
        httpRsp.setStatusLine(ver, code, reason);
    }

    public void setStatusCode(int code) throws IllegalStateException {
        httpRsp.setStatusCode(code);
    }

    public void setReasonPhrase(String reason) throws IllegalStateException {
        httpRsp.setReasonPhrase(reason);
    }

    /**
     * Returns the original entity, whose content stream was already read by the constructor.
     */
    public HttpEntity getEntity() {
        return httpRsp.getEntity();
    }

    public void setEntity(HttpEntity entity) {
        httpRsp.setEntity(entity);
    }

    public Locale getLocale() {
        return httpRsp.getLocale();
    }

    public void setLocale(Locale loc) {
        httpRsp.setLocale(loc);
    }

    public ProtocolVersion getProtocolVersion() {
        return httpRsp.getProtocolVersion();
    }

    public boolean containsHeader(String name) {
        return httpRsp.containsHeader(name);
    }

    public Header[] getHeaders(String name) {
        return httpRsp.getHeaders(name);
    }

    public Header getFirstHeader(String name) {
        return httpRsp.getFirstHeader(name);
    }

    public Header getLastHeader(String name) {
        return httpRsp.getLastHeader(name);
    }

    public Header[] getAllHeaders() {
        return httpRsp.getAllHeaders();
    }

    public void addHeader(Header header) {
        httpRsp.addHeader(header);
    }

    public void addHeader(String name, String value) {
        httpRsp.addHeader(name, value);
    }

    public void setHeader(Header header) {
        httpRsp.setHeader(header);
    }

    public void setHeader(String name, String value) {
        httpRsp.setHeader(name, value);
    }

    public void setHeaders(Header[] headers) {
        httpRsp.setHeaders(headers);
    }

    public void removeHeader(Header header) {
        httpRsp.removeHeader(header);
    }

    public void removeHeaders(String name) {
        httpRsp.removeHeaders(name);
    }

    public HeaderIterator headerIterator() {
        return httpRsp.headerIterator();
    }

    public HeaderIterator headerIterator(String name) {
        return httpRsp.headerIterator(name);
    }

    public HttpParams getParams() {
        return httpRsp.getParams();
    }

    public void setParams(HttpParams params) {
        httpRsp.setParams(params);
    }
}
