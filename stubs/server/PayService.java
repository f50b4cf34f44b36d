package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Payments: orders, the hospital's card balances, self-pay bills, recharge records.
 * POST {pay base}/60080/{sub}, signed-in user only (else 1001); every body may carry hosId.
 *   500 {bussinessType}                        -> [{payCode, payName}] the channels offered for that business type
 *   101 {patId, pcId, costIds [costId], payBy}  -> {orderId, orderTrade, tradeTime} self-pay order of the patient's
 *                                                  unpaid bills (amount = their selfCost sum)
 *   100 {bussinessId regId, accBizId, payBy}  -> the same, for the user's not-paid registration (RegisterService.unpaid,
 *                                                  amount = its cost, its card); paying it makes the registration done
 *   103 {amount, payBy, pcId}                   -> the same, a recharge of the user's card (0 < amount <= 5000)
 *   200 {orderId} -> {signature}; 300 {orderId} -> {appid, partnerid, prepayid, noncestr, timestamp, packageValue, sign};
 *   400 / 600 {orderId} -> {payUrl} the web pay page. These channels are billing: the order stays unpaid
 *                          until markPaid(orderTrade) (a test's own call). 700 {orderId} -> false (not paid).
 *   701 {orderId}  -> {status "R0", balance}: pays from the order's card, whose balance must cover the amount;
 *                     a recharge order can't be paid from a card
 *   801 {pcId}     -> page {list [bill + accConsumeId "[costId]"]} the card's unpaid bills
 *   802 {fees "[costId..]"} or {costIds} -> {totalCost yuan, totalSelfCost fen, childs [{costId, totalCost, items [{itemName, selfCost}]}]}
 *   803 {patId}    -> [{orderId, costId, orderTrade, tradeTime, amount, payName}] the patient's paid self-pay orders, newest first
 *   804 {patId, orderId} -> the same for one order, with items [{itemName, selfCost}] (its bills)
 *   702 {pcId}     -> {balance}; 703 {pcId} -> {pageIndex, pageSize, total, list [{orderTrade, patCardNo, amount,
 *                     payBy, status "1", tradeTime}]} the card's paid recharges, newest first
 *   POST /pay/fees {medicalCardNumber} -> the card's bills as in the data, with paid (read by files/fee.html, the
 *                     fee page: {server}/files/fee.html?name=&pid=&medicalCardNumber=&tel=)
 *   GET pay/page?orderTrade=.. -> {orderTrade, amount, paid, returnUrl} (returnUrl has is_success=T once paid)
 * Data (hospital.json "pay"): channels [{payCode, payName, busTypes "3,4"}], balances {patCardNo: yuan}, bills [{costId, patCardNo, unpaidFeeTypeName, docName,
 *   deptName, selfCost, creatDate, paid}].
 */
public class PayService implements HospitalServer.Service {

	private static final Map<HospitalServer, PayService> OF = Collections.synchronizedMap(new WeakHashMap<>());
	private final HospitalServer server;
	private final JSONObject pay;
	private final Map<Long, JSONObject> orders = new ConcurrentHashMap<>();
	private final AtomicLong seq = new AtomicLong(9000);

	PayService(HospitalServer server) {
		this.server = server;
		pay = server.data.getJSONObject("pay");
		OF.put(server, this);
	}

	public static PayService of(HospitalServer server) {
		return OF.get(server);
	}

	/** What the bank or WeChat would report back for a paid order: the order is paid, its effect applied. */
	public synchronized void markPaid(String orderTrade) {
		for (JSONObject o : orders.values()) {
			if (o.getString("orderTrade").equals(orderTrade)) {
				settle(o);
			}
		}
	}

	/** The trade number of the newest order (what the payer's bank or WeChat shows). */
	public synchronized String lastOrderTrade() {
		return orders.get(seq.get()).getString("orderTrade");
	}

	public double balance(String patCardNo) {
		return pay.getJSONObject("balances").getDoubleValue(patCardNo);
	}

