// Plain stand-in for the QQ sign-in service (com.tencent.tauth): the sign-in listener the app extends.
package com.tencent.tauth;

public class DefaultUiListener {
    public void onComplete(Object response) {
    }

    public void onError(UiError error) {
    }
}
