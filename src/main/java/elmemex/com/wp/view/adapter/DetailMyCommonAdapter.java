/*
 * Binds Ipush.Result items into detail_item_comment rows, each showing a number and either the
 * title or a picture of the first attached file, with alternating row backgrounds. When fileData
 * is not "[]", the picture is loaded from GlobalValue.NomalFilePath() plus the first file's id
 * through Glide, with the app cookie in the request header. Tapping the picture parses fileData
 * again and, for jpg, png or jpeg names, opens the picture enlarged in a QMUIDialog.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.Ipush;

public class DetailMyCommonAdapter extends BaseRecyclerAdapter<Ipush.Result> {
    /**
     * Used for the row-image load; the dialog uses the inherited mContext.
     */
    private Context context;
    /**
     * Source of the Cookie header value sent with every image request.
     */
    AppData app;

    public DetailMyCommonAdapter(Context context, AppData app) {
        super(context);
        this.context = context;
        this.app = app;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets layout params from the
        // RecyclerView while the RecyclerView itself adds the view.
        return new MViewHolder(mInflater.inflate(R.layout.detail_item_comment, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Ipush.Result item, int position) {
        MViewHolder myHolder = (MViewHolder) holder;

        // fileData that parses to at least one file shows the picture; anything else, such as
        // "[]", shows the title. Each branch sets both visibilities because a recycled holder
        // keeps the previous row's state.
        List<FileBean> result = JSON.parseArray(item.getFileData(), FileBean.class);
        if (result != null && !result.isEmpty()) {
            myHolder.iv_file.setVisibility(View.VISIBLE);
            myHolder.textContent.setVisibility(View.GONE);

            GlideUrl url = new GlideUrl(GlobalValue.NomalFilePath() + result.get(0).getId(), new LazyHeaders.Builder()
                    .addHeader("Cookie", app.getCookie())
                    .build());
            Glide.with(context)
                    .load(url)
                    .into(myHolder.iv_file);
        } else {
            myHolder.iv_file.setVisibility(View.GONE);
            myHolder.textContent.setVisibility(View.VISIBLE);
        }

        // Appending "" turns the number into text, e.g. 3 becomes "3".
        myHolder.textNum.setText(item.getNum() + "");
        // Written even while textContent is hidden.
        myHolder.textContent.setText(item.getTitle());

        // Reattached on every bind so a click uses this row's fileData and position, not those of
        // a recycled holder's earlier item.
        myHolder.iv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileBean> result = JSON.parseArray(item.getFileData(), FileBean.class);
                // A case-sensitive substring test on the first file's name: "x.jpg" or "y.JPEG"
                // open the dialog, while "z.PNG" does nothing.
                if (result.get(0).getName().contains("jpg") ||
                        result.get(0).getName().contains("png") ||
                        result.get(0).getName().contains("jpeg") ||
                        result.get(0).getName().contains("JPEG"))
                {//可以点击
                    Log.i("test", "点击:" + position);

                    QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(mContext);
                    builder.setLayout(R.layout.drawablehelper_createfromview);
                    QMUIDialog dialog = builder.setTitle("").create();
                    // The image view is found inside the created dialog and filled by Glide with
                    // the same cookie-bearing URL as the row before show().
                    ImageView createFromXmlImage = (ImageView) dialog.findViewById(R.id.createFromViewDisplay);
                    GlideUrl url = new GlideUrl(GlobalValue.NomalFilePath() + result.get(0).getId(), new LazyHeaders.Builder()
                            .addHeader("Cookie", app.getCookie())
                            .build());
                    Glide.with(mContext)
                            .load(url)
                            .into(createFromXmlImage);
                    dialog.show();
                }
            }

        });

        // Rows alternate by bind position: 0, 2 and 4 get white, while 1, 3 and 5 get #DEF4FF.
        // Both colours are set explicitly so a recycled holder never keeps the other stripe.
        if (position % 2 == 0) {
            myHolder.llyout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else
            myHolder.llyout.setBackgroundColor(Color.parseColor("#DEF4FF"));
    }


    /**
     * Row views, filled by ButterKnife.bind when the holder is constructed.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_num)
        TextView textNum;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.llyout)
        LinearLayout llyout;
        @BindView(R.id.iv_file)
        ImageView iv_file;


        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
