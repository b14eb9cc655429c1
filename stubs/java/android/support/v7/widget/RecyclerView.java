// Stand-in for the support library's RecyclerView: a framework GridView whose rows come from a
// RecyclerView.Adapter and its ViewHolders.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;


public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(StaggeredGridLayoutManager layoutManager) {
        // Only the span count is used, as plain equal-height grid columns, where the support
        // layout staggers rows of differing heights.
        setNumColumns(layoutManager.spanCount);
    }

    /**
     * Rows keep their size whatever the data, which a grid needs nothing for.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Rows are redrawn without animation.
     */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setAdapter(Adapter<?> adapter) {
        super.setAdapter(adapter.rows);
    }

    /**
     * Scrolls to the position.
     */
    public void scrollToPosition(int position) {
        // setSelection jumps the grid to the row, with no smooth scroll and no layout manager
        // involved.
        setSelection(position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                int type = Adapter.this.getItemViewType(position);
                VH holder = convertView == null ? null : (VH) convertView.getTag();
                // A recycled row is reused only for an item of its own view type.
                if (holder == null || holder.viewType != type) {
                    holder = onCreateViewHolder(parent, type);
                    holder.viewType = type;
                    holder.itemView.setTag(holder);
                }
                holder.position = position;
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * The data changed: every row is bound again.
         */
        public final void notifyDataSetChanged() {
            rows.notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The view type of the row.
         */
        public final int getItemViewType() {
            return viewType;
        }

        /**
         * The row's position in the adapter.
         */
        public final int getAdapterPosition() {
            // Gives the position last bound, even after a data change, where the support
            // RecyclerView gives NO_POSITION (-1) until the row is laid out again.
            return position;
        }
    }
}
