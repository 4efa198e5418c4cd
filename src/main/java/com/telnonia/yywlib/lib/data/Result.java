package com.telnonia.yywlib.lib.data;

/**
 * The envelope of every yyw server answer: the cloudbaby services report status, success,
 * message, errorCode and goLogin; the token service reports errCode and errDesc.
 */
public class Result<T> {

    private int status;
    private boolean success;
    private String message;
    private String errorCode;
    private boolean goLogin;
    private int errCode;
    private String errDesc;
    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public boolean isGoLogin() {
        return goLogin;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    @Override
    public String toString() {
        return "Result{status=" + status + ", success=" + success + ", message='" + message
                + "', errorCode='" + errorCode + "', goLogin=" + goLogin + ", errCode=" + errCode
                + ", errDesc='" + errDesc + "', data=" + data + '}';
    }
}
