/*
 * Stand-in for the backend's purse API: the balance's records, bank cards (add, list, delete),
 * withdrawals, the mall's shops, exchanging an item and cashing out the balance to a card, and
 * the records of both. The balance changes only through these calls; more than it is refused.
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

class PurseRoutes {
	static void register(BackendServer s) {
		Store st = s.store;
		s.route("/user/money/record", r -> obj("moneys", copy(r.user().moneys)));
		s.route("/cards/get_user_record", r -> obj("cards", copy(r.user().cards)));
		s.route("/card/create", r -> {
			User u = r.user();
			int type = r.i("card_type", 1);
			String no = r.s("card_no", "").replace(" ", "");
			if (!no.matches("\\d{12,19}")) {
				throw new ApiError("40010", "银行卡号有误");
			}
			if (r.s("card_name", "").trim().isEmpty()) {
				throw new ApiError("40011", "请输入持卡人姓名");
			}
			if (!r.s("phone", "").matches("1\\d{10}")) {
				throw new ApiError("40012", "手机号码有误");
			}
			String extraKey = type == 2 ? "expiration_date" : "id_card";
			String extra = r.s(extraKey, "");
			if (extra.isEmpty()) {
				throw new ApiError("40015", type == 2 ? "请输入有效期" : "请输入身份证号");
			}
			for (JsonObject c : u.cards) {
				if (c.get("card_no").getAsString().equals(no)) {
					throw new ApiError("40013", "该银行卡已绑定");
				}
			}
			JsonObject bins = st.data.getAsJsonObject("bins");
			String bank = bins.has(no.substring(0, 6)) ? bins.get(no.substring(0, 6)).getAsString() : type == 2 ? "银联信用卡" : "银联借记卡";
			JsonObject card = obj("id", st.nextId(), "type", type, "bank_name", bank, "card_name", r.s("card_name"), "phone",
					r.s("phone"), "card_no", no, "last4", no.substring(no.length() - 4), extraKey, extra);
			u.cards.add(card);
			return ok("card_id", card.get("id"));
		});
		s.route("/card/destroy", r -> {
			User u = r.user();
			u.cards.remove(card(u, r.i("bank_id", 0)));
			return ok();
		});
		s.route("/user/withdraw/create", r -> {
			User u = r.user();
			// money is the cash in yuan; WithDrawFragment takes 10 赏银 a yuan off its copy of the balance
			int money = amount(r, "money");
			st.changeMoney(u, -money * 10, "withdraw");
			u.withdraws.add(0, obj("withdraw_money", money + "", "withdraw_time", BackendServer.now(), "withdraw_status", 0,
					"card_no", r.s("card_no", ""), "open_bank", r.s("open_bank", ""), "user_name", r.s("user_name", "")));
			return ok();
		});
		s.route("/user/withdraws", r -> obj("withdraws", copy(r.user().withdraws)));
		s.route("/shops", r -> obj("shops", BackendServer.page(st.shops, r.i("page", 1), r.i("limit", 20))));
		s.route("/shop/show", r -> shop(st, r.i("shop_id", 0)).deepCopy());
		s.route("/exchange/submit", r -> {
			User u = r.user();
			JsonObject shop = shop(st, r.i("shop_id", 0));
			int money = shop.get("money").getAsInt();
			st.changeMoney(u, -money, "exchange");
			u.exchanges.add(0, obj("id", st.nextId(), "shop_id", shop.get("id"), "name", shop.get("name"), "money", money,
					"create_time", BackendServer.now(), "status", true));
			return ok();
		});
		s.route("/order/submit", r -> {
			User u = r.user();
			JsonObject card = card(u, r.i("card_id", 0));
			int money = amount(r, "withdraw_money");
			st.changeMoney(u, -money, "withdraw");
			u.orders.add(0, obj("id", st.nextId(), "card", card, "money", money, "create_time", BackendServer.now(), "status", true));
			return ok();
		});
		s.route("/orders/get_user_record", r -> obj("orders", BackendServer.page(r.user().orders, r.i("page", 1), r.i("limit", 20))));
		// The records tab's one list: the cash-outs (with their card) and the exchanged items, newest first
		s.route("/exchange/get_user_record", r -> {
			List<JsonObject> all = new ArrayList<>(r.user().orders);
			all.addAll(r.user().exchanges);
			all.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
			return obj("orders", BackendServer.page(all, r.i("page", 1), r.i("limit", 20)));
		});
	}

	private static int amount(Req r, String key) {
		int money = r.i(key, 0);
		if (money <= 0) {
			throw new ApiError("40002", "请输入正确的金额");
		}
		return money;
	}

	private static JsonObject card(User u, int id) {
		for (JsonObject c : u.cards) {
			if (c.get("id").getAsInt() == id) {
				return c;
			}
		}
		throw new ApiError("40014", "银行卡不存在，请选择银行卡");
	}

	private static JsonObject shop(Store st, int id) {
		for (JsonObject shop : st.shops) {
			if (shop.get("id").getAsInt() == id) {
				return shop;
			}
		}
		throw new ApiError("40020", "商品不存在");
	}

	private static JsonArray copy(Iterable<JsonObject> list) {
		JsonArray out = new JsonArray();
		list.forEach(o -> out.add(o.deepCopy()));
		return out;
	}
}
