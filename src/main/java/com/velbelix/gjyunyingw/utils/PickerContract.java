package com.velbelix.gjyunyingw.utils;

import com.velbelix.gjyunyingw.model.AreaBean;
import com.velbelix.gjyunyingw.model.CityBean;
import com.velbelix.gjyunyingw.model.ConditionChildBean;
import com.velbelix.gjyunyingw.model.ProvinceBean;

/**
 * The callbacks of the pickers PickerUtils shows; each also gets back the id the caller passed in.
 */
public interface PickerContract {
    interface IDatePicker {
        void onDatePicked(String year, String month, String day, int id);
    }

    interface ISinglePicker {
        void onSinglePicked(ConditionChildBean bean, int id);
    }

    interface ISinglePickerString {
        void onSinglePicked(String item, int id);
    }

    interface IAddressPicker {
        void onAddressPicked(ProvinceBean province, CityBean city, AreaBean area, int id);
    }
}
