/*
 * Binds CommentListZmBean.Result items into item_commentzm rows, showing either a picture of the
 * first attached file or the title text, plus a status badge, the formatted date and the score.
 * Each bind parses the item's fileData JSON with fastjson. It builds an image URL from
 * GlobalValue.NomalFilePath() plus the first file's id and loads it through Glide, sending the
 * app's cookie as a request header. Row taps and delete taps go to the ClickItemListener and
 * DelItemListener set from outside. Tapping the picture of a jpg, png or jpeg file opens it
 * enlarged in a QMUIDialog.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.listener.DelItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.bean.FileBean;

public class CommentZmAdapter extends BaseRecyclerAdapter<CommentListZmBean.Result> {
    /**
     * Used for the row-image Glide load; the enlarge dialog uses the inherited mContext instead.
     */
    private Context context;

    /**
     * Supplies the value sent in the Cookie header of every image request this adapter makes.
     */
    AppData app;

    /**
     * Both listeners are called directly from the click handlers, so they must be set before the
     * user can tap a row or its delete area.
     */
    ClickItemListener clickItemListener;
    DelItemListener delItemListener;

    /**
     * Sets the receiver of taps on the delete area, called with the tapped item and its bind-time
     * position.
     */
    public void setDelItemListener(DelItemListener delItemListener) {
        this.delItemListener = delItemListener;
    }

    public CommentZmAdapter(Context context, AppData app) {
        super(context);
        this.context = context;
        this.app = app;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_commentzm with the inherited mInflater and wraps it in MViewHolder, whose
        // constructor binds the view fields.
        return new MViewHolder(mInflater.inflate(R.layout.item_commentzm, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentListZmBean.Result item, int position) {
        // The cast holds because onCreateDefaultViewHolder only ever returns an MViewHolder.
        MViewHolder mViewHolder = (MViewHolder) holder;

        // fileData that parses to at least one file shows the picture; anything else, such as
        // "[]", shows the title text. Both branches set both visibilities because holders are
        // reused, and a row that once showed a picture would otherwise keep it.
        List<FileBean> result = JSON.parseArray(item.getFileData(), FileBean.class);
        if (result != null && !result.isEmpty()) {
            mViewHolder.iv_zmimage.setVisibility(View.VISIBLE);
            mViewHolder.texttitle.setVisibility(View.GONE);

            // Only the first entry of the parsed list is used, e.g. an id of 42 gives the URL
            // NomalFilePath() followed by "42".
            // LazyHeaders attaches the Cookie header to this Glide request, so the file endpoint
            // receives the app's cookie with it.
            GlideUrl url = new GlideUrl(GlobalValue.NomalFilePath() + result.get(0).getId(), new LazyHeaders.Builder()
                    .addHeader("Cookie", app.getCookie())
                    .build());
            Glide.with(context)
                    .load(url)
                    .into(mViewHolder.iv_zmimage);
        } else {
            mViewHolder.iv_zmimage.setVisibility(View.GONE);
            mViewHolder.texttitle.setVisibility(View.VISIBLE);
        }



        // Set on every bind, even while texttitle is hidden.
        mViewHolder.texttitle.setText(item.getTitle());

        // Only statuses 3 and 4 show a badge, with the bohui and shenhe drawables respectively;
        // the final else hides it for every other value, so 1 and 2 also end hidden.
        if (item.getStatus() == 1) {
            mViewHolder.imgstate.setVisibility(View.GONE);
        }
        if (item.getStatus() == 2) {
            mViewHolder.imgstate.setVisibility(View.GONE);
        }
        if (item.getStatus() == 3) {
            mViewHolder.imgstate.setBackgroundResource(R.drawable.bohui);
            mViewHolder.imgstate.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 4) {
            mViewHolder.imgstate.setBackgroundResource(R.drawable.shenhe);
            mViewHolder.imgstate.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.imgstate.setVisibility(View.GONE);
        }
        // If date formatting or any later step here throws, the exception is printed and the rest
        // of this block is skipped for that bind. The holder then keeps the score and listeners
        // from its earlier bind, while the picture listener below still attaches.
        try {
            mViewHolder.textdate.setText(DateHelper.dateFormat(item.getCreateDate()));

            // Appending "" sets the score's string form as the text rather than passing a number
            // to setText.
            mViewHolder.zshinum.setText(item.getScore() + "");


            // Listeners are reattached on every bind so a recycled holder reports the item and
            // position it currently shows, not those of its earlier bind.
            mViewHolder.dellayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delItemListener.delItem(item, position);
                }
            });

            mViewHolder.layoutclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.clickItem(item, position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Parses fileData again at click time rather than reusing the list from bind.
        mViewHolder.iv_zmimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileBean> result = JSON.parseArray(item.getFileData(), FileBean.class);
                // A case-sensitive substring test on the first file's name: "a.png" and "b.JPEG"
                // open the dialog, while "c.PNG" or "d.pdf" do nothing.
                if (result.get(0).getName().contains("jpg") ||
                        result.get(0).getName().contains("png") ||
                        result.get(0).getName().contains("jpeg") ||
                        result.get(0).getName().contains("JPEG"))
                {//可以点击
                    Log.i("test", "点击:" + position);

                    // The createFromViewDisplay image view is looked up after create(), so Glide
                    // can load the full picture into it before the dialog is shown.
                    QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(mContext);
                    builder.setLayout(R.layout.drawablehelper_createfromview);
                    QMUIDialog dialog = builder.setTitle("").create();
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

    }


    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills the annotated fields, so
     * they are usable as soon as the holder exists.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.texttitle)
        TextView texttitle;
        @BindView(R.id.textscore)
        TextView textscore;
        @BindView(R.id.texttag)
        TextView texttag;
        @BindView(R.id.textdate)
        TextView textdate;
        @BindView(R.id.imgdelete)
        ImageView imgdelete;
        @BindView(R.id.dellayout)
        RelativeLayout dellayout;
        @BindView(R.id.layoutclick)
        LinearLayout layoutclick;
        @BindView(R.id.imgstate)
        ImageView imgstate;
        @BindView(R.id.zannum)
        TextView zannum;
        @BindView(R.id.zshinum)
        TextView zshinum;
        @BindView(R.id.iv_zmimage)
        ImageView iv_zmimage;


        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }


    /**
     * Sets the receiver of row taps, called with the tapped item and its bind-time position.
     */
    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;

    }
}
