/*
 * Shows each AdminBean's custName in a horizontal list cell and highlights the cell at
 * selectIndex: selected state, visible marker view, and bold colored text. Cells are recycled
 * through a ViewHolder stored in each view's tag.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.bean.AdminBean;

public class HorizontalListViewAdapter extends BaseAdapter
{
	Bitmap iconBitmap;
	private Context mContext;
	private LayoutInflater mInflater;
	private List<AdminBean> list;
	/**
	 * -1 matches no position, so no cell is highlighted until setSelectIndex is called.
	 */
	private int selectIndex = -1;

	public HorizontalListViewAdapter(Context context, List<AdminBean> iconAndText)
	{
		this.mContext = context;
		list = iconAndText;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	/**
	 * Returns the position as an Integer, not the AdminBean at that position.
	 */
	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.horizontal_list_item, null);
			holder.mImage = convertView.findViewById(R.id.img_list_item);
			holder.mTitle = (TextView) convertView.findViewById(R.id.text_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both branches set all four properties, because a recycled convertView may still carry
		// the previous cell's look.
		if (position == selectIndex) {
			convertView.setSelected(true);
			holder.mImage.setVisibility(View.VISIBLE);
			holder.mTitle.setTextColor(Color.parseColor("#03ACFF"));
			holder.mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		} else {
			convertView.setSelected(false);
			holder.mImage.setVisibility(View.INVISIBLE);
			holder.mTitle.setTextColor(Color.parseColor("#333333"));
			holder.mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

		}
		holder.mTitle.setText(list.get(position).getCustName());

		return convertView;
	}


	/**
	 * Only stores the index. The caller must call notifyDataSetChanged for the cells to redraw
	 * with the new highlight.
	 */
	public void setSelectIndex(int i) {
		selectIndex = i;
	}

	private static class  ViewHolder{
		private View mImage;
		private TextView mTitle;
	}
}
