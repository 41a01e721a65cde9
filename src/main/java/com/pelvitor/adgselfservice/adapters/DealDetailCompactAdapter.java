/*
 * Shows deal detail rows in a compact layout with quantity, product name, price or "Gratis", and a
 * product picture decoded from Base64, leaving out reference and unit. Rows come in through set,
 * taps go to the ActionCallback, and a long press stores the row's position for getPosition.
 */
package com.pelvitor.adgselfservice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.DealDetail;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class DealDetailCompactAdapter extends RecyclerView.Adapter<DealDetailCompactAdapter.ViewHolder> {

    /**
     * Replaced by reference in set, so clear empties the very list the caller passed in.
     */
    private ArrayList<DealDetail> details = new ArrayList<>();
    private final ActionCallback callback;

    public interface ActionCallback {
        void onEdit(DealDetail item);
    }

    public DealDetailCompactAdapter(DealDetailCompactAdapter.ActionCallback callback) {
        this.callback = callback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_text, amount_text, quantity_text;
        ImageView product_image;
        RelativeLayout content_layout;
        ViewHolder(View itemView) {
            super(itemView);
            name_text = itemView.findViewById(R.id.name_text);
            amount_text = itemView.findViewById(R.id.amount_text);
            quantity_text = itemView.findViewById(R.id.quantity_text);
            product_image = itemView.findViewById(R.id.product_image);
            content_layout = itemView.findViewById(R.id.content_layout);
        }
    }

    @NonNull
    @Override
    public DealDetailCompactAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_deal_detail_compact, parent, false);
        DealDetailCompactAdapter.ViewHolder holder = new DealDetailCompactAdapter.ViewHolder(view);
        // Position is looked up when the tap happens, since the holder is reused for other rows; a
        // tap during removal or layout gives NO_POSITION and is ignored.
        view.setOnClickListener(v -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(details.get(clickedPosition));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DealDetailCompactAdapter.ViewHolder holder, final int position) {

        DealDetail deal = details.get(position);

        // Only a free value of 1 shows "Gratis"; every other value shows the dollar-prefixed
        // price.
        String amount = deal.free == 1 ? "Gratis" : "$" + StringUtils.DecimalFormat(deal.detail_deal_price);

        holder.quantity_text.setText(StringUtils.DecimalWithoutZeros(deal.detail_deal_quantity));
        holder.name_text.setText(deal.getProductName());
        holder.amount_text.setText(amount);

        // Without the fallback image a recycled holder would keep the bitmap of the row it showed
        // before.
        if(!deal.image.isEmpty()){
            holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(deal.image));
        }
        else{
            holder.product_image.setImageResource(R.drawable.empty_box_bg_32);
        }

        // Returning false lets the default long-click behaviour, such as opening a context menu,
        // continue once the position has been saved.
        holder.itemView.setOnLongClickListener(view -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public DealDetail get(int position) {
        return details.get(position);
    }

    public void set(ArrayList<DealDetail> dataSet) {
        this.details = dataSet;
        notifyDataSetChanged();
    }

    public void clear() {
        int oldSize = details.size();
        details.clear();
        // Old size is taken before clearing so every removed row is reported; zero rows give an
        // empty range.
        notifyItemRangeRemoved(0, oldSize);
    }


    /**
     * Defaults to 0 until the first long press and is not adjusted when rows move.
     */
    private int position;
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
}
