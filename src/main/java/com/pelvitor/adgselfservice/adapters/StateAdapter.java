/*
 * Supplies State items to a spinner, using one custom row layout for both the closed and the
 * dropdown views. It also finds a state's row index from its province id.
 */
package com.pelvitor.adgselfservice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.State;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class StateAdapter extends ArrayAdapter<State> {

    private final ArrayList<State> states;

    public StateAdapter(Context context, ArrayList<State> states) {
        // The resource id 0 is unused, because initView inflates spinner_item_state itself.
        super(context, 0, states);
        this.states = states;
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
        State state = getItem(position);

        // A recycled convertView is reused as it is; a new row is inflated only when none is
        // offered.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_state, parent, false);

        TextView name_text = convertView.findViewById(R.id.name_text);

        if (state != null)
            name_text.setText(StringUtils.convertToTitleCase(state.province_name));

        return convertView;
    }

    /**
     * Scans the list in order and returns the first index whose province_id matches, or -1 when
     * none does. It overloads ArrayAdapter's getPosition, which takes an item instead of an id.
     */
    public int getPosition(int province_id) {
        for (int i = 0; i < states.size(); i++)
            if (states.get(i).province_id == province_id)
                return i;

        return -1;
    }
}
