/*
 * Turns a server reply into a typed result object, chosen by the numeric action code of the
 * request that produced it. getResponse reads the HTTP body into a string through Utils, uses a
 * switch on the action to pick the bean class, and hands both to parserJsonResult, which maps the
 * JSON onto that class with Gson. It then writes one debug line and returns the bean as a plain
 * Object, so each caller must cast to the class listed for its action here. parseXml is a separate
 * entry point that builds a Comment from an already parsed XML element tree rather than from JSON.
 * Every member is static and keeps no state between calls, so calls need no particular order.
 */
package com.solvavex.rkhomen_school.common.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.solvavex.rkhomen_school.common.utils.EbookClassList;
import com.solvavex.rkhomen_school.common.utils.EbookList;
import com.solvavex.rkhomen_school.common.utils.OpenKejianList;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.common.utils.XmlElement;
import com.solvavex.rkhomen_school.find.json.bean.Article;
import com.solvavex.rkhomen_school.find.json.bean.BannerList;
import com.solvavex.rkhomen_school.find.json.bean.CommentList;
import com.solvavex.rkhomen_school.find.json.bean.FindList;
import com.solvavex.rkhomen_school.json.bean.AgentInfo;
import com.solvavex.rkhomen_school.json.bean.AttendanceList;
import com.solvavex.rkhomen_school.json.bean.Baby;
import com.solvavex.rkhomen_school.json.bean.BabyAttendance;
import com.solvavex.rkhomen_school.json.bean.BabyDataDetail;
import com.solvavex.rkhomen_school.json.bean.BabyShow;
import com.solvavex.rkhomen_school.json.bean.BindBaby;
import com.solvavex.rkhomen_school.json.bean.CityList;
import com.solvavex.rkhomen_school.json.bean.ClassAlbumPL;
import com.solvavex.rkhomen_school.json.bean.ClassCircle;
import com.solvavex.rkhomen_school.json.bean.ClassData;
import com.solvavex.rkhomen_school.json.bean.ClassMembers;
import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.Comments;
import com.solvavex.rkhomen_school.json.bean.CountryList;
import com.solvavex.rkhomen_school.json.bean.EcardList;
import com.solvavex.rkhomen_school.json.bean.FamilyCircle;
import com.solvavex.rkhomen_school.json.bean.GardenActivities;
import com.solvavex.rkhomen_school.json.bean.GardenActivitiesDetail;
import com.solvavex.rkhomen_school.json.bean.GardenActivitiesType;
import com.solvavex.rkhomen_school.json.bean.GardenAffiche;
import com.solvavex.rkhomen_school.json.bean.GardenAlbum;
import com.solvavex.rkhomen_school.json.bean.GardenAlbumInside;
import com.solvavex.rkhomen_school.json.bean.GardenClass;
import com.solvavex.rkhomen_school.json.bean.GardenCourseList;
import com.solvavex.rkhomen_school.json.bean.GardenDynamic;
import com.solvavex.rkhomen_school.json.bean.GardenIntroduce;
import com.solvavex.rkhomen_school.json.bean.GardenNotice;
import com.solvavex.rkhomen_school.json.bean.GetReply;
import com.solvavex.rkhomen_school.json.bean.GranderDailiActivityType;
import com.solvavex.rkhomen_school.json.bean.GrowthRecordCount;
import com.solvavex.rkhomen_school.json.bean.Guide;
import com.solvavex.rkhomen_school.json.bean.Home;
import com.solvavex.rkhomen_school.json.bean.HomeWork;
import com.solvavex.rkhomen_school.json.bean.HomeWorkReply;
import com.solvavex.rkhomen_school.json.bean.HomeWorkReplyIn;
import com.solvavex.rkhomen_school.json.bean.Login;
import com.solvavex.rkhomen_school.json.bean.MyAttention;
import com.solvavex.rkhomen_school.json.bean.ParentRelation;
import com.solvavex.rkhomen_school.json.bean.PersonalData;
import com.solvavex.rkhomen_school.json.bean.ProvinceList;
import com.solvavex.rkhomen_school.json.bean.RowList;
import com.solvavex.rkhomen_school.json.bean.Update;
import com.solvavex.rkhomen_school.json.bean.WeekCourse;
import com.solvavex.rkhomen_school.json.bean.WeekRecipes;
import com.solvavex.rkhomen_school.json.bean.ZY_orderList;
import com.solvavex.rkhomen_school.story.json.bean.GetPraiseList;
import com.solvavex.rkhomen_school.story.json.bean.StoryComment;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONException;

/**
 * Holds only static methods and no fields, so it is used without creating an instance.
 */
