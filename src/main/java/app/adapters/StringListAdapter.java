/*
 * Shows a list of strings in a list view, one TextView per string. The constructor keeps the list
 * reference it is given, so later changes to that list show up on the next getCount or getView
 * call.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormenia.oillightresetpro.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {

	public ArrayList<String> items;
	public LayoutInflater inflater;

	public StringListAdapter(Activity context, ArrayList<String> items) {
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
		// Every row is inflated again from R.layout.adapter; convertView is never reused.
		TextView tv = (TextView) inflater.inflate(R.layout.adapter, parent, false);
		tv.setText(items.get(position));
		return tv;
	}

}
