/*
 * Common fields of a backend response. T.isSuccess treats a code of 200 as success, and TPost
 * treats 401 as an invalid token.
 */
package com.velnono.mobile.client;

import java.io.Serializable;

/**
 * 统一接口父类
 *
 */
public class TResult implements Serializable {
    public int code;
    public String message;
}
