/*
 * Fills each drill-task row of a RecyclerView list from a DrillTaskBean.Result, with
 * BaseRecyclerAdapter supplying mInflater and calling the create and bind hooks. Creating a holder
 * caches the AppData application in app. Binding then reads the user's role id and isUser flag
 * from it to decide whether the sign, team and source views show. The task status picks the
 * colored title tag and whether the score row shows, and a tap on the sign view is passed with its
 * row position to the registered OnItemImageClick.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rxretrofitlibrary.retrofit_rx.RxRetrofitApp;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.bean.DrillTaskBean;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;

public class DrillTaskAdapter extends BaseRecyclerAdapter<DrillTaskBean.Result> {


 public DrillTaskAdapter(Context context) {
  super(context);
 }

 /**
  * ButterKnife fills these fields by id through DrillTaskAdapter$MViewHolder_ViewBinding, so the
  * constructor must bind before any field is read.
  */
 public class MViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_item_title)
  TextView tv_title;
  @BindView(R.id.tv_item_date)
  TextView tv_date;
  @BindView(R.id.tv_item_red)
  TextView tv_red;
  @BindView(R.id.tv_item_blue)
  TextView tv_blue;
  @BindView(R.id.tv_item_sign)
  TextView tv_item_sign;
  @BindView(R.id.iv_item_media)
  TextView iv_item_media;
  @BindView(R.id.tv_item_response)
  TextView tv_item_response;
  @BindView(R.id.ll_drill_score)
  LinearLayout ll_drill_score;
  @BindView(R.id.tv_drill_team)
  TextView tv_drill_team;
  @BindView(R.id.tv_item_source)
  TextView tv_item_source;

  MViewHolder(View view) {
   super(view);
   ButterKnife.bind(this, view);
  }
 }

 public AppData app;
 /**
  * Receives the tapped sign view and the row position captured when that row was bound.
  */
 public interface OnItemImageClick {
  void onClick(View v,int position);
 }

 /**
  * Stays null until setOnItemImageViewClick is called, and while it is null a sign tap only logs.
  */
 private OnItemImageClick ImageClick;

 public void setOnItemImageViewClick(OnItemImageClick mOnItemClick) {
  this.ImageClick = mOnItemClick;
 }
 @Override
 protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
  // Bind reads app, and RecyclerView always creates a holder before binding it, so app is set
  // before the first bind.
  app = (AppData) RxRetrofitApp.getApplication();
  return new MViewHolder(mInflater.inflate(R.layout.layout_drill_details, null));
 }

 @Override
 protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                        final DrillTaskBean.Result item, final int position) {
  final MViewHolder viewHolder = (MViewHolder) holder;



  // Role 4 shows the sign, team and source views and any other role hides all three. Each branch
  // sets visibility explicitly because holders are reused across rows.
  int roleId = app.getUser_2().getRoleId();
  if (roleId == 4){
   viewHolder.tv_item_sign.setVisibility(View.VISIBLE);
   viewHolder.tv_drill_team.setVisibility(View.VISIBLE);
   viewHolder.tv_item_source.setVisibility(View.VISIBLE);
   if (item.getUserTeam() == 1){
    viewHolder.tv_drill_team.setBackgroundColor(Color.parseColor("#F35252"));
   }else {
    viewHolder.tv_drill_team.setBackgroundColor(Color.parseColor("#03ACFF"));
   }

   if (item.getUserStatus() == 0){
    viewHolder.tv_item_sign.setText("未签到");
    viewHolder.tv_item_sign.setBackgroundResource(R.drawable.bg_drill_sign);
    viewHolder.tv_item_sign.setTextColor(Color.parseColor("#1462b9"));
   }else if (item.getUserStatus() == 1){
    viewHolder.tv_item_sign.setText("已签到");
    viewHolder.tv_item_sign.setBackgroundResource(R.drawable.bg_drill_nosign);
    viewHolder.tv_item_sign.setTextColor(Color.parseColor("#c1c1c1"));
   }
  }else {
   viewHolder.tv_item_source.setVisibility(View.GONE);

   viewHolder.tv_item_sign.setVisibility(View.GONE);
   viewHolder.tv_drill_team.setVisibility(View.GONE);
  }
  int taskStatus = item.getTaskStatus();
  // Each title tag is five characters, a bracket, three characters and a bracket, so the span from
  // 0 to 5 colors exactly indices 0 to 4 of, for example, "[进行中] x" and leaves the space and
  // keyword uncolored.
  if (taskStatus == 0){

   SpannableString msp = new SpannableString("[未开始] " + item.getKeyword());
   msp.setSpan(new ForegroundColorSpan(Color.parseColor("#1c8ff9")),0,0+5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
   viewHolder.tv_title.setText(msp);
   viewHolder.ll_drill_score.setVisibility(View.INVISIBLE);

  } else if (taskStatus == 1)
  {
   SpannableString msp = new SpannableString("[进行中] " + item.getKeyword());
   msp.setSpan(new ForegroundColorSpan(Color.parseColor("#1c8ff9")),0,0+5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
   viewHolder.tv_title.setText(msp);
   viewHolder.ll_drill_score.setVisibility(View.VISIBLE);
  }
  // Runs after the role branch, so an ended task hides the sign view even for role 4.
  if (taskStatus == 2){
   SpannableString msp = new SpannableString("[已结束] " + item.getKeyword());
   msp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,0+5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
   viewHolder.tv_title.setText(msp);

   viewHolder.tv_item_sign.setVisibility(View.GONE);          //已结束不显示签到按钮
   viewHolder.ll_drill_score.setVisibility(View.VISIBLE);    //已结束显示比分

  }

  // The start time must have at least 16 characters or substring throws
  // StringIndexOutOfBoundsException. For a value shaped yyyy-MM-dd HH:mm:ss it keeps MM-dd HH:mm.
  viewHolder.tv_date.setText(item.getStartTime().substring(5,16));
  viewHolder.tv_red.setText("红 " + item.getAteamScore());
  viewHolder.tv_blue.setText("蓝 " + item.getBteamScore());

  viewHolder.tv_item_response.setText(item.getUserTotal() + "人");//参与人数
  viewHolder.tv_item_source.setText(item.getCustName());       //活动来源
//判断是否是客户
  if (!app.isUser){
   viewHolder.tv_item_source.setVisibility(View.GONE);
  }

  if (item.getTypeId() == 1){            //微博
   viewHolder.iv_item_media.setText("微博");
  }else if (item.getTypeId() == 2){
   viewHolder.iv_item_media.setText("头条");}

  // Reports the position captured at bind time, not one looked up when the click happens.
  viewHolder.tv_item_sign.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Log.w("ct--","tv_item_sign  onClick =="+position);

     if (ImageClick != null){
      Log.w("ct--","tv_item_sign  onClick ImageClick ==" + position);
      ImageClick.onClick(v,position);
     }
    }
  });
 }
}
