package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A RecyclerView adapter for a list in sections. An item of type {@link #TYPE_HEADER} starts a
 * section and the items after it, up to the next header, belong to that section. Headers are always
 * shown; a section's items only while it is expanded. Tapping a header that has items expands or
 * collapses it; in {@link #MODE_ACCORDION} expanding one section collapses the others.
 */
public abstract class SectionAdapter<T extends SectionAdapter.BaseItem>
        extends RecyclerView.Adapter<SectionAdapter<T>.BaseViewHolder> {

    public static final int TYPE_HEADER = 1000;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACCORDION = 1;

    public Context context;
    /** Every item in order, headers and section items. */
    public List<T> allItems = new ArrayList<>();
    /** The rows shown now; adapter positions index this list. */
    public List<T> items = new ArrayList<>();
    public Set<T> expandedHeaders = new HashSet<>();
    public int mode = MODE_NORMAL;

    public SectionAdapter(Context context) {
        this.context = context;
    }

    /** One row of the list; its view type is {@link #TYPE_HEADER} for a section header. */
    public static class BaseItem {
        public int viewType;

        public BaseItem(int viewType) {
            this.viewType = viewType;
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A header row: tapping it toggles its section, and its arrow shows whether it is open. */
    public class BaseHeaderViewHolder extends BaseViewHolder {
        public ImageView arrow;
        public TextView name;

        public BaseHeaderViewHolder(View itemView, ImageView arrow, TextView name) {
            super(itemView);
            this.arrow = arrow;
            this.name = name;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggleSection(position);
                    }
                }
            });
        }

        public void bind(int position) {
            if (arrow != null) {
                arrow.setVisibility(sectionItems(items.get(position)).isEmpty() ? View.INVISIBLE : View.VISIBLE);
                arrow.setRotation(expandedHeaders.contains(items.get(position)) ? 90f : 0f);
            }
        }
    }

    public void setItems(List<T> newItems) {
        allItems = new ArrayList<>(newItems);
        expandedHeaders.clear();
        rebuildVisibleItems();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Expands or collapses the section whose header is at {@code position}; other rows do nothing. */
    public void toggleSection(int position) {
        T header = items.get(position);
        if (header.viewType != TYPE_HEADER || sectionItems(header).isEmpty()) {
            return;
        }
        if (!expandedHeaders.remove(header)) {
            if (mode == MODE_ACCORDION) {
                expandedHeaders.clear();
            }
            expandedHeaders.add(header);
        }
        rebuildVisibleItems();
    }

    /** The items under {@code header}, in order. */
    public List<T> sectionItems(T header) {
        List<T> section = new ArrayList<>();
        int start = allItems.indexOf(header);
        for (int i = start + 1; start >= 0 && i < allItems.size() && allItems.get(i).viewType != TYPE_HEADER; i++) {
            section.add(allItems.get(i));
        }
        return section;
    }

    public void rebuildVisibleItems() {
        List<T> visible = new ArrayList<>();
        boolean open = true;
        for (T item : allItems) {
            if (item.viewType == TYPE_HEADER) {
                open = expandedHeaders.contains(item);
                visible.add(item);
            } else if (open) {
                visible.add(item);
            }
        }
        items = visible;
        notifyDataSetChanged();
    }

    public View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
