/*
 * Binds message rows from MessageBean.Result: title, content, and createTime passed through
 * DateHelper.dateFormat. A tap on the row layout hands the item and its position to the
 * ClickItemListener set through setClickItemListener.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.MessageBean;

public class MessageAdapter extends BaseRecyclerAdapter<MessageBean.Result> {

 public MessageAdapter(Context context) {
  super(context);
 }

 public class MViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.txttime)
  TextView  txttime;
  @BindView(R.id.txttitle)
  TextView  txttitle;
  @BindView(R.id.txtcontent)
  TextView  txtcontent;
  @BindView(R.id.layoutitem)
  LinearLayout layoutitem;

  MViewHolder(View view) {
   super(view);
   ButterKnife.bind(this, view);
  }
 }

 @Override
 protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
  return new MViewHolder(mInflater.inflate(R.layout.item_message, null));
 }
 /**
  * Must be set before any row is tapped, since the row's onClick calls it without a null check.
  */
 ClickItemListener clickItemListener;
 @Override
 protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                        final MessageBean.Result item, final int position) {
  final MViewHolder viewHolder = (MViewHolder) holder;

  viewHolder.txttitle.setText(item.getTitle());
  viewHolder.txtcontent.setText(item.getContent());
  // Four spaces on each side pad the formatted time inside its view.
  viewHolder.txttime.setText("    "+ DateHelper.dateFormat(item.getCreateTime())+"    ");
  // A new listener is attached on every bind, so a reused holder reports the item and position of
  // the row it now shows.
  viewHolder.layoutitem.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
 clickItemListener.clickItem(item,position);
   }
  });
 }

 public void setClickItemListener(ClickItemListener clickItemListener) {
  this.clickItemListener = clickItemListener;
 }
}
