/*
 * Supplies a fixed five-entry popup menu to a list widget, pairing each label in stringList with
 * the drawable at the same index in imgList. Every getView call inflates a fresh item_proup row,
 * ignoring the view offered for reuse, and then fills in its text and icon.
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

public class ProupAdapter extends BaseAdapter {
    List<String> stringList = new ArrayList<String>();
    /**
     * Must keep the same length and order as the labels added in the constructor. Otherwise
     * getView shows the wrong icon or reads past the end of the array.
     */
    int imgList[] = {R.drawable.proup1, R.drawable.proup2, R.drawable.proup3, R.drawable.proup4,R.drawable.proup5};
    Context context;
    public ProupAdapter(Context context) {
        this.context = context;
        stringList.add("追加人员");
        stringList.add("发送短信");
        stringList.add("编辑任务");
        stringList.add("结束任务");
        stringList.add("删除任务");
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the label, so callers identify the chosen action
        // by its index from 0 to 4.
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
