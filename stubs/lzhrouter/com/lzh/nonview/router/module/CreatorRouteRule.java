// Stand-in for the lzh Router library (not served): a rule that creates an object.
package com.lzh.nonview.router.module;

public class CreatorRouteRule extends RouteRule<CreatorRouteRule> {
    public CreatorRouteRule(String clzName) {
        super(clzName);
    }
}
