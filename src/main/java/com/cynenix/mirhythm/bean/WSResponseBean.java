package com.cynenix.mirhythm.bean;

/**
 * One {@code <root>} reply of the SOAP service; XmlObjectParser sets each field from the child tag of the same name.
 */
public class WSResponseBean {
    private int code;
    private String msg;
    private String ftpuserid;
    private String ftppwd;
    private String ftpip;
    private String TransportMode;
    private String timeLimit;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public FtpInfosBean getFTP() {
        return new FtpInfosBean(ftpuserid, ftppwd, ftpip, TransportMode);
    }
}
