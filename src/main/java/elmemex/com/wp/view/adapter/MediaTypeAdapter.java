/*
 * Shows each MediaTypeBean's getType text in an item_mediatype row. getView inflates a new view on
 * every call instead of reusing convertView. It stores a ViewHandler in the tag, but this adapter
 * never reads the tag back.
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
import elmemex.com.wp.view.bean.MediaTypeBean;

public class MediaTypeAdapter extends BaseAdapter{
	  Context context;
	    List<MediaTypeBean> lines;
	  public 	MediaTypeAdapter(Context context,List<MediaTypeBean> lines){
	    	this.context=context;
	    	this.lines=lines;
	    	
	    }
	  /**
	   * Replaces only the list reference. Rows change after the caller calls notifyDataSetChanged.
	   */
	  public void setData(List<MediaTypeBean> lines){
		  this.lines=lines;
	  }
	    @Override
	    public int getCount() {
	        return lines.size();
	    }
	    
	    /**
	     * Returns the position as an Integer, not the bean.
	     */
	    @Override
	    public Object getItem(int position) {
	        return position;
	    }
	    
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        View view=LayoutInflater.from(context).inflate(R.layout.item_mediatype, null);
	        ViewHandler handler=new ViewHandler();
	        handler.item_txt_type=(TextView) view.findViewById(R.id.item_txt_type);
	        view.setTag(handler);
	        handler.item_txt_type.setText(lines.get(position).getType());
	        return view;
	  
	    }
	    class ViewHandler {
	        private TextView item_txt_type;   
	    }
}
