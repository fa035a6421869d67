// Stand-in for the JPush SDK's JPushMessage (not served): the result of an alias, tag or mobile
// number operation, passed through to JPushMessageService; none arrives here.
package cn.jpush.android.api;

public class JPushMessage {
}
