/*
 * Serves login, the four region lists, the phone check, the verification code and agency
 * registration from the server's in-memory JSON tables. Each route replies through
 * SchoolServer.status, ok or page. addverification must run before orgreg, which accepts only the
 * stored code and removes it once used.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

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
		// HomeAPI.getCountryList / getProvinceList / getCityList / getRowList: each level of the
		// region chain, filtered by the number of the level above (countries: all)
		regions(s, "/SysService/getcountry", "countries", null, null);
		regions(s, "/SysService/getprovince", "provinces", "CountryNum", "countrynum");
		regions(s, "/SysService/getcity", "cities", "ProvinceNum", "provincenum");
		regions(s, "/SysService/getdistrict", "districts", "CityNum", "cityid");
		// HomeAPI.checkPhone: username; "OK" when no account has the phone
		s.route("/UserInfo/checkuser", false, r ->
				SchoolServer.status(s.find("accounts", "Phone", r.p("username")) == null ? "OK" : "已经存在", 200));
		// HomeAPI.sendVerificationCode: username. The SMS gateway is outside: the code "sent" is
		// kept in the table smscodes (Phone, Code), where orgreg checks it and tests read it.
		s.route("/UserInfo/addverification", false, r -> {
			String phone = r.p("username");
			JsonObject row = s.find("smscodes", "Phone", phone);
			if (row == null) {
				row = new JsonObject();
				row.addProperty("Phone", phone);
				s.table("smscodes").add(row);
			}
			row.addProperty("Code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
			return SchoolServer.ok(phone);
		});
		// HomeAPI.register: username, password, verification, orgname, realname, district,
		// address, orgtype; creates an agency account and its organisation id
		s.route("/OrgService/orgreg", false, r -> {
			String phone = r.p("username");
			JsonObject sms = s.find("smscodes", "Phone", phone);
			if (sms == null || !sms.get("Code").getAsString().equals(r.p("verification")))
				return SchoolServer.status("验证码错误", 400);
			if (s.find("accounts", "Phone", phone) != null)
				return SchoolServer.status("该手机号已注册", 400);
			s.table("smscodes").remove(sms);
			JsonObject account = new JsonObject();
			account.addProperty("Phone", phone);
			account.addProperty("Password", r.p("password"));
			account.addProperty("UserType", "agent");
			account.addProperty("RealName", r.p("realname"));
			account.addProperty("HeadImage", "");
			account.addProperty("OrgAccount", s.newId());
			account.addProperty("DepAccount", "");
			account.addProperty("StaffAccount", "");
			account.addProperty("BindBaby", "false");
			account.addProperty("OrgName", r.p("orgname"));
			account.addProperty("District", r.p("district"));
			account.addProperty("Address", r.p("address"));
			account.addProperty("OrgType", r.p("orgtype"));
			s.table("accounts").add(account);
			return SchoolServer.ok(phone);
		});
	}

	/** A region list route: the rows of table whose key equals the param (all when key is null). */
	private static void regions(SchoolServer s, String path, String table, String key, String param) {
		s.route(path, true, r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table(table))
				if (key == null || e.getAsJsonObject().get(key).getAsString().equals(r.p(param)))
					rows.add(e);
			return s.page(rows, r);
		});
	}
}
