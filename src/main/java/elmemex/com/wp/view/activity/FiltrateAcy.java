/*
 * Shows a filter screen with two grids: a fixed time-range grid and a task grid filled from a
 * server response. Picking a time range stores its day count and requests the task list again, and
 * each response rebuilds the task grid. Picking a task records its id and name. The top bar's
 * confirm button then returns these, with both grid positions, to the caller as result code 1.
 * Positions passed in by the caller preselect the same entries when the screen reopens.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.WpyTaskTitleListApi;
import elmemex.com.wp.view.adapter.AdapterFilterPriFocus;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FilterBean;
import elmemex.com.wp.view.bean.ItemFilterEntity;
import elmemex.com.wp.view.wheel.MyGridView;

public class FiltrateAcy extends BaseActivity{

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private MyGridView mTimeGridView,mMediaGridView;
    /**
     * Labels for the time grid. Index i pairs with timeIds[i], so the two arrays must keep the
     * same length and order.
     */
    private String[] times={"不限", "今天","近一周","近一月"};
    private int[] timeIds={-1,1,7,30};//不限, 1天，7天，30天
    private int curTimeClickPos=0,curTaskClickPos=0;
    private AdapterFilterPriFocus adapterTime,adapterTask;
    private List<ItemFilterEntity> listTimes=new ArrayList<>();
    private List<ItemFilterEntity> listMedias=new ArrayList<>();
    private String status;
    /**
     * Day count sent with the task request. It is 0 until a time entry is picked and then takes a
     * timeIds value. For example, clicking position 2 (近一周) makes it 7, and the next request sends
     * "7".
     */
    private long selectNum=0;
    /**
     * Id of the chosen task as text. The default "0" matches the 不限 entry placed at the head of
     * the task list.
     */
    private String selectTitle ="0";
    private String selectContent ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_filtrate);
        ButterKnife.bind(this);

        // Positions returned through an earlier result intent, used to mark the entries chosen
        // before. Both default to 0, the 不限 entry.
        curTimeClickPos=getIntent().getIntExtra("curTimeClickPos",0);
        curTaskClickPos=getIntent().getIntExtra("curTaskClickPos",0);

        // initTopBar also finds both grids and builds the time grid, so it must run before the
        // request whose response fills mMediaGridView.
        initTopBar();
        if(curTimeClickPos>0)
            selectNum=timeIds[curTimeClickPos];
        getTaskTitlelist();
    }

    @Override
    public void onSuccess(String data){
        // getTaskTitlelist sets requestCode to 16, so only that response is parsed here.
        if(requestCode==16){
            Log.w("ct--"," TASKTITLELIST data == "+data);
            List<FilterBean> list=JSONObject.parseArray(data,FilterBean.class);
            // A missing or empty list returns early and leaves the current task grid unchanged.
            if(list==null||list.size()==0){
                return;
            }

            listMedias.clear();
            ItemFilterEntity allEntity=new ItemFilterEntity();
            allEntity.setId(0L);
            allEntity.setName("不限");
            listMedias.add(allEntity);


            for(FilterBean b:list){
                ItemFilterEntity itemEntity=new ItemFilterEntity();
                itemEntity.setId(b.getId());
                itemEntity.setName(b.getTitle());
                itemEntity.setEndTime(b.getEndDate());
                // 不限 already sits at index 0, and entries are added only while the list holds at
                // most 20 items. The list therefore stops at 21 entries: 不限 plus the first 20
                // tasks.
                if(listMedias.size()<=20)
                    listMedias.add(itemEntity);
            }

            // A new adapter is built for each response, and the saved task position is checked
            // again on it.
            adapterTask=new AdapterFilterPriFocus(this,listMedias);
            mMediaGridView.setAdapter(adapterTask);
            adapterTask.setCheckPos(curTaskClickPos);
            if(curTaskClickPos<listMedias.size()){
                selectTitle=listMedias.get(curTaskClickPos).getId()+"";
                if(curTaskClickPos!=0)
                    selectContent=listMedias.get(curTaskClickPos).getName()+"";
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    private void initTopBar() {
        topbar.setTitle("筛选");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button rightBtn=topbar.addRightTextButton("确定",0);
        rightBtn.setTextColor(getResources().getColor(R.color.white));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addRightTextButton above created the confirm button with id 0, so this test
                // matches clicks on it.
                if(v.getId()==0){
                    Intent intent=new Intent();
                    // The key "time" carries the chosen task id (selectTitle) and "title" carries
                    // the task name. The two positions let the caller reopen this screen with the
                    // same choices.
                    intent.putExtra("time",selectTitle);
                    intent.putExtra("title",selectContent);
                    intent.putExtra("curTimeClickPos",curTimeClickPos);
                    intent.putExtra("curTaskClickPos",curTaskClickPos);
                    intent.putExtra("status",status);
                    //实现返回
                    FiltrateAcy.this.setResult(1, intent);
                    FiltrateAcy.this.finish();
                }
            }
        });
        mTimeGridView=(MyGridView) findViewById(R.id.pri_focus_filter_time_gridView);
        mMediaGridView=(MyGridView) findViewById(R.id.pri_focus_filter_media_gridView);

        initFilterTime();
        initTimeGridView();
    }


    private void initTimeGridView() {
        adapterTime=new AdapterFilterPriFocus(this,listTimes);
        mTimeGridView.setAdapter(adapterTime);
        adapterTime.setCheckPos(curTimeClickPos);
        mTimeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved before the check swap, so the result returns it even when
                // the entry was already checked.
                curTimeClickPos=position;
                ItemFilterEntity entity= adapterTime.getDatas().get(position);
                // Only an unchecked entry moves the check mark. The adapter's last checked entry
                // is cleared, this entry is set and recorded, and the grid is redrawn.
                if(!entity.isCheck()){
                    ItemFilterEntity lastCheck= adapterTime.getLastCheckEntity();
                    lastCheck.setCheck(false);
                    entity.setCheck(true);
                    adapterTime.setCheckEntity(entity);
                    adapterTime.notifyDataSetChanged();
                }
                selectNum=adapterTime.getDatas().get(position).getId();
                // Changing the time range reloads the task grid, filtered by the new day count.
                curTaskClickPos=0;
                selectTitle="0";
                selectContent="";
                getTaskTitlelist();
            }
        });
        mMediaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curTaskClickPos=position;
                ItemFilterEntity entity= adapterTask.getDatas().get(position);
                if(!entity.isCheck()){
                    ItemFilterEntity lastCheck= adapterTask.getLastCheckEntity();
                    if(lastCheck!=null){
                        lastCheck.setCheck(false);
                        entity.setCheck(true);
                        adapterTask.setCheckEntity(entity);
                        adapterTask.notifyDataSetChanged();
                    }
                }


                // The id becomes text, so the 不限 entry gives "0".
                selectTitle = adapterTask.getDatas().get(position).getId()+"";

                // The name is stored only for real tasks. Picking 不限 leaves selectContent
                // unchanged.
                if(position!=0){
                    selectContent=adapterTask.getDatas().get(position).getName()+"";

                }
            }
        });

    }

    private void initFilterTime() {
        // Builds one entity per label, using its day count as the id, and fills listTimes in the
        // same order as times.
        for(int i=0;i<times.length;i++){
            ItemFilterEntity entity=new ItemFilterEntity();
            entity.setName(times[i]);
            entity.setId(timeIds[i]);
            listTimes.add(entity);
        }
    }

    /**
     * Called from onCreate and from the time grid listener. It tags the request with code 16,
     * sends the current selectNum as the day count and an empty title, and the reply arrives in
     * onSuccess.
     */
    public void getTaskTitlelist() {
        requestCode=16;
        WpyTaskTitleListApi api=new WpyTaskTitleListApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setDays(selectNum+"");
        api.setTitle("");
        pClass.startHttpRequest(this,api);
    }

}