	@Override
	public synchronized Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		if (route.equals("pay/page")) {
			String q = ex.getRequestURI().getQuery();
			JSONObject o = q == null ? null : byTrade(q.replaceAll(".*orderTrade=([^&]*).*", "$1"));
			if (o == null) {
				throw fail("订单不存在");
			}
			boolean paid = "1".equals(o.getString("status"));
			return HospitalServer.obj("orderTrade", o.getString("orderTrade"), "amount", o.getDoubleValue("amount"),
					"paid", paid, "returnUrl", paid ? "http://pay.return/?is_success=T&out_trade_no=" + o.getString("orderTrade") : null);
		}
		if (route.equals("pay/fees")) {
			JSONArray list = new JSONArray();
			for (Object b : pay.getJSONArray("bills")) {
				if (((JSONObject) b).getString("patCardNo").equals(body.getString("medicalCardNumber"))) {
					list.add(b);
				}
			}
			return list;
		}
		if (!route.startsWith("60080/")) {
			return HospitalServer.UNKNOWN;
		}
		JSONObject user = server.session(ex).user;
		if (user == null) {
			throw new HospitalServer.Fail(HospitalServer.SESSION_INVALID, "请先登录");
		}
		String usId = user.getString("usId");
		switch (route.substring(6)) {
		case "500": {
			JSONArray list = new JSONArray();
			for (Object c : pay.getJSONArray("channels")) {
				JSONObject ch = (JSONObject) c;
				if (("," + ch.getString("busTypes") + ",").contains("," + body.getString("bussinessType") + ",")) {
					list.add(HospitalServer.obj("payCode", ch.getString("payCode"), "payName", ch.getString("payName")));
				}
			}
			return list;
		}
		case "101": {
			JSONObject card = card(usId, body.getLongValue("pcId"));
			List<Object> ids = body.getJSONArray("costIds") == null ? new ArrayList<>() : body.getJSONArray("costIds");
			double amount = 0;
			for (Object id : ids) {
				JSONObject bill = bill(Long.parseLong(String.valueOf(id)));
				if (bill == null || bill.getBooleanValue("paid") || !bill.getString("patCardNo").equals(card.getString("patCardNo"))) {
					throw fail("缴费项目不存在或已缴费");
				}
				amount += bill.getDoubleValue("selfCost");
			}
			if (ids.isEmpty()) {
				throw fail("缴费项目为空");
			}
			return order("3", card, amount, body, ids);
		}
		case "801": {
			String no = card(usId, body.getLongValue("pcId")).getString("patCardNo");
			JSONArray list = new JSONArray();
			for (Object o : pay.getJSONArray("bills")) {
				JSONObject bill = (JSONObject) o;
				if (no.equals(bill.getString("patCardNo")) && !bill.getBooleanValue("paid")) {
					JSONObject row = bill.clone();
					row.put("accConsumeId", "[" + bill.getLongValue("costId") + "]");
					list.add(row);
				}
			}
			return HospitalServer.obj("pageIndex", 1, "pageSize", list.size(), "total", list.size(), "list", list);
		}
		case "802": {
			List<Object> ids = body.containsKey("fees") ? JSONArray.parseArray(body.getString("fees")) : body.getJSONArray("costIds");
			JSONArray childs = new JSONArray();
			double total = 0;
			for (Object id : ids == null ? new ArrayList<>() : ids) {
				JSONObject bill = bill(Long.parseLong(String.valueOf(id)));
				if (bill == null || bill.getBooleanValue("paid")) {
					throw fail("缴费项目不存在或已缴费");
				}
				total += bill.getDoubleValue("selfCost");
				childs.add(HospitalServer.obj("costId", bill.getLongValue("costId"), "totalCost", bill.getDoubleValue("selfCost"),
						"items", List.of(HospitalServer.obj("itemName", bill.getString("unpaidFeeTypeName"), "selfCost", bill.getDoubleValue("selfCost")))));
			}
			if (childs.isEmpty()) {
				throw fail("缴费项目为空");
			}
			return HospitalServer.obj("totalCost", total, "totalSelfCost", Math.round(total * 100), "childs", childs);
		}
		case "803":
		case "804": {
			List<String> cards = new ArrayList<>();
			for (Object p : server.data.getJSONObject("patient").getJSONArray("patients")) {
				JSONObject pat = (JSONObject) p;
				if (usId.equals(pat.getString("usId")) && pat.getLongValue("patId") == body.getLongValue("patId")) {
					for (Object c : pat.getJSONArray("cards") == null ? new JSONArray() : pat.getJSONArray("cards")) {
						cards.add(((JSONObject) c).getString("patCardNo"));
					}
				}
			}
			JSONArray list = new JSONArray();
			for (JSONObject o : new TreeMap<>(orders).values()) {
				if ("3".equals(o.getString("busType")) && "1".equals(o.getString("status")) && cards.contains(o.getString("patCardNo"))) {
					JSONObject row = HospitalServer.obj("orderId", o.getLongValue("orderId"), "costId", o.getJSONArray("costIds").get(0),
							"orderTrade", o.getString("orderTrade"), "tradeTime", o.getString("tradeTime"), "amount", o.getDoubleValue("amount"),
							"payName", payName(o.getString("payBy")));
					if (route.endsWith("804") && o.getLongValue("orderId") == body.getLongValue("orderId")) {
						JSONArray items = new JSONArray();
						for (Object id : o.getJSONArray("costIds")) {
							JSONObject bill = bill(Long.parseLong(String.valueOf(id)));
							items.add(HospitalServer.obj("itemName", bill.getString("unpaidFeeTypeName"), "selfCost", bill.getDoubleValue("selfCost")));
						}
						row.put("items", items);
						return row;
					}
					list.add(0, row);
				}
			}
			if (route.endsWith("804")) {
				throw fail("缴费记录不存在");
			}
			return list;
		}
		case "100": {
			JSONObject reg = RegisterService.of(server).unpaid(body.getLongValue("bussinessId"), usId);
			JSONObject res = order("1", HospitalServer.obj("patCardNo", reg.getString("cardNumber"), "usId", usId),
					reg.getDoubleValue("cost"), body, null);
			orders.get(res.getLongValue("orderId")).put("regId", reg.getLongValue("regId"));
			return res;
		}
		case "103": {
			double amount = body.getDoubleValue("amount");
			if (amount <= 0 || amount > 5000) {
				throw fail("充值金额须在0.01至5000元之间");
			}
			return order("4", card(usId, body.getLongValue("pcId")), amount, body, null);
		}
		case "200": {
			JSONObject o = order(usId, body);
			return HospitalServer.obj("signature", "out_trade_no=" + o.getString("orderTrade") + "&total_fee="
					+ o.getDoubleValue("amount") + "&sign=" + HospitalServer.token());
		}
		case "300": {
			JSONObject o = order(usId, body);
			return HospitalServer.obj("appid", "wx_wellebex", "partnerid", "1900000109", "prepayid", "wx" + o.getString("orderTrade"),
					"noncestr", HospitalServer.token(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
					"packageValue", "Sign=WXPay", "sign", HospitalServer.token());
		}
		case "400":
		case "600":
			return HospitalServer.obj("payUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/pay/page?orderTrade="
					+ order(usId, body).getString("orderTrade"));
		case "700":
			order(usId, body);
			return false;
		case "701": {
			JSONObject o = order(usId, body);
			if ("4".equals(o.getString("busType"))) {
				throw fail("充值订单不能用就诊卡支付");
			}
			if (balance(o.getString("patCardNo")) < o.getDoubleValue("amount")) {
				throw fail("卡内余额不足，请先充值");
			}
			settle(o);
			return HospitalServer.obj("status", "R0", "balance", balance(o.getString("patCardNo")));
		}
		case "702":
			return HospitalServer.obj("balance", balance(card(usId, body.getLongValue("pcId")).getString("patCardNo")));
		case "703": {
			String no = card(usId, body.getLongValue("pcId")).getString("patCardNo");
			JSONArray list = new JSONArray();
			for (JSONObject o : orders.values()) {
				if ("4".equals(o.getString("busType")) && "1".equals(o.getString("status")) && no.equals(o.getString("patCardNo"))) {
					list.add(0, HospitalServer.obj("orderTrade", o.getString("orderTrade"), "patCardNo", no, "amount",
							o.getDoubleValue("amount"), "payBy", o.getString("payBy"), "status", "1", "tradeTime", o.getString("tradeTime")));
				}
			}
			return HospitalServer.obj("pageIndex", 1, "pageSize", list.size(), "total", list.size(), "list", list);
		}
		default:
			return null;
		}
	}

