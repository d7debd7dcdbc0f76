/*
 * SMS send response whose captcha sits in data, inside a Code that is not Serializable.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

/**
 * 发送短信返回model
 */
public class SMSResult extends TResult {

    public Code data;

    public static class Code {
        public String captcha;
    }
}
