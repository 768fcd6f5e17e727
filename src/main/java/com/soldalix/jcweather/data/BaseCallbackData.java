/*
 * Gson fills both fields from the reply; only code is read back, through getCode.
 */
package com.soldalix.jcweather.data;

/**
 * Description: 应用服务器接口的返回数据，code为CommonUtils.CALLBACK_SUCCESS时成功，否则message为错误信息
 */
public class BaseCallbackData {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }
}
