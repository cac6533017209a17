/*
 * Stand-in for the backend's account API: SMS codes (six random digits, printed to the
 * log as the gateway would deliver them), log in with a password or an SMS code (a new phone with
 * a valid code becomes an account; a WeChat account's user_id binds the phone), log out (which
 * also drops the device's push token), device registration, the user's profile and its update,
 * password change, WeChat sign-in (/thirdParty/show; a signed-in user's user_id binds the WeChat
 * account to that user), and the code check, registration and password reset that the register
 * screens' VerifyServer calls (these two take the last code checked, which must still be the one sent).
 */
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.Store.User;

import com.google.gson.JsonObject;

import java.util.Random;

class AccountRoutes {
	private static final Random RANDOM = new Random();
	static void register(BackendServer s) {
		Store st = s.store;
		s.route("/sms/get_phone_password", r -> {
			String phone = phone(r);
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			st.smsCodes.put(phone, code);
			System.out.println("[sms gateway] to " + phone + ": 您的验证码是 " + code + "，请勿告诉他人。");
			return ok();
		});
		s.route("/sms/verify_code", r -> {
			String phone = phone(r);
			checkCode(st, phone, r.s("code", ""));
			// register and forget_password carry no code: they take the code checked here
			st.verifiedCodes.put(phone, r.s("code", ""));
			return ok();
		});
		s.route("/user/register", r -> {
			String phone = phone(r);
			if (st.userByPhone(phone) != null) {
				throw new ApiError("20004", "该手机号已注册，请直接登录");
			}
			checkCode(st, phone, st.verifiedCodes.getOrDefault(phone, ""));
			User u = st.newUser(phone, password(r));
			u.name = "用户" + phone.substring(7);
			return loginInfo(u);
		});
		s.route("/user/forget_password", r -> {
			String phone = phone(r);
			User u = st.userByPhone(phone);
			if (u == null) {
				throw new ApiError("20002", "该手机号尚未注册");
			}
			checkCode(st, phone, st.verifiedCodes.getOrDefault(phone, ""));
			u.password = password(r);
			return loginInfo(u);
		});
		s.route("/user/login", r -> {
			String phone = phone(r);
			String password = r.s("password", "");
			if (password.isEmpty()) {
				throw new ApiError("20010", "请输入密码");
			}
			boolean codeOk = password.equals(st.smsCodes.get(phone));
			User u = st.userByPhone(phone);
			User wx = st.userById(r.i("user_id", 0));
			if (wx != null && (wx.weixin_union_id == null || !wx.phone.isEmpty())) {
				wx = null; // only a WeChat account without a phone is bound here
			}
			if (u == null) {
				if (!codeOk) {
					throw new ApiError("20002", "该手机号尚未注册，请先获取验证码");
				}
				if (wx != null) {
					wx.phone = phone;
					u = wx;
				} else {
					u = st.newUser(phone, null);
					u.name = "用户" + phone.substring(7);
				}
			} else {
				if (!codeOk && !password.equals(u.password)) {
					throw new ApiError("20001", "密码错误");
				}
				if (wx != null && wx != u) {
					u.weixin_union_id = wx.weixin_union_id;
					u.weixin_name = wx.weixin_name;
					st.users.remove(wx);
				}
			}
			return loginInfo(u);
		});
		s.route("/user/logout", r -> {
			User u = r.user();
			u.token = null;
			u.device_token = null; // no more pushes to the device
			return ok();
		});
		s.route("/user/device", r -> {
			User u = r.user();
			u.device_token = r.s("device_token", "");
			return ok();
		});
		s.route("/user/show", r -> userJson(st, r.user()));
		s.route("/user/update", r -> {
			User u = r.user();
			u.weixin_name = r.s("weixin_name", u.weixin_name);
			u.headimg_url = r.s("weixin_headerimg_url", u.headimg_url);
			u.weixin_union_id = r.s("weixin_union_id", u.weixin_union_id);
			String phone = r.s("phone", null);
			if (phone != null && !phone.equals(u.phone)) {
				if (st.userByPhone(phone) != null) {
					throw new ApiError("20004", "该手机号已被其他账号使用");
				}
				u.phone = phone;
			}
			return userJson(st, u);
		});
		s.route("/user/update_password", r -> {
			User u = r.user();
			u.password = r.s("new_password", null);
			if (u.password == null) {
				throw new ApiError("20011", "请输入新密码");
			}
			return ok();
		});
		s.route("/thirdParty/show", r -> {
			if (r.s("code", null) == null) {
				throw new ApiError("20020", "微信授权失败");
			}
			// Every code the WeChat stand-in issues belongs to the one WeChat account of this phone.
			JsonObject w = st.data.getAsJsonObject("wechat");
			String union = w.get("union_id").getAsString();
			User u = null;
			for (User x : st.users) {
				if (union.equals(x.weixin_union_id)) {
					u = x;
				}
			}
			// A signed-in user who authorises WeChat (to share) gets the WeChat account bound to it.
			User me = st.authorized(null, r.i("user_id", 0));
			if (me != null && u != me) {
				if (u != null && u.phone.isEmpty()) {
					st.users.remove(u);
				} else if (u != null) {
					u.weixin_union_id = null;
				}
				me.weixin_union_id = union;
				me.weixin_name = w.get("name").getAsString();
				u = me;
			}
			if (u == null) {
				u = st.newUser("", null);
				u.weixin_union_id = union;
				u.weixin_name = w.get("name").getAsString();
				u.name = u.weixin_name;
				u.headimg_url = w.get("headimg_url").getAsString();
			}
			if (u.token == null) {
				u.token = Store.newToken();
			}
			return userJson(st, u);
		});
	}

	private static String phone(Req r) {
		String phone = r.s("phone", "");
		if (!phone.matches("1\\d{10}")) {
			throw new ApiError("20005", "手机号码有误");
		}
		return phone;
	}

	private static String password(Req r) {
		String pwd = r.s("password", "");
		if (pwd.isEmpty()) {
			throw new ApiError("20010", "请输入密码");
		}
		return pwd;
	}

	private static void checkCode(Store st, String phone, String code) {
		if (code.isEmpty() || !code.equals(st.smsCodes.get(phone))) {
			throw new ApiError("20003", "验证码错误");
		}
	}

	/** The LoginInfo answer: the user's id and a token for its calls. */
	private static JsonObject loginInfo(User u) {
		if (u.token == null) {
			u.token = Store.newToken();
		}
		return obj("id", u.id, "token", u.token, "phone", u.phone, "name", u.name);
	}

	/** The UserInfo answer. */
	static JsonObject userJson(Store st, User u) {
		int unread = 0;
		for (JsonObject m : u.messages) {
			if (!m.get("is_read").getAsBoolean()) {
				unread++;
			}
		}
		return obj("id", u.id, "name", u.name, "phone", u.phone, "headimg_url", u.headimg_url, "money", u.money,
				"score", ResumeRoutes.userScore(u), "role", u.role, "salary_auth", 0, "review_status",
				!u.resumes.isEmpty(), "message_number", unread, "position_number", u.applications.size(),
				"weixin_name", u.weixin_name == null ? "" : u.weixin_name, "token",
				obj("token", u.token == null ? "" : u.token, "user_id", u.id));
	}
}
