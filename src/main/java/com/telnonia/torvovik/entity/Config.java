/*
 * Holds the nine endpoint strings that a config response supplies, filled by Gson from the data
 * string of a TorvovikResult. Every getter returns "" for a missing value, so callers can build
 * URLs without null checks. toString prints the raw fields, so unset values appear there as null,
 * not as "".
 */
package com.telnonia.torvovik.entity;

/**
 * Endpoint strings returned by fetchConfig, parsed from TorvovikResult.data through
 * getEntity(Config.class).
 */
public class Config {
    /**
     * Gson matches these fields by their exact names, since both Gson instances in use have no
     * naming policy. Renaming a field drops its value from parsed responses.
     */
    private String pat_register;
    private String pat_login;
    private String pat_face;
    private String pat_modify;
    private String upload_file;
    private String add_record;
    private String get_record;
    private String pat_password_reset;
    private String pat_password_set;

    /**
     * Returns "" when the key was absent or null in the response.
     */
    public String getAdd_record() {
        return add_record == null ? "" : add_record;
    }

    public String getGet_record() {
        return get_record == null ? "" : get_record;
    }

    public String getPat_face() {
        return pat_face == null ? "" : pat_face;
    }

    public String getPat_login() {
        return pat_login == null ? "" : pat_login;
    }

    public String getPat_modify() {
        return pat_modify == null ? "" : pat_modify;
    }

    public String getPat_password_reset() {
        return pat_password_reset == null ? "" : pat_password_reset;
    }

    public String getPat_password_set() {
        return pat_password_set == null ? "" : pat_password_set;
    }

    public String getPat_register() {
        return pat_register == null ? "" : pat_register;
    }

    public String getUpload_file() {
        return upload_file == null ? "" : upload_file;
    }

    public void setAdd_record(String add_record) {
        this.add_record = add_record;
    }

    public void setGet_record(String get_record) {
        this.get_record = get_record;
    }

    public void setPat_face(String pat_face) {
        this.pat_face = pat_face;
    }

    public void setPat_login(String pat_login) {
        this.pat_login = pat_login;
    }

    public void setPat_modify(String pat_modify) {
        this.pat_modify = pat_modify;
    }

    public void setPat_password_reset(String pat_password_reset) {
        this.pat_password_reset = pat_password_reset;
    }

    public void setPat_password_set(String pat_password_set) {
        this.pat_password_set = pat_password_set;
    }

    public void setPat_register(String pat_register) {
        this.pat_register = pat_register;
    }

    public void setUpload_file(String upload_file) {
        this.upload_file = upload_file;
    }

    /**
     * Reports the raw fields, so a missing entry shows as null here even though its getter returns
     * "".
     */
    @Override
    public String toString() {
        return "Config{" +
                "pat_register='" + pat_register + '\'' +
                ", pat_login='" + pat_login + '\'' +
                ", pat_face='" + pat_face + '\'' +
                ", pat_modify='" + pat_modify + '\'' +
                ", upload_file='" + upload_file + '\'' +
                ", add_record='" + add_record + '\'' +
                ", get_record='" + get_record + '\'' +
                ", pat_password_reset='" + pat_password_reset + '\'' +
                ", pat_password_set='" + pat_password_set + '\'' +
                '}';
    }
}
