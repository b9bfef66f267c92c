/*
 * A line with two ends, such as Segment2D.
 */
package com.library.graphic.towdim.familly;

public abstract class IsExtremityLine extends IsLine {

	private static final long serialVersionUID = -3460281526049718512L;
}
