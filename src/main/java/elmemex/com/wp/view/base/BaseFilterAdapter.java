/*
 * Backs a filter list built from item_filter rows over a list the caller supplies, and leaves row
 * binding and check handling to subclasses. getView inflates a row or reuses one, caches its name
 * TextView and container in MViewHolder, then hands the row's element to onBindData(T, holder).
 * When the expand flag is set, the list shows at most six rows, and setHasExpand switches that
 * flag and redraws. checkEntity is only stored and read back here, so subclasses decide when it
 * changes.
 */
package elmemex.com.wp.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import elmemex.com.wp.R;

public abstract class BaseFilterAdapter<T> extends BaseAdapter {

    private static final String TAG = "BaseFilterAdapter";
    public Context mContext;
    private LayoutInflater mInflater;
    private List<T> datas;
    /**
     * When true, getCount caps the visible rows at six.
     */
    private boolean hasExpand = false;
    /**
     * Last entity recorded through setCheckEntity; null until the first call.
     */
    private T checkEntity;

    public BaseFilterAdapter(Context context, List<T> data) {
        this(context, data, false);
    }

    public BaseFilterAdapter(Context context, List<T> data, boolean hasExpand) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        datas = data;
        this.hasExpand = hasExpand;
    }

    @Override
    public int getCount() {
        // With the cap on, a list of 9 gives 6 rows and a list of 4 gives 4; a null list gives 0
        // in either mode.
        if (hasExpand) {
            if (datas == null) {
                return 0;
            } else {
                if (datas.size()>=6){
                    return 6;
                }else {
                    return datas.size();
                }
            }
        } else {
            return datas == null ? 0 : datas.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout params declared on the XML root are not applied
            // to the row.
            convertView = mInflater.inflate(R.layout.item_filter, null);
            holder = new MViewHolder();
            holder.tvName = convertView
                    .findViewById(R.id.item_filter_name);
            holder.ll_all = convertView.findViewById(R.id.ll_all);
            convertView.setTag(holder);
        } else {
            holder = (MViewHolder) convertView.getTag();
        }
        // Only the entity overload is called from here; the position overload is never invoked by
        // this class.
        onBindData(datas.get(position), holder);
        return convertView;
    }

    public abstract void onBindData(T entity, MViewHolder holder);

    public abstract void onBindData(int position, MViewHolder holder);

    public List<T> getDatas() {

        return datas;
    }

    public T getLastCheckEntity() {
        return checkEntity;
    }

    public abstract void setCheckPos(int pos);

    public void setCheckEntity(T entity) {

        checkEntity = entity;
    }

    public static class MViewHolder {
        public TextView tvName;
        public LinearLayout ll_all;
    }

    public int getColorCheck() {
        return mContext.getResources().getColor(R.color.green_5abb54);
    }

    public int getColorUnCheck() {
        return mContext.getResources().getColor(R.color.text_title_color);
    }


    /**
     * Redraws at once so the list grows or shrinks to match the new cap.
     */
    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
        notifyDataSetChanged();
    }
}
