/*
 * Feeds a two-entry popup menu into a list widget, showing each label in stringList beside the
 * drawable at the same index of imgList. getView builds a new item_proup row every time and
 * ignores the view offered for reuse.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;

public class ProupItemAdapter extends BaseAdapter {
    List<String> stringList = new ArrayList<String>();
    /**
     * Parallel to stringList: index 0 pairs makescore with the first label and index 1 pairs
     * checkarticle with the second.
     */
    int imgList[] = {R.drawable.makescore, R.drawable.checkarticle};
    Context context;

    public ProupItemAdapter(Context context) {
        this.context = context;
        stringList.add("奖励");
        stringList.add("驳回");
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        // Gives back the position, 0 or 1, rather than the label text.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.item_proup, null);
        ViewHandler viewHandler = new ViewHandler();
        viewHandler.textdate = (TextView) view.findViewById(R.id.textdate);
        viewHandler.imageview = (ImageView) view.findViewById(R.id.imageview);
        view.setTag(viewHandler);
        viewHandler.textdate.setText(stringList.get(i));
        viewHandler.imageview.setImageResource(imgList[i]);
        return view;
    }

    class ViewHandler {
        private TextView textdate;
        private ImageView imageview;
    }


}
