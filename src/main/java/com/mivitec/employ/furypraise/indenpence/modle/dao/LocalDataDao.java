/*
 * Reads the cached dictionary row from local_data_cache through the MDL database helper, and it
 * always looks up the fixed uid "1".
 */
package com.mivitec.employ.furypraise.indenpence.modle.dao;

import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalDataCache;
import com.tbc.android.mdl.core.MDL;

public class LocalDataDao {

    public LocalDataCache selectLocalData() {
        String sql = "select * from local_data_cache where uid = ?";
        String[] bindArgs = {"1"};
        return MDL.getMDL().getEntitie(sql, bindArgs, LocalDataCache.class);
    }


}
