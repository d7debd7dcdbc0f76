/*
 * Contains no fields, so an instance signals only through its type.
 */
package com.velnono.mobile.event;

public class UserRefreshEvent {
}
