/*
 * Lists course types, articles and agent courses, creates and lists orders, and lists the courses
 * opened to a phone. Each route filters a JSON table with where and returns the rows through
 * SchoolServer.page. where treats a null value as no filter, so a missing param returns every row.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The course routes of the school server replacement (see SchoolServer): course types and their
 * articles, the agents' course types and articles, orders, and the courses opened to a phone.
 */
class CourseRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.gardenCourseNew: authcode, currentpage, pagesize; every course type
		s.route("/SysService/getkechenglist", true, r -> s.page(s.table("coursetypes"), r));
		// HomeAPI.gardenCourseList: articletype (a KeChengNum), queryxinxi (a part of the title)
		s.route("/ArticleService/getWeiKeList", true, r -> s.page(articles(s, "articles", r, null), r));
		// HomeAPI.gardenCourseDaili: orgaccount (the agent's organisation)
		s.route("/SysService/getDaiKeList", true, r -> s.page(where(s.table("agentcoursetypes"), "OrgAccount", r.p("orgaccount")), r));
		// HomeAPI.gardenDailiList: articletype (a DaiKctAccount), orgaccount, queryxinxi
		s.route("/ArticleService/getDaiArtList", true, r -> s.page(articles(s, "agentarticles", r, r.p("orgaccount")), r));
		// HomeAPI.gardenCourseContent / gardenDailiContent: myaccount (an ArticlAccount)
		s.route("/ArticleService/getKeContent", true, r -> article(s, "articles", r));
		s.route("/ArticleService/getDaiArtContent", true, r -> article(s, "agentarticles", r));

		// HomeAPI.add_indent: the order, stored as new (Status "0") from the signed-in account
		s.route("/OrderService/newaddorder", false, r -> {
			JsonObject o = new JsonObject();
			o.addProperty("OrderAccount", s.newId());
			o.addProperty("FromAccount", r.account());
			String[][] keys = { { "OrgAccount", "orgaccount" }, { "OrgName", "orgname" }, { "FromRealName", "realname" },
					{ "Sex", "sex" }, { "FromPhone", "phone" }, { "FromAddress", "address" },
					{ "FromDescription", "description" }, { "ProductAccount", "productaccount" },
					{ "ProductName", "productname" }, { "ProductNum", "productnum" },
					{ "PublisherAccount", "publisheraccount" }, { "PublisherUserName", "publisherusername" },
					{ "OrgType", "orgtype" } };
			for (String[] k : keys)
				o.addProperty(k[0], r.p(k[1]));
			o.addProperty("FromDate", System.currentTimeMillis());
			o.addProperty("Status", "0");
			s.table("orders").add(o);
			return SchoolServer.ok(o.get("OrderAccount").getAsString());
		});
		// HomeAPI.getDailiOrderList: the one orderaccount, else the orders of the status placed by
		// the signed-in account or sent to its organisation
		s.route("/OrderService/getmyneworderlist", true, r -> {
			if (r.p("orderaccount") != null)
				return s.page(where(s.table("orders"), "OrderAccount", r.p("orderaccount")), r);
			JsonObject me = s.find("accounts", "Phone", r.account());
			JsonArray rows = new JsonArray();
			for (JsonElement e : where(s.table("orders"), "Status", r.p("status"))) {
				JsonObject o = e.getAsJsonObject();
				if (str(o, "FromAccount").equals(r.account()) || me != null && str(me, "OrgAccount").equals(str(o, "OrgAccount")))
					rows.add(o);
			}
			return s.page(rows, r);
		});
		// HomeAPI.getGardenOrderList: orgaccount, status (orderaccount: just that order)
		s.route("/OrderService/getneworderlist", true, r -> {
			JsonArray rows = where(where(s.table("orders"), "OrgAccount", r.p("orgaccount")), "Status", r.p("status"));
			return s.page(r.p("orderaccount") == null ? rows : where(rows, "OrderAccount", r.p("orderaccount")), r);
		});

		// HomeAPI.class_zxing_allow_open_up: userphone (usertype is not kept)
		s.route("/KeChengReg/allowopenlist", true, r -> s.page(where(s.table("opencourses"), "UserPhone", r.p("userphone")), r));
	}

	/** The rows of table whose key holds value (all rows when value is null). */
	static JsonArray where(JsonArray table, String key, String value) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : table)
			if (value == null || value.equals(str(e.getAsJsonObject(), key)))
				rows.add(e);
		return rows;
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	/** The articles of the type articletype (of the organisation, when given) whose title holds queryxinxi. */
	private static JsonArray articles(SchoolServer s, String table, Req r, String org) {
		JsonArray rows = new JsonArray();
		String query = r.p("queryxinxi");
		for (JsonElement e : where(where(s.table(table), "TypeAccount", r.p("articletype")), "OrgAccount", org))
			if (query == null || str(e.getAsJsonObject(), "ArticleTitle").contains(query))
				rows.add(e);
		return rows;
	}

	/** One article by myaccount, as a one-row list; no table when there is none. */
	private static JsonObject article(SchoolServer s, String table, Req r) {
		JsonObject row = s.find(table, "ArticlAccount", r.p("myaccount"));
		if (row == null) {
			JsonObject o = new JsonObject();
			o.add("myStatus", SchoolServer.status("课程不存在", 200));
			return o;
		}
		JsonArray rows = new JsonArray();
		rows.add(row);
		return s.page(rows, r);
	}
}
