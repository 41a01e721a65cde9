package com.pelvitor.adgselfservice.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;

public class ListUtils {
    /**
     * One dot per item under a horizontal list; the dot of the part of the list in view is the
     * selected one, and it follows the scroll (the last dot when the list is scrolled to its end).
     * Called again on every change of the list: the dots and the scroll listener are replaced.
     */
    public static void initBottomDots(Context context, int count, RecyclerView recyclerView, LinearLayout dotsLayout) {
        dotsLayout.removeAllViews();
        int margin = Math.round(4 * context.getResources().getDisplayMetrics().density);

        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(i == 0 ? R.drawable.list_indicator_selected : R.drawable.list_indicator_default);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dotsLayout.addView(dot, params);
        }

        // The list's only scroll listener is this one, set again with the new dots.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                int scrollable = view.computeHorizontalScrollRange() - view.computeHorizontalScrollExtent();
                int selected = scrollable > 0 ? Math.round((float) view.computeHorizontalScrollOffset() * (count - 1) / scrollable) : 0;

                for (int i = 0; i < dotsLayout.getChildCount(); i++) {
                    ((ImageView) dotsLayout.getChildAt(i)).setImageResource(i == selected ? R.drawable.list_indicator_selected : R.drawable.list_indicator_default);
                }
            }
        });
    }
}
