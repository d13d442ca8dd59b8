/*
 * Builds and starts every network request of this school client. Each static method packs its
 * String arguments into a fresh HashMap under fixed key names, then constructs a new ApiAsyncTask
 * from the caller's Context, an int action code and the caller's ApiRequestListener, and calls
 * execute(). The methods return void, so callers get the outcome through that listener. The action
 * codes and API_URLS form one shared table: for every code from 0x0 to 0x7f, the URL at that index
 * of API_URLS is the endpoint for that code. No mutable state is kept, so the methods can be
 * called in any order and as often as needed.
 */
package com.solvavex.rkhomen_school.common.net;

import android.content.Context;

import com.solvavex.rkhomen_school.common.net.ApiAsyncTask.ApiRequestListener;

import java.util.HashMap;

/**
 * API请求创建工厂，生成API请求对象
 */
public class HomeAPI {
	/**
	 * Each action code equals the index of its URL in API_URLS, so this code, 0, pairs with the
	 * array's first entry. Across the whole list the values cover 0x0 to 0x7f with no gap and no
	 * repeat, but they are not declared in numeric order. Check the value and not the position in
	 * this list when pairing a constant with a URL.
	 */
	public static final int ACTION_CHECK_NEW_SPLASH = 0x0;// 检测欢迎页是否是新图片
	/**
	 * Code 1, index 1 of API_URLS; used by login, which sends the phone under the "username" key.
	 */
	public static final int ACTION_LOGIN = 0x1;// 登录
	/**
	 * Code 2, index 2; register sends eight fields here, including a verification value.
	 */
	public static final int ACTION_REGISTER = 0x2;// 注册
	/**
	 * Code 3, index 3; changePassword sends the phone as "username" along with two password
	 * fields.
	 */
	public static final int ACTION_CHANGE_PASSWORD = 0x3;// 修改密码
	/**
	 * Code 4, index 4; used by getGrowthRecord, a paged query keyed by staffaccount.
	 */
	public static final int ACTION_GET_GROWTH_RECORD = 0x4;// 获取成长记录
	public static final int ACTION_PUBLISH_JOURNAL = 0x5;// 发表心情日志
	public static final int ACTION_ALREADY_PUBLISH_JOURNAL = 0x6;// 获取已发布的心情日志
	public static final int ACTION_ALREADY_PUBLISH_JOURNAL_REPLY = 0x7;// 已发布的心情日志回复
	/**
	 * Code 8, index 8. The URL at this index is the same one stored at index 0x25
	 * (ACTION_GARDEN_SHOW), and getClass and gardenShow send identical key sets, so only the
	 * action code handed to the listener tells the two replies apart.
	 */
	public static final int ACTION_GET_CLASS = 0x8;// 获取班级
	/**
	 * Code 9, index 9; despite its name, getClassBindBaby sends its binding fields under this
	 * code.
	 */
	public static final int ACTION_CLASS_BIND_BABY = 0x9;// 绑定宝宝
	public static final int ACTION_GARDEN_DYNAMIC = 0xa;// 幼儿园动态
	/**
	 * Code 0xb (11), index 11; gardenAlbum lists garden album types for an orgaccount.
	 */
	public static final int ACTION_GARDEN_ALBUM = 0xb;// 幼儿园动态相册
	public static final int ACTION_GARDEN_ALBUM_INSIDE = 0xc;// 相册里面详情
	/**
	 * Code 0xd (13). Its URL sits directly under API_HOST_JAVA with no service segment, unlike its
	 * neighbours; gardenAlbumInsideDetail is the sender and has no authcode key.
	 */
	public static final int ACTION_GARDEN_ALBUM_INSIDE_DETAIL = 0xd;// 相册里面详情的详情
	/**
	 * Code 0xe (14). Index 14 holds the same notice-list URL as index 0x60 (ACTION_AGENT_NOTICE),
	 * and gardenNoticeTop and agentNotice send the same four keys.
	 */
	public static final int ACTION_GARDEN_NOTICE_TOP = 0xe;// 幼儿园公告
	/**
	 * Code 0xf (15). Indexes 15, 18 and 20 hold one shared article-list URL; gardenActivities,
	 * gardenCourse and gardenTeam send the same eight keys to it, so the articletype value the
	 * caller passes is what differs between them.
	 */
	public static final int ACTION_GARDEN_ACTIVITIES = 0xf;// 幼儿园活动
	/**
	 * Code 0x10 (16). Indexes 16, 19 and 21 hold one shared article-content URL, reached by
	 * gardenActivitiesDetailTop, gardenCourseDetail and gardenTeamDetail with the same authcode
	 * and myaccount keys.
	 */
	public static final int ACTION_GARDEN_ACTIVITIES_DETAIL_TOP = 0x10;// 幼儿园活动详情
	/**
	 * Code 0x11 (17); gardenActivitiesDetailReply posts a top-level comment with aboutaccount,
	 * staffaccount and comment.
	 */
	public static final int ACTION_GARDEN_ACTIVITIES_DETAIL_REPLY = 0x11;// 幼儿园动态详情评论
	public static final int ACTION_GARDEN_COURSE = 0x12;// 幼儿园课程
	public static final int ACTION_GARDEN_COURSE_DETAIL = 0x13;// 幼儿园课程详情
	public static final int ACTION_GARDEN_TEAM = 0x14;// 幼儿园团队
	public static final int ACTION_GARDEN_TEAM_DETAIL = 0x15;// 幼儿园团队详情
	/**
	 * Code 0x16 (22); classAffiche pages through class notices.
	 */
	public static final int ACTION_CLASS_AFFICHE = 0x16;// 班级通知
	public static final int ACTION_CLASS_AFFICHE_REPLY = 0x17;// 班级通知详情
	public static final int ACTION_WEEK_COURSE = 0x18;// 计划课程
	public static final int ACTION_WEEK_RECIPES = 0x19;// 每周食谱
	public static final int ACTION_CLASS_ALBUM = 0x1a;// 班级相册
	/**
	 * Code 0x1b (27). Indexes 27 and 31 (ACTION_HOMEWORK_RECORD) hold the same homework-list URL,
	 * and homework and homeworkRecord send identical seven-key maps.
	 */
	public static final int ACTION_HOMEWORK = 0x1b;// 班级作业
	/**
	 * Code 0x1c (28). Index 28 holds the same comment-list URL as index 0x43
	 * (ACTION_GET_REPLYCOMMENT_HOMEWORK). homeworkOpenReply also sends myaccount, which
	 * get_replycomment_homework does not.
	 */
	public static final int ACTION_HOMEWORK_OPEN_REPLY = 0x1c;// 展开作业评论
	/**
	 * Code 0x1d (29). Its URL is under the DepService path, while code 0x42 reaches a same-named
	 * path under CommentService. homeworkReply and add_replycommentcomment_homework send the same
	 * seven keys to these two different URLs.
	 */
	public static final int ACTION_HOMEWORK_REPLY = 0x1d;// 作业评论
	public static final int ACTION_HOMEWORK_COMMIT = 0x1e;// 提交作业
	public static final int ACTION_HOMEWORK_RECORD = 0x1f;// 提交作业时的作业列表
	/**
	 * Code 0x20 (32); babyAttendance sends a date range with org and class accounts. Code 0x7d is
	 * the separate teacher attendance query.
	 */
	public static final int ACTION_BABY_ATTENDANCE = 0x20;// 宝宝考勤
	public static final int ACTION_BABY_HONOUR = 0x21;// 宝宝评价
	/**
	 * Code 0x22 (34); used by mailList, whose name differs from this constant's.
	 */
	public static final int ACTION_CLASS_MEMBERS = 0x22;// 班级人员
	public static final int ACTION_FAMILY = 0x23;// 家族
	public static final int ACTION_MY_ATTENTION = 0x24;// 我的关注
	/**
	 * Code 0x25 (37); shares its URL with code 0x8, as noted there.
	 */
	public static final int ACTION_GARDEN_SHOW = 0x25;// 幼儿园推广
	public static final int ACTION_BABY_SHOW = 0x26;// 宝宝风采
	public static final int ACTION_INVITE_FAMILY = 0x27;// 邀请家族成员
	public static final int ACTION_RECOMMEND_AGENT = 0x28;// 推荐代理商
	public static final int ACTION_RECOMMEND_GARDEN = 0x29;// 推荐幼儿园
	public static final int ACTION_GET_GARDEN_CLASS = 0x2a;// 获取幼儿园班级
	public static final int ACTION_GET_PARENT_RELATION = 0x2b;// 获取家长关系
	/**
	 * Code 0x2c (44); the URL at index 44 is under a teacher-named StaffInfo path, and getBabyData
	 * sends authcode and depaccount to it.
	 */
	public static final int ACTION_GET_BABY_DATA = 0x2c;// 获取宝宝资料
	public static final int ACTION_GROWTH_RECORD_COUNT = 0x2d;// 宝宝当前资料和成长记录数
	public static final int ACTION_GARDEN_INTRODUCE = 0x2e;// 幼儿园简介
	public static final int ACTION_DELETE_MY_ATTENTION = 0x2f;// 删除我的关注
	/**
	 * Code 0x30 (48); sendVerificationCode sends only the username here.
	 */
	public static final int ACTION_SEND_VERIFICATIONCODE = 0x30;// 发送验证码
	public static final int ACTION_ADD_MY_ATTENTION = 0x31;// 添加我的关注
	/**
	 * Code 0x32 (50). The location lookups 0x32 to 0x35 chain: each later call takes an id from
	 * the previous level's reply (countrynum, then provincenum, then cityid).
	 */
	public static final int ACTION_GET_COUNTRY_LIST = 0x32;// 获取国家名字
	public static final int ACTION_GET_PROVINCE_LIST = 0x33;// 获取省列表
	public static final int ACTION_GET_CITY_LIST = 0x34;// 获取城市列表
	public static final int ACTION_GET_ROW_LIST = 0x35;// 获取地区列表
	public static final int ACTION_ALREADY_PUBLISH_JOURNAL_GET_REPLY = 0x36;// 获取心情日志的评论
	public static final int ACTION_ALREADY_PUBLISH_JOURNAL_LIKE = 0x37;// 心情日志点赞
	public static final int ACTION_ALREADY_PUBLISH_JOURNAL_REPLY_COMMENT = 0x38;// 心情日志回复评论
	/**
	 * Code 0x39 (57); used by deleteGrowthReocrd with staffaccount and myaccount.
	 */
	public static final int ACTION_DELETE_GROWTH_RECORD = 0x39;// 删除心情日志
	/**
	 * Code 0x3b is declared before 0x3a. API_URLS lists the get-comments URL at index 58 and the
	 * reply-comment URL at index 59, which matches the values, not this declaration order.
	 */
	public static final int ACTION_GARDEN_ACTIVITIES_DETAIL_REPLY_COMMENT = 0x3b;// 幼儿动态回复评论
	public static final int ACTION_GARDEN_ACTIVITIES_DETAIL_GET_REPLY = 0x3a;// 幼儿园动态获取评论
	public static final int ACTION_CLASS_AFFICHE_GET_REPLY = 0x3c;// 班级通知获取评论
	public static final int ACTION_GET_PERSONAL_DATA = 0x3d;// 获得个人资料
	public static final int ACTION_CHANGE_PERSONAL_DATA = 0x3e;// 修改个人资料
	public static final int ACTION_GET_BABY_DATA_DETAIL = 0x3f;// 获得宝宝详细资料
	/**
	 * 0x41 and 0x40 are declared in reverse order too. Index 64 is the add-praise URL and index 65
	 * the get-praise URL, so each constant still lands on the URL its name describes.
	 */
	public static final int ACTION_GET_PRAISE_HOMEWORK = 0x41;// 获取赞
	public static final int ACTION_ADD_PRAISE_HOMEWORK = 0x40;// 添加赞
	/**
	 * 0x43 and 0x42 are also declared in reverse order; index 66 (0x42) is the add-reply URL and
	 * index 67 (0x43) the get-comments URL.
	 */
	public static final int ACTION_GET_REPLYCOMMENT_HOMEWORK = 0x43;// 获取回复评论作业
	public static final int ACTION_ADD_REPLYCOMMENT_HOMEWORK = 0x42;// 添加回复评论作业
	/**
	 * 0x7f and 0x7e are the two highest codes and the last two entries of API_URLS, both built on
	 * API_HOST_STORY. GetPraise and AddPraise send authcode plus a story id or id list there.
	 */
	public static final int ACTION_ADD_PRAISE = 0x7f;// 添加赞
	public static final int ACTION_GET_PRAISE = 0x7e;// 获得赞
	/**
	 * 0x7d (125) is the third-last entry of API_URLS; getattendance sends eight filter and paging
	 * keys with no authcode.
	 */
	public static final int ACTION_GET_ATTENDANCE    = 0x7d;//获取考勤信息（老师版）
	/**
	 * 0x7b (123) and 0x7c (124) are the two e-card entries that come just before the attendance
	 * entry in API_URLS.
	 */
	public static final int ACTION_GET_EDCARD    = 0x7b;//获取个人名片
	public static final int ACTION_ADD_EDCARD    = 0x7c;//添加个人电子名片
	/**
	 * Code 0x44 (68); completeBabyData sends six keys. The codes run consecutively from here to
	 * 0x4a.
	 */
	public static final int ACTION_COMPLETE_BABY_DATA = 0x44;// 完善宝宝资料
	public static final int ACTION_CANCLE_BIND_BABY = 0x45;// 取消绑定宝宝
	public static final int ACTION_GET_CLASS_OR_GARDEN_STUDENTS_INFO = 0x46;// 获取班级或幼儿园学生信息
	public static final int ACTION_PUBLISH_HOMEWORK = 0x47;// 发布作业
	public static final int ACTION_PUBLISH_CLASS_AFFICHE = 0x48;// 发布班级通知
	public static final int ACTION_CREATE_CLASS_ALBUM = 0x49;// 创建班级相册类型
	public static final int ACTION_UPLOAD_IMAGES = 0x4a;// 上传图片
	/**
	 * 0x5f, 0x5d and 0x5e are declared here but belong near the end of the 0x5x group. Indexes 93,
	 * 94 and 95 hold the class-notice, class-homework and garden-notice delete URLs, which matches
	 * the values.
	 */
	public static final int ACTION_DELETE_GARDEN_NOTICE = 0x5f;// 删除发布幼儿园公告
	public static final int ACTION_DELETE_CLASS_AFFICHE = 0x5d;// 删除班级通知
	public static final int ACTION_DELETE_CLASS_HOMEWORK = 0x5e;// 删除班级作业
	/**
	 * 0x4b and 0x4c resume the sequence after 0x4a: indexes 75 and 76 are the class-album-type
	 * delete and picture delete URLs.
	 */
	public static final int ACTION_DELETE_CLASS_ALBUM = 0x4b;// 删除班级相册类型
	public static final int ACTION_DELETE_PICTURE = 0x4c;// 删除图片
	public static final int ACTION_GET_START_IMAGE = 0x4d;// 获取开始图片
	/**
	 * 0x50, 0x4f and 0x4e are declared in reverse. Index 78 is the phone check, 79 the garden
	 * album delete and 80 the garden album create, so each code still reaches its matching URL.
	 */
	public static final int ACTION_CREATE_GARDEN_ALBUM = 0x50;// 创建幼儿园相册
	public static final int ACTION_DELETE_GARDEN_ALBUM = 0x4f;// 删除幼儿园相册
	public static final int ACTION_CHECK_PHONE = 0x4e;// 验证手机号是否存在
	/**
	 * Code 0x51 (81); checkUpdate sends only appname and no authcode.
	 */
	public static final int ACTION_CHECK_UPDATE = 0x51;// 检测更新
	public static final int ACTION_UNAPPROVAL_BABY = 0x52;// 获取宝宝审批状态
	public static final int ACTION_UNAPPROVAL_TEACHER = 0x53;// 获取老师审批状态
	public static final int ACTION_APPROVAL_BABY = 0x54;// 审批宝宝
	public static final int ACTION_APPROVAL_TEACHER = 0x55;// 审批教师
	public static final int ACTION_GET_APPROVAL_STATUS = 0x56;// 获取审批状态
	/**
	 * Code 0x57 (87). Despite the get in the name, the URL at index 87 is an edit path, and
	 * getChatId sends the caller's chatid value to it.
	 */
	public static final int ACTION_GET_CHAT_ID = 0x57;// 获取融云id
	/**
	 * 0x60 (96) is declared before 0x58 to 0x5c but keeps its own index. It shares its URL with
	 * code 0xe, as noted there.
	 */
	public static final int ACTION_AGENT_NOTICE = 0x60;// 代理商公告
	public static final int ACTION_GET_AGENT_INFO = 0x58;// 获取代理商信息
	public static final int ACTION_ADD_INDENT = 0x59;// 添加订单
	public static final int ACTION_GET_USER_INFO = 0x5a;// 获取用户信息
	public static final int ACTION_CLASS_AFFICHE_EDITED = 0x5b;// 班级公告编辑
	/**
	 * Code 0x5c (92) ends the run 0x58 to 0x5c; the garden notice delete code 0x5f and agent
	 * notice code 0x60 fill the slots after the delete codes 0x5d and 0x5e.
	 */
	public static final int ACTION_CLASS_HOMEWORK_EDITED = 0x5c;// 班级作业编辑
	
