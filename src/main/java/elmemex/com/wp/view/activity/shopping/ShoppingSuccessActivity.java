/*
 * Shows the screen reached after a purchase. onCreate reads an order id and a user id from the
 * launching intent and makes two text views click targets handled by onClick. The detail action
 * passes both ids unchanged to ExchangeDetailsActivity under the same extra keys and then closes
 * this screen. The home action only closes it, so this screen never stays on the back stack after
 * either action.
 */
package elmemex.com.wp.view.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.view.base.BaseActivity;

public class ShoppingSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_shopsuccess_detail)
    TextView tv_shopsuccess_detail;
    @BindView(R.id.tv_shopsuccess_home)
    TextView tv_shopsuccess_home;
    private String orderId;
    private String paramUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_success);
        // Binding has to come after setContentView, because the views it looks up exist only once
        // the layout is inflated; without it the listener calls below would hit null fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Either extra is null if the caller did not put it; the value is forwarded as is either
        // way.
        orderId = intent.getStringExtra("orderId");
        paramUserId = intent.getStringExtra("userId");
        tv_shopsuccess_detail.setOnClickListener(this);
        tv_shopsuccess_home.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shopsuccess_detail:           //兑换详情
                Intent intent = new Intent(ShoppingSuccessActivity.this, ExchangeDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("userId", paramUserId);
                startActivity(intent);
                // Finishing right after startActivity means Back from the detail screen skips this
                // page.
                finish();
                break;
            case R.id.tv_shopsuccess_home:            //返回首页
                finish();
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        try {
            FragmentTransaction mTansaction = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                mTansaction.add(R.id.show_layout, fragment).show(fragment).commit();
            } else {
                mTansaction.show(fragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
