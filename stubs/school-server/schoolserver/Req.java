package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * One request to the school server replacement: its path, raw body and content type, and the
 * params the app posted as a JSON object (empty for any other body, e.g. the multipart upload).
 */
public class Req {
	public final String path;
	public final byte[] body;
	public final String contentType;
	public final JsonObject params;
	private final SchoolServer server;

	Req(SchoolServer server, String path, byte[] body, String contentType) {
		this.server = server;
		this.path = path;
		this.body = body;
		this.contentType = contentType;
		JsonObject o = new JsonObject();
		try {
			JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
			if (e.isJsonObject())
				o = e.getAsJsonObject();
		} catch (RuntimeException e) {
			// not a JSON object: no params
		}
		params = o;
	}

	/** The param as a string, null when absent. */
	public String p(String key) {
		JsonElement e = params.get(key);
		if (e == null || e.isJsonNull())
			return null;
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** The phone of the account whose auth code was sent, else null. */
	public String account() {
		return server.accountOf(p("authcode"));
	}
}
