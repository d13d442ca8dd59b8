/*
 * Creates garden albums, stores uploaded images and adds uploaded URLs to an album, all as rows of
 * the server's JSON tables. updateimage parses its body with a minimal multipart reader and
 * answers in XML. The URLs it returns go, ";"-joined, to addimage, which strips the server's base
 * URL before storing them.
 */
package schoolserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** The album routes of the school server replacement (see SchoolServer): garden albums and image uploads. */
class AlbumRoutes {

	static void register(SchoolServer s) {
		// HomeAPI.createGardenAlbum: authcode, orgaccount, typetitle; DataAccount = the new album
		s.route("/ImageService/addorgimagetype", false, r -> {
			if (s.find("gardens", "OrgAccount", r.p("orgaccount")) == null)
				return SchoolServer.status("幼儿园不存在", 200);
			if (r.p("typetitle") == null || r.p("typetitle").isEmpty())
				return SchoolServer.status("相册名不能为空", 200);
			JsonObject album = new JsonObject();
			album.addProperty("TypeAccount", s.newId());
			album.addProperty("OrgAccount", r.p("orgaccount"));
			album.addProperty("TypeTitle", r.p("typetitle"));
			album.addProperty("AddDate", System.currentTimeMillis());
			s.table("gardenalbums").add(album);
			return SchoolServer.ok(album.get("TypeAccount").getAsString());
		});
		// UploadUtilsAsync: multipart, part "json" (authcode, imagetype, ...) and part "file"; XML reply
		// whose dataAccount is the stored image's URL
		s.route("/UpLoadImageService/updateimage", false, r -> {
			Map<String, byte[]> parts = multipart(r);
			JsonObject json = JsonParser.parseString(new String(parts.get("json"), StandardCharsets.UTF_8)).getAsJsonObject();
			String code = json.has("authcode") ? json.get("authcode").getAsString() : null;
			String phone = s.accountOf(code);
			if (phone == null || parts.get("file") == null)
				return xml(phone == null ? "登录已失效，请重新登录" : "没有图片", "", "");
			String type = json.has("imagetype") ? json.get("imagetype").getAsString() : "";
			JsonObject upload = new JsonObject();
			upload.addProperty("ImageUrl", "images/upload-" + s.newId() + (type.isEmpty() ? "" : "." + type));
			upload.addProperty("Uploader", phone);
			upload.addProperty("Data", Base64.getEncoder().encodeToString(parts.get("file")));
			s.table("uploads").add(upload);
			return xml("OK", code, s.img(upload.get("ImageUrl").getAsString()));
		});
		// HomeAPI.uploadImages: authcode, orgaccount, depaccount, typeaccount, publishertype,
		// specialtopic, imageimages (uploaded URLs, ";"-joined)
		s.route("/ImageService/addimage", false, r -> {
			if (s.find("gardenalbums", "TypeAccount", r.p("typeaccount")) == null)
				return SchoolServer.status("相册不存在", 200);
			if (r.p("imageimages") == null || r.p("imageimages").isEmpty())
				return SchoolServer.status("图片不能为空", 200);
			for (String url : r.p("imageimages").split(";")) {
				JsonObject image = new JsonObject();
				image.addProperty("ImageAccount", s.newId());
				image.addProperty("TypeAccount", r.p("typeaccount"));
				image.addProperty("ImageUrl", url.startsWith(s.url()) ? url.substring(s.url().length()) : url);
				image.addProperty("Publisher", r.account());
				image.addProperty("AddDate", System.currentTimeMillis());
				s.table("gardenalbumimages").add(image);
			}
			return SchoolServer.ok(r.p("typeaccount"));
		});
	}

	private static String xml(String msg, String code, String account) {
		return "<root><updateimageResult><userMsg>" + msg + "</userMsg><userAuthCode>" + code
				+ "</userAuthCode><dataAccount>" + account + "</dataAccount></updateimageResult></root>";
	}

	/** The parts of a multipart/form-data body by name (bytes kept as sent). */
	private static Map<String, byte[]> multipart(Req r) {
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9);
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		for (String part : body.split(Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head)
				continue;
			String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}
}
