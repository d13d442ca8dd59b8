package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice routes of the school server replacement (see SchoolServer): the notices of a garden
 * or an agent (table "gardennotices"), the notices of a class (table "classnotices") and the
 * replies to class notices (table "noticecomments").
 */
class NoticeRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.gardenNoticeTop: currentpage, pagesize, orgaccount, myaccount (one notice's ID)
		s.route("/WeiWebOption/getGongGaoList", true, r -> {
			String key = r.p("myaccount") != null ? "ID" : "OrgAccount";
			String value = r.p("myaccount") != null ? r.p("myaccount") : r.p("orgaccount");
			return s.page(newestFirst(s, "gardennotices", key, value), r);
		});
		// HomeAPI.classAffiche: authcode, currentpage, pagesize, staffaccount (a baby), noticeaccount
		s.route("/NoticeService/getdepnotice", true, r -> {
			if (r.p("noticeaccount") != null)
				return s.page(newestFirst(s, "classnotices", "NoticeAccount", r.p("noticeaccount")), r);
			JsonObject baby = s.find("accounts", "StaffAccount", r.p("staffaccount"));
			String dep = baby == null ? null : baby.get("DepAccount").getAsString();
			return s.page(newestFirst(s, "classnotices", "DepAccount", dep), r);
		});
		// HomeAPI.classAfficheReply: authcode, aboutaccount (the notice), staffaccount, comment
		s.route("/CommentService/addcommentnotice", false, r -> {
			if (s.find("classnotices", "NoticeAccount", r.p("aboutaccount")) == null)
				return SchoolServer.status("公告不存在", 200);
			JsonObject user = s.find("accounts", "Phone", r.account());
			if (user == null)
				return SchoolServer.status("登录已失效，请重新登录", 300);
			JsonObject c = new JsonObject();
			c.addProperty("CommentAccount", s.newId());
			c.addProperty("AboutAccount", r.p("aboutaccount"));
			c.addProperty("StaffAccount", r.p("staffaccount"));
			c.addProperty("Comment", r.p("comment"));
			c.addProperty("FromRealName", user.get("RealName").getAsString());
			c.addProperty("FromStaffFace", user.get("HeadImage").getAsString());
			c.addProperty("AddDate", System.currentTimeMillis());
			s.table("noticecomments").add(c);
			return SchoolServer.ok(c.get("CommentAccount").getAsString());
		});
		// HomeAPI.classAfficheGetReply: authcode, currentpage, pagesize, aboutaccount
		s.route("/CommentService/getcommentnotice", true,
				r -> s.page(newestFirst(s, "noticecomments", "AboutAccount", r.p("aboutaccount")), r));
		// HomeAPI.class_affich_edited: authcode, noticeaccount, noticetitle, noticecontent, noticeimage
		s.route("/NoticeService/editdepnoticeweb", false, r -> {
			JsonObject n = s.find("classnotices", "NoticeAccount", r.p("noticeaccount"));
			if (n == null)
				return SchoolServer.status("公告不存在", 200);
			n.addProperty("NoticeTitle", r.p("noticetitle"));
			n.addProperty("NoticeContent", r.p("noticecontent"));
			if (r.p("noticeimage") != null)
				n.addProperty("NoticeImage", r.p("noticeimage"));
			return SchoolServer.ok(r.p("noticeaccount"));
		});
		// HomeAPI.deleteGardenNotice: authcode, myaccount (the notice's ID)
		s.route("/WeiWebOption/delGongGao", false, r -> {
			JsonObject n = s.find("gardennotices", "ID", r.p("myaccount"));
			if (n == null)
				return SchoolServer.status("公告不存在", 200);
			s.table("gardennotices").remove(n);
			return SchoolServer.ok(r.p("myaccount"));
		});
		// HomeAPI.publishGardenAffiche: authcode, publishaccount (the garden), title, publishuser,
		// summary, imageurl, detail, myaccount (the notice to edit; absent: a new notice)
		s.route("/WeiWebOption/addGongGao", false, r -> {
			JsonObject n;
			if (r.p("myaccount") != null) {
				n = s.find("gardennotices", "ID", r.p("myaccount"));
				if (n == null)
					return SchoolServer.status("公告不存在", 200);
			} else {
				JsonObject user = s.find("accounts", "Phone", r.account());
				if (user == null)
					return SchoolServer.status("登录已失效，请重新登录", 300);
				n = new JsonObject();
				n.addProperty("ID", s.newId());
				n.addProperty("OrgAccount", r.p("publishaccount"));
				n.addProperty("PublishAccount", r.account());
				n.addProperty("PublishUser", r.p("publishuser") != null ? r.p("publishuser")
						: user.get("RealName").getAsString());
				n.addProperty("ImageUrl", "");
				n.addProperty("AddDate", System.currentTimeMillis());
				s.table("gardennotices").add(n);
			}
			n.addProperty("Title", r.p("title"));
			n.addProperty("Detail", r.p("detail"));
			if (r.p("imageurl") != null)
				n.addProperty("ImageUrl", r.p("imageurl"));
			return SchoolServer.ok(n.get("ID").getAsString());
		});
	}

	/** The rows of table whose key holds value, newest AddDate first. */
	private static JsonArray newestFirst(SchoolServer s, String table, String key, String value) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : s.table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (value != null && row.has(key) && value.equals(row.get(key).getAsString()))
				rows.add(row);
		}
		rows.sort((a, b) -> Long.compare(b.get("AddDate").getAsLong(), a.get("AddDate").getAsLong()));
		JsonArray out = new JsonArray();
		for (JsonObject row : rows)
			out.add(row);
		return out;
	}
}
