/*
 * An empty type with no fields or methods; an instance carries no data beyond its type.
 */
package com.melvino.bamb.model.event;

public class EventNet {
}
