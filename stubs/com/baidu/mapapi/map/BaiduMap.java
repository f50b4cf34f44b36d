package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stand-in for the Baidu map SDK's map controller: keeps the state that its MapView draws as text. */
public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView view;
	private LatLng target;
	private float zoom;
	private boolean myLocationEnabled;
	private MyLocationData myLocation;
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	BaiduMap(MapView view, MapStatus status) {
		this.view = view;
		target = status == null ? null : status.target;
		zoom = status == null ? 12 : status.zoom;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		render();
	}

	/**
	 * Jumps at once with no animation, whereas the Baidu map animates the change.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		render();
	}

	public void setMyLocationData(MyLocationData data) {
		myLocation = data;
		render();
	}

	public void clear() {
		overlays.clear();
		render();
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.create();
		overlays.add(overlay);
		render();
		return overlay;
	}

	/** Markers are not tappable in this stand-in. */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}

	private void render() {
		StringBuilder text = new StringBuilder(String.format(Locale.US, "center %s zoom %.0f", target, zoom));
		if (myLocationEnabled && myLocation != null) {
			text.append(String.format(Locale.US, "\nme %.5f,%.5f ±%.0fm", myLocation.latitude, myLocation.longitude,
					myLocation.accuracy));
		}
		for (Overlay o : overlays) {
			text.append('\n').append(o);
		}
		view.setText(text);
	}
}
