package com.qualatec.cloudcampus.module.garden;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.CreditOperation;

@DatabaseTable(tableName = "CreditBean")
public class CreditBean {
    @DatabaseField(columnName = "id", generatedId = true)
    public long id;

    @DatabaseField(columnName = "creditInfo", dataType = DataType.SERIALIZABLE)
    public
    CreditOperation creditOperation;

    public CreditBean(CreditOperation creditOperation){
        this.creditOperation = creditOperation;
    }
    /**
     * No-argument constructor, which ORMLite needs to build beans when it reads rows from the
     * table.
     */
    public CreditBean(){}
}
