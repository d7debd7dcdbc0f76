/*
 * Stand-in for IUmengRegisterCallback of the Umeng push SDK: the answer to PushAgent.register.
 * The PushAgent stand-in never calls it, as there is no push service here.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
