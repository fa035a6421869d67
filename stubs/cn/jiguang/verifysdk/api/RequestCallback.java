// Stand-in for the JVerification SDK's RequestCallback (not served): the answer to a request, a
// code and a result.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {

    void onResult(int code, T result);
}
