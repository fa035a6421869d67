// Stand-in for the JPush SDK's NotificationMessage (not served): a push notification; the app reads
// the extras sent with it (a JSON text).
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;
}
