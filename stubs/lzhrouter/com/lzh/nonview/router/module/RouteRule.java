// Stand-in for the lzh Router library (not served): a route rule naming the class a URI opens.
package com.lzh.nonview.router.module;

public class RouteRule<R extends RouteRule> {
    private final String ruleClz;

    public RouteRule(String clzName) {
        this.ruleClz = clzName;
    }

    public String getRuleClz() {
        return ruleClz;
    }
}
