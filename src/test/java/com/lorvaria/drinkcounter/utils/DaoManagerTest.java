/*
 * Robolectric tests of DaoManager's stored drinks and day summaries, keyed by the day-of-year
 * number from DateUtils.
 */
package com.lorvaria.drinkcounter.utils;

import static org.junit.Assert.assertEquals;

import com.lorvaria.drinkcounter.bean.DrinkBean;
import com.lorvaria.drinkcounter.bean.DrinkSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    @Test
    public void savedDrinksAreReadBackForTodayOnly() {
        int today = DateUtils.getDayOfYear();
        DaoManager store = new DaoManager(RuntimeEnvironment.getApplication());
        store.addDrink(new DrinkBean(null, today));
        store.addDrink(new DrinkBean(null, today - 1));

        // A second DaoManager reads the drinks back, so the rows must be persisted rather than
        // held by the first instance; yesterday's drink is filtered out.
        List<DrinkBean> drinks = new DaoManager(RuntimeEnvironment.getApplication()).getTodayDrinks();
        assertEquals(1, drinks.size());
        assertEquals(today, drinks.get(0).getDayOfYear());
    }

    @Test
    public void recentSummariesCoverTheLastSevenDaysAndTodayOnce() {
        int today = DateUtils.getDayOfYear();
        DaoManager store = new DaoManager(RuntimeEnvironment.getApplication());
        store.saveSummary(DrinkSummary.forDay(today - 8));
        // The result of this first call is dropped, so the exact check below also proves that a
        // repeated call neither duplicates nor reorders days.
        store.getRecentSummaries();

        List<Integer> days = new ArrayList<>();
        for (DrinkSummary summary : store.getRecentSummaries()) {
            days.add(summary.getDayOfYear());
        }
        List<Integer> expected = new ArrayList<>();
        // With today at day 100, the expected list is days 93 through 100, eight in order, and the
        // summary saved for day 92 must not appear.
        for (int day = today - 7; day <= today; day++) {
            expected.add(day);
        }
        assertEquals(expected, days);
    }
}
