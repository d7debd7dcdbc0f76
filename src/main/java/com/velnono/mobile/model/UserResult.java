/*
 * User response carrying one Serializable User profile in result. UserListResult reuses the same
 * User type for its page items, so a field change here affects both responses.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

import java.io.Serializable;

/**
 * 用户Result
 */
public class UserResult extends TResult {

    public User result;

    /**
     * User is Serializable, and passWord and accessToken are ordinary non-transient fields. Java
     * serialization of a User therefore writes them out along with the rest.
     */
    public static class User implements Serializable  {

        public String mapath;
        public String enterProfessionDate;
        public String mainCommunity;
        public String businessCardUrl;
        public String cityId;
        public String email;
        public String idCard;
        /**
         * businessCardAuditing, infoPercent and nameAuditing are the only ints and read 0 when
         * never set. Every other field is a String.
         */
        public int businessCardAuditing;
        public String userNo;//经纪人工号
        public String weixinNickName;
        public String companyName;
        public String birthday;

        public String beGoodAt;//经纪人专长等级 0 不擅长 1 一般 2 擅长

        public String id;
        public String cityName;
        public int infoPercent;//个人资料完整度
        public String name;
        public int nameAuditing;
        public String mainProperties;
        public String companyNo;
        public String orgId;
        public String userLogo;
        public String state;
        public String passWord;
        public String isManager;
        public String tag;
        public String tel;
        public String homeTown;
        public String companyAddress;
        public String storeName;
        public String loginDate;
        public String createDate;
        public String orgNo;
        public String weixinNo;
        public String introduction;
        public String idCardUrl;
        public String cityCode;
        public String accessToken;
        public String weixinQrUrl;
        public String realName;
        public String openId;
        public String myMiniProgarmQRUrl;
    }


}
