/*
 * Carries the file number returned after an upload, parsed from TorvovikResult data and able to
 * cross Android components as a Parcelable. The getter maps null to "". The one-string parcel
 * layout must match between writeToParcel and the Parcel constructor.
 */
package com.telnonia.torvovik.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadResult implements Parcelable {
    public static final Creator<UploadResult> CREATOR = new Creator<UploadResult>() {
        @Override
        public UploadResult createFromParcel(Parcel source) {
            return new UploadResult(source);
        }

        @Override
        public UploadResult[] newArray(int size) {
            return new UploadResult[size];
        }
    };
    /**
     * Filled by name from the file_no key of the parsed data.
     */
    private String file_no;

    public UploadResult() {
    }

    public String getFile_no() {
        return file_no == null ? "" : file_no;
    }

    public void setFile_no(String file_no) {
        this.file_no = file_no;
    }

    @Override
    public String toString() {
        return "UploadResult{" +
                "file_no='" + file_no + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null file_no is written and read back as null, and the getter still reports "".
        dest.writeString(this.file_no);
    }

    protected UploadResult(Parcel in) {
        this.file_no = in.readString();
    }
}
