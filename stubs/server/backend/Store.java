/*
 * Stand-in for the backend's database: what the backend stand-in keeps while it runs (users,
 * SMS codes, resumes, objectives, favourites, applications, friends, messages, cards, balances
 * and their records, orders, uploaded photos), seeded from data.json (dictionaries, version
 * info, companies, positions, shops, tasks, pages, and the demo user with a little money,
 * messages and friends). "@/" at the start of a data.json string stands for the server's base URL.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public class Store {
	/** A user account and everything that belongs to it. */
	public static class User {
		public int id;
		public String phone = "";
		public String password;
		public String token;
		public String name = "";
		public String headimg_url = "";
		public String weixin_union_id;
		public String weixin_name;
		public String device_token;
		public int money;
		public int role = 1;
		/** Resume score used when the user has no resume of its own (seeded users). */
		public int baseScore;
		/** Profile fields from /resume/static/update, read where a resume leaves them out. */
		public JsonObject profile;
		public final List<JsonObject> resumes = new ArrayList<>();
		public final List<JsonObject> objectives = new ArrayList<>();
		public final List<JsonObject> favorites = new ArrayList<>();
		public final List<JsonObject> applications = new ArrayList<>();
		/** {fid, source, black} */
		public final List<JsonObject> friends = new ArrayList<>();
		public final List<JsonObject> messages = new ArrayList<>();
		public final List<JsonObject> cards = new ArrayList<>();
		public final List<JsonObject> withdraws = new ArrayList<>();
		public final List<JsonObject> moneys = new ArrayList<>();
		public final List<JsonObject> orders = new ArrayList<>();
		public final List<JsonObject> exchanges = new ArrayList<>();
	}

	final Supplier<String> baseUrl;
	final JsonObject data;
	final JsonObject dict;
	/** The Android version info (/common/get_android_version): tests may change versionNum. */
	public final JsonObject androidVersion;
	final JsonObject names;
	final JsonObject pages;
	final List<JsonObject> companies = new ArrayList<>();
	/** The positions (data.json): tests may change them. */
	public final List<JsonObject> positions = new ArrayList<>();
	final List<JsonObject> shops = new ArrayList<>();
	final List<JsonObject> tasks = new ArrayList<>();
	public final List<User> users = new ArrayList<>();
	final Map<String, String> smsCodes = new HashMap<>();
	/** The code that /sms/verify_code last accepted for a phone. */
	final Map<String, String> verifiedCodes = new HashMap<>();
	final Map<String, byte[]> photos = new HashMap<>();
	private int nextId = 1000;

	Store(Supplier<String> baseUrl) {
		this.baseUrl = baseUrl;
		data = load(baseUrl.get());
		dict = data.getAsJsonObject("dict");
		androidVersion = data.getAsJsonObject("android_version");
		names = data.getAsJsonObject("names");
		pages = data.getAsJsonObject("pages");
		addAll(companies, data.getAsJsonArray("companies"));
		addAll(positions, data.getAsJsonArray("positions"));
		addAll(shops, data.getAsJsonArray("shops"));
		addAll(tasks, data.getAsJsonArray("tasks"));
		seedUsers();
	}

	private static JsonObject load(String base) {
		try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
			if (in == null) {
				throw new IllegalStateException("/backend/data.json is not on the class path");
			}
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\"@/", "\"" + base + "/");
			return JsonParser.parseString(text).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void addAll(List<JsonObject> into, JsonArray from) {
		for (JsonElement e : from) {
			into.add(e.getAsJsonObject());
		}
	}

	/** The demo user and the other seeded users (its friends, other scored users). */
	private void seedUsers() {
		for (JsonElement e : data.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			User user = newUser(u.get("phone").getAsString(), u.get("password").getAsString());
			user.name = u.get("name").getAsString();
			user.headimg_url = u.get("headimg_url").getAsString();
			user.money = u.get("money").getAsInt();
			user.baseScore = u.get("score").getAsInt();
			if (u.has("token")) {
				user.token = u.get("token").getAsString();
			}
			if (u.has("resume")) {
				Map<String, String> params = new HashMap<>();
				for (Map.Entry<String, JsonElement> kv : u.getAsJsonObject("resume").entrySet()) {
					params.put(kv.getKey(), kv.getValue().isJsonPrimitive() ? kv.getValue().getAsString() : kv.getValue().toString());
				}
				ResumeRoutes.update(this, user, null, params);
			}
		}
		JsonObject demo = data.getAsJsonObject("demo");
		User d = userByPhone(demo.get("phone").getAsString());
		for (JsonElement f : demo.getAsJsonArray("friends")) {
			JsonObject fr = f.getAsJsonObject();
			d.friends.add(BackendServer.obj("fid", userByPhone(fr.get("phone").getAsString()).id, "source",
					fr.get("source").getAsString(), "black", fr.get("black").getAsBoolean()));
		}
		for (JsonElement m : demo.getAsJsonArray("messages")) {
			JsonObject msg = m.getAsJsonObject().deepCopy();
			msg.addProperty("id", nextId());
			msg.addProperty("is_read", false);
			d.messages.add(msg);
		}
		for (JsonElement m : demo.getAsJsonArray("moneys")) {
			d.moneys.add(m.getAsJsonObject().deepCopy());
		}
	}

	User newUser(String phone, String password) {
		User u = new User();
		u.id = nextId();
		u.phone = phone;
		u.password = password;
		u.headimg_url = baseUrl.get() + "/images/user_default.png";
		users.add(u);
		return u;
	}

	int nextId() {
		return nextId++;
	}

	static String newToken() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	User userByPhone(String phone) {
		for (User u : users) {
			if (phone != null && phone.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

	User userById(int id) {
		for (User u : users) {
			if (u.id == id) {
				return u;
			}
		}
		return null;
	}

	/** The logged-in user named by the token, else by user_id; null when there is none. */
	User authorized(String token, int userId) {
		for (User u : users) {
			if (u.token != null && token != null && !token.isEmpty() && u.token.equals(token)) {
				return u;
			}
		}
		User u = userById(userId);
		return u != null && u.token != null ? u : null;
	}

	/** Changes the balance by amount and records it; a balance below 0 is refused. */
	void changeMoney(User u, int amount, String source) {
		if (u.money + amount < 0) {
			throw new BackendServer.ApiError("40001", "余额不足");
		}
		u.money += amount;
		u.moneys.add(0, BackendServer.obj("create_time", BackendServer.now(), "money", Math.abs(amount), "source", source,
				"type", amount >= 0 ? 0 : 1));
	}

	/** The name of a dictionary entry (data.json dict lists or names tables), or "" for none. */
	String name(String table, int id) {
		if (id == 0) {
			return "";
		}
		if (dict.has(table)) {
			for (JsonElement e : dict.getAsJsonArray(table)) {
				if (e.getAsJsonObject().get("id").getAsInt() == id) {
					return e.getAsJsonObject().get("name").getAsString();
				}
			}
		}
		if (names.has(table) && names.getAsJsonObject(table).has(id + "")) {
			return names.getAsJsonObject(table).get(id + "").getAsString();
		}
		return "";
	}

	JsonObject position(int id) {
		for (JsonObject p : positions) {
			if (p.get("id").getAsInt() == id) {
				return p;
			}
		}
		throw new BackendServer.ApiError("30404", "职位不存在");
	}

	JsonObject company(int id) {
		for (JsonObject c : companies) {
			if (c.get("id").getAsInt() == id) {
				return c;
			}
		}
		throw new BackendServer.ApiError("30405", "公司不存在");
	}

	String pageUrl(String page) {
		return baseUrl.get() + "/pages/" + page + ".html";
	}
}
