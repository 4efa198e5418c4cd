package com.telnonia.torvovik.entity;

/**
 * Body of uploadcardecgreport: the address of the report.
 */
public class TorvovikUploadEntity {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
