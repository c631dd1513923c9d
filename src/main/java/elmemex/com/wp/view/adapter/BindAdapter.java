/*
 * Feeds a RecyclerView with one row per website in a bind list, each row showing the site's icon,
 * name and bind state. onCreateViewHolder inflates the item layout, and MViewHolder binds its
 * child views through ButterKnife. onBindViewHolder then fills those views from the bean at that
 * position and attaches a click handler. Taps reach the listener as the row position only, so the
 * caller looks the bean up in its own list. The adapter reads the caller's list directly, so the
 * caller owns changes to that list and the notify calls that must follow them.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.response.BindListResponse;

/**
 * Each row's look comes only from its bean's website name and bind status; the adapter keeps no
 * state per row.
 */
public class BindAdapter extends RecyclerView.Adapter<BindAdapter.MViewHolder> {
    /**
     * Held by reference and not copied, so getItemCount and onBindViewHolder always read the list
     * the caller passed in.
     */
    private List<BindListResponse.ReturnDataBean> list;
    private Context context;
    /**
     * Receives row taps. It must be set before a row whose name contains one of the listed sites
     * is tapped, because onClick calls it without a null check.
     */
    private OnItemClickListener listener;

    public BindAdapter(Context context, List<BindListResponse.ReturnDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching the row to the RecyclerView.
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bind, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        // A new listener is set on every bind and replaces the one from the row's earlier use, so
        // a recycled view reports the position of its latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is forwarded only when the name contains one of eleven site names. Every
                // branch does the same thing, so their order does not change the result. A name
                // that matches none of them, such as one containing only Twitter, leaves the tap
                // with no effect.
                if(list.get(position).getWebsiteName().contains("微博")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("网易")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("头条")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("澎湃")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("凤凰")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("微信")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("腾讯新闻")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("搜狐")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("一点资讯")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("抖音")){
                    listener.onClick(position);
                }else if(list.get(position).getWebsiteName().contains("新浪新闻")){
                    listener.onClick(position);
                }


            }
        });
        BindListResponse.ReturnDataBean bean = list.get(position);
        // Twitter and Facebook rows use bundled drawables. Every other site gets its logo loaded
        // by Glide from the bean's logo value.
        Glide.with(context).clear(holder.itemIvBindIcon);
        Glide.with(context).clear(holder.itemIvBindArrow);
        if (bean.getWebsiteName().contains("Twitter")) {
            holder.itemIvBindIcon.setImageResource(R.drawable.bind_twritter);
        } else if (bean.getWebsiteName().contains("Facebook")) {
            holder.itemIvBindIcon.setImageResource(R.drawable.bind_face_book);
        } else {
            Glide.with(context).load(bean.getWebsiteLogo()).into(holder.itemIvBindIcon);
        }
        holder.itemIvBindTitle.setText(bean.getWebsiteName());
        // Any nonzero bind status counts as bound, so 1 and -1 both get the bound label, its color
        // and the bound arrow. The site name is checked only when the status is 0.
        if (bean.getBindStatus() != 0) {
            holder.itemIvBindStatus.setText("已绑定");

            holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_isbind));
            holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_isbind);
        } else {
            // For an unbound row, the name is tested against the listed sites in nested order and
            // the first match decides. Every listed site except one gets the same unbound label,
            // unbound color and unbound arrow.
            if (bean.getWebsiteName().contains("微博")) {
                holder.itemIvBindStatus.setText("未绑定");

                holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
            } else {
                if (bean.getWebsiteName().contains("网易")) {
                    holder.itemIvBindStatus.setText("未绑定");

                    holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                    holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
                } else {
                    if (bean.getWebsiteName().contains("头条")) {
                        holder.itemIvBindStatus.setText("未绑定");

                        holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                        holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
                    } else {
                        if (bean.getWebsiteName().contains("澎湃")) {
                            holder.itemIvBindStatus.setText("未绑定");

                            holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                            holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
                        } else {
                            if (bean.getWebsiteName().contains("凤凰")) {
                                holder.itemIvBindStatus.setText("未绑定");

                                holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                                holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
                            } else {
                                if (bean.getWebsiteName().contains("微信")) {
                                    holder.itemIvBindStatus.setText("未绑定");

                                    holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                                    // Unlike the branches around it, this one sets the unbind icon
                                    // through Glide as the ImageView's image content, not as its
                                    // background.
                                    Glide.with(context).load(R.mipmap.icon_unbind).into(holder.itemIvBindArrow);
                                } else {
                                    if (bean.getWebsiteName().contains("腾讯新闻")) {
                                        holder.itemIvBindStatus.setText("未绑定");

                                        holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                                        holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
                                    } else {
                                        if(bean.getWebsiteName().contains("搜狐")){
                                            holder.itemIvBindStatus.setText("未绑定");

                                            holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                                            holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
                                        } else{
                                            if(bean.getWebsiteName().contains("新浪新闻")){
                                                holder.itemIvBindStatus.setText("未绑定");

                                                holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                                                holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
                                            }else{
                                                if(bean.getWebsiteName().contains("一点资讯")){
                                                    holder.itemIvBindStatus.setText("未绑定");

                                                    holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_account_unbind));
                                                    holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind);
                                                }else {
                                                    // This site gets a different label with the neutral
                                                    // word color and the grey arrow, even though a tap
                                                    // on its row is still forwarded to the listener.
                                                    if (bean.getWebsiteName().contains("抖音")) {
                                                        holder.itemIvBindStatus.setText("无需绑定");
                                                        holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_word));
                                                        holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind_grey);
                                                    }else{
                                                        // Fallback for names that match no listed site, such
                                                        // as Twitter or Facebook: the unbound text is shown
                                                        // in the neutral word color with the grey arrow
                                                        // instead of the unbound color.
                                                        holder.itemIvBindStatus.setText("未绑定");
                                                        holder.itemIvBindStatus.setTextColor(context.getResources().getColor(R.color.color_bind_word));
                                                        holder.itemIvBindArrow.setBackgroundResource(R.mipmap.icon_unbind_grey);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list, so items the caller adds
        // appear once the adapter is notified.
        return list.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row and reused across binds.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ivBindIcon)
        ImageView itemIvBindIcon;
        @BindView(R.id.item_ivBindTitle)
        TextView itemIvBindTitle;
        @BindView(R.id.item_ivBindInfo)
        LinearLayout itemIvBindInfo;
        @BindView(R.id.item_ivBindStatus)
        TextView itemIvBindStatus;
        @BindView(R.id.item_ivBindArrow)
        ImageView itemIvBindArrow;
        @BindView(R.id.item_ivBindDottedLine)
        View itemIvBindDottedLine;

        MViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView here, and onBindViewHolder
            // needs them to be non-null.
            ButterKnife.bind(this, itemView);
        }
    }
}
