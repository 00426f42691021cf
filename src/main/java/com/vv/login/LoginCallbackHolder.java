/*
 * Holds one global LoginCallback; each set replaces the previous one, and null is allowed.
 */
package com.vv.login;

public class LoginCallbackHolder {
    public static LoginCallback callback;

    public static void setCallback(LoginCallback callback) {
        LoginCallbackHolder.callback = callback;
    }
}
