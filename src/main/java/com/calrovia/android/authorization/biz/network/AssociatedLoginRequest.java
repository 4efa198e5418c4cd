/*
 * Describes the associated-business login call: its path, AssociatedLoginResponse as the reply
 * class, and the tenant, subscription and associated ids taken from an AuthAccountRequest.
 */
package com.calrovia.android.authorization.biz.network;

import com.calrovia.android.api.model.AuthAccountRequest;
import com.calrovia.weidong.lzsimplenetlibs.base.BaseRequest;

public final class AssociatedLoginRequest extends BaseRequest {
    /**
     * Sets no request method and adds no parameters; only the other constructor fills the request.
     */
    public AssociatedLoginRequest() {
    }

    public AssociatedLoginRequest(AuthAccountRequest authAccountRequest) {
        super.setRequestMethod("POST");
        super.addIntValue("tenantId", authAccountRequest.getTenantId());
        super.addIntValue("subscriptionId", authAccountRequest.getSubscriptionId());
        super.addStringValue("associatedId", authAccountRequest.getAssociatedId());
    }

    @Override
    public final String getResponseClassName() {
        return AssociatedLoginResponse.class.getName();
    }

    @Override
    public final String getUrlWithoutProtocol() {
        return "/sessions_service/associatedBusiness/login";
    }
}
