/*
 * Hands out one DataProvider per device from a single lazily created registry, keyed by the
 * device's hashCode. getProvider creates a provider on first request and returns that same one
 * afterwards; release clears its listeners and data and drops the entry, so a later getProvider
 * for that device gets a new, empty provider.
 */
package com.torvovik.device;

import android.util.SparseArray;

class DeviceProviderRegistry {
    private final SparseArray<DataProvider> providers = new SparseArray<>();
    private static DeviceProviderRegistry instance;

    private DeviceProviderRegistry(){
    }

    public static DeviceProviderRegistry getInstance(){
        if (instance == null) {
            synchronized (DeviceProviderRegistry.class) {
                if (instance == null) {
                    instance = new DeviceProviderRegistry();
                }
            }
        }
        return instance;
    }

    public void release(TorvovikDevice dev){
        // Devices with equal hashCode values land in one slot and so share one provider.
        DataProvider provider = providers.get(dev.hashCode());
        if (provider != null){
            provider.clearListeners();
            provider.clearData();
        }
        providers.remove(dev.hashCode());
    }

    public DataProvider getProvider(TorvovikDevice dev){
        DataProvider provider = providers.get(dev.hashCode());
        if (provider == null){
            provider = new DataProvider();
            providers.put(dev.hashCode(), provider);
        }
        return provider;
    }
}
