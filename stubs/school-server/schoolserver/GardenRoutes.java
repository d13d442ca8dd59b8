package schoolserver;

import com.google.gson.JsonObject;

/** The garden routes of the school server replacement (see SchoolServer). */
class GardenRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.getAgentInfo: orgaccount; the reply is the agent's fields, flat (bean AgentInfo)
		s.route("/OrgService/getproxyaccount", false, r -> {
			JsonObject garden = s.find("gardens", "OrgAccount", r.p("orgaccount"));
			JsonObject agent = garden == null ? null : s.find("accounts", "Phone", garden.get("ProxyAccount").getAsString());
			if (agent == null)
				return SchoolServer.status("代理商不存在", 200);
			JsonObject reply = SchoolServer.ok(agent.get("Phone").getAsString());
			reply.addProperty("OrgAccount", agent.get("OrgAccount").getAsString());
			reply.addProperty("RealName", agent.get("RealName").getAsString());
			reply.addProperty("ChatId", "");
			reply.addProperty("FaceImage", s.img(agent.get("HeadImage").getAsString()));
			return reply;
		});
	}
}
