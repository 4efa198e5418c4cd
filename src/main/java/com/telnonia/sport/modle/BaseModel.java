/*
 * Base for database-backed records that adds soft-delete filtering, paged and date-scoped queries,
 * a latest-update lookup and bulk insert-or-update on top of Model's find, findRx, findFirst,
 * update and save. Each query builds SQL text and passes it to find or findRx, with Table()
 * filling the %s slot. putAll runs saveOrUpdate for each element inside one Db transaction, and
 * saveOrUpdate tries update before falling back to save.
 */
package com.telnonia.sport.modle;

import com.google.gson.annotations.SerializedName;
import com.telnonia.sport.chart.DateUtils2;
import com.telnonia.sport.chart.StringUtils2;
import com.telnonia.sport.db.Db;
import com.telnonia.sport.db.Model;

import java.util.Date;
import java.util.List;

import rx.Observable;

public abstract class BaseModel<M extends BaseModel> extends Model<M> {
    @SerializedName("update_time")
    public Date updateTime;

    /**
     * Read from the JSON key if_delete; only the value 1 counts as deleted in IsDelete, so 0 or
     * any other number reads as live.
     */
    @SerializedName("if_delete")
    private int isDelete;//是否被删除了

    public boolean IsDelete(){
        return isDelete == 1;
    }

    public List<M> findAll(String orderByField) {
        return find(String.format("select * from %s where isDelete=0 order by "+orderByField+
                " desc", Table()));
    }

    /**
     * offSet is a page index, not a row count: offSet 2 with limit 10 gives Offset 20, so rows 21
     * to 30 of the descending order come back.
     */
    public List<M> findAllMsg(String orderByField,int offSet,int limit) {
        return find(String.format("select * from %s where isDelete=0 order by "+orderByField+" " +
                "desc " + "Limit "+String.valueOf(limit)+" Offset " + String.valueOf(offSet*limit), Table()));
    }

    /**
     * The inner query takes one page newest-first by orderByField, and the outer query sorts that
     * same page ascending. A null mdate is concatenated as the text null, so the condition becomes
     * departId='null'.
     */
    public List<M> findAllPersonMsg(String orderByField,String mdate,int userId,int offSet,int limit) {
        // Single quotes are doubled so the value stays one SQL string literal
        return find(String.format("select * from(select * from %s where departId='"+(mdate == null ? null : mdate.replace("'", "''"))+"' and teamId="+userId+" order by "+orderByField+" desc Limit "
                +String.valueOf(limit)+" Offset "+String.valueOf(offSet*limit)+") a order by "+orderByField+" asc ", Table()));
    }

    public Observable<List<M>> findAllRx() {
        return findRx(String.format("select * from %s where isDelete=0 order by createTime desc", Table()));
    }

    /**
     * Returns the newest updateTime, formatted by DateUtils2, or null when no row matches or that
     * row has no updateTime. A non-empty where is appended as raw SQL after WHERE, and createTime
     * breaks ties between equal updateTime values.
     */
    public String lastUpdateTime(String where) {
        String sql = "select * from " + Table();
        if (StringUtils2.isNotEmpty(where)) {
            sql += " where " + where;
        }
        sql += " order by updateTime desc, createTime desc limit 1";
        BaseModel info = findFirst(sql);
        if (info == null) {
            return null;
        }
        if (StringUtils2.hasContent(info.updateTime)) {
            return DateUtils2.formatDateTime(info.updateTime);
        }
        return null;
    }

    /**
     * setTransactionSuccessful comes after the loop, so the list is marked to commit as one unit
     * only when every saveOrUpdate call returns; an exception in the loop skips both Db calls that
     * follow.
     */
    public void putAll(List<M> list) {
        Db.beginTransaction();
        for (M m : list) {
            m.saveOrUpdate();
        }
        Db.setTransactionSuccessful();
        Db.endTransaction();
    }

    /**
     * An update() result of 0 or less is taken to mean no existing row was written, so the record
     * is inserted with save() and that id is returned.
     */
    public long saveOrUpdate() {
        long id = update();
        return id > 0 ? id : save();
    }
}
