/*
 * Instances are made only through the getInstance_ factories. They store a context and,
 * optionally, a root fragment, then run the init_ hook. rebind swaps the context and runs init_
 * again.
 */
package com.cydador.acc.android.authentication;

import android.content.Context;

public final class AuthenticatorUtils_ extends AuthenticatorUtils {
    private Context context_;
    /**
     * Set only by the two-argument factory; rebind leaves it as it was.
     */
    private Object rootFragment_;

    private AuthenticatorUtils_(Context context) {
            context_ = context;
            init_();
    }

    private AuthenticatorUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static AuthenticatorUtils_ getInstance_(Context context) {
        return new AuthenticatorUtils_(context);
    }

    public static AuthenticatorUtils_ getInstance_(Context context, Object rootFragment) {
        return new AuthenticatorUtils_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Has no body, so construction and rebind only store their arguments.
     */
    private void init_() {
    }

}
