package com.drabetro.ctmediacloud;

import rx.Subscription;

/**
 * Handle of one running CloudBlobRequest call.
 */
public class OpenCmsClient {
    private final Subscription subscription;

    public OpenCmsClient(Subscription subscription) {
        this.subscription = subscription;
    }
}
