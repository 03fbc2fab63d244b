/*
 * Sends form POST requests through one shared asynchronous HTTP client; the reply reaches the
 * given handler later.
 */
package com.lorsatix.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class RESTHelper {

    /**
     * One client for the whole process, shared by every caller.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        client.post(url, params, responseHandler);
    }
}