	private JSONObject order(String busType, JSONObject card, double amount, JSONObject body, List<Object> costIds) {
		long id = seq.incrementAndGet();
		String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
		JSONObject o = HospitalServer.obj("orderId", id, "orderTrade", time + id, "tradeTime", time, "busType", busType,
				"payBy", body.getString("payBy"), "patCardNo", card.getString("patCardNo"), "usId", card.getString("usId"),
				"amount", Math.round(amount * 100) / 100.0, "status", "0", "costIds", costIds);
		orders.put(id, o);
		return HospitalServer.obj("orderId", id, "orderTrade", o.getString("orderTrade"), "tradeTime", time);
	}

	/** The user's own order, still unpaid. */
	private JSONObject order(String usId, JSONObject body) throws HospitalServer.Fail {
		JSONObject o = orders.get(body.getLongValue("orderId"));
		if (o == null || !usId.equals(o.getString("usId"))) {
			throw fail("订单不存在");
		}
		if ("1".equals(o.getString("status"))) {
			throw fail("订单已支付");
		}
		return o;
	}

	private JSONObject byTrade(String orderTrade) {
		for (JSONObject o : orders.values()) {
			if (o.getString("orderTrade").equals(orderTrade)) {
				return o;
			}
		}
		return null;
	}

	private void settle(JSONObject o) {
		if ("1".equals(o.getString("status"))) {
			return;
		}
		o.put("status", "1");
		JSONObject balances = pay.getJSONObject("balances");
		String no = o.getString("patCardNo");
		double sign = "4".equals(o.getString("busType")) ? 1 : "14".equals(o.getString("payBy")) ? -1 : 0;
		balances.put(no, Math.round((balances.getDoubleValue(no) + sign * o.getDoubleValue("amount")) * 100) / 100.0);
		if (o.containsKey("regId")) {
			RegisterService.of(server).paid(o.getLongValue("regId"));
		}
		for (Object id : o.getJSONArray("costIds") == null ? new JSONArray() : o.getJSONArray("costIds")) {
			bill(Long.parseLong(String.valueOf(id))).put("paid", true);
		}
	}

