/*
 * Binds rows the same way as StatisticsAdapter on item_statistics, except that the score column
 * shows getArticleScore and every bind step sits in a try block. The row's text views are cleared
 * first; an exception is printed and the remaining setText calls for that row are skipped, so
 * those views stay empty.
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
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.StatisticsBean;

public class StatisticsZmAdapter extends BaseRecyclerAdapter<StatisticsBean.Result> {

    public StatisticsZmAdapter(Context c){
        super(c);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(mInflater.inflate(R.layout.item_statistics, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, StatisticsBean.Result data, int position) {
        final MViewHolder mh = (MViewHolder) holder;
        // Catches, for instance, a null title reaching length() or any exception from
        // DateHelper.compareTime, so one bad row does not stop binding.
        mh.statitle.setText("");
        mh.booknum.setText("");
        mh.score.setText("");
        try{
            String strTitle = data.getTitle();
            boolean isEnd = DateHelper.compareTime(data.getEndDate());
            if(!isEnd){
                // Titles longer than two characters go through pinStr only while compareTime
                // returns false; a four-character title with compareTime true is shown unchanged.
                if(strTitle.length()>2){
                    String newTitle = StringUtil.pinStr(strTitle);
                    mh.statitle.setText(newTitle);
                }else{
                    mh.statitle.setText(strTitle);
                }
            }else{
                mh.statitle.setText(strTitle);
            }
            mh.booknum.setText(data.getArticleCount());
            mh.score.setText(data.getArticleScore());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.statitle)
        TextView statitle;
        @BindView(R.id.booknum)
        TextView booknum;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.layoutright)
        LinearLayout layoutright;

        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
