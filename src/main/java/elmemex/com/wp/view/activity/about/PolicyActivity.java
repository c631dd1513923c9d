/*
 * Shows the privacy policy. The text is part of the layout; the back row closes the
 * screen.
 */
package elmemex.com.wp.view.activity.about;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.view.base.BaseActivity;

public class PolicyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_policy_back)
    LinearLayout ll_policy_back;//返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
        ll_policy_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_policy_back) {
            finish();
        }
    }
}
