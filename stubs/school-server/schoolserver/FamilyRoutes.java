package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The family and e-card routes of the school server replacement (see SchoolServer). */
class FamilyRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.getParentRelation: no params; the relation kinds under "ParentRelationInformation"
		s.route("/UserInfo/getrelationship", true, r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("relations"))
				rows.add(s.row(e.getAsJsonObject()));
			JsonObject reply = new JsonObject();
			JsonObject st = SchoolServer.status("OK", 200);
			st.addProperty("DataRecordCount", rows.size());
			reply.add("myStatus", st);
			reply.add("ParentRelationInformation", rows);
			return reply;
		});
		// HomeAPI.inviteFamily: authcode, staffaccount, inviterealname, invitephone, relationship;
		// a phone already invited for the baby is refused
		s.route("/InviteService/invitehome", false, r -> {
			for (JsonElement e : s.table("invitations")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("StaffAccount").getAsString().equals(r.p("staffaccount"))
						&& row.get("InvitePhone").getAsString().equals(r.p("invitephone")))
					return SchoolServer.status("该手机号已被邀请", 200);
			}
			JsonObject row = new JsonObject();
			row.addProperty("StaffAccount", r.p("staffaccount"));
			row.addProperty("InviteRealName", r.p("inviterealname"));
			row.addProperty("InvitePhone", r.p("invitephone"));
			row.addProperty("Relationship", r.p("relationship"));
			row.addProperty("InviteAccount", r.account());
			row.addProperty("AddDate", System.currentTimeMillis());
			s.table("invitations").add(row);
			return SchoolServer.ok(r.p("invitephone"));
		});
		// HomeAPI.getEdcard: authcode, UserName; the e-card of that user (bean EcardList)
		s.route("/ECard/getVCard", true, r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("ecards"))
				if (e.getAsJsonObject().get("UserName").getAsString().equals(r.p("UserName")))
					rows.add(e);
			return s.page(rows, r);
		});
	}
}
