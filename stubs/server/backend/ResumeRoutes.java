/*
 * Stand-in for the backend's resume API: resumes stored as the app uploads them (/resume/update
 * with its scalar fields and the skill, language, education, work and project arrays, merged by
 * id), the static profile fields (/resume/static/update), the list, show, settings, delete and
 * photo upload, career objectives, and the score and its dimensions, computed from how complete
 * the stored resume is.
 */
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

class ResumeRoutes {
	/** Upload array parameter -> the list it fills in the stored resume. */
	private static final String[][] ARRAYS = { { "education_array", "educations" }, { "work_experience_array", "experiences" },
			{ "project_array", "projects" }, { "skill_array", "skill_list" }, { "language_array", "language_list" } };
	private static final String[] DIMENSIONS = { "基本信息", "求职意向", "教育背景", "工作经历", "项目经验", "专业技能", "语言能力", "简历照片" };

	static void register(BackendServer s) {
		Store st = s.store;
		s.route("/resume/update", r -> {
			User u = r.user();
			JsonObject resume = r.s("resume_id") == null ? null : find(u, r.i("resume_id", 0));
			if (resume == null && r.i("resume_id", 0) != 0) {
				throw new ApiError("20106", "简历不存在");
			}
			resume = update(st, u, resume, r.params);
			return ok("id", resume.get("id"), "resume_id", resume.get("id"), "perfect_degree", perfect(u, resume),
					"noozan_score", score(u, resume));
		});
		s.route("/resume/static/update", r -> {
			User u = r.user();
			JsonObject profile = profile(u);
			for (Map.Entry<String, String> e : r.params.entrySet()) {
				if (!e.getKey().equals("user_id") && !e.getKey().equals("token")) {
					profile.addProperty(e.getKey(), e.getKey().endsWith("_id") ? r.i(e.getKey(), 0) + "" : e.getValue());
				}
			}
			return ok();
		});
		s.route("/resumes", r -> {
			User u = r.user();
			JsonArray list = new JsonArray();
			for (JsonObject resume : u.resumes) {
				list.add(obj("id", resume.get("id"), "name", resume.get("name"), "update_time", resume.get("update_time"),
						"resume_default", resume.get("resume_default"), "content", obj("info", info(st, u, resume))));
			}
			// None is answered as the no-resume error, as /resume/show answers it; the app shows its empty list on it.
			if (list.size() == 0) {
				throw new ApiError("20105", "还没有简历");
			}
			return obj("resumes", list);
		});
		s.route("/resume/show", r -> {
			User u = r.user();
			JsonObject resume = r.i("resume_id", 0) == 0 ? defaultResume(u) : find(u, r.i("resume_id", 0));
			if (resume == null) {
				throw new ApiError("20105", "还没有简历");
			}
			JsonObject content = obj("info", info(st, u, resume), "objective", objective(st, u, resume), "resume_id",
					resume.get("id"), "user_id", u.id);
			for (String[] a : ARRAYS) {
				content.add(a[1], resume.get(a[1]).deepCopy());
			}
			// "secret" carries the flag that /resume/set_up type 2 sets (1: open to companies), as the
			// settings screen shows it in the same box that sends it.
			return obj("id", resume.get("id"), "name", resume.get("name"), "update_time", resume.get("update_time"),
					"resume_default", resume.get("resume_default"), "secret", resume.get("public").getAsBoolean(),
					"resume_photo_url", resume.get("photo_url"), "content", content);
		});
		s.route("/resume/set_up", r -> {
			User u = r.user();
			JsonObject resume = find(u, r.i("resume_id", 0));
			boolean on = r.i("set_up_value", 0) == 1;
			if (r.i("set_up_type", 0) == 1) {
				for (JsonObject x : u.resumes) {
					x.addProperty("resume_default", on ? x == resume : x == resume ? false : x.get("resume_default").getAsBoolean());
				}
			} else {
				resume.addProperty("public", on);
			}
			return ok();
		});
		s.route("/resume/destroy", r -> {
			User u = r.user();
			JsonObject resume = find(u, r.i("resume_id", 0));
			if (resume == null) {
				throw new ApiError("20106", "简历不存在");
			}
			u.resumes.remove(resume);
			if (resume.get("resume_default").getAsBoolean() && !u.resumes.isEmpty()) {
				u.resumes.get(0).addProperty("resume_default", true);
			}
			return ok();
		});
		s.route("/resume/upload_photo", r -> {
			User u = r.user();
			if (r.files.isEmpty()) {
				throw new ApiError("20107", "没有收到图片");
			}
			BackendServer.Upload file = r.files.values().iterator().next();
			String name = "p" + st.nextId() + (file.fileName.toLowerCase().endsWith(".jpg") ? ".jpg" : ".png");
			st.photos.put(name, file.data);
			String url = st.baseUrl.get() + "/photos/" + name;
			JsonObject resume = find(u, r.i("resume_id", 0));
			if (resume != null) {
				resume.addProperty("photo_url", url);
			}
			u.headimg_url = url;
			return obj("resume_photo_url", url);
		});
		s.route("/resume/score", r -> {
			User u = r.user();
			JsonObject resume = defaultResume(u);
			boolean has = resume != null;
			return obj("id", has ? resume.get("id").getAsInt() : 0, "status", has, "update_time",
					has ? resume.get("update_time").getAsString() : "", "resume_status", has && resume.get("public").getAsBoolean(),
					"objective_status", !u.objectives.isEmpty(), "review_begin_time",
					has ? resume.get("create_time").getAsString() : BackendServer.today(), "review_url",
					st.pageUrl("resume_preview"), "noozan_score", has ? score(u, resume) : 0, "perfect_degree",
					has ? perfect(u, resume) : 0);
		});
		s.route("/latitudes/show", r -> {
			User u = r.user();
			JsonObject resume = defaultResume(u);
			if (resume == null) {
				throw new ApiError("20105", "还没有简历，暂无评分报告");
			}
			int[] dims = dimensions(u, resume);
			JsonArray scores = new JsonArray();
			StringBuilder weak = new StringBuilder();
			for (int i = 0; i < dims.length; i++) {
				scores.add(obj("id", i + 1, "name", DIMENSIONS[i], "score", dims[i]));
				if (dims[i] < 60) {
					weak.append(weak.length() == 0 ? "" : "、").append(DIMENSIONS[i]);
				}
			}
			String text = "你的简历综合得分" + score(u, resume) + "分，完善度" + perfect(u, resume) + "%。"
					+ (weak.length() == 0 ? "各项都很完整，继续保持。" : "建议补充：" + weak + "。");
			return obj("latitude_begin_time", resume.get("create_time"), "latitude_end_time", BackendServer.today(),
					"latitude_string", text, "latitude_total_score", score(u, resume), "scores", scores);
		});
		s.route("/user/get_user_objective", r -> {
			JsonArray list = new JsonArray();
			r.user().objectives.forEach(o -> list.add(o.deepCopy()));
			return obj("objective_list", list);
		});
		s.route("/user/update_objective", r -> {
			User u = r.user();
			for (JsonElement e : array(r.s("objective_array"))) {
				JsonObject o = e.getAsJsonObject();
				JsonObject old = objective(u, num(o.get("id")));
				if (old == null) {
					old = obj("id", st.nextId());
					u.objectives.add(old);
				}
				for (Map.Entry<String, JsonElement> kv : o.entrySet()) {
					if (!kv.getKey().equals("id")) {
						old.add(kv.getKey(), kv.getValue());
					}
				}
				old.addProperty("hope_place", st.name("places", num(old.get("hope_place_id"))));
			}
			return ok();
		});
		s.route("/user/delete_user_objective", r -> {
			User u = r.user();
			JsonObject o = objective(u, r.i("objective_id", 0));
			if (o == null) {
				throw new ApiError("20108", "求职意向不存在");
			}
			u.objectives.remove(o);
			return ok();
		});
	}

