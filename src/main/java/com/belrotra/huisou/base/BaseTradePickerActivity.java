/*
 * Picker dialogs for screens. A one-level list is filled by setKeywords, setKeywordsone or
 * setWhether, shown by setOptionsOne, and reports the tapped option to the SetDataOne listener. A
 * region list is given by setDataCity and shown by setOptionsthere as three dialogs in a row,
 * which report the full choice to the SetDatathere listener. Options stay in fields between
 * dialogs until they are replaced.
 */
package com.belrotra.huisou.base;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belrotra.huisou.model.Cityben;
import com.blankj.utilcode.util.KeyboardUtils;
import com.belrotra.huisou.model.ConditionsSearchBean;
import com.belrotra.huisou.model.LineInformationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with pickers, shown as plain list dialogs: a one-level picker (keywords or yes/no) and
 * a three-level region picker (province, city, district).
 */
public abstract class BaseTradePickerActivity<T, N> extends AppActivity<T, N> {

    /**
     * optionNames and optionIds are parallel: the option at index i has its text in one list and
     * its id in the other, so both are always filled and cleared together.
     */
    private final List<String> optionNames = new ArrayList<>();
    private final List<Integer> optionIds = new ArrayList<>();
    /**
     * Region data for the three-level picker. It is null until setDataCity, and setOptionsthere
     * shows nothing while it is null.
     */
    protected Cityben cityben;
    private setDataOne mSetDataOne;
    private setDatathere mSetDatathere;

    /** Empties the one-level picker's options. */
    public void initOptionPicker1() {
        optionNames.clear();
        optionIds.clear();
    }

    /** Forgets the regions until setDataCity gives them. */
    public void initOptionPicker3() {
        cityben = null;
    }

    /** Keywords of a line as options, with their ids. */
    public void setKeywords(LineInformationBean bean) {
        // Replaces any earlier options. Unlike setKeywordsone, this needs a non-null bean and data
        // list.
        initOptionPicker1();
        for (LineInformationBean.DataBean data : bean.getData()) {
            optionNames.add(data.getName());
            optionIds.add(data.getId());
        }
    }

    /** Keywords of the search as options, with their ids; nothing while the bean is null. */
    public void setKeywordsone(ConditionsSearchBean bean) {
        initOptionPicker1();
        if (bean == null) {
            return;
        }
        for (ConditionsSearchBean.DataBean data : bean.getData()) {
            optionNames.add(data.getName());
            optionIds.add(data.getId());
        }
    }

    /** "是" and "否" as options, with ids 0 and 1. */
    public void setWhether() {
        initOptionPicker1();
        optionNames.add("是");
        // Ids follow list position, so the first entry has id 0 and the second id 1.
        optionIds.add(0);
        optionNames.add("否");
        optionIds.add(1);
    }

    /** Shows the one-level options; a pick goes to the SetDataOne listener. */
    public void setOptionsOne(String title) {
        // The dialog copies the names when shown, and a tap uses the tapped index in both lists.
        // With no options the list is empty and nothing can be picked.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(optionNames.toArray(new String[0]), (dialog, which) -> {
                    if (mSetDataOne != null) {
                        mSetDataOne.setData(optionNames.get(which), optionIds.get(which));
                    }
                })
                .show();
    }

    public void SetDataOne(setDataOne setDataOne) {
        mSetDataOne = setDataOne;
    }

    public void setDataCity(Cityben cityben) {
        this.cityben = cityben;
    }

    /** Shows the provinces, then the chosen one's cities, then their districts. */
    public void setOptionsthere(String title) {
        // A missing Cityben, or one without provinces, shows no dialog and calls no listener.
        if (cityben == null || cityben.getProvince() == null) {
            return;
        }
        List<Cityben.ProvinceBean> provinces = cityben.getProvince();
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        // Each level passes the title on, so all three dialogs share it. Picking a province or a
        // city only opens the next level, and closing any dialog ends the pick with no callback.
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(names, (dialog, which) -> chooseCity(title, provinces.get(which)))
                .show();
    }

    private void chooseCity(String title, Cityben.ProvinceBean province) {
        List<Cityben.ProvinceBean.CityBean> cities = province.getCity();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(names, (dialog, which) -> chooseDistrict(title, province, cities.get(which)))
                .show();
    }

    private void chooseDistrict(String title, Cityben.ProvinceBean province, Cityben.ProvinceBean.CityBean city) {
        List<Cityben.ProvinceBean.CityBean.DistrictBean> districts = city.getDistrict();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        // For example, tapping index 2 reports, all at once, the name and code of the chosen
        // province, of the chosen city and of districts.get(2). A city with no districts shows an
        // empty list.
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(names, (dialog, which) -> {
                    if (mSetDatathere != null) {
                        Cityben.ProvinceBean.CityBean.DistrictBean district = districts.get(which);
                        mSetDatathere.setData(province.getName(), province.getCode(), city.getName(), city.getCode(),
                                district.getName(), district.getCode());
                    }
                })
                .show();
    }

    public void SetDatathere(setDatathere setDatathere) {
        mSetDatathere = setDatathere;
    }

    /** Hides the soft keyboard that the field opened, so the picker is not covered. */
    public void Display_keyboard(EditText editText) {
        KeyboardUtils.hideSoftInput(editText);
    }

    /** A one-level pick: the option's text and id. */
    public interface setDataOne {
        void setData(String name, int id);
    }

    /** A region pick: names and codes of province, city and district. */
    public interface setDatathere {
        void setData(String province, int provinceCode, String city, int cityCode, String district, int districtCode);
    }
}
