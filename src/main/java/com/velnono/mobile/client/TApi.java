/*
 * Describes one backend endpoint for the request classes. The full URL is the host plus the method
 * path. Request headers carry an accessToken entry once a session token is stored in the
 * preferences. The host comes from the api.host system property when it is set; otherwise the
 * build type decides.
 */
package com.velnono.mobile.client;

import java.util.TreeMap;

import wrishband.rio.core.Api;
import wrishband.rio.core.BaseApplication;
import wrishband.rio.core.U;

public class TApi extends Api{
    private static final String HOST = "https://api.service.example/";
    private static final String DEV_HOST = "http://203.0.113.10:8001";
    private static final String VERSION_CODE = "x-client-version-code";
    private static final String VERSION_NAME = "x-client-version-name";
    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    private static final String TYPE = "x-client-type";
    private static final String ID = "x-client-id";
    private static final String TOKEN = "x-client-token";
    private static final String LOCAL_OS = "x-client-local-os";
    private static final String OS = "x-client-os";
    private static final String HARDWARE = "x-client-hardware";
    private static final String RESOLUTION_RATIO = "x-client-resolution-ratio";
    /**
     * Starts empty, so getURL yields only the host until setMethod or the one-argument constructor
     * sets a path.
     */
    private String method = "";

    public String getMethod() {
        return method;
    }

    public TApi() {
    }

    public TApi(String method) {
        this.method = method;
    }

    /**
     * 设置访问的路径
     *
     * @param method 方法接口
     */
    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * 请求头参数，登录后带上 accessToken
     *
     * @return
     */
    public TreeMap<String, String> getHeaderParams() {
        // A new map is built on every call, so the token is read fresh each time and callers
        // cannot change a shared header set. When no token is stored, the map is empty.
        TreeMap<String, String> map = new TreeMap<String, String>();
        if (U.notNull(APP.getPref().getSessionToken())) {
            map.put("accessToken", APP.getPref().getSessionToken());
        }
        return map;
    }

    @Override
    public String getURL() {
        // Plain concatenation with no separator added, so the method string must carry whatever
        // slash the host lacks.
        return getHost() + getMethod();
    }

    public String getHost() {
        // The system property api.host, when set, names the backend (e.g. the stand-in in stubs/);
        // otherwise debug builds use DEV_HOST and all other builds use HOST.
        return System.getProperty("api.host", BaseApplication.isDebug() ? DEV_HOST : HOST);
    }

    @Override
    public String getContentType() {
        // Returns null, leaving the content type to the Api base class and the request managers.
        return null;
    }
}