	/**
	 * Codes 0x61 to 0x65 are consecutive; 0x61 and 0x62 carry the weekly timetable and the weekly
	 * meal plan as one flat key per day slot.
	 */
	public static final int ACTION_EDITE_WEEKPAGE = 0x61; //修改周主页
	public static final int ACTION_EDITE_RECIPES = 0x62; //修改周食谱
	/**
	 * Code 0x63 (99) is the code publishGardenAffiche uses, even though that method's name says
	 * publish rather than edit.
	 */
	public static final int ACTION_EDITE_GARDEN_BOTICE = 0x63;//编辑幼儿园公告
	public static final int ACTION_COMMENT_IMAGE = 0x64;// 作业评论图片
	public static final int ACTION_GET_COMMENT_IMAGE = 0x65;// 获取评论图片
	
	/**
	 * Code 0x66 (102); its URL, and that of 0x73, is built on API_HOST_ZKING rather than
	 * API_HOST_JAVA.
	 */
	public static final int ACTION_ZXING_OPEN_UP = 0x66;//扫码未开通获取缴费信息
	/**
	 * Codes 0x67 to 0x69 use API_HOST_KECHENG. 0x68 and 0x69 map to the same list URL, and
	 * getEbookList and getSearchEbook send identical six-key maps, so only searchkey's value and
	 * the action code differ.
	 */
	public static final int ACTION_GET_EBOOKCLASSLIST = 0x67;//获取电子书分类
	public static final int ACTION_GET_EBOOKLIST = 0x68;//获取电子书列表
	public static final int ACTION_GET_SEARCHEBOOK = 0x69;//搜索电子书
	/**
	 * 0x73 (115) is declared among 0x66–0x69 but its URL sits at index 115, after the three order
	 * codes 0x70 to 0x72.
	 */
	public static final int ACTION_ZXING_ALLOW_OPEN_UP = 0x73;//扫码开通或者续费
	/**
	 * Codes 0x74 to 0x7a (indexes 116 to 122) are the entries built on API_HOST_FIND.
	 */
	public static final int ACTION_GET_BANNER = 0x74;//发现banner
	public static final int ACTION_GET_FAXIANLIST = 0x75;//发现列表
	public static final int ACTION_GET_COMMENTLIST = 0x76;//评论列表
	public static final int ACTION_COMMIT_COMMENT = 0x77;//提交评论
	public static final int ACTION_GET_ARTICLECONTENT = 0x78;//文章内容
	/**
	 * Code 0x79 (121); AddArticle sends six keys, with images and video passed as single strings.
	 */
	public static final int ACTION_ADD_ARTICLE = 0x79;//发表文章
	public static final int ACTION_ADD_REPORT = 0x7a;//举报文章
	 
	
	
	/**
	 * The ZY_ codes continue the same numbering. 0x6a to 0x6f (106 to 111) are the course entries
	 * and sit in API_URLS between the e-book entries and the order entries.
	 */
	public static final int ZY_ACTION_GET_ACTION_GARDEN_COURSE = 0x6a;//新版课程列表（主要用于右上角弹出的列表）
	public static final int ZY_ACTION_GET_ACTION_GARDEN_COURSE_LIST = 0x6b;//课程列表主页
	public static final int ZY_ACTION_GET_ACTION_GARDEN_COURSE_CONTENT = 0x6c;//课程列表内容
	
	/**
	 * 0x6d to 0x6f mirror 0x6a to 0x6c for agent courses; the agent calls add orgaccount to the
	 * keys their counterparts send.
	 */
	public static final int ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE = 0x6d;//代理商课程列表（主要用于右上角弹出的列表）
	public static final int ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_LIST = 0x6e;//代理商课程列表主页
	public static final int ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_CONTENT = 0x6f;//课程列表内容
	
	/**
	 * 0x70 to 0x72 (112 to 114) are the new-order list, the agent's order list and the order
	 * status edit.
	 */
	public static final int ZY_ACTION_GET_GARDEN_ORDER_LIST = 0x70;  //获取幼儿园新订单列表
	public static final int ZY_ACTION_GET_DAILI_ORDER_LIST = 0x71;  //幼儿园获取代理商新订单列表
	public static final int ZY_ACTION_CHANGE_ORDER_LIST = 0x72; // 编辑新订单列表状态
	

	 // 课程接口
	public final static String API_HOST_KECHENG = "http://lessons.school-portal.example/EBookService/";
	/**
	 * Base address for indexes 116 to 122, the seven entries between the ZKING open-list URL and
	 * the e-card URLs.
	 */
	public final static String API_HOST_FIND = "http://api.school-portal.example/FaXianService/"; //发现接口
	
	
	// 故事接口
	private final static String API_HOST_STORY = "http://tales.school-portal.example/PraiseService/";
	
	// java接口
	public final static String API_HOST_JAVA = "http://api.school-portal.example/";
	   
	// 课程，缴费接口
	public final static String API_HOST_ZKING = "http://lessons.school-portal.example/";

