package com.drabetro.ctmediacloud.base;

/**
 * Carries a failure met while a response was read, through the Rx chain to the subscriber;
 * CallbackSubscriber reports the wrapped throwable's message.
 */
public class CmsException extends RuntimeException {
    private final Throwable throwable;

    public CmsException(Throwable throwable) {
        super(throwable);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
