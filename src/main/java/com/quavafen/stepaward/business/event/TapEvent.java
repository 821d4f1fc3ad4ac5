/*
 * Empty event class with no fields or methods; only its type distinguishes it.
 */
package com.quavafen.stepaward.business.event;

public class TapEvent {
}
