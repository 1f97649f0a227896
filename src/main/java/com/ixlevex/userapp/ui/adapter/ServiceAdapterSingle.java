/*
 * Adapter that keeps one chosen index among the services it shows. Binding paints the chosen row
 * in the accent color; a tap moves the choice, redraws every row and tells the listener.
 * getSelected reads the same index, so callers see the latest tap.
 */
package com.ixlevex.userapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.data.network.model.Service;

import java.util.List;

/**
 * Lists services by name; a tap makes that service the chosen one (one at a time).
 */
public class ServiceAdapterSingle extends RecyclerView.Adapter<ServiceAdapterSingle.ViewHolder> {

    /** Told of each tap: the service, and whether it already was the chosen one. */
    public interface OnServiceClick {
        void onServiceClick(Service service, boolean again);
    }

    private final Context context;
    private final List<Service> services;
    /**
     * Index into services, where -1 means nothing is chosen. The list is held by reference, so
     * changing it from outside can leave this index pointing at a different service.
     */
    private int selected = -1;
    private OnServiceClick listener;

    public ServiceAdapterSingle(Context context, List<Service> services) {
        this.context = context;
        this.services = services;
    }

    public void setOnServiceClick(OnServiceClick listener) {
        this.listener = listener;
    }

    /** The chosen service, or null when none is chosen. */
    public Service getSelected() {
        return selected < 0 ? null : services.get(selected);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(services.get(position).getName());
        holder.itemView.setBackgroundColor(position == selected ? ContextCompat.getColor(context, R.color.colorAccent) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because a holder
            // can be reused for another row.
            int tapped = holder.getAdapterPosition();
            // For example, with row 2 chosen, tapping row 2 gives again true; tapping row 0 gives
            // again false and moves the choice to 0.
            boolean again = tapped == selected;
            selected = tapped;
            // Redraws all rows, so the old chosen row loses its color and the new one gains it.
            notifyDataSetChanged();
            // The listener is optional; the choice changes even when no listener is set.
            if (listener != null) listener.onServiceClick(services.get(tapped), again);
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
