/*
 * Holds the UTF-8 charset name and its Charset object as shared constants.
 */
package com.belvalia.map.here.signature;

import java.nio.charset.Charset;

public class OAuthConstants {
    public static final String UTF_8_STRING = "UTF-8";
    public static final Charset UTF_8_CHARSET = Charset.forName(UTF_8_STRING);

}
