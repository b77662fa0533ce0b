/*
 * Holds the server endpoints for live-class features and builds the web form page address. Every
 * endpoint is fixed once, when the class is first loaded, from Config.REQUEST_HEADERS and
 * RoomClient.webServer, so those must be set before anything reads these constants. getLiveFormUrl
 * adds the current room and user details to that address as query parameters.
 */
package com.zalnotra.ui.live.helper;

import com.talmeno.Config;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomInfo;
import com.velmeren.room.TKRoomManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TKLiveConstants {

    public static final String TEST_FORM_URL = "https://static-demo.formhost.example/static/frame_form_1.0.0.11/index.html?";

    /**
     * Computed at class initialization, so later changes to RoomClient.webServer reach neither
     * this value nor the URLs built from it.
     */
    public static final String  BASE_URL = Config.REQUEST_HEADERS+ RoomClient.webServer;

    public static final String URL_LIVE_SIGN_IN = BASE_URL + "/ClientAPI/signIn";

    public static final String URL_LIVE_QA_LIST = BASE_URL + "/ClientAPI/qaList";

    public static final String URL_LIVE_ASK_QUESTION = BASE_URL + "/ClientAPI/askQuestion";

    /**
     * 获取网页表单frame最新版本号
     */
    public static final String URL_WEB_FORM_VERSION = BASE_URL + "/ClientAPI/getWebFormVersion";

    /**
     * 提交网页表单
     */
    public static final String URL_WEB_FORM_SUBMIT = BASE_URL + "/ClientAPI/submitForm";

    /**
     * 申请重新答题提交到服务器
     */
    public static final String URL_WEB_FORM_ANSWER_REVIEW = BASE_URL + "/ClientAPI/answerReview";

    /**
     *
     * @param version 网页表单frame版本
     * @param formMode 状态
     * @param formID 网页表单id
     * @param  formNumber 网页表单类型
     * @param formType 提交类型
     * @param lang 网页表单语言
     * @return 返回对应的网页表单h5地址
     */
    public static String getLiveFormUrl(String version, String formMode, String formID, String formNumber, String formType, String lang){
        String html = "https://static-demo.formhost.example/static/"+version+"/index.html?";
        StringBuilder sb =new StringBuilder(html);
        try {
            // Encoded because the base address is passed as a value inside another URL's query
            // string.
            String host = URLEncoder.encode(BASE_URL,"UTF-8");
            String nickName = TKRoomManager.getInstance().getMySelf().nickName;
            sb.append("client_type=").append("app");
            sb.append("&mode=").append(formMode);
            sb.append("&host_address=").append(host);
            sb.append("&form_type=").append(formType);
            sb.append("&lang=").append(lang) ;
            sb.append("&form_id=").append(formID);
            sb.append("&user_id=").append(TKRoomManager.getInstance().getMySelf().peerId);
            sb.append("&role=").append(TKRoomManager.getInstance().getMySelf().role);
            sb.append("&companyid=").append(RoomInfo.getInstance().getCompanyid());
            sb.append("&form_number=").append(formNumber);
            sb.append("&serial=").append(RoomInfo.getInstance().getSerial());
            // 昵称可能含有 & # 等字符，需要编码
            sb.append("&user_name=").append(nickName == null ? null : URLEncoder.encode(nickName, "UTF-8"));
            // Seconds since the epoch: the millisecond clock divided by 1000.
            sb.append("&startTime=").append(System.currentTimeMillis() / 1000);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
