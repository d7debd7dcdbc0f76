/*
 * Holds server request paths as string constants, each a fragment a caller appends to a base
 * address; nothing here runs. Most sit under /brokerapp and are grouped roughly by the segment
 * after it, with a tail of paths outside it. Each is a compile-time constant, so Java copies its
 * value into every class that uses it, and a changed value reaches a caller only once that caller
 * is rebuilt.
 */
package com.velnono.mobile.utils;

public class Constants {

    /**
     * Paths in this block mostly live under /brokerapp/user; update_user_logo goes to
     * /brokerapp/my and APPVERSION_GET sits directly under /brokerapp.
     */
    public static final String USER_LOGIN = "/brokerapp/user/loginByTelCode";
    public static final String USER_SEND_SMS = "/brokerapp/user/sendSms";
    public static final String update_user_logo = "/brokerapp/my/updateuserlogo";
    public static final String GET_USERINFO = "/brokerapp/user/detail";
    public static final String APPVERSION_GET = "/brokerapp/versionlist";

    /**
     * brokerapp_bindOpenId shares its last segment with login_bindOpenId but targets /brokerapp/my
     * rather than /brokerapp/user, so choose by full value, not by name.
     */
    public static final String login_bindOpenId = "/brokerapp/user/bindOpenId";
    public static final String login_loginByOpenId = "/brokerapp/user/loginByOpenId";
    public static final String login_auth = "/brokerapp/user/loginByAccessToken";
    public static final String brokerapp_bindOpenId = "/brokerapp/my/bindOpenId";


    /**
     * Profile edits under /brokerapp/my, each a single action segment; the constant names include
     * the my segment only sometimes.
     */
    public static final String shiming = "/brokerapp/my/shiming";
    public static final String brokerapp_editenterprofessiondate = "/brokerapp/my/editenterprofessiondate";
    public static final String brokerapp_editintroduction = "/brokerapp/my/editintroduction";
    public static final String brokerapp_my_editbirthday = "/brokerapp/my/editbirthday";
    public static final String brokerapp_edittag = "/brokerapp/my/edittag";
    public static final String brokerapp_my_editcity = "/brokerapp/my/editcity";
    public static final String brokerapp_editbegoodat = "/brokerapp/my/editbegoodat";
    public static final String brokerapp_edithometown = "/brokerapp/my/edithometown";
    public static final String brokerapp_editweixin = "/brokerapp/my/editweixin";
    public static final String brokerapp_editweixinqr = "/brokerapp/my/editweixinqr";
    public static final String brokerapp_my_mybrokeragcharges = "/brokerapp/my/mybrokeragcharges";
    public static final String brokerapp_my_isinterestbuilding = "/brokerapp/my/isinterestbuilding";
    /**
     * This SMS path sits under /brokerapp/my, apart from USER_SEND_SMS under /brokerapp/user.
     */
    public static final String sendleavesms_SEND_SMS = "/brokerapp/my/sendleavesms";
    public static final String homepage = "/brokerapp/homepage";
    /**
     * brokerapp_addetail holds /brokerapp/adlist; the value, not the name, is what is requested.
     */
    public static final String brokerapp_addetail = "/brokerapp/adlist";

    /**
     * arealist and area_list hold the same string; both reach one path, yet editing one constant
     * leaves the other unchanged.
     */
    public static final String arealist = "/brokerapp/area";
    public static final String area_list = "/brokerapp/area";
    public static final String city_list = "/brokerapp/city";
    public static final String province_list = "/brokerapp/province";
    public static final String brokerapp_street = "/brokerapp/street";
    /**
     * News and settlement paths; list and detail of the same kind are separate constants.
     */
    public static final String brokerapp_systemmessagelist = "/brokerapp/news/systemmessagelist";
    public static final String brokerapp_settlementrulelist = "/brokerapp/building/settlementrulelist";
    /**
     * systemmessagedetail pairs with systemmessagelist above, though the settlement rule list sits
     * between them.
     */
    public static final String brokerapp_systemmessagedetail = "/brokerapp/news/systemmessagedetail";

