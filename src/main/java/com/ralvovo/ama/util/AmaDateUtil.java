package com.ralvovo.ama.util;

/**
 * Base of the app's date helpers, such as DateUtil.
 */
public class AmaDateUtil {
}
