/*
 * Shows the finished result of one drill task: the title, media icon and start time come from the
 * launching Intent, while team scores, the user's own score and rank, and the win/lose backgrounds
 * come from two server requests. The requests are chained: onCreate starts the detail request, and
 * its success branch starts the task-info request. Both replies arrive in the single onSuccess
 * method, which picks the branch from the shared requestCode field. The info branch reads the red
 * and blue scores saved by the detail branch, so it relies on that order.
 */
package elmemex.com.wp.view.activity.drill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jaeger.library.StatusBarUtil;

import elmemex.com.wp.R;
import elmemex.com.wp.api.DrillTaskDetailApi;
import elmemex.com.wp.api.DrillTaskInfoApi;
import elmemex.com.wp.bean.DrillTaskInfoBean;
import elmemex.com.wp.bean.MyDetailBean;
import elmemex.com.wp.bean.TeamBean;
import elmemex.com.wp.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKDETAIL;
import static elmemex.com.wp.api.netcode.RequestCode.GETDRILLTASKINFO;

public class WpEndDrillActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_wpend_title)
    TextView tv_wpend_title;
    @BindView(R.id.iv_wp_media)
    ImageView iv_wp_media;
    @BindView(R.id.tv_wpcreat_time)
    TextView tv_wpcreat_time;
    @BindView(R.id.rl_wpscore_bg)
    ImageView rl_wpscore_bg;
    @BindView(R.id.tv_wpred_score)
    TextView tv_wpred_score;
    @BindView(R.id.tv_wpblue_score)
    TextView tv_wpblue_score;
    @BindView(R.id.drill_end_number)
    TextView drill_end_number;
    @BindView(R.id.iv_stars_1)
    ImageView iv_stars_1;
    @BindView(R.id.iv_stars_2)
    ImageView iv_stars_2;
    @BindView(R.id.iv_stars_3)
    ImageView iv_stars_3;
    @BindView(R.id.tv_end2)
    TextView tv_end2;
    @BindView(R.id.tv_end4)
    TextView tv_end4;
    @BindView(R.id.tv_end6)
    TextView tv_end6;
    @BindView(R.id.iv_wpend_back)
    ImageView iv_wpend_back;
    @BindView(R.id.rl_wpend_team)
    LinearLayout rl_wpend_team;
    @BindView(R.id.ll_score_bg)
    LinearLayout ll_score_bg;

    private String startTime, startTitle;
    private int id, typeId, taskOrder, teamOrder;
    /**
     * redwol and bluewol hold the aTeam (red) and bTeam (blue) scores from the detail reply; the
     * info reply compares them later. pScore is the user's own score and also sets the stars.
     */
    private double redwol, bluewol, pScore;
    private String exceedTeam;

    private MyDetailBean myDetailBean = new MyDetailBean();
    private DrillTaskInfoBean drillInfo = new DrillTaskInfoBean();
    private TeamBean aTeam = new TeamBean(), bTeam = new TeamBean();

    /**
     * Views must be bound before initDate touches them, and the Intent extras must be read before
     * initDate and the detail request use them. Missing int extras fall back to 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.parseColor("#060257"), 0);
        setContentView(R.layout.activity_wp_end_drill);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        startTime = intent.getStringExtra("startTime");
        startTitle = intent.getStringExtra("startTitle");
        typeId = intent.getIntExtra("typeId", 0);
        Log.w("ct--", "wpend id == " + id + ", startTime == " + startTime + ", startTitle == " + startTitle + ", typeId == " + typeId);
        initDate();
        getDrillTaskDetail(id);

    }

    /**
     * typeId 1 or 2 picks the media icon; any other value leaves the icon unset. startTime must be
     * at least 16 characters, or substring throws; the display drops the first 5 characters and
     * keeps the next 11.
     */
    private void initDate() {
        tv_wpend_title.setText(startTitle);
        if (typeId == 1){
            iv_wp_media.setBackgroundResource(R.drawable.blue_weibo);
        }else if (typeId == 2){
            iv_wp_media.setBackgroundResource(R.drawable.blue_toutiao);
        }
        tv_wpcreat_time.setText((startTime).substring(5, 16));
        iv_wpend_back.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String data) {
        // requestCode holds whichever request was started last, so each branch is only reached
        // after the matching get method has set it.
        switch (requestCode) {
            // drill task detail
            case GETDRILLTASKDETAIL:
                Log.w("ct--", "drillwpend onSuccess GETDRILLTASKDETAIL data === " + data);
                try {
                    JSONObject returnData = new JSONObject(data);
                    // getJSONObject throws JSONException when returnData is missing; the catch
                    // then skips getDrillTaskList, so the info request never starts and the
                    // backgrounds stay unset.
                    JSONObject object = returnData.getJSONObject("returnData");
                    String aTeamS = object.optString("aTeam");
                    String bTeamS = object.optString("bTeam");
                    aTeam = JSON.parseObject(aTeamS, new TypeReference<TeamBean>() {
                    });
                    bTeam = JSON.parseObject(bTeamS, new TypeReference<TeamBean>() {
                    });
                    redwol = aTeam.getScore();
                    bluewol = bTeam.getScore();
                    tv_wpred_score.setText("" + redwol);
                    tv_wpblue_score.setText("" + bluewol);

                    myDetailBean = JSON.parseObject(object.optString("myDetail"), new TypeReference<MyDetailBean>() {
                    });
                    pScore = myDetailBean.getScore();
                    teamOrder = myDetailBean.getTeamOrder();
                    exceedTeam = myDetailBean.getExceedTeam();
                    taskOrder = myDetailBean.getTaskOrder();
                    Log.w("ct--", "wpend GETDRILLTASKDETAIL pScore == " + pScore + ", teamOrder == " + teamOrder + ", exceedTeam == " + exceedTeam +
                            ", taskOrder == " + taskOrder);
                    drill_end_number.setText("" + pScore);
                    tv_end2.setText("" + teamOrder);
                    tv_end4.setText("" + taskOrder);
                    // A team order of 0 hides the whole team-rank row instead of showing "0".
                    if (teamOrder == 0) {
                        rl_wpend_team.setVisibility(View.GONE);
                    }

                    tv_end6.setText(exceedTeam + "%");
                    setXing(pScore);
                    // Started only here, after redwol and bluewol are set, because the info branch
                    // needs both scores.
                    getDrillTaskList(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // drill task info: the user's team decides the result background
            case GETDRILLTASKINFO:
                Log.w("ct--", "drillwpend onSuccess GETDRILLTASKINFO data == " + data);
                try {
                    JSONObject returnData = new JSONObject(data);
                    String drillInfoS = returnData.optString("returnData");
                    DrillTaskInfoBean info = JSON.parseObject(drillInfoS, new TypeReference<DrillTaskInfoBean>() {
                    });
                    if (info == null) {
                        break;
                    }
                    drillInfo = info;

                    // userTeam 1 judges the result from the red side and 2 from the blue side; any
                    // other value leaves rl_wpscore_bg unchanged. Example: red 5.0, blue 3.0,
                    // userTeam 2 gives drill_fail_blue.
                    if (drillInfo.getUserTeam() == 1) {
                        if (redwol == bluewol) {
                            rl_wpscore_bg.setBackgroundResource(R.drawable.drill_draw);
                        } else if (redwol > bluewol) {
                            rl_wpscore_bg.setBackgroundResource(R.drawable.drill_win_red);
                        } else if (redwol < bluewol) {
                            rl_wpscore_bg.setBackgroundResource(R.drawable.drill_fail_red);
                        }

                    } else if (drillInfo.getUserTeam() == 2) {
                        if (redwol == bluewol) {
                            rl_wpscore_bg.setBackgroundResource(R.drawable.drill_draw);
                        } else if (redwol > bluewol) {
                            rl_wpscore_bg.setBackgroundResource(R.drawable.drill_fail_blue);
                        } else if (redwol < bluewol) {
                            rl_wpscore_bg.setBackgroundResource(R.drawable.drill_win_blue);
                        }
                    }
                    // Unlike the block above, this background is always set from the scores alone,
                    // whatever the user's team; red 5.0 against blue 3.0 gives score_win_red.
                    if (redwol > bluewol) {
                        ll_score_bg.setBackgroundResource(R.drawable.score_win_red);
                    }else if (redwol < bluewol){
                        ll_score_bg.setBackgroundResource(R.drawable.score_win_blue);
                    }else {
                        ll_score_bg.setBackgroundResource(R.drawable.score_draw);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The back image is the only view registered with this listener.
        switch (view.getId()) {
            case R.id.iv_wpend_back:
                finish();
                break;
        }
    }

    /**
     * Sets requestCode to 59 before starting, so onSuccess sends the reply to the task-info
     * branch. The request carries the app cookie as its header.
     */
    public void getDrillTaskList(int taskId) {
        requestCode = GETDRILLTASKINFO;
        DrillTaskInfoApi drillTaskInfoApi = new DrillTaskInfoApi();
        drillTaskInfoApi.setShowProgress(showProgress);
        drillTaskInfoApi.setHeader(app.getCookie());
        drillTaskInfoApi.setTaskId(taskId);
        pClass.startHttpRequest(this, drillTaskInfoApi);

    }

    /**
     * Sets requestCode to 65 so the reply reaches the detail branch; that branch then calls
     * getDrillTaskList.
     */
    public void getDrillTaskDetail(int taskId) {
        requestCode = GETDRILLTASKDETAIL;
        DrillTaskDetailApi drillTaskDetailApi = new DrillTaskDetailApi();
        drillTaskDetailApi.setShowProgress(showProgress);
        drillTaskDetailApi.setHeader(app.getCookie());
        drillTaskDetailApi.setTaskId(taskId);
        pClass.startHttpRequest(this, drillTaskDetailApi);
    }

    /**
     * Maps a score to three star images. A score of 3 or more lights all three, above 1 and below
     * 3 lights two, above 0 up to 1 lights one, and exactly 0 lights none. A negative score
     * matches no branch and leaves the images as they are. Example: 2.5 lights stars 1 and 2 and
     * sets star 3 to drill_stars_done.
     */
    private void setXing(double score) {
        if (score >= 3) {
            iv_stars_1.setBackgroundResource(R.drawable.drill_stars);
            iv_stars_2.setBackgroundResource(R.drawable.drill_stars);
            iv_stars_3.setBackgroundResource(R.drawable.drill_stars);
        } else if (score > 1 && score < 3) {
            iv_stars_1.setBackgroundResource(R.drawable.drill_stars);
            iv_stars_2.setBackgroundResource(R.drawable.drill_stars);
            iv_stars_3.setBackgroundResource(R.drawable.drill_stars_done);
        } else if (score > 0 && score <= 1) {
            iv_stars_1.setBackgroundResource(R.drawable.drill_stars);
            iv_stars_2.setBackgroundResource(R.drawable.drill_stars_done);
            iv_stars_3.setBackgroundResource(R.drawable.drill_stars_done);
        } else if (score == 0) {
            iv_stars_1.setBackgroundResource(R.drawable.drill_stars_done);
            iv_stars_2.setBackgroundResource(R.drawable.drill_stars_done);
            iv_stars_3.setBackgroundResource(R.drawable.drill_stars_done);
        }

    }

}
