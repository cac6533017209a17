/*
 * Stand-in for the backend's "mine" API: the user's friends and blacklist (moving a friend to
 * the blacklist and back) and its messages (paged list, marking one read, deleting one or several).
 */
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MineRoutes {
	static void register(BackendServer s) {
		Store st = s.store;
		s.route("/relations/friend", r -> {
			User u = r.user();
			boolean black = r.i("friend_type_id", 0) == 1;
			JsonArray list = new JsonArray();
			for (JsonObject f : u.friends) {
				if (f.get("black").getAsBoolean() == black) {
					User x = st.userById(f.get("fid").getAsInt());
					list.add(obj("id", x.id, "name", x.name, "headimg_url", x.headimg_url, "source", f.get("source"),
							"friend_type_id", black ? 1 : 0));
				}
			}
			return obj("relations", list);
		});
		s.route("/relation/friend/blacklist/create", r -> {
			friend(r.user(), r.i("fid", 0)).addProperty("black", true);
			return ok();
		});
		s.route("/relation/friend/blacklist/destroy", r -> {
			friend(r.user(), r.i("fid", 0)).addProperty("black", false);
			return ok();
		});
		s.route("/messages", r -> {
			User u = r.user();
			int type = r.i("message_type_id", 0);
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject m : u.messages) {
				if (type == 0 || m.get("type").getAsInt() == type) {
					list.add(m);
				}
			}
			return obj("messages", BackendServer.page(list, r.i("page", 1), r.i("limit", 10)));
		});
		s.route("/message/is_read", r -> {
			message(r.user(), r.i("message_id", 0)).addProperty("is_read", true);
			return ok();
		});
		s.route("/message/destroy", r -> {
			User u = r.user();
			u.messages.remove(message(u, r.i("message_id", 0)));
			return ok();
		});
		s.route("/message/destroy_batch", r -> {
			User u = r.user();
			int n = 0;
			for (String id : r.s("message_ids", "").split(",")) {
				if (!id.trim().isEmpty()) {
					u.messages.remove(message(u, (int) Double.parseDouble(id.trim())));
					n++;
				}
			}
			return ok("count", n);
		});
	}

	private static JsonObject friend(User u, int fid) {
		for (JsonObject f : u.friends) {
			if (f.get("fid").getAsInt() == fid) {
				return f;
			}
		}
		throw new ApiError("50001", "好友不存在");
	}

	private static JsonObject message(User u, int id) {
		for (JsonObject m : u.messages) {
			if (m.get("id").getAsInt() == id) {
				return m;
			}
		}
		throw new ApiError("50002", "消息不存在");
	}
}
