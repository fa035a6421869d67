// Stand-in for the JVerification SDK's PreLoginListener (not served): the answer to a pre-login.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {

    void onResult(int code, String content);
}
