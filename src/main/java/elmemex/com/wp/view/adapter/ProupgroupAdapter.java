/*
 * Offers a single-entry popup menu whose only label is shown with the proup1 icon, the same
 * pairing ProupAdapter uses at its first position. getView always inflates a fresh item_proup row
 * and ignores the view offered for reuse.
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

public class ProupgroupAdapter extends BaseAdapter {
    List<String> stringList = new ArrayList<String>();
    /**
     * One icon for the one label, matched by index 0.
     */
    int imgList[] = {R.drawable.proup1};
    Context context;
    public ProupgroupAdapter(Context context) {
        this.context = context;
        stringList.add("追加人员");
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, which can only be 0 here since getCount is 1.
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
