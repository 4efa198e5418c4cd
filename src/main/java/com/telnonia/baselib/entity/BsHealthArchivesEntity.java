/*
 * Holds a health profile: birth date, nickname, sex type, height and weight, all as strings, plus
 * two lists of condition entries. getDieases and getHomedieases never return null: when a list was
 * never set they return a fresh empty ArrayList, so callers can iterate without a check. The two
 * nested entry types implement Parcelable, each writing and reading two strings, so single entries
 * can be carried through Android Parcels, while the outer profile itself is not Parcelable.
 */
package com.telnonia.baselib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BsHealthArchivesEntity {

    private String borndate;
    private String nickname;
    private String sextype;
    /**
     * Height and weight are strings, so any arithmetic on them needs parsing by the caller.
     */
    private String height;
    private String weight;
    private List<DieasesBean> dieases;
    private List<HomedieasesBean> homedieases;


    public String getBorndate() {
        return borndate;
    }

    public void setBorndate(String borndate) {
        this.borndate = borndate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSextype() {
        return sextype;
    }

    public void setSextype(String sextype) {
        this.sextype = sextype;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    public List<HomedieasesBean> getHomedieases() {
        // While the field is null a fresh empty list is made on each call and is not stored, so
        // items added to it are lost; call setHomedieases to keep a list. Once set, the stored
        // list itself is returned and changes to it stick.
        return homedieases == null ? new ArrayList<>() : homedieases;
    }

    public List<DieasesBean> getDieases() {
        // Same rule as getHomedieases: a null field gives a new throwaway empty list on every
        // call.
        return dieases == null ? new ArrayList<>() : dieases;
    }

    public void setDieases(List<DieasesBean> dieases) {
        this.dieases = dieases;
    }

    public void setHomedieases(List<HomedieasesBean> homedieases) {
        this.homedieases = homedieases;
    }

    public static class DieasesBean implements Parcelable {

        private String name;
        private String year;

        public DieasesBean(String name, String year) {
            this.name = name;
            this.year = year;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order, name then year, must match the order the Parcel constructor reads.
            dest.writeString(this.name);
            dest.writeString(this.year);
        }

        /**
         * Needed because declaring the other constructors removes Java's implicit no-argument one.
         */
        public DieasesBean() {
        }

        protected DieasesBean(Parcel in) {
            this.name = in.readString();
            this.year = in.readString();
        }

        /**
         * Rebuilds entries through the Parcel constructor; newArray gives an array whose slots are
         * all null.
         */
        public static final Creator<DieasesBean> CREATOR = new Creator<DieasesBean>() {
            @Override
            public DieasesBean createFromParcel(Parcel source) {
                return new DieasesBean(source);
            }

            @Override
            public DieasesBean[] newArray(int size) {
                return new DieasesBean[size];
            }
        };
    }

    public static class HomedieasesBean implements Parcelable {

        private String name;
        private String relation;

        public HomedieasesBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as name then relation, the same order the Parcel constructor reads them
            // back.
            dest.writeString(this.name);
            dest.writeString(this.relation);
        }

        public HomedieasesBean(String name, String relation) {
            this.name = name;
            this.relation = relation;
        }

        protected HomedieasesBean(Parcel in) {
            this.name = in.readString();
            this.relation = in.readString();
        }

        public static final Creator<HomedieasesBean> CREATOR = new Creator<HomedieasesBean>() {
            @Override
            public HomedieasesBean createFromParcel(Parcel source) {
                return new HomedieasesBean(source);
            }

            @Override
            public HomedieasesBean[] newArray(int size) {
                return new HomedieasesBean[size];
            }
        };

    }
}
