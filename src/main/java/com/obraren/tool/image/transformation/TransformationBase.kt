/*
 * Abstract base whose private constructor limits subclassing to code inside this class.
 */
package com.obraren.tool.image.transformation

abstract class TransformationBase private constructor() {
}
