// Stand-in for the JMessage IM SDK (not served): what a message carries.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
