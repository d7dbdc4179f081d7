package com.ralvovo.ama.util;

/**
 * Base of the app's constant holders, such as SkyMobileConstant.
 */
public class Constants {
}
