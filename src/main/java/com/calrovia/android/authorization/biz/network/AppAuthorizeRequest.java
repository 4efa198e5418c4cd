/*
 * Builds the parameters for the app authorization call sent to /rbac-web/auth/app, whose reply is
 * read as AppAuthorizeResponse. The constructor copies each value from the AuthorizeRequest into a
 * field and also registers it with the base request under a key of the same name. The result is
 * that the kept fields and the sent parameters hold the same values.
 */
package com.calrovia.android.authorization.biz.network;

import com.calrovia.android.api.callback.AuthorizationCallback;
import com.calrovia.android.api.enums.AuthorizationType;
import com.calrovia.android.api.model.AuthorizeRequest;
import com.calrovia.android.api.model.DeviceAuthorizeRequest;
import com.calrovia.weidong.lzsimplenetlibs.base.BaseRequest;

public final class AppAuthorizeRequest extends BaseRequest {
    private String artifactId;
    private String appId;

    private String serviceId;

    private String serviceVersion;

    public AuthorizationType type;

    public String mac;

    private String model;
    public AuthorizationCallback callback;

    public AppAuthorizeRequest(AuthorizeRequest authorizeRequest, String appId, String artifactId) {
        this.artifactId = artifactId;
        super.addStringValue("artifactId", artifactId);
        this.appId = appId;
        super.addStringValue("appId", appId);
        this.serviceId = authorizeRequest.getServiceId();
        super.addStringValue("serviceId", this.serviceId);
        this.serviceVersion = authorizeRequest.getServiceVersion();
        super.addStringValue("serviceVersion", this.serviceVersion);
        this.type = authorizeRequest.getType();
        // Only a DEVICE request carries mac and model. The cast assumes a DEVICE type always
        // arrives as a DeviceAuthorizeRequest, and any other class there throws
        // ClassCastException. For every other type, mac and model stay null and neither key is
        // added.
        if (authorizeRequest.getType() == AuthorizationType.DEVICE) {
            DeviceAuthorizeRequest deviceAuthorizeRequest = (DeviceAuthorizeRequest) authorizeRequest;
            this.mac = deviceAuthorizeRequest.getMac();
            super.addStringValue("mac", this.mac);
            this.model = deviceAuthorizeRequest.getModel();
            super.addStringValue("model", this.model);
        }
        super.addIntValue("platform", 2);
    }

    @Override
    public final String getResponseClassName() {
        return AppAuthorizeResponse.class.getName();
    }

    @Override
    public final String getUrlWithoutProtocol() {
        return "/rbac-web/auth/app";
    }
}
