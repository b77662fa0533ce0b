/*
 * Holds server result codes, two pairs of localized empty and error messages, and every backend
 * and web endpoint as a string. All values are computed once when the class initializes: the
 * message arrays read App.mContext, so this class must not be touched before App.onCreate has set
 * it, and each endpoint is its base URL plus a fixed path. The two base URLs come from JVM system
 * properties with built-in defaults, read only at that moment. The fields are public and not
 * final, so code can reassign them, but derived URLs keep the base that was current at
 * initialization.
 */
package com.melvino.bamb.app;

import com.melvino.bamb.R;

public class GlobalConstants {
    /**
     * 401 is the HTTP Unauthorized status, while the other codes here are application-level values
     * that responses are compared against.
     */
    public final static int ERROR_CODE_TOKEN_LOST = 401;
    /**
     * Success is the value 1, unlike the multi-digit error codes below.
     */
    public final static int SUCCESS_CODE = 1;
    public final static int ERROR_CODE_NOT_LOGIN = 10201;//未登陆，登陆过期
    public final static int ERROR_CODE_SERVER_DOWN = 10902;

    /**
     * Each array holds two strings resolved from resources at class initialization; a later locale
     * change does not refresh them.
     */
    public static String[] data_empty = {App.mContext.getString(R.string.data_empty_01), App.mContext.getString(R.string.data_empty_02)};
    /**
     * Also read from App.mContext during initialization, so a null context makes class loading
     * fail here.
     */
    public static String[] data_error = {App.mContext.getString(R.string.net_error_tip), App.mContext.getString(R.string.data_error_tip)};


