// Calrovia SDK authorization classes, written from their callers (com.calrovia.android.authorization.biz.network).
package com.calrovia.android.api.model;

/**
 * An immutable holder of a tenant id, subscription id and associated id. All three are fixed in
 * the constructor and read back through getters, with no check on null, sign or range.
 */
public class AuthAccountRequest {
    private final int tenantId, subscriptionId;
    private final String associatedId;

    public AuthAccountRequest(int tenantId, int subscriptionId, String associatedId) {
        this.tenantId = tenantId;
        this.subscriptionId = subscriptionId;
        this.associatedId = associatedId;
    }

    public int getTenantId() { return tenantId; }
    public int getSubscriptionId() { return subscriptionId; }
    public String getAssociatedId() { return associatedId; }
}