    public static final String brokerapp_buildingnewslist = "/brokerapp/news/buildingnewslist";
    public static final String brokerapp_projectnewslist = "/brokerapp/news/projectnewslist";
    /**
     * Feedback paths sit under /brokerapp/feedback although several names say my, while
     * news_feedbackmessagedetail is under /brokerapp/news.
     */
    public static final String brokerapp_my_feedbacklist = "/brokerapp/feedback/list";
    public static final String brokerapp_my_addfeedback = "/brokerapp/feedback/save";
    public static final String brokerapp_my_uploadImage = "/brokerapp/feedback/uploadImage";
    public static final String product_feedback_detail = "/brokerapp/feedback/detail";
    public static final String news_feedbackmessagedetail = "/brokerapp/news/feedbackmessagedetail";
    /**
     * A lone brokerMiniprogramlog path; the rest of that group appears further down.
     */
    public static final String brokerapp_brokerMiniprogramlog_brokerFollow = "/brokerapp/brokerMiniprogramlog/brokerFollow";
    public static final String brokerapp_messagelist = "/brokerapp/messagelist";
    /**
     * Building-related paths split between /brokerapp/building and /brokerapp/my, where the
     * follow, unfollow and delete-by-house-id calls live.
     */
    public static final String brokerapp_building_moredetail = "/brokerapp/building/moredetail";
    public static final String brokerapp_building_detail = "/brokerapp/building/detail";
    public static final String brokerapp_building_ineedsale = "/brokerapp/building/ineedsale";
    public static final String brokerapp_building_ineedcustomer = "/brokerapp/building/ineedcustomer";
    /**
     * getBuildingImages keeps camel case in its path, unlike the all-lower-case segments around
     * it.
     */
    public static final String brokerapp_building_getBuildingImages = "/brokerapp/building/getBuildingImages";
    public static final String brokerapp_my_addfollowbuilding = "/brokerapp/my/addfollowbuilding";
    /**
     * qrcodeimg is a building path even though its name carries no building segment.
     */
    public static final String brokerapp_qrcodeimg = "/brokerapp/building/qrcodeimg";
    public static final String brokerapp_my_deletefollowbuildingbyhouseid = "/brokerapp/my/deletefollowbuildingbyhouseid";
    public static final String brokerapp_my_deletemybuildingbyhouseid = "/brokerapp/my/deletemybuildingbyhouseid";
    public static final String brokerapp_myfollowbuilding = "/brokerapp/my/myfollowbuilding";
    public static final String brokerapp_building_recommendlist = "/brokerapp/building/recommendlist";
    /**
     * Remark paths all start /brokerapp/remark, but segment casing varies (addRemark,
     * uploadproofInfo, visitdetailbyremarkid), so copy a new value exactly instead of inferring it
     * from its neighbours.
     */
    public static final String remark_list = "/brokerapp/remark/mylist";
    public static final String remark_getProjectPromotionPlan = "/brokerapp/remark/getProjectPromotionPlan";
    public static final String brokerapp_remark_visitDetail = "/brokerapp/remark/visitdetailbyremarkid";
    public static final String brokerapp_remark_proofDetail = "/brokerapp/remark/proofDetail";
    public static final String brokerapp_remark_detail = "/brokerapp/remark/detail";
    public static final String brokerapp_remark_addRemark = "/brokerapp/remark/addRemark";
    public static final String brokerapp_remark_addVisit = "/brokerapp/remark/addVisit";
    public static final String brokerapp_remark_uploadproofInfo = "/brokerapp/remark/uploadproofInfo";
    public static final String brokerapp_remark_uploadproof = "/brokerapp/remark/uploadproof";
    public static final String brokerapp_remark_deleteProofImg = "/brokerapp/remark/deleteProofImg";

    /**
     * Client list, detail, save-or-update and delete, all under /brokerapp/client.
     */
    public static final String brokerapp_client_list = "/brokerapp/client/list";
    public static final String brokerapp_client_detail = "/brokerapp/client/detail";
    public static final String brokerapp_client_saveOrUpdate = "/brokerapp/client/saveOrUpdate";
    public static final String brokerapp_client_delete = "/brokerapp/client/delete";
    