    //    网络请求
    public static String BASE_URL = System.getProperty("bamb.base_url", "https://api.app.example");
    /**
     * Read the same way from bamb.web_base_url; only the agreement and privacy pages below are
     * built on it.
     */
    public static String WEB_BASE_URL = System.getProperty("bamb.web_base_url", "https://web.app.example");
    /**
     * Static initializers run in textual order, so WEB_BASE_URL must be declared above this line
     * for the concatenation to see its value.
     */
    public static String USER_SERVICE_AGREEMENT = WEB_BASE_URL + "/student/agreement"; //APP用户服务协议
    public static String PRIVATE_PRIVACY = WEB_BASE_URL + "/student/privacy"; //APP隐私政策
    /**
     * From here on every endpoint is BASE_URL followed by a fixed path; reassigning BASE_URL later
     * leaves these strings unchanged.
     */
    public static String UPDATE_VERSION = BASE_URL + "/api/version/upgrade"; //检测app升级
    public static String QN_TOKEN_URL = BASE_URL + "/api/qiniu/token"; //获取七牛token
    public static String SHARE_URL = BASE_URL + "/api/v1/student/share/demo"; //微信分享二维码
    public static String SHARE_BOOK_URL = BASE_URL + "/api/v1/student/share/pic"; //微信分享绘本二维码
    //    登陆
    public static String LOGIN_URL = BASE_URL + "/api/login";
    public static String THIRD_AUTHORIZE_URL = BASE_URL + "/api/third/authorize";
    public static String THIRD_LOGIN_URL = BASE_URL + "/api/third/login";
    public static String THIRD_SEND_VERIFY_URL = BASE_URL + "/api/third/sendVerify";
    public static String BIND_PHONE_URL = BASE_URL + "/api/third/bind";
    //    首页
    public static String STUDENT_REGIST = BASE_URL + "/api/v1/student/student/regist"; //账号激活
    /**
     * This path and the qiniu token path also lack the /v1/student prefix.
     */
    public static String POST_UMENG_TOKEN = BASE_URL + "/api/youmeng/token"; //上传友盟token
    public static String GET_LISTEN_LIST_URL = BASE_URL + "/api/v1/student/picbook/listenList"; //乐听列表
    public static String GET_LISTEN_BEAN_URL = BASE_URL + "/api/v1/student/picbook/listen"; //乐听绘本信息
    //    我的，个人中心
    public static String STUDENT_INFO_URL = BASE_URL + "/api/v1/student/student/studentinfo"; //我的基本信息
    public static String CHANGE_GRADE_URL = BASE_URL + "/api/v1/student/student/changeGrade"; //切换班级
    public static String EXIT_STUDENT_INFO_URL = BASE_URL + "/api/v1/student/student/editstudent"; //编辑我的信息
    public static String TALENT_RANK_URL = BASE_URL + "/api/v1/student/student/talentList"; //排行榜
    public static String MESSAGE_LIST_URL = BASE_URL + "/api/v1/student/student/news"; //消息列表
    //    学习报告
    public static String REPORT_STUDY_URL = BASE_URL + "/api/v1/student/report/study"; //学习报告，开卷有益
    public static String REPORT_BARRIER_URL = BASE_URL + "/api/v1/student/report/barrier"; //学习报告，乘风破浪
    //    兑换中心
    public static String GOODS_CLASS_LIST_URL = BASE_URL + "/api/v1/student/exchangeCenter/categoryList"; //兑换中心-获取商品类型-title
    public static String EXCHANGE_CENTER_URL = BASE_URL + "/api/v1/student/exchangeCenter/goodsList"; //兑换中心-获取商品列表
    public static String EXCHANGE_MINE_URL = BASE_URL + "/api/v1/student/exchangeCenter/exchangeRecord"; //兑换中心-获取商品我的兑换
    public static String EXCHANGE_GOODS_URL = BASE_URL + "/api/v1/student/exchangeCenter/exchangeGoods"; //兑换中心-获取商品兑换
    //    绘本列表
    public static String CATEGORY_LIST_URL = BASE_URL + "/api/v1/student/picbook/category"; //绘本列表类型筛选
    public static String PIC_BOOK_LIST_URL = BASE_URL + "/api/v1/student/picbook/list"; //绘本列表
    public static String PIC_BOOK_RANK_URL = BASE_URL + "/api/v1/student/picbook/rank"; //绘本播放榜
    public static String PIC_BOOK_RANK_ADD_PLAY_URL = BASE_URL + "/api/v1/student/picbook/addPlay"; //绘本播放次数增加
    //绘本详情
    public static String BOOK_INFO_URL = BASE_URL + "/api/v1/student/picbook/view"; //绘本详情
    public static String BOOK_RECORD_READ = BASE_URL + "/api/v1/student/picbook/recordRead"; //记录绘本一次阅读
    public static String WORD_PREVIEW_LIST_URL = BASE_URL + "/api/v1/student/contentWord/list"; //词汇预习列表
    /**
     * The path segment ContentWord is capitalized here but lowercase in the word preview list path
     * above; both are kept exactly as written.
     */
    public static String RECORD_READ_WORD = BASE_URL + "/api/v1/student/ContentWord/recordRead"; //记录词汇的一次阅读
    public static String EXERCISE_LIST_URL = BASE_URL + "/api/v1/student/exercise/list"; //练习列表
    public static String EXERCISE_SUBMIT_URL = BASE_URL + "/api/v1/student/exercise/submit"; //提交练习题结果

