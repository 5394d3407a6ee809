/*
 * A plain event; the poster sets type and listeners compare it.
 */
package com.belrotra.network.util;

/**
 * Event posted after a share; listeners match on type ("share").
 */
public class EventSharBen {
    public String type;
}
