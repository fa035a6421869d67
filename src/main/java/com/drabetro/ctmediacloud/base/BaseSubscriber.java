package com.drabetro.ctmediacloud.base;

import android.content.Context;

import rx.Subscriber;

/**
 * Subscriber of one CloudBlobRequest call: the parsed result goes to onSuccess, any error to
 * onFailure. Subclasses set mApplicationContext.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    public Context mApplicationContext;

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    /**
     * Nothing to do: the result and any error have already been handed on.
     */
    @Override
    public void onCompleted() {
    }
}
