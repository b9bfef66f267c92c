/*
 * Root of the plane shapes: what a transform such as symetry may return.
 */
package com.library.graphic.towdim.familly;

public abstract class IsGraphicElement2D {
}
