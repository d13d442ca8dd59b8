package schoolserver;

import com.google.gson.JsonObject;

/** The account routes of the school server replacement (see SchoolServer). */
class AccountRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.login: username (the phone), password, category
		s.route("/UserInfo/login", true, r -> {
			JsonObject account = s.find("accounts", "Phone", r.p("username"));
			JsonObject reply = new JsonObject();
			if (account == null || !account.get("Password").getAsString().equals(r.p("password"))) {
				reply.add("myStatus", SchoolServer.status("用户名或密码错误", 200));
				return reply;
			}
			JsonObject st = SchoolServer.status("OK", 200);
			st.addProperty("UserAuthCode", s.issueCode(account.get("Phone").getAsString()));
			st.addProperty("DataAccount", account.get("Phone").getAsString());
			reply.add("myStatus", st);
			JsonObject row = s.row(account);
			row.remove("Password");
			for (String key : row.keySet())
				reply.add(key, row.get(key));
			return reply;
		});
	}
}
