/*
 * RecyclerView adapter that shows a list of phase entries, each with a name, a date-time text and
 * an icon. Every icon is rotated to the current location's starting rotation, read from the
 * settings singleton at bind time.
 */
package com.soldatro.moonphaseswidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PhaseAdapter extends RecyclerView.Adapter<PhaseAdapter.PhaseViewHolder> {

    private static AppSettingsRuntime appSettingsRuntime;
    private List<PhaseItem> phaseItems = new ArrayList<>();


    /**
     * Keeps the given list reference and rebinds every row; passing null would make getItemCount
     * throw.
     */
    public void setPhaseItems(List<PhaseItem> phaseItems) {
        this.phaseItems = phaseItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phase, parent, false);
        return new PhaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhaseViewHolder holder, int position) {
        PhaseItem phaseItem = phaseItems.get(position);
        holder.nameTextView.setText(phaseItem.getName());
        holder.dateTimeTextView.setText(phaseItem.getDateTime());
        holder.iconImageView.setImageResource(phaseItem.getIconResId());
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        // The rotation is read on every bind, so a location change shows on rows bound after it,
        // for example after setPhaseItems is called again.
        holder.iconImageView.setRotation(appSettingsRuntime.getLocationOnEarthStartingImageRotation());
    }


    @Override
    public int getItemCount() {
        return phaseItems.size();
    }

    /**
     * Caches the three child views once per inflated row, so binding skips repeated lookups.
     */
    static class PhaseViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView dateTimeTextView;
        ImageView iconImageView;

        public PhaseViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            dateTimeTextView = itemView.findViewById(R.id.dateTimeTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
        }
    }

}
