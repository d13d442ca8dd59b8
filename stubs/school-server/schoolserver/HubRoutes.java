package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The class-tab and personal-centre routes of the school server replacement (see SchoolServer). */
class HubRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.getClass: authcode, currentpage, pagesize, orgname (part of the name; none = all);
		// the rows come under "Garden" (bean ClassCircle)
		s.route("/OrgService/getorglist", true, r -> {
			String name = r.p("orgname");
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("gardens"))
				if (name == null || e.getAsJsonObject().get("OrgName").getAsString().contains(name))
					rows.add(e);
			JsonObject reply = s.page(rows, r);
			reply.add("Garden", reply.remove("myTable"));
			return reply;
		});
		// HomeAPI.getBabyData: authcode, depaccount; the classes of the signed-in account (bean ClassData:
		// DataRecordCount is how many)
		s.route("/StaffInfo/getdepteacher", true, r -> {
			JsonObject account = s.find("accounts", "Phone", r.account());
			JsonArray rows = new JsonArray();
			if (account != null && !account.get("DepAccount").getAsString().isEmpty()) {
				JsonObject row = new JsonObject();
				row.add("DepAccount", account.get("DepAccount"));
				row.add("OrgAccount", account.get("OrgAccount"));
				rows.add(row);
			}
			return s.page(rows, r);
		});
		// HomeAPI.get_personalData: authcode; the account's real name and avatar (bean PersonalData)
		s.route("/UserInfo/getrealname", true, r -> {
			JsonObject account = s.find("accounts", "Phone", r.account());
			JsonArray rows = new JsonArray();
			if (account != null) {
				JsonObject row = new JsonObject();
				row.add("RealName", account.get("RealName"));
				row.add("ImageUrl", account.get("HeadImage"));
				rows.add(row);
			}
			return s.page(rows, r);
		});
	}
}
