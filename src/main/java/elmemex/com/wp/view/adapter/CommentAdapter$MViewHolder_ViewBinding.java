/*
 * Fills each view field of a CommentAdapter.MViewHolder by looking up its id in the row view, and
 * later clears those fields. The constructor does all the lookups at once, and unbind reverses
 * them exactly once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

/**
 * @ClassName: CommentAdapter$MViewHolder_ViewBinding
 */
public class CommentAdapter$MViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being bound. It is set to null by unbind, which marks the bindings as
     * cleared.
     */
    private CommentAdapter.MViewHolder target;

    public CommentAdapter$MViewHolder_ViewBinding(CommentAdapter.MViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not the expected class. The string
        // argument names the field in that error.
        target.texttitle = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'texttitle'", TextView.class);
        target.textscore = Utils.findRequiredViewAsType(source, R.id.textscore, "field 'textscore'", TextView.class);
        target.texttag = Utils.findRequiredViewAsType(source, R.id.texttag, "field 'texttag'", TextView.class);
        target.textdate = Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textdate'", TextView.class);
        target.imgdelete = Utils.findRequiredViewAsType(source, R.id.imgdelete, "field 'imgdelete'", ImageView.class);
        target.dellayout = Utils.findRequiredViewAsType(source, R.id.dellayout, "field 'dellayout'", RelativeLayout.class);
        target.layoutclick = Utils.findRequiredViewAsType(source, R.id.layoutclick, "field 'layoutclick'", LinearLayout.class);
        target.imgstate = Utils.findRequiredViewAsType(source, R.id.imgstate, "field 'imgstate'", ImageView.class);
        target.zannum = Utils.findRequiredViewAsType(source, R.id.zannum, "field 'zannum'", TextView.class);
        target.zshinum = Utils.findRequiredViewAsType(source, R.id.zshinum, "field 'zshinum'", TextView.class);
        target.layoutfg = Utils.findRequiredViewAsType(source, R.id.layoutfg, "field 'layoutfg'", LinearLayout.class);
        target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
        target.layoutzpz = Utils.findRequiredViewAsType(source, R.id.layoutzpz, "field 'layoutzpz'", LinearLayout.class);
        target.textzpztitle = Utils.findRequiredViewAsType(source, R.id.textzpztitle, "field 'textzpztitle'", TextView.class);
        target.zshinumzpz = Utils.findRequiredViewAsType(source, R.id.zshinumzpz, "field 'zshinumzpz'", TextView.class);
        target.edit1layout = Utils.findRequiredViewAsType(source, R.id.edit1layout, "field 'edit1layout'", RelativeLayout.class);
        target.imgedit = Utils.findRequiredViewAsType(source, R.id.imgedit, "field 'imgedit'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommentAdapter.MViewHolder target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder is copied to a local before the field is cleared, so the nulling below still
        // reaches it.
        this.target = null;

        // Every view reference is dropped, so the holder no longer keeps the row's views
        // reachable.
        target.texttitle = null;
        target.textscore = null;
        target.texttag = null;
        target.textdate = null;
        target.imgdelete = null;
        target.dellayout = null;
        target.layoutclick = null;
        target.imgstate = null;
        target.zannum = null;
        target.zshinum = null;
        target.layoutfg = null;
        target.uploadrecyle = null;
        target.layoutzpz = null;
        target.textzpztitle = null;
        target.zshinumzpz = null;
        target.edit1layout = null;
        target.imgedit = null;
    }
}
