package com.drabetro.ctmediacloud.config;

import java.io.Serializable;

/**
 * Posted when a response asks for the token to be refreshed (ApiCode 401); token is the new one,
 * null or empty when the server sent none.
 */
public class TokenEvent implements Serializable {
    public String token;

    public TokenEvent(String token) {
        this.token = token;
    }
}
