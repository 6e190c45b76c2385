/*
 * One row of the stats table, written by ReportManager.record and grouped by type for upload.
 */
package com.qualatec.cloudcampus.module.report;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One recorded stat (a timed request, upload, chat login or app event) waiting in account.db
 * until ReportManager.flush uploads it.
 */
@DatabaseTable(tableName = "ReportInfoBean")
public class ReportInfoBean {
    /**
     * Set by the database on insert, so equal stats still get separate rows, and delete removes
     * rows by this id.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public long id;
    /**
     * The ReportStatReq type it is uploaded under.
     */
    @DatabaseField(columnName = "type")
    public int type;
    /**
     * A JSON object: name, code, cost (ms) and time.
     */
    @DatabaseField(columnName = "content")
    public String content;
}
