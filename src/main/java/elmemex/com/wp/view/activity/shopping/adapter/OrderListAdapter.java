/*
 * Binds order records to RecyclerView rows, each showing goods name, score, count, creation time
 * and a thumbnail. The thumbnail is the first entry of the record's JSON file list. Glide fetches
 * it from the file path base plus that entry's id, and AppData's cookie is attached as a Cookie
 * header.
 */
package elmemex.com.wp.view.activity.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.view.activity.shopping.bean.OrderListBean;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.FileBean;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListBean> {
    private Context context;
    /**
     * Supplies the cookie for every image request; it is read on each bind, so later binds use the
     * current value.
     */
    AppData app;

    public OrderListAdapter(Context context, AppData app) {
        super(context);
        this.context = context;
        this.app = app;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_order_list, null));
    }

    @Override
    public void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderListBean model, int position) {
        MyViewHolder holderCom = (MyViewHolder) holder;

        // Any failure here, such as unparsable file data or an empty list making get(0) throw, is
        // caught and printed. The image is then cleared, while the text fields below are still
        // bound.
        try {
            List<FileBean> list = JSON.parseArray(model.getFileData(), FileBean.class);
            Glide.with(context)
                    .load(new GlideUrl(GlobalValue.NomalFilePath() + list.get(0).getId(), new LazyHeaders.Builder()
                            .addHeader("Cookie", app.getCookie())
                            .build())).into(holderCom.iv_orderitem_image);
        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(context).clear(holderCom.iv_orderitem_image);
            holderCom.iv_orderitem_image.setImageDrawable(null);
        }

        holderCom.tv_orderitem_goodsname.setText(model.getGoodsName());
        // Appends the points suffix, so a score of 100 shows as "100积分".
        holderCom.tv_orderitem_score.setText(model.getScore() + "积分");
        // A count of 3 shows as "×3".
        holderCom.tv_orderitem_number.setText("×" + model.getCount());
        holderCom.tv_orderitem_time.setText(model.getCreateTime() + "");
    }

    /**
     * Finds each row view once, when the holder is created, so rebinding needs no further lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderitem_goodsname, tv_orderitem_score, tv_orderitem_number, tv_orderitem_time;
        ImageView iv_orderitem_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_orderitem_goodsname = (TextView) itemView.findViewById(R.id.tv_orderitem_goodsname);
            tv_orderitem_score = (TextView) itemView.findViewById(R.id.tv_orderitem_score);
            tv_orderitem_number = (TextView) itemView.findViewById(R.id.tv_orderitem_number);
            tv_orderitem_time = (TextView) itemView.findViewById(R.id.tv_orderitem_time);
            iv_orderitem_image = (ImageView) itemView.findViewById(R.id.iv_orderitem_image);
        }
    }
}
