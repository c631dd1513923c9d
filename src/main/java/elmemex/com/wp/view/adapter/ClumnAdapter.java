/*
 * Supplies a list widget with one text row per ClumnBean, showing its column name in the
 * item_mediatype layout. The list given to the constructor or to setData is read directly each
 * time getCount or getView runs.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.view.bean.ClumnBean;

public class ClumnAdapter extends BaseAdapter {
	Context context;
	List<ClumnBean> lines;

	public ClumnAdapter(Context context, List<ClumnBean> lines) {
		super();
		this.context = context;
		this.lines = lines;
	}
	/**
	 * Only swaps the reference. The widget shows the new list once notifyDataSetChanged is called
	 * on this adapter.
	 */
	public void setData(List<ClumnBean> lines){
		this.lines=lines;
	}

	@Override
	public int getCount() {
		return lines.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself and not the bean, so callers of getItem get an Integer back.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHandler handler;
			// Each call inflates a fresh row and ignores convertView.
			view = LayoutInflater.from(context).inflate(
					R.layout.item_mediatype, null);
			handler = new ViewHandler();
			handler.item_txt_type = (TextView) view
					.findViewById(R.id.item_txt_type);

			view.setTag(handler);

			handler.item_txt_type.setText(lines.get(position).getClumnName());

		return view;
	}

	class ViewHandler {
		private TextView item_txt_type;
	}
}