	// ---- stored resume ----

	/** Creates (resume null) or changes a resume from upload parameters: scalar fields and the *_array JSON lists. */
	static JsonObject update(Store st, User u, JsonObject resume, Map<String, String> params) {
		if (resume == null) {
			resume = obj("id", st.nextId(), "create_time", BackendServer.today(), "resume_default", u.resumes.isEmpty(),
					"public", true, "photo_url", "", "fields", new JsonObject());
			for (String[] a : ARRAYS) {
				resume.add(a[1], new JsonArray());
			}
			u.resumes.add(resume);
		}
		JsonObject fields = resume.getAsJsonObject("fields");
		for (Map.Entry<String, String> e : params.entrySet()) {
			String k = e.getKey();
			if (!k.equals("user_id") && !k.equals("resume_id") && !k.equals("token") && !k.endsWith("_array")) {
				fields.addProperty(k, e.getValue());
			}
		}
		for (String[] a : ARRAYS) {
			merge(st, resume.getAsJsonArray(a[1]), params.get(a[0]), a[0].startsWith("skill") || a[0].startsWith("language"));
		}
		resume.addProperty("name", fields.has("name") ? fields.get("name").getAsString() + "的简历" : "我的简历");
		resume.addProperty("update_time", BackendServer.now());
		return resume;
	}

