package com.drabetro.ctmediacloud.parsefunc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.CmsException;
import com.drabetro.ctmediacloud.config.ApiCode;
import com.drabetro.ctmediacloud.config.KickLineEvent;
import com.drabetro.ctmediacloud.config.TokenEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.functions.Func1;

/**
 * Turns a response body into the type the caller asked for: the whole {code, message, data} text
 * for String (the callers read code/message/data themselves), otherwise the body parsed by
 * fastjson. On the way it tells the app about the session: code 402 (login failed / kicked off)
 * posts KickLineEvent, code 401 (token to be refreshed) posts TokenEvent with the new token the
 * server sends in data (data.token, or data itself when it is text).
 */
public class ParseEntityFunc<T> implements Func1<ResponseBody, T> {
    private final Class<T> cls;

    public ParseEntityFunc(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T call(ResponseBody responseBody) {
        String body;
        try {
            body = responseBody.string();
        } catch (IOException e) {
            throw new CmsException(e);
        } finally {
            responseBody.close();
        }
        postSessionEvents(body);
        if (cls == String.class) {
            return cls.cast(body);
        }
        return JSON.parseObject(body, cls);
    }

    private static void postSessionEvents(String body) {
        JSONObject object;
        try {
            Object parsed = JSON.parse(body);
            if (!(parsed instanceof JSONObject)) {
                return;
            }
            object = (JSONObject) parsed;
        } catch (Exception e) {
            // Not JSON: the caller's own parse reports it.
            return;
        }
        int code = object.getIntValue("code");
        if (code == ApiCode.CODE_LOGIN_FAILURE) {
            EventBus.getDefault().post(new KickLineEvent());
        } else if (code == ApiCode.CODE_REFRESH_TOKEN) {
            Object data = object.get("data");
            String token = data instanceof JSONObject ? ((JSONObject) data).getString("token")
                    : data == null ? null : data.toString();
            // Later requests go out with the new token; MainActivity stores it with the user.
            CloudBlobRequest.getInstance().setToken(token);
            EventBus.getDefault().post(new TokenEvent(token));
        }
    }
}
