/*
 * Shows deal detail rows in a RecyclerView, each with quantity, product name, reference, unit,
 * price (or "Gratis" when free) and a product picture decoded from Base64. The caller supplies the
 * rows through set and an ActionCallback that receives the tapped row. The list is held by
 * reference, so set and clear act on the caller's own list. A long press records the row's adapter
 * position, which can be read back through getPosition.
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

public class DealDetailAdapter extends RecyclerView.Adapter<DealDetailAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before set is called; set replaces this reference
     * rather than copying the list.
     */
    private ArrayList<DealDetail> details = new ArrayList<>();
    private final ActionCallback callback;

    public interface ActionCallback {
        void onEdit(DealDetail item);
    }

    public DealDetailAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_text, reference_text, unit_text, amount_text, quantity_text;
        ImageView product_image;
        RelativeLayout content_layout;
        ViewHolder(View itemView) {
            super(itemView);
            name_text = itemView.findViewById(R.id.name_text);
            reference_text = itemView.findViewById(R.id.reference_text);
            unit_text = itemView.findViewById(R.id.unit_text);
            amount_text = itemView.findViewById(R.id.amount_text);
            quantity_text = itemView.findViewById(R.id.quantity_text);
            product_image = itemView.findViewById(R.id.product_image);
            content_layout = itemView.findViewById(R.id.content_layout);
        }
    }

    @NonNull
    @Override
    public DealDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_deal_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder and asks for the position at click time,
        // because a recycled holder shows different rows over its life; NO_POSITION means the row
        // is being removed or not yet laid out, and the click is dropped.
        view.setOnClickListener(v -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(details.get(clickedPosition));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DealDetailAdapter.ViewHolder holder, final int position) {

        DealDetail deal = details.get(position);

        String reference = "Ref: " + deal.product_reference.trim();
        // A free value of exactly 1 shows "Gratis"; any other value shows the formatted price
        // after a dollar sign.
        String amount = deal.free == 1 ? "Gratis" : "$" + StringUtils.DecimalFormat(deal.detail_deal_price);

        holder.quantity_text.setText(StringUtils.DecimalWithoutZeros(deal.detail_deal_quantity));
        holder.name_text.setText(deal.getProductName());
        holder.reference_text.setText(reference);
        holder.unit_text.setText(deal.getUnitName());
        holder.amount_text.setText(amount);

        // The else branch resets the picture so a recycled holder does not keep the previous row's
        // bitmap.
        if(!deal.image.isEmpty()){
            holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(deal.image));
        }
        else{
            holder.product_image.setImageResource(R.drawable.empty_box_bg_64);
        }

        // Returning false leaves the long press unconsumed, so the view's default long-click
        // handling, such as a context menu, still runs after the position is stored.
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
        // The size is read before clearing so the removal notice covers every row that was shown;
        // an empty list gives a zero-length range.
        notifyItemRangeRemoved(0, oldSize);
    }


    /**
     * Last long-pressed position; it stays 0 until a long press happens and does not follow rows
     * that move afterwards.
     */
    private int position;
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
}
