package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * A small working replacement of the app's school server (the real one cannot be had), written
 * from the app's own calls in HomeAPI. It keeps its state in memory, seeded from
 * stubs/school-server/school-data.json, checks the auth codes it issued at login, and computes
 * every reply from the request and that state. Used by the tests and by the start command.
 */
public class SchoolServer {

	public interface Handler {
		Object handle(Req r);
	}

	static final String DATA_FILE = "stubs/school-server/school-data.json";
	/** A stand-in for the web site's story and song page, which the real site serves. */
	static final String PAGE_FILE = "stubs/school-server/webpage/index.html";

	private final HttpServer http;
	private final JsonObject data;
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private final Map<String, Boolean> lists = new HashMap<String, Boolean>();
	private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	private SchoolServer(int port) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
				StandardCharsets.UTF_8)).getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.createContext("/", this::serve);
	}

	/** Binds 127.0.0.1 (port 0: a free one), loads the data file, registers the routes, starts. */
	public static SchoolServer start(int port) {
		try {
			SchoolServer s = new SchoolServer(port);
			AccountRoutes.register(s);
			GardenRoutes.register(s);
			HomeworkRoutes.register(s);
			CourseRoutes.register(s);
			NoticeRoutes.register(s);
			FamilyRoutes.register(s);
			ClassRoutes.register(s);
			AlbumRoutes.register(s);
			HubRoutes.register(s);
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	/** Serves path (e.g. "/UserInfo/login"); list says whether the reply is a list reply. */
	public void route(String path, boolean list, Handler h) {
		handlers.put(path, h);
		lists.put(path, list);
	}

	public JsonObject data() {
		return data;
	}

	/** The named top-level array of the data, made empty when missing. */
	public JsonArray table(String name) {
		if (!data.has(name))
			data.add(name, new JsonArray());
		return data.getAsJsonArray(name);
	}

	/** The first row of a table whose key holds value, else null. */
	public JsonObject find(String table, String key, String value) {
		for (JsonElement e : table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value))
				return row;
		}
		return null;
	}

	/** A new unique id for an added row. */
	public String newId() {
		return UUID.randomUUID().toString();
	}

	/** Issues a new auth code for the account phone. */
	public String issueCode(String phone) {
		String code = UUID.randomUUID().toString().replace("-", "");
		codes.put(code, phone);
		return code;
	}

	/** The phone of the account the code was issued to, else null. */
	public String accountOf(String code) {
		return code == null ? null : codes.get(code);
	}

	public static JsonObject status(String userMsg, int dataStatus) {
		JsonObject o = new JsonObject();
		o.addProperty("UserMsg", userMsg);
		o.addProperty("UserAuthCode", "");
		o.addProperty("DataAccount", "");
		o.addProperty("DataStatus", dataStatus);
		o.addProperty("DataRecordCount", 0);
		o.addProperty("DataPageCount", 0);
		return o;
	}

	/** The write reply of a success that created or changed dataAccount. */
	public static JsonObject ok(String dataAccount) {
		JsonObject o = status("OK", 200);
		o.addProperty("DataAccount", dataAccount);
		return o;
	}

	/** "/Date(ms+0800)/", the form the screens read. */
	public static String date(long ms) {
		return "/Date(" + ms + "+0800)/";
	}

	/** An image named in the data ("images/x.png") as a URL on this server. */
	public String img(String name) {
		if (name == null || name.isEmpty() || name.startsWith("http"))
			return name;
		return url() + name;
	}

	/**
	 * A row as it goes out: a copy in which every string starting with "images/" becomes a URL
	 * (img) and every number of 10^12 or more (milliseconds) becomes a date.
	 */
	public JsonObject row(JsonObject row) {
		JsonObject o = new JsonObject();
		for (Map.Entry<String, JsonElement> e : row.entrySet()) {
			JsonElement v = e.getValue();
			if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("images/"))
				o.addProperty(e.getKey(), img(v.getAsString()));
			else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsDouble() >= 1e12)
				o.addProperty(e.getKey(), date(v.getAsLong()));
			else
				o.add(e.getKey(), v.deepCopy());
		}
		return o;
	}

	/**
	 * The list reply of rows: counts in myStatus, myTable the page currentpage (from 1) of
	 * pagesize rows, each through row(); all rows when either param is missing.
	 */
	public JsonObject page(JsonArray rows, Req r) {
		int size = num(r.p("pagesize"));
		int current = num(r.p("currentpage"));
		JsonObject st = status("OK", 200);
		st.addProperty("DataRecordCount", rows.size());
		int from = 0, to = rows.size();
		if (size > 0 && current > 0) {
			st.addProperty("DataPageCount", (rows.size() + size - 1) / size);
			from = Math.min(rows.size(), (current - 1) * size);
			to = Math.min(rows.size(), from + size);
		} else
			st.addProperty("DataPageCount", rows.size() == 0 ? 0 : 1);
		JsonArray table = new JsonArray();
		for (int i = from; i < to; i++)
			table.add(row(rows.get(i).getAsJsonObject()));
		JsonObject o = new JsonObject();
		o.add("myStatus", st);
		o.add("myTable", table);
		return o;
	}

	private static int num(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.startsWith("/images/")) {
				send(ex, 200, "image/png", png(path));
				return;
			}
			if (path.equals("/webpage/index.html")) {
				send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(Paths.get(PAGE_FILE)));
				return;
			}
			Handler h = handlers.get(path);
			if (h == null) {
				send(ex, 404, "text/plain", new byte[0]);
				return;
			}
			Req r = new Req(this, path, body, ex.getRequestHeaders().getFirst("Content-Type"));
			Object reply;
			String code = r.p("authcode");
			if (code != null && accountOf(code) == null) {
				JsonObject st = status("登录已失效，请重新登录", 300);
				if (lists.get(path)) {
					reply = new JsonObject();
					((JsonObject) reply).add("myStatus", st);
				} else
					reply = st;
			} else {
				reply = h.handle(r);
				// hand the caller's valid code back, as the screens take the code a reply carries
				if (code != null && reply instanceof JsonObject)
					(lists.get(path) ? ((JsonObject) reply).getAsJsonObject("myStatus") : (JsonObject) reply)
							.addProperty("UserAuthCode", code);
			}
			String text = reply instanceof String ? (String) reply : gson.toJson(reply);
			send(ex, 200, (text.startsWith("<") ? "text/xml" : "application/json") + "; charset=utf-8",
					text.getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", new byte[0]);
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** A small solid PNG whose colour comes from its name, so different images look different. */
	private static byte[] png(String name) throws IOException {
		System.setProperty("java.awt.headless", "true");
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		Color c = Color.getHSBColor((name.hashCode() & 0xff) / 256f, 0.5f, 0.85f);
		for (int y = 0; y < 48; y++)
			for (int x = 0; x < 48; x++)
				img.setRGB(x, y, c.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
