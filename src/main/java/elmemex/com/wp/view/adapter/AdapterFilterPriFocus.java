/*
 * Styles filter entries in a list: a checked entry gets the check colour and checked background,
 * others the default text colour and unchecked background. Names appear in full, except that a
 * name longer than two characters goes through StringUtil.pinStr. That happens only when the entry
 * has an end time and DateHelper.compareTime returns false for it. setCheckPos marks one entry and
 * redraws the list.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseFilterAdapter;
import elmemex.com.wp.view.bean.ItemFilterEntity;

/**
 * 关注筛选适配器
 */
public class AdapterFilterPriFocus extends BaseFilterAdapter<ItemFilterEntity> {
    private static final String TAG = "关注筛选适配器";

    public AdapterFilterPriFocus(Context context, List<ItemFilterEntity> datas) {
        super(context, datas);
    }

    @Override
    public void onBindData(int position, MViewHolder holder) {

    }

    @Override
    public void onBindData(ItemFilterEntity data, MViewHolder holder) {
        if (data.isCheck()) {
            holder.tvName.setTextColor(getColorCheck());
            holder.ll_all.setBackgroundResource(R.drawable.filtercheck);
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_default_color));
            holder.ll_all.setBackgroundResource(R.drawable.filteruncheck);
        }
        String name = data.getName();
        // An entry with no end time skips the date comparison and shows its full name.
        if (!StringUtil.isNull(data.getEndTime())) {
            boolean get = DateHelper.compareTime(data.getEndTime());
            // The trailing else below pairs with this outer if, so a true result shows the full
            // name. When the result is false, a name of two characters or fewer is still shown in
            // full.
            if (!get)
                if (name.length() > 2) {
                    holder.tvName.setText(StringUtil.pinStr(name));
                } else {
                    holder.tvName.setText(name);
                }
            else
                holder.tvName.setText(name);
        } else {
            holder.tvName.setText(name);
        }
    }

    @Override
    public void setCheckPos(int pos) {
        // pos must be a valid index into getDatas(), otherwise get throws.
        final ItemFilterEntity entity = getDatas().get(pos);
        entity.setCheck(true);
        setCheckEntity(entity);
        // Rebinds every row so onBindData reapplies the check styling.
        notifyDataSetChanged();
    }
}
