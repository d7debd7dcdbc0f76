/*
 * Carries an int type and a FilterListResult.Area result, both kept as given in public mutable
 * fields.
 */
package com.velnono.mobile.event;

import com.velnono.mobile.model.FilterListResult;

public class FilterResultEvent {
    public int type;
    public FilterListResult.Area result;

    //楼盘筛选
    public FilterResultEvent(int type, FilterListResult.Area result){
        this.type = type;
        this.result = result;
    }

}
