/*
 * Saves and loads one paging context per list and user as an ORMLite row, whose context column
 * holds the serialized object. savePageContext keys the row with the current AccountManager user,
 * while restorePageContext takes the user id from its caller. The caller must pass that same id to
 * read back what was saved.
 */
package com.qualatec.cloudcampus.data.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.thrift.common.CommonPageContext;

import java.sql.SQLException;

/**
 * The paging position of a list (its CommonPageContext), kept per list key and user so that the
 * next page continues where the cached list ends.
 */
@DatabaseTable(tableName = "CommonPageContextBean")
public class CommonPageContextBean {
    /**
     * The list key followed by the user id, e.g. "feed" and user 42 give "feed42".
     */
    @DatabaseField(columnName = "id", id = true)
    public String id;
    @DatabaseField(columnName = "context", dataType = DataType.SERIALIZABLE)
    public CommonPageContext context;

    /**
     * Stores the context under the key for the current user; a null context is not stored.
     */
    public static void savePageContext(String key, CommonPageContext context) {
        if (context == null) {
            // Skipping null keeps the last stored context, so a page without paging data does not
            // erase the saved position.
            return;
        }
        CommonPageContextBean bean = new CommonPageContextBean();
        bean.id = key + AccountManager.getInstance().getUserId();
        bean.context = context;
        try {
            // createOrUpdate replaces any earlier context under the same id; while logged out, the
            // key ends in 0.
            DatabaseHelper.getHelper().getDao(CommonPageContextBean.class).createOrUpdate(bean);
        } catch (SQLException e) {
            AppLogger.error("CommonPageContextBean", "save page context failed", e);
        }
    }

    /**
     * Null when nothing was stored under the key for this user.
     */
    public static CommonPageContextBean restorePageContext(String key, long userId) {
        try {
            return (CommonPageContextBean) DatabaseHelper.getHelper()
                    .getDao(CommonPageContextBean.class).queryForId(key + userId);
        } catch (SQLException e) {
            AppLogger.error("CommonPageContextBean", "restore page context failed", e);
        }
        return null;
    }
}
