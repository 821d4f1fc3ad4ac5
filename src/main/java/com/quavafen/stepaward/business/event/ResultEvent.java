/*
 * BaseEvent2 subclass adding nothing; the implicit constructor leaves code 0 and payload null.
 */
package com.quavafen.stepaward.business.event;

public class ResultEvent extends BaseEvent2 {
}
