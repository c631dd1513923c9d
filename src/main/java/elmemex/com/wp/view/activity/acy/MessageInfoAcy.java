/*
 * Shows one announcement from the list in MineMsgAcy: its title, time and full content, taken from
 * the MessageBean.Result passed in the "messageinfo" extra.
 */
package elmemex.com.wp.view.activity.acy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import elmemex.com.wp.R;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.MessageBean;

public class MessageInfoAcy extends BaseActivity {

    private LinearLayout llMinenfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same shell as MineMsgAcy: the top bar goes into ll_minenfo and the message view is added
        // below it.
        View view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetailmsg, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("公告详情", true, this, llMinenfo);
        View info = LayoutInflater.from(this).inflate(R.layout.item_message, null);
        llMinenfo.addView(info);
        setContentView(view);
        MessageBean.Result message = (MessageBean.Result) getIntent().getSerializableExtra("messageinfo");
        if (message != null) {
            ((TextView) info.findViewById(R.id.txttitle)).setText(message.getTitle());
            ((TextView) info.findViewById(R.id.txttime)).setText(DateHelper.dateFormat(message.getCreateTime()));
            ((TextView) info.findViewById(R.id.txtcontent)).setText(message.getContent());
        }
    }
}
