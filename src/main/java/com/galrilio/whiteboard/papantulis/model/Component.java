/*
 * Marker interface in the model package; it declares no members.
 */
package com.galrilio.whiteboard.papantulis.model;

public interface Component {

}
