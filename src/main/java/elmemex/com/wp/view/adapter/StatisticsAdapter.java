/*
 * Binds StatisticsBean.Result rows into item_statistics through BaseRecyclerAdapter, showing the
 * title, article count and final score. The title goes through StringUtil.pinStr only while
 * DateHelper.compareTime on the end date returns false.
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

public class StatisticsAdapter extends BaseRecyclerAdapter<StatisticsBean.Result> {

    public StatisticsAdapter(Context c){
        super(c);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // mInflater comes from BaseRecyclerAdapter; inflating with a null parent ignores the
        // root's layout params.
        return new MViewHolder(mInflater.inflate(R.layout.item_statistics, null));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, StatisticsBean.Result data, int position) {
        final MViewHolder mh = (MViewHolder) holder;

        String strTitle = data.getTitle();
        // pinStr needs both a false result here and a title of three or more characters; a
        // two-character title is shown as is. A null title throws only on the false branch, where
        // length() is called.
        boolean isEnd = DateHelper.compareTime(data.getEndDate());
        if(!isEnd){
            if(strTitle.length()>2){
                String newTitle = StringUtil.pinStr(strTitle);
                mh.statitle.setText(newTitle);
            }else{
                mh.statitle.setText(strTitle);
            }
        }else{
            mh.statitle.setText(strTitle);
        }
        // Shows getFinalScore, while StatisticsZmAdapter shows getArticleScore in the same layout.
        mh.booknum.setText(data.getArticleCount());
        mh.score.setText(data.getFinalScore());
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
