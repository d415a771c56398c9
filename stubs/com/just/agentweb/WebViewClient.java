// Replacement of library AgentWeb (com.just.agentweb), written from the app's callers: its
// WebViewClient, which the app subclasses and sets on an android.webkit.WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