    /**
     * Account paths under /brokerapp/my; the phone-change flow has separate send and check paths
     * for the current number and for the new one.
     */
    public static final String brokerapp_delete = "/brokerapp/my/delete";
    public static final String brokerapp_mycolleagues = "/brokerapp/my/mycolleagues";
    public static final String brokerapp_leaveorg = "/brokerapp/my/leaveorg";
    public static final String brokerapp_joinorg = "/brokerapp/my/joinorg";
    public static final String brokerapp_changeTel = "/brokerapp/my/changeTel";
    public static final String brokerapp_checkChangeTelSMS = "/brokerapp/my/checkChangeTelSMS";
    public static final String USER_SEND_sendChangeTelSMS = "/brokerapp/my/sendChangeTelSMS";
    public static final String USER_SEND_sendNewTelSMS = "/brokerapp/my/sendNewTelSMS";
    public static final String brokerapp_checkNewTelSMS = "/brokerapp/my/checkNewTelSMS";
    public static final String brokerapp_uploadidcard = "/brokerapp/my/uploadidcard";
    /**
     * From here the organisation paths move to /brokerapp/org, while joining and leaving stay
     * under /brokerapp/my above.
     */
    public static final String brokerapp_cooperationSaveOrUpdate = "/brokerapp/org/cooperationSaveOrUpdate";
    public static final String brokerapp_org_getBusinessUserByUserNo = "/brokerapp/org/getBusinessUserByUserNo";
    public static final String brokerapp_cooperationList = "/brokerapp/org/cooperationList";
    public static final String brokerapp_org_detail = "/brokerapp/org/detail";
    public static final String brokerapp_listByCityCodeAndKey = "/brokerapp/org/listByCityCodeAndKey";
    public static final String brokerapp_listByCityCodeOrderByDistance = "/brokerapp/org/listByCityCodeOrderByDistance";
    /**
     * These complete the brokerMiniprogramlog group begun with brokerFollow above.
     */
    public static final String brokerapp_brokerMiniprogramlog_findByBrokerIdIn7Day = "/brokerapp/brokerMiniprogramlog/findByBrokerIdIn7Day";
    public static final String brokerapp_brokerMiniprogramlog_guestListByBrokerId = "/brokerapp/brokerMiniprogramlog/guestListByBrokerId";
    public static final String brokerapp_brokerMiniprogramlog_guestHistory = "/brokerapp/brokerMiniprogramlog/guestHistory";
    public static final String brokerapp_brokerMiniprogramlog_guestDetail = "/brokerapp/brokerMiniprogramlog/guestDetail";




    /**
     * The card edit path stands alone under /brokerapp/my.
     */
    public static final String brokerapp_my_editcard = "/brokerapp/my/editcard";


    /**
     * brokerapp_weixinsale_index and weixinsale_index hold the same path and are interchangeable
     * in value.
     */
    public static final String brokerapp_weixinsale_index = "/brokerapp/weixinsale/index";
    public static final String weixinsale_index = "/brokerapp/weixinsale/index";
    /**
     * Count and list forms of the mybuilding data under /brokerapp/weixinsale.
     */
    public static final String brokerapp_weixinsale_mybuildingcount = "/brokerapp/weixinsale/mybuildingcount";
    public static final String brokerapp_weixinsale_mybuildinglist = "/brokerapp/weixinsale/mybuildinglist";



    /**
     * Show management under /brokerapp/weixinsale: add, delete, list, top and sort forms, with
     * building and community variants of the my-show calls.
     */
    public static final String brokerapp_weixinsale_addbatchshow = "/brokerapp/weixinsale/addbatchshow";
    public static final String brokerapp_weixinsale_deleteshow = "/brokerapp/weixinsale/deleteshow";
    public static final String brokerapp_weixinsale_showlist = "/brokerapp/weixinsale/showlist";
    public static final String brokerapp_weixinsale_myshowbuilding = "/brokerapp/weixinsale/myshowbuilding";
    public static final String brokerapp_weixinsale_myshowcommunity = "/brokerapp/weixinsale/myshowcommunity";
    public static final String brokerapp_weixinsale_updateTop = "/brokerapp/weixinsale/updateTop";
    public static final String brokerapp_weixinsale_sortshow = "/brokerapp/weixinsale/sortshow";
    public static final String brokerapp_weixinsale_addbatchmyshowbuilding = "/brokerapp/weixinsale/addbatchmyshowbuilding";
    public static final String brokerapp_weixinsale_addbatchmyshowcommunity = "/brokerapp/weixinsale/addbatchmyshowcommunity";
    public static final String brokerapp_weixinsale_deletemyshowbuilding = "/brokerapp/weixinsale/deletemyshowbuilding";
    public static final String brokerapp_weixinsale_deletemyshowcommunity = "/brokerapp/weixinsale/deletemyshowcommunity";

    /**
     * Batch add and delete for the plain my-building list, separate from the myshow paths above.
     */
    public static final String brokerapp_weixinsale_addbatchmybuilding = "/brokerapp/weixinsale/addbatchmybuilding";
    public static final String brokerapp_weixinsale_deletemybuilding = "/brokerapp/weixinsale/deletemybuilding";


    /**
     * These lie outside /brokerapp and only some start with a slash; a caller joining base and
     * path by plain concatenation, as ImageApiUtils does, gets the two forms joined differently.
     */
    public static final String mess_save = "mess/save";
    public static final String log_add = "/log/add";
    public static final String banner_list = "banner/list";
    public static final String nav_list = "/nav/list";
    public static final String product_tab = "product/tab";
    public static final String product_list = "product/list";
    public static final String product_detail = "/product/detail";
    /**
     * building_list is the only /brokerapp path in this tail block.
     */
    public static final String building_list = "/brokerapp/building/list";
    public static final String product_search = "product/search";
    public static final String product_Borrow = "product/Borrow";
    public static final String ad_list = "ad/list";
    public static final String member_udpate = "member/update";

}
