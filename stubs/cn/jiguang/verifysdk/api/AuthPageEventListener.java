// Stand-in for the JVerification SDK's AuthPageEventListener (not served): events of the auth page
// (such as the agreement box being ticked).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
