/*
 * Binds a list of transaction history entries to a RecyclerView, where a null entry shows a
 * loading row and every other entry shows a transaction row. The constructor adds a scroll
 * listener that calls the load-more callback once the last visible row nears the end of the list,
 * then sets the loading flag so it does not fire again. Binding turns transfer types and
 * descriptions into local-language titles, colours amounts by sign and shows or hides the sender
 * and recipient lines.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;
import com.raltetix.android.model.Transaction;
import com.raltetix.android.model.TrasactionsHistoryModel;

import java.text.SimpleDateFormat;

/**
 * Transaction Adapter
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Every adapter method reads the same nested transaction list, so the model and its list data
	 * must be non-null.
	 */
	public TrasactionsHistoryModel history;
	public final Context context;
	public OnItemClickListener itemClickListener;
	public LoadMoreListener loadMoreListener;
	/**
	 * Once true, the scroll check no longer fires. It is set to true even when no load-more
	 * listener is present.
	 */
	public boolean loading;
	/**
	 * Sets how many rows past the last visible one the scroll check allows before it loads more.
	 */
	public int visibleThreshold = 5;
	/**
	 * Refreshed from the layout manager on each scroll event before the threshold check runs.
	 */
	public int lastVisibleItem, totalItemCount;

	//Constructor of the class
	public TransactionAdapter(RecyclerView recyclerView, Context context, TrasactionsHistoryModel historyModel) {
			history = historyModel;
		this.context = context;

		// The RecyclerView must already have a LinearLayoutManager set when the adapter is
		// constructed, or this cast fails.
		final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
				.getLayoutManager();

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				totalItemCount=linearLayoutManager.getItemCount();

				lastVisibleItem=linearLayoutManager.findLastVisibleItemPosition();

				// For example, with 20 items, threshold 5 and last visible position 15, the check
				// 20 <= 20 fires, while at position 14 the check 20 <= 19 does not.
				if (!loading
						&& totalItemCount <= lastVisibleItem + visibleThreshold) {
					if (loadMoreListener != null) {
						loadMoreListener.onLoadMore();
					}
					loading = true;
				}
			}
		});

	}

	@Override
	public int getItemViewType(int position) {
		// View type 1 (loading) is for null entries and 0 for transactions; these values must
		// match the ones onCreateViewHolder() checks.
		return history.getListTransData().getListTransaction().get(position) == null ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		//for showing content
		if (viewHolder instanceof ItemViewHolder) {
			ItemViewHolder holder = (ItemViewHolder) viewHolder;
			// Only non-null entries get here, because getItemViewType() sends null entries to the loading view
			// type.
			Transaction transaction = history.getListTransData().getListTransaction().get(position);

			// The grey styling is applied first, so any colour set below for the amount overrides
			// it on each rebind.
			CommonUtils.setGrayTextColor(context, holder.totalView, holder.itemLayout, holder.titleView,
					holder.dateView);

			if(transaction.getTransactionDate()!=null){
				// Formats the date as day, month and year separated by colons, then 24-hour time.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
				String dateformated=dateFormat.format(transaction.getTransactionDate());

				holder.dateView.setText("Timestamp : "+dateformated);
			}else{
				// The text is cleared so that a recycled row does not keep an earlier row's date.
				holder.dateView.setText("");
			}

			if(transaction.getTransferType()!=null){
				// Transfer types are compared ignoring case, but "Cashout Fee" must match exactly.
				// A Cashout with a null description shows the raw type.
				if("Cashout".equalsIgnoreCase(transaction.getTransferType())){
					if(transaction.getDescription()!=null){
						if("Cashout Fee".equals(transaction.getDescription())){
							holder.titleView.setText("Taxa Dada Osan");
						}else{
							holder.titleView.setText("Dada Osan");
						}
					}else{
						holder.titleView.setText(transaction.getTransferType());
					}
				}else if("TopUp member".equalsIgnoreCase(transaction.getTransferType())){
					holder.titleView.setText("Depozitu");
				}else if("Purchase".equalsIgnoreCase(transaction.getTransferType())){
					holder.titleView.setText("Kompras");
				}else if("Transfer Member".equalsIgnoreCase(transaction.getTransferType())){
					holder.titleView.setText("Transferensia");
				}else if("Member Disbursement".equalsIgnoreCase(transaction.getTransferType())){
					holder.titleView.setText("Saldo despeza (Kupon)");
				}else{
					holder.titleView.setText(transaction.getTransferType());
				}
			}

			if (transaction.getFormattedAmount() != null) {
				// The sign is detected by any hyphen in the formatted text, so "-1.50" shows in
				// red.
				if (transaction.getFormattedAmount().contains("-")) {
					// red
					holder.totalView.setTextColor(Color.RED);
					holder.totalView.setText(transaction.getFormattedAmount());
				} else {
					// black
					holder.totalView.setTextColor(Color.BLACK);
					holder.totalView.setText(transaction.getFormattedAmount());
				}
			}
			// These checks run after the transfer type mapping and overwrite its title. Each one
			// is a separate test, so the last matching one wins.
			if (transaction.getDescription()!=null)
			{
				if (transaction.getDescription().equalsIgnoreCase("Cash In From Bank"))
				{
					holder.titleView.setText("Top Up P24");
				}
				if (transaction.getDescription().equalsIgnoreCase("Transfer to Bank"))
				{
					holder.titleView.setText("Transfere P24");
				}
				if (transaction.getDescription().equalsIgnoreCase("Cashout to Bank"))
				{
					holder.titleView.setText("Dada Osan P24");
				}
			}
			// A null transfer type, or a row without its from or to member, takes the else branch.
			if(transaction.getTransferType()!=null && !transaction.getTransferType().equalsIgnoreCase(context.getString(R.string.rekarga_pulsa))
					&& transaction.getFromMember()!=null && transaction.getToMember()!=null) {
				// Reached only when the type is not the rekarga_pulsa string resource and both
				// members exist, so getName is called on non-null members.
				holder.fromView.setVisibility(View.VISIBLE);
				holder.toView.setVisibility(View.VISIBLE);
				holder.fromView.setText("Husi : "+transaction.getFromMember().getName());
				holder.refIdView.setText("Ref id : "+transaction.getTransactionNumber());
				holder.toView.setText("Ba : "+transaction.getToMember().getName());
				if(transaction.getDescription()!=null) {
					if (transaction.getDescription().equalsIgnoreCase("Transfer to Bank")) {
						// For "Transfer to Bank" the recipient's name is replaced with a fixed
						// account label.
						holder.toView.setText("Ba : Konta P24");
					}
				}
			}
			else{
				holder.fromView.setVisibility(View.GONE);
				holder.refIdView.setText("Ref id : "+transaction.getTransactionNumber());
				holder.toView.setVisibility(View.GONE);
			}
			// The transaction number appears both here and on the "Ref id" line above.
			holder.transactionNumberView.setText(transaction.getTransactionNumber());



		} else if (viewHolder instanceof LoadingViewHolder) {
			//for showing loading bar for infinite scroll
			LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
			loadingViewHolder.progressBar.setIndeterminate(true);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only view types 0 and 1 are handled, and these are the only values getItemViewType
		// returns.
		RecyclerView.ViewHolder vh = null;
		// inflate two types of view holder
		if (viewType == 0) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_row, parent, false);
			vh = new ItemViewHolder(v);
		} else if (viewType == 1) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemloading, parent, false);
			vh = new LoadingViewHolder(v);
		}

		return vh;
	}

	@Override
	public int getItemCount() {

		// Prints the list size on each call, then returns that same size.
		System.out.println("jumlah "+history.getListTransData().getListTransaction().size());

		return history.getListTransData().getListTransaction().size();
	}

	public class LoadingViewHolder extends RecyclerView.ViewHolder {
		public ProgressBar progressBar;

		public LoadingViewHolder(View view) {
			super(view);
			progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public TextView titleView;
		public TextView totalView;
		public TextView dateView;
		public RelativeLayout itemLayout;
		public TextView fromView;
		public TextView toView;

		public TextView transactionNumberView;
		public TextView refIdView;

		public ItemViewHolder(View view) {
			super(view);
			this.titleView = (TextView) view.findViewById(R.id.titleTxt);
			this.totalView = (TextView) view.findViewById(R.id.totalTxt);
			this.dateView = (TextView) view.findViewById(R.id.dateTxt);
			this.itemLayout = (RelativeLayout) view.findViewById(R.id.list_item);

			this.fromView = (TextView) view.findViewById(R.id.textview_from);
			refIdView = (TextView) view.findViewById(R.id.textview_refid);
			this.toView = (TextView) view.findViewById(R.id.textview_to);

			this.transactionNumberView = (TextView) view.findViewById(R.id.txt_coreTransactionNumber);
			// The whole row is clickable and forwards clicks to the adapter-level listener.
			view.setOnClickListener(this);

		}

		@Override
		public void onClick(View v) {
			// The position passed on can be RecyclerView.NO_POSITION (-1) if the item is removed
			// before layout finishes.
			if (itemClickListener != null) {
				// Clicks are dropped when no listener is set; the position passed on comes from
				// getAdapterPosition().
				itemClickListener.onItemClick(v, getAdapterPosition());
			}
		}
	}

	/**
	 * The ItemViewHolder instances read this field on each click, so a new listener takes effect
	 * at once, and null turns clicks off.
	 */
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int position);
	}



}
