/*
 * Binds comment rows from DrillArticleListBean.Result: name, text, formatted publish time, and
 * like and comment counts. Each bind also starts a DrillTeamImage-free asynchronous DownImage load
 * of the item's image URL, and its callback crops the bitmap to a circle with toRoundBitmap before
 * showing it in the head image view.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.bean.DrillArticleListBean;
import elmemex.com.wp.util.DownImage;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;

/**
 * 热门评论
 */
public class DrillTeamAdapter extends BaseRecyclerAdapter<DrillArticleListBean.Result> {

 public int getRedBlue() {
  return redBlue;
 }

 public void setRedBlue(int redBlue) {
  this.redBlue = redBlue;
 }

 private int redBlue;

 private String url ;

 public DrillTeamAdapter(Context context) {
  super(context);
 }

 public class MViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_hot_name)
  TextView tv_hot_name;
  @BindView(R.id.tv_hot_comment)
  TextView tv_hot_comment;
  @BindView(R.id.iv_hot_head)
  ImageView iv_hot_head;
  @BindView(R.id.tv_hot_date)
  TextView tv_hot_date;
  @BindView(R.id.tv_hot_zan)
  TextView tv_hot_zan;
  @BindView(R.id.iv_hot_zan)
  ImageView iv_hot_zan;
  @BindView(R.id.tv_hot_pinglun)
  TextView tv_hot_pinglun;

  MViewHolder(View view) {
   super(view);
   ButterKnife.bind(this, view);
  }
 }

 @Override
 protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
  return new MViewHolder(mInflater.inflate(R.layout.layout_hot_comments, null));
 }

 @Override
 protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                        final DrillArticleListBean.Result item, final int position) {
  final MViewHolder viewHolder = (MViewHolder) holder;

  // The nickname is followed by a full-width colon.
  viewHolder.tv_hot_name.setText(item.getNickName() + "：");
  viewHolder.tv_hot_comment.setText(item.getContent());
  Log.w("ct--","getPublishTime == " + item.getPublishTime());
  viewHolder.tv_hot_date.setText(item.getFmtPublishTimeStr());
  // Concatenating with "" turns each count into a String. Passing a bare int to setText would make
  // it look up a string resource id instead.
  viewHolder.tv_hot_zan.setText(""+item.getLikeCount());
  viewHolder.tv_hot_pinglun.setText("" +item.getCommentCount());
  // The callback casts to BitmapDrawable, so the loader must deliver one or the cast throws
  // ClassCastException.
  final Object bindToken = new Object();
  viewHolder.iv_hot_head.setTag(bindToken);
  new DownImage(item.getImgUrl()).loadImage(new DownImage.ImageCallBack() {
   @Override
   public void getDrawable(Drawable drawable) {
    if (viewHolder.iv_hot_head.getTag() != bindToken) {
     return;
    }
    Bitmap bitmapOrg = ((BitmapDrawable)drawable).getBitmap();
    viewHolder.iv_hot_head.setImageBitmap(toRoundBitmap(bitmapOrg));
   }
  });
 }

 /**
  * r is the shorter side, and a rounded rectangle of radius r/2 on an r×r square at the top left
  * is a circle. SRC_IN then keeps source pixels only where that circle was painted, and drawBitmap
  * with a null source rectangle scales the whole bitmap into the square. For example, 200×100
  * gives r = 100: the output stays 200×100, with a 100-wide circle on the left holding the whole
  * image squeezed to 100×100 and the rest transparent.
  */
 public Bitmap toRoundBitmap(Bitmap bitmap){
  int width = bitmap.getWidth();
  int height = bitmap.getHeight();
  int r = 0;
  //取最短边做边长
  if(width < height){
   r = width;
  }else{
   r = height;
  }
  //构建一个bitmap
  Bitmap backgroundBm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  //new一个Canvas，在backgroundBmp上画图
  Canvas canvas = new Canvas(backgroundBm);
  Paint p = new Paint();
  //设置边缘光滑，去掉锯齿
  p.setAntiAlias(true);
  RectF rect = new RectF(0,0,r,r);
  //通过制定的rect画一个圆角矩形，x，y表示在x轴与y轴方向的圆角
  canvas.drawRoundRect(rect, r/2, r/2, p);
  //设置当俩个图形相交时的模式，SRC_IN为取SRC图形相交的部分，多余的将被去掉
  p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
  //canvas将bitmap画在backgroundBmp上
  canvas.drawBitmap(bitmap, null, rect, p);
  return backgroundBm;
 }
}
