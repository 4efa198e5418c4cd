/*
 * Carries one family-history record, a name and a relation, so Android can pass it between
 * components as a Parcelable. writeToParcel flattens both strings, and CREATOR rebuilds the object
 * through the protected Parcel constructor, reading them back in the same order.
 */
package com.telnonia.usercenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UcFamilyHistoryEntity implements Parcelable {
    private String name;
    private String relation;

    public UcFamilyHistoryEntity(String name, String relation) {
        this.name = name;
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<UcFamilyHistoryEntity> CREATOR = new Creator<UcFamilyHistoryEntity>() {
        @Override
        public UcFamilyHistoryEntity createFromParcel(Parcel in) {
            return new UcFamilyHistoryEntity(in);
        }

        @Override
        public UcFamilyHistoryEntity[] newArray(int size) {
            return new UcFamilyHistoryEntity[size];
        }
    };


    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no special objects such as file descriptors,
        // which is true while only two strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name is written before relation and the Parcel constructor reads them in that order;
        // reordering either side alone swaps the two values.
        dest.writeString(name);
        dest.writeString(relation);
    }

    protected UcFamilyHistoryEntity(Parcel in) {
        name = in.readString();
        relation = in.readString();
    }

}
