/*
 * RecyclerView adapter that shows phone entries and asks for more when the user scrolls near the
 * end. The constructor hooks a scroll listener that compares the layout manager's item count with
 * the last visible position. The shared loading flag limits it to one request, and the flag stays
 * set until something outside the listener clears it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;
import com.raltetix.android.model.ListPhoneModel;

import java.util.List;

public class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.PhoneViewHolder> {

    /**
     * The caller's list itself is kept, not a copy, so changes to it show after a notify call.
     */
    public List<ListPhoneModel> phones;
    public LoadMoreListener loadMoreListener;
    public boolean loading;
    public int visibleThreshold = 5;
    /**
     * Refreshed from the layout manager on each scroll event.
     */
    public int lastVisibleItem, totalItemCount;

    public PhoneListAdapter(RecyclerView recyclerView, Context context, List<ListPhoneModel> phones) {
        this.phones = phones;

        // The RecyclerView must already have a LinearLayoutManager set; this reference is captured
        // for every later scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                // With 20 items and threshold 5, last visible position 15 gives 20 <= 20 and
                // requests more; position 14 does not.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Ask for more items once, when the end of the list comes near
                if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    // Set even with no listener, so no further request fires until loading is set
                    // back to false.
                    loading = true;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(PhoneViewHolder holder, final int position) {
        Log.d("CustomAdapter", "Element " + position + " set.");
        if (holder instanceof PhoneViewHolder) {
            ListPhoneModel p = phones.get(position);
            // The name view shows the note and the message view shows the number.
            holder.getNameView().setText(p.getphonenote());
            holder.getMessageView().setText(p.getphonenumber());
        }

    }

    @Override
    public PhoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Type 0 inflates a list row and type 1 a loading row; both use the same holder.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single, parent, false);
            return new PhoneViewHolder(v);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemloading, parent, false);
            return new PhoneViewHolder(v);
        }

        return null;
    }


    @Override
    public int getItemCount() {
        return phones.size();
    }

    public class PhoneViewHolder extends RecyclerView.ViewHolder {

        public final TextView messageView, nameView;


        public PhoneViewHolder(View itemView) {
            super(itemView);

            messageView = (TextView) itemView.findViewById(R.id.txt);
            nameView = (TextView) itemView.findViewById(R.id.puname);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getMessageView() {
            return messageView;
        }

    }

}
