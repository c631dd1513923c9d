/*
 * Lets the user pick a reward score for a task and returns it to the calling activity. onCreate
 * builds the shared top-bar shell from acy_taskdetail, adds the task_score layout into its
 * ll_minenfo container, and binds the six option views with ButterKnife. onViewClicked then maps
 * each preset view to a fixed number, or opens a numeric input dialog for a custom one. Every
 * accepted value goes through jump, which stores it under "taskscore" in the shared intent field,
 * sets result code 0 and finishes.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import elmemex.com.wp.R;
import elmemex.com.wp.view.base.BaseActivity;

/**
 * ToDo :设置积分                                                            <br>
 */
public class TaskScoreAcy extends BaseActivity {

    @BindView(R.id.layoutone)
    RelativeLayout layoutone;
    @BindView(R.id.layouttwo)
    RelativeLayout layouttwo;
    @BindView(R.id.layoutthree)
    RelativeLayout layoutthree;
    @BindView(R.id.layoutfive)
    RelativeLayout layoutfive;
    @BindView(R.id.layoutten)
    RelativeLayout layoutten;
    @BindView(R.id.layoutdiy)
    RelativeLayout layoutdiy;
    private LinearLayout llMinenfo;
    private View view;

    /**
     * One intent is reused to carry the result on every path. The activity finishes right after
     * the first accepted value, so it holds at most one "taskscore" extra.
     */
    Intent intent = new Intent();
    /**
     * Style applied when the custom-input dialog is created.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer layout is inflated by hand instead of passed to setContentView by id. That way
        // the task_score content can be added into ll_minenfo and the top bar set up before the
        // view is shown.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        this.initTopBar("设置奖励", true, this, llMinenfo);
        View inflate = LayoutInflater.from(this).inflate(R.layout.task_score, null);
        llMinenfo.addView(inflate);
        setContentView(view);
        getIntent();
        // Binding targets inflate, not the activity window, because the annotated views live in
        // the added task_score layout.
        ButterKnife.bind(this, inflate);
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

    /**
     * Preset values by view are layoutone 1, layouttwo 3, layoutthree 5, layoutfive 10 and
     * layoutten 20. The number passed to jump is the score, whatever the view is named. layoutdiy
     * returns nothing here and defers to the dialog.
     */
    @OnClick({R.id.layoutone, R.id.layouttwo, R.id.layoutthree, R.id.layoutfive, R.id.layoutten, R.id.layoutdiy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutone:
                jump(intent, 1);
                break;
            case R.id.layouttwo:
                jump(intent, 3);

                break;
            case R.id.layoutthree:
                jump(intent, 5);
                break;
            case R.id.layoutfive:
                jump(intent, 10);
                break;
            case R.id.layoutten:
                jump(intent, 20);
                break;
            case R.id.layoutdiy:
                showEditTextDialog();
                break;
        }
    }

    /**
     * Ends the activity with the chosen score, readable by the caller as int extra "taskscore"
     * with result code 0.
     */
    public void jump(Intent intent, int code) {
        intent.putExtra("taskscore",code);
        setResult(0, intent);
        finish();
    }

    /**
     * Custom score input, limited to the number keyboard; Cancel only closes the dialog.
     */
    private void showEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("自定义奖励")
                .setPlaceholder("请输入")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        CharSequence text = builder.getEditText().getText();
                        // Empty input keeps the dialog open and shows a prompt. Non-empty input is
                        // checked in order: a value of zero is refused, then values above 999
                        // are refused. Anything else, for example "250", is parsed and returned
                        // through jump.
                        if (text != null && text.length() > 0) {
                            try {
                                Log.w("ct--","showEditTextDialog text== "+text);
                                if(Integer.parseInt(text.toString())==0){
                                    Toast.makeText(TaskScoreAcy.this, "奖励数不能为0", Toast.LENGTH_SHORT).show();
                                } else if(Integer.parseInt(text.toString())>999){
                                    Toast.makeText(TaskScoreAcy.this, "奖励数不能大于999", Toast.LENGTH_SHORT).show();
                                }else {
                                    jump(intent, Integer.parseInt(text.toString()));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(TaskScoreAcy.this, "奖励数不能大于999", Toast.LENGTH_SHORT).show();
                            }
                            // The dialog closes after any non-empty input, including refused
                            // values, so the user must reopen it to try again.
                            dialog.dismiss();
                        }else {
                            Toast.makeText(TaskScoreAcy.this, "请输入奖励数", Toast.LENGTH_SHORT).show();
                        }


                    }
                })
                .create(mCurrentDialogStyle).show();
    }
}
