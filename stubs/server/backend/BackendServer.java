/*
 * Stand-in for the app's backend: the HTTP API under /v2.1 that IP.getBaseUrl() names (GET with
 * query parameters, form POST as JsonRunnable, NetUtils and VolleyNetWork send them, the multipart
 * photo upload of UploadFileThread), plus the small web pages and images its answers point at.
 * It listens on 127.0.0.1, keeps its data in memory while it runs (Store) and loads its starting
 * data from data.json beside it. Failures answer {"error":{"code":...,"info":...},"msg":...}
 * with HTTP 200, as JsonRunnable reads them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class BackendServer {
	static final String PREFIX = "/v2.1";
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	/** One API path: gets the parsed request, returns what is sent back as JSON. */
	interface Route {
		Object handle(Req r) throws Exception;
	}

	/** A refused call: answered as {"error":{"code","info"},"msg"}. */
	static class ApiError extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final String code;

		ApiError(String code, String info) {
			super(info);
			this.code = code;
		}
	}

	/** An uploaded file of a multipart body. */
	static class Upload {
		String fileName;
		byte[] data;
	}

	/** The request: its path, the query and form parameters together, uploads and the token. */
	static class Req {
		final String method;
		final String path;
		final Map<String, String> params = new LinkedHashMap<>();
		final Map<String, Upload> files = new LinkedHashMap<>();
		String token;
		final Store store;

		Req(String method, String path, Store store) {
			this.method = method;
			this.path = path;
			this.store = store;
		}

		String s(String key) {
			return params.get(key);
		}

		String s(String key, String def) {
			String v = params.get(key);
			return v == null || v.isEmpty() || v.equals("null") ? def : v;
		}

		/** Integer parameter; "12.0" (a double the app printed) reads as 12. */
		int i(String key, int def) {
			String v = s(key, null);
			if (v == null) {
				return def;
			}
			try {
				return (int) Double.parseDouble(v.trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}

		/** The user the call is for: by its AUTHORIZATION token, else by user_id; must be logged in. */
		Store.User user() {
			Store.User u = store.authorized(token, i("user_id", 0));
			if (u == null) {
				throw new ApiError("10004", "登录已失效，请重新登录");
			}
			return u;
		}
	}

	private final HttpServer http;
	private final ExecutorService pool;
	final Store store;
	final Map<String, Route> routes = new HashMap<>();

	private BackendServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		store = new Store(this::baseUrl);
		AccountRoutes.register(this);
		CommonRoutes.register(this);
		PositionRoutes.register(this);
		ResumeRoutes.register(this);
		MineRoutes.register(this);
		PurseRoutes.register(this);
		http.createContext("/", this::serve);
	}

	/** Starts the stand-in on 127.0.0.1 at port (0 = a free port). */
	public static BackendServer start(int port) {
		try {
			BackendServer s = new BackendServer(port);
			s.http.start();
			log("listening on " + s.baseUrl());
			return s;
		} catch (IOException e) {
			throw new IllegalStateException("backend stand-in could not start on port " + port, e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port() + PREFIX;
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
		log("stopped");
	}

	/** The last SMS code "sent" to this phone, or null. */
	public String lastSmsCode(String phone) {
		synchronized (store) {
			return store.smsCodes.get(phone);
		}
	}

	/** The live data, for tests that set up or check a state directly. */
	public Store store() {
		return store;
	}

	public static void main(String[] args) {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
	}

	void route(String path, Route r) {
		routes.put(path, r);
	}

	static void log(String line) {
		System.out.println("[backend] " + line);
	}

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			if (!path.startsWith(PREFIX + "/")) {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			path = path.substring(PREFIX.length());
			if (path.startsWith("/pages/") || path.startsWith("/images/") || path.startsWith("/photos/")) {
				serveFile(ex, path);
				return;
			}
			Req req = parse(ex, path);
			Route route = routes.get(path);
			String body;
			if (route == null) {
				body = error("404", "没有这个接口: " + path);
			} else {
				try {
					Object result;
					synchronized (store) {
						result = route.handle(req);
					}
					body = result instanceof JsonElement ? GSON.toJson((JsonElement) result) : GSON.toJson(result);
				} catch (ApiError e) {
					body = error(e.code, e.getMessage());
				}
			}
			log(ex.getRequestMethod() + " " + path + " " + req.params.keySet() + " -> " + abbreviate(body));
			send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 200, "application/json; charset=utf-8", error("500", String.valueOf(e)).getBytes(StandardCharsets.UTF_8));
		}
	}

	static String error(String code, String info) {
		JsonObject err = new JsonObject();
		err.addProperty("code", code);
		err.addProperty("info", info);
		JsonObject o = new JsonObject();
		o.add("error", err);
		o.addProperty("msg", info);
		return GSON.toJson(o);
	}

	private static String abbreviate(String s) {
		return s.length() > 160 ? s.substring(0, 160) + "…" : s;
	}

	private Req parse(HttpExchange ex, String path) throws IOException {
		Req req = new Req(ex.getRequestMethod(), path, store);
		req.token = ex.getRequestHeaders().getFirst("AUTHORIZATION");
		parseForm(ex.getRequestURI().getRawQuery(), req.params);
		byte[] body;
		try (InputStream in = ex.getRequestBody()) {
			body = in.readAllBytes();
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
		} else if (body.length > 0) {
			parseForm(new String(body, StandardCharsets.UTF_8), req.params);
		}
		if (req.token == null || req.token.isEmpty()) {
			req.token = req.params.get("token");
		}
		return req;
	}

	static void parseForm(String raw, Map<String, String> into) {
		if (raw == null || raw.isEmpty()) {
			return;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	/** Splits a multipart/form-data body into fields and files. */
	static void parseMultipart(byte[] body, String boundary, Req req) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the boundary
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd < 0 || headEnd > next) {
				break;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int dataStart = headEnd + 4;
			int dataEnd = next - 2; // CRLF before the next boundary
			String name = attr(head, "name");
			String fileName = attr(head, "filename");
			byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
			if (fileName != null) {
				Upload u = new Upload();
				u.fileName = fileName;
				u.data = data;
				req.files.put(name, u);
			} else if (name != null) {
				req.params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String attr(String head, String key) {
		String marker = key + "=\"";
		int i = head.indexOf("; " + marker);
		if (i < 0) {
			i = head.indexOf(";" + marker);
			if (i < 0) {
				return null;
			}
			i += 1;
		} else {
			i += 2;
		}
		i += marker.length();
		int end = head.indexOf('"', i);
		return end < 0 ? null : head.substring(i, end);
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer: for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** Pages (/pages/NAME.html), placeholder images (/images/NAME.png) and uploaded photos (/photos/FILE). */
	private void serveFile(HttpExchange ex, String path) throws IOException {
		String name = path.substring(path.indexOf('/', 1) + 1);
		if (path.startsWith("/pages/")) {
			String page = name.endsWith(".html") ? name.substring(0, name.length() - 5) : name;
			JsonObject p = store.pages.has(page) ? store.pages.getAsJsonObject(page) : null;
			String title = p == null ? page : p.get("title").getAsString();
			String text = p == null ? "页面不存在" : p.get("body").getAsString();
			String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
					+ "<body style=\"font-family:sans-serif;padding:16px;color:#222\"><h2>" + title + "</h2><p>" + text
					+ "</p></body></html>";
			log("GET " + path + " -> page " + title);
			send(ex, p == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
		} else if (path.startsWith("/images/")) {
			send(ex, 200, "image/png", placeholderPng(name));
		} else {
			byte[] data;
			synchronized (store) {
				data = store.photos.get(name);
			}
			if (data == null) {
				send(ex, 404, "text/plain", "no photo".getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", data);
			}
		}
	}

	/** A small square of one colour, picked from the name, with a lighter inner square. */
	static byte[] placeholderPng(String name) throws IOException {
		BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.8f);
		g.setColor(c);
		g.fillRect(0, 0, 96, 96);
		g.setColor(c.brighter());
		g.fillRect(24, 24, 48, 48);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	// ---- JSON helpers for the route groups ----

	/** An object from key, value pairs; values go through gson. */
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			Object v = kv[i + 1];
			o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
		}
		return o;
	}

	/** {"res":true} and friends: the BaseState / ResResult answer. */
	static JsonObject ok(Object... kv) {
		JsonObject o = obj(kv);
		o.addProperty("res", true);
		return o;
	}

	/** A page of a list: page counts from 1. */
	static JsonArray page(Iterable<? extends JsonElement> all, int page, int limit) {
		JsonArray out = new JsonArray();
		int from = Math.max(0, (page - 1) * limit);
		int i = 0;
		for (JsonElement e : all) {
			if (i >= from && out.size() < limit) {
				out.add(e.deepCopy());
			}
			i++;
		}
		return out;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}
}
