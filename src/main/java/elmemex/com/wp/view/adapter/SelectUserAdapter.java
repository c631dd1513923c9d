/*
 * Lists AdminBean accounts as selectable rows. Each row shows custName and userName, plus a status
 * line, background and head image chosen by roleId. Rows are recycled through the ViewHolder kept
 * in each view's tag.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.bean.AdminBean;

public class SelectUserAdapter extends BaseAdapter {

    private Context context;
    private List<AdminBean> list;

    public SelectUserAdapter(Context context, List<AdminBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // Views are looked up only when a new row is inflated; a recycled row reuses the holder
        // stored in its tag.
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_select_user, null, false);
            vh.tv_userslect_name = view.findViewById(R.id.tv_userslect_name);
            vh.tv_userslect_status = view.findViewById(R.id.tv_userslect_status);
            vh.rl_userselct_bg = view.findViewById(R.id.rl_userselct_bg);
            vh.iv_select_head = view.findViewById(R.id.iv_select_head);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Shown as custName and userName joined by a hyphen.
        vh.tv_userslect_name.setText(list.get(i).getCustName() + "-" + list.get(i).getUserName());
        // A roleId of 4 gets the wpy resources and status text; every other value, including
        // unexpected ones, falls into the admin branch. Both branches set all three views, which
        // matters because a recycled row still carries the previous row's styling.
        if (list.get(i).getRoleId() == 4) {
            vh.tv_userslect_status.setText("投稿员身份");
            vh.rl_userselct_bg.setBackgroundResource(R.drawable.select_wpy_bg);
            vh.iv_select_head.setImageResource(R.drawable.select_head_wpy);
        } else {
            vh.tv_userslect_status.setText("管理员身份");
            vh.rl_userselct_bg.setBackgroundResource(R.drawable.select_admin_bg);
            vh.iv_select_head.setImageResource(R.drawable.select_head_admin);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_userslect_name, tv_userslect_status;
        RelativeLayout rl_userselct_bg;
        ImageView iv_select_head;
    }
}