    //    绘本阅读        在绘本详情中
    //    系统课程
    public static String COURSE_CATEGORY_LIST = BASE_URL + "/api/v1/student/course/getCategory"; //获取课程分册
    public static String COURSE_LIST = BASE_URL + "/api/v1/student/course/list"; //获取课程列表
    public static String COURSE_UNIT_LIST = BASE_URL + "/api/v1/student/course/unitList"; //获取单元列表
    public static String COURSE_LESSON_LIST = BASE_URL + "/api/v1/student/course/lessonList"; //获取课次列表
    //    精品课程
    public static String EXCELLENT_COURSE_CATEGORY = BASE_URL + "/api/v1/student/ExcellentCourse/getCategory"; //获取分类
    public static String EXCELLENT_COURSE_LIST = BASE_URL + "/api/v1/student/ExcellentCourse/list"; // 获取精品课程列表
    public static String EXCELLENT_COURSE_PAGE = BASE_URL + "/api/v1/student/ExcellentCourse/page"; // 获取精品课程翻页列表
    //   课程详情
    public static String COURSE_DETAIL_LIST = BASE_URL + "/api/v1/student/course/view"; //课程详情获取
    public static String COURSE_SUBMIT = BASE_URL + "/api/v1/student/course/recordRead"; //课程阅读提交
    //    任务   
    public static String CLASS_BULLETIN_URL = BASE_URL + "/api/v1/student/grade/announcement"; //班级公告
    public static String TASK_RANKING_DAY_URL = BASE_URL + "/api/v1/student/task/ranking/day"; //任务排行——日度
    public static String TASK_RANKING_TOTAL_URL = BASE_URL + "/api/v1/student/task/ranking/total"; //任务排行——累计
    public static String TASK_LIST_URL = BASE_URL + "/api/v1/student/task/list"; //获取任务列表
    //    任务详情
    public static String TASK_INFO_URL = BASE_URL + "/api/v1/student/task/readView"; //任务阅读列表或结果
    public static String SUBMIT_TASK_READ_ITEM_URL = BASE_URL + "/api/v1/student/task/submitReadItem"; //任务阅读提交
    public static String TASK_WORD_PRESENTER_INFO_URL = BASE_URL + "/api/v1/student/task/wordView"; //任务词汇预览列表
    public static String SUBMIT_TASK_WORD_VIEW_URL = BASE_URL + "/api/v1/student/task/submitWordItem"; //任务词汇预览提交
    public static String TASK_EXERCISE_INFO_URL = BASE_URL + "/api/v1/student/task/exerciseView"; //任务练习列表
    public static String SUBMIT_TASK_EXERCISE_URL = BASE_URL + "/api/v1/student/task/submitExerciseItem"; //任务练习提交
    public static String SUBMIT_TASK_URL = BASE_URL + "/api/v1/student/task/submitTask"; //提交本次任务
    public static String SHARE_TO_TASK_SHOW_URL = BASE_URL + "/api/v1/student/task/shareshow";//任务分享到任务秀
    public static String RECORD_USER_TIME_URL = BASE_URL + "/api/v1/student/task/recordUseTime";//记录用户使用时长
    /**
     * Task show endpoints live under taskshow rather than task.
     */
    public static String TASK_SHOW_LIST_URL = BASE_URL + "/api/v1/student/taskshow/list";//获取任务小秀列表
    public static String GIVE_FLOWER_URL = BASE_URL + "/api/v1/student/taskshow/giveflower"; //点赞或取消点赞
    public static String DELETE_SHOW_URL = BASE_URL + "/api/v1/student/taskshow/delshow"; //删除秀
    public static String TASK_RESULT_URL = BASE_URL + "/api/v1/student/task/result"; //任务完成
    public static String BADGE_LIST_URL = BASE_URL + "/api/v1/student/badge/badgeList"; //徽章列表
    public static String BADGE_UP_STATUS_URL = BASE_URL + "/api/v1/student/badge/upStatus"; //更新徽章状态
    //    更多
    public static String SCHOOL_INTRODUCTION_URL = BASE_URL + "/api/v1/student/campus/introduction";//学校介绍
    public static String SCHOOL_HIGHLIGHTS_URL = BASE_URL + "/api/v1/student/campus/highLights";//办学特色
    public static String SCHOOL_CONTACT_US = BASE_URL + "/api/v1/student/campus/aboutUs";//关于我们
    //    设置
    public static String CHECK_PARENT_URL = BASE_URL + "/api/v1/student/site/checkParent"; //验证家长身份
    public static String CHANGE_PASS = BASE_URL + "/api/v1/student/site/changepwd"; //修改密码
    public static String FEEDBACK_URL = BASE_URL + "/api/v1/student/site/feedback";//意见反馈
    public static String QUESTIONS_URL = BASE_URL + "/api/v1/student/site/questions";//问题提交
    //    EPT level test
    public static String EPT_WARM_UP_URL = BASE_URL + "/api/v1/student/ept/warmUp"; //warm-up questions
    public static String EPT_QUESTIONS_URL = BASE_URL + "/api/v1/student/ept/questions"; //formal test questions
    public static String EPT_SUBMIT_URL = BASE_URL + "/api/v1/student/ept/submit"; //submit the formal test
    public static String EPT_REVIEW_URL = BASE_URL + "/api/v1/student/ept/review"; //questions of the last report
}
