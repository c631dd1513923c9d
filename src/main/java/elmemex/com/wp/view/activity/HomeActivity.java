/*
 * Sets up the admin home screen. On creation it calls the app's finishAcy(), registers itself with
 * addAcy, marks the app as admin, stops the trace service and fills a bottom tab view with five
 * fragments. The stored username is copied into the app before the tabs are built, and
 * getIntent().getExtras() is read but its value is not used.
 */
package elmemex.com.wp.view.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ycl.tabview.library.TabView;
import com.ycl.tabview.library.TabViewChild;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.service.TraceServiceImpl;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.fragment.HomeFragment;
import elmemex.com.wp.view.fragment.fragmentadmin.AdminCenterFragment;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAdminManagerFragment;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskZmAdminManagerFragment;
import elmemex.com.wp.view.fragment.fragmentadmin.TasktgAdminManagerFragment;

public class HomeActivity extends BaseActivity{
    @BindView(R.id.tabView)
    TabView tabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // Runs before initData, so this activity is registered through addAcy only after
        // app.finishAcy() has been called.
        finishAcy();
        initData();

        TraceServiceImpl.stopService();

        intentEvent();
    }

    private void intentEvent() {
        getIntent().getExtras();
    }

    private void initData() {
        // Reads the "username" value saved in shared preferences and hands it to the app before
        // any tab fragment is created.
        app.setLoginName(SpUtil.getInstance(this).getStringSp("username"));
        List<TabViewChild> tabViewChildList = new ArrayList<>();
        TabViewChild tabViewChild01 = new TabViewChild(R.drawable.tab01_sel, R.drawable.tab01_unsel, "首页",
                HomeFragment.newInstance());
        TabViewChild tabViewChild02 = new TabViewChild(R.drawable.tab02_sel, R.drawable.tab02_unsel, "评论投稿",
                TaskAdminManagerFragment.newInstance());
        TabViewChild tabViewChild03 = new TabViewChild(R.drawable.tab03_sel, R.drawable.tab03_unsel, "指挥演练",
                TasktgAdminManagerFragment.newInstance());
        TabViewChild tabViewChild04 = new TabViewChild(R.drawable.tab04_sel, R.drawable.tab04_unsel, "特约投稿",
                TaskZmAdminManagerFragment.newInstance());
        TabViewChild tabViewChild05 = new TabViewChild(R.drawable.tab05_sel, R.drawable.tab05_unsel, "个人中心",
                AdminCenterFragment.newInstance());
        // The list order is 01, 02, 04, 03, 05, so 特约投稿 comes before 指挥演练 here despite the
        // variable numbering. Reordering tabs means changing these add calls, not the variable
        // names.
        tabViewChildList.add(tabViewChild01);
        tabViewChildList.add(tabViewChild02);
        tabViewChildList.add(tabViewChild04);
        tabViewChildList.add(tabViewChild03);
        tabViewChildList.add(tabViewChild05);
        tabView.setTabViewChild(tabViewChildList, getSupportFragmentManager());
    }

    private void finishAcy() {
        app.finishAcy();
        app.addAcy(this);
        app.setAdmin(true);
    }
}
