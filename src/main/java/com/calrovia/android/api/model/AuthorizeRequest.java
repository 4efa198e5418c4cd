// Calrovia SDK authorization classes, written from their callers (com.calrovia.android.authorization.biz.network).
package com.calrovia.android.api.model;

import com.calrovia.android.api.enums.AuthorizationType;

/**
 * An immutable description of what is being authorised: a service id and version, plus whether an
 * app or a device asks. Subclasses pick the type; DeviceAuthorizeRequest always passes DEVICE.
 */
public class AuthorizeRequest {
    private final String serviceId, serviceVersion;
    private final AuthorizationType type;

    public AuthorizeRequest(String serviceId, String serviceVersion, AuthorizationType type) {
        this.serviceId = serviceId;
        this.serviceVersion = serviceVersion;
        this.type = type;
    }

    public String getServiceId() { return serviceId; }
    public String getServiceVersion() { return serviceVersion; }
    public AuthorizationType getType() { return type; }
}
