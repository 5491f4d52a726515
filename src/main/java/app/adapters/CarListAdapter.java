/*
 * Shows CarModel entries in a list view, one TextView per entry with its title, subtitle and
 * details on three lines. The constructor keeps the list reference it is given, so getCount and
 * getView read whatever that list holds at the time of each call.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.carmanual.app.helpers.CarModel;

import com.dormenia.oillightresetpro.R;

import java.util.ArrayList;

public class CarListAdapter extends BaseAdapter {

	public ArrayList<CarModel> items;
	public LayoutInflater inflater;

	public CarListAdapter(Activity context, ArrayList<CarModel> items) {
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh TextView is inflated on every call and convertView is ignored, so no row view is
		// reused.
		TextView tv = (TextView) inflater.inflate(R.layout.adapter, parent, false);
		tv.setText(items.get(position).title + "\n" + items.get(position).subtitle + "\n" + items.get(position).details);
		return tv;
	}

}
