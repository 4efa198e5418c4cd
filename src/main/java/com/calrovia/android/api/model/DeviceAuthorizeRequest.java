// Calrovia SDK authorization classes, written from their callers (com.calrovia.android.authorization.biz.network).
package com.calrovia.android.api.model;

import com.calrovia.android.api.enums.AuthorizationType;

/**
 * The device form of AuthorizeRequest, with the type fixed at DEVICE.
 * LsBleManager.addMeasureDevice builds one with the scale's MAC and its model string, which may
 * still be null.
 */
public class DeviceAuthorizeRequest extends AuthorizeRequest {
    private final String mac, model;

    public DeviceAuthorizeRequest(String serviceId, String serviceVersion, String mac, String model) {
        super(serviceId, serviceVersion, AuthorizationType.DEVICE);
        this.mac = mac;
        this.model = model;
    }

    public String getMac() { return mac; }
    public String getModel() { return model; }
}
