/*
 * Pairs an int type with a FilterListResult.Area result, both stored unchanged in public fields;
 * it has the same shape as FilterResultEvent.
 */
package com.velnono.mobile.event;

import com.velnono.mobile.model.FilterListResult;

public class CustomerFilterResultEvent {
    public int type;
    public FilterListResult.Area result;
    // 楼盘筛选
    public CustomerFilterResultEvent(int type, FilterListResult.Area result){
        this.type = type;
        this.result = result;
    }

}
