/*
 * Holds one user profile that can cross Android component boundaries as a Parcelable. String
 * getters turn null into "", while int and float getters return the raw field. Number fields
 * default to 0 when unset. writeToParcel and the Parcel constructor must stay in lockstep: both
 * use the order id, names, birthday, mobile, email, sex, language fields, the seven int counters,
 * then face_url and face_thumb. This order differs from the declaration order.
 */
package com.telnonia.torvovik.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Account implements Parcelable {
    /**
     * Android uses this to rebuild instances and arrays from a Parcel. It delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
    private String first_name;
    private String second_name;
    /**
     * Stored and parceled as a float, unlike the int time fields below.
     */
    private float birthday;
    private String mobile;
    private String face_url;
    private String face_thumb;
    private String language_name;
    private String email;
    private int id;
    private int sex;
    private int language_id;
    private int created;
    private int oid;
    private int did;
    private int bind_type;
    private int bind_time;
    private int login_time;
    private int wallet_state;
    private int time_zone;

    /**
     * Leaves every field at its default: strings null, numbers 0.
     */
    public Account() {
    }

    public int getBind_time() {
        return bind_time;
    }

    public int getBind_type() {
        return bind_type;
    }

    public float getBirthday() {
        return birthday;
    }

    public int getCreated() {
        return created;
    }

    public int getDid() {
        return did;
    }

    /**
     * Null becomes "" here, but writeToParcel sends the raw field, so a null email survives
     * parceling as null and still reads as "".
     */
    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getFace_thumb() {
        return face_thumb == null ? "" : face_thumb;
    }

    public String getFace_url() {
        return face_url == null ? "" : face_url;
    }

    public String getFirst_name() {
        return first_name == null ? "" : first_name;
    }

    public int getId() {
        return id;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public String getLanguage_name() {
        return language_name == null ? "" : language_name;
    }

    public int getLogin_time() {
        return login_time;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public int getOid() {
        return oid;
    }

    public String getSecond_name() {
        return second_name == null ? "" : second_name;
    }

    public int getSex() {
        return sex;
    }

    public int getTime_zone() {
        return time_zone;
    }

    public int getWallet_state() {
        return wallet_state;
    }

    public void setBind_time(int bind_time) {
        this.bind_time = bind_time;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }

    public void setBirthday(float birthday) {
        this.birthday = birthday;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFace_thumb(String face_thumb) {
        this.face_thumb = face_thumb;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public void setLogin_time(int login_time) {
        this.login_time = login_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTime_zone(int time_zone) {
        this.time_zone = time_zone;
    }

    public void setWallet_state(int wallet_state) {
        this.wallet_state = wallet_state;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only plain values and no file descriptors.
        return 0;
    }

    /**
     * Adding a field means writing it here and reading it at the same position in the constructor.
     * For example, putting sex before email in only one of the two would give sex the value read
     * for email's slot and shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.first_name);
        dest.writeString(this.second_name);
        dest.writeFloat(this.birthday);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeInt(this.sex);
        dest.writeInt(this.language_id);
        dest.writeString(this.language_name);
        dest.writeInt(this.created);
        dest.writeInt(this.oid);
        dest.writeInt(this.did);
        dest.writeInt(this.bind_type);
        dest.writeInt(this.bind_time);
        dest.writeInt(this.login_time);
        dest.writeInt(this.wallet_state);
        dest.writeInt(this.time_zone);
        dest.writeString(this.face_url);
        dest.writeString(this.face_thumb);
    }

    /**
     * Reads back in exactly the write order: id first, then first_name, and so on through
     * face_thumb last.
     */
    protected Account(Parcel in) {
        this.id = in.readInt();
        this.first_name = in.readString();
        this.second_name = in.readString();
        this.birthday = in.readFloat();
        this.mobile = in.readString();
        this.email = in.readString();
        this.sex = in.readInt();
        this.language_id = in.readInt();
        this.language_name = in.readString();
        this.created = in.readInt();
        this.oid = in.readInt();
        this.did = in.readInt();
        this.bind_type = in.readInt();
        this.bind_time = in.readInt();
        this.login_time = in.readInt();
        this.wallet_state = in.readInt();
        this.time_zone = in.readInt();
        this.face_url = in.readString();
        this.face_thumb = in.readString();
    }
}