	private String payName(String payBy) {
		for (Object c : pay.getJSONArray("channels")) {
			if (((JSONObject) c).getString("payCode").equals(payBy)) {
				return ((JSONObject) c).getString("payName");
			}
		}
		return payBy;
	}

	private JSONObject bill(long costId) {
		for (Object b : pay.getJSONArray("bills")) {
			if (((JSONObject) b).getLongValue("costId") == costId) {
				return (JSONObject) b;
			}
		}
		return null;
	}

	/** A card bound by one of the user's patients (PatientService data), with that user's usId. */
	private JSONObject card(String usId, long pcId) throws HospitalServer.Fail {
		for (Object p : server.data.getJSONObject("patient").getJSONArray("patients")) {
			JSONObject pat = (JSONObject) p;
			for (Object c : pat.getJSONArray("cards") == null ? new JSONArray() : pat.getJSONArray("cards")) {
				if (usId.equals(pat.getString("usId")) && ((JSONObject) c).getLongValue("pcId") == pcId) {
					return HospitalServer.obj("patCardNo", ((JSONObject) c).getString("patCardNo"), "usId", usId);
				}
			}
		}
		throw fail("就诊卡不存在");
	}

	private static HospitalServer.Fail fail(String msg) {
		return new HospitalServer.Fail("2001", msg);
	}
}
