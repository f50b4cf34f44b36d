package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

/**
 * Hospital navigation (S = session required, every body carries hosId):
 *   navi/hosDetail {areaId} S -> {imageUrl, name, gradustage, address, telephone, description, latitude, longitude,
 *                                 city} the hospital card of the area
 *   navi/inner {areaId} S     -> {picture, builds:[{buildId, buildName, coords}]} the area's plan, each building
 *                                 an outline "x,y,x,y..." in the plan's pixels
 *   navi/floors {buildId} S   -> [{floorId, floorName, picture, offNames:[..]}] the building's floors and what is on them
 *   navi/offLoc {areaId} S    -> [{sectionName, items:[{locationName, address, overallType "2", picture, attrs:
 *                                 {pointLocation, left, top}}]}] the area's places, one section each named by its
 *                                 building and floor (the app's search matches a section's first item)
 * Data (hospital.json): areas gain lat, lon, city, plan; "navi": builds {id, areaId, name, coords}, floors {id,
 *   buildId, name, pic}, locations {floorId, deptId (name from departments) or name, left, top}.
 */
class NaviService implements HospitalServer.Service {

	private final HospitalServer server;

	NaviService(HospitalServer server) {
		this.server = server;
	}

	@Override
	public Object serve(String route, HttpExchange ex, JSONObject body) throws HospitalServer.Fail {
		if (!route.startsWith("navi/")) {
			return HospitalServer.UNKNOWN;
		}
		server.session(ex);
		String hosId = server.hospital(body);
		long areaId = body.getLongValue("areaId");
		switch (route) {
		case "navi/hosDetail": {
			JSONObject a = area(hosId, areaId), h = byId(server.list("hospitals"), hosId);
			return HospitalServer.obj("imageUrl", HospitalServer.fileUrl(ex, h.getString("logo")), "name",
					h.getString("name") + " " + a.getString("name"), "gradustage", h.getString("grade"), "address",
					a.getString("address"), "telephone", h.getString("phone"), "description", h.getString("intro"),
					"latitude", a.getDoubleValue("lat"), "longitude", a.getDoubleValue("lon"), "city", a.getString("city"));
		}
		case "navi/inner": {
			JSONObject a = area(hosId, areaId);
			JSONArray builds = new JSONArray();
			for (JSONObject b : navi("builds")) {
				if (b.getLongValue("areaId") == areaId) {
					builds.add(HospitalServer.obj("buildId", b.getLongValue("id"), "buildName", b.getString("name"),
							"coords", b.getString("coords")));
				}
			}
			return HospitalServer.obj("picture", HospitalServer.fileUrl(ex, a.getString("plan")), "builds", builds);
		}
		case "navi/floors": {
			JSONArray out = new JSONArray();
			for (JSONObject f : navi("floors")) {
				if (f.getLongValue("buildId") == body.getLongValue("buildId")) {
					JSONArray names = new JSONArray();
					for (JSONObject l : navi("locations")) {
						if (l.getLongValue("floorId") == f.getLongValue("id")) {
							names.add(name(l));
						}
					}
					out.add(HospitalServer.obj("floorId", f.getLongValue("id"), "floorName", f.getString("name"),
							"picture", HospitalServer.fileUrl(ex, f.getString("pic")), "offNames", names));
				}
			}
			return out;
		}
		case "navi/offLoc": {
			area(hosId, areaId);
			JSONArray out = new JSONArray();
			for (JSONObject b : navi("builds")) {
				for (JSONObject f : navi("floors")) {
					for (JSONObject l : navi("locations")) {
						if (b.getLongValue("areaId") == areaId && f.getLongValue("buildId") == b.getLongValue("id")
								&& l.getLongValue("floorId") == f.getLongValue("id")) {
							JSONArray items = new JSONArray();
							out.add(HospitalServer.obj("sectionName", b.getString("name") + f.getString("name"), "items", items));
							items.add(HospitalServer.obj(
									"locationName", name(l), "address", b.getString("name") + f.getString("name"),
									"overallType", "2", "picture", HospitalServer.fileUrl(ex, f.getString("pic")),
									"attrs", HospitalServer.obj("pointLocation", l.getIntValue("left") + ","
											+ l.getIntValue("top"), "left", l.getIntValue("left"), "top", l.getIntValue("top"))));
						}
					}
				}
			}
			return out;
		}
		default:
			throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "unknown route " + route);
		}
	}

	private JSONObject area(String hosId, long areaId) throws HospitalServer.Fail {
		for (JSONObject a : server.list("areas")) {
			if (a.getLongValue("id") == areaId && hosId.equals(a.getString("hosId"))) {
				return a;
			}
		}
		throw new HospitalServer.Fail(HospitalServer.NOT_FOUND, "no area " + areaId);
	}

	private static JSONObject byId(Iterable<JSONObject> table, Object id) {
		for (JSONObject o : table) {
			if (String.valueOf(id).equals(o.getString("id"))) {
				return o;
			}
		}
		return null;
	}

	private String name(JSONObject location) {
		return location.containsKey("deptId") ? byId(server.list("departments"), location.get("deptId")).getString("name")
				: location.getString("name");
	}

	private Iterable<JSONObject> navi(String table) {
		return server.data.getJSONObject("navi").getJSONArray(table).toJavaList(JSONObject.class);
	}
}
