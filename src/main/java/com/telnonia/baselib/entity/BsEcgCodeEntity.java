/*
 * Models a response that extends BaseEntity with one DataBean payload. DataBean groups an int
 * count field, a nested UserBean, a play flag, one code string and a list of EcgCodeEntity items.
 * Its getters return the stored references as they are, so a list that was never set stays null.
 * Only EcgCodeEntity implements Parcelable, so single code records can be passed through Android
 * Parcels while DataBean and UserBean cannot.
 */
package com.telnonia.baselib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BsEcgCodeEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int avaliable;
        private UserBean user;
        private boolean canPlay;
        private String ecgCode;
        /**
         * The getter returns this list itself, not a copy, and gives null when it was never set,
         * so callers that iterate must check for null first.
         */
        private ArrayList<EcgCodeEntity> ecgCodes;

        public int getAvaliable() {
            return avaliable;
        }

        public void setAvaliable(int avaliable) {
            this.avaliable = avaliable;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public boolean isCanPlay() {
            return canPlay;
        }

        public void setCanPlay(boolean canPlay) {
            this.canPlay = canPlay;
        }

        public String getEcgCode() {
            return ecgCode;
        }

        public void setEcgCode(String ecgCode) {
            this.ecgCode = ecgCode;
        }

        public ArrayList<EcgCodeEntity> getEcgCodes() {
            return ecgCodes;
        }

        public void setEcgCodes(ArrayList<EcgCodeEntity> ecgCodes) {
            this.ecgCodes = ecgCodes;
        }

        /**
         * Plain holder of user text fields, all null until set; its ecgCode is stored separately
         * from the ecgCode on DataBean.
         */
        public static class UserBean {

            private String birthday;
            private String nameShow;
            private String genderName;
            private String phone;
            private String ecgCode;
            private String name;

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getNameShow() {
                return nameShow;
            }

            public void setNameShow(String nameShow) {
                this.nameShow = nameShow;
            }

            public String getGenderName() {
                return genderName;
            }

            public void setGenderName(String genderName) {
                this.genderName = genderName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEcgCode() {
                return ecgCode;
            }

            public void setEcgCode(String ecgCode) {
                this.ecgCode = ecgCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class EcgCodeEntity implements Parcelable {

            private int id;
            private String userId;
            private String ecgCode;
            private String ecgExpireTime;
            private String dateCreateShow;

            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
             * this explicit one is what lets code build an empty record and fill it through
             * setters.
             */
            public EcgCodeEntity(){

            }

            public String getDateCreateShow() {
                return dateCreateShow;
            }

            public void setDateCreateShow(String dateCreateShow) {
                this.dateCreateShow = dateCreateShow;
            }

            public String getEcgCode() {
                return ecgCode;
            }

            public void setEcgCode(String ecgCode) {
                this.ecgCode = ecgCode;
            }

            public String getEcgExpireTime() {
                return ecgExpireTime;
            }

            public void setEcgExpireTime(String ecgExpireTime) {
                this.ecgExpireTime = ecgExpireTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written into the parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the five fields in a fixed order: id, userId, ecgCode, ecgExpireTime,
                // dateCreateShow. The Parcel constructor reads them back in the same order, so
                // adding or reordering a field means changing both places, or values shift into
                // the wrong fields.
                dest.writeInt(this.id);
                dest.writeString(this.userId);
                dest.writeString(this.ecgCode);
                dest.writeString(this.ecgExpireTime);
                dest.writeString(this.dateCreateShow);
            }

            protected EcgCodeEntity(Parcel in) {
                // Reads in exactly the order writeToParcel wrote; readString returns null where a
                // null string was written, so null fields survive the round trip.
                this.id = in.readInt();
                this.userId = in.readString();
                this.ecgCode = in.readString();
                this.ecgExpireTime = in.readString();
                this.dateCreateShow = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to rebuild instances; createFromParcel
             * delegates to the Parcel constructor, and newArray allocates an array of the
             * requested size with every slot null.
             */
            public static final Creator<EcgCodeEntity> CREATOR = new Creator<EcgCodeEntity>() {
                @Override
                public EcgCodeEntity createFromParcel(Parcel source) {
                    return new EcgCodeEntity(source);
                }

                @Override
                public EcgCodeEntity[] newArray(int size) {
                    return new EcgCodeEntity[size];
                }
            };
        }
    }
}
