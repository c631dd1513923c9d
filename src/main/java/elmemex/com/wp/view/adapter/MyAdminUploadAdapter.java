/*
 * Lists attached files as a RecyclerView of tiles and keeps one empty MediaType at the end of the
 * list as an add tile. Images are loaded through Glide from a path under
 * GlobalValue.NomalFilePath(), sending the cookie from AppData; other types get a fixed icon
 * chosen by extension. The caller's list is held by reference and changed in place. The host
 * reacts through three callbacks: clickMedia for the add tile, clickDeletListener for deletion and
 * ClickItemListener for a tap on a tile. This variant hides the delete area on every row and
 * appends the add tile only while fewer than five entries are present.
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

public class MyAdminUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int SELECT_COMPANY = 0x0000002;
    private Context context;
    private List<MediaType> mediaTypeList;
    /**
     * Optional; the delete handler skips both the call and the refresh when it is null.
     */
    clickDeletListener clickDeletListener;
    clickMedia clickMedia;

    /**
     * Not null-checked when a tile is tapped, so setClickItemListener must be called before rows
     * can be tapped.
     */
    ClickItemListener clickItemListener;
    AppData app;

    /**
     * Appends the empty add tile to the very list passed in, so the caller's own list grows by one
     * entry.
     */
    public MyAdminUploadAdapter(Context context, List<MediaType> mediaTypeList,AppData appData) {
        this.context = context;
        this.mediaTypeList = mediaTypeList;
        this.mediaTypeList.add(new MediaType());
        this.app=appData;
    }


    /**
     * 移除末尾空的添加项
     */
    public void clearList() {
        // Expects a non-empty list: on an empty one size() - 1 is -1 and get throws
        // IndexOutOfBoundsException. Only the last entry is removed, and only when
        // StringUtil.isNull holds for both its name and its file path. No notify is sent, so the
        // rows on screen change only on the next refresh.
        MediaType mediaType = mediaTypeList.get(mediaTypeList.size() - 1);
        if (StringUtil.isNull(mediaType.getName()) && StringUtil.isNull(mediaType.getFilePath())) {
            mediaTypeList.remove(mediaType);
        }
    }

    /**
     * Leaves just the add tile, so the list holds exactly one entry afterwards.
     */
    public void clearAllist() {
        mediaTypeList.clear();
        mediaTypeList.add(new MediaType());
        notifyDataSetChanged();
    }

    /**
     * Adopts the given list as the backing list and appends the add tile only below five entries.
     * Four files end as five rows; five or more files get no add tile.
     */
    public void addAllAdapter(List<MediaType> mediaTypeList) {
        this.mediaTypeList = mediaTypeList;
        if(mediaTypeList.size()<5){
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
        String name=mediaTypeList.get(position).getName();

        if(!StringUtil.isNull(name)){
            // Takes the text after the last dot, so "plan.docx" gives "docx". With no dot,
            // lastIndexOf returns -1 and the whole name is used, which falls to the generic icon.
            // The image match ignores case, so "IMG.JPG" is shown as an image; the other matches
            // are case-sensitive.
            String filetype=name.substring(name.lastIndexOf(".")+1,name.length());
            myHolder.imgupload.setImageDrawable(null);
            if(filetype.equalsIgnoreCase("jpg")||filetype.equalsIgnoreCase("png")||filetype.equalsIgnoreCase("jpeg")) {

                // The image path comes from getImg rather than from the name, and the Cookie
                // header carries the value returned by app.getCookie().
                Glide.with(context)
                        .load(new GlideUrl(GlobalValue.NomalFilePath()+mediaTypeList.get(position).getImg(),new LazyHeaders.Builder()
                        .addHeader("Cookie",app.getCookie())
                                .build()))
                        .into(myHolder.imgupload);
            }else if(filetype.equals("doc")||filetype.equals("docx")){
                myHolder.imgupload.setBackgroundResource(R.mipmap.word);
            }else if(filetype.equals("xls")||filetype.equals("xlsx")){
                myHolder.imgupload.setBackgroundResource(R.mipmap.excl);
            }else if(filetype.equals("pdf")){
                myHolder.imgupload.setBackgroundResource(R.mipmap.pdf);
            }else {
                myHolder.imgupload.setBackgroundResource(R.mipmap.any);
            }

        }

        myHolder.layoutdel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The adapter removes nothing itself; it redraws all rows after the listener has
                // had the chance to change the shared list.
                if (clickDeletListener != null) {
                    clickDeletListener.delete(view, position);
                    notifyDataSetChanged();
                }
            }
        });
        if(mediaTypeList.get(position).getName()!=null){

            myHolder.textname.setText(mediaTypeList.get(position).getName());

        }
        // Hides the delete area on every row, whether it is the placeholder or a file.
        myHolder.layoutdel.setVisibility(View.GONE);

        // The add tile is recognised as the last position whose name is null, which is how the
        // empty MediaType appended by the constructor, clearAllist and addAllAdapter looks.
        if (position == mediaTypeList.size()-1 && mediaTypeList.get(position).getName()==null) {
            myHolder.imgupload.setImageResource(R.mipmap.nu);
            myHolder.layoutdel.setVisibility(View.GONE);
            myHolder.textname.setText("");
            myHolder.framelayoutadd.setClickable(true);
            // Only the add tile reports to clickMedia, and nothing happens if no listener is set.
            myHolder.framelayoutadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickMedia != null) {
                        clickMedia.clickMedia(view, position);
                    }
                }
            });


        }else{
            // Every other tile opens a dialog that loads the file by getImg through Glide with the
            // same cookie, whatever the file type.
            myHolder.framelayoutadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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


                }
            });

        }



        myHolder.layoutitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItemListener.clickItem(mediaTypeList.get(position),position);

            }
        });




    }


    public void setClickDeletListener(clickDeletListener clickDeletListener) {
        this.clickDeletListener = clickDeletListener;
    }

    public void setClickMeidaListener(clickMedia clickMedia) {
        this.clickMedia = clickMedia;
    }
    public void setClickItemListener(ClickItemListener clickItemListener){
        this.clickItemListener=clickItemListener;
    }


    @Override
    public int getItemCount() {
        // Counts the add tile too, so two files plus the placeholder report 3.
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
