/*
 * Stand-in for the desugar runtime's ThrowableExtension (a class the desugaring tool adds to
 * compiled code; no artifact). The app only calls printStackTrace, which prints the throwable as
 * Throwable.printStackTrace does.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
