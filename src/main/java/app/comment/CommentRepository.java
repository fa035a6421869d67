/*
 * Builds request paths and JSON bodies for listing comments, listing replies, starring and
 * posting. Each request goes to CloudBlobRequest, and the raw response string is relayed to a
 * CommentCallback. Every call picks a guzzle or peony path prefix from isGuzzle. Success and
 * failure both go to the same onResult, so callers must parse the string to tell the two apart.
 * One shared instance is handed out by getInstance, and it keeps the Context from its first
 * caller.
 */
package app.comment;

import android.content.Context;
import android.text.TextUtils;

import app.api.captcha.CallbackSubscriber;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import java.io.File;

public class CommentRepository {
    public Context context;
    public static CommentRepository instance;
    public CommentRepository(Context context) {
        this.context = context;
    }
    /**
     * Lazily creates the shared instance on first call; later calls ignore their context argument
     * and return the instance built with the first one.
     */
    public static CommentRepository getInstance(Context context) {
        if (instance == null) instance = new CommentRepository(context);
        return instance;
    }
    public interface CommentCallback {
        void onResult(String result);
    }
    public void getComments(boolean isGuzzle, String gid, int page, int size, CommentCallback callback) {
        // With isGuzzle true and gid "42", the path becomes /guzzle/v1/comment/42. Page and size
        // are sent as pageindex and pagesize.
        String sPath = isGuzzle ? "/guzzle/v1/comment" : "/peony/v1/comment";
        sPath += "/" + gid;
        Params params = new Params();
        params.put("pageindex", page);
        params.put("pagesize", size);
        CloudBlobRequest.getInstance().getData(sPath, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }
            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }
    public void getCommentReplies(boolean isGuzzle, String gid, String parentId, int page, int size, CommentCallback callback) {
        String sPath = isGuzzle ? "/guzzle/v1/comment" : "/peony/v1/comment";
        // On Android, File.separatorChar is '/'. So with isGuzzle false, gid "42" and parentId
        // "7", the path becomes /peony/v1/comment/42/7.
        sPath = sPath + File.separatorChar + gid + File.separatorChar + parentId;
        Params params = new Params();
        params.put("pageindex", page);
        params.put("pagesize", size);
        CloudBlobRequest.getInstance().getData(sPath, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }
            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }
    public void starComment(boolean isGuzzle, boolean isStar, String gid, String mediaId, CommentCallback callback) {
        String url = isGuzzle ? "/guzzle/v1/star" : "/peony/v1/star";
        JSONObject entity = new JSONObject();
        // isStar true sends star 1 and false sends star 2. type 2 is always sent alongside.
        if (isStar) {
            entity.put("star", 1);
        } else {
            entity.put("star", 2);
        }
        entity.put("type", 2);
        // The gid argument is sent as comment_id, so callers pass the comment's id here.
        entity.put("comment_id", gid);
        entity.put("media_id", mediaId);
        CloudBlobRequest.getInstance().postJsonData(url, entity.toJSONString(), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }
            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }
    public void publishComment(boolean isGuzzle, String gid, String parentId, int commentType, String content, String mediaId, CommentCallback callback) {
        String url = isGuzzle ? "/guzzle/v1/comment" : "/peony/v1/comment";
        JSONObject entity = new JSONObject();
        // parent_id is included only when parentId is non-empty, so a top-level comment omits it.
        if (!TextUtils.isEmpty(parentId))
            entity.put("parent_id", parentId);
        // A non-empty mediaId is sent under the key content_type.
        if (!TextUtils.isEmpty(mediaId))
            entity.put("content_type", mediaId);
        entity.put("comment_type", commentType);
        entity.put("content", content);
        // gid is passed to postData as its own argument rather than inside the JSON body.
        CloudBlobRequest.getInstance().postData(url, entity.toJSONString(), gid, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }
            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }
}
