/*
 * Dialog that lists countries read from a "name,zone" string-array resource, with a search box to
 * filter them and a letter side bar to jump through them. parseArguments builds allCountries
 * during onCreate, and initData sorts that list and binds the adapter. Each edit of the search box
 * refills filteredCountries, sorts it again and hands it to the adapter. Tapping a row sets
 * confirmed, sends RESULT_OK with the chosen model under "country" to the target fragment, and
 * dismisses the dialog. Because confirmed is set, the base onDismiss then sends no cancel.
 */
package com.cynenix.mirhythm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.bean.model.CountrySortModel;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.wsoperate.CountrySortComparator;
import com.cynenix.mirhythm.view.adapter.CountrySortAdapter;
import com.telnonia.baselib.widget.ClearEditText;
import com.cynenix.mirhythm.view.popup.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 国家列表对话框fragment类
 */

public class DFragmentCountryList extends BaseDFragment {

    private ClearEditText searchEdit;
    //显示的ListView
    private ListView listView;
    private SideBar sideBar;
    //显示当前字母的TextView
    private TextView letterHint;
    private CountrySortAdapter adapter;
    /**
     * Created in parseArguments, which runs in onCreate, before initData and the filter use it.
     */
    private CountrySortComparator comparator;
    /**
     * Created on the first filter and reused afterwards, so the adapter gets the same list
     * instance on every change.
     */
    private List<CountrySortModel> filteredCountries;
    /**
     * Reused and cleared, so if parseArguments runs again the countries are not duplicated.
     */
    private List<CountrySortModel> allCountries;

    private Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.country_list_layout;
    }

    @Override
    protected void initViews() {
        listView = findView(R.id.country_listview);
        searchEdit = findView(R.id.country_list_clear_edittext);
        sideBar = findView(R.id.country_sidebar);
        letterHint = findView(R.id.country_list_shown_letter);
        // The side bar shows the letter being touched in letterHint.
        sideBar.setTextView(letterHint);

        toolbar = findView(R.id.country_list_toolbar);
        toolbar.setTitle(getResources().getString(R.string.country_list_toolbar_title));
    }

    @Override
    protected void initListeners() {
//        right-hand area initialization
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // position of the first item under this letter
                int position = adapter.getPositionForSection(s.charAt(0));

                // -1 means no country falls under that letter, so the list stays where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be set before dismiss(), otherwise onDismiss would also send a cancel
                // result.
                confirmed = true;
                Intent intent = new Intent();

                // The position refers to the adapter's current list, so after filtering it indexes
                // the filtered rows.
                intent.putExtra("country", (CountrySortModel) adapter.getItem(position));
                // The dialog must be shown with a target fragment, because getTargetFragment() is
                // used here without a null check.
                getTargetFragment().onActivityResult(targetRequestCode, Activity.RESULT_OK, intent);
                dismiss();
            }
        });

//        Filter
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //filter
                filterCountries(s.toString());
            }
        });
    }

    /**
     * A blank filter shows every country. Otherwise a country matches if its name contains the
     * filter text (case-sensitive) or its getCountryPY() value starts with the upper-cased filter;
     * for example, "ch" matches a getCountryPY() of "CHILE...".
     */
    private void filterCountries(String filterStr) {

        if (filteredCountries == null) {
            filteredCountries = new ArrayList<>();
        }

        filteredCountries.clear();

        if (StringUtils2.isBlank(filterStr)) {
            filteredCountries.addAll(allCountries);
        } else {

            for (CountrySortModel sortModel : allCountries) {
                String name = sortModel.getCountryName();
                String py = sortModel.getCountryPY();
                if (name.contains(filterStr) || py.startsWith(filterStr.toUpperCase())) {
                    filteredCountries.add(sortModel);
                }
            }
        }

        // Sort
        Collections.sort(filteredCountries, comparator);
        // The adapter's list is replaced, so list positions now refer to the filtered results.
        adapter.setCountries(filteredCountries);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base onResume has set the width and cancel-on-outside, so this sizing is
        // applied last.
        dialogHelper.setDialogSize(getDialog());
    }

    @Override
    protected void parseArguments(Bundle args) {

        comparator = new CountrySortComparator();

        //初始化数据, 国家名称和对应的分区信息
        String[] countries = getResources().getStringArray(R.array.countries_group_names);

        if (allCountries == null) {
            allCountries = new ArrayList<>();
        }

        allCountries.clear();

        for (String country : countries) {
            CountrySortModel sortModel = new CountrySortModel();
            // "A,B" gives name A and zone B. Fields after the second are ignored, and an entry
            // with no comma throws ArrayIndexOutOfBoundsException at fields[1].
            String[] fields = country.split(",");
            sortModel.setCountryName(fields[0]);
            sortModel.setCountryZone(fields[1]);
            allCountries.add(sortModel);
        }
    }

    @Override
    protected void initData() {
        // sort it
        Collections.sort(allCountries, comparator);
        // The adapter starts with the full list; filterCountries later replaces it with
        // filteredCountries.
        adapter = new CountrySortAdapter(activity, allCountries);
        listView.setAdapter(adapter);
    }
}
