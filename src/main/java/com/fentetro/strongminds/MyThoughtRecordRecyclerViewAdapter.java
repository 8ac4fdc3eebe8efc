/*
 * Binds a list of thought-record items to rows of a RecyclerView, one fragment_thoughtrecord
 * layout per item. onCreateViewHolder inflates a row, and ViewHolder caches that row's child
 * views. onBindViewHolder fills those views from the item at the given position and attaches a
 * delete listener that carries that position. The item list is kept by reference, so removeAt
 * changes the caller's list before notifying the RecyclerView. The RecyclerView passed in supplies
 * the Resources for strings and drawables.
 */
package com.fentetro.strongminds;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetro.strongminds.dummy.DummyContent;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link DummyContent.DummyItem}.
 */
public class MyThoughtRecordRecyclerViewAdapter extends RecyclerView.Adapter<MyThoughtRecordRecyclerViewAdapter.ViewHolder> {

    private final List<DummyContent.DummyItem> mValues;
    /**
     * Used only as the source of Resources during binding.
     */
    private final RecyclerView parentView;

    public MyThoughtRecordRecyclerViewAdapter(List<DummyContent.DummyItem> items, RecyclerView recyclerView) {
        mValues = items;
        parentView=recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_thoughtrecord, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        Resources resources = parentView.getResources();
            try {
                // Only items with a date fill the row; for a null date none of the row's views are
                // written here.
                if(mValues.get(position).date!=null) {
                    holder.date.setText(mValues.get(position).date);
                    holder.feeling.setText(mValues.get(position).feelings);
                    holder.thought.setText(mValues.get(position).thoughts);
                    holder.changes.setText(mValues.get(position).changes);
                    // strength indexes the strength_options array directly, so it must lie between
                    // 0 and the array length minus one; for example, strength 2 shows the third
                    // option.
                    holder.tool.setText(resources.getStringArray(R.array.strength_options)[mValues.get(position).strength]);
                    // helpful values 1 to 5 pick the matching face image and caption; any other
                    // value clears both.
                    switch (mValues.get(position).helpful) {
                        case 1:
                            holder.face.setImageDrawable(resources.getDrawable(R.drawable.scale1));
                            holder.faceText.setText(resources.getText(R.string.scale1));
                            break;
                        case 2:
                            holder.face.setImageDrawable(resources.getDrawable(R.drawable.scale2));
                            holder.faceText.setText(resources.getText(R.string.scale2));
                            break;
                        case 3:
                            holder.face.setImageDrawable(resources.getDrawable(R.drawable.scale3));
                            holder.faceText.setText(resources.getText(R.string.scale3));
                            break;
                        case 4:
                            holder.face.setImageDrawable(resources.getDrawable(R.drawable.scale4));
                            holder.faceText.setText(resources.getText(R.string.scale4));
                            break;
                        case 5:
                            holder.face.setImageDrawable(resources.getDrawable(R.drawable.scale5));
                            holder.faceText.setText(resources.getText(R.string.scale5));
                            break;
                        default:
                            holder.face.setImageDrawable(null);
                            holder.faceText.setText("");
                    }
                }
            }
            catch (NullPointerException e)
            {}

            // The listener is built with the item's id, this adapter and the position as of this
            // bind; the range update in removeAt makes later rows rebind and capture their shifted
            // positions.
            holder.delete.setOnClickListener(new ThoughtRecordDeleteListener(holder.mItem.id, this, position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up each child view once, when a row is inflated, so binding only sets values; mItem is
     * replaced on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView date;
        public final TextView feeling;
        public final TextView thought;
        public final TextView changes;
        public final Button delete;
        public final TextView tool;
        public final ImageView face;
        public final TextView faceText;
        public DummyContent.DummyItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            date = (TextView) view.findViewById(R.id.thought_record_date);
            feeling = (TextView) view.findViewById(R.id.thought_record_feeling);
            thought = (TextView) view.findViewById(R.id.thought_record_thought);
            changes = (TextView) view.findViewById(R.id.thought_record_changes);
            delete = (Button) view.findViewById(R.id.tr_delete);
            tool = (TextView) view.findViewById(R.id.thought_record_tool);
            face = (ImageView) view.findViewById(R.id.faceView1);
            faceText = (TextView) view.findViewById(R.id.faceText);

        }

        @Override
        public String toString() {
            // Appends the row's current date text, in quotes, to the default holder description.
            return super.toString() + " '" + date.getText() + "'";
        }
    }
    /**
     * Removes the item from the shared list, then reports the removed row so it animates out. The
     * range change then rebinds rows from that position onward; for example, removing position 2
     * of 5 leaves 4 items, and rows 2 and 3 rebind so their delete listeners hold the new indexes.
     */
    public void removeAt(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mValues.size());
    }
}
