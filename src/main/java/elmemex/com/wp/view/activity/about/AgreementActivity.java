/*
 * Shows the software usage agreement. The text is part of the layout; the back row closes the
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

public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_agreement_back)
    LinearLayout ll_agreement_back;//返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        ll_agreement_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_agreement_back) {
            finish();
        }
    }
}
