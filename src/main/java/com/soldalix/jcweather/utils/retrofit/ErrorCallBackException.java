/*
 * Carries a failed server reply as an IOException, which a Retrofit converter may throw, and keeps
 * the raw JSON for the caller to inspect.
 */
package com.soldalix.jcweather.utils.retrofit;

import java.io.IOException;

/**
 * Description: 服务器返回了失败的回调码，message为CommonUtils.REQUEST_ERROR_CALLBACK，jsonContent为返回的JSON
 */
public class ErrorCallBackException extends IOException {
    private final String jsonContent;

    public ErrorCallBackException(String message, String jsonContent) {
        super(message);
        this.jsonContent = jsonContent;
    }

    public String getJsonContent() {
        return jsonContent;
    }
}
