/*
 * Hosts one screen chosen by an integer "key" extra. Most keys put a fragment into the show_layout
 * container, while keys 3 and 4 launch another activity instead. onCreate binds views, registers
 * this activity with app, then passes the key to the int overload of showFragment, which calls the
 * Fragment overload to run the transaction.
 */
package elmemex.com.wp.view.activity.acy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.view.activity.shopping.ShoppingListFragment;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.fragment.PerCenterFragment;
import elmemex.com.wp.view.fragment.TaskManagerFragment;
import elmemex.com.wp.view.fragment.TaskPushFragment;
import elmemex.com.wp.view.fragment.UseLinkAdressFragment;
import elmemex.com.wp.view.fragment.ZmTaskFragment;

public class ShowActivity extends BaseActivity {

    @BindView(R.id.show_layout)
    LinearLayout showLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        ButterKnife.bind(this);
        try {
            // Registration with app happens before dispatch. Any exception here or during dispatch
            // is only printed, and the container stays empty.
            app.addAcy(this);
            app.addAcyChange(this);
            // A missing extra gives 0, which matches no case, so nothing is shown.
            if (savedInstanceState == null) {
                showFragment(getIntent().getIntExtra("key", 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case catches its own exception, so a failure in one newInstance call only prints a
     * stack trace. Keys outside 1 to 8 pass through the switch with no effect.
     */
    private void showFragment(int key) {
        switch (key) {
            case 1://任务管理
                try {
                    showFragment(TaskManagerFragment.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2://任务上传
                try {
                    showFragment(TaskPushFragment.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3://评论
                try {
                    // For keys 3 and 4 this activity stays open beneath the started activity, with
                    // an empty container.
                    startActivity(new Intent(this, CommentActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4://统计
                try {
                    startActivity(new Intent(this, StatisticsActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5://常用链接
                try {
                    showFragment(UseLinkAdressFragment.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6://个人中心
                try {
                    showFragment(PerCenterFragment.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    showFragment(ZmTaskFragment.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8://购物清单
                try {
                    showFragment(ShoppingListFragment.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adds the fragment to show_layout when the manager does not hold it yet, and otherwise only
     * makes it visible again. Both paths call commit, which schedules the change rather than
     * applying it at once.
     */
    private void showFragment(Fragment fragment) {
        try {
            FragmentManager fManager = getSupportFragmentManager();
            FragmentTransaction fTransaction = fManager.beginTransaction();
            if (!fragment.isAdded()) { // 如果未被添加，则添加到Fragment管理器中
                fTransaction.add(R.id.show_layout, fragment)
                        .show(fragment).commit();
            } else {
                fTransaction.show(fragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
