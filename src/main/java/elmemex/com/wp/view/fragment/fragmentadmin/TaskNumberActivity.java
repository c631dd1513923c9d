/*
 * Lets the user pick a minimum word count for a task and hands it back to the screen that started
 * this one. onCreate places the option list inside a shared page layout and binds its six option
 * rows. A tap on a row goes through onViewClicked to jump, which stores the count in the shared
 * intent, sets result code 5 and finishes. The custom row instead opens a numeric dialog, whose
 * confirm button checks the typed value before calling jump.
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

public class TaskNumberActivity extends BaseActivity {
    /**
     * Carries the result back; it starts empty and only ever receives the "tasknumber" extra in
     * jump.
     */
    Intent intent = new Intent();
    /**
     * Passed to create() so the custom-count dialog is built with this style.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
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
    private View view;
    private LinearLayout llMinenfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // The outer layout's ll_minenfo container is handed to initTopBar with the title, then
         // receives the option list, so the list sits inside that shared page.
         view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("最少字数要求",true,this,llMinenfo);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_task_number, null);
        llMinenfo.addView(inflate);
        setContentView(view);
        getIntent();

        // Bound against the inflated option list rather than the window, so the row ids are looked
        // up inside activity_task_number.
        ButterKnife.bind(this,inflate);
    }

    @OnClick({R.id.layoutone, R.id.layouttwo, R.id.layoutthree, R.id.layoutfive, R.id.layoutten, R.id.layoutdiy})
    public void onViewClicked(View view) {
        // Fixed mapping: layoutone returns 999, layouttwo 5, layoutthree 10, layoutfive 20 and
        // layoutten 50. layoutdiy returns nothing here and defers to the dialog.
        switch (view.getId()) {
            case R.id.layoutone:
                jump(intent, 999);
                break;
            case R.id.layouttwo:
                jump(intent, 5);
                break;
            case R.id.layoutthree:
                jump(intent, 10);
                break;
            case R.id.layoutfive:
                jump(intent, 20);
                break;
            case R.id.layoutten:
                jump(intent, 50);
                break;
            case R.id.layoutdiy:
                showEditTextDialog();
                break;
        }
    }

    // Returns the chosen word count to the caller and closes this screen
    public void jump(Intent intent, int i) {
        intent.putExtra("tasknumber", i);
        // The result code is 5, not RESULT_OK, so the caller must check for 5 before reading the
        // "tasknumber" extra.
        setResult(5, intent);
        finish();
    }

    private void showEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("最小字数要求")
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
                        // Empty input shows a prompt and leaves the dialog open for another try.
                        // Any other input closes the dialog after the checks below, whether or not
                        // a value was returned.
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            try {
                                Log.w("ct--", "showEditTextDialog text== " + text);
                                // A value of 0 is refused, and so is anything above 100;
                                // other values are returned. For example, typing 30 gives
                                // jump(intent, 30) and the activity finishes. After a refusal only
                                // a toast shows and no result is set.
                                if (Integer.parseInt(text.toString()) == 0){
                                    Log.w("ct--", "showEditTextDialog text111 == " + text);
                                    Toast.makeText(TaskNumberActivity.this, "字数要求不能为0", Toast.LENGTH_SHORT).show();
                                }else if (Integer.parseInt(text.toString()) > 100){
                                    Log.w("ct--", "showEditTextDialog text222 == " + text);
                                    Toast.makeText(TaskNumberActivity.this, "字数要求不能超过100!", Toast.LENGTH_SHORT).show();
                                }else {
                                    Log.w("ct--", "showEditTextDialog text333 == " + text);
                                    jump(intent, Integer.parseInt(text.toString()));
                                }
                            } catch (Exception e) {
                                // A value that Integer.parseInt cannot read, such as one beyond
                                // int range, lands here. The trace is printed, a toast shows and the
                                // dialog still closes with no result.
                                e.printStackTrace();
                                Toast.makeText(TaskNumberActivity.this, "字数要求不能超过100!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TaskNumberActivity.this, "请输入字数要求", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }
}