	private static JsonArray array(String json) {
		if (json == null || json.isEmpty() || json.equals("null")) {
			return new JsonArray();
		}
		JsonElement e = JsonParser.parseString(json);
		return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	/** Adds the uploaded items; one with the id of a stored item changes that item. Skills and languages replace the list. */
	private static void merge(Store st, JsonArray into, String json, boolean replace) {
		JsonArray items = array(json);
		if (replace && json != null && !json.equals("null")) {
			while (into.size() > 0) {
				into.remove(0);
			}
		}
		for (JsonElement e : items) {
			if (!e.isJsonObject()) {
				continue;
			}
			JsonObject item = e.getAsJsonObject();
			int id = num(item.get("id"));
			JsonObject old = null;
			for (JsonElement x : into) {
				if (id != 0 && num(x.getAsJsonObject().get("id")) == id) {
					old = x.getAsJsonObject();
				}
			}
			if (old == null) {
				old = new JsonObject();
				if (!replace) {
					old.addProperty("id", st.nextId());
				}
				into.add(old);
			}
			for (Map.Entry<String, JsonElement> kv : item.entrySet()) {
				if (!kv.getKey().equals("id") && !kv.getValue().isJsonNull()) {
					old.add(kv.getKey(), kv.getValue());
				}
			}
			name(st, old, "education_id", "education", "education");
			name(st, old, "admission_type_id", "admission_type", "admissions");
			name(st, old, "reason_leave_id", "reason_leave", "leaves");
			name(st, old, "hold_role_id", "hold_role", "role");
			name(st, old, "project_customer_id", "project_customer", "customer_type");
		}
	}

	private static void name(Store st, JsonObject item, String idKey, String nameKey, String table) {
		if (num(item.get(idKey)) != 0) {
			item.addProperty(nameKey, st.name(table, num(item.get(idKey))));
		}
	}

	/** A number that the app may have sent as a number, a string or not at all; 0 when it is none. */
	private static int num(JsonElement e) {
		try {
			return e == null || e.isJsonNull() ? 0 : (int) Double.parseDouble(e.getAsString());
		} catch (RuntimeException ex) {
			return 0;
		}
	}

	private static JsonObject find(User u, int id) {
		for (JsonObject resume : u.resumes) {
			if (resume.get("id").getAsInt() == id) {
				return resume;
			}
		}
		return id == 0 ? defaultResume(u) : null;
	}

	static JsonObject defaultResume(User u) {
		for (JsonObject resume : u.resumes) {
			if (resume.get("resume_default").getAsBoolean()) {
				return resume;
			}
		}
		return u.resumes.isEmpty() ? null : u.resumes.get(0);
	}

	private static JsonObject objective(User u, int id) {
		for (JsonObject o : u.objectives) {
			if (id != 0 && o.get("id").getAsInt() == id) {
				return o;
			}
		}
		return null;
	}

	/** The user's static profile fields (from /resume/static/update), kept beside its resumes. */
	private static JsonObject profile(User u) {
		JsonObject p = u.profile;
		if (p == null) {
			p = u.profile = new JsonObject();
		}
		return p;
	}

	/** A field of the resume, else of the user's profile, as a string ("" when neither has it). */
	private static String f(User u, JsonObject resume, String key) {
		JsonObject fields = resume.getAsJsonObject("fields");
		if (fields.has(key) && !fields.get(key).getAsString().isEmpty()) {
			return fields.get(key).getAsString();
		}
		JsonObject p = profile(u);
		return p.has(key) ? p.get(key).getAsString() : "";
	}

	private static int id(User u, JsonObject resume, String key) {
		try {
			return (int) Double.parseDouble(f(u, resume, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The resume's basic info as the show, list and score screens read it: raw fields plus the names of their ids. */
	private static JsonObject info(Store st, User u, JsonObject resume) {
		JsonObject o = new JsonObject();
		for (String k : new String[] { "name", "phone", "email", "birth", "objective_functions", "user_position", "month_salary",
				"month_salary_number", "year_salary_number", "other_subsidy" }) {
			o.addProperty(k, f(u, resume, k));
		}
		String place = st.name("places", id(u, resume, "place_id"));
		String workYear = f(u, resume, "work_year");
		String experience = st.name("workExpericences", Math.max(id(u, resume, "work_experience"), id(u, resume, "work_experience_id")));
		o.addProperty("sex", st.name("sex", Math.max(id(u, resume, "sex_id"), id(u, resume, "six_id"))));
		o.addProperty("place", place);
		o.addProperty("work_place", place);
		o.addProperty("hope_place", st.name("places", id(u, resume, "hope_place_id")));
		o.addProperty("education", st.name("education", id(u, resume, "education_id")));
		o.addProperty("marries_id", id(u, resume, "marries_id") + "");
		o.addProperty("marries", st.name("marry", id(u, resume, "marries_id")));
		o.addProperty("marriage", st.name("marry", id(u, resume, "marries_id")));
		o.addProperty("work_experience", experience);
		o.addProperty("work_year", workYear.isEmpty() ? experience : workYear);
		o.addProperty("salary_range", st.name("salary_range", id(u, resume, "salary_range_id")));
		o.addProperty("hope_salary_range", st.name("salary_range", id(u, resume, "wish_salary_range_id")));
		o.addProperty("industry", st.name("industry", id(u, resume, "industry_id")));
		o.addProperty("industry_category", listName(st.data.getAsJsonArray("industries"), id(u, resume, "industry_category_id")));
		String keyword = "";
		for (Map.Entry<String, JsonElement> kv : st.data.getAsJsonObject("industry_keywords").entrySet()) {
			String n = listName(kv.getValue().getAsJsonArray(), id(u, resume, "industry_keyword_id"));
			keyword = n.isEmpty() ? keyword : n;
		}
		o.addProperty("industry_keyword", keyword);
		o.addProperty("reason_leave", st.name("leaves", id(u, resume, "reason_leave_id")));
		o.addProperty("interview_time", st.name("interview_time", id(u, resume, "interview_time_id")));
		o.addProperty("entry_time", st.name("entry_time", id(u, resume, "entry_time_id")));
		o.addProperty("perfect_degree", perfect(u, resume));
		o.addProperty("noozan_score", score(u, resume));
		return o;
	}

	private static JsonObject objective(Store st, User u, JsonObject resume) {
		return obj("hope_company_type", st.name("company_type", id(u, resume, "company_type_id")), "hope_company_nature",
				st.name("company_nature", id(u, resume, "company_nature_id")), "hope_company_size",
				st.name("company_size", id(u, resume, "company_size_id")), "hope_company_finance",
				st.name("company_finance", id(u, resume, "company_finance_id")), "overtime",
				st.name("overtime", id(u, resume, "overtime_id")));
	}

	private static String listName(JsonArray list, int id) {
		for (JsonElement e : list) {
			if (id != 0 && e.getAsJsonObject().get("id").getAsInt() == id) {
				return e.getAsJsonObject().get("name").getAsString();
			}
		}
		return "";
	}

	// ---- score ----

	/** The eight dimensions, each 0..100: basic info, objective, education, work, projects, skills, languages, photo. */
	static int[] dimensions(User u, JsonObject resume) {
		String[] basic = { "name", "phone", "email", "birth" };
		int filled = 0;
		for (String k : basic) {
			filled += f(u, resume, k).isEmpty() ? 0 : 1;
		}
		filled += id(u, resume, "sex_id") + id(u, resume, "six_id") > 0 ? 1 : 0;
		filled += id(u, resume, "place_id") > 0 ? 1 : 0;
		filled += id(u, resume, "education_id") > 0 ? 1 : 0;
		filled += !f(u, resume, "work_year").isEmpty() || id(u, resume, "work_experience") + id(u, resume, "work_experience_id") > 0 ? 1 : 0;
		int objective = (f(u, resume, "objective_functions").isEmpty() ? 0 : 40) + (id(u, resume, "hope_place_id") > 0 ? 20 : 0)
				+ (id(u, resume, "wish_salary_range_id") > 0 ? 20 : 0) + (u.objectives.isEmpty() ? 0 : 20);
		return new int[] { filled * 100 / 8, objective, count(resume, "educations", 60), count(resume, "experiences", 50),
				count(resume, "projects", 50), count(resume, "skill_list", 25), count(resume, "language_list", 50),
				resume.get("photo_url").getAsString().isEmpty() ? 0 : 100 };
	}

	private static int count(JsonObject resume, String list, int each) {
		return Math.min(100, resume.getAsJsonArray(list).size() * each);
	}

	/** Completeness in percent: the share of the eight dimensions that have something in them, weighted by how full each is. */
	static int perfect(User u, JsonObject resume) {
		int sum = 0;
		for (int d : dimensions(u, resume)) {
			sum += d;
		}
		return sum / 8;
	}

	/** The resume's score: completeness, plus up to 30 for the number of parts beyond the basics. */
	static int score(User u, JsonObject resume) {
		int parts = 0;
		for (String list : new String[] { "educations", "experiences", "projects", "skill_list", "language_list" }) {
			parts += resume.getAsJsonArray(list).size();
		}
		return Math.min(100, perfect(u, resume) * 7 / 10 + Math.min(30, parts * 3));
	}

	/** The user's score: its default resume's, else the seeded one. */
	static int userScore(User u) {
		JsonObject resume = defaultResume(u);
		return resume == null ? u.baseScore : score(u, resume);
	}
}
