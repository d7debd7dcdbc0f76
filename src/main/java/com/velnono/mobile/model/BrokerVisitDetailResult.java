/*
 * Returns a single BrokerFollowResult.BrokerFollowDetail rather than a paged list of them.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

public class BrokerVisitDetailResult extends TResult {
    public BrokerFollowResult.BrokerFollowDetail result;
}
