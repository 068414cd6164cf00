/*
 * Adapts a list of items to RecyclerView rows. Subclasses supply the row layout for each view type
 * and fill each row in convert, while the adapter owns the list, inflates the rows and turns row
 * taps into ItemListener calls carrying the row's current position. The list is read by
 * getItemCount, getItem and every bind, so changes to it should go through setItems, addItem or
 * removeItem, which send the matching notify call. QuickViewHolder caches child views so convert
 * can set text, images and visibility by id.
 */
package ai.solvovex.app.akeetabone.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a plain list: subclasses give the row layout for a view type and bind
 * one item into a QuickViewHolder. Row clicks and long clicks go to itemListener.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.QuickViewHolder> {

    /**
     * Never null: both constructors and setItems replace null with an empty list, so the size
     * checks below need no null test.
     */
    public List<T> items;
    /**
     * May stay null; taps are then ignored and a long press is not consumed.
     */
    public ItemListener itemListener;

    public QuickAdapter() {
        this(null);
    }

    /**
     * The given list is kept as is, not copied, so changes the caller makes to it later reach the
     * adapter without any notify call.
     */
    public QuickAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public abstract int getItemLayout(int viewType);

    public abstract void convert(QuickViewHolder holder, T item, int position);

    /**
     * Partial rebind for notifyItemChanged(position, payload); a full bind unless overridden.
     */
    public void convertPayloads(QuickViewHolder holder, T item, int position, List<Object> payloads) {
        convert(holder, item, position);
    }

    /**
     * Called with the new list before it is shown; it may add or drop rows in place.
     */
    public void onItemsChanged(List<T> newItems) {
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        // The input is copied, so the caller's list and the adapter's list stay separate;
        // onItemsChanged edits the copy before it becomes items, and then every row rebinds.
        List<T> list = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        onItemsChanged(list);
        items = list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing, so convert may receive a null
        // item.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void addItem(T item) {
        items.add(item);
        // The new item is last, so its position is the size minus one: with 3 items before the
        // add, it is 3.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one, so they are rebound and convert gets their
        // new positions; removing position 1 from 5 items rebinds positions 1 to 3.
        notifyItemRangeChanged(position, items.size() - position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        QuickViewHolder holder = new QuickViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time, not bind time, so it stays right after inserts
            // and removes; NO_POSITION, as for a row being removed, is ignored.
            int position = holder.getAdapterPosition();
            if (itemListener != null && position != RecyclerView.NO_POSITION) {
                itemListener.onItemClick(v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemListener != null && position != RecyclerView.NO_POSITION) {
                itemListener.onItemLongClick(v, position);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list asks for a full rebind; otherwise the partial path gets the
        // payloads given to notifyItemChanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convertPayloads(holder, getItem(position), position, payloads);
        }
    }

    public interface ItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Row holder that finds child views by id once and keeps them.
     */
    public static class QuickViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row's root view, the same as itemView.
         */
        public final View contentView;
        /**
         * Keyed by view id and filled lazily by getView.
         */
        public final android.util.SparseArray<View> views = new android.util.SparseArray<>();

        public QuickViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public String getString(int resId) {
            return getContext().getString(resId);
        }

        public View getView(int id) {
            View view = views.get(id);
            // An id with no matching view stays null in the cache and is looked up again on the
            // next call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }

        public void setTextResource(int id, int resId) {
            ((TextView) getView(id)).setText(resId);
        }

        public void setImageResource(int id, int resId) {
            ((ImageView) getView(id)).setImageResource(resId);
        }

        public void setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }

        public void showView(int id) {
            getView(id).setVisibility(View.VISIBLE);
        }

        public void hideView(int id) {
            getView(id).setVisibility(View.GONE);
        }

        /**
         * Loads the image at url into the ImageView, showing placeholder until it arrives or when
         * it fails.
         */
        public void loadImage(int id, int placeholder, String url) {
            // A new Glide load into the same ImageView, as when the holder is reused, replaces any
            // earlier one.
            Glide.with(getContext()).load(url).placeholder(placeholder).error(placeholder)
                    .into((ImageView) getView(id));
        }
    }
}
