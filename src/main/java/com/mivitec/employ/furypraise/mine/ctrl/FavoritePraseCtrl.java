/*
 * Parses the messages that FavoriteCtrl's handler receives, choosing a parser by msg.what. Each
 * JSON reply is read into a PositionDetail by the inherited gson instance.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;

/**
 * 收藏解析
 */
public class FavoritePraseCtrl extends BaseCtrl {

    /**
     * 解析Action路径
     */
    protected void praseFavoriteResult(Message msg) {
        // The codes are 0 for list, 1 for detail, 2 for create and 3 for cancel; any other what
        // value is ignored. Each case casts msg.obj to String, so an object of another type throws
        // ClassCastException.
        switch (msg.what) {

            /**
             * 获取收藏列表result
             */
            case 0:
                praseFavoritestListResult((String) msg.obj);
                break;

            /**
             * 获取收藏详情result
             */
            case 1:
                praseFavoritesDetail((String) msg.obj);
                break;

            /**
             * 收藏返回result
             */
            case 2:
                praseFavoritesCreateResult((String) msg.obj);
                break;

            /**
             * 取消收藏返回result
             */
            case 3:
                praseFavoritesCancleResult((String) msg.obj);
                break;
        }

    }

    /**
     * 获取收藏列表result
     */
    protected void praseFavoritestListResult(String strjson) {
        // Because PositionDetail is not generic, this TypeToken gives the same Type as
        // PositionDetail.class.
        PositionDetail positionDetail = gson.fromJson(strjson, new TypeToken<PositionDetail>() {
        }.getType());
    }

    /**
     * 获取收藏详情result
     */
    protected void praseFavoritesDetail(String strjson) {
        PositionDetail positionDetail = gson.fromJson(strjson, new TypeToken<PositionDetail>() {
        }.getType());
    }

    /**
     * 收藏返回result
     */
    protected void praseFavoritesCreateResult(String strjson) {
        PositionDetail positionDetail = gson.fromJson(strjson, new TypeToken<PositionDetail>() {
        }.getType());
    }

    /**
     * 取消收藏返回result
     */
    protected void praseFavoritesCancleResult(String strjson) {
        PositionDetail positionDetail = gson.fromJson(strjson, new TypeToken<PositionDetail>() {
        }.getType());
    }


}
