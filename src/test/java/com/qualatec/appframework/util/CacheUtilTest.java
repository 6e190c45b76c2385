/*
 * Saves a ReportStatRsp through CacheUtil under a key, then reads it back by the same key and
 * class. The read must return a different object that still equals the saved one, so the value
 * passes through the cache's storage and is not returned by reference.
 */
package com.qualatec.appframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.thrift.analysis.ReportStatRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A thrift reply kept in the cache comes back as an equal new object, as the app rereads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CacheUtilTest {

    @Test
    public void savedObjectReadsBackAsEqualNewInstance() {
        Context context = BaseApplication.getContext();
        ReportStatRsp saved = new ReportStatRsp(1002);
        CacheUtil.saveObject(context, "header_ext_42", saved);

        ReportStatRsp read = CacheUtil.readObject(context, "header_ext_42", ReportStatRsp.class);

        // assertNotSame fails if readObject returns the saved instance. assertEquals then relies
        // on ReportStatRsp's equals, which compares fields.
        assertNotSame(saved, read);
        assertEquals(saved, read);
    }
}
