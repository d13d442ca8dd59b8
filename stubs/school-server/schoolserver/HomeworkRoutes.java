package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The homework routes of the school server replacement (see SchoolServer). */
class HomeworkRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.homework / homeworkRecord: authcode, currentpage, pagesize, staffaccount, myaccount;
		// the one homework myaccount, else the homework of the class of the baby staffaccount
		s.route("/DepService/gethomework", true, r -> {
			JsonObject baby = s.find("accounts", "StaffAccount", r.p("staffaccount"));
			String dep = baby == null ? null : baby.get("DepAccount").getAsString();
			String one = r.p("myaccount");
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("homework")) {
				JsonObject h = e.getAsJsonObject();
				if (one != null && !one.isEmpty() ? one.equals(h.get("HomeworkAccount").getAsString())
						: h.get("DepAccount").getAsString().equals(dep))
					rows.add(h);
			}
			return s.page(rows, r);
		});
		// HomeAPI.homeworkOpenReply: authcode, currentpage, pagesize, aboutaccount (the homework)
		s.route("/CommentService/getcommenthomework", true, r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("homeworkreplies"))
				if (e.getAsJsonObject().get("AboutAccount").getAsString().equals(r.p("aboutaccount")))
					rows.add(e);
			return s.page(rows, r);
		});
		// HomeAPI.class_homework_edited: authcode, homeworkaccount, hmeworktitle (the app's key),
		// homework, homeworkimage (kept when not sent)
		s.route("/DepService/edithomework", false, r -> {
			JsonObject h = own(s, r);
			if (h == null)
				return SchoolServer.status("作业不存在或无权修改", 200);
			h.addProperty("HomeworkTitle", r.p("hmeworktitle"));
			h.addProperty("Homework", r.p("homework"));
			if (r.p("homeworkimage") != null)
				h.addProperty("HomeworkImage", r.p("homeworkimage"));
			return SchoolServer.ok(h.get("HomeworkAccount").getAsString());
		});
		// HomeAPI.deleteClassHomework: authcode, homeworkaccount; its replies go with it
		s.route("/DepService/delhomework", false, r -> {
			JsonObject h = own(s, r);
			if (h == null)
				return SchoolServer.status("作业不存在或无权删除", 200);
			s.table("homework").remove(h);
			JsonArray replies = s.table("homeworkreplies");
			for (int i = replies.size() - 1; i >= 0; i--)
				if (replies.get(i).getAsJsonObject().get("AboutAccount").getAsString().equals(r.p("homeworkaccount")))
					replies.remove(i);
			return SchoolServer.ok(r.p("homeworkaccount"));
		});
	}

	/** The homework homeworkaccount when it belongs to the class of the signed-in account, else null. */
	private static JsonObject own(SchoolServer s, Req r) {
		JsonObject h = s.find("homework", "HomeworkAccount", r.p("homeworkaccount"));
		JsonObject me = s.find("accounts", "Phone", r.account());
		if (h == null || me == null || !me.get("DepAccount").getAsString().equals(h.get("DepAccount").getAsString()))
			return null;
		return h;
	}
}
