/*
 * Provides a two-entry popup menu that pairs each label with the drawable at the same index of
 * imgList. These are the same two labels and icons that ProupAdapter shows at its positions 2 and
 * 4. Each getView call inflates a fresh item_proup row.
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

public class ProupOverAdapter extends BaseAdapter {
    List<String> stringList = new ArrayList<String>();
    /**
     * Kept parallel to stringList, so adding a label means adding an icon at the same index.
     */
    int imgList[] = {R.drawable.proup3,R.drawable.proup5};
    Context context;
    public ProupOverAdapter(Context context) {
        this.context = context;
        stringList.add("编辑任务");
        stringList.add("删除任务");
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, 0 or 1, rather than the label.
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
