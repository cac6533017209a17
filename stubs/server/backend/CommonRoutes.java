/*
 * Stand-in for the backend's common API: dictionary version and lists, the Android version
 * info, the /commons pick lists, industry types and keywords, the addresses of the web pages
 * (served by the stand-in itself under /pages), share contents and the home tasks.
 */
package backend;

import static backend.BackendServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class CommonRoutes {
	static void register(BackendServer s) {
		Store st = s.store;
		JsonObject commons = st.data.getAsJsonObject("commons");
		s.route("/common/get_version", r -> obj("version", st.data.get("dict_version")));
		s.route("/common/get_dict_list", r -> {
			JsonObject o = st.dict.deepCopy();
			o.add("version", st.data.get("dict_version"));
			return o;
		});
		s.route("/common/get_android_version", r -> st.androidVersion);
		s.route("/commons/get_work_place", r -> obj("places", st.dict.get("places")));
		s.route("/commons/get_work_experience", r -> obj("workExpericences", st.dict.get("workExpericences")));
		s.route("/commons/get_compensation", r -> obj("compensations", commons.get("compensations")));
		s.route("/commons/get_month_basic", r -> commons.get("month_basic"));
		s.route("/commons/get_position_rank", r -> commons.get("position_rank"));
		s.route("/common/get_industry_type", r -> obj("industry_lists", st.data.get("industries")));
		s.route("/common/get_industry_keyword", r -> {
			JsonObject all = st.data.getAsJsonObject("industry_keywords");
			String id = r.i("industry_keyword_id", 0) + "";
			return obj("industry_lists", all.has(id) ? all.get(id) : all.get("0"));
		});
		// The addresses of the stand-in's own pages, each under the key its parse class reads.
		url(s, "/common/get_user_wallect_url", "user_wallect_url", "wallet");
		url(s, "/common/get_user_hr_url", "user_hr_url", "hr");
		url(s, "/common/get_resume_perfect_url", "resume_perfect_url", "resume_perfect");
		url(s, "/common/get_resume_preview_url", "resume_preview_url", "resume_preview");
		url(s, "/common/get_resume_create_url", "resume_create_url", "resume_create");
		url(s, "/common/get_resume_score_url", "resume_score_url", "resume_score");
		url(s, "/common/get_privacy_url", "privacy_url", "privacy");
		url(s, "/common/get_exchange_url", "exchange_shop_url", "exchange");
		url(s, "/common/get_salary_url", "salary_auth_url", "salary");
		s.route("/thirdParty/share", r -> {
			JsonObject share = st.data.getAsJsonObject("share");
			String type = r.i("share_type", 1) + "";
			return share.has(type) ? share.get(type) : share.get("1");
		});
		s.route("/tasks/public_timeline", r -> tasks(st));
		s.route("/tasks/home_timeline", r -> {
			r.user();
			return tasks(st);
		});
	}

	private static void url(BackendServer s, String path, String key, String page) {
		s.route(path, r -> obj(key, s.store.pageUrl(page)));
	}

	private static JsonObject tasks(Store st) {
		JsonArray list = new JsonArray();
		st.tasks.forEach(t -> list.add(t.deepCopy()));
		return obj("tasks", list, "task_total", list.size());
	}
}
