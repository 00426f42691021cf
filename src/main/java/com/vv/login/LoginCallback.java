/*
 * Hook called with the login screen and the trimmed username after a successful login.
 */
package com.vv.login;

import android.app.Activity;

public interface LoginCallback {
    void onLogin(Activity activity, String username);
}
