package com.velvinix.gbs;

/**
 * One captured exchange: the request's method, URL and body, and the response body.
 */
public class GbsParam {
    public String method;
    public String url;
    public String requestBody;
    public String responseBody;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }
}
