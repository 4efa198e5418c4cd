package com.velbelix.gjyunyingw;

import com.velbelix.gjyunyingw.module.home.SearchActivity;
import com.velbelix.gjyunyingw.module.housewifery.HomemakingActivity;
import com.velbelix.gjyunyingw.module.scaner.ScanerActivity;
import com.mellaza.gjyyw.baoxian.BaoxianActivity;
import com.mellaza.gjyyw.baoxian.KefuActivity;
import com.mellaza.gjyyw.expert.ExpertMainActivity;
import com.mellaza.gjyyw.greenpath.GreenPathCompanyActivity;
import com.mellaza.gjyyw.greenpath.GreenPathFoodActivity;
import com.mellaza.gjyyw.greenpath.GreenPathMainActivity;
import com.mellaza.gjyyw.greenpath.GreenPathRuleActivity;
import com.mellaza.gjyyw.home.MallActivity;
import com.mellaza.gjyyw.home.ZscxActivity;
import com.mellaza.gjyyw.mengbao.MengbaoSignupActivity;
import com.mellaza.gjyyw.mengbao.MengbaoSignupSuccessActivity;
import com.mellaza.gjyyw.risk.RiskActivity;
import com.mellaza.gjyyw.video.StreamingActivity;
import com.lzh.nonview.router.module.ActionRouteRule;
import com.lzh.nonview.router.module.ActivityRouteRule;
import com.lzh.nonview.router.module.CreatorRouteRule;
import com.lzh.nonview.router.module.RouteCreator;

import java.util.HashMap;
import java.util.Map;

public class RouterRuleCreator implements RouteCreator {
    @Override
    public Map<String, ActivityRouteRule> createActivityRouteRules() {
        Map<String, ActivityRouteRule> rule = new HashMap<>();
        rule.put("gjyyw://home/zscx", new ActivityRouteRule(ZscxActivity.class));
        rule.put("gjyyw://baoxian/home", new ActivityRouteRule(BaoxianActivity.class));
        rule.put("gjyyw://greenpath/food", new ActivityRouteRule(GreenPathFoodActivity.class));
        rule.put("gjyyw://greenpath/main", new ActivityRouteRule(GreenPathMainActivity.class));
        rule.put("gjyyw://greenpath/company", new ActivityRouteRule(GreenPathCompanyActivity.class));
        rule.put("gjyyw://greenpath/rule", new ActivityRouteRule(GreenPathRuleActivity.class));
        rule.put("gjyyw://expert/main", new ActivityRouteRule(ExpertMainActivity.class));
        rule.put("gjyyw://home/search", new ActivityRouteRule(SearchActivity.class));
        rule.put("gjyyw://home/qr_scan", new ActivityRouteRule(ScanerActivity.class));
        rule.put("gjyyw://homemaking/main", new ActivityRouteRule(HomemakingActivity.class));
        // The home host carries the most routes, told apart only by path: zscx, search, qr_scan,
        // mall and streaming.
        rule.put("gjyyw://home/mall", new ActivityRouteRule(MallActivity.class));
        rule.put("gjyyw://home/streaming", new ActivityRouteRule(StreamingActivity.class));
        rule.put("gjyyw://mengbao/signup", new ActivityRouteRule(MengbaoSignupActivity.class));
        rule.put("gjyyw://mengbao/signupSuccess", new ActivityRouteRule(MengbaoSignupSuccessActivity.class));
        rule.put("gjyyw://baoxian/kefu", new ActivityRouteRule(KefuActivity.class));
        rule.put("gjyyw://risk/main", new ActivityRouteRule(RiskActivity.class));
        return rule;
    }

    @Override
    public Map<String, ActionRouteRule> createActionRouteRules() {
        // No action routes are registered. An empty map is returned, not null, so callers can
        // iterate it without a null check.
        return new HashMap<>();
    }

    @Override
    public Map<String, CreatorRouteRule> createCreatorRouteRule() {
        // Creator routes are likewise empty. The map is non-null and freshly created on each call.
        return new HashMap<>();
    }
}
