/*
 * Lists a member's classmates, and filters attendance by class, member and a whole-day range in
 * GMT+8; both routes return their rows through SchoolServer.page.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** The class routes of the school server replacement (see SchoolServer): members and attendance. */
class ClassRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.mailList: authcode, staffaccount, staffrealname; the members of the member's class
		s.route("/DepService/getdepcontacts", true, r -> {
			JsonObject me = s.find("classmembers", "StaffAccount", r.p("staffaccount"));
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("classmembers"))
				if (me != null && me.get("DepAccount").equals(e.getAsJsonObject().get("DepAccount")))
					rows.add(e);
			return s.page(rows, r);
		});
		// HomeAPI.getattendance: depaccount or staffaccount, startdate and enddate ("2026-3-7", whole days)
		s.route("/DepService/getmyattendancelist", true, r -> {
			long from = day(r.p("startdate"), 0), to = day(r.p("enddate"), 86400000L);
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("attendance")) {
				JsonObject a = e.getAsJsonObject();
				long t = a.get("AddDateTime").getAsLong();
				if ((r.p("depaccount") == null || r.p("depaccount").equals(a.get("DepAccount").getAsString()))
						&& (r.p("staffaccount") == null || r.p("staffaccount").equals(a.get("StaffAccount").getAsString()))
						&& t >= from && t < to)
					rows.add(a);
			}
			return s.page(rows, r);
		});
	}

	/** The start of the day "yyyy-M-d" in China time plus add; no bound (0 or max) when missing. */
	private static long day(String date, long add) {
		if (date == null)
			return add == 0 ? 0 : Long.MAX_VALUE;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
		f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		try {
			return f.parse(date).getTime() + add;
		} catch (ParseException e) {
			throw new IllegalArgumentException(date);
		}
	}
}
