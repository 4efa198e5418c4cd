/*
 * Lists countries for a ListView, with a letter header above the first country of each letter. It
 * also answers SectionIndexer queries, where a section is the character code of the first
 * character of a sort letter. getView compares getSectionForPosition with getPositionForSection to
 * decide whether a row starts a group. A header appears only at the first row with a given letter,
 * so countries that share a letter must be adjacent for the header to sit above the whole group.
 * setCountries swaps in a new list and refreshes the view.
 */
package com.cynenix.mirhythm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.bean.model.CountrySortModel;

import java.util.List;

public class CountrySortAdapter extends BaseAdapter implements SectionIndexer {
    private List<CountrySortModel> countries = null;
    private Context context;


    public CountrySortAdapter(Context context, List<CountrySortModel> countries) {
        this.context = context;
        this.countries = countries;
    }

    public void setCountries(List<CountrySortModel> countries){
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CountryViewHolder viewHolder = null;
        final CountrySortModel country = countries.get(position);
        if (view == null) {
            viewHolder = new CountryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.country_list_item, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.country_list_name);
            viewHolder.letterView = (TextView) view.findViewById(R.id.country_list_letter_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CountryViewHolder) view.getTag();
        }

        //根据position获取首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example: with sort letters A, A, B, row 1 has section 65 and
            // getPositionForSection(65) returns 0, so its header is hidden, while row 2 gets 66,
            // which maps to 2, so it shows "B". Visibility is set in both branches because
            // recycled rows keep their old state.
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setText(country.getSortLetter());
        } else {
            viewHolder.letterView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(country.getCountryName());

        return view;
    }


    final static class CountryViewHolder {
        TextView nameView;
        TextView letterView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans linearly from the top, so each call can take up to getCount steps, and getView
        // makes one call per row. Returns -1 when no country starts with that character.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = countries.get(i).getSortLetter();
            // An empty sort letter makes charAt(0) throw StringIndexOutOfBoundsException, both
            // here and in getSectionForPosition.
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取首字母的int型ascii码
     */
    @Override
    public int getSectionForPosition(int position) {
        return countries.get(position).getSortLetter().charAt(0);
    }
}
