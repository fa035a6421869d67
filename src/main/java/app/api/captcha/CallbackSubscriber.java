/*
 * Adapts the network library's subscriber so callers get failures as one message string. It checks
 * the network before a request starts and turns each thrown error into text for the abstract
 * onFailure(String), which each API class here implements alongside onSuccess.
 */
package app.api.captcha;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.drabetro.common.NetworkUtil;
import com.drabetro.ctmediacloud.base.BaseSubscriber;
import com.drabetro.ctmediacloud.base.CmsException;
import com.pdmi.studio.newmedia.people.video.R;

public abstract class CallbackSubscriber <T> extends BaseSubscriber<T> {

    public CallbackSubscriber(Context context) {
        // Only the application context is kept, not the passed one.
        mApplicationContext = context.getApplicationContext();
    }

    public abstract void onFailure(String _errorInfo);

    @Override
    public void onStart() {
        super.onStart();
        // With no context the subscriber completes at once; with no network it shows a long toast
        // and also completes.
        if (mApplicationContext == null) {
            onCompleted();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(mApplicationContext)) {
            Toast.makeText(mApplicationContext, R.string.nonet, Toast.LENGTH_LONG).show();
            onCompleted();
        }
    }

    @Override
    public void onFailure(Throwable _e) {
        // A parse error becomes a fixed resource message, and a CmsException reports the message
        // of the throwable it wraps. Anything else reports its own message, which Throwable allows
        // to be null.
        if (_e instanceof JSONException) {
            onFailure(mApplicationContext.getString(R.string.parsefail));
        } else if (_e instanceof CmsException) {
            onFailure(((CmsException) _e).getThrowable().getMessage());
        } else {
            onFailure(_e.getMessage());
        }
    }

}
