// Plain stand-in for the share and WeChat-login service (com.umeng.socialize): authorisation listener, only passed along.
package com.umeng.socialize;

public interface UMAuthListener {
}
