/*
 * Shows the about screen with the installed app's version and links to the usage agreement and
 * privacy policy screens. The activity itself is the single click listener for all three rows and
 * branches on the tapped view's id.
 */
package elmemex.com.wp.view.activity.about;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elmemex.com.wp.R;
import elmemex.com.wp.view.base.BaseActivity;

public class AboutSystemActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ll_about_back)
    LinearLayout ll_about_back;//返回
    @BindView(R.id.tv_about_version)
    TextView tv_about_version;//版本号
    @BindView(R.id.ll_about_agreement)
    LinearLayout ll_about_agreement;//软件使用协议
    @BindView(R.id.ll_about_policy)
    LinearLayout ll_about_policy;//隐私政策

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_system);
        // Must come after setContentView, because binding looks up ids in the inflated layout.
        ButterKnife.bind(this);

        ll_about_back.setOnClickListener(this);
        ll_about_agreement.setOnClickListener(this);
        ll_about_policy.setOnClickListener(this);
        // For example, a versionName of 1.2 gives "V1.2-41365566". If the package lookup throws,
        // the label keeps its layout text.
        try {
            tv_about_version.setText("V"+ getVersionName()+"-41365566");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.ll_about_back:
                finish();
                break;
            case R.id.ll_about_agreement:
                // Uses a new screen on top of this one, so going back from it returns to the about
                // screen.
                startActivity(new Intent(AboutSystemActivity.this, AgreementActivity.class));
                break;
            case R.id.ll_about_policy:
                startActivity(new Intent(AboutSystemActivity.this, PolicyActivity.class));
                break;
        }
    }

    /**
     * Reads versionName for this app's own package; a flags value of 0 requests no extra package
     * details.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }
}
