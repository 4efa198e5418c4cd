package com.telnonia.yywlib.growthrecord;

import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpClient;

/**
 * The /yyw/memberGrowingCare route: the growth curves and records of the logged-in member's baby.
 */
public class MemberGrowingCareActivity extends GrowingCareActivity {

    @Override
    protected void initData() {
        super.initData();
        // BaseActivity takes the service type from its direct superclass's type argument, which this class has none of.
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
    }
}