	/**
	 * Endpoint table with 128 entries, indexed by action code: index N is the URL for the constant
	 * whose value is N. Several URLs occur more than once because distinct codes share an
	 * endpoint. Adding an endpoint means appending here and giving the new constant the next
	 * value, 0x80; inserting anywhere else shifts every later code onto the wrong URL.
	 */
	static final String[] API_URLS = {
			API_HOST_JAVA+"checkNewSplash", // 检测欢迎页是否是新图片
			API_HOST_JAVA+"UserInfo/login", // 登录
			API_HOST_JAVA+"OrgService/orgreg", // 注册
			API_HOST_JAVA+"UserInfo/editpassword", // 修改密码
			API_HOST_JAVA+"StaffInfo/getdailyteacher", // 获取成长记录
			API_HOST_JAVA+"StaffInfo/adddailyteacher", // 发表心情日志
			API_HOST_JAVA+"StaffInfo/getdailyinfo", // 获取自己发布的心情日志
			API_HOST_JAVA+"CommentService/addcommentdaily", // 已发布日志回复
			API_HOST_JAVA+"OrgService/getorglist", // 获取班级
			API_HOST_JAVA+"StaffInfo/addstaff", // 绑定宝宝
			API_HOST_JAVA+"OrgService/getorgpageinfo", // 幼儿园动态
			API_HOST_JAVA+"ImageService/getorgimagetype", // 幼儿园动态的相册也是
			API_HOST_JAVA+"ImageService/getimagelist", // 相册里面详情
			API_HOST_JAVA+"gardenAlbumInsideDetail", // 相册里面详情的详情
			API_HOST_JAVA+"WeiWebOption/getGongGaoList", // 幼儿园公告
			API_HOST_JAVA+"ArticleService/getarticlelist", // 幼儿园活动
			API_HOST_JAVA+"ArticleService/getcontent", // 幼儿园活动详情
			API_HOST_JAVA+"CommentService/addcommentarticle", // 幼儿园活动回复详情
			API_HOST_JAVA+"ArticleService/getarticlelist", // 幼儿园课程
			API_HOST_JAVA+"ArticleService/getcontent", // 幼儿园课程详情
			API_HOST_JAVA+"ArticleService/getarticlelist", // 幼儿园团队
			API_HOST_JAVA+"ArticleService/getcontent", // 幼儿园团队详情
			API_HOST_JAVA+"NoticeService/getdepnotice", // 班级通知
			API_HOST_JAVA+"CommentService/addcommentnotice", // 回复班级通知
			API_HOST_JAVA+"DepService/getdepcurriculumt", // 周课程
			API_HOST_JAVA+"DepService/getdepmeal", // 每周食谱
			API_HOST_JAVA+"ImageService/getdepimagetype", // 班级相册
			API_HOST_JAVA+"DepService/gethomework", // 作业列表
			API_HOST_JAVA+"CommentService/getcommenthomework", // 展开作业评论
			API_HOST_JAVA+"DepService/addreplycommenthomework", // 作业回复评论
			API_HOST_JAVA+"CommentService/addcommenthomework", // 添加作业评论
			API_HOST_JAVA+"DepService/gethomework", // 提交作业的作业列表
			API_HOST_JAVA+"DepService/getattendancelist", // 宝宝考勤
			API_HOST_JAVA+"StaffInfo/addassess", // 宝宝评价
			API_HOST_JAVA+"DepService/getdepcontacts", // 班级人员
			API_HOST_JAVA+"UserInfo/gethomeuser", // 家族
			API_HOST_JAVA+"OrgService/getattention", // 我的关注
			API_HOST_JAVA+"OrgService/getorglist", // 幼儿园展示
			API_HOST_JAVA+"StaffInfo/getstafflist",// 宝宝风采
			API_HOST_JAVA+"InviteService/invitehome",// 邀请家族成员
			API_HOST_JAVA+"InviteService/inviteproxy",// 推荐代理商
			API_HOST_JAVA+"InviteService/inviteorg",// 推荐幼儿园
			API_HOST_JAVA+"DepService/getdeplist",// 获取幼儿园班级
			API_HOST_JAVA+"UserInfo/getrelationship",// 获取家长关系
			API_HOST_JAVA+"StaffInfo/getdepteacher",// 获取老师信息
			API_HOST_JAVA+"StaffInfo/getdailycount",// 获取当前宝宝的成长记录数据
			API_HOST_JAVA+"OrgService/getorgintr",// 获取幼儿园简介
			API_HOST_JAVA+"OrgService/delattention",// 删除我的关注
			API_HOST_JAVA+"UserInfo/addverification",// 发送验证码
			API_HOST_JAVA+"OrgService/addattention",// 添加我的关注
			API_HOST_JAVA+"SysService/getcountry",// 获取国家名字
			API_HOST_JAVA+"SysService/getprovince",// 获取省列表
			API_HOST_JAVA+"SysService/getcity",// 获取城市列表
			API_HOST_JAVA+"SysService/getdistrict",// 获取地区列表
			API_HOST_JAVA+"CommentService/getcommentdaily",// 获取心情日志的评论
			API_HOST_JAVA+"PraiseService/addpraisedaily",// 心情日志点赞
			API_HOST_JAVA+"CommentService/addreplycommentdaily",// 心情日志回复评论
			API_HOST_JAVA+"StaffInfo/deldailyrecord",// 删除成长记录
			API_HOST_JAVA+"CommentService/getcommentarticle",// 幼儿园动态获取评论
			API_HOST_JAVA+"CommentService/addreplycommentarticle",// 幼儿园动态回复评论
			API_HOST_JAVA+"CommentService/getcommentnotice", // 幼儿园公告获取评论
			API_HOST_JAVA+"UserInfo/getrealname", // 获得个人资料
			API_HOST_JAVA+"UserInfo/editrealname", // 修该个人资料
			API_HOST_JAVA+"DepService/getorganddep", // 获得宝宝详细资料
			API_HOST_JAVA+"PraiseService/addpraisehomework", // 添加赞
			API_HOST_JAVA+"PraiseService/getpraisehomework", // 获取赞
			API_HOST_JAVA+"CommentService/addreplycommenthomework", // 添加回复评论作业
			API_HOST_JAVA+"CommentService/getcommenthomework", // 获取回复评论作业
			API_HOST_JAVA+"StaffInfo/editstaff", // 完善宝宝资料
			API_HOST_JAVA+"StaffInfo/delteacherbind", // 取消关联宝宝
			API_HOST_JAVA+"StaffInfo/getstafflistweb", // 获取班级或幼儿园学生信息
			API_HOST_JAVA+"DepService/addhomework", // 发布作业
			API_HOST_JAVA+"NoticeService/adddepnotice", // 发布班级通知
			API_HOST_JAVA+"ImageService/adddepimagetype", // 创建班级相册类型
			API_HOST_JAVA+"ImageService/addimage", // 上传图片
			API_HOST_JAVA+"ImageService/deldepimagetype", // 删除班级相册类型
			API_HOST_JAVA+"ImageService/delimage", // 删除图片
			API_HOST_JAVA+"OrgService/getorgstartimage", // 获取启动图片
			API_HOST_JAVA+"UserInfo/checkuser", // 验证手机号是否存在
			API_HOST_JAVA+"ImageService/delorgimagetype", // 删除幼儿园相册
			API_HOST_JAVA+"ImageService/addorgimagetype", // 创建幼儿园相册
			API_HOST_JAVA+"SysService/checkupdate", // 检测更新
			API_HOST_JAVA+"StaffInfo/getstafflistno", // 获取宝宝审批状态
			API_HOST_JAVA+"StaffInfo/getteacherlistno", // 获取老师审批状态
			API_HOST_JAVA+"StaffInfo/staffstatus", // 审批宝宝
			API_HOST_JAVA+"StaffInfo/teacherstatus", // 审批教师
			API_HOST_JAVA+"StaffInfo/getstaffstatus", // 获取审批状态
			API_HOST_JAVA+"UserInfo/editUserChatId", // 获取融云id
			API_HOST_JAVA+"OrgService/getproxyaccount", // 获取代理商信息
			API_HOST_JAVA + "OrderService/newaddorder",// 添加订单
			API_HOST_JAVA+"UserInfo/getmyinfo", // 获取用户信息
			API_HOST_JAVA + "NoticeService/editdepnoticeweb",// 编辑班级公告
			API_HOST_JAVA + "DepService/edithomework",// 编辑班级作业
			API_HOST_JAVA + "NoticeService/deldepnoticeweb",// 删除发布班级公告
			API_HOST_JAVA + "DepService/delhomework",// 删除班级作业
			API_HOST_JAVA + "WeiWebOption/delGongGao",// 删除幼儿园公告
			API_HOST_JAVA+"WeiWebOption/getGongGaoList",// 获取幼儿园公告列表
			API_HOST_JAVA+"DepService/adddepcurriculumtweb",// 编辑周课程表
			API_HOST_JAVA+"DepService/adddepmeal",// 编辑周食谱
			API_HOST_JAVA+"WeiWebOption/addGongGao",// 编辑幼儿园公告
			API_HOST_JAVA+"CommentService/addcommentimage",// 添加作业评论图片
			API_HOST_JAVA+"CommentService/getcommentimage",// 获取评论图片
			API_HOST_ZKING+"KeChengReg/kechengreg",// 注册临时课程账户
			API_HOST_KECHENG+"ebookclasslist",// 获取电子书的分类
			API_HOST_KECHENG+"ebooklist",// 获取电子书列表
			API_HOST_KECHENG+"ebooklist",// 获取电子书列表
			API_HOST_JAVA+"SysService/getkechenglist", // 获取幼儿园课程列表
			API_HOST_JAVA+"ArticleService/getWeiKeList", // 获取课程列表
			API_HOST_JAVA+"ArticleService/getKeContent", // 获取课程内容
			API_HOST_JAVA+"SysService/getDaiKeList", // 获取代理商课程列表
			API_HOST_JAVA+"ArticleService/getDaiArtList", // 获取代理商课程列表内容
			API_HOST_JAVA+"ArticleService/getDaiArtContent", // 获取代理商课程详情
			API_HOST_JAVA+"OrderService/getneworderlist", // 获取幼儿园新订单列表
			API_HOST_JAVA+"OrderService/getmyneworderlist", // 获取代理商新订单列表
			API_HOST_JAVA+"OrderService/neweditorder", // 编辑新订单列表状态
			API_HOST_ZKING+"KeChengReg/allowopenlist", // 获取未缴费的详细列表
			
			API_HOST_FIND+"getBanner", // 发现banner列表
			API_HOST_FIND+"getFaXianList", // 发现列表
			API_HOST_FIND+"getCommentList", // 发现评论列表
			API_HOST_FIND+"addComment", // 添加评论
			API_HOST_FIND+"getFaXianArticle", // 获取发现文章
			API_HOST_FIND+"addFaXianArticle", // 添加发现文章
			API_HOST_FIND+"addReport", // 添加文章举报
			
			API_HOST_JAVA+"ECard/getVCard", // 获取个人名片
			API_HOST_JAVA+"ECard/addVCard", // 保存名片
			
			API_HOST_JAVA+"DepService/getmyattendancelist", // 获取老师考勤
			
			API_HOST_STORY+"getpraise", // 获取故事的赞
			API_HOST_STORY+"addpraise", // 添加故事的赞
	};
	


	/**
	 * 获得赞
	 * 
	 * @param handler
	 * @param context
	 * @param storyidlist
	 * @param authcode
	 */
	public static void GetPraise(Context context, ApiRequestListener handler, String authcode, String storyidlist) {
		// The capacity passed to HashMap here and in every method below is only a sizing hint; a
		// map built with 3 still holds 7 entries, because it grows as needed.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("storyidlist", storyidlist);

		// Built on API_HOST_STORY via code 0x7e; storyidlist travels as one string, so any list
		// encoding is up to the caller.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_PRAISE, handler, params).execute();
	}
	
	/**
	 * 添加赞
	 * 
	 * @param handler
	 * @param context
	 * @param storyid
	 * @param authcode
	 */
	public static void AddPraise(Context context, ApiRequestListener handler, String authcode, String storyid) {
		// Same key shape as GetPraise, but with a single storyid in place of the id list.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("storyid", storyid);

		// Code 0x7f, the last index of API_URLS.
		new ApiAsyncTask(context, HomeAPI.ACTION_ADD_PRAISE, handler, params).execute();
	}
	
	
	/**
	 * 获取考勤信息（老师版）
	 * 
	 * @param listener
	 * @param context
	 * @param orgaccount
	 * @param depaccount
	 * @param staffaccount
	 * @param attendancestatus
	 * @param startdate
	 * @param enddate
	 * @param currentpage
	 * @param pagesize
	 */
	public static void getattendance(Context context, ApiRequestListener listener,
			String orgaccount, String depaccount, String staffaccount,
			String attendancestatus, String startdate, String enddate, String currentpage, String pagesize) {
		// Eight filter and paging keys, all passed as Strings even where they hold numbers or
		// dates; unlike most calls, no authcode is sent.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		params.put("staffaccount", staffaccount);
		params.put("attendancestatus", attendancestatus);
		params.put("startdate", startdate);
		params.put("enddate", enddate);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);

