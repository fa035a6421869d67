// Stand-in for the JPush SDK's CustomMessage (not served): a custom (in-app) push message, passed
// through to JPushMessageService.onMessage; none arrives here.
package cn.jpush.android.api;

public class CustomMessage {
}
