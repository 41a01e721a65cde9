/*
 * Adapts a list of Country objects for a spinner, using one layout for both the closed view and
 * the dropdown rows and showing each country name in title case. getPosition(int) maps a
 * country_id back to its row index.
 */
package com.pelvitor.adgselfservice.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Country;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class CountryAdapter extends ArrayAdapter<Country> {

    private final ArrayList<Country> countries;

    public CountryAdapter(@NonNull Context context, @NonNull ArrayList<Country> countries) {
        super(context, 0, countries);
        this.countries = countries;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    private View initView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Country country = getItem(position);
        // Reuses the recycled row when one is given and inflates a new one only when convertView
        // is null.
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_country, parent, false);
        TextView textView_country_name = convertView.findViewById(R.id.name_text);
        if (country != null) textView_country_name.setText(StringUtils.convertToTitleCase(country.country_name));
        return convertView;
    }

    /**
     * Searches by country_id rather than by object, returning the first matching index, or -1 when
     * no country has that id, as with an empty list.
     */
    public int getPosition(int id) {
        for (int index = 0; index < countries.size(); index++)
            if (countries.get(index).country_id == id) return index;
        return -1;
    }
}
