/*
 * Holds a single ProductResult.Product under data, reusing that type instead of defining its own.
 */
package com.velnono.mobile.model;

import com.velnono.mobile.client.TResult;

public class BorrowProductResult extends TResult {
    public ProductResult.Product data;
}
