/*
 * Carries an FTP user id, password, host address and transport mode as plain strings, filled
 * either by the four-argument constructor or by the setters.
 */
package com.cynenix.mirhythm.bean;

/**
 * ftp信息
 */
public class FtpInfosBean {
    private String ftpuserid;
    private String ftppwd;
    private String ftpip;
    private String transportMode;
    /**
     * Leaves all four fields null until the setters run.
     */
    public FtpInfosBean() {
    }

    /**
     * Arguments come in the order user id, password, host, transport mode; the password arrives
     * under the name ppwd.
     */
    public FtpInfosBean(String ftpuserid, String ppwd, String ftpip, String TransportMode) {
        this.ftpuserid = ftpuserid;
        this.ftppwd = ppwd;
        this.ftpip = ftpip;
        this.transportMode=TransportMode;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public void setTransportMode(String transportMode) {
        this.transportMode = transportMode;
    }

    public String getFtpuserid() {
        return ftpuserid;
    }

    public void setFtpuserid(String ftpuserid) {
        this.ftpuserid = ftpuserid;
    }

    public String getFtppwd() {
        return ftppwd;
    }

    public void setFtppwd(String ftppwd) {
        this.ftppwd = ftppwd;
    }

    public String getFtpip() {
        return ftpip;
    }

    public void setFtpip(String ftpip) {
        this.ftpip = ftpip;
    }

    @Override
    public String toString() {
        return "FtpInfosBean{" +
                "ftpuserid='" + ftpuserid + '\'' +
                ", ftppwd='" + ftppwd + '\'' +
                ", ftpip='" + ftpip + '\'' +
                ", transportMode='" + transportMode + '\'' +
                '}';
    }
}
