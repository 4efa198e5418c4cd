// Stand-in for the JMessage IM SDK (not served): the answer to a login or register call.
package cn.jpush.im.api;

public abstract class BasicCallback {

    /** status 0 means success; anything else is an error code with its description. */
    public abstract void gotResult(int status, String desc);
}
