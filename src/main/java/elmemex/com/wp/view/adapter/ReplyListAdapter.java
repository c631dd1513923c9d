/*
 * Feeds a list widget with comment rows built from DrillArticleListBean.Result items. Each row
 * shows the nickname, content, formatted publish time, like and comment counts, and an avatar
 * fetched through DownImage. The list is held by reference, and setData swaps it without notifying
 * observers, so the caller must call notifyDataSetChanged afterwards for the new data to show. The
 * avatar arrives through a callback, and toRoundBitmap crops it into a circle before it is set on
 * that row's ImageView.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.bean.DrillArticleListBean;
import elmemex.com.wp.util.DownImage;

public class ReplyListAdapter extends BaseAdapter {
    Context context;
    List<DrillArticleListBean.Result> lines;

    public ReplyListAdapter(Context context, List<DrillArticleListBean.Result> lines) {
        this.context = context;
        this.lines = lines;
    }

    public void setData(List<DrillArticleListBean.Result> list) {
        this.lines = list;
    }

    @Override
    public int getCount() {
        // The count comes straight from the held list, so lines must be non-null before the
        // adapter is attached.
        return lines.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, so getItem(3) yields Integer 3 and not the Result at
        // that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so the view argument is always replaced; the tag
        // set below is not read back within this adapter.
        view = LayoutInflater.from(context).inflate(R.layout.layout_hot_comments, null);
        ViewHandler viewHandler = new ViewHandler();
        viewHandler.iv_hot_head = view.findViewById(R.id.iv_hot_head);
        viewHandler.tv_hot_name = view.findViewById(R.id.tv_hot_name);
        viewHandler.tv_hot_comment = view.findViewById(R.id.tv_hot_comment);
        viewHandler.tv_hot_date = view.findViewById(R.id.tv_hot_date);
        viewHandler.tv_hot_zan = view.findViewById(R.id.tv_hot_zan);
        viewHandler.tv_hot_pinglun = view.findViewById(R.id.tv_hot_pinglun);
        view.setTag(viewHandler);
        // A full-width colon is appended after the nickname, so a nickname of abc shows as "abc：".
        viewHandler.tv_hot_name.setText(lines.get(i).getNickName() + "：");
        viewHandler.tv_hot_comment.setText(lines.get(i).getContent());
        Log.w("ct--", "getPublishTime == " + lines.get(i).getPublishTime());
        viewHandler.tv_hot_date.setText(lines.get(i).getFmtPublishTimeStr());
        // Prefixing with an empty string turns the counts into text; passing an int straight to
        // setText would be treated as a string resource id.
        viewHandler.tv_hot_zan.setText("" + lines.get(i).getLikeCount());
        viewHandler.tv_hot_pinglun.setText("" + lines.get(i).getCommentCount());
        // Each bind starts its own download, and the callback captures this row's viewHandler, so
        // the bitmap is set on the row it was requested for.
        DownImage downImage = new DownImage(lines.get(i).getImgUrl());
        downImage.loadImage(new DownImage.ImageCallBack() {
            @Override
            public void getDrawable(Drawable drawable) {
                // Expects the loader to deliver a BitmapDrawable; any other Drawable type fails
                // this cast.
                Bitmap whiteBgBitmap = ((BitmapDrawable) drawable).getBitmap();
                viewHandler.iv_hot_head.setImageBitmap(toRoundBitmap(whiteBgBitmap));
            }
        });
        return view;
    }

    /**
     * Holds the six row views looked up in getView; it is attached as the row's tag.
     */
    class ViewHandler {
        private ImageView iv_hot_head;
        private TextView tv_hot_name;
        private TextView tv_hot_comment;
        private TextView tv_hot_date;
        private TextView tv_hot_zan;
        private TextView tv_hot_pinglun;
    }

    //将图片变为圆形
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        // Crops to a circle whose diameter is the shorter side, anchored at the top-left corner.
        // For a 200x100 bitmap, side is 100 and roundPx is 50, so a radius-50 circle fills the
        // square (0,0)-(100,100); the output stays 200x100 and everything outside the circle is
        // transparent.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side;
        if (width > height) {
            side = height;
        } else {
            side = width;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final RectF rectF = new RectF(0, 0, side, side);
        // Integer division happens before widening to float, so a 101-pixel side gives a radius of
        // 50, not 50.5.
        final float roundPx = side / 2;
        // A rounded rectangle whose corner radius is half its side is a filled circle; it is drawn
        // first so that it becomes the mask for the next draw.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps the source bitmap's pixels only where the circle has already been painted,
        // leaving the rest of the ARGB_8888 output transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A null source rect scales the whole bitmap into the side x side square, so a non-square
        // image is squeezed rather than cropped.
        canvas.drawBitmap(bitmap, null, rectF, paint);
        return output;
    }

}
