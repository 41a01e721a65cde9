/*
 * Supplies Sector items to a spinner, using one custom row layout for both the closed and the
 * dropdown views. It also finds a sector's row index from its id.
 */
package com.pelvitor.adgselfservice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Sector;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class SectorAdapter extends ArrayAdapter<Sector> {

    private final ArrayList<Sector> sectors;

    public SectorAdapter(Context context, ArrayList<Sector> sectors) {
        // The resource id 0 is unused, because initView inflates spinner_item_sector itself.
        super(context, 0, sectors);
        this.sectors = sectors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        Sector sector = getItem(position);

        // A recycled convertView is reused as it is; a new row is inflated only when none is
        // offered.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_sector, parent, false);

        TextView name_text = convertView.findViewById(R.id.name_text);

        if (sector != null)
            name_text.setText(StringUtils.convertToTitleCase(sector.sector_name));

        return convertView;
    }

    /**
     * Scans the list in order and returns the first index whose sector_id matches, or -1 when no
     * sector has that id. It overloads ArrayAdapter's getPosition, which takes an item instead of
     * an id.
     */
    public int getPosition(int sector_id) {
        for (int i = 0; i < sectors.size(); i++)
            if (sectors.get(i).sector_id == sector_id)
                return i;

        return -1;
    }
}
