/*
 * Builds one home-list row from the item layout and binds a GravidaHomeRes to it: the title goes
 * into the name text and the logo URL is loaded into the image view through the image loader.
 * createView must run before showData, because it sets the view fields that showData uses.
 */
package com.wellebex.gravida.v1.viewholder;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.gravida.GravidaHomeRes;

public class GravidaHomeListViewHolder  extends ViewHolderBase{
	static
	{
		fixHelper.fixfunc(new int[]{938, 939, 940});
	}

	private int colNum;
	private ImageView gravidaHomeIvLogo;
	protected TextView gravidaHomeTvName;
	
	public GravidaHomeListViewHolder(Context context) {
		try {
			// Any failure while reading the column count resource falls back to 3.
			colNum = context.getResources().getInteger(R.integer.wellebex_gravida_column_num);
		} catch (Exception e) {
			// fall back to the default column count
			colNum = 3;
		}
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		// The generic overload casts the item, so an item that is not a GravidaHomeRes throws
		// ClassCastException.
		showData(position, (GravidaHomeRes) itemData, convertView);
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		// Inflating with a null parent means the root's layout parameters from the XML are not
		// applied.
		View view = layoutInflater.inflate(R.layout.wellebex_item_gravida_home, null);
		gravidaHomeIvLogo = (ImageView) view.findViewById(R.id.gravidaHomeIvLogo);
		gravidaHomeTvName = (TextView) view.findViewById(R.id.gravidaHomeTvName);
		return view;
	}

	public void showData(int position, GravidaHomeRes itemData, View convertView) {
		gravidaHomeTvName.setText(itemData.title);
		// The image is loaded asynchronously into the cached view, so the row shows the image only
		// once loading finishes.
		ImageLoader.getInstance().displayImage(itemData.logo, gravidaHomeIvLogo);
	}
}
