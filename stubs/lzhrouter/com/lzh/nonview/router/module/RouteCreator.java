// Stand-in for the lzh Router library (not served): the source of the route tables.
package com.lzh.nonview.router.module;

import java.util.Map;

public interface RouteCreator {
    Map<String, ActivityRouteRule> createActivityRouteRules();

    Map<String, ActionRouteRule> createActionRouteRules();

    Map<String, CreatorRouteRule> createCreatorRouteRule();
}
