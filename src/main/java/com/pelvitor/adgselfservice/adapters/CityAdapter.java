/*
 * Adapts a list of City objects for a spinner, using one layout for both the closed view and the
 * dropdown rows and showing each city name in title case. getPosition(int) maps a city_id back to
 * its row index.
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
import com.pelvitor.adgselfservice.models.City;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class CityAdapter extends ArrayAdapter<City> {

    private final ArrayList<City> cities;

    public CityAdapter(@NonNull Context context, @NonNull ArrayList<City> cities) {
        super(context, 0, cities);
        this.cities = cities;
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
        City city = getItem(position);
        // Reuses the recycled row when one is given and inflates a new one only when convertView
        // is null.
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_city, parent, false);
        TextView textView_city_name = convertView.findViewById(R.id.name_text);
        if (city != null) textView_city_name.setText(StringUtils.convertToTitleCase(city.city_name));
        return convertView;
    }

    /**
     * Searches by city_id rather than by object, returning the first matching index, or -1 when no
     * city has that id, as with an empty list.
     */
    public int getPosition(int id) {
        for (int index = 0; index < cities.size(); index++)
            if (cities.get(index).city_id == id) return index;
        return -1;
    }
}
