// Stand-in for AgentWeb (not served): the navigation client the caller hands in, over Android's own.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
