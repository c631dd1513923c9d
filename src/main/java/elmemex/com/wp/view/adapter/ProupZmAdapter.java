/*
 * Builds a six-entry popup menu whose first label depends on ispriority, followed by the same five
 * labels and icons that ProupAdapter uses. imgList puts proup6 first, so index 0 shows the same
 * icon whichever first label is chosen. Labels and icons are matched by index, and getView
 * inflates a new item_proup row on every call.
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

public class ProupZmAdapter extends BaseAdapter {
    List<String> stringList = new ArrayList<String>();
    /**
     * Six icons for six labels, and the order must match the labels added in the constructor.
     */
    int imgList[] = {R.drawable.proup6, R.drawable.proup1, R.drawable.proup2, R.drawable.proup3, R.drawable.proup4, R.drawable.proup5};
    Context context;

    public ProupZmAdapter(Context context, int ispriority){
        this.context = context;
        // ispriority 0 puts "置顶任务" at index 0, while any other value, such as 1 or -1, puts "取消置顶"
        // there. Positions 1 to 5 are the same in both cases.
        if (ispriority == 0) {
            stringList.add("置顶任务");
        }else {
            stringList.add("取消置顶");
        }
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
        // Returns the position, so callers must read index 0 knowing which first label was chosen
        // at construction.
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
