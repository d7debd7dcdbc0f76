/*
 * Stand-in for SHARE_MEDIA of the Umeng share SDK: the platforms the app shares to or signs in
 * with, WeChat chats and WeChat moments.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
