// Stand-in for the JVerification SDK's VerifyListener (not served): the answer to a token request
// or a sign-in: a code, its content (token or message), the carrier and the carrier's token.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator, String opToken);
}
