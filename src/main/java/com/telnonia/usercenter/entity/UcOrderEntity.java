/*
 * data holds one DataBean with two parts: the default delivery address and the service package
 * being bought. The package lists its equipment by name. DataBean has setters, while the address,
 * package and equipment types are read-only.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Order confirmation: the service package to buy and the user's default delivery address.
 */
public class UcOrderEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null when the response carries no default address, so check it before showing the
         * address fields.
         */
        private DefaultAdd defaultAdd;
        private ServicePackage servicePackage;

        public DefaultAdd getDefaultAdd() {
            return defaultAdd;
        }

        public void setDefaultAdd(DefaultAdd defaultAdd) {
            this.defaultAdd = defaultAdd;
        }

        public ServicePackage getServicePackage() {
            return servicePackage;
        }

        public void setServicePackage(ServicePackage servicePackage) {
            this.servicePackage = servicePackage;
        }
    }

    public static class DefaultAdd {
        private String id;
        private String receiver;
        private String mobile;
        /**
         * A String here, unlike the int of the address list, so any test of it is a string
         * comparison.
         */
        private String isDefault;
        private String location;
        private String detailAddress;

        public String getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getLocation() {
            return location;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }

    public static class ServicePackage {
        private String name;
        /**
         * A String kept exactly as sent; parse it before doing any arithmetic with it.
         */
        private String price;
        /**
         * Null when absent; each element carries only the equipment's name.
         */
        private List<Eqipment> eqipments;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public List<Eqipment> getEqipments() {
            return eqipments;
        }
    }

    public static class Eqipment {
        private String eqName;

        public String getEqName() {
            return eqName;
        }
    }
}
