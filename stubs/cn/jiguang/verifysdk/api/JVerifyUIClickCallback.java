// Stand-in for the JVerification SDK's JVerifyUIClickCallback (not served): a click on a view the
// app added to the auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
