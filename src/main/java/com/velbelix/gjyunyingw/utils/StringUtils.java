package com.velbelix.gjyunyingw.utils;

/**
 * Text clean-up for article and topic bodies, which the server sends as HTML.
 */
public class StringUtils {
    /**
     * The plain text of an HTML fragment: tags dropped, common entities decoded, runs of blank space folded.
     */
    public static String clearString(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>|</p>", "\n")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
        return text.replaceAll("[ \\t\\x0B\\f\\r]+", " ").replaceAll("\\s*\\n\\s*", "\n").trim();
    }

    /**
     * An HTML body made ready for a WebView: images fit the screen width.
     */
    public static String stringFilter(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("(?i)<img", "<img style=\"max-width:100%;height:auto\"");
    }
}
