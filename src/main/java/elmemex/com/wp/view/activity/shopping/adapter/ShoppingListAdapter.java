/*
 * Binds goods records to RecyclerView rows showing name, score and a thumbnail. The thumbnail is
 * the first file in the record's JSON file list. Glide loads it from the file path base plus that
 * file's id, with AppData's cookie sent as a Cookie header.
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
import elmemex.com.wp.view.activity.shopping.bean.ShoppingListBean;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.FileBean;

public class ShoppingListAdapter extends BaseRecyclerAdapter<ShoppingListBean> {
    private Context context;
    AppData app;

    public ShoppingListAdapter(Context context, AppData app) {
        super(context);
        this.context = context;
        this.app = app;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_shopping_list, null));
    }

    @Override
    public void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShoppingListBean model, int position) {
        MyViewHolder holderCom = (MyViewHolder) holder;
        // Parse errors and an empty file list, where get(0) throws, are caught and printed. The
        // row still gets its name and score, no image is requested and the thumbnail is cleared.
        try {
            List<FileBean> list = JSON.parseArray(model.getFileData(), FileBean.class);
            Glide.with(context)
                    .load(new GlideUrl(GlobalValue.NomalFilePath() + list.get(0).getId(), new LazyHeaders.Builder()
                            .addHeader("Cookie", app.getCookie())
                            .build())).into(holderCom.iv_sp);
        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(context).clear(holderCom.iv_sp);
            holderCom.iv_sp.setImageDrawable(null);
        }
        holderCom.tv_sp_name.setText(model.getName());
        // Concatenating with an empty string turns the score into its string form for display.
        holderCom.tv_sp_score.setText(model.getScore() + "");
    }

    /**
     * Holds the three row views, found once per created holder and reused on every rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sp_name, tv_sp_score;
        ImageView iv_sp;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_sp_name = (TextView) itemView.findViewById(R.id.tv_sp_name);
            tv_sp_score = (TextView) itemView.findViewById(R.id.tv_sp_score);
            iv_sp = (ImageView) itemView.findViewById(R.id.iv_sp);
        }
    }
}
