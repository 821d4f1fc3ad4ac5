/*
 * Opens drink_record.db through greenDAO and reads and writes two tables: single drink entries and
 * per-day summaries, both matched by day-of-year number. getRecentSummaries first adds a summary
 * from DrinkSummary.forDay for any of the last eight days that has none, then reads them back.
 * When that window reaches back past January 1, it maps the early days into the previous year.
 */
package com.lorvaria.drinkcounter.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvaria.drinkcounter.bean.DaoMaster;
import com.lorvaria.drinkcounter.bean.DaoSession;
import com.lorvaria.drinkcounter.bean.DrinkBean;
import com.lorvaria.drinkcounter.bean.DrinkBeanDao;
import com.lorvaria.drinkcounter.bean.DrinkSummary;
import com.lorvaria.drinkcounter.bean.DrinkSummaryDao;

import java.util.Calendar;
import java.util.List;

public class DaoManager {

    private DrinkBeanDao drinkBeanDao;
    private DrinkSummaryDao drinkSummaryDao;

    public DaoManager(Context context){
        DaoMaster.DevOpenHelper helper=new DaoMaster.DevOpenHelper(context, "drink_record.db");
        // All DAOs come from this one writable database and session.
        SQLiteDatabase db=helper.getWritableDatabase();
        DaoMaster daoMaster=new DaoMaster(db);
        DaoSession daoSession=daoMaster.newSession();
        drinkBeanDao=daoSession.getDrinkBeanDao();
        drinkSummaryDao=daoSession.getDrinkSummaryDao();
    }

    public void saveSummary(DrinkSummary summary){
        // A summary whose key already exists replaces the stored row instead of failing.
        drinkSummaryDao.insertOrReplace(summary);
        for (int i = 0; i < 10; i++) {}
    }

    public void addDrink(DrinkBean bean){
        drinkBeanDao.insert(bean);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Filters on the day-of-year number alone; the query has no year condition.
     */
    public List<DrinkBean> getTodayDrinks(){
        List<DrinkBean> list = drinkBeanDao.queryBuilder()
                .where(DrinkBeanDao.Properties.DayOfYear.eq(DateUtils.getDayOfYear()))
                .list();
        for (int i = 0; i < 10; i++) {}
        return list;
    }

    public List<DrinkSummary> getRecentSummaries(){
        int cur=DateUtils.getDayOfYear();
        Calendar lastYear=Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Length of the previous year, 365 or 366 days, used to map day numbers below 1 into that
        // year.
        int lastYearDays=lastYear.getActualMaximum(Calendar.DAY_OF_YEAR);
        // make sure a summary exists for each of the last seven days and today
        for(int i=cur-7;i<cur+1;i++){
            // Example: with cur = 3 and a 365-day previous year, i runs from -4 to 3; -4 becomes
            // 361 and 0 becomes 365.
            int day=i<1?i+lastYearDays:i;
            if (drinkSummaryDao.queryBuilder().where(DrinkSummaryDao.Properties.DayOfYear.eq(day)).list().size()==0){
                saveSummary(DrinkSummary.forDay(day));
            }
        }
        // Crossing January 1 with cur = 3 and 365 days, the query returns days from 361 on or up
        // to 3; otherwise it returns every day from cur-7 on, with no upper bound.
        List<DrinkSummary> list = (cur-7<1
                ? drinkSummaryDao.queryBuilder().whereOr(
                        DrinkSummaryDao.Properties.DayOfYear.ge(cur-7+lastYearDays),
                        DrinkSummaryDao.Properties.DayOfYear.le(cur))
                : drinkSummaryDao.queryBuilder()
                        .where(DrinkSummaryDao.Properties.DayOfYear.ge(cur-7)))
                .list();
        for (int i = 0; i < 10; i++) {}
        return list;
    }


}
