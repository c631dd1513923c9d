/*
 * Lists attachments as a RecyclerView of tiles, with an upload tile kept as an empty MediaType at
 * the end of the list. Each file tile shows its name, a visible delete area, and either a
 * Glide-loaded image for jpg, png and jpeg names or a fixed icon for other extensions. Taps reach
 * the host through clickMedia for the upload tile, clickDeletListener for delete and
 * ClickItemListener for the tile itself. A tap on a file's frame previews images in a dialog and
 * shows a toast for every other type. The list passed in is held and changed in place, and
 * addAllAdapter appends the upload tile only below ten entries.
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

import com.blankj.utilcode.util.ToastUtils;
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

public class MyUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int SELECT_COMPANY = 0x0000002;
    private Context context;
    private List<MediaType> mediaTypeList;
    /**
     * Optional: with none set, a delete tap does nothing and no redraw happens.
     */
    clickDeletListener clickDeletListener;
    clickMedia clickMedia;

    /**
     * Called without a null check when a tile is tapped, so it must be set before rows can be
     * tapped.
     */
    ClickItemListener clickItemListener;
    AppData app;

    /**
     * The upload tile is appended to the caller's own list, which grows by one.
     */
    public MyUploadAdapter(Context context, List<MediaType> mediaTypeList, AppData app) {
        this.context = context;
        this.mediaTypeList = mediaTypeList;
        this.mediaTypeList.add(new MediaType());
        this.app=app;
    }


    /**
     * 移除末尾空的添加项
     */
    public void clearList() {
        // Needs at least one entry, as get(size() - 1) throws IndexOutOfBoundsException on an
        // empty list. It drops the last entry only when StringUtil.isNull holds for both its name
        // and its file path. No notify is sent, so the rows on screen stay as they were.
        MediaType mediaType = mediaTypeList.get(mediaTypeList.size() - 1);
        if (StringUtil.isNull(mediaType.getName()) && StringUtil.isNull(mediaType.getFilePath())) {
            mediaTypeList.remove(mediaType);
        }


    }

    /**
     * Resets the list to a single upload tile.
     */
    public void clearAllist() {
        mediaTypeList.clear();
        mediaTypeList.add(new MediaType());
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list and adds the upload tile only below ten entries: nine files give
     * ten rows, while ten files give ten rows and no upload tile.
     */
    public void addAllAdapter(List<MediaType> mediaTypeList) {
        this.mediaTypeList = mediaTypeList;
        if(mediaTypeList.size()<10){
        this.mediaTypeList.add(new MediaType());}
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.uploaditem, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        Glide.with(context).clear(myHolder.imgupload);


        String name=mediaTypeList.get(position).getName();

        if(!StringUtil.isNull(name)){
            // The extension is the text after the last dot, so "a.b.mp4" gives "mp4"; a name
            // without a dot is used whole and gets the generic icon. The image match ignores
            // case, so "PHOTO.PNG" counts as an image.
            String filetype=name.substring(name.lastIndexOf(".")+1,name.length());
            if(filetype.equalsIgnoreCase("jpg")||filetype.equalsIgnoreCase("png")||filetype.equalsIgnoreCase("jpeg")) {
                Glide.with(context)
                        .load(new GlideUrl(GlobalValue.NomalFilePath()+mediaTypeList.get(position).getImg(),new LazyHeaders.Builder()
                                .addHeader("Cookie",app.getCookie())
                                .build()))
                        .into(myHolder.imgupload);
            }else if(filetype.equals("doc")||filetype.equals("docx")){
               // Non-image types get a fixed icon; mp4 and 3gp share the generic icon with unknown
               // types.
               myHolder.imgupload.setImageResource(R.mipmap.word);
            }else if(filetype.equals("xls")||filetype.equals("xlsx")){
                myHolder.imgupload.setImageResource(R.mipmap.excl);
            }else if(filetype.equals("pdf")){
                myHolder.imgupload.setImageResource(R.mipmap.pdf);
            }else if(filetype.equals("mp4")||filetype.equals("3gp")){
                myHolder.imgupload.setImageResource(R.mipmap.any);
            } else {
                myHolder.imgupload.setImageResource(R.mipmap.any);
            }


        }




        myHolder.layoutdel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickDeletListener != null) {
                    clickDeletListener.delete(view, position);
                    // The listener is left to remove the entry from the shared list; the adapter
                    // only redraws afterwards.
                    notifyDataSetChanged();
                }
            }
        });
        if (mediaTypeList.get(position).getName() != null) {

            myHolder.textname.setText(mediaTypeList.get(position).getName());

        }
        // Shown for every file tile, then hidden again just below for the upload tile.
        myHolder.layoutdel.setVisibility(View.VISIBLE);

        // The upload tile is the last row whose name is null, matching the empty MediaType that
        // the constructor, clearAllist and addAllAdapter append. It gets the upload icon and the
        // caption 上传附件.
        if (position == mediaTypeList.size()-1 && mediaTypeList.get(position).getName()==null) {
            myHolder.imgupload.setImageResource(R.mipmap.uploadimg);
            myHolder.layoutdel.setVisibility(View.GONE);
            myHolder.textname.setText("上传附件");
            myHolder.framelayoutadd.setClickable(true);
            myHolder.framelayoutadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickMedia != null) {
                        clickMedia.clickMedia(view, position);
                    }
                }
            });
        } else {
            // File tiles open a preview on tap: images load into a dialog with the same URL and
            // cookie as the tile, and every other extension only shows a toast saying online
            // preview is not supported.
            myHolder.framelayoutadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is read again at tap time and split by the same extension rules
                    // used when binding.
                    String name=mediaTypeList.get(position).getName();
                    if(!StringUtil.isNull(name)){
                        String filetype=name.substring(name.lastIndexOf(".")+1,name.length());
                        if(filetype.equalsIgnoreCase("jpg")||filetype.equalsIgnoreCase("png")||filetype.equalsIgnoreCase("jpeg")) {

                            QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(context);
                            builder.setLayout(R.layout.drawablehelper_createfromview);
                            QMUIDialog mDialog = builder.setTitle("")
                                    .create();
                            ImageView dialog_iv=  mDialog.findViewById(R.id.createFromViewDisplay);

                            Glide.with(context)
                                    .load(new GlideUrl(GlobalValue.NomalFilePath()+mediaTypeList.get(position).getImg(),new LazyHeaders.Builder()
                                            .addHeader("Cookie",app.getCookie())
                                            .build()))
                                    .into(dialog_iv);
                            mDialog.show();

                        }else if(filetype.equals("doc")||filetype.equals("docx")){

                            ToastUtils.showShort("不支持当前格式在线预览");
                        }else if(filetype.equals("xls")||filetype.equals("xlsx")){

                            ToastUtils.showShort("不支持当前格式在线预览");
                        }else if(filetype.equals("pdf")){

                            ToastUtils.showShort("不支持当前格式在线预览");
                        }else if(filetype.equals("mp4")||filetype.equals("3gp")){

                            ToastUtils.showShort("不支持当前格式在线预览");
                        } else {
                            ToastUtils.showShort("不支持当前格式在线预览");
                        }


                    }


                }
            });

        }


        myHolder.layoutitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItemListener.clickItem(mediaTypeList.get(position), position);

            }
        });


    }


    public void setClickDeletListener(clickDeletListener clickDeletListener
    ) {
        this.clickDeletListener = clickDeletListener;
    }

    public void setClickMeidaListener(clickMedia clickMedia) {
        this.clickMedia = clickMedia;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


    @Override
    public int getItemCount() {
        // Includes the upload tile, so three files plus the tile give 4.
        return mediaTypeList.size(); //返回用户选中的图片
    }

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

    public interface clickDeletListener {
        void delete(View view, int postion);
    }

    public interface clickMedia {
        void clickMedia(View view, int postion);
    }


}
