/*
 * Loads the task center data and performs the sign-in action. Each outcome goes to a
 * TaskCenterPresenter.ResultCallback as a success flag plus either the response string or the
 * failure message. A single lazily created instance supplies its stored Context to every
 * subscriber.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.client.ui.taskcenter.TaskCenterPresenter;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class TaskCenterApi2 {
    public static TaskCenterApi2 instance = null;
    public Context context;

    public TaskCenterApi2(Context context) {
        this.context = context;
    }

    public static TaskCenterApi2 getInstance(Context context) {
        if (instance == null) {
            instance = new TaskCenterApi2(context);
        }

        return instance;
    }

    public void getTaskCenter(TaskCenterPresenter.ResultCallback callback) {
        Params params = new Params();
        // A GET with no query parameters; the response string is passed through unparsed.
        CloudBlobRequest.getInstance().getData("/peony/v1/taskcenter", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(true, data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(false, message);
            }
        });
    }

    /**
     * Sign-in posts an empty Params, so nothing in the request names the user or the task beyond
     * what the client itself adds.
     */
    public void signIn(TaskCenterPresenter.ResultCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().postData("/peony/v1/taskcenter/signin", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(true, data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(false, message);
            }
        });
    }
}
