// Stand-in for the lzh Router library (not served): a rule that runs an action.
package com.lzh.nonview.router.module;

public class ActionRouteRule extends RouteRule<ActionRouteRule> {
    public ActionRouteRule(String clzName) {
        super(clzName);
    }
}
