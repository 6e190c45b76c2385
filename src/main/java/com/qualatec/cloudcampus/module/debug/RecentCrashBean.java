/*
 * ORMLite entity for one stored crash entry, holding a database-generated id and the formatted log
 * text.
 */
package com.qualatec.cloudcampus.module.debug;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "RecentCrashBean")
public class RecentCrashBean {

    @DatabaseField(columnName = "id", generatedId = true)
    public long id;

    @DatabaseField(columnName = "crashLog")
    public String crashLog;

}
