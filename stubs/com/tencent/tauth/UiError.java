// Plain stand-in for the QQ sign-in service (com.tencent.tauth): a sign-in error.
package com.tencent.tauth;

public class UiError {
}
