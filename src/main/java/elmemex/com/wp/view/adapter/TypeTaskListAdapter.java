/*
 * Shows task types with a checkbox per row and tracks which rows are chosen. Selection is keyed by
 * adapter position and is held in three places: the mSelectedPositions flags, the map from
 * position to TypeList, and positionMap from position to itself. The TypeList's own checked flag
 * is also updated. Tapping the checkbox or the row toggles all of these together, and binding a
 * row whose item is already checked registers it again. Callers read the result through
 * getItemType, getPositionList or getSelectedItem, and tapping the name reports the item to
 * clickItemListener.
 */
package elmemex.com.wp.view.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import elmemex.com.wp.R;
import elmemex.com.wp.listener.ClickItemViewListener;
import elmemex.com.wp.view.base.BaseRecyclerAdapter;
import elmemex.com.wp.view.bean.beanadmin.TypeList;

public class TypeTaskListAdapter extends BaseRecyclerAdapter<TypeList> {

    /**
     * A separate string list used only by getSelectedItem. It is indexed by the same positions as
     * the rows and is set only by the second constructor or by updateDataSet.
     */
    private ArrayList<String> mList = new ArrayList<>();

    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;
    /**
     * Chosen items keyed by position, so toggling the same row twice removes the entry instead of
     * adding a duplicate.
     */
    private Map<Integer, TypeList> map = new HashMap<>();
    private Map<Integer, Integer> positionMap = new HashMap<>();

    ClickItemViewListener clickItemListener;

    public void setClickItemListener(ClickItemViewListener clickItemListener) {
        this.clickItemListener= clickItemListener;
    }
    /**
     * Swapping in a new string list also drops the per-position flags, so getSelectedItem starts
     * with nothing chosen for the new list.
     */
    public void updateDataSet(ArrayList<String> strList) {
        mList = strList;
        mSelectedPositions = new SparseBooleanArray();
    }
    public ArrayList<TypeList> getItemType() {
        ArrayList<TypeList> mSelection = new ArrayList<>();
        // The items come out in HashMap iteration order, not necessarily in row order.
        for(TypeList m : map.values()){
            mSelection.add(m);
        }
        return mSelection;
    }
    public ArrayList<Integer> getPositionList() {
        ArrayList<Integer> mSelection = new ArrayList<>();
        for(int m : positionMap.values()){
            mSelection.add(m);
        }
        return mSelection;
    }

    /**
     * Walks mList by index and keeps the entries whose position is flagged. For example, with
     * three strings and only position 1 flagged, it returns just the second string.
     */
    public ArrayList<String> getSelectedItem() {
        ArrayList<String> mSelection = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (isItemChecked(i)) {
                mSelection.add(mList.get(i));
            }
        }
        return mSelection;
    }

    public TypeTaskListAdapter(Context context) {
        super(context);
    }
    public TypeTaskListAdapter(Context context, ArrayList<String> data) {
        super(context);
        if (data == null) {
            // A null list is rejected here so that getSelectedItem can rely on mList not being
            // null.
            throw new IllegalArgumentException(
                    "model Data must not be null");
        }

        mList = data;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_type, null);
        return new MViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TypeList item, final int position) {
        // The shared field is overwritten on every bind. The click handlers below use the item and
        // position captured for this row, not this field.
        viewHolder = (MViewHolder) holder;
        viewHolder.textname.setText(item.getTypeName());
        // Tapping the name area only reports the item to clickItemListener and leaves the
        // selection unchanged. It throws if no listener has been set.
        viewHolder.layoutname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.clickItem(item, position, v);
            }
        });
        
        // Keeps the flags, both maps and the item's checked flag in step. It does not call
        // notifyItemChanged, because the CheckBox shows its own toggled state.
        viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //isItemChecked(position)为true 是选中状态
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    map.remove(position);
                    item.setChecked(false);
                    positionMap.remove(position);
                } else {
                    setItemChecked(position, true);
                    map.put(position, item);
                    item.setChecked(true);
                    positionMap.put(position,position);
                }
            }
        });

        // On rebind, an item that is already checked is entered again into the flags and both
        // maps, so a selection made earlier survives scrolling. An unchecked item only clears the
        // box.
        if (item.isChecked()) {
            viewHolder.checkbox.setChecked(true);
            map.put(position, item);
            positionMap.put(position,position);
            setItemChecked(position, true);
        } else {
            viewHolder.checkbox.setChecked(false);
        }

        // A tap anywhere on the row toggles the same state as the checkbox. For example, the first
        // tap on row 2 gives flag 2 true, map {2: item} and positionMap {2: 2}, and a second tap
        // removes them. notifyItemChanged then rebinds the row so the checkbox follows
        // item.isChecked.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    map.remove(position);
                    positionMap.remove(position);
                    item.setChecked(false);
                } else {
                    setItemChecked(position, true);
                    map.put(position,item);
                    positionMap.put(position,position);
                    item.setChecked(true);
                }

                notifyItemChanged(position);
            }
        });
    }

    //----------------------------------辅助方法-----------------------------

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * SparseBooleanArray.get returns false for a position that was never set, so untouched rows
     * read as unchecked.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }
    //==============================ViewHolder==================================
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textname)
        TextView textname;
        @BindView(R.id.layoutname)
        RelativeLayout layoutname;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    MViewHolder viewHolder;
}
