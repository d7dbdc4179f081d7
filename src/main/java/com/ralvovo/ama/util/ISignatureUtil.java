package com.ralvovo.ama.util;

/**
 * The signing certificate of the installed app, and whether it is the expected one.
 */
public interface ISignatureUtil {

    String getCurrentSignatureSHA();

    int getCurrentSignatureHashCode();

    boolean isSignatureValid();
}
