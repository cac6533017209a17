/*
 * Reads every base_local_cache row whose uid matches the current user, binding AppContext.getUid()
 * as a string parameter and letting MDL map each row to a BaseLocalCache.
 */
package com.mivitec.employ.furypraise.position.modle.dao;

import com.evreto.userage.domain.BaseLocalCache;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.tbc.android.mdl.core.MDL;

import java.util.List;

public class SearchHistoryDao {
    public List<BaseLocalCache> getSearchHistory(){
        String sql = "select * from base_local_cache where uid = ?";
        return MDL.getMDL().getEntities(sql, new String[]{AppContext.getUid() +""}, BaseLocalCache.class);
    }
}