public class ApiResponseFactory {
	/**
	 * Returns null in three ways: Utils gives no stream, the action has no case below or a case
	 * that sets no bean, or Gson fails on the body. Otherwise it returns an instance of the class
	 * named in the action's case. For example, ACTION_CHECK_UPDATE with a well-formed body yields
	 * an Update, which the caller must cast back from Object.
	 */
	public static Object getResponse(Context mContext, int action, HttpResponse response) throws JSONException,
			IOException {
		// Utils turns the response into a stream. A null stream ends the call here, before the
		// switch and before logging, so that case leaves no debug line.
		InputStream is = Utils.getInputStreamResponse(response);
		if (is == null)
			return null;
		// The whole body is read into one string before the action is inspected, so every case
		// below parses the same text.
		String json = Utils.convertStreamToString(is);
		// Stays null unless a case assigns it. The null check after the switch relies on this
		// starting value.
		Object result = null;
		// Used only in the debug line after the switch. It is not a Java class name, and an
		// unmatched action leaves it empty, so the line then starts with "'s Response is".
		String className = "";
		// ACTION_CHECK_NEW_SPLASH, ACTION_GARDEN_ALBUM_INSIDE_DETAIL and ACTION_HOMEWORK_REPLY set
		// only a log label and leave result null, so they always return null whatever the server
		// sends. Unlisted codes likewise fall through with an empty label and a null result.
		switch (action) {
		case HomeAPI.ACTION_CHECK_NEW_SPLASH:// 获取最新的一张图片
			className = "ACTION_CHECK_NEW_SPLASH";
			break;
		// Login is the only case that parses into the Login bean.
		case HomeAPI.ACTION_LOGIN:// 登陆
			className = "ACTION_LOGIN";
			result = parserJsonResult(json, Login.class);
			break;
		// Many write actions (register, publish, delete, edit, approve and so on) parse into the
		// shared Comment bean. A change to Comment's fields therefore affects all of those callers
		// at once.
		case HomeAPI.ACTION_REGISTER:// 注册
			className = "ACTION_REGISTER";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_CHANGE_PASSWORD:// 修改密码
			className = "ACTION_CHANGE_PASSWORD";
			result = parserJsonResult(json, Comment.class);
			break;
		// Both the growth-record fetch and the published-journal list parse into Home, so both
		// replies must fit the same JSON shape.
		case HomeAPI.ACTION_GET_GROWTH_RECORD:// 获取成长日记
			className = "ACTION_GET_GROWTH_RECORD";
			result = parserJsonResult(json, Home.class);
			break;
		case HomeAPI.ACTION_PUBLISH_JOURNAL:// 发布成长日志
			className = "ACTION_PUBLISH_JOURNAL";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL:// 获取已发布成长日志列表
			className = "ACTION_ALREADY_PUBLISH_JOURNAL";
			result = parserJsonResult(json, Home.class);
			break;
		case HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL_REPLY:// 对发布成长日志的评论
			className = "ACTION_ALREADY_PUBLISH_JOURNAL_REPLY";
			result = parserJsonResult(json, Comment.class);
			break;
		// ClassCircle is also used for ACTION_GARDEN_SHOW further down. A field added to
		// ClassCircle for one screen appears in the other reply's object too.
		case HomeAPI.ACTION_GET_CLASS:// 获取班级圈数据
			className = "ACTION_GET_CLASS";
			result = parserJsonResult(json, ClassCircle.class);
			break;
		case HomeAPI.ACTION_CLASS_BIND_BABY:// 获取绑定宝宝的信息
			className = "ACTION_CLASS_BIND_BABY";
			result = parserJsonResult(json, BindBaby.class);
			break;
		case HomeAPI.ACTION_GARDEN_DYNAMIC:// 幼儿园动态
			className = "ACTION_GARDEN_DYNAMIC";
			result = parserJsonResult(json, GardenDynamic.class);
			break;
		// GardenAlbum serves both the garden album here and the class album (ACTION_CLASS_ALBUM).
		// Only the inner album listing uses GardenAlbumInside.
		case HomeAPI.ACTION_GARDEN_ALBUM:// 幼儿园相册
			className = "ACTION_GARDEN_ALBUM";
			result = parserJsonResult(json, GardenAlbum.class);
			break;
		case HomeAPI.ACTION_GARDEN_ALBUM_INSIDE:// 幼儿园相册内部
			className = "ACTION_GARDEN_ALBUM_INSIDE";
			result = parserJsonResult(json, GardenAlbumInside.class);
			break;
		case HomeAPI.ACTION_GARDEN_ALBUM_INSIDE_DETAIL:// 幼儿园相册内部详情
			className = "ACTION_GARDEN_ALBUM_INSIDE_DETAIL";
			break;
		// GardenNotice is reused by ACTION_AGENT_NOTICE, so garden and agent notices share one
		// bean.
		case HomeAPI.ACTION_GARDEN_NOTICE_TOP:// 幼儿园通知最上面
			className = "ACTION_GARDEN_NOTICE_TOP";
			result = parserJsonResult(json, GardenNotice.class);
			break;
		case HomeAPI.ACTION_GARDEN_ACTIVITIES:// 幼儿园活动
			className = "ACTION_GARDEN_ACTIVITIES";
			result = parserJsonResult(json, GardenActivities.class);
			break;
		case HomeAPI.ACTION_GARDEN_ACTIVITIES_DETAIL_TOP:// 幼儿园活动详情头部
			className = "ACTION_GARDEN_ACTIVITIES_DETAIL_TOP";
			result = parserJsonResult(json, GardenActivitiesDetail.class);
			break;
		// The reply posted under an activity detail parses into Comment. Fetching the reply count
		// for that detail uses GetReply (ACTION_GARDEN_ACTIVITIES_DETAIL_GET_REPLY).
		case HomeAPI.ACTION_GARDEN_ACTIVITIES_DETAIL_REPLY:// 幼儿园活动详情回复
			className = "ACTION_GARDEN_ACTIVITIES_DETAIL_REPLY";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_GARDEN_COURSE:// 幼儿园课程
			className = "ACTION_GARDEN_COURSE";
			// Course and team lists reuse the activities beans (the lists use GardenActivities, their
			// details GardenActivitiesDetail), so their JSON must share that shape.
			result = parserJsonResult(json, GardenActivities.class);
			break;
		case HomeAPI.ACTION_GARDEN_COURSE_DETAIL:// 幼儿园课程详情
			className = "ACTION_GARDEN_COURSE_DETAIL";
			result = parserJsonResult(json, GardenActivitiesDetail.class);
			break;
		case HomeAPI.ACTION_GARDEN_TEAM:// 幼儿园开拓里面的内容
			className = "ACTION_GARDEN_TEAM";
			result = parserJsonResult(json, GardenActivities.class);
			break;
		case HomeAPI.ACTION_GARDEN_TEAM_DETAIL:// 幼儿园开拓内部详情
			className = "ACTION_GARDEN_TEAM_DETAIL";
			result = parserJsonResult(json, GardenActivitiesDetail.class);
			break;
		case HomeAPI.ACTION_CLASS_AFFICHE:// 班级公告
			className = "ACTION_CLASS_AFFICHE";
			result = parserJsonResult(json, GardenAffiche.class);
			break;
		case HomeAPI.ACTION_CLASS_AFFICHE_REPLY:// 班级公告回复别人回复
			className = "ACTION_CLASS_AFFICHE_REPLY";
			result = parserJsonResult(json, Comment.class);
			break;
		// WeekCourse and WeekRecipes are each used by exactly one case. Their edit actions
		// (ACTION_EDITE_WEEKPAGE, ACTION_EDITE_RECIPES) parse into Comment instead.
		case HomeAPI.ACTION_WEEK_COURSE:// 本周课表
			className = "ACTION_WEEK_COURSE";
			result = parserJsonResult(json, WeekCourse.class);
			break;
		case HomeAPI.ACTION_WEEK_RECIPES:// 一周食谱
			className = "ACTION_WEEK_RECIPES";
			result = parserJsonResult(json, WeekRecipes.class);
			break;
		case HomeAPI.ACTION_CLASS_ALBUM:// 班级相册
			className = "ACTION_CLASS_ALBUM";
			result = parserJsonResult(json, GardenAlbum.class);
			break;
		// HomeWork is shared by the current homework list and the history list
		// (ACTION_HOMEWORK_RECORD).
		case HomeAPI.ACTION_HOMEWORK:// 作业列表
			className = "ACTION_HOMEWORK";
			result = parserJsonResult(json, HomeWork.class);
			break;
		// Opening a homework item parses into HomeWorkReply. Reading reply comments uses
		// HomeWorkReplyIn (ACTION_GET_REPLYCOMMENT_HOMEWORK); the two are distinct beans.
		case HomeAPI.ACTION_HOMEWORK_OPEN_REPLY:// 作业打开获取点赞，评论数量
			className = "ACTION_HOMEWORK_OPEN_REPLY";
			result = parserJsonResult(json, HomeWorkReply.class);
			break;
		case HomeAPI.ACTION_HOMEWORK_REPLY:// 获取作业评论列表
			className = "ACTION_HOMEWORK_REPLY";
			break;
		case HomeAPI.ACTION_HOMEWORK_COMMIT:// 提交作业评论
			className = "ACTION_HOMEWORK_COMMIT";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_HOMEWORK_RECORD:// 获取历史作业
			className = "ACTION_HOMEWORK_RECORD";
			result = parserJsonResult(json, HomeWork.class);
			break;
		// Attendance comes back in two shapes: BabyAttendance here, and AttendanceList for
		// ACTION_GET_ATTENDANCE.
		case HomeAPI.ACTION_BABY_ATTENDANCE:// 幼儿园考勤
			className = "ACTION_BABY_ATTENDANCE";
			result = parserJsonResult(json, BabyAttendance.class);
			break;
		// This fetch-style action still parses into Comment, so its result carries only the fields
		// Comment declares.
		case HomeAPI.ACTION_BABY_HONOUR:// 幼儿园荣誉
			className = "ACTION_BABY_HONOUR";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_CLASS_MEMBERS:// 班级成员
			className = "ACTION_CLASS_MEMBERS";
			result = parserJsonResult(json, ClassMembers.class);
			break;
		// FamilyCircle and MyAttention each back a single case. Adding or deleting an attention
		// entry parses into Comment.
		case HomeAPI.ACTION_FAMILY:// 家长圈
			className = "ACTION_FAMILY";
			result = parserJsonResult(json, FamilyCircle.class);
			break;
		case HomeAPI.ACTION_MY_ATTENTION:// 我的关注
			className = "ACTION_MY_ATTENTION";
			result = parserJsonResult(json, MyAttention.class);
			break;
		case HomeAPI.ACTION_GARDEN_SHOW:// 园所展示
			className = "ACTION_GARDEN_SHOW";
			result = parserJsonResult(json, ClassCircle.class);
			break;
		case HomeAPI.ACTION_BABY_SHOW:// 宝宝展示
			className = "ACTION_BABY_SHOW";
			result = parserJsonResult(json, BabyShow.class);
			break;
		case HomeAPI.ACTION_INVITE_FAMILY:// 邀请家人
			className = "ACTION_INVITE_FAMILY";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_RECOMMEND_AGENT:// 推荐代理人
			className = "ACTION_RECOMMEND_AGENT";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_RECOMMEND_GARDEN:// 推荐园所
			className = "ACTION_RECOMMEND_GARDEN";
			result = parserJsonResult(json, Comment.class);
			break;
		// GardenClass and ParentRelation each back exactly one case here.
		case HomeAPI.ACTION_GET_GARDEN_CLASS:// 获取新手指引中绑定宝宝的园所
			className = "ACTION_GET_GARDEN_CLASS";
			result = parserJsonResult(json, GardenClass.class);
			break;
		case HomeAPI.ACTION_GET_PARENT_RELATION:// 获取宝宝家长关系
			className = "ACTION_GET_PARENT_RELATION";
			result = parserJsonResult(json, ParentRelation.class);
			break;
		// Baby data comes in two beans: ClassData for this fetch and BabyDataDetail for
		// ACTION_GET_BABY_DATA_DETAIL. Callers must cast to the one that matches the action they
		// sent.
		case HomeAPI.ACTION_GET_BABY_DATA:// 获取宝宝资料
			className = "ACTION_GET_BABY_DATA";
			result = parserJsonResult(json, ClassData.class);
			break;
		case HomeAPI.ACTION_GROWTH_RECORD_COUNT:// 获取成长日记里面的上传的图片数量
			className = "ACTION_GROWTH_RECORD_COUNT";
			result = parserJsonResult(json, GrowthRecordCount.class);
			break;
		case HomeAPI.ACTION_GARDEN_INTRODUCE:// 园所介绍
			className = "ACTION_GARDEN_INTRODUCE";
			result = parserJsonResult(json, GardenIntroduce.class);
			break;
		case HomeAPI.ACTION_DELETE_MY_ATTENTION:// 删除我的关注
			className = "ACTION_DELETE_MY_ATTENTION";
			result = parserJsonResult(json, Comment.class);
			break;
		// The log label here is the same as ACTION_REGISTER's, so log lines for the two actions
		// can't be told apart. Parsing is unaffected.
		case HomeAPI.ACTION_SEND_VERIFICATIONCODE:// 快速注册
			className = "ACTION_REGISTER";
			result = parserJsonResult(json, Comment.class);
			break;	
		case HomeAPI.ACTION_ADD_MY_ATTENTION:// 添加到我的关注
			className = "ACTION_ADD_MY_ATTENTION";
			result = parserJsonResult(json, Comment.class);
			break;	
		// The country, province and city lookups each map to their own list bean. A caller that
		// mixes up action codes gets a wrongly typed object back.
		case HomeAPI.ACTION_GET_COUNTRY_LIST:// 获取国家级
			className = "ACTION_GET_COUNTRY_LIST";
			result = parserJsonResult(json, CountryList.class);
			break;	
		case HomeAPI.ACTION_GET_PROVINCE_LIST:// 获取省份
			className = "ACTION_GET_PROVINCE_LIST";
			result = parserJsonResult(json, ProvinceList.class);
			break;
		case HomeAPI.ACTION_GET_CITY_LIST:// 获取二级城市
			className = "ACTION_GET_CITY_LIST";
			result = parserJsonResult(json, CityList.class);
			break;
		case HomeAPI.ACTION_GET_ROW_LIST:// 获取列表
			className = "ACTION_GET_ROW_LIST";
			result = parserJsonResult(json, RowList.class);
			break;
		// GetReply is shared by three reply-count fetches: journal, activity detail and class
		// notice.
		case HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL_GET_REPLY:// 获取成长日志评论条数
			className = "ACTION_ALREADY_PUBLISH_JOURNAL_GET_REPLY";
			result = parserJsonResult(json, GetReply.class);
			break;
		case HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL_LIKE:// 每日点赞
			className = "ACTION_ALREADY_PUBLISH_JOURNAL_LIKE";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_ALREADY_PUBLISH_JOURNAL_REPLY_COMMENT:// 成长日志 评论 回复
			className = "ACTION_ALREADY_PUBLISH_JOURNAL_REPLY_COMMENT";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_DELETE_GROWTH_RECORD:// 删除成长日志
			className = "ACTION_DELETE_GROWTH_RECORD";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_GARDEN_ACTIVITIES_DETAIL_GET_REPLY:// 幼儿园活动详情 获取 回复
			className = "ACTION_GARDEN_ACTIVITIES_DETAIL_GET_REPLY";
			result = parserJsonResult(json, GetReply.class);
			break;
		case HomeAPI.ACTION_GARDEN_ACTIVITIES_DETAIL_REPLY_COMMENT:// 幼儿园活动详情 评论 回复
			className = "ACTION_GARDEN_ACTIVITIES_DETAIL_REPLY_COMMENT";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_CLASS_AFFICHE_GET_REPLY:// 班级公告详情 获取 回复
			className = "ACTION_CLASS_AFFICHE_GET_REPLY";
			result = parserJsonResult(json, GetReply.class);
			break;
		// Reading personal data yields PersonalData, while changing it yields Comment.
		case HomeAPI.ACTION_GET_PERSONAL_DATA:// 获取个人资料
			className = "ACTION_GET_PERSONAL_DATA";
			result = parserJsonResult(json, PersonalData.class);
			break;
		case HomeAPI.ACTION_CHANGE_PERSONAL_DATA:// 修改个人资料
			className = "ACTION_CHANGE_PERSONAL_DATA";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_GET_BABY_DATA_DETAIL:// 获取宝贝详情
			className = "ACTION_GET_BABY_DATA_DETAIL";
			result = parserJsonResult(json, BabyDataDetail.class);
			break;
		case HomeAPI.ACTION_ADD_PRAISE_HOMEWORK:// 添加赞班级作业
			className = "ACTION_ADD_PRAISE_HOMEWORK";
			result = parserJsonResult(json, Comment.class);
			break;
		// The praise fetch for homework parses into Comment, like the add-praise action just above
		// it.
		case HomeAPI.ACTION_GET_PRAISE_HOMEWORK:// 获取赞班级作业
			className = "ACTION_GET_PRAISE_HOMEWORK";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_ADD_REPLYCOMMENT_HOMEWORK:// 添加 回复评论班级作业
			className = "ACTION_ADD_REPLYCOMMENT_HOMEWORK";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_GET_REPLYCOMMENT_HOMEWORK:// 获取 （是否阅读） 回复评论班级作业
			className = "ACTION_GET_REPLYCOMMENT_HOMEWORK";
			result = parserJsonResult(json, HomeWorkReplyIn.class);
			break;
		// The label repeats ACTION_GET_REPLYCOMMENT_HOMEWORK's and is used only in the log line; the
		// bean differs (Comment here, HomeWorkReplyIn there).
		case HomeAPI.ACTION_COMPLETE_BABY_DATA:// 删除 回复评论班级作业
			className = "ACTION_GET_REPLYCOMMENT_HOMEWORK";
			result = parserJsonResult(json, Comment.class);
			break;
		// The label repeats ACTION_GET_BABY_DATA_DETAIL's, but this case parses into Comment, not
		// BabyDataDetail.
		case HomeAPI.ACTION_CANCLE_BIND_BABY:// 获取我的信息
			className = "ACTION_GET_BABY_DATA_DETAIL";
			result = parserJsonResult(json, Comment.class);
			break;
		// Baby is shared by this case and by both unapproved lists, for babies and teachers. All
		// three replies must match Baby's fields.
		case HomeAPI.ACTION_GET_CLASS_OR_GARDEN_STUDENTS_INFO:// 获取宝宝信息如名字
			className = "ACTION_GET_CLASS_OR_GARDEN_STUDENTS_INFO";
			result = parserJsonResult(json, Baby.class);
			break;
		case HomeAPI.ACTION_PUBLISH_HOMEWORK:// 发布班级作业
			className = "ACTION_PUBLISH_HOMEWORK";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_PUBLISH_CLASS_AFFICHE:// 发布班级公告
			className = "ACTION_PUBLISH_CLASS_AFFICHE";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_CREATE_CLASS_ALBUM:// 创建班级相册（返回beiid）
			className = "ACTION_CREATE_CLASS_ALBUM";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_UPLOAD_IMAGES:// 上传图片（onlyconfig）
			className = "ACTION_UPLOAD_IMAGES";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_DELETE_CLASS_ALBUM:// 删除班级相册 返回头部列表
			className = "ACTION_DELETE_CLASS_ALBUM";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_DELETE_PICTURE:// 删除图片
			className = "ACTION_DELETE_PICTURE";
			result = parserJsonResult(json, Comment.class);
			break;
		// Guide is used only for the start image. ACTION_CHECK_NEW_SPLASH, at the top, yields no
		// bean at all.
		case HomeAPI.ACTION_GET_START_IMAGE:// 获取启动页
			className = "ACTION_GET_START_IMAGE";
			result = parserJsonResult(json, Guide.class);
			break;
		case HomeAPI.ACTION_CHECK_PHONE:// 检查手机号
			className = "ACTION_CHECK_PHONE";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_DELETE_GARDEN_ALBUM:// 删除幼儿园个人相册
			className = "ACTION_DELETE_GARDEN_ALBUM";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_CREATE_GARDEN_ALBUM:// 建立幼儿园个人相册并返回相册ID
			className = "ACTION_CREATE_GARDEN_ALBUM";
			result = parserJsonResult(json, Comment.class);
			break;
		// Update is the bean for the update check and appears in no other case.
		case HomeAPI.ACTION_CHECK_UPDATE:// 检查更新
			className = "ACTION_CHECK_UPDATE";
			result = parserJsonResult(json, Update.class);
			break;
		case HomeAPI.ACTION_UNAPPROVAL_BABY:// 获取审核界面宝宝信息
			className = "ACTION_UNAPPROVAL_BABY";
			result = parserJsonResult(json, Baby.class);
			break;
		case HomeAPI.ACTION_UNAPPROVAL_TEACHER:// 获取审核界面老师信息
			className = "ACTION_UNAPPROVAL_TEACHER";
			result = parserJsonResult(json, Baby.class);
			break;
		case HomeAPI.ACTION_APPROVAL_BABY:// 审核宝宝
			className = "ACTION_APPROVAL_BABY";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_APPROVAL_TEACHER:// 审核老师
			className = "ACTION_APPROVAL_TEACHER";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_GET_APPROVAL_STATUS:// 获取是否已经审核
			className = "ACTION_GET_APPROVAL_STATUS";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_GET_CHAT_ID:// 获取获取chatId
			className = "ACTION_GET_CHAT_ID";
			result = parserJsonResult(json, Comment.class);
			break;
		// AgentInfo backs only this case. Recommending an agent (ACTION_RECOMMEND_AGENT) parses
		// into Comment.
		case HomeAPI.ACTION_GET_AGENT_INFO:// 获取代理人详细资料
			className = "ACTION_GET_AGENT_INFO";
			result = parserJsonResult(json, AgentInfo.class);
			break;
		case HomeAPI.ACTION_ADD_INDENT:// 添加订单
			className = "ACTION_ADD_INDENT";
			// Order and e-card creation (ACTION_ADD_EDCARD) parse into Comments, not Comment; the two
			// are separate classes.
			result = parserJsonResult(json, Comments.class);
			break;
		case HomeAPI.ACTION_GET_USER_INFO:// 获取用户信息
			className = "ACTION_GET_USER_INFO";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_CLASS_AFFICHE_EDITED:// 编辑班级公告
			className = "ACTION_CLASS_AFFICHE_EDITED";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_CLASS_HOMEWORK_EDITED:// 编辑班级作业
			className = "ACTION_CLASS_HOMEWORK_EDITED";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_DELETE_CLASS_AFFICHE:// 删除班级公告
			className = "ACTION_DELETE_CLASS_AFFICHE";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_DELETE_CLASS_HOMEWORK:// 删除班级作业
			className = "ACTION_DELETE_CLASS_HOMEWORK";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_DELETE_GARDEN_NOTICE:// 删除幼儿园通知
			className = "ACTION_DELETE_GARDEN_NOTICE";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_AGENT_NOTICE:// 代理商通知
			className = "ACTION_AGENT_NOTICE";
			result = parserJsonResult(json, GardenNotice.class);
			break;
		case HomeAPI.ACTION_EDITE_WEEKPAGE:// 编辑一周课表
			className = "ACTION_EDITE_WEEKPAGE";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_EDITE_RECIPES:// 编辑一周食谱
			className = "ACTION_EDITE_RECIPES";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_EDITE_GARDEN_BOTICE:// 编辑幼儿园通知
			className = "ACTION_EDITE_GARDEN_BOTICE";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_COMMENT_IMAGE:// 相片评论
			className = "ACTION_COMMENT_IMAGE";
			result = parserJsonResult(json, Comment.class);
			break;
		// Photo comments are read into ClassAlbumPL, and posting one (ACTION_COMMENT_IMAGE) parses
		// into Comment.
		case HomeAPI.ACTION_GET_COMMENT_IMAGE:// 获取相片评论
			className = "ACTION_GET_COMMENT_IMAGE";
			result = parserJsonResult(json, ClassAlbumPL.class);
			break;
		case HomeAPI.ACTION_ZXING_OPEN_UP:
			className = "ACTION_ZXING_OPEN_UP";
			result = parserJsonResult(json, Comment.class);
			break;	
		// The e-book beans come from the common.utils package, not json.bean. EbookList is shared
		// by the book list and by search.
		case HomeAPI.ACTION_GET_EBOOKCLASSLIST:// ebook
			className = "ACTION_GET_EBOOKCLASSLIST";
			result = parserJsonResult(json, EbookClassList.class);
			break;	
		case HomeAPI.ACTION_GET_EBOOKLIST:// ebook
			className = "ACTION_GET_EBOOKLIST";
			result = parserJsonResult(json, EbookList.class);
			break;
		case HomeAPI.ACTION_GET_SEARCHEBOOK:// ebook
			className = "ACTION_GET_SEARCHEBOOK";
			result = parserJsonResult(json, EbookList.class);
			break;	
		// Course and agent-course type lists use two separate beans: GardenActivitiesType here and
		// GranderDailiActivityType below. All four list and content cases share GardenCourseList.
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE:
			className = "ACTION_GET_ACTION_GARDEN_COURSE";
			result = parserJsonResult(json, GardenActivitiesType.class);
			break;	
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE_LIST:
			className = "ZY_ACTION_GET_ACTION_GARDEN_COURSE_LIST";
			result = parserJsonResult(json, GardenCourseList.class);
			break;	
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE_CONTENT:
			className = "ZY_ACTION_GET_ACTION_GARDEN_COURSE_CONTENT";
			result = parserJsonResult(json, GardenCourseList.class);
			break;	
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE:
			className = "ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE";
			result = parserJsonResult(json, GranderDailiActivityType.class);
			break;	
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_LIST:
			className = "ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_LIST";
			result = parserJsonResult(json, GardenCourseList.class);
			break;	
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_CONTENT:
			className = "ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_CONTENT";
			result = parserJsonResult(json, GardenCourseList.class);
			break;	
		// ZY_orderList covers the garden order list, the agent order list and the order change
		// action, so the change reply is read as a list too.
		case HomeAPI.ZY_ACTION_GET_GARDEN_ORDER_LIST:
			className = "ZY_ACTION_GET_GARDEN_ORDER_LIST";
			result = parserJsonResult(json, ZY_orderList.class);
			break;
		case HomeAPI.ZY_ACTION_GET_DAILI_ORDER_LIST:
			className = "ZY_ACTION_GET_DAILI_ORDER_LIST";
			result = parserJsonResult(json, ZY_orderList.class);
			break;
		case HomeAPI.ZY_ACTION_CHANGE_ORDER_LIST:
			className = "ZY_ACTION_CHANGE_ORDER_LIST";
			result = parserJsonResult(json, ZY_orderList.class);
			break;
		// OpenKejianList also comes from common.utils. The plain ACTION_ZXING_OPEN_UP case parses
		// into Comment.
		case HomeAPI.ACTION_ZXING_ALLOW_OPEN_UP:
			className = "ACTION_ZXING_ALLOW_OPEN_UP";
			result = parserJsonResult(json, OpenKejianList.class);
			break;
		// The banner, find list, comment list and article beans come from the find.json.bean
		// package. Committing a comment still uses the common Comment bean.
		case HomeAPI.ACTION_GET_BANNER:
			className = "ACTION_GET_BANNER";
			result = parserJsonResult(json, BannerList.class);
			break;
		case HomeAPI.ACTION_GET_FAXIANLIST:
			className = "ACTION_GET_FAXIANLIST";
			result = parserJsonResult(json, FindList.class);
			break;
		case HomeAPI.ACTION_GET_COMMENTLIST:
			className = "ACTION_GET_COMMENTLIST";
			result = parserJsonResult(json, CommentList.class);
			break;
		case HomeAPI.ACTION_COMMIT_COMMENT:
			className = "ACTION_COMMIT_COMMENT";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_GET_ARTICLECONTENT:
			className = "ACTION_GET_ARTICLECONTENT";
			result = parserJsonResult(json, Article.class);
			break;
		case HomeAPI.ACTION_ADD_ARTICLE:
			className = "ACTION_ADD_ARTICLE";
			result = parserJsonResult(json, Comment.class);
			break;
		case HomeAPI.ACTION_ADD_REPORT:
			className = "ACTION_ADD_REPORT";
			result = parserJsonResult(json, Comment.class);
			break;
		// EcardList reads e-cards. Adding one parses into Comments, as ACTION_ADD_INDENT does.
		case HomeAPI.ACTION_GET_EDCARD:
			className = "ACTION_GER_EDCARD";
			result = parserJsonResult(json, EcardList.class);
			break;
		case HomeAPI.ACTION_ADD_EDCARD:
			className = "ACTION_ADD_EDCARD";
			result = parserJsonResult(json, Comments.class);
			break;
		case HomeAPI.ACTION_GET_ATTENDANCE:
			className = "ACTION_GET_ATTENDANCE";
			result = parserJsonResult(json, AttendanceList.class);
			break;
		// The praise beans come from the story package. Adding praise parses into StoryComment
		// rather than Comment.
		case HomeAPI.ACTION_GET_PRAISE:
			className = "ACTION_GET_PRAISE";
			result = parserJsonResult(json, GetPraiseList.class);
			break;
		case HomeAPI.ACTION_ADD_PRAISE:
			className = "ACTION_ADD_PRAISE";
			result = parserJsonResult(json, StoryComment.class);
			break;	
		}
		// A null result is logged the same way whether the action was unmatched, set no bean, or
		// failed to parse. The log alone cannot tell these cases apart. A non-null result is
		// logged through the bean's own toString.
		if (result != null)
			Utils.D(className + "'s Response is : " + result.toString());
		else
			Utils.D(className + "'s Response is null");

		// Typed as Object because the concrete class depends on the action. A cast to the wrong
		// bean fails at the caller with ClassCastException.
		return result;
	}

