/*
 * Builds a cache key from the request URL, appending a bracketed MD5 hex of the serialized body
 * when the body can be serialized, and putting a tenant tag from the headers in front.
 */
package com.ralvovo.ama.http;

import com.ralvovo.ama.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class DefaultCacheKeyGenerator implements CacheKeyGenerator {
    @Override
    public String generateKey(String urlString, Object data, Map<String, String> headers) {
        // A null body leaves the URL as it is, so body-less requests to the same URL share one
        // key.
        if (data != null) {
            if (data instanceof Serializable) {
                try {
                    ByteArrayOutputStream boas = new ByteArrayOutputStream();
                    ObjectOutputStream oos = new ObjectOutputStream(boas);
                    oos.writeObject(data);
                    oos.close();

                    urlString = urlString + "[" + md5(boas.toByteArray()) + "]";
                } catch (Exception e) {
                    urlString = urlString + "[" + System.currentTimeMillis() + "]";
                }
            } else {
                // A body that is not Serializable, or fails to serialize, gets the current time in
                // milliseconds instead, so its key differs between calls made in different
                // milliseconds.
                urlString = urlString + "[" + System.currentTimeMillis() + "]";
            }
        }

        // The headers map must not be null. With tenant "7" and URL "/a", the key becomes
        // "[tid=7]/a".
        String tenantId = headers.get(DefaultHeaderProvider.HEADER_TENANT_ID);
        if (!StringUtil.isEmpty(tenantId)) {
            urlString = "[tid=" + tenantId + "]" + urlString;
        }

        return urlString;
    }

    private String md5(byte[] input) {
        //返回字符串
        String returnStr;

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(input);
            byte[] byteArray = md5.digest();
            StringBuffer md5StrBuff = new StringBuffer();
            for (int i = 0; i < byteArray.length; i++) {
                // 将整数转换为十六进制形式的字符串
                String hex = Integer.toHexString(byteArray[i] & 0xFF);
                // The mask turns the signed byte into 0..255, and the padding turns 0x0A from "a"
                // into "0a", so each of the 16 digest bytes gives two characters and the result is
                // 32 hex characters.
                while (hex.length() < 2) {
                    hex = '0' + hex;
                }
                md5StrBuff.append(hex);
            }
            returnStr = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            returnStr = "" + System.currentTimeMillis();
        }
        return returnStr;
    }
}
