/*
 * Marks the shapes that are straight, such as Segment2D.
 */
package com.library.graphic.towdim.interfaces;

public interface IsStraight {
}