	/**
	 * Returns null for null input or on any parse failure, and otherwise a new instance of mClass.
	 * Gson fills fields by matching JSON keys to field names. Fields missing from the JSON keep
	 * their Java defaults, and keys with no matching field are ignored.
	 */
	private static <T> T parserJsonResult(String json, Class<T> mClass) {
		if (json == null)
			return null;
		T result = null;
		// Every exception from Gson, such as a malformed body or a top-level array where an object
		// is expected, is caught and dropped. Callers see only a null result, never the cause.
		try {
			// A new Gson is built on each call, so no Gson instance is shared between calls.
			Gson gson = new Gson();
			result = gson.fromJson(json, mClass);
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Returns null only when the element itself is null. Otherwise it always returns a Comment,
	 * which stays empty when there is no updateimageResult child.
	 */
	public static Comment parseXml(XmlElement resultElement) {
		if (resultElement == null)
			return null;
		Comment comment = new Comment();
		// Only the first child named updateimageResult (index 0) is read. Any later siblings with
		// that name are not consulted.
		XmlElement userResultElement = resultElement.getChild("updateimageResult", 0);
		if (userResultElement != null) {
			// Logs the matched element's text form at info level under the tag "1".
			Log.i("1", userResultElement.toString());
			// Each value is the text of the first child with that name, copied as a string into
			// the matching Comment setter below.
			String userMsg = userResultElement.getChild("userMsg", 0).getText();
			String userAuthCode = userResultElement.getChild("userAuthCode", 0).getText();
			String dataAccount = userResultElement.getChild("dataAccount", 0).getText();
			comment.setUserMsg(userMsg);
			comment.setUserAuthCode(userAuthCode);
			comment.setDataAccount(dataAccount);
		}
		return comment;
	}
}
