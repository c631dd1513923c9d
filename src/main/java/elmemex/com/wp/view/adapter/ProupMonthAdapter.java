/*
 * Lists caller-supplied labels in popup rows, one row per array element, with the icon view hidden
 * because no image applies. The array is held by reference, so later changes to it show on the
 * next redraw. It must not be null, because getCount reads its length.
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

public class ProupMonthAdapter extends BaseAdapter {
    List<String> stringList = new ArrayList<String>();
    Context context;
    String listItems[];

    public ProupMonthAdapter(Context context, String listItems[]) {
        this.context = context;
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, which callers can use to index the same listItems array.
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
        viewHandler.textdate.setText(listItems[i]);
        // Hidden on every row because this menu reuses the item_proup layout but shows text only.
        viewHandler.imageview.setVisibility(View.GONE);
        return view;
    }

    class ViewHandler {
        private TextView textdate;
        private ImageView imageview;
    }

}
