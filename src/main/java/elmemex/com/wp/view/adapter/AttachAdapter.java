/*
 * Feeds a ListView with attachment rows: the file name plus an icon chosen by file extension.
 * Image files are loaded through Glide from the file path base plus the file id, with AppData's
 * cookie as a Cookie header. Word, Excel and all other files get fixed drawables set as the
 * background. Row views are reused through a ViewHolder kept in each view's tag.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.wheel.MyListView;

public class AttachAdapter extends BaseAdapter {
    private Context context;
    private List<FileBean> list;
    AppData app;

    public AttachAdapter(Context context, List<FileBean> list, AppData app) {
        this.context = context;
        this.list = list;
        this.app = app;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its children looked up only when no recycled view is offered; a
        // reused row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_list_attach, null, false);
            holder.text_content = ((TextView) convertView
                    .findViewById(R.id.text_content));
            holder.image_head = ((ImageView) convertView
                    .findViewById(R.id.image_head));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // While a MyListView reports isOnMeasure, the row is returned without binding, so no image
        // is requested during a measure pass.
        if(parent instanceof MyListView){
            if (((MyListView) parent).isOnMeasure) {
                return convertView;
            }
        }
        if (list != null) {
            // The extension is the text after the last dot, so "report.docx" gives "docx". A name
            // with no dot gives the whole name, because lastIndexOf returns -1 and the substring
            // starts at 0.
            String name = list.get(position).getName();
            String end = name.substring(
                    name.lastIndexOf(".") + 1, name.length());

            // The image match ignores case, so "photo.PNG" and "scan.JPG" count as images; the
            // other matches are case-sensitive, so "plan.DOCX" gets the pdf icon.
            holder.image_head.setImageDrawable(null);
            if (end.equalsIgnoreCase("jpg") || end.equalsIgnoreCase("png") || end.equalsIgnoreCase("jpeg")) {
                Glide.with(context)
                        .load(new GlideUrl(GlobalValue.NomalFilePath() + list.get(position).getId(), new LazyHeaders.Builder()
                                .addHeader("Cookie", app.getCookie())
                                .build())).into(holder.image_head);
            } else if (end.equals("doc") || end.equals("docx")) {
                holder.image_head.setBackgroundResource(R.mipmap.word);
            } else if (end.equals("xls") || end.equals("xlsx")) {
                holder.image_head.setBackgroundResource(R.mipmap.excl);
            } else {
                // Every extension not matched above ends here, including a name with no dot.
                holder.image_head.setBackgroundResource(R.mipmap.pdf);
            }
            holder.text_content.setText(name);
        }
        return convertView;
    }

    /**
     * Caches a row's two child views so getView skips the lookups when a view is reused.
     */
    class ViewHolder {
        TextView text_content;
        ImageView image_head;
    }
}
