/*
 * Checks the view model's two channels on a real lifecycle owner: state reducers and one-shot
 * messages. Each setState reducer receives the current state, so "a", then +"b", then +"c" gives
 * "abc". The state observer sees the initial value and every step. A message shown before a second
 * observer subscribes reaches only the first observer, so messages are not replayed to late
 * subscribers.
 */
package com.mellaza.gjyyw.base;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    @Test
    public void reducersApplyInOrderToTheCurrentStateAndMessagesReachOneObserverOnce() {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseViewModel<String> vm = new BaseViewModel<>("a");
        List<String> states = new ArrayList<>();
        vm.observeState(owner, s -> { states.add(s); return null; });
        vm.setState(s -> s + "b");
        vm.setState(s -> s + "c");
        assertEquals("abc", vm.currentState());
        // "a" comes first because subscribing delivers the current state at once, before any
        // reducer runs.
        assertEquals(List.of("a", "ab", "abc"), states);

        List<String> first = new ArrayList<>();
        List<String> later = new ArrayList<>();
        vm.observeMessage(owner, m -> { first.add(m); return null; });
        vm.showMsg("获取数据失败");
        vm.observeMessage(owner, m -> { later.add(m); return null; });
        assertEquals(List.of("获取数据失败"), first);
        assertEquals(List.of(), later);
    }
}
