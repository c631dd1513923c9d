/*
 * Shows a list of upload attachments in a RecyclerView and keeps one blank MediaType at the end of
 * the list as an add tile. Each row picks an icon from the extension of its name, and image files
 * are loaded over HTTP with the app's cookie. The trailing nameless row becomes the add tile,
 * which reports taps to clickMedia; at index 5 or later that tile is hidden instead, so at most
 * five files can be added. Delete taps go to clickDeletListener and then redraw every row, and
 * tapping a normal row opens a dialog showing the full image. clearList strips the placeholder,
 * while clearAllist and addAllAdapter put it back.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.List;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemListener;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.bean.MediaType;

public class MyUploadAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list, shared by reference with whoever passed it in. While the add tile should show,
     * its last entry is expected to be the blank placeholder.
     */
    private List<MediaType> mediaTypeList;
    clickDeletListener clickDeletListener;
    clickMedia clickMedia;
    ClickItemListener clickItemListener;
    public static final int SELECT_COMPANY = 2;
    /**
     * Supplies the value sent as the Cookie header with every image request made by this adapter.
     */
    AppData app;

    /**
     * Appends the placeholder straight into the caller's list, so the caller also sees one extra
     * blank entry. No size cap applies here: given five files, the placeholder lands at index 5
     * and is hidden when bound.
     */
    public MyUploadAdapter1(Context context, List<MediaType> mediaTypeList, AppData appData) {
        this.context = context;
        this.mediaTypeList = mediaTypeList;
        this.mediaTypeList.add(new MediaType());
        this.app=appData;
    }

    /**
     * Removes the last entry only when both its name and its file path are blank by
     * StringUtil.isNull. That drops the placeholder but keeps a real file that sits last. It does
     * not notify the adapter, so the caller must refresh if the view should change. The list must
     * not be empty, because get(size - 1) is read first.
     */
    public void clearList() {
        MediaType mediaType = mediaTypeList.get(mediaTypeList.size() - 1);
        if (StringUtil.isNull(mediaType.getName()) && StringUtil.isNull(mediaType.getFilePath())) {
            mediaTypeList.remove(mediaType);
        }
    }

    /**
     * Resets the list to just the placeholder, so the view shows a lone add tile.
     */
    public void clearAllist() {
        mediaTypeList.clear();
        mediaTypeList.add(new MediaType());
        notifyDataSetChanged();
    }

    /**
     * Swaps in the given list by reference and adds a placeholder only when there are fewer than
     * five entries. With 3 files the list becomes 4 long and the add tile sits at index 3. With 5
     * files no placeholder is added and every row is a file.
     */
    public void addAllAdapter(List<MediaType> mediaTypeList) {
        this.mediaTypeList = mediaTypeList;
        if (mediaTypeList.size() < 5 ) {
            this.mediaTypeList.add(new MediaType());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.uploaditem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        // The name decides the icon. A null or blank name sets no new icon, unless the placeholder
        // branch below sets one.
        Glide.with(context).clear(myHolder.imgupload);
        String Name = mediaTypeList.get(position).getName();
        if (!StringUtil.isNull(Name)) {
            // Takes the text after the last dot, so "report.final.pdf" gives "pdf". With no dot,
            // lastIndexOf returns -1, which becomes index 0, so the whole name is used. The image
            // check below ignores case; the others are case-sensitive, so "PDF" falls through to
            // the generic icon.
            String mName = Name.substring(Name.lastIndexOf(".") + 1, Name.length());
            if (mName.equalsIgnoreCase("jpg") || mName.equalsIgnoreCase("png") || mName.equalsIgnoreCase("jpeg")) {
                // The image URL is the NomalFilePath() prefix plus the entry's img value, and the
                // app cookie is attached as a header.
                Glide.with(context).load(new GlideUrl(GlobalValue.NomalFilePath() + mediaTypeList.get(position).getImg(), new LazyHeaders.Builder()
                        .addHeader("Cookie", app.getCookie())
                        .build())).into(myHolder.imgupload);
            } else if (mName.equals("doc") || mName.equals("docx")) {
                myHolder.imgupload.setImageResource(R.mipmap.word);
            } else if (mName.equals("xls") || mName.equals("xlsx")) {
                myHolder.imgupload.setImageResource(R.mipmap.excl);
            } else if (mName.equals("pdf")) {
                myHolder.imgupload.setImageResource(R.mipmap.pdf);
            } else if (mName.equals("mp4") || mName.equals("3gp")) {
                myHolder.imgupload.setImageResource(R.mipmap.any);
            } else {
                myHolder.imgupload.setImageResource(R.mipmap.any);
            }
        }
        // The click handler keeps the position this row had at bind time. After a delete,
        // notifyDataSetChanged rebinds every row so the remaining rows pick up their new
        // positions. If no delete listener is set, the tap does nothing.
        myHolder.layoutdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickDeletListener != null) {
                    clickDeletListener.delete(view, position);
                    notifyDataSetChanged();
                }
            }
        });
        if (mediaTypeList.get(position).getName() != null) {
            myHolder.textname.setText(mediaTypeList.get(position).getName());
        }
        // Made visible again on every bind, because holders are recycled and the placeholder
        // branch hides them.
        myHolder.layoutdel.setVisibility(View.VISIBLE);
        myHolder.layoutitem.setVisibility(View.VISIBLE);
        // The trailing unnamed item is the "add attachment" placeholder
        if (position == mediaTypeList.size() - 1 && mediaTypeList.get(position).getName() == null) {
            // When the placeholder would be the sixth row (index 5 or more), the whole item is
            // hidden instead of offering another upload.
            if (position >= 5) {
                myHolder.layoutitem.setVisibility(View.GONE);
            } else {
                myHolder.imgupload.setImageResource(R.mipmap.uploadimg);
                myHolder.layoutdel.setVisibility(View.GONE);
                myHolder.textname.setText("上传附件");
                // Only the add tile reports clicks to clickMedia. The position it passes is size -
                // 1, which equals the number of real entries before it.
                myHolder.framelayoutadd.setClickable(true);
                myHolder.framelayoutadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickMedia != null) {
                            clickMedia.clickMedia(view, position);
                        }
                    }
                });
            }
        } else {
            // Any other row, including a last row that has a name, opens a dialog with an empty
            // title. The dialog loads the same image URL and cookie header into its
            // createFromViewDisplay view.
            myHolder.framelayoutadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView imageview = null;
                    QMUIDialog.CustomDialogBuilder customDialogBuilder = new QMUIDialog.CustomDialogBuilder(context);
                    customDialogBuilder.setLayout(R.layout.drawablehelper_createfromview);
                    QMUIDialog qmuiDialog = customDialogBuilder.setTitle("").create();
                    imageview = (ImageView) qmuiDialog.findViewById(R.id.createFromViewDisplay);
                    Glide.with(context).load(new GlideUrl(GlobalValue.NomalFilePath() + mediaTypeList.get(position).getImg(), new LazyHeaders.Builder()
                            .addHeader("Cookie", app.getCookie())
                            .build())).into(imageview);
                    qmuiDialog.show();
                }
            });
        }
    }

    /**
     * Each listener is a plain field and may stay null, in which case the matching tap does
     * nothing.
     */
    public void setClickDeletListener(MyUploadAdapter1.clickDeletListener clickDeletListener) {
        this.clickDeletListener = clickDeletListener;
    }

    public void setClickMeidaListener(MyUploadAdapter1.clickMedia clickMedia) {
        this.clickMedia = clickMedia;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    @Override
    public int getItemCount() {
        // The placeholder is counted too, so a list with no files still shows one row.
        return mediaTypeList.size();
    }

    public interface clickDeletListener {
        void delete(View view, int position);
    }

    public interface clickMedia {
        void clickMedia(View view, int position);
    }

    /**
     * Holds the row views. ButterKnife fills the annotated fields from the inflated uploaditem
     * view in the constructor, so every id listed must exist in that layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgupload)
        ImageView imgupload;
        @BindView(R.id.layoutdel)
        LinearLayout layoutdel;
        @BindView(R.id.textname)
        TextView textname;
        @BindView(R.id.framelayoutadd)
        FrameLayout framelayoutadd;
        @BindView(R.id.layoutitem)
        LinearLayout layoutitem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
