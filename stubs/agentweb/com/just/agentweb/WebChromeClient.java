// Stand-in for AgentWeb (not served): the page-event client the caller hands in, over Android's own.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
