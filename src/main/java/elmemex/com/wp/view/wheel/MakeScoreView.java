/*
 * Compound view that pairs a numeric text field with minus and plus buttons, which step an integer
 * score. The int field scoreNum holds the value. setEditext seeds both the field and scoreNum, the
 * buttons change scoreNum by one and write it back to the field, and getEditValue returns the number
 * in the field, or scoreNum if the text is not a number. Only the two-argument constructor, the one used for XML inflation,
 * loads the layout and wires the buttons.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.util.StringUtil;

public class MakeScoreView extends LinearLayout {

    private EditText scoreEdit;
    private ImageView minusImage,plusImage;
    private String editxt;
    /**
     * Starts at 0. Only setEditext and the two buttons change it; typing in the field does not.
     */
    private int scoreNum = 0;

    public MakeScoreView(Context context) {
        super(context);
    }

    public MakeScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ///这里的的是自定义的布局文件
        LayoutInflater.from(context).inflate(R.layout.layoutmakescore, this, true);
        scoreEdit = (EditText) findViewById(R.id.edit1);
        minusImage = (ImageView) findViewById(R.id.image1);
        plusImage = (ImageView) findViewById(R.id.image2);

        setClick();

    }

    public MakeScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setClick(){
        minusImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    editxt = scoreEdit.getText().toString().trim();
                    // An empty field makes the button do nothing, and a field reading 0 stops the
                    // decrement. Otherwise the new value comes from the field: for example, field
                    // "3" becomes 2, and "2" is written back.
                    if (!StringUtil.isNull(editxt)) {
                        if (Integer.parseInt(editxt) == 0){
                            return;
                        }else {
                            scoreNum = Integer.parseInt(editxt) - 1;
                            scoreEdit.setText("" + scoreNum);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        plusImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    editxt = scoreEdit.getText().toString().trim();
                    if (!StringUtil.isNull(editxt)) {
                        // The increment has no upper bound and steps from the typed number.
                        scoreNum = Integer.parseInt(editxt) + 1;
                        scoreEdit.setText("" + scoreNum);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void setEditext(String name){
        try {
            scoreEdit.setText(name);
            // A non-numeric name still appears in the field. parseInt then throws, the exception
            // is caught, and scoreNum keeps its old value.
            scoreNum = Integer.parseInt(name);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getEditValue(){
        try {
            return Integer.parseInt(scoreEdit.getText().toString().trim());
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return scoreNum;
    }
}
