/*
 * Stand-in for the backend's positions API: the recommended, applied and public lists with paging,
 * keyword search, a position's detail, the user's apply status and rank, applying (refused with
 * 70101 without a resume), the applied list, companies with their positions, and favourites.
 */
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class PositionRoutes {
	static void register(BackendServer s) {
		Store st = s.store;
		// The positions tab: position_type_id 1 the recommended list, 0 the positions the user applied for.
		s.route("/positions/home_timeline", r -> r.i("position_type_id", 0) == 1 ? list(st, r, r.user()) : applied(st, r, r.user()));
		s.route("/positions/public_timeline", r -> list(st, r, st.authorized(r.token, r.i("user_id", 0))));
		s.route("/searchs/keyword", r -> {
			String keyword = r.s("keyword", "").trim().toLowerCase();
			if (keyword.isEmpty()) {
				throw new ApiError("30001", "请输入搜索关键字");
			}
			User u = st.authorized(r.token, r.i("user_id", 0));
			JsonArray found = new JsonArray();
			for (JsonObject p : st.positions) {
				String text = (p.get("name").getAsString() + " " + st.company(p.get("company_id").getAsInt()).get("name").getAsString()
						+ " " + p.get("work_place").getAsString() + " " + p.get("position_skill")).toLowerCase();
				if (text.contains(keyword)) {
					found.add(position(st, p, u));
				}
			}
			return obj("positions", BackendServer.page(found, r.i("page", 1), r.i("limit", 10)), "keyword", keyword);
		});
		s.route("/position/show", r -> {
			User u = st.authorized(r.token, r.i("user_id", 0));
			JsonObject p = position(st, st.position(r.i("position_id", 0)), u);
			JsonObject fav = u == null ? null : favorite(u, p.get("id").getAsInt());
			p.addProperty("is_favorite", fav != null);
			return p;
		});
		s.route("/position/apply_status", r -> obj("position_apply_status", applyStatus(r.user(), st.position(r.i("position_id", 0)))));
		s.route("/position/get_user_competitiveness", r -> {
			JsonObject p = st.position(r.i("position_id", 0));
			return obj("rank", rank(r.user()), "overall_rank", applicants(st, p));
		});
		s.route("/position/apply", r -> {
			User u = r.user();
			JsonObject p = st.position(r.i("position_id", 0));
			if (u.resumes.isEmpty()) {
				throw new ApiError("70101", "简历未完善，请先创建简历");
			}
			int status = ResumeRoutes.userScore(u) >= p.get("position_noozan_score").getAsInt() ? 10 : 9;
			JsonObject a = application(u, p.get("id").getAsInt());
			if (a == null) {
				a = obj("apply_id", st.nextId(), "position_id", p.get("id").getAsInt());
				u.applications.add(0, a);
			}
			a.addProperty("status", status);
			a.addProperty("apply_time", BackendServer.now());
			u.messages.add(0, obj("id", st.nextId(), "title", "职位申请成功", "content", "你已申请" + p.get("name").getAsString()
					+ "，请留意企业的回复。", "create_time", BackendServer.now(), "type", 2, "is_read", false));
			return ok("position_apply_status", status, "user_latitude_total", ResumeRoutes.userScore(u),
					"position_latitude_total", p.get("position_noozan_score").getAsInt());
		});
		s.route("/positions/get_user_record", r -> {
			User u = r.user();
			JsonArray records = new JsonArray();
			for (JsonObject a : u.applications) {
				JsonObject item = position(st, st.position(a.get("position_id").getAsInt()), u);
				item.addProperty("apply_id", a.get("apply_id").getAsInt());
				item.addProperty("apply_position_status", a.get("status").getAsInt() == 10 ? "已达标" : "未达标");
				item.add("record", obj("id", a.get("apply_id"), "record_time", a.get("apply_time"), "position", item.deepCopy()));
				records.add(item);
			}
			return obj("records", BackendServer.page(records, r.i("page", 1), r.i("limit", 10)));
		});
		s.route("/company/show", r -> {
			User u = st.authorized(r.token, r.i("user_id", 0));
			int id = r.i("company_id", 0);
			JsonObject c = company(st.company(id));
			JsonArray list = new JsonArray();
			for (JsonObject p : st.positions) {
				if (p.get("company_id").getAsInt() == id) {
					list.add(position(st, p, u));
				}
			}
			c.add("positions", BackendServer.page(list, r.i("page", 1), r.i("limit", 10)));
			return c;
		});
		s.route("/favorite/create", r -> {
			User u = r.user();
			int pid = r.i("favorite_type_id", 0);
			st.position(pid);
			JsonObject f = favorite(u, pid);
			if (f == null) {
				f = obj("id", st.nextId(), "type", r.i("type", 1), "favorite_type_id", pid, "create_time", BackendServer.now());
				u.favorites.add(0, f);
			}
			return ok("favorite_id", f.get("id"));
		});
		s.route("/favorite/delete", r -> {
			User u = r.user();
			int id = r.i("favorite_id", 0);
			boolean removed = u.favorites.removeIf(f -> f.get("id").getAsInt() == id || f.get("favorite_type_id").getAsInt() == id);
			if (!removed) {
				throw new ApiError("30101", "该收藏不存在");
			}
			return ok();
		});
		s.route("/favorites", r -> {
			User u = r.user();
			int type = r.i("favorite_type_id", 0);
			List<JsonObject> all = new ArrayList<>();
			JsonArray positions = new JsonArray();
			for (JsonObject f : u.favorites) {
				if (type == 0 || f.get("type").getAsInt() == type) {
					JsonObject item = f.deepCopy();
					JsonObject p = position(st, st.position(f.get("favorite_type_id").getAsInt()), u);
					item.add("position", p);
					all.add(item);
					positions.add(p);
				}
			}
			int page = r.i("page", 1);
			int limit = r.i("limit", 10);
			return obj("favorites", BackendServer.page(all, page, limit), "positions", BackendServer.page(positions, page, limit));
		});
		s.route("/favorite/show", r -> {
			User u = r.user();
			int id = r.i("favorite_id", 0);
			for (JsonObject f : u.favorites) {
				if (f.get("id").getAsInt() == id || f.get("favorite_type_id").getAsInt() == id) {
					return obj("favorite", f, "position", position(st, st.position(f.get("favorite_type_id").getAsInt()), u));
				}
			}
			throw new ApiError("30101", "该收藏不存在");
		});
	}

	/** A page of positions; position_type_id 1 asks for the recommended ones only. */
	private static JsonObject list(Store st, Req r, User u) {
		boolean recommended = r.i("position_type_id", 0) == 1;
		JsonArray list = new JsonArray();
		for (JsonObject p : st.positions) {
			if (!recommended || p.get("recommend").getAsBoolean()) {
				list.add(position(st, p, u));
			}
		}
		return obj("positions", BackendServer.page(list, r.i("page", 1), r.i("limit", 10)));
	}

	/** A page of the positions the user applied for, the latest first (status "1"). */
	private static JsonObject applied(Store st, Req r, User u) {
		JsonArray list = new JsonArray();
		for (JsonObject a : u.applications) {
			list.add(position(st, st.position(a.get("position_id").getAsInt()), u));
		}
		return obj("positions", BackendServer.page(list, r.i("page", 1), r.i("limit", 10)));
	}

	/** The PositionDetail answer: the position, its company and the user's state for it. */
	static JsonObject position(Store st, JsonObject p, User u) {
		JsonObject o = p.deepCopy();
		o.remove("company_id");
		o.remove("recommend");
		o.remove("applicants");
		o.add("company", company(st.company(p.get("company_id").getAsInt())));
		o.addProperty("status", u != null && application(u, p.get("id").getAsInt()) != null ? "1" : "0");
		o.addProperty("rank", u == null ? 0 : rank(u));
		o.addProperty("overall_rank", applicants(st, p));
		return o;
	}

	private static JsonObject company(JsonObject c) {
		return c.deepCopy();
	}

	/** 0 not applied, 9 applied below the position's score, 10 applied. */
	private static int applyStatus(User u, JsonObject p) {
		JsonObject a = application(u, p.get("id").getAsInt());
		return a == null ? 0 : a.get("status").getAsInt();
	}

	/** The user's place among the applicants, in percent from the top: the higher the score, the smaller. */
	private static int rank(User u) {
		return Math.max(1, Math.min(99, 100 - ResumeRoutes.userScore(u)));
	}

	private static int applicants(Store st, JsonObject p) {
		int n = p.get("applicants").getAsInt();
		for (User x : st.users) {
			if (application(x, p.get("id").getAsInt()) != null) {
				n++;
			}
		}
		return n;
	}

	private static JsonObject application(User u, int positionId) {
		for (JsonObject a : u.applications) {
			if (a.get("position_id").getAsInt() == positionId) {
				return a;
			}
		}
		return null;
	}

	private static JsonObject favorite(User u, int positionId) {
		for (JsonObject f : u.favorites) {
			if (f.get("favorite_type_id").getAsInt() == positionId) {
				return f;
			}
		}
		return null;
	}
}
