package com.drabetro.client.upload;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ProtocolException extends Exception {

    public HttpURLConnection connection;

    public ProtocolException(String msg) {
        super(msg);
    }

    public ProtocolException(String msg, HttpURLConnection conn) {
        super(msg);
        connection = conn;
    }

    /**
     * Get the connection that caused the problem.
     */
    public HttpURLConnection getCausingConnection() {
        return connection;
    }

    /**
     * Check if we should retry this request again.
     *
     * @return true if a retry should be done, false otherwise.
     */
    public boolean shouldRetry() {
        if (connection == null)
            return false;
        try {
            int code = connection.getResponseCode();
            return (code >= 500 && code < 600) || code == 423;
        } catch (IOException e) {
            return false;
        }
    }

}