		// Code 0x7d reaches the teacher attendance URL at index 125, not the class attendance URL
		// babyAttendance uses.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_ATTENDANCE, listener, params).execute();
	}
	

	/***
	 * 创建和修改电子名片
	 * 
	 * @param listener
	 * @param context
	 */
	public static void addEdcard(Context context, ApiRequestListener listener, String authcode, String OrgAccount
			, String RealName, String FaceImage, String DanWei, String ZhiWei, String Telphone, String Mobilephone
			, String FaxNum, String WeiXin, String QQ, String Email, String WebSite, String Weibo, String Address, String Notes) {

		// Twenty-three keys are stored: sixteen from the arguments and seven fixed nulls. HashMap
		// accepts null values, so those keys are present in the map with no value, and whatever
		// ApiAsyncTask does with nulls decides what goes out for them.
		HashMap<String, Object> params = new HashMap<String, Object>(23);

		params.put("authcode", authcode);
		params.put("OrgAccount", OrgAccount);
		params.put("RealName", RealName);
		params.put("FaceImage", FaceImage);
		params.put("DanWei", DanWei);
		params.put("ZhiWei", ZhiWei);
		// BasicOther, PhoneOther, QQEWM, EmailOther, WebOther, AddressOther and Template are
		// always null from this method; callers have no way to set them.
		params.put("BasicOther", null);
		params.put("Telphone", Telphone);
		params.put("Mobilephone", Mobilephone);
		params.put("FaxNum", FaxNum);
		params.put("PhoneOther", null);
		params.put("WeiXin", WeiXin);
		params.put("QQ", QQ);
		params.put("QQEWM", null);
		params.put("Email", Email);
		params.put("WebSite", WebSite);
		// The Weibo argument is stored under the key "WeiBo"; keys are case-sensitive, so the map
		// key, not the parameter name, is what the request carries.
		params.put("WeiBo", Weibo);
		params.put("EmailOther", null);
		params.put("WebOther", null);
		params.put("Address", Address);
		params.put("AddressOther", null);
		params.put("Notes", Notes);
		params.put("Template", null);
		// Code 0x7c; the method comment says this both creates and changes the card, and the same
		// call serves both.
		new ApiAsyncTask(context, HomeAPI.ACTION_ADD_EDCARD, listener, params).execute();
	}
	
	

	/**
	 * 获得名片
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param UserName
	 */
	public static void getEdcard(Context context, ApiRequestListener listener,  String authcode,String UserName) {
		// Two keys; UserName picks whose card is fetched, separately from authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("UserName", UserName);
		
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_EDCARD, listener, params).execute();
	}
	
	
	/**
	 * 举报文章
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param articleid
	 * @param explain
	 */
	public static void AddReport(Context context, ApiRequestListener listener, String authcode, String articleid,String explain) {
		// Three keys; explain carries the report text for articleid.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("articleid", articleid);
		params.put("explain", explain);

		new ApiAsyncTask(context, HomeAPI.ACTION_ADD_REPORT, listener, params).execute();
	}
	
	/**
	 * 添加文章
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param articletype
	 * @param articletitle
	 * @param articlecontent
	 * @param articleimages
	 * @param articlevideo
	 */
	public static void AddArticle(Context context, ApiRequestListener listener, String authcode, String articletype,
			String articletitle,String articlecontent,String articleimages,String articlevideo) {
		// Six keys; articleimages and articlevideo are single strings, so several images must
		// already be joined by the caller.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		params.put("authcode", authcode);
		params.put("articletype", articletype);
		params.put("articletitle", articletitle);
		params.put("articlecontent", articlecontent);
		params.put("articleimages", articleimages);
		params.put("articlevideo", articlevideo);

		new ApiAsyncTask(context, HomeAPI.ACTION_ADD_ARTICLE, listener, params).execute();
		
	}
	
	/**
	 * 文章内容
	 * 
	 * @param listener
	 * @param context
	 * @param articleid
	 */
	public static void getArticleContent(Context context, ApiRequestListener listener, String articleid) {
		// Only articleid is sent, with no authcode, so this request carries no login token.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("articleid", articleid);

		// Code 0x78 reaches the FIND base's article URL at index 120.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_ARTICLECONTENT, listener, params).execute();
	}
	
	/**
	 * 提交评论
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param comment
	 * @param commentimage
	 */

	public static void AddComment(Context context, ApiRequestListener listener, String authcode, String aboutaccount
			, String comment,String commentimage) {
		// Four keys; aboutaccount names the item being commented on and commentimage is sent as
		// one string.
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		params.put("authcode",authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("comment", comment);
		params.put("commentimage", commentimage);
		
		new ApiAsyncTask(context, HomeAPI.ACTION_COMMIT_COMMENT, listener, params).execute();
	}
	
	/**
	 * 获取评论列表
	 * 
	 * @param listener
	 * @param context
	 * @param currentpage
	 * @param pagesize
	 * @param articleid
	 */

	public static void getCommentList(Context context, ApiRequestListener listener, String currentpage, String pagesize
			, String articleid) {
		// Paged query: currentpage and pagesize are Strings, so for example "1" and "10" ask for
		// the first page of ten, as the server reads them.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("currentpage",currentpage);
		params.put("pagesize", pagesize);
		params.put("articleid", articleid);
		
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_COMMENTLIST, listener, params).execute();
	}
	
	/**
	 * 获取发现列表
	 * 
	 * @param listener
	 * @param context
	 * @param currentpage
	 * @param pagesize
	 * @param typeaccount
	 */

	public static void getFindList(Context context, ApiRequestListener listener, String currentpage, String pagesize
			, String typeaccount) {
		// Same paging pair as getCommentList, with typeaccount picking the list category.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("currentpage",currentpage);
		params.put("pagesize", pagesize);
		params.put("typeaccount", typeaccount);
		
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_FAXIANLIST, listener, params).execute();
	}
	
	/**
	 * 获取发现banner  
	 * 
	 * @param listener
	 * @param context
	 */

	public static void getFindBanner(Context context, ApiRequestListener listener) {
		// The map is built with capacity 0 and left empty, so the request goes out with no
		// parameters; a HashMap of capacity 0 still accepts puts if keys are added later.
		HashMap<String, Object> params = new HashMap<String, Object>(0);
		
		
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_BANNER, listener, params).execute();
	}
	
	/**
	 * 扫码被允许开通
	 * 
	 * @param listener
	 * @param context
	 * @param userphone
	 * @param usertype
	 */

	public static void class_zxing_allow_open_up(Context context, ApiRequestListener listener,String userphone,String usertype) {
		// Two keys only; the phone and user type identify the caller, with no authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		params.put("userphone", userphone);
		params.put("usertype", usertype);
		
		// Code 0x73 reaches the ZKING open-list URL at index 115.
		new ApiAsyncTask(context, HomeAPI.ACTION_ZXING_ALLOW_OPEN_UP, listener, params).execute();
	}
	
	/**
	 * 搜索电子书
	 * 
	 * @param listener
	 * @param context
	 * @param kechengclass
	 * @param orgphone
	 * @param userphone
	 * @param currentpage
	 * @param pagesize
	 * @param searchkey
	 */

	public static void getSearchEbook(Context context, ApiRequestListener listener,String kechengclass,
			String orgphone,String userphone,String currentpage,String pagesize,String searchkey) {
		// The same six keys as getEbookList; searchkey carries the search text.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		params.put("kechengclass", kechengclass);
		params.put("orgphone", orgphone);
		params.put("userphone", userphone);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("searchkey", searchkey);
		
		// Code 0x69 maps to the same list URL as 0x68, so the listener's action code is what
		// separates search replies from plain list replies.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_SEARCHEBOOK, listener, params).execute();
	}
	/**
	 * 获取电子书
	 * 
	 * @param listener
	 * @param context
	 * @param kechengclass
	 * @param orgphone
	 * @param userphone
	 * @param currentpage
	 * @param pagesize
	 * @param searchkey
	 */

	public static void getEbookList(Context context, ApiRequestListener listener,String kechengclass,
			String orgphone,String userphone,String currentpage,String pagesize,String searchkey) {
		// Six keys; searchkey is still sent here, so callers pass whatever value the plain list
		// expects.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		params.put("kechengclass", kechengclass);
		params.put("orgphone", orgphone);
		params.put("userphone", userphone);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("searchkey", searchkey);
		
		// Code 0x68, index 104 of API_URLS.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_EBOOKLIST, listener, params).execute();
	}
	/**
	 * 获取电子书课程分类
	 * 
	 * @param listener
	 * @param context
	 */

	public static void getEbookClassList(Context context, ApiRequestListener listener) {
		// Empty map, so the category list request goes out without parameters.
		HashMap<String, Object> params = new HashMap<String, Object>(0);
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_EBOOKCLASSLIST, listener, params).execute();
	}
	
	
	
	/**
	 * 检测新的欢迎页，当前为空实现
	 * 
	 * @param listener
	 * @param context
	 */
	public static void checkNewSplash(Context context,
			ApiRequestListener listener) {
	}

	/**
	 * 提交扫描二维码
	 * 
	 * @param listener
	 * @param context
	 * @param userphone
	 * @param usertype
	 * @param qrcode
	 */
	public static void class_zxing_open_up(Context context, ApiRequestListener listener,String userphone,String usertype,String qrcode) {
		// Three keys; qrcode is the scanned code value passed through as-is.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("userphone", userphone);
		params.put("usertype", usertype);
		params.put("qrcode", qrcode);

		// Code 0x66 reaches the ZKING registration URL at index 102.
		new ApiAsyncTask(context, HomeAPI.ACTION_ZXING_OPEN_UP, listener, params).execute();
	}

	/**
	 * 作业评论（带图片）
	 * 
	 * @param listener
	 * @param context
	 * @param aboutaccount
	 * @param staffaccount
	 * @param authcode
	 * @param comment
	 * @param images
	 */
	public static void class_comment_image(Context context, ApiRequestListener listener,
			String authcode, String aboutaccount, String staffaccount, String comment,String images) {
		// Five keys go into a map sized 3, which grows to fit. images travels as one string.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("comment", comment);
		params.put("images", images);
		// Code 0x64, index 100, the comment-with-image URL.
		new ApiAsyncTask(context, HomeAPI.ACTION_COMMENT_IMAGE, listener, params).execute();
	}

	/**
	 * 获取作业评论列表
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param aboutaccount
	 * @param myaccount
	 */
	public static void class_get_comment_image(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String aboutaccount,String myaccount) {
		// Seven keys: the usual paging and sort set (currentpage, pagesize, orderbyfiled, isdesc)
		// plus aboutaccount for the item and myaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("aboutaccount", aboutaccount);
		params.put("myaccount", myaccount);
		// Code 0x65, index 101.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_COMMENT_IMAGE, listener,
				params).execute();
	}

	/**
	 * 食谱编辑
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param orgaccount
	 * @param mealaccount
	 * @param mona
	 * @param monaa
	 * @param monb
	 * @param monbb
	 * @param monc
	 * @param moncc
	 * @param tuesa
	 * @param tuesaa
	 * @param tuesb
	 * @param tuesbb
	 * @param tuesc
	 * @param tuescc
	 * @param weda
	 * @param wedaa
	 * @param wedb
	 * @param wedbb
	 * @param wedc
	 * @param wedcc
	 * @param thura
	 * @param thuraa
	 * @param thurb
	 * @param thurbb
	 * @param thurc
	 * @param thurcc
	 * @param fria
	 * @param friaa
	 * @param frib
	 * @param fribb
	 * @param fric
	 * @param fricc
	 */
	public static void class_recipes_edited(Context context, ApiRequestListener listener, String authcode,
			String staffaccount, String orgaccount,String mealaccount,String mona,String monaa,String monb,
			String monbb,String monc,String moncc,String tuesa,String tuesaa,String tuesb,String  tuesbb,
			String tuesc,String tuescc,String weda,String wedaa,String wedb,String wedbb,String wedc,
			String wedcc,String thura,String thuraa,String thurb,String thurbb,String thurc,String thurcc,
			String fria,String friaa,String frib,String fribb,String fric,String fricc) {
		// Thirty-four keys, one per argument. Each weekday Monday to Friday has six slots named
		// prefix+a, aa, b, bb, c, cc, so 5 × 6 = 30 meal keys plus authcode, staffaccount,
		// orgaccount and mealaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("orgaccount", orgaccount);
		params.put("mealaccount", mealaccount);
		// The day prefixes are mon, tues, wed, thur and fri; each key string must match its
		// argument's name exactly, because the server reads these names.
		params.put("mona", mona);
		params.put("monaa", monaa);
		params.put("monb", monb);
		params.put("monbb", monbb);
		params.put("monc", monc);
		params.put("moncc", moncc);
		params.put("tuesa", tuesa);
		params.put("tuesaa", tuesaa);
		params.put("tuesb", tuesb);
		params.put("tuesbb", tuesbb);
		params.put("tuesc", tuesc);
		params.put("tuescc", tuescc);
		params.put("weda", weda);
		params.put("wedaa", wedaa);
		params.put("wedb", wedb);
		params.put("wedbb", wedbb);
		params.put("wedc", wedc);
		params.put("wedcc", wedcc);
		params.put("thura", thura);
		params.put("thuraa", thuraa);
		params.put("thurb", thurb);
		params.put("thurbb", thurbb);
		params.put("thurc", thurc);
		params.put("thurcc", thurcc);
		params.put("fria", fria);
		params.put("friaa", friaa);
		params.put("frib", frib);
		params.put("fribb", fribb);
		params.put("fric", fric);
		params.put("fricc", fricc);
		// Code 0x62, index 98, the weekly meal edit URL.
		new ApiAsyncTask(context, HomeAPI.ACTION_EDITE_RECIPES, listener, params).execute();
	}

	/**
	 * 周主页课程编辑
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param depaccount
	 * @param depno
	 * @param depname
	 * @param orgaccount
	 * @param monm
	 * @param mona
	 * @param tuesm
	 * @param tuea
	 * @param wedm
	 * @param weda
	 * @param thurm
	 * @param thura
	 * @param frim
	 * @param fria
	 * @param myaccount
	 */
	public static void class_weekpage_edited(Context context, ApiRequestListener listener, String authcode,
			String depaccount, String depno, String depname, String orgaccount,String monm,String mona,String tuesm,
			String tuea,String wedm,String weda,String thurm,String thura,String frim,String fria,String myaccount) {
		// Sixteen keys: five account and class fields, ten day slots (morning and afternoon for
		// five days) and myaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("depaccount", depaccount);
		params.put("depno", depno);
		params.put("depname", depname);
		params.put("orgaccount", orgaccount);
		params.put("monm", monm);
		params.put("mona", mona);
		params.put("tuesm", tuesm);
		// Tuesday's second slot is stored under "tuea", while its first is "tuesm"; the key
		// strings are kept exactly as written because the request uses them verbatim.
		params.put("tuea", tuea);
		params.put("wedm", wedm);
		params.put("weda", weda);
		params.put("thurm", thurm);
		params.put("thura", thura);
		params.put("frim", frim);
		params.put("fria", fria);
		params.put("myaccount", myaccount);
		// Code 0x61, index 97.
		new ApiAsyncTask(context, HomeAPI.ACTION_EDITE_WEEKPAGE, listener, params).execute();
	}

	/**
	 * 编辑班级公告
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param noticeaccount
	 * @param noticetitle
	 * @param noticecontent
	 * @param noticeimage
	 */
	public static void class_affich_edited(Context context,
			ApiRequestListener listener, String authcode,
			String noticeaccount, String noticetitle, String noticecontent,
			String noticeimage) {
		// Five keys; noticeaccount picks the notice being changed.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("noticeaccount", noticeaccount);
		params.put("noticetitle", noticetitle);
		params.put("noticecontent", noticecontent);
		params.put("noticeimage", noticeimage);
		// Code 0x5b, index 91.
		new ApiAsyncTask(context, HomeAPI.ACTION_CLASS_AFFICHE_EDITED,
				listener, params).execute();
	}

	/**
	 * 编辑班级作业
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param homeworkaccount
	 * @param hmeworktitle
	 * @param homework
	 * @param homeworkimage
	 */
	public static void class_homework_edited(Context context,
			ApiRequestListener listener, String authcode,
			String homeworkaccount, String hmeworktitle, String homework,
			String homeworkimage) {
		// Five keys; the title goes under "hmeworktitle", the same key publishHomework uses, so
		// both share one spelling.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("homeworkaccount", homeworkaccount);
		params.put("hmeworktitle", hmeworktitle);
		params.put("homework", homework);
		params.put("homeworkimage", homeworkimage);
		// Code 0x5c, index 92.
		new ApiAsyncTask(context, HomeAPI.ACTION_CLASS_HOMEWORK_EDITED,
				listener, params).execute();
	}

	/**
	 * 添加赞（作业）
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param myaccount
	 * @param ispraise
	 */
	public static void add_praise_homework(Context context,
			ApiRequestListener listener, String authcode, String myaccount,
			String ispraise) {
		// Three keys; ispraise carries the like state as a string chosen by the caller.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		params.put("ispraise", ispraise);
		// Code 0x40, index 64, the add-praise URL.
		new ApiAsyncTask(context, HomeAPI.ACTION_ADD_PRAISE_HOMEWORK,
				listener, params).execute();
	}

	/**
	 * 验证手机号是否存在
	 * 
	 * @param listener
	 * @param context
	 * @param phone
	 */
	public static void checkPhone(Context context, ApiRequestListener listener,
			String phone) {
		// One key; the phone is sent under "username", the same key login and changePassword use
		// for it.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("username", phone);
		// Code 0x4e, index 78; no authcode is sent.
		new ApiAsyncTask(context, HomeAPI.ACTION_CHECK_PHONE, listener, params)
				.execute();
	}

	/**
	 * 获取作业中的赞
	 * 
	 * @param listener
	 * @param context
	 * @param myaccount
	 */
	public static void get_praise_homework(Context context,
			ApiRequestListener listener, String myaccount) {
		// Only myaccount is sent, with no authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("myaccount", myaccount);
		// Code 0x41, index 65.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_PRAISE_HOMEWORK, listener,
				params).execute();
	}

	/**
	 * 添加回复评论作业
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param staffaccount
	 * @param tousername
	 * @param tostaffaccount
	 * @param torealname
	 * @param comment
	 */
	public static void add_replycommentcomment_homework(Context context,
			ApiRequestListener listener, String authcode, String aboutaccount,
			String staffaccount, String tousername, String tostaffaccount,
			String torealname, String comment) {
		// Seven keys. The to* fields name the person being replied to, while staffaccount and
		// aboutaccount give the replier and the item.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("tousername", tousername);
		params.put("tostaffaccount", tostaffaccount);
		params.put("torealname", torealname);
		params.put("comment", comment);
		// Code 0x42 reaches the CommentService reply URL at index 66; homeworkReply sends the same
		// keys to a DepService URL under code 0x1d.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_ADD_REPLYCOMMENT_HOMEWORK, listener, params)
				.execute();
	}

	/**
	 * 获取回复评论作业
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param aboutaccount
	 */
	public static void get_replycomment_homework(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String aboutaccount) {
		// Six keys: the standard paging and sort set plus aboutaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("aboutaccount", aboutaccount);
		// Code 0x43, index 67, which holds the same URL as index 28 used by homeworkOpenReply.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_REPLYCOMMENT_HOMEWORK,
				listener, params).execute();
	}

	/***
	 * 获取个人资料
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 */
	public static void get_personalData(Context context,ApiRequestListener listener, String authcode,String staffaccount) {

		// Two keys; staffaccount picks whose details are returned.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		
		// Code 0x3d, index 61.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_PERSONAL_DATA, listener, params).execute();
	}

	/**
	 * 登录
	 * 
	 * @param listener 网络请求结束后的回调
	 * @param context
	 * @param phone 手机号
	 * @param password 密码
	 * @param category 用户类型，必填。0-游客，1-用户，2-机构，3-幼儿园，-1-官方
	 */
	public static void login(Context context, ApiRequestListener listener,
			String phone, String password,String category) {
		// Three keys; the password goes into the map as the plain String the caller passes.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		// The map key is "username" even though the argument is called phone.
		params.put("username", phone);
		params.put("password", password);
		params.put("category", category);//用户类型，必填。0-游客，1-用户，2-机构，3-幼儿园，-1-官方
		new ApiAsyncTask(context, HomeAPI.ACTION_LOGIN, listener, params)
				.execute();
	}

	/**
	 * 注册  机构代理注册
	 * 
	 * @param listener 网络请求结束后的回调
	 * @param context
	 * @param username 手机号码
	 * @param password 注册密码
	 * @param verification 手机验证码
	 * @param orgname 机构名称
	 * @param realname 真实姓名
	 * @param district 机构区域编号
	 * @param address 地址
	 * @param orgtype 机构类型  -1 官方代理商 1.联盟商 2.代理商
	 */
	public static void register(Context context, ApiRequestListener listener,
			String username,String password, String verification,String orgname,String realname
			,String district,String address,String orgtype) {
		// Eight keys sent in one request; verification is the phone code, so a
		// sendVerificationCode request for the same username comes first in the normal flow.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		params.put("username", username);
		params.put("password", password);
		params.put("verification", verification);
		params.put("orgname", orgname);
		params.put("realname", realname);
		params.put("district", district);
		params.put("address", address);
		params.put("orgtype", orgtype);
		
		// Code 2, index 2.
		new ApiAsyncTask(context, HomeAPI.ACTION_REGISTER, listener, params)
				.execute();
	}

	/**
	 * 修改密码
	 * 
	 * @param listener 网络请求结束后的回调
	 * @param context
	 * @param phone 手机号码
	 * @param verification 验证码
	 * @param password1 新密码
	 * @param password2 重复密码
	 */
	public static void changePassword(Context context,
			ApiRequestListener listener, String phone, String verification,
			String password1, String password2) {
		// Four keys; both password fields are sent, and no comparison between them is made here.
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		params.put("username", phone);
		params.put("verification", verification);
		params.put("password1", password1);
		params.put("password2", password2);
		
		// Code 3, index 3.
		new ApiAsyncTask(context, HomeAPI.ACTION_CHANGE_PASSWORD, listener,
				params).execute();
	}

	/**
	 * 发送验证码
	 * 
	 * @param listener
	 * @param context
	 * @param username 手机号
	 */
	public static void sendVerificationCode(Context context,
			ApiRequestListener listener, String username) {

		// One key; the same username is later passed to register or changePassword along with the
		// received code.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
				
				params.put("username", username);
				

		// Code 0x30, index 48.
		new ApiAsyncTask(context, HomeAPI.ACTION_SEND_VERIFICATIONCODE,
				listener, params).execute();
	}

	/**
	 * 修改个人资料
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param realname
	 * @param sex
	 * @param dateofbirth
	 * @param imageurl
	 */
	public static void changePersonalData(Context context,
			ApiRequestListener listener, String authcode, String realname,
			String sex, String dateofbirth,String imageurl) {
		// Five keys; dateofbirth and imageurl are passed through as strings in whatever format the
		// caller uses.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		params.put("authcode", authcode);
		params.put("realname", realname);
		params.put("sex", sex);
		params.put("dateofbirth", dateofbirth);
		params.put("imageurl", imageurl);
		// Code 0x3e, index 62.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_CHANGE_PERSONAL_DATA, listener, params)
				.execute();

	}

	/**
	 * 推荐代理商
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param proxyname
	 * @param realname
	 * @param phone
	 * @param sex
	 * @param districtnum
	 * @param description
	 * @param Address
	 */
	public static void recommendAgent(Context context,
			ApiRequestListener listener, String authcode, String proxyname,
			String realname, String phone, String sex, String districtnum,
			String description, String Address) {
		// Eight keys go into a map sized 7, which simply grows.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		params.put("authcode", authcode);
		params.put("proxyname", proxyname);
		params.put("realname", realname);
		params.put("phone", phone);
		params.put("sex", sex);
		params.put("districtnum", districtnum);
		params.put("description", description);
		// The key "Address" begins with a capital letter, unlike the lower-case keys beside it;
		// keys are case-sensitive.
		params.put("Address", Address);
		// Code 0x28, index 40.
		new ApiAsyncTask(context, HomeAPI.ACTION_RECOMMEND_AGENT, listener,
				params).execute();

	}

	/**
	 * 获取成长记录
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param staffaccount
	 */
	public static void getGrowthRecord(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String staffaccount) {
		// Six keys: the paging and sort set plus staffaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("staffaccount", staffaccount);
		// Code 4, index 4.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_GROWTH_RECORD, listener,
				params).execute();
	}

	/**
	 * 发表心情日志
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param pubstaffaccount
	 * @param staffaccount
	 * @param mytitle
	 * @param imageurl
	 * @param introduction
	 * @param status
	 */
	public static void publishJournal(Context context,
			ApiRequestListener listener, String authcode,
			String pubstaffaccount, String staffaccount, String mytitle,
			String imageurl, String introduction, String status) {
		// Seven keys; pubstaffaccount and staffaccount are separate, so the publisher and the
		// record's subject can differ.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("pubstaffaccount", pubstaffaccount);
		params.put("staffaccount", staffaccount);
		params.put("mytitle", mytitle);
		params.put("imageurl", imageurl);
		params.put("introduction", introduction);
		params.put("status", status);
		// Code 5, index 5.
		new ApiAsyncTask(context, HomeAPI.ACTION_PUBLISH_JOURNAL, listener,
				params).execute();
	}

	/**
	 * 获取自己已发布的心情日志
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param myaccount
	 */
	public static void alreadyPublishJournal(Context context,
			ApiRequestListener listener, String authcode,String myaccount) {
		// Two keys; myaccount picks whose entries are listed.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		// Code 6, index 6.
		new ApiAsyncTask(context, HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL,
				listener, params).execute();
	}

	/**
	 * 获取心情日志的评论
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param aboutaccount
	 */
	public static void alreadyPublishJournalGetReply(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String aboutaccount) {
		// Six keys, the same shape as the other comment-list queries, with aboutaccount naming the
		// journal entry.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("aboutaccount", aboutaccount);
		
		// Code 0x36, index 54.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL_GET_REPLY, listener,
				params).execute();
	}

	/**
	 * 心情日志点赞
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param myaccount
	 * @param ispraise
	 */
	public static void alreadyPublishJournalLike(Context context,
			ApiRequestListener listener, String authcode, String myaccount,
			String ispraise) {
		// Three keys; ispraise is the like flag as a string, the same shape as
		// add_praise_homework.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		
		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		params.put("ispraise", ispraise);
		
		// Code 0x37, index 55.
		new ApiAsyncTask(context, HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL_LIKE,
				listener, params).execute();
	}

	/**
	 * 心情日志回复
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param staffaccount
	 * @param comment
	 */
	public static void alreadyPublishJournalReply(Context context,
			ApiRequestListener listener, String authcode, String aboutaccount,
			String staffaccount, String comment) {
		// Four keys for a top-level comment; alreadyPublishJournalReplyComment adds the three to*
		// keys for a reply to a comment.
		HashMap<String, Object> params = new HashMap<String, Object>(4);
	
		
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("comment", comment);
		
		// Code 7, index 7.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL_REPLY, listener, params)
				.execute();
	}

	/**
	 *回复评论心情日志
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param staffaccount
	 * @param tousername
	 * @param tostaffaccount
	 * @param torealname
	 * @param comment
	 */
	public static void alreadyPublishJournalReplyComment(Context context,
			ApiRequestListener listener, String authcode, String aboutaccount,
			String staffaccount, String tousername, String tostaffaccount,
			String torealname, String comment) {
		// Seven keys, the same shape as the homework and garden activity reply-to-comment calls.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("tousername", tousername);
		params.put("tostaffaccount", tostaffaccount);
		params.put("torealname", torealname);
		params.put("comment", comment);
		// Code 0x38, index 56.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL_REPLY_COMMENT, listener,
				params).execute();
	}

	/**
	 * 获取班级
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param myaccount
	 * @param username
	 * @param orgname
	 */
	public static void getClass(Context context, ApiRequestListener listener,
			String authcode, String currentpage, String pagesize,
			String orderbyfiled, String isdesc, String myaccount,
			String username, String orgname) {
		// Eight keys: paging and sort plus myaccount, username and orgname as filters.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("myaccount", myaccount);
		params.put("username", username);
		params.put("orgname", orgname);
		// Code 8, whose URL is the same as the one gardenShow reaches through code 0x25.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_CLASS, listener, params)
				.execute();
	}

	/**
	 * 关联宝宝
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffrealname
	 * @param orgaccount
	 * @param depaccount
	 * @param relationship
	 * @param category
	 */
	public static void getClassBindBaby(Context context,
			ApiRequestListener listener, String authcode,
			String staffrealname, String orgaccount, String depaccount,
			String relationship, String category) {
		// Six keys; this sends a binding rather than fetching one, whatever the get prefix
		// suggests.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("staffrealname", staffrealname);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		params.put("relationship", relationship);
		params.put("category", category);
		
		// Code 9, index 9.
		new ApiAsyncTask(context, HomeAPI.ACTION_CLASS_BIND_BABY, listener,
				params).execute();
	}

	/**
	 * 幼儿园动态
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param orgaccount
	 */
	public static void gardenDynamic(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount, String orgaccount) {
		// Three keys; no paging is sent, so the server decides how much comes back.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("orgaccount", orgaccount);
		// Code 0xa, index 10.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_DYNAMIC, listener,
				params).execute();
	}

	/**
	 * 幼儿园动态相册
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param staffaccount
	 * @param orgaccount
	 */
	public static void gardenAlbum(Context context, ApiRequestListener listener,
			String authcode, String currentpage, String pagesize,
			String orderbyfiled, String isdesc, String staffaccount,
			String orgaccount) {
		// Seven keys: paging and sort plus staffaccount and orgaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("staffaccount", staffaccount);
		params.put("orgaccount", orgaccount);
		// Code 0xb, index 11.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_ALBUM, listener, params)
				.execute();
	}

	/**
	 * 相册里面的详情
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param myaccount
	 */
	public static void gardenAlbumInside(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String myaccount) {
		// Six keys; myaccount here names the album whose images are listed.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("myaccount", myaccount);
		// Code 0xc, index 12.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_ALBUM_INSIDE, listener,
				params).execute();
	}

	/**
	 * 相册里面详情的详情
	 * 
	 * @param listener
	 * @param context
	 * @param phone
	 * @param babyName
	 * @param kind
	 * @param time
	 * @param identification
	 */
	public static void gardenAlbumInsideDetail(Context context, ApiRequestListener listener,
			String phone, String babyName, String kind, String time, String identification) {
		// Five keys with no authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("phone", phone);
		params.put("babyName", babyName);
		params.put("kind", kind);
		params.put("time", time);
		params.put("identification", identification);
		// Code 0xd, index 13.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_ALBUM_INSIDE_DETAIL, listener,
				params).execute();
	}

	/**
	 * 幼儿园公告
	 * 
	 * @param listener
	 * @param context
	 * @param currentpage
	 * @param pagesize
	 * @param orgaccount
	 * @param myaccount
	 */
	public static void gardenNoticeTop(Context context, ApiRequestListener listener,
			String currentpage, String pagesize, String orgaccount,
			String myaccount) {
		// Four keys in a map sized 7, with no authcode; agentNotice builds the same map.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orgaccount", orgaccount);
		params.put("myaccount", myaccount);
		// Code 0xe, index 14, which holds the same URL as index 96.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_NOTICE_TOP, listener,
				params).execute();
	}

	
	
	
	/***
	 * 推荐幼儿园
	 * 
	 * @param listener
	 * @param context
	 */
	public static void recommendGarden(Context context,
			ApiRequestListener listener, String authcode, String orgname,String realname,
			String phone, String sex, String districtnum,
			String description, String Address) {
		// Eight keys; the shape matches recommendAgent except that orgname replaces proxyname.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		
		params.put("authcode", authcode);
		params.put("orgname", orgname);
		params.put("realname", realname);
		params.put("phone", phone);
		params.put("sex", sex);
		params.put("districtnum", districtnum);
		params.put("description", description);
		params.put("Address", Address);
		// Code 0x29, index 41.
		new ApiAsyncTask(context, HomeAPI.ACTION_RECOMMEND_GARDEN, listener,
				params).execute();

	}

	/***
	 * 获取国家名称
	 * 
	 * @param listener
	 * @param context
	 */
	public static void getCountryList(Context context,
			ApiRequestListener listener) {
		// Unlike the other parameterless calls, this map is given one entry whose key and value
		// are both empty strings.
		HashMap<String, Object> params = new HashMap<String, Object>(0);
		params.put("", "");
		// Code 0x32, index 50; the first step of the country, province, city and district chain.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_COUNTRY_LIST, listener,
				params).execute();
	}

	/***
	 * 获取省名称
	 * 
	 * @param listener
	 * @param context
	 * @param countrynum 国家id
	 */
	public static void getProvinceList(Context context,
			ApiRequestListener listener, String countrynum) {
		// countrynum comes from an entry returned by getCountryList.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("countrynum", countrynum);
		// Code 0x33, index 51.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_PROVINCE_LIST, listener,
				params).execute();
	}

	/***
	 * 获取城市名称
	 * 
	 * @param listener
	 * @param context
	 * @param provincenum 省id
	 */
	public static void getCityList(Context context,
			ApiRequestListener listener, String provincenum) {
		// provincenum comes from an entry returned by getProvinceList.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("provincenum", provincenum);
		// Code 0x34, index 52.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_CITY_LIST, listener,
				params).execute();
	}

	/***
	 * 获取地区
	 * 
	 * @param listener
	 * @param context
	 */
	public static void getRowList(Context context, ApiRequestListener listener, String cityid) {
		// cityid comes from an entry returned by getCityList.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("cityid", cityid);
		// Code 0x35, index 53.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_ROW_LIST, listener, params)
				.execute();
	}

	/***
	 * 我的关注/幼儿园展示获取幼儿园班级
	 * 
	 * @param listener
	 * @param context
	 */
	public static void getGardenClass(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String orgaccount, String depaccount) {
		// Seven keys: paging and sort plus orgaccount and depaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		// Code 0x2a, index 42.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_GARDEN_CLASS, listener,
				params).execute();
	}

	/***
	 * 邀请家族成员获取邀请关系
	 * 
	 * @param listener
	 * @param context
	 */
	public static void getParentRelation(Context context,
			ApiRequestListener listener) {
		// Built with the default capacity and left empty, so no parameters are sent.
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		// Code 0x2b, index 43.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_PARENT_RELATION,
				listener, params).execute();
	}

	/***
	 * 宝宝风采获取当前班级宝宝资料数据
	 * 
	 * @param listener
	 * @param context
	 */
	public static void getBabyData(Context context,
			ApiRequestListener listener, String authcode,
			String depaccount) {
		// Two keys; depaccount picks the class.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("depaccount", depaccount);
		// Code 0x2c, index 44, the URL under a teacher-named path.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_BABY_DATA, listener,
				params).execute();
	}

	
	/***
	 * 获取宝宝个人资料
	 * 
	 * @param listener
	 * @param context
	 */
	public static void getBabyDetailInfo(Context context,
			ApiRequestListener listener, String staffaccount) {
		// Only staffaccount is sent, with no authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("staffaccount", staffaccount);
		// Code 0x3f, index 63.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_GET_BABY_DATA_DETAIL, listener, params)
				.execute();
	}

	
	/***
	 * 获取宝宝当前资料和成长记录数
	 * 
	 * @param listener
	 * @param context
	 */
	public static void getGrowthRecordCount(Context context,
			ApiRequestListener listener, String authcode, String staffaccount) {
		// Two keys; the reply covers one child's details and record count.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		// Code 0x2d, index 45.
		new ApiAsyncTask(context, HomeAPI.ACTION_GROWTH_RECORD_COUNT,
				listener, params).execute();
	}

	/***
	 * 获取幼儿园简介
	 * 
	 * @param listener
	 * @param context
	 */
	public static void getGardenIntroduce(Context context,
			ApiRequestListener listener, String orgaccount) {
		// Only orgaccount is sent, with no authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		
		params.put("orgaccount", orgaccount);
		// Code 0x2e, index 46.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_INTRODUCE, listener,
				params).execute();
	}

	
	/***
	 * 删除成长记录
	 * 
	 * @param listener
	 * @param context
	 */
	public static void deleteGrowthReocrd(Context context,
			ApiRequestListener listener, String authcode, String staffaccount,
			String myaccount) {
		// Three keys; myaccount names the record and staffaccount its owner.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("myaccount", myaccount);
		// Code 0x39, index 57.
		new ApiAsyncTask(context, HomeAPI.ACTION_DELETE_GROWTH_RECORD,
				listener, params).execute();
	}

	// 幼儿园活动
	/**
	 * 获取幼儿园活动
	 */
	public static void gardenActivities(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String stffaccount, String articletype, String orgaccount) {
		// Eight keys, identical to gardenCourse and gardenTeam, all posting to the same
		// article-list URL.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		// The key is "stffaccount", not "staffaccount"; the same key string is used by
		// gardenCourse and gardenTeam.
		params.put("stffaccount", stffaccount);
		params.put("articletype", articletype);
		params.put("orgaccount", orgaccount);
		// Code 0xf, index 15.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_ACTIVITIES, listener,
				params).execute();
	}

	/**
	 * 幼儿园活动详情
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param myaccount
	 */
	public static void gardenActivitiesDetailTop(Context context,
			ApiRequestListener listener, String authcode,
			String myaccount) {

		// Two keys; myaccount names the article.
		HashMap<String, Object> params = new HashMap<String, Object>(2);

		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		// Code 0x10, index 16, the article-content URL also held at indexes 19 and 21.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_ACTIVITIES_DETAIL_TOP,
				listener, params).execute();
	}

	/**
	 * 幼儿动态获取回复
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param aboutaccount
	 */
	public static void gardenActivitiesDetailGetReply(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String aboutaccount) {
		// Six keys, the standard comment-list query.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("aboutaccount", aboutaccount);
		// Code 0x3a, index 58, even though this constant is declared after 0x3b.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_GARDEN_ACTIVITIES_DETAIL_GET_REPLY, listener,
				params).execute();
	}

	/**
	 * 幼儿动态回复评论
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param staffaccount
	 * @param tousername
	 * @param tostaffaccount
	 * @param torealname
	 * @param comment
	 */
	public static void gardenActivitiesDetailReplyComment(Context context,
			ApiRequestListener listener, String authcode, String aboutaccount,
			String staffaccount, String tousername, String tostaffaccount,
			String torealname, String comment) {
		// Seven keys for a reply to a comment.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("tousername", tousername);
		params.put("tostaffaccount", tostaffaccount);
		params.put("torealname", torealname);
		params.put("comment", comment);
		// Code 0x3b, index 59.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_GARDEN_ACTIVITIES_DETAIL_REPLY_COMMENT, listener,
				params).execute();
	}

	/**
	 * 幼儿园动态详情的评论
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param staffaccount
	 * @param comment
	 */
	public static void gardenActivitiesDetailReply(Context context,
			ApiRequestListener listener, String authcode, String aboutaccount,
			String staffaccount, String comment) {
		// Four keys for a top-level comment.
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("comment", comment);
		// Code 0x11, index 17.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_GARDEN_ACTIVITIES_DETAIL_REPLY, listener, params)
				.execute();
	}

	/**
	 * 幼儿园课程
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param stffaccount
	 * @param articletype
	 * @param orgaccount
	 */
	public static void gardenCourse(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String stffaccount, String articletype, String orgaccount) {
		// Same eight keys as gardenActivities.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("stffaccount", stffaccount);
		params.put("articletype", articletype);
		params.put("orgaccount", orgaccount);
		// Code 0x12, index 18, which holds the same URL as indexes 15 and 20.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_COURSE, listener,
				params).execute();
	}

	/**
	 * 幼儿园课程详情
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param myaccount
	 */
	public static void gardenCourseDetail(Context context,
			ApiRequestListener listener, String authcode,
			String myaccount) {
		// Two keys, the same as gardenActivitiesDetailTop.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		// Code 0x13, index 19.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_COURSE_DETAIL,
				listener, params).execute();
	}

	/**
	 * 幼儿园团队
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param stffaccount
	 * @param articletype
	 * @param orgaccount
	 */
	public static void gardenTeam(Context context, ApiRequestListener listener,
			String authcode, String currentpage, String pagesize,
			String orderbyfiled, String isdesc, String stffaccount,
			String articletype, String orgaccount) {
		// Same eight keys as gardenActivities and gardenCourse.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("stffaccount", stffaccount);
		params.put("articletype", articletype);
		params.put("orgaccount", orgaccount);
		
		// Code 0x14, index 20.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_TEAM, listener, params)
				.execute();
	}

	/**
	 * 幼儿园团队详情
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param myaccount
	 */
	public static void gardenTeamDetail(Context context,
			ApiRequestListener listener, String authcode,
			String myaccount) {
		// Two keys, the same shape as the other article detail calls.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		
		// Code 0x15, index 21.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_TEAM_DETAIL, listener,
				params).execute();
	}

	/**
	 * 代理商公告
	 */
	public static void agentNotice(Context context, ApiRequestListener listener,
			String currentpage, String pagesize, String orgaccount,
			String myaccount) {
		// The same four keys as gardenNoticeTop, with no authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orgaccount", orgaccount);
		params.put("myaccount", myaccount);
		// Code 0x60, index 96, the same URL as index 14.
		new ApiAsyncTask(context, HomeAPI.ACTION_AGENT_NOTICE, listener,
				params).execute();
	}

	/**
	 * 班级通知
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param staffaccount
	 * @param noticeaccount
	 */
	public static void classAffiche(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String staffaccount, String noticeaccount) {
		// Seven keys: paging and sort plus staffaccount and noticeaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("staffaccount", staffaccount);
		params.put("noticeaccount", noticeaccount);
		// Code 0x16, index 22.
		new ApiAsyncTask(context, HomeAPI.ACTION_CLASS_AFFICHE, listener,
				params).execute();
	}

	/**
	 * 班级通知回复
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param staffaccount
	 * @param comment
	 */
	public static void classAfficheReply(Context context,
			ApiRequestListener listener, String authcode, String aboutaccount,
			String staffaccount, String comment) {
		// Four keys for a top-level comment.
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("comment", comment);
		// Code 0x17, index 23.
		new ApiAsyncTask(context, HomeAPI.ACTION_CLASS_AFFICHE_REPLY,
				listener, params).execute();
	}

	/**
	 * 新订单列表  幼儿园信息
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orgaccount
	 * @param orgtype
	 * @param status
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param orderaccount
	 */
	public static void getGardenOrderList(Context context,
			ApiRequestListener listener, String authcode, String orgaccount
			,String orgtype,String status, String currentpage
			,String pagesize, String orderbyfiled, String isdesc,String orderaccount) {
		// Nine keys in a map sized 10: account and type filters, a status filter, the paging and
		// sort set and orderaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(10);
		
		params.put("authcode", authcode);
		params.put("orgaccount", orgaccount);
		params.put("orgtype", orgtype);
		params.put("status", status);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("orderaccount", orderaccount);
		
		// Code 0x70, index 112.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_GET_GARDEN_ORDER_LIST, listener,
				params).execute();
	}

	/**
	 * 幼儿园获取代理商新订单列表
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param status
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param orderaccount
	 */
	public static void getDailiOrderList(Context context,
			ApiRequestListener listener, String authcode
			,String status, String currentpage
			,String pagesize, String orderbyfiled, String isdesc,String orderaccount) {
		// Seven keys; unlike getGardenOrderList it sends no orgaccount or orgtype.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		
		params.put("authcode", authcode);
		params.put("status", status);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("orderaccount", orderaccount);
		
		// Code 0x71, index 113.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_GET_DAILI_ORDER_LIST, listener,
				params).execute();
	}

	
	
	/**
	 * 编辑订单状态
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orderaccount
	 * @param description
	 * @param status
	 */
	public static void setChangeOrderList(Context context,
			ApiRequestListener listener, String authcode
			, String orderaccount,String description,String status) {
		// Four keys; status is the new order state as a string and description goes with it.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("authcode", authcode);
		params.put("orderaccount", orderaccount);
		params.put("description", description);
		params.put("status", status);
		
		// Code 0x72, index 114.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_CHANGE_ORDER_LIST, listener,
				params).execute();
	}
	
	
	
	/**
	 * 班级公告回复
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param aboutaccount
	 */
	public static void classAfficheGetReply(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String aboutaccount) {
		// Six keys, the standard comment-list query.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("aboutaccount", aboutaccount);
		// Code 0x3c, index 60.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_CLASS_AFFICHE_GET_REPLY, listener, params)
				.execute();
	}

	/**
	 * 周课程
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 */
	public static void weekCourse(Context context, ApiRequestListener listener,
			String authcode, String staffaccount) {
		// Two keys; staffaccount picks whose class timetable is returned.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		// Code 0x18, index 24.
		new ApiAsyncTask(context, HomeAPI.ACTION_WEEK_COURSE, listener, params)
				.execute();
	}

	/**
	 * 每周食谱
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 */
	public static void weekRecipes(Context context,
			ApiRequestListener listener, String authcode, String staffaccount) {

		// Two keys, the same shape as weekCourse.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		// Code 0x19, index 25.
		new ApiAsyncTask(context, HomeAPI.ACTION_WEEK_RECIPES, listener,
				params).execute();
	}

	/**
	 * 班级相册
	 */
	public static void classAlbum(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String staffaccount, String depaccount) {
		// Seven keys: paging and sort plus staffaccount and depaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("staffaccount", staffaccount);
		params.put("depaccount", depaccount);
		
		// Code 0x1a, index 26.
		new ApiAsyncTask(context, HomeAPI.ACTION_CLASS_ALBUM, listener, params)
				.execute();
	}

	/**
	 * 作业列表
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param staffaccount
	 * @param myaccount
	 */
	public static void homework(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String staffaccount, String myaccount) {
		// Seven keys, identical to homeworkRecord, sent to the same list URL.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("staffaccount", staffaccount);
		params.put("myaccount", myaccount);
		// Code 0x1b, index 27.
		new ApiAsyncTask(context, HomeAPI.ACTION_HOMEWORK, listener, params)
				.execute();
	}

	/**
	 * 展开作业评论
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param aboutaccount
	 * @param myaccount
	 */
	public static void homeworkOpenReply(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String aboutaccount, String myaccount) {
		// Seven keys in a map sized 6, which grows.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("aboutaccount", aboutaccount);
		params.put("myaccount", myaccount);
		// Code 0x1c, index 28.
		new ApiAsyncTask(context, HomeAPI.ACTION_HOMEWORK_OPEN_REPLY,
				listener, params).execute();
	}

	/**
	 * 作业评论
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param staffaccount
	 * @param tousername
	 * @param tostaffaccount
	 * @param torealname
	 * @param comment
	 */
	public static void homeworkReply(Context context,
			ApiRequestListener listener, String authcode, String aboutaccount,
			String staffaccount, String tousername, String tostaffaccount,
			String torealname, String comment) {
		// Seven keys, the same set add_replycommentcomment_homework sends.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("tousername", tousername);
		params.put("tostaffaccount", tostaffaccount);
		params.put("torealname", torealname);
		params.put("comment", comment);
		// Code 0x1d, index 29, under the DepService path.
		new ApiAsyncTask(context, HomeAPI.ACTION_HOMEWORK_REPLY, listener,
				params).execute();
	}

	/**
	 * 作业提交
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param aboutaccount
	 * @param staffaccount
	 * @param commenttitle
	 * @param comment
	 * @param images
	 */
	public static void homeworkCommit(Context context,
			ApiRequestListener listener, String authcode, String aboutaccount,
			String staffaccount, String commenttitle, String comment,
			String images) {
		// Six keys; the submitted work is sent as commenttitle, comment and images.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("authcode", authcode);
		params.put("aboutaccount", aboutaccount);
		params.put("staffaccount", staffaccount);
		params.put("commenttitle", commenttitle);
		params.put("comment", comment);
		params.put("images", images);
		
		// Code 0x1e, index 30.
		new ApiAsyncTask(context, HomeAPI.ACTION_HOMEWORK_COMMIT, listener,
				params).execute();
	}

	/**
	 * 提交作业时的作业列表
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param staffaccount
	 * @param myaccount
	 */
	public static void homeworkRecord(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String staffaccount, String myaccount) {
		// Same seven keys as homework.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("staffaccount", staffaccount);
		params.put("myaccount", myaccount);
		// Code 0x1f, index 31, which holds the same URL as index 27.
		new ApiAsyncTask(context, HomeAPI.ACTION_HOMEWORK_RECORD, listener,
				params).execute();
	}

	/**
	 * 宝宝考勤
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param orgaccount
	 * @param depaccount
	 * @param startdate
	 * @param enddate
	 */
	public static void babyAttendance(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String orgaccount, String depaccount, String startdate,
			String enddate) {
		// Nine keys: paging and sort, org and class accounts, and a startdate to enddate range,
		// all as Strings.
		HashMap<String, Object> params = new HashMap<String, Object>(9);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		params.put("startdate", startdate);
		params.put("enddate", enddate);
		
		// Code 0x20, index 32.
		new ApiAsyncTask(context, HomeAPI.ACTION_BABY_ATTENDANCE, listener,
				params).execute();
	}

	/**
	 * 宝宝评价
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param addstaffaccount
	 * @param staffaccount
	 * @param staffhealth
	 * @param staffmeal
	 * @param staffsleep
	 * @param stafffeeling
	 * @param description
	 * @param startdate
	 * @param enddate
	 */
	public static void babyHonour(Context context, ApiRequestListener listener,
			String authcode, String addstaffaccount, String staffaccount,
			String staffhealth, String staffmeal, String staffsleep,
			String stafffeeling, String description, String startdate,
			String enddate) {
		// Ten keys; the four staff* fields carry the rating values for the child named by
		// staffaccount over the given date range.
		HashMap<String, Object> params = new HashMap<String, Object>(10);
		
		params.put("authcode", authcode);
		params.put("addstaffaccount", addstaffaccount);
		params.put("staffaccount", staffaccount);
		params.put("staffhealth", staffhealth);
		params.put("staffmeal", staffmeal);
		params.put("staffsleep", staffsleep);
		params.put("stafffeeling", stafffeeling);
		params.put("description", description);
		params.put("startdate", startdate);
		params.put("enddate", enddate);
		// Code 0x21, index 33.
		new ApiAsyncTask(context, HomeAPI.ACTION_BABY_HONOUR, listener, params)
				.execute();
	}

	/**
	 * 班级人员
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param staffrealname
	 */
	public static void mailList(Context context, ApiRequestListener listener,
			String authcode, String staffaccount, String staffrealname) {
		// Three keys; staffrealname is sent with staffaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("staffrealname", staffrealname);
		
		// Code 0x22, index 34.
		new ApiAsyncTask(context, HomeAPI.ACTION_CLASS_MEMBERS, listener,
				params).execute();
	}

	/**
	 * 家族
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 */
	public static void family(Context context, ApiRequestListener listener,
			String authcode) {
		// Only authcode is sent.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("authcode", authcode);
		// Code 0x23, index 35.
		new ApiAsyncTask(context, HomeAPI.ACTION_FAMILY, listener, params)
				.execute();
	}

	/**
	 * 我的关注
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 */
	public static void myAttention(Context context, ApiRequestListener listener,
			String authcode, String currentpage, String pagesize,
			String orderbyfiled, String isdesc) {
		// Five keys, just paging and sort with authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		// Code 0x24, index 36.
		new ApiAsyncTask(context, HomeAPI.ACTION_MY_ATTENTION, listener, params)
				.execute();
	}

	/**
	 * 添加我的关注
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orgaccount
	 */
	public static void addMyAttention(Context context,
			ApiRequestListener listener, String authcode, String orgaccount) {
		// Two keys; deleteMyAttention sends the same pair under code 0x2f.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("orgaccount", orgaccount);
		
		// Code 0x31, index 49.
		new ApiAsyncTask(context, HomeAPI.ACTION_ADD_MY_ATTENTION, listener,
				params).execute();
	}

	/**
	 * 删除我的关注
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orgaccount
	 */
	public static void deleteMyAttention(Context context,
			ApiRequestListener listener, String authcode, String orgaccount) {
		// Two keys, the same pair as addMyAttention.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("orgaccount", orgaccount);
		
		// Code 0x2f, index 47.
		new ApiAsyncTask(context, HomeAPI.ACTION_DELETE_MY_ATTENTION,
				listener, params).execute();
	}

	/**
	 * 幼儿园展示
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param myaccount
	 * @param username
	 * @param orgname
	 */
	public static void gardenShow(Context context,
			ApiRequestListener listener, String authcode, String currentpage,
			String pagesize, String orderbyfiled, String isdesc,
			String myaccount, String username, String orgname) {
		// Eight keys, identical to getClass.
		HashMap<String, Object> params = new HashMap<String, Object>(8);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("myaccount", myaccount);
		params.put("username", username);
		params.put("orgname", orgname);
		// Code 0x25, index 37, which holds the same URL as index 8.
		new ApiAsyncTask(context, HomeAPI.ACTION_GARDEN_SHOW, listener, params)
				.execute();
	}

	/**
	 * 宝宝风采（进入的是幼儿园展示所点击的宝宝详情）
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param staffaccount
	 */
	public static void babyShow(Context context, ApiRequestListener listener,
			String authcode, String currentpage, String pagesize,
			String orderbyfiled, String isdesc, String staffaccount) {
		// Six keys: paging and sort plus staffaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("staffaccount", staffaccount);
		// Code 0x26, index 38.
		new ApiAsyncTask(context, HomeAPI.ACTION_BABY_SHOW, listener, params)
				.execute();
	}

	/**
	 * 邀请家族成员
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param inviterealname
	 * @param invitephone
	 * @param relationship
	 */
	public static void inviteFamily(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount, String inviterealname, String invitephone,
			String relationship) {
		// Five keys go into a map sized 3, which grows to fit.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("inviterealname", inviterealname);
		params.put("invitephone", invitephone);
		params.put("relationship", relationship);
		// Code 0x27, index 39.
		new ApiAsyncTask(context, HomeAPI.ACTION_INVITE_FAMILY,
				listener, params).execute();
	}

	/**
	 * 完善宝宝资料
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param realname
	 * @param sex
	 * @param dateofbirth
	 * @param address
	 */
	public static void completeBabyData(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount, String realname, String sex,
			String dateofbirth, String address) {
		// Six keys; the same realname, sex and dateofbirth names appear in changePersonalData, but
		// here they describe the child named by staffaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("realname", realname);
		params.put("sex", sex);
		params.put("dateofbirth", dateofbirth);
		params.put("address", address);
		
		// Code 0x44, index 68.
		new ApiAsyncTask(context, HomeAPI.ACTION_COMPLETE_BABY_DATA,
				listener, params).execute();
	}

	/**
	 * 取消关联宝宝
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 */
	public static void cancleBindBaby(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount) {
		// Two keys; staffaccount names the child to unbind.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		
		// Code 0x45, index 69.
		new ApiAsyncTask(context, HomeAPI.ACTION_CANCLE_BIND_BABY,
				listener, params).execute();
	}

	/**
	 * 获取班级或幼儿园学生信息
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param orgaccount
	 * @param depaccount
	 */
	public static void getClassOrGarden(Context context,
			ApiRequestListener listener, String authcode,
			String currentpage, String pagesize, String orderbyfiled,
			String isdesc, String orgaccount, String depaccount) {
		// Seven keys; orgaccount and depaccount choose between a whole garden and one class, as
		// the caller fills them.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		
		// Code 0x46, index 70.
		new ApiAsyncTask(context,
				HomeAPI.ACTION_GET_CLASS_OR_GARDEN_STUDENTS_INFO, listener,
				params).execute();
	}

	/**
	 * 发布作业
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param hmeworktitle
	 * @param homework
	 * @param homeworkimage
	 */
	public static void publishHomework(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount, String hmeworktitle, String homework,
			String homeworkimage) {
		// Five keys; the title uses the same "hmeworktitle" key as class_homework_edited.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("hmeworktitle", hmeworktitle);
		params.put("homework", homework);
		params.put("homeworkimage", homeworkimage);
		
		// Code 0x47, index 71.
		new ApiAsyncTask(context, HomeAPI.ACTION_PUBLISH_HOMEWORK, listener,
				params).execute();
	}

	/**
	 * 编辑幼儿园公告
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param publishaccount
	 * @param title
	 * @param publishuser
	 * @param summary
	 * @param imageurl
	 * @param detail
	 * @param myaccount
	 */
	public static void publishGardenAffiche(Context context,
			ApiRequestListener listener, String authcode,
			String publishaccount, String title, String publishuser
			,String summary,String imageurl,String detail,String myaccount) {
		// Eight keys in a map sized 4, which grows to fit.
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		
		params.put("authcode", authcode);
		params.put("publishaccount", publishaccount);
		params.put("title", title);
		params.put("publishuser", publishuser);
		params.put("summary", summary);
		params.put("imageurl", imageurl);
		params.put("detail", detail);
		params.put("myaccount", myaccount);
		
		// Code 0x63, index 99, shared in name with edit: publishing and editing a garden notice go
		// through this one code.
		new ApiAsyncTask(context, HomeAPI.ACTION_EDITE_GARDEN_BOTICE, listener,
				params).execute();
	}
	
	/**
	 * 发布班级通知
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param noticetitle
	 * @param noticecontent
	 */
	public static void publishClassAffiche(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount, String noticetitle, String noticecontent) {
		// Four keys; unlike class_affich_edited, no image key is sent.
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("noticetitle", noticetitle);
		params.put("noticecontent", noticecontent);
		
		// Code 0x48, index 72.
		new ApiAsyncTask(context, HomeAPI.ACTION_PUBLISH_CLASS_AFFICHE,
				listener, params).execute();
	}

	/**
	 * 创建班级相册类型
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orgaccount
	 * @param depaccount
	 * @param typetitle
	 */
	public static void createClassAlbum(Context context,
			ApiRequestListener listener, String authcode,
			String orgaccount, String depaccount, String typetitle) {
		// Four keys; typetitle is the new album type's name.
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		
		params.put("authcode", authcode);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		params.put("typetitle", typetitle);
		// Code 0x49, index 73.
		new ApiAsyncTask(context, HomeAPI.ACTION_CREATE_CLASS_ALBUM,
				listener, params).execute();
	}

	/**
	 * 上传图片
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orgaccount
	 * @param depaccount
	 * @param typeaccount
	 * @param publishertype
	 * @param specialtopic
	 * @param imageimages
	 */
	public static void uploadImages(Context context,
			ApiRequestListener listener, String authcode, String orgaccount,
			String depaccount, String typeaccount, String publishertype,
			String specialtopic, String imageimages) {
		// Seven keys; imageimages carries the images as one string and typeaccount names the
		// target album type.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		
		params.put("authcode", authcode);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		params.put("typeaccount", typeaccount);
		params.put("publishertype", publishertype);
		params.put("specialtopic", specialtopic);
		params.put("imageimages", imageimages);
		// Code 0x4a, index 74.
		new ApiAsyncTask(context, HomeAPI.ACTION_UPLOAD_IMAGES, listener,
				params).execute();
	}

	/**
	 * 删除发布幼儿园公告
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param myaccount
	 */
	public static void deleteGardenNotice(Context context,
			ApiRequestListener listener, String authcode, String myaccount) {
		// Two keys; myaccount names the notice to delete.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		
		// Code 0x5f, index 95.
		new ApiAsyncTask(context, HomeAPI.ACTION_DELETE_GARDEN_NOTICE,
				listener, params).execute();
	}

	/**
	 * 删除班级通知
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param noticeaccount
	 */
	public static void deleteClassAffiche(Context context,
			ApiRequestListener listener, String authcode, String noticeaccount) {
		// Two keys; noticeaccount names the notice.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("noticeaccount", noticeaccount);
		// Code 0x5d, index 93.
		new ApiAsyncTask(context, HomeAPI.ACTION_DELETE_CLASS_AFFICHE,
				listener, params).execute();
	}

	/**
	 * 删除班级作业
	 * 
	 * @param context
	 * @param listener
	 * @param authcode
	 * @param homeworkaccount
	 */
	public static void deleteClassHomework(Context context,
			ApiRequestListener listener, String authcode,
			String homeworkaccount) {
		// Two keys; homeworkaccount names the assignment.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("homeworkaccount", homeworkaccount);
		// Code 0x5e, index 94.
		new ApiAsyncTask(context, HomeAPI.ACTION_DELETE_CLASS_HOMEWORK,
				listener, params).execute();
	}

	/**
	 * 删除班级相册类型
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param typeaccount
	 */
	public static void deleteClassAlbum(Context context,
			ApiRequestListener listener, String authcode, String typeaccount) {
		// Two keys, the same pair deleteGardenAlbum sends, but under a different code and URL.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("typeaccount", typeaccount);
		// Code 0x4b, index 75.
		new ApiAsyncTask(context, HomeAPI.ACTION_DELETE_CLASS_ALBUM,
				listener, params).execute();
	}

	/**
	 * 删除图片
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param imagelaccount
	 */
	public static void deletePicture(Context context,
			ApiRequestListener listener, String authcode, String imagelaccount) {
		// The key is "imagelaccount", spelled exactly as the parameter.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("imagelaccount", imagelaccount);
		// Code 0x4c, index 76.
		new ApiAsyncTask(context, HomeAPI.ACTION_DELETE_PICTURE,
				listener, params).execute();
	}

	/**
	 * 删除幼儿园相册类型
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param typeaccount
	 */
	public static void deleteGardenAlbum(Context context,
			ApiRequestListener listener, String authcode, String typeaccount) {
		// Two keys, the same pair as deleteClassAlbum.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("typeaccount", typeaccount);
		// Code 0x4f, index 79.
		new ApiAsyncTask(context, HomeAPI.ACTION_DELETE_GARDEN_ALBUM,
				listener, params).execute();
	}

	/**
	 * 创建幼儿园相册类型
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orgaccount
	 * @param typetitle
	 */
	public static void createGardenAlbum(Context context,
			ApiRequestListener listener, String authcode,
			String orgaccount, String typetitle) {
		// Three keys; unlike createClassAlbum there is no depaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		
		params.put("authcode", authcode);
		params.put("orgaccount", orgaccount);
		params.put("typetitle", typetitle);
		// Code 0x50, index 80.
		new ApiAsyncTask(context, HomeAPI.ACTION_CREATE_GARDEN_ALBUM,
				listener, params).execute();
	}

	/**
	 * 获取开始图片
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orgaccount
	 */
	public static void getStartImage(Context context,
			ApiRequestListener listener, String authcode,
			String orgaccount) {
		// Two keys; orgaccount picks whose start image is returned.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		params.put("authcode", authcode);
		params.put("orgaccount", orgaccount);
		// Code 0x4d, index 77.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_START_IMAGE,
				listener, params).execute();
	}

	/**
	 * 检测更新
	 * 
	 * @param listener
	 * @param context
	 * @param appname
	 */
	public static void checkUpdate(Context context,
			ApiRequestListener listener, String appname) {
		// One key; appname is the only input and no authcode is sent.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("appname", appname);
		// Code 0x51, index 81.
		new ApiAsyncTask(context, HomeAPI.ACTION_CHECK_UPDATE,
				listener, params).execute();
	}

	/**
	 * 获取宝宝审批状态
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param orgaccount
	 * @param depaccount
	 */
	public static void unApprovalBaby(Context context,
			ApiRequestListener listener, String authcode,
			String currentpage, String pagesize, String orderbyfiled,
			String isdesc, String orgaccount, String depaccount) {
		// Seven keys, identical to unApprovalTeacher.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		// Code 0x52, index 82.
		new ApiAsyncTask(context, HomeAPI.ACTION_UNAPPROVAL_BABY,
				listener, params).execute();
	}

	/**
	 * 获取老师审批状态
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param orgaccount
	 * @param depaccount
	 */
	public static void unApprovalTeacher(Context context,
			ApiRequestListener listener, String authcode,
			String currentpage, String pagesize, String orderbyfiled,
			String isdesc, String orgaccount, String depaccount) {
		// Same seven keys as unApprovalBaby, under a different code.
		HashMap<String, Object> params = new HashMap<String, Object>(7);
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("orgaccount", orgaccount);
		params.put("depaccount", depaccount);
		// Code 0x53, index 83.
		new ApiAsyncTask(context, HomeAPI.ACTION_UNAPPROVAL_TEACHER,
				listener, params).execute();
	}

	/**
	 * 审批宝宝
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param status
	 */
	public static void approvalBaby(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount, String status) {
		// Three keys; status is the decision as a string, the same shape as approvalTeacher.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("status", status);
		// Code 0x54, index 84.
		new ApiAsyncTask(context, HomeAPI.ACTION_APPROVAL_BABY,
				listener, params).execute();
	}

	/**
	 * 审批老师
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 * @param status
	 */
	public static void approvalTeacher(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount, String status) {
		// Same three keys as approvalBaby.
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		params.put("status", status);
		// Code 0x55, index 85.
		new ApiAsyncTask(context, HomeAPI.ACTION_APPROVAL_TEACHER,
				listener, params).execute();
	}

	/**
	 * 获取审批状态
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param staffaccount
	 */
	public static void getApprovalStatus(Context context,
			ApiRequestListener listener, String authcode,
			String staffaccount) {
		// Two keys; staffaccount picks whose state is returned.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		params.put("authcode", authcode);
		params.put("staffaccount", staffaccount);
		// Code 0x56, index 86.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_APPROVAL_STATUS,
				listener, params).execute();
	}

	/**
	 * 获取融云id
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param chatid
	 */
	public static void getChatId(Context context,
			ApiRequestListener listener, String authcode,
			String chatid) {
		// Two keys; the caller's chatid is sent to the server rather than received from it.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		params.put("authcode", authcode);
		params.put("chatid", chatid);
		// Code 0x57, index 87.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_CHAT_ID,
				listener, params).execute();
	}

	//课程接口
	/**
	 * 获取课程新的列表（右上角列表）
	 * @param context
	 * @param listener
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 */
	public static void gardenCourseNew(Context context,
			ApiRequestListener listener, String authcode,
			String currentpage, String pagesize, String orderbyfiled,
			String isdesc) {
		// Five keys, just paging and sort with authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		// Code 0x6a, index 106.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE, listener, params).execute();
		
	}

	/**
	 * 获取课程列表(主页列表)
	 * @param context
	 * @param listener
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param articletype
	 * @param queryxinxi
	 */
	public static void gardenCourseList(Context context,
			ApiRequestListener listener, String authcode,
			String currentpage, String pagesize, String orderbyfiled,
			String isdesc,String articletype,String queryxinxi) {
		// Seven keys; articletype and queryxinxi are the filters added to the paging set.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("articletype", articletype);
		params.put("queryxinxi", queryxinxi);
		
		// Code 0x6b, index 107.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE_LIST, listener, params).execute();
		
	}
	
	/**
	 * 获取课程内容
	 * 
	 * @param context
	 * @param listener
	 * @param authcode
	 * @param myaccount
	 */
	public static void gardenCourseContent(Context context,
			ApiRequestListener listener, String authcode,
			String myaccount) {
		// Two keys; myaccount names the course item.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		
		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		// Code 0x6c, index 108.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE_CONTENT, listener, params).execute();
		
	}
	
	

	/**
	 * 获取代理商课程
	 * 
	 * @param context
	 * @param listener
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param orgaccount
	 */

	public static void gardenCourseDaili(Context context,
			ApiRequestListener listener, String authcode,
			String currentpage, String pagesize, String orderbyfiled,
			String isdesc, String orgaccount) {
		// Six keys; orgaccount is the only key added to gardenCourseNew's set.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("orgaccount", orgaccount);
		
		// Code 0x6d, index 109.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE, listener, params).execute();

	}

	/**
	 * 获取代理商课程列表(主页列表)
	 * @param context
	 * @param listener
	 * @param authcode
	 * @param currentpage
	 * @param pagesize
	 * @param orderbyfiled
	 * @param isdesc
	 * @param articletype
	 * @param orgaccount
	 * @param queryxinxi
	 */
	public static void gardenDailiList(Context context,
			ApiRequestListener listener, String authcode,
			String currentpage, String pagesize, String orderbyfiled,
			String isdesc,String articletype, String orgaccount,String queryxinxi) {
		// Eight keys; it is gardenCourseList's set plus orgaccount.
		HashMap<String, Object> params = new HashMap<String, Object>(5);
		
		params.put("authcode", authcode);
		params.put("currentpage", currentpage);
		params.put("pagesize", pagesize);
		params.put("orderbyfiled", orderbyfiled);
		params.put("isdesc", isdesc);
		params.put("articletype", articletype);
		params.put("orgaccount", orgaccount);
		params.put("queryxinxi", queryxinxi);
		
		// Code 0x6e, index 110.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_LIST, listener, params).execute();
		
	}
	/**
	 * 获取代理商课程详情
	 * 
	 * @param context
	 * @param listener
	 * @param authcode
	 * @param myaccount
	 */
	public static void gardenDailiContent(Context context,
			ApiRequestListener listener, String authcode,
			String myaccount) {
		// Two keys, the same shape as gardenCourseContent.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		params.put("authcode", authcode);
		params.put("myaccount", myaccount);
		// Code 0x6f, index 111.
		new ApiAsyncTask(context, HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_CONTENT, listener, params).execute();
		
	}
	
	
	
	

	/**
	 * 获取代理商信息
	 * 
	 * @param listener
	 * @param context
	 * @param orgaccount
	 */
	public static void getAgentInfo(Context context,
			ApiRequestListener listener, String orgaccount) {
		// Only orgaccount is sent, with no authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		
		params.put("orgaccount", orgaccount);
		
		// Code 0x58, index 88.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_AGENT_INFO, listener,
				params).execute();
	}

	/**
	 * 添加订单
	 * 
	 * @param listener
	 * @param context
	 * @param authcode
	 * @param orgaccount
	 * @param orgname
	 * @param realname
	 * @param sex
	 * @param phone
	 * @param address
	 * @param description
	 * @param productaccount
	 * @param productname
	 * @param productnum
	 * @param publisheraccount
	 * @param publisherusername
	 * @param orgtype
	 */
	public static void add_indent(Context context,
			ApiRequestListener listener, String authcode, String orgaccount
			, String orgname, String realname, String sex,String phone
			,String address, String description, String productaccount
			,String productname, String productnum, String publisheraccount
			,String publisherusername,String orgtype) {
		// Fourteen keys in a map sized 12, which grows: buyer details, product account, name and
		// count, publisher account and name, and orgtype.
		HashMap<String, Object> params = new HashMap<String, Object>(12);
		
		params.put("authcode", authcode);
		params.put("orgaccount", orgaccount);
		params.put("orgname", orgname);
		params.put("realname", realname);
		params.put("sex", sex);
		params.put("phone", phone);
		params.put("address", address);
		params.put("description", description);
		params.put("productaccount", productaccount);
		params.put("productname", productname);
		// productnum is passed as a String, so the caller supplies the count already formatted.
		params.put("productnum", productnum);
		params.put("publisheraccount", publisheraccount);
		params.put("publisherusername", publisherusername);
		params.put("orgtype", orgtype);
		
		// Code 0x59, index 89.
		new ApiAsyncTask(context, HomeAPI.ACTION_ADD_INDENT, listener,
				params).execute();
	}

	/**
	 * 获取用户信息
	 * 
	 * @param listener
	 * @param context
	 * @param username
	 */
	public static void getUserInfo(Context context,
			ApiRequestListener listener, String username) {
		// One key, username, with no authcode.
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		
		params.put("username", username);
		
		// Code 0x5a, index 90.
		new ApiAsyncTask(context, HomeAPI.ACTION_GET_USER_INFO, listener,
				params).execute();
	}

}
