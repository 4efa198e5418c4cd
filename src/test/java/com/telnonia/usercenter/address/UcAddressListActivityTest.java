/*
 * Exercises the address screens through the shared UcTest set-up: addresses are added through the
 * add screen, read back from the list rows, and one is deleted through its edit screen and a
 * confirm dialog. A second test opens the area picker, turns its three wheels and confirms a city
 * that has no districts. Each step waits on the phone with await because screens open and lists
 * fill asynchronously.
 */
package com.telnonia.usercenter.address;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellaza.gjyyw.Ui;
import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UcAddressListActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets a freshly reset server and a new
     * phone.
     */
    private final UcTest t = new UcTest();

    /**
     * Adds one address through the title bar's right button and waits until the add screen is
     * finishing, i.e. the save went through.
     */
    private void add(Activity list, String name, boolean isDefault) {
        list.findViewById(R.id.lib_tv_right).performClick();
        t.await(() -> t.phone.top() instanceof UcAddAddressActivity);
        Activity add = t.phone.top();
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800138000");
        ((TextView) add.findViewById(R.id.tv_area)).setText("北京市 北京市 东城区");
        ((EditText) add.findViewById(R.id.et_address)).setText("和平里1号");
        ((CheckBox) add.findViewById(R.id.cb_switch_default)).setChecked(isDefault);
        add.findViewById(R.id.tv_save).performClick();
        t.await(add::isFinishing);
    }

    /**
     * Returns a row field's text, or null when that view is not VISIBLE, so null means a hidden
     * tag.
     */
    private static String row(Activity list, int position, int id) {
        View item = UcTest.item(list.findViewById(R.id.recyclerView), position);
        TextView v = item.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    @Test
    public void addressesAddedAreListedWithOneDefaultAndADeletedOneLeaves() {
        Activity list = t.open(RouteNavigator.getPathForName("my_address"));
        // Both addresses ask to be default; the list then shows the tag only on the later one, so
        // a new default replaces the old.
        add(list, "张三", true);
        add(list, "李四", true);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        t.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("张三", row(list, 0, R.id.tv_name));
        assertEquals(null, row(list, 0, R.id.tv_default_tag));
        assertEquals("李四", row(list, 1, R.id.tv_name));
        assertEquals("默认", row(list, 1, R.id.tv_default_tag));

        // the first one opens for editing and is deleted after confirming
        UcTest.item(rows, 0).performClick();
        t.await(() -> t.phone.top() instanceof UcAddAddressActivity);
        t.phone.top().findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits both for the list to be back on top and for it to drop to one row.
        t.await(() -> t.phone.top() == list && rows.getAdapter().getItemCount() == 1);
        assertEquals("李四", row(list, 0, R.id.tv_name));
    }

    /**
     * Collects every NumberPicker under v depth-first, in child order, which gives the province,
     * city and district wheels in that order.
     */
    private static void wheels(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) found.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) wheels(((android.view.ViewGroup) v).getChildAt(i), found);
    }

    private static void turn(NumberPicker wheel, int value) {
        // Calls the picker's internal setter with notify true so its value-change listener fires
        // as on a user scroll; public setValue does not notify the listener.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    @Test
    public void aCityWithoutDistrictsCanBePicked() {
        Activity list = t.open(RouteNavigator.getPathForName("my_address"));
        list.findViewById(R.id.lib_tv_right).performClick();
        t.await(() -> t.phone.top() instanceof UcAddAddressActivity);
        Activity add = t.phone.top();
        List<NumberPicker> wheels = new ArrayList<>();
        // Each poll clears the list and taps again, so wheels from earlier attempts do not pile
        // up; three wheels means the picker opened with its data.
        t.await(() -> { // the areas load on a worker thread; the picker opens once they are there
            wheels.clear();
            add.findViewById(R.id.tv_area).performClick();
            wheels(add.getWindow().getDecorView(), wheels);
            return wheels.size() == 3;
        });
        turn(wheels.get(0), 19); // 广东省
        turn(wheels.get(1), 4); // 东莞市, which has no districts
        // Taps the view whose text is the confirm label.
        Ui.tap(add.getWindow().getDecorView(), "确定");
        // With no district chosen the area is just province and city, joined with no space.
        assertEquals("广东省东莞市", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
    }
}
