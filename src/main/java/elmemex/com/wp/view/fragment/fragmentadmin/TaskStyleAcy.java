/*
 * Shows a task-type picker and hands the choice back to the screen that opened it. It inflates an
 * outer layout and sets up its top bar, then nests the task_type layout inside the ll_minenfo
 * container. ButterKnife binds the two rows from that nested view. A tap on either row returns the
 * "tasktype" extra (1 or 2) with result code 0, then closes the activity.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import elmemex.com.wp.R;
import elmemex.com.wp.view.base.BaseActivity;

public class TaskStyleAcy extends BaseActivity {

    @BindView(R.id.layoutfagao)
    RelativeLayout layoutfagao;
    @BindView(R.id.layoutzpz)
    RelativeLayout layoutzpz;
    private View view;
    private LinearLayout llMinenfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer view is inflated by hand so the top bar and nested content can be set up
        // before setContentView.
        view = LayoutInflater.from(TaskStyleAcy.this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar("任务类型",true,TaskStyleAcy.this,llMinenfo);
        View viewLogin = LayoutInflater.from(this).inflate(R.layout.task_type, null);
        llMinenfo.addView(viewLogin);
        setContentView(view);
        getIntent();
        // Binding targets viewLogin rather than the window, since the two rows live in the nested
        // task_type layout; it must run after that layout is inflated.
        ButterKnife.bind(this,viewLogin);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

    }

    // Returns the chosen task type to the caller and closes the screen
    @OnClick({R.id.layoutfagao, R.id.layoutzpz})
    public void onViewClicked(View view) {
        Intent intent= new Intent();
        switch (view.getId()) {
            case R.id.layoutfagao:
                intent.putExtra("tasktype", 1);
                // Both choices use result code 0, so the caller can tell them apart only by the
                // extra's value.
                setResult(0, intent);
                finish();
                break;
            case R.id.layoutzpz:
                intent.putExtra("tasktype", 2);
                setResult(0, intent);
                finish();
                break;
        }
    }
}
